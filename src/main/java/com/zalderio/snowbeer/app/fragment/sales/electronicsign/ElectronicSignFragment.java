/*
 * Shows the electronic signing screen for one protocol. It reads the protocol from the host
 * activity's intent and fills a header from the locally stored terminal. It then fetches details
 * through the model, overwrites the name and protocol number with them, and builds a sectioned
 * cost list. Two footer signature images open either a phone-setting screen or an SMS confirmation
 * screen, and the results come back as EventBus events. Those events update the shared photo-id,
 * local-path and phone fields, and submit copies them into the details entity, saves queued image
 * records and passes the entity to the model.
 */
package com.zalderio.snowbeer.app.fragment.sales.electronicsign;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.ElectronicSignAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.ElectronicSignDetailsEntity;
import com.zalderio.snowbeer.app.entity.ProtocolEntity;
import com.zalderio.snowbeer.app.entity.expensepolicy.ElectronicSignEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.ElectronicPhoneEvent;
import com.zalderio.snowbeer.app.event.SignEvent;
import com.zalderio.snowbeer.app.event.SmsConfirmSignEvent;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 电子签单
 */

public class ElectronicSignFragment extends BaseListFragment<VisitItemModel> {

    ImageView imvType;

    TextView tvParnterName;

    TextView tvParnterNum;

    TextView tvProtocolNum;

    TextView tvOnLook;

    /**
     * Protocol read from the intent extra KEY_PROTOCOL; when it is null onViewCreated stops early,
     * so no views are wired and no details are fetched.
     */
    private ProtocolEntity mProtocolEntity;

    /**
     * Local path of a salesman signature drawn on this device, set by SignEvent and cleared by
     * SmsConfirmSignEvent; while non-null, submit registers it as an image record.
     */
    private String mSalesmanSignUrl;

    /**
     * Same role as mSalesmanSignUrl, for the terminal signature.
     */
    private String mTerminalSignUrl;

    private ImageView mIvTerminalSign;

    private ImageView mIvSalesmanSign;

    /**
     * 业务员签名图片的Id
     */
    private String mSalesmanPhotoId;

    /**
     * 终端签名图片的Id
     */
    private String mTerminalPhotoId;

    /**
     * Sign-type keys sent to the sign screens and matched against event.signType and event.type in
     * the event handlers.
     */
    public final static String TERMINAL_SIGN = "TERMINAL_SIGN";

    public final static String SALESMAN_SIGN = "SALESMAN_SIGN";

    /**
     * Server details; null until the fetch succeeds, and the signature taps do nothing while it is
     * null, whereas submit creates an empty one instead.
     */
    private ElectronicSignDetailsEntity mDetailsEntity;

    /**
     * Phone numbers reported by ElectronicPhoneEvent; submit copies them into the details only
     * when they are non-empty, otherwise fetched numbers stay.
     */
    private String terminalphone;

    private String userphone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created at attach so it exists before onViewCreated starts the details request.
        mModel = new VisitItemModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_electronic_signature);
        // The same folder label is passed as KEY_OFFLINE_DATA_TYPE to the sign screens and as the
        // first argument of addImageEntity in submit.
        createOfflineDatadir("\u7535\u5b50\u7b7e");
        mProtocolEntity = getActivity().getIntent().getParcelableExtra("KEY_PROTOCOL");
        if (mProtocolEntity == null) return;
        initView();
        // Runs after initView because initData writes into the header views and adapter created
        // there.
        getElectronicSignDetails();
    }

    /**
     * 获取电子签合同明细
     */
    private void getElectronicSignDetails() {
        mModel.getElectronicSignDetails(mProtocolEntity, new JsonCallback<ResponseJson<ElectronicSignDetailsEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<ElectronicSignDetailsEntity>> response) {
                // Only a non-null successful body updates the screen; otherwise the header keeps
                // the local terminal values and the list stays empty.
                if (response != null && response.body() != null && response.isSuccessful()) {
                    mDetailsEntity = response.body().data;
                    initData();
                }
            }
        });
    }


    private void initView() {
        // Menu item with id 0, found again by that id on the next line to attach its click
        // handling.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_submit)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));
        addDefaultItemDecoration();
        mAdapter = new ElectronicSignAdapter();
        mRecyclerView.setAdapter(mAdapter);
        View viewHead = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_electronic_sign, null, false);
        imvType = (ImageView) viewHead.findViewById(R.id.layout_electronic_sign_imvType);
        tvParnterName = (TextView) viewHead.findViewById(R.id.layout_electronic_sign_tvName);
        tvParnterNum = (TextView) viewHead.findViewById(R.id.layout_electronic_sign_tvParnter);
        tvProtocolNum = (TextView) viewHead.findViewById(R.id.layout_electronic_sign_tvProtocol_num);
        tvOnLook = (TextView) viewHead.findViewById(R.id.layout_electronic_sign_tvOnLook);
        // Header is first filled from the local terminal looked up by the protocol's tmncd;
        // initData later replaces name and protocol number, while the partner number keeps the
        // local value.
        final TerminalEntity terminal = TerminalHelper.getInstance().getTerminal(mProtocolEntity.tmncd);
        tvParnterName.setText(terminal.getNameorg1());
        tvParnterNum.setText(terminal.getPartner());
        tvProtocolNum.setText(mProtocolEntity.protocolcd);
        String zzstoretype1 = terminal.getZzstoretype1();
        String zzfld00005v = terminal.getZzfld00005v();
        // A null type becomes an empty string because switching on a null String throws
        // NullPointerException; codes not listed leave the image unchanged.
        zzstoretype1 = TextUtils.isEmpty(zzstoretype1) ? "" : zzstoretype1;
        switch (zzstoretype1) {
            //	KA卖场
            case "ZSNM01":
                imvType.setImageResource(R.mipmap.ic_ka);
                break;
            //	T Shop门店
            case "ZSNM02":
                imvType.setImageResource(R.mipmap.ic_tshop);
                break;
            //	KTV
            case "ZSNM03":
                imvType.setImageResource(R.mipmap.ic_ktv);
                break;
            //	餐厅
            case "ZSNM04":
                imvType.setImageResource(R.mipmap.ic_restrant);
                break;
        }

        tvOnLook.setOnClickListener(v -> {
            // The detail page needs both fetched details and a non-empty protocoldetailurl;
            // otherwise only an error toast appears.
            if (mDetailsEntity == null || TextUtils.isEmpty(mDetailsEntity.protocoldetailurl)) {
                SnowToast.showError("\u6682\u65e0\u6570\u636e");
                return;
            }
            IntentBuilder.Builder()
                    .putExtra("KEY_URL", mDetailsEntity.protocoldetailurl)
                    .startParentActivity(getActivity(), ElectronicDetailsFragment.class);
        });

        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.item_holder_sign, null, false);
        mIvTerminalSign = view.findViewById(R.id.iv_boss_sign);
        // Chooses the screen from the fetched terminalphone, not from the terminalphone field set
        // by ElectronicPhoneEvent: empty opens SmsSignSettingFragment, non-empty opens
        // SmsSignConfirmFragment with the details attached.
        mIvTerminalSign.setOnClickListener(v -> {
            if (mDetailsEntity != null) {
                if (TextUtils.isEmpty(mDetailsEntity.terminalphone)) {
                    IntentBuilder.Builder().putExtra("KEY_SIGN_TYPE", TERMINAL_SIGN)
                            .putExtra("KEY_IMAGE_TYPE", "Z0042")
                            .putExtra("KEY_OFFLINE_DATA_TYPE", "\u7535\u5b50\u7b7e")
                            .startParentActivity(getActivity(), SmsSignSettingFragment.class);
                } else {
                    IntentBuilder.Builder().putExtra("KEY_SIGN_TYPE", TERMINAL_SIGN)
                            .putExtra("KEY_IMAGE_TYPE", "Z0042")
                            .putExtra("KEY_INFO", mDetailsEntity)
                            .putExtra("KEY_OFFLINE_DATA_TYPE", "\u7535\u5b50\u7b7e")
                            .startParentActivity(getActivity(), SmsSignConfirmFragment.class);
                }
            }
        });
        mIvSalesmanSign = view.findViewById(R.id.iv_salesman_sign);
        // Same choice as the terminal image, keyed on the fetched userphone and tagged
        // SALESMAN_SIGN.
        mIvSalesmanSign.setOnClickListener(v -> {
            if (mDetailsEntity != null) {
                if (TextUtils.isEmpty(mDetailsEntity.userphone)) {
                    IntentBuilder.Builder().putExtra("KEY_SIGN_TYPE", SALESMAN_SIGN)
                            .putExtra("KEY_IMAGE_TYPE", "Z0042")
                            .putExtra("KEY_OFFLINE_DATA_TYPE", "\u7535\u5b50\u7b7e")
                            .startParentActivity(getActivity(), SmsSignSettingFragment.class);
                } else {
                    IntentBuilder.Builder().putExtra("KEY_SIGN_TYPE", SALESMAN_SIGN)
                            .putExtra("KEY_IMAGE_TYPE", "Z0042")
                            .putExtra("KEY_INFO", mDetailsEntity)
                            .putExtra("KEY_OFFLINE_DATA_TYPE", "\u7535\u5b50\u7b7e")
                            .startParentActivity(getActivity(), SmsSignConfirmFragment.class);
                }
            }
        });
        // Footer holds both signature images; the terminal header is inserted at position 0 above
        // the list.
        mAdapter.setFooterView(view);
        mAdapter.addHeaderView(viewHead, 0);
    }

    /**
     * Builds a flat list of a header row followed by its items for each non-empty group; for
     * example two cxfwf items and an empty sxyj give three rows, with no wine header.
     */
    private void initData() {
        if (mDetailsEntity == null) return;
        tvParnterName.setText(mDetailsEntity.tmnnm);
        tvProtocolNum.setText(mDetailsEntity.protocolcd);
        List<ElectronicSignEntity> entities = Lists.newArrayList();
        if (Lists.isNotEmpty(mDetailsEntity.cxfwf)) {
            entities.add(new ElectronicSignEntity(getString(R.string.promotion_cost), ElectronicSignEntity.TYPE_HEADER));
            for (ElectronicSignEntity entity : mDetailsEntity.cxfwf) {
                // Items are changed in place: each gets the bill's signbillid and an itemType that
                // separates promotion rows from wine rows in the adapter.
                entity.signbillid = mDetailsEntity.signbillid;
                entity.itemType = ElectronicSignEntity.TYPE_ITEM_PROMOTION_COST;
                entities.add(entity);
            }
        }
        if (Lists.isNotEmpty(mDetailsEntity.sxyj)) {
            entities.add(new ElectronicSignEntity(getString(R.string.wine_cost), ElectronicSignEntity.TYPE_HEADER));
            for (ElectronicSignEntity entity : mDetailsEntity.sxyj) {
                entity.signbillid = mDetailsEntity.signbillid;
                entity.itemType = ElectronicSignEntity.TYPE_ITEM_WINE_COST;
                entities.add(entity);
            }
        }
        // Replaces any earlier rows, so a repeated fetch does not duplicate sections.
        mAdapter.setNewData(entities);
    }

    @Override
    protected void submit() {
        // If the fetch never succeeded a blank entity is used, so customerId and customerName
        // below are null.
        if (mDetailsEntity == null) {
            mDetailsEntity = new ElectronicSignDetailsEntity();
        }
        mDetailsEntity.appuser = Global.getAppuser();
        mDetailsEntity.regioncd = Global.getArea();
        if (!TextUtils.isEmpty(terminalphone)) {
            mDetailsEntity.terminalphone = terminalphone;
        }
        if (!TextUtils.isEmpty(userphone)) {
            mDetailsEntity.userphone = userphone;
        }
        String customerId = mDetailsEntity.tmncd;
        String customerName = mDetailsEntity.tmnnm;
        String imgType = "Z0042";
        PhotoUploadEntity terminalSign = new PhotoUploadEntity();
        // A local path means a fresh drawing, so it is queued through addImageEntity and its id is
        // sent; with no path, an id from SMS confirmation alone is sent, and with neither the
        // photoid stays unset.
        if (mTerminalSignUrl != null) {
            addImageEntity("\u7535\u5b50\u7b7e", mTerminalPhotoId, customerId, imgType
                    , mTerminalSignUrl, customerName);
            terminalSign.photoid = mTerminalPhotoId;
        } else if (!TextUtils.isEmpty(mTerminalPhotoId)) {
            terminalSign.photoid = mTerminalPhotoId;
        }
        mDetailsEntity.tmnsign = terminalSign;
        PhotoUploadEntity salersign = new PhotoUploadEntity();
        if (mSalesmanSignUrl != null) {
            addImageEntity("\u7535\u5b50\u7b7e", mSalesmanPhotoId, customerId, imgType
                    , mSalesmanSignUrl, customerName);
            salersign.photoid = mSalesmanPhotoId;
        } else if (!TextUtils.isEmpty(mSalesmanPhotoId)) {
            salersign.photoid = mSalesmanPhotoId;
        }
        mDetailsEntity.salersign = salersign;
        // A signature counts as present when either its id or its local path is set; the salesman
        // check comes first, so only one message shows per attempt.
        if (TextUtils.isEmpty(mSalesmanPhotoId) && TextUtils.isEmpty(mSalesmanSignUrl)) {
            SnowToast.showShort(R.string.please_complete_salesman_sign, false);
            return;
        }
        if (TextUtils.isEmpty(mTerminalPhotoId) && TextUtils.isEmpty(mTerminalSignUrl)) {
            SnowToast.showShort(R.string.please_complete_terminal_sign, false);
            return;
        }
        // Image records are saved only after both signature checks pass.
        ImageEntityHelper.getInstance().save(mImageEntities);
        mDetailsEntity.tmncd=customerId;
        mModel.submitElectronicDetails(mDetailsEntity);
    }

    @Subscribe
    public void onMessageEvent(SignEvent event) {
        if (event == null) {
            return;
        }
        // A new drawing deletes the previous local file before storing the new path and id, so
        // only the latest drawing stays on disk.
        switch (event.signType) {
            case SALESMAN_SIGN:
                FileUtils.deleteFile(mSalesmanSignUrl);
                mSalesmanPhotoId = event.photoId;
                mSalesmanSignUrl = event.url;
                GlideUtils.display(getContext(), mSalesmanSignUrl, mIvSalesmanSign);
                break;
            case TERMINAL_SIGN:
                FileUtils.deleteFile(mTerminalSignUrl);
                mTerminalPhotoId = event.photoId;
                mTerminalSignUrl = event.url;
                GlideUtils.display(getContext(), mTerminalSignUrl, mIvTerminalSign);
                break;
        }
    }

    @Subscribe
    public void onMessageEvent(ElectronicPhoneEvent event) {
        if (event == null) {
            return;
        }
        // Numbers are only stored here; they reach the details entity when submit runs.
        switch (event.type) {
            case TERMINAL_SIGN:
                terminalphone = event.phone;
                break;
            case SALESMAN_SIGN:
                userphone = event.phone;
                break;
        }
    }

    /**
     * Reached after SMS confirmation: the photo id changes, any local drawing path is dropped and
     * the image is loaded from the server url for that id.
     */
    @Subscribe
    public void onMessageEvent(SmsConfirmSignEvent event) {
        if (event == null) {
            return;
        }
        switch (event.type) {
            case SALESMAN_SIGN:
                mSalesmanPhotoId = event.photoId;
                // With the path cleared, submit queues no image record for this signature and
                // sends only the confirmed photo id.
                mSalesmanSignUrl = null;
                GlideUtils.display(getContext(), getOriginPhotoUrl(event.photoId), mIvSalesmanSign);
                break;
            case TERMINAL_SIGN:
                mTerminalPhotoId = event.photoId;
                mTerminalSignUrl = null;
                String photoUrl = getOriginPhotoUrl(event.photoId);
                GlideUtils.display(getContext(), photoUrl, mIvTerminalSign);
                break;
        }
    }
}
