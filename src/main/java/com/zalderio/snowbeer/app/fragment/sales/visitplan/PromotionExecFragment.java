/*
 * Records whether a promotion policy was carried out at a terminal, for a visit plan. The terminal
 * and policy arrive as parcelable extras on the hosting activity's intent, and the integer "type"
 * extra decides whether the form is editable. initView builds a header with terminal and policy
 * details, then the input holders and a photo holder in mLinearLayout, registering the text and
 * choice holders in mHolders. submit copies the holder values and photos into a
 * PromotionPolicyUploadEntity, saves the image records and passes the entity to VisitItemModel.
 * onActivityResult hands camera or picker results to the photo holder, tagged with the same "促销执行"
 * offline label used elsewhere.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.common.holder.AttributeCategoryViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputEditViewHolder;
import com.zalderio.snowbeer.app.common.holder.RgViewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.PromotionPolicyEntity;
import com.zalderio.snowbeer.app.entity.PromotionPolicyUploadEntity;
import com.zalderio.snowbeer.app.fragment.sales.promotionexec.PromotionPolicyReportFormFragment;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

/***
 * 促销执行
 */
public class PromotionExecFragment extends BaseConfigFragment<VisitItemModel> {
    // 添加拍照holder
    private AddPhotoViewHolder mAddPhotoViewHolder;
    /**
     * Amount-withheld input. It takes numbers only, up to 20 characters, with the unit "元", and is
     * sent as kjcost.
     */
    private InputEditViewHolder mKkHolder;
    /**
     * Executed yes/no choice. Selected index 0 is sent as "1" and index 1 as "0".
     */
    private RgViewHolder mIsExecuteHolder;
    /**
     * Non-execution reason. It starts hidden and is shown only when the choice is not rb1.
     */
    private InputEditViewHolder mNoExecuteReasonHolder;
    private VerticalViewHolder mdifferenceDescHolder;
    private TerminalEntity mTerminalEntity;
    private PromotionPolicyEntity mPromotionPolicyEntity;
    private boolean mIsFromHome;
    TextView tvParnterName, tvAddress;
    ImageView imvType;
    TextView tvOnLook, tvZcName;
    TextView tvProtocolNum;
    /**
     * Copied from the intent's "type" extra in onAttach. 0 gives an editable form with a submit
     * button, and any other value gives a read-only form.
     */
    int type = 0;
    /**
     * Overwritten by initView from type before any holder is built.
     */
    boolean isEdit = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created on attach so that it exists before the view is built and before
        // submit uses it.
        mModel = new VisitItemModel(getBaseActivity());
        type = getBaseActivity().getIntent().getIntExtra("type", 0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_sales_promotion_exec);

        startLocation();

        // Both the terminal and the policy extras are needed. Without either one, the method
        // returns before initView, and no form or submit item is created.
        mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        mPromotionPolicyEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_POLICY");
        mIsFromHome = getBaseActivity().getIntent().getBooleanExtra("KEY_FROM_HOME", false);
        if (mTerminalEntity == null || mPromotionPolicyEntity == null) return;

        initView();

        // Uses the same "促销执行" label as addImageEntity and onActivityResult, so photos and offline
        // data share one directory name.
        createOfflineDatadir("促销执行");
    }

    private void initView() {
        // The submit item is added with item id 0, which is why findItem(0) finds it for the click
        // handler.
        if (type == 0) {
            mToolbar.getMenu().add(0, 0, 0, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            setMenuItemClick(mToolbar.getMenu().findItem(0));

            isEdit = true;
        } else {
            isEdit = false;
        }

        View viewHead = LayoutInflater.from(getActivity()).inflate(R.layout.layout_promotion_head ,null);

        imvType = viewHead.findViewById(R.id.layout_promotion_imvType);
        tvParnterName = viewHead.findViewById(R.id.layout_promotion_tvTitle);
        tvAddress = viewHead.findViewById(R.id.layout_promotion_tvAdress);
        ((TextView) viewHead.findViewById(R.id.layout_promotion_tv_visit_time)).setText("上次检查时间 " +mPromotionPolicyEntity.lastvisittime);
        ((TextView) viewHead.findViewById(R.id.layout_promotion_tvZcbh)).setText(mPromotionPolicyEntity.policycode);
        tvOnLook = viewHead.findViewById(R.id.layout_promotion_tvOnLook);
        ((TextView) viewHead.findViewById(R.id.layout_promotion_tvSfHsTermina)).setText(mPromotionPolicyEntity.haveterminaldetail);
        tvZcName=viewHead.findViewById(R.id.layout_promotion_tvZcName);
        tvParnterName.setText(mTerminalEntity.getNameorg1());
        tvZcName.setText(mPromotionPolicyEntity.policydesc);
        tvAddress.setText(mTerminalEntity.getZzadddetail());

        // The store-type icon is looked up from the policy's tmncd, not from the intent terminal.
        // If no terminal is found, or the code matches no case, the layout's default image stays.
        TerminalEntity terminal = TerminalHelper.getInstance().getTerminal(mPromotionPolicyEntity.tmncd);
        if(terminal!=null){
            String type = terminal.getZzstoretype1();
            terminal.getZzfld00005v();
            // Mapping null to "" is needed because a switch on a null String throws
            // NullPointerException.
            if (TextUtils.isEmpty(type))type="";
            switch (type){
                case "ZSNM01":
                    imvType.setImageResource(R.mipmap.ic_ka);
                    break;
                case "ZSNM02":
                    imvType.setImageResource(R.mipmap.ic_tshop);
                    break;
                case "ZSNM03":
                    imvType.setImageResource(R.mipmap.ic_ktv);
                    break;
                case "ZSNM04":
                    imvType.setImageResource(R.mipmap.ic_restrant);
                    break;
            }
        }

        // Opens the policy report form, passing the policy's detail URL under KEY_URL.
        tvOnLook.setOnClickListener(v -> {
            IntentBuilder.Builder()
                    .putExtra("KEY_URL", mPromotionPolicyEntity.policydetailurl)
                    .startParentActivity(getActivity(), PromotionPolicyReportFormFragment.class);
        });

        // Index 0 places the header above everything added to the layout afterwards.
        mLinearLayout.addView(viewHead,0);

        // 拜访检查内容模板
        AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.tv_jcnr));

        mKkHolder = InputEditViewHolder.createViewUnit(mLinearLayout, R.string.withhold,"" ,"元");
        mKkHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
        mKkHolder.setFilterLength(20);

        // The holder is created before the reason holder, so the radio group appears above the
        // reason field.
        mIsExecuteHolder = RgViewHolder.createView2(mLinearLayout, R.string.VividCheckTypeFragment_yes_no_execute);
        mNoExecuteReasonHolder = InputEditViewHolder.createView(mLinearLayout, R.string.no_execute_reason, "");
        mNoExecuteReasonHolder.setLabelVisibi("请输入未执行原因");
        mNoExecuteReasonHolder.setInputType(InputType.TYPE_CLASS_TEXT);
        mNoExecuteReasonHolder.setVisibility(false);

        mdifferenceDescHolder = VerticalViewHolder.createViewH(mLinearLayout, R.string.difference_desc, "", true);

        // 照片
        mAddPhotoViewHolder = AddPhotoViewHolder.createTitlePhotoViewH(getBaseActivity(),
                mLinearLayout, isEdit, null, 4);


        // add 到holder 容器
        mHolders.add(mKkHolder);
        // The photo holder is not added to mHolders. submit reads its photos separately through
        // getDatas.
        mHolders.add(mIsExecuteHolder);
        mHolders.add(mNoExecuteReasonHolder);
        mHolders.add(mdifferenceDescHolder);
        if (isEdit){
            // In edit mode, choosing rb1 hides the reason field and any other choice shows it.
            mIsExecuteHolder.mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.rb1) {
                        mNoExecuteReasonHolder.setVisibility(false);
                    } else {
                        mNoExecuteReasonHolder.setVisibility(true);
                    }
                }
            });
        }else{
            // In read-only mode, three holders are locked. The reason holder is not locked, but it
            // stays hidden because no listener is attached to show it.
            mKkHolder.setIsEdit(isEdit,0);
            mIsExecuteHolder.setIsEdit(isEdit);
            mdifferenceDescHolder.setIsEdit(isEdit);
        }


    }


    @Override
    protected void submit() {
        // 保存促销执行
        PromotionPolicyUploadEntity entity = new PromotionPolicyUploadEntity();
        entity.appuser = Global.getAppuser();
        entity.regioncd = Global.getArea();
        entity.tmncd = mTerminalEntity.getPartner();
        entity.protocolbasicinfoid = mPromotionPolicyEntity.protocolbasicinfoid;
        entity.ebasicinfoid = mPromotionPolicyEntity.ebasicinfoid;
        entity.kjcost = mKkHolder.getInputText();
        entity.dtcd = mPromotionPolicyEntity.dtcd;
        // If nothing is selected, no case matches and isexcute keeps whatever the entity holds by
        // default.
        switch (mIsExecuteHolder.getSelectedIndex()) {
            case 0:// 是
                entity.isexcute = "1";
                break;
            case 1:// 否
                entity.isexcute = "0";
                break;
        }
        // The reason is read even when its field is hidden, so text typed before switching back to
        // rb1 is still sent.
        entity.unexcutereason = mNoExecuteReasonHolder.getInputText();
        entity.differentexplain = mdifferenceDescHolder.getInputText();
        // The creation time comes from OfflineTimeUtils and is formatted as, for example,
        // 2000-01-31 08:05:09.
        entity.createddate = TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(), "yyyy-MM-dd HH:mm:ss");

        // 照片集合
        List<PhotoUploadEntity> photoEntities = mAddPhotoViewHolder.getDatas();

        // Each photo is registered under image type Z1000, keyed by its photo id and the
        // terminal's partner, with the terminal name attached.
        if (Lists.isNotEmpty(photoEntities)) {
            for (int i = 0; i < photoEntities.size(); i++) {
                PhotoUploadEntity PhotoUploadEntity = photoEntities.get(i);
                String imageType = "Z1000";
                addImageEntity("促销执行", PhotoUploadEntity.getPhotoId(), mTerminalEntity.getPartner(), imageType,
                        PhotoUploadEntity.getPhoto(), mTerminalEntity.getNameorg1());
            }
        }
        // Image records are saved before the upload call. The entity receives the fragment's
        // mPhotoUploadEntities list, not photoEntities directly.
        ImageEntityHelper.getInstance().save(mImageEntities);
        entity.images = mPhotoUploadEntities;
        mModel.uploadPromotionPolicy(entity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is forwarded only when the photo holder exists and data is non-null. It is
        // first tagged with the offline data type.
        if (mAddPhotoViewHolder != null && data != null) {
            data.putExtra("KEY_OFFLINE_DATA_TYPE", "促销执行");
            // Uses the same Z1000 image type as submit, together with the user's current address.
            mAddPhotoViewHolder.onActivityResult(requestCode, resultCode, data, mTerminalEntity, "Z1000", UserModel.getInstance().getNowAddress());
        }
    }

}
