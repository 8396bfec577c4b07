/*
 * Shows a dealer check screen in one of two modes, chosen by the KEY_PARAM1 string (supervision or
 * management), as a three-column grid of configured check items. Each item is marked done when the
 * stored completion record for the dealer holds data for it. Tapping an item opens its sub-screen
 * with the shared bundle. The leave action checks the required items and the inspector signature,
 * then hands signatures, photo ids and the captured server and phone times to DealerSignFragment.
 * Signatures return through onActivityResult under request code 1, and a DealerCheckEvent either
 * closes the screen or rebuilds the grid.
 */
package com.zalderio.snowbeer.app.fragment.supervision.dealercheck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.entity.DistareasEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedDealerCheckHelper;
import com.zalderio.snowbeer.app.db.helper.DistareasHelper;
import com.zalderio.snowbeer.app.db.helper.VisitIndexListHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.VisitIndexListEntity;
import com.zalderio.snowbeer.app.entity.bean.VisitItemBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.DealerCheckEvent;
import com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerChekListTypeFragment;
import com.zalderio.snowbeer.app.fragment.sales.vividmanage.SignFragment;
import com.zalderio.snowbeer.app.model.DealerCheckModel;
import com.zalderio.snowbeer.app.offline.CompleteddDealerCheckEntity;
import com.zalderio.snowbeer.app.offline.DealerCheckEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineFileUtis;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.britevel.cre.frame.utils.UIUtils;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description :  经销商巡检
 */

public class DealerCheckFragment extends BaseFragment<DealerCheckModel> implements FragmentBackHelper {


    /**
     * Container for the page; initView inserts the dealer-name title view at index 0, above the
     * existing children.
     */
    @BindView(R.id.linear_layout)
    protected LinearLayout mLinearLayout;

    @BindView(R.id.list)
    protected RecyclerView mRecyclerView;

    /**
     * Holds VisitItemBean items; initView creates it and initData replaces its data whenever the
     * grid is rebuilt.
     */
    protected BaseQuickAdapter mAdapter;

    /**
     * The open missing-items dialog, or null; while it is non-null, onLeaveStore opens no second
     * dialog, and the dialog's button callback resets it.
     */
    private ViewGroup mDialog;

    /**
     * Mode string read from KEY_PARAM1; any value other than SUPERVISION takes the non-supervision
     * labels and config queries, and only MANAGEMENT triggers the dealer-area check and the remote
     * fetch.
     */
    String mType;

    /**
     * The intent's KEY_PARAM bundle, shared and mutated: KEY_INFO, signature paths, photo ids and
     * times are put into it before child screens start, so later screens also see values left by
     * earlier puts.
     */
    Bundle bundle;

    DistributorsEntity mDistributorsEntity;

    /**
     * Rebuilt by getVisitSHowHiddenStruNames on each leave attempt; maps each shown item's
     * struName to whether its obligatory flag equals "1".
     */
    private HashMap<String, Boolean> mIsNeedMap;

    /**
     * Used both as the value of currentSign and as the bundle key for the inspector signature
     * path.
     */
    public static final String CHECK_SIGN = "CHECK_SIGN";

    /**
     * Used both as the value of currentSign and as the bundle key for the dealer signature path.
     */
    public static final String DEALER_SIGN = "DEALER_SIGN";

    @BindView(R.id.tv_check_sign)
    TextView mTvCheckSign;
    @BindView(R.id.iv_check_sign)
    ImageView mIvCheckSign;
    @BindView(R.id.iv_dealer_sign)

    ImageView mIvDealerSign;

    /**
     * Local image paths returned by the sign screen; the previous file is deleted when a new
     * signature replaces it.
     */
    private String mCheckSignUrl, mDealerSignUrl;

    private String mDealerPhotoId, mCheckPhotoId;

    /**
     * Set before the sign screen is launched, so onActivityResult knows which slot to fill; any
     * value other than CHECK_SIGN fills the dealer slot.
     */
    private String currentSign;//当前签字

    /**
     * Filled asynchronously, and only in management mode; until the reply arrives it stays null,
     * so item taps pass a null KEY_INFO.
     */
    private DealerCheckEntity mDealerCheckEntity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created at attach time so it already exists when onViewCreated issues requests.
        mModel = new DealerCheckModel(getBaseActivity());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_dealer_list, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the activity intent lacks the KEY_PARAM bundle, the next line throws a
        // NullPointerException.
        bundle = getActivity().getIntent().getBundleExtra("KEY_PARAM");
        mType = bundle.getString("KEY_PARAM1");
        // The title is set before the distributor check, so it shows even when the method returns
        // early.
        String title = getString(TextUtils.equals(mType, CompleteddDealerCheckEntity.SUPERVISION) ? R.string.text_dealer_inspection : R.string.text_distributor_check);
        setTitle(title);
        mDistributorsEntity = bundle.getParcelable("KEY_PARAM");
        // Without a distributor the screen stays empty: no toolbar action, no grid, no signature
        // listeners.
        if (mDistributorsEntity == null) {
            return;
        }
        initView();
        // In management mode the previous submission is fetched alongside the grid setup; it is
        // used only later, by item taps.
        if (TextUtils.equals(mType, CompleteddDealerCheckEntity.MANAGEMENT)) {//是否是巡店管理
            getDealerCheckInfo();//网络获取数据
        }
        //同时获取初始时间
        RxUtil.newThreadSubscribe(Observable.create((ObservableEmitter<String> emitter) -> {
            // Runs inside the Observable's emitter; server time is requested only when connected,
            // and an empty or unparseable reply leaves mJdServerTime unchanged (0 unless set
            // before).
            if (NetworkUtils.isConnected()) {
                String result = TimeUtil.getServerTime();
                if (!TextUtils.isEmpty(result)) {
                    try {
                        mJdServerTime = Long.parseLong(result);
                    } catch (Exception e) {

                    }
                }
            }
            // Phone time is recorded whether or not a server time was obtained; the emitter emits
            // nothing, so the subscriber lambda never runs.
            mJdPhoneTime = OfflineTimeUtils.getInstance().getNowMillis();
        }), s -> {
        });
        if (TextUtils.equals(mType, CompleteddDealerCheckEntity.SUPERVISION)) {
            mTvCheckSign.setText(R.string.check_sign);
        } else {
            mTvCheckSign.setText(R.string.visit_sign);
        }
        // Both signature images launch SignFragment with request code 1; the image type for the
        // inspector signature depends on the mode ("Z0050" vs "Z051"), while the dealer signature
        // always uses "Z0048".
        mIvCheckSign.setOnClickListener(v -> {
            currentSign = CHECK_SIGN;
            if (TextUtils.equals(mType, CompleteddDealerCheckEntity.SUPERVISION)) {
                IntentBuilder.Builder().putExtra("KEY_OFFLINE_DATA_TYPE", "经销商走访")
                        .putExtra("KEY_IMAGE_TYPE", "Z0050")
                        .startParentActivity(getActivity(), SignFragment.class, 1);
            } else {
                IntentBuilder.Builder().putExtra("KEY_OFFLINE_DATA_TYPE", "经销商走访")
                        .putExtra("KEY_IMAGE_TYPE", "Z051")
                        .startParentActivity(getActivity(), SignFragment.class, 1);
            }
        });
        mIvDealerSign.setOnClickListener(v -> {
            currentSign = DEALER_SIGN;
            IntentBuilder.Builder().putExtra("KEY_OFFLINE_DATA_TYPE", "经销商走访")
                    .putExtra("KEY_IMAGE_TYPE", "Z0048")
                    .startParentActivity(getActivity(), SignFragment.class, 1);
        });
        //巡店管理才做经销商信息判断
        if (TextUtils.equals(mType, CompleteddDealerCheckEntity.MANAGEMENT)) {
            // The dealer area is looked up locally by partner guid; if it is absent and the device
            // is online, it is fetched by partner code and saved before the grid is built. A
            // non-ok or empty reply, or being offline, leaves the grid unbuilt.
            DistareasEntity distareasEntity = DistareasHelper.getInstance().query(mDistributorsEntity.getPartnerguid());
            if (distareasEntity == null) {
                if (NetworkUtils.isConnected()) {
                    mModel.getDistareas(mDistributorsEntity.getPartner(), new JsonCallback<ResponseJson<List<DistareasEntity>>>() {
                        @Override
                        public void onSuccess(Response<ResponseJson<List<DistareasEntity>>> response) {
                            if (response != null && response.body() != null && response.body().isOk()) {
                                List<DistareasEntity> distareasEntities = response.body().data;
                                if (Lists.isNotEmpty(distareasEntities)) {
                                    DistareasHelper.getInstance().save(distareasEntities);
                                    initData();
                                }
                            }
                        }
                    });
                } else {
                    SnowToast.showShort("请打开网络", false);
                }
            } else {
                initData();
            }
        } else {
            initData();
        }
    }

    @Override
    protected void onViewClick(View v) {
        // The tag holds the item's struName, set in initView's adapter; unknown tags fall through
        // and do nothing.
        String struName = (String) v.getTag();
        if (TextUtils.equals(struName, "ZTAB0001HE")) {//基本信息
            // KEY_INFO is cleared first so an entity left from an earlier tap is not passed on.
            bundle.putParcelable("KEY_INFO", null);
            if (mDealerCheckEntity != null && Lists.isNotEmpty(mDealerCheckEntity.it_ztab0001he)) {
                bundle.putParcelable("KEY_INFO", mDealerCheckEntity.it_ztab0001he.get(0));
            }
            startActivity(BasicInformationFragment.class, bundle);
        } else if (TextUtils.equals(struName, "ZTAB0001HS")) {//库存核实单
            // The bundle is passed as is, so it may still carry a KEY_INFO put by an earlier tap.
            startActivity(DealerChekListTypeFragment.class, bundle);
        } else if (TextUtils.equals(struName, "ZTAB0001FH")) {//产品保护
            bundle.putParcelable("KEY_INFO", null);
            if (mDealerCheckEntity != null && Lists.isNotEmpty(mDealerCheckEntity.it_ztab0001fh)) {
                bundle.putParcelable("KEY_INFO", mDealerCheckEntity.it_ztab0001fh.get(0));
            }
            startActivity(ProductProtectionFragment.class, bundle);
        } else if (TextUtils.equals(struName, "ZTAB0001I6")) {//离店
            // Same action as the toolbar departure item.
            onLeaveStore();
        }
    }

    private void initView() {

        // Menu item with id 0, always shown; its listener ignores which item was clicked.
        mToolbar.getMenu().add(0, 0, 0, R.string.common_t_departure).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(item -> {
            onLeaveStore();
            return true;
        });

        View titleView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.text_title_layout, null);
        TextView tvTitle = titleView.findViewById(R.id.tvTitle);
        TextView tvSubTitle = titleView.findViewById(R.id.tvSubTitle);

        tvSubTitle.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
        // Fixes the title row at 45dp high and full width.
        params.height = DensityUtil.dp2px(getBaseActivity(), 45f);
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        tvTitle.setLayoutParams(params);
        tvTitle.setBackgroundColor(getResources().getColor(R.color.white));
        tvTitle.setTextColor(getResources().getColor(R.color.c_323232));
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        // The leading spaces indent the dealer name from the left edge.
        tvTitle.setText("   " + mDistributorsEntity.getNameorg1());
        mLinearLayout.addView(titleView, 0);

        mRecyclerView.setLayoutManager(new GridLayoutManager(getBaseActivity(), 3));
        mAdapter = new CommonAdapter<VisitItemBean>(R.layout.item_visit, (helper, item) -> {
            helper.setText(R.id.tv_group_title, item.getName());
            helper.setImageDrawable(R.id.icon, getResources().getDrawable(item.getDrawable()));
            // icon1 serves as the done marker and is hidden for unfinished items.
            helper.setVisible(R.id.icon1, item.isComplete());
            helper.itemView.setTag(item.getStruName());
            setViewClick(helper.itemView);
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        CompletedDealerCheckHelper spHelper = CompletedDealerCheckHelper.getInstance();
        // The completion record is keyed by partner code; null means nothing has been saved for
        // this dealer.
        CompleteddDealerCheckEntity queryCheck = spHelper.queryCheck(mDistributorsEntity.getPartner());
        List<VisitItemBean> mBeans = Lists.newArrayList();
        List<VisitItemBean> beans = getVisitSHowHidden();
        // With no configured items, setNewData is not called, so any grid already shown keeps its
        // old items.
        if (Lists.isNotEmpty(beans)) {

            for (int i = 0; i < beans.size(); i++) {
                String struName = beans.get(i).getStruName();
                // Items other than HE, HS and FH get this default icon and are never marked
                // finished.
                int drawable = R.drawable.vector_check_information;
                boolean isFinish = false;
                if (TextUtils.equals(struName, "ZTAB0001HE")) {//基本信息
                    drawable = R.drawable.selector_basic_information;
                    // An item counts as finished only when its matching record field is non-empty,
                    // e.g. a baseInfo of "" leaves HE unmarked.
                    if (queryCheck != null && !TextUtils.isEmpty(queryCheck.baseInfo)) {
                        isFinish = true;
                    }
                } else if (TextUtils.equals(struName, "ZTAB0001HS")) {//库存核实单
                    drawable = R.drawable.selector_inventory_list;
                    if (queryCheck != null && !TextUtils.isEmpty(queryCheck.checkList)) {
                        isFinish = true;
                    }
                } else if (TextUtils.equals(struName, "ZTAB0001FH")) {//产品保护
                    drawable = R.drawable.vector_product_protection;
                    if (queryCheck != null && !TextUtils.isEmpty(queryCheck.prodcutProtect)) {
                        isFinish = true;
                    }
                }
                // A fresh bean is built instead of reusing the config bean, so the name comes from
                // the config while the icon and state are computed here.
                mBeans.add(new VisitItemBean(struName, beans.get(i).getName(), drawable, isFinish));
            }
            mAdapter.setNewData(mBeans);
        }
    }

    /**
     * 获取经销商显示项列表
     */
    private List<VisitItemBean> getVisitSHowHidden() {
        List<VisitItemBean> visitItemBeans = Lists.newArrayList();

        List<VisitIndexListEntity> entities;

        //巡店管理显示哪些选项
        if (TextUtils.equals(mType, CompleteddDealerCheckEntity.SUPERVISION)) {
            // Supervision mode looks up config by the distributor's activity id; other modes use
            // the distributor itself.
            entities = VisitIndexListHelper.getInstance().querySupervisionDealerConfig(mDistributorsEntity.getZzact_id());
        } else {
            entities = VisitIndexListHelper.getInstance().queryDealerVisitConfig(mDistributorsEntity);
        }
        if (Lists.isNotEmpty(entities)) {
            for (VisitIndexListEntity entitie : entities) {
                //跳过ZTAB0001H0项
                if (TextUtils.equals(entitie.getStruName(), "ZTAB0001H0")) {
                    continue;
                }
                VisitItemBean bean = new VisitItemBean();
                bean.setName(entitie.getDescr());
                bean.setStruName(entitie.getStruName());
                visitItemBeans.add(bean);
            }
        }
        return visitItemBeans;

    }

    @Subscribe
    public void onMessageEvent(DealerCheckEvent message) {
        // Any event type other than TYPE_FINISH rebuilds the grid, refreshing done markers after a
        // sub-screen saves.
        if (message != null) {
            if (TextUtils.equals(message.type, "TYPE_FINISH")) {//关闭界面
                finish();
            } else {
                initData();
            }
        }

    }

    /**
     * 获取显示的项
     */
    private List<String> getVisitSHowHiddenStruNames() {
        List<String> visitItemBeans = Lists.newArrayList();

        List<VisitIndexListEntity> entities;

        //巡店管理显示哪些选项
        if (TextUtils.equals(mType, CompleteddDealerCheckEntity.SUPERVISION)
                && !TextUtils.isEmpty(mDistributorsEntity.getZzact_id())) {
            // The activity-id query is used only in supervision mode with a non-empty id;
            // otherwise the dealer visit config applies.
            entities = VisitIndexListHelper.getInstance().querySupervisionDealerConfig(mDistributorsEntity.getZzact_id());
        } else {
            entities = VisitIndexListHelper.getInstance().queryDealerVisitConfig(mDistributorsEntity);
        }
        // The map is recreated on each call, so config changes between leave attempts are picked
        // up.
        mIsNeedMap = Maps.newHashMap();
        if (Lists.isNotEmpty(entities)) {
            for (VisitIndexListEntity entitie : entities) {
                //跳过ZTAB0001H0项
                if (TextUtils.equals(entitie.getStruName(), "ZTAB0001H0")) {
                    continue;
                }

                // The list keeps config order and may contain duplicates; only the map's values
                // are used by onLeaveStore.
                visitItemBeans.add(entitie.getStruName());
                //是否是必填项
                mIsNeedMap.put(entitie.getStruName(), TextUtils.equals("1", entitie.getObligatory()));
            }
        }
        return visitItemBeans;
    }

    /**
     * Written on the background thread started in onViewCreated and read in onLeaveStore; both are
     * 0 if that work has not finished.
     */
    long mJdServerTime, mJdPhoneTime;

    public void onLeaveStore() {
        // Called only to refresh mIsNeedMap; the returned list is ignored.
        getVisitSHowHiddenStruNames();
        CompletedDealerCheckHelper spHelper = CompletedDealerCheckHelper.getInstance();
        CompleteddDealerCheckEntity queryCheck = spHelper.queryCheck(mDistributorsEntity.getPartner());
        // A missing record is treated as empty, so every required item counts as missing.
        if (queryCheck == null) {
            queryCheck = new CompleteddDealerCheckEntity();
        }

        StringBuilder builder = new StringBuilder();
        builder.append(getString(R.string.text_without_visit_item) + "\n");
        // index is one more than the number of missing items listed; e.g. HE and FH both required
        // with null fields give lines "1,…" and "2,…", leaving index 3, so the dialog appears.
        // Only a null field counts as missing here.
        int index = 1;
        if (mIsNeedMap.containsKey("ZTAB0001HE") && mIsNeedMap.get("ZTAB0001HE")) {
            if (queryCheck.baseInfo == null) {
                builder.append(index + "," + getString(R.string.text_distributor_steering_tv_information) + "\n");
                index++;
            }
        }
        if (mIsNeedMap.containsKey("ZTAB0001HS") && mIsNeedMap.get("ZTAB0001HS")) {
            if (queryCheck.checkList == null) {
                builder.append(index + "," + getString(R.string.text_distributor_steering_tv_list) + "\n");
                index++;
            }
        }
        if (mIsNeedMap.containsKey("ZTAB0001FH") && mIsNeedMap.get("ZTAB0001FH")) {
            if (queryCheck.prodcutProtect == null) {
                builder.append(index + "," + getString(R.string.text_distributor_steering_tv_product_protection) + "\n");
                index++;
            }
        }
        // index 1 means no required item is missing; the inspector signature is then mandatory,
        // while the dealer signature and photo ids may be null.
        if (index == 1) {
            if(TextUtils.isEmpty(mCheckSignUrl)){
                SnowToast.showShort("请您签字",false);
                return;
            }
            bundle.putString(CHECK_SIGN,mCheckSignUrl);
            bundle.putString(DEALER_SIGN,mDealerSignUrl);
            bundle.putString("KEY_DEALER_PHOTO_ID",mDealerPhotoId);
            bundle.putString("KEY_CHECK_PHOTO_ID",mCheckPhotoId);
            bundle.putLong("mJdServerTime",mJdServerTime);
            bundle.putLong("mJdPhoneTime",mJdPhoneTime);
            startActivity(DealerSignFragment.class, bundle);
        } else if (mDialog == null) {
            mDialog = DialogUtils.showConfirmDialog(getBaseActivity(), 3, builder.toString(), v -> {
                mDialog = null;
            });
        }

    }

    @Override
    public boolean onBackPressed() {
        // Defaults are the non-supervision texts; supervision mode swaps in the variant-3 strings.
        int unBuild = R.string.text_confirm_end_visit2;
        int content = R.string.text_exist_without_visit_content2;
        int noeNameID = R.string.text_continue_visit2;
        int confirmNameID = R.string.text_end_visit2;
        if (TextUtils.equals(mType, CompleteddDealerCheckEntity.SUPERVISION)) {
            unBuild = R.string.text_confirm_end_visit3;
            content = R.string.text_exist_without_visit_content3;
            noeNameID = R.string.text_continue_visit3;
            confirmNameID = R.string.text_end_visit3;
        }
        // The first callback (continue) does nothing; the second deletes the stored record and the
        // offline folder named by the same data-type string given to the sign screens, then
        // closes.
        DialogUtils.showConfirmDialog(getBaseActivity(), unBuild, getString(content),
                noeNameID, confirmNameID, UIUtils.getColor(R.color.color_DB2B2B), v -> {
                }, v -> {
                    CompletedDealerCheckHelper spHelper = CompletedDealerCheckHelper.getInstance();
                    // Uses the no-argument query rather than the partner-keyed one used elsewhere
                    // in this class.
                    CompleteddDealerCheckEntity queryCheck =  spHelper.queryCheck();
                    if(queryCheck != null){
                        spHelper.delete(queryCheck);
                        OfflineFileUtis.deleteDir("经销商走访");
                    }
                    finish();
                });

        // Returns true in every case; the screen closes only from the dialog's confirm button.
        return true;
    }

    /**
     * 是巡店管理通过接口获取已提交的本地数据
     */
    private void getDealerCheckInfo() {
        // The request carries the current app user as both requester and creator, plus the
        // dealer's partner code.
        DealerCheckEntity dealerCheckEntity = new DealerCheckEntity();
        dealerCheckEntity.appuser = Global.getAppuser();
        dealerCheckEntity.im_header.setCreated_by(Global.getAppuser());
        dealerCheckEntity.im_header.setZdbh(mDistributorsEntity.getPartner());
        mModel.getDealerCheckInfo(dealerCheckEntity, new JsonCallback<ResponseJson<DealerCheckEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<DealerCheckEntity>> response) {
                // On any failed or empty response mDealerCheckEntity keeps its previous value,
                // normally null.
                if (response == null || response.body() == null || !response.isSuccessful()) {
                    return;
                }
                mDealerCheckEntity = response.body().data;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 matches both signature launches; cancelled results are ignored and the previous
        // signature is kept.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (TextUtils.equals(currentSign, CHECK_SIGN)) {
                // The old signature file is deleted before its path is replaced, so only the
                // latest signature image remains on disk.
                FileUtils.deleteFile(mCheckSignUrl);
                mCheckSignUrl = data.getStringExtra("KEY_IMAGE_PATH");
                mCheckPhotoId = data.getStringExtra("KEY_PHOTO_ID");
                GlideUtils.display(getBaseActivity(), mCheckSignUrl, mIvCheckSign);
            } else {
                FileUtils.deleteFile(mDealerSignUrl);
                mDealerSignUrl = data.getStringExtra("KEY_IMAGE_PATH");
                mDealerPhotoId = data.getStringExtra("KEY_PHOTO_ID");
                GlideUtils.display(getBaseActivity(), mDealerSignUrl, mIvDealerSign);
            }
        }
    }
}
