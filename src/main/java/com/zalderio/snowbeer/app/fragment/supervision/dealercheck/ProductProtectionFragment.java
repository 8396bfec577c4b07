/*
 * Shows and saves the product-protection section of a dealer check as a form whose rows come from
 * a per-dealer field configuration. onViewCreated reads the distributor, the check type and any
 * earlier values from the host activity's intent. ininView then builds one holder per displayed
 * field, filling each from the stored check or the passed entity. The toolbar save item calls
 * submit, which checks the required fields against the same configuration and copies every holder
 * into a new DealerProductGuardEntity. It then replaces the dealer's Z0057 image records, stores
 * JSON for the data and photos, closes the screen and posts a DealerCheckEvent.
 */
package com.zalderio.snowbeer.app.fragment.supervision.dealercheck;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.common.holder.AttributeCategoryViewHolder;
import com.zalderio.snowbeer.app.common.holder.BaseHolder;
import com.zalderio.snowbeer.app.common.holder.DropdownViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputEditViewHolder;
import com.zalderio.snowbeer.app.common.holder.RgViewHolder;
import com.zalderio.snowbeer.app.common.holder.TextViewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedDealerCheckHelper;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.event.DealerCheckEvent;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.offline.CompleteddDealerCheckEntity;
import com.zalderio.snowbeer.app.offline.DealerProductGuardEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.jsonutil.PhotoUploadJsonHelper;
import com.zalderio.snowbeer.app.utils.jsonutil.ProductProtectionJsonHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 保护产品
 *
 */

public class ProductProtectionFragment extends BaseConfigFragment<VisitItemModel> implements FragmentBackHelper {


    /**
     * Row inflated from layout_c_base. It is replaced on every pass of the field loop in ininView
     * and again for the vehicle row, so it always holds the newest row that the stacking fields
     * may attach.
     */
    View view;
    /**
     * Left and right columns of the current two-column row. Once set, later fields keep using
     * them, so the stacking and vehicle count inputs land side by side in configuration order.
     */
    LinearLayout layoutLeft; //左面
    LinearLayout layoutRight; //右面

    /**
     * Radio-group holders. getSelectIndex stores a selected index of 0 or 1 as "1" or "2", and no
     * selection as "0".
     */
    private RgViewHolder mFyHolder; //防雨
    private RgViewHolder mFsHolder; //防晒
    private RgViewHolder mDmHolder; //地面
    private RgViewHolder mTfHolder; //通风
    private RgViewHolder mFdHolder; //防冻
    /**
     * Number inputs placed in the two-column rows (the cover-degree input takes text). Each holder
     * stays null when its field is not displayed.
     */
    private InputEditViewHolder mZxmfHolder; //纸箱码放
    private InputEditViewHolder mSxmfHolder; //塑箱码放
    private InputEditViewHolder mTzmfHolder; //听装码放
    private RgViewHolder mProductLdglHolder; //产品离地管理防护
    private InputEditViewHolder mYxzgcdHolder; //有效遮盖程度
    private InputEditViewHolder mXshcHolder; //箱式货车
    private InputEditViewHolder mCkshcHolder; //敞开货车
    private InputEditViewHolder mYpslcHolder; //有棚三轮车
    private InputEditViewHolder mCpsslcHolder; //无棚三轮车
    private RgViewHolder mCpfhHolder; //产品防护需求
    private VerticalViewHolder mCzwtHolder; //存在问题

    /**
     * Dropdowns whose options come from base data types ZDTEL0001YN and ZDTEL0001YX. The saved
     * value is the selected id.
     */
    private DropdownViewHolder mCklxHolder; //仓库类型
    private DropdownViewHolder mMffsHolder; //码放方式

    /**
     * Created only when ZZCPFHPZ is displayed, so every use checks it for null.
     */
    private AddPhotoViewHolder mAddPhotoViewHolder;  //拍照取证

    /**
     * Dealer whose partner id keys both the completed-check record and the image records.
     */
    private DistributorsEntity mDistributorsEntity;
    /**
     * Compared with CompleteddDealerCheckEntity.SUPERVISION to choose which configuration query
     * ininView runs.
     */
    private String mType;
    /**
     * Source for prefilling: the passed entity, replaced by the stored JSON when a saved check
     * exists, or a new empty entity if both are missing. submit builds a fresh entity instead of
     * editing this one.
     */
    private DealerProductGuardEntity mGuardEntity; //保护产品

    /**
     * Field configuration rows. dispFlag "1" shows a field and obliFlag "1" makes it required in
     * submit.
     */
    private List<VisitShowHiddenEntity> showHiddenEntities;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.text_distributor_steering_tv_product_protection);

        // Parameters come from the activity's intent under KEY_PARAM, not from fragment arguments.
        // Both the bundle and the distributor must be present, because they are dereferenced
        // without a null check.
        final Bundle bundle = getActivity().getIntent().getBundleExtra("KEY_PARAM");
        mDistributorsEntity = bundle.getParcelable("KEY_PARAM");
        mType = bundle.getString("KEY_PARAM1");
        mGuardEntity = (DealerProductGuardEntity) bundle.getParcelable("KEY_INFO");

        // Must run after the fields above are read, since it queries by the distributor's partner
        // id and prefills from mGuardEntity.
        ininView();
        startLocation(); //启动定位
    }

    private void ininView() {

        mToolbar.getMenu().add(0, 0, 0, R.string.text_save).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        // The listener ignores which item was clicked, so any toolbar menu click starts a save.
        mToolbar.setOnMenuItemClickListener(item -> {
            submit();
            return true;
        });

        CompletedDealerCheckHelper helper = CompletedDealerCheckHelper.getInstance();
        CompleteddDealerCheckEntity completeddDealerCheckEntity = helper.queryCheck(mDistributorsEntity.getPartner());
        // Saved data wins over the passed entity. If this partner already has a completed check
        // with non-empty product-protection JSON, that JSON is parsed and used for prefilling.
        if (completeddDealerCheckEntity != null && !TextUtils.isEmpty(completeddDealerCheckEntity.prodcutProtect)) {
            mGuardEntity = GsonUtil.fromJson(completeddDealerCheckEntity.prodcutProtect, DealerProductGuardEntity.class);
        }
        if (mGuardEntity == null) {
            mGuardEntity = new DealerProductGuardEntity();
        }

        // A supervision check with an activity id uses the supervision configuration for that
        // activity. Every other case uses the dealer visit configuration for business type
        // bftyp_S. Both queries read table ZTAB0001FH.
        if (TextUtils.equals(mType, CompleteddDealerCheckEntity.SUPERVISION) && !TextUtils.isEmpty(mDistributorsEntity.getZzact_id())) {
            showHiddenEntities = VisitShowHiddenHelper.getInstance().querySupervisionDealerConfig("ZTAB0001FH", mDistributorsEntity.getZzact_id());
        } else {
            showHiddenEntities = VisitShowHiddenHelper.getInstance().queryDealerVisitConfig("ZTAB0001FH", BaseConfig.bftyp_S, mDistributorsEntity);
        }
        // With an empty configuration no rows are built and every holder stays null, so submit
        // saves only empty values.
        if (Lists.isNotEmpty(showHiddenEntities)) {
            // The sorted order sets both the on-screen order and the column placement below. The
            // list is also handed to the base field mShowHiddenEntities.
            showHiddenEntities = ListCustomSortUtils.productProtect(showHiddenEntities);
            mShowHiddenEntities = showHiddenEntities;
            // Each displayed row is tested against every field name in turn. A row that matches
            // none still inflates a spare layout_c_base view that is never attached.
            for (VisitShowHiddenEntity hiddenEntity : showHiddenEntities) {
                if (!TextUtils.equals(hiddenEntity.getDispFlag(), "1")) {
                    continue;
                }
                // Opens the storage-condition section with a header, then adds the warehouse-type
                // dropdown prefilled from zzcklx.
                if (TextUtils.equals(hiddenEntity.getField(), "ZZCKLX")) {
                    //仓库类型
                    AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.ProductProtectionFragment_storehouse_condition));
                    mCklxHolder = DropdownViewHolder.createViewByList(mLinearLayout, R.string.ProductProtectionFragment_storehouse_type, mGuardEntity.zzcklx, getDropDownList("ZDTEL0001YN"), true);
                }
                if (TextUtils.equals(hiddenEntity.getField(), "ZZFY")) {
                    //防雨
                    mFyHolder = RgViewHolder.createView2(mLinearLayout, R.string.ProductProtectionFragment_proof_rain);
                    mFyHolder.setSelect2(mGuardEntity.zzfy);
                }
                if (TextUtils.equals(hiddenEntity.getField(), "ZZFS")) {
                    //防晒
                    mFsHolder = RgViewHolder.createView2(mLinearLayout, R.string.ProductProtectionFragment_proof_sun);
                    mFsHolder.setSelect2(mGuardEntity.zzfs);
                }
                if (TextUtils.equals(hiddenEntity.getField(), "ZZDM")) {
                    //地面
                    mDmHolder = RgViewHolder.createView2(mLinearLayout, R.string.ProductProtectionFragment_ground);
                    mDmHolder.setSelect2(mGuardEntity.zzdm);
                }
                if (TextUtils.equals(hiddenEntity.getField(), "ZZTF")) {
                    //通风
                    mTfHolder = RgViewHolder.createView2(mLinearLayout, R.string.ProductProtectionFragment_draught);
                    mTfHolder.setSelect2(mGuardEntity.zztf);
                }
                if (TextUtils.equals(hiddenEntity.getField(), "ZZFD")) {
                    //防冻
                    mFdHolder = RgViewHolder.createView2(mLinearLayout, R.string.ProductProtectionFragment_antifreezing);
                    mFdHolder.setSelect2(mGuardEntity.zzfd);
                }

                // The ZZMFFS row adds both the stacking-mode dropdown here and the paper-box count
                // input below.
                if (TextUtils.equals(hiddenEntity.getField(), "ZZMFFS")) {
                    //码放方式
                    AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.ProductProtectionFragment_put_situation));
                    mMffsHolder = DropdownViewHolder.createViewByList(mLinearLayout, R.string.ProductProtectionFragment_put_mode, mGuardEntity.zzmffs, getDropDownList("ZDTEL0001YX"), true);
                }

                // Inflated on every pass. It is attached only when one of the stacking branches
                // below adds it to mLinearLayout.
                view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.layout_c_base, null, false);

                // Opens a two-column row for stacking counts. It keeps an earlier left column if
                // one exists, always takes the new right column, and puts the paper-box input on
                // the left. This input is checked as required under ZZXMFCG, not ZZMFFS.
                if (TextUtils.equals(hiddenEntity.getField(), "ZZMFFS")) {
                    if (layoutLeft == null) {
                        layoutLeft = view.findViewById(R.id.layout_c_left);
                    }
                    layoutRight = view.findViewById(R.id.layout_c_right);
                    mLinearLayout.addView(view);
                    //纸箱码放
                    mZxmfHolder = InputEditViewHolder.createViewUnitC(layoutLeft, R.string.ProductProtectionFragment_paper_box, mGuardEntity.zzxmfcg, "层");
                    mZxmfHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

                // The plastic-box input goes into the right column. If no right column exists yet,
                // it opens the current row (taking its left column too when needed), so after
                // ZZMFFS the paper and plastic inputs share one row.
                if (TextUtils.equals(hiddenEntity.getField(), "ZZSXMFCG")) {
                    if (layoutRight == null) {
                        layoutRight = view.findViewById(R.id.layout_c_right);
                        if (layoutLeft == null) {
                            layoutLeft = view.findViewById(R.id.layout_c_left);
                        }
                        mLinearLayout.addView(view);
                    }
                    //塑箱码放
                    mSxmfHolder = InputEditViewHolder.createViewUnitC(layoutRight, R.string.ProductProtectionFragment_plastic_box, mGuardEntity.zzsxmfcg, "层");
                    mSxmfHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                // The canned count goes into the left column, below the paper-box input when that
                // row exists. Otherwise it takes the current row's left column and attaches the
                // row only if no right column exists either.
                if (TextUtils.equals(hiddenEntity.getField(), "ZZTZMFCG")) {
                    if (layoutLeft == null) {
                        layoutLeft = view.findViewById(R.id.layout_c_left);
                        if (layoutRight == null) {
                            mLinearLayout.addView(view);
                        }
                    }
                    //听装码放
                    mTzmfHolder = InputEditViewHolder.createViewUnitC(layoutLeft, R.string.ProductProtectionFragment_tinned, mGuardEntity.zztzmfcg, "层");
                    mTzmfHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

                if (TextUtils.equals(hiddenEntity.getField(), "ZZLDGLFH")) {
                    //产品离地防护
                    AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.ProductProtectionFragment_protection_situation));
                    mProductLdglHolder = RgViewHolder.createView2(mLinearLayout, R.string.ProductProtectionFragment_product_away_ground);
                    mProductLdglHolder.setSelect2(mGuardEntity.zzldglfh);
                }

                if (TextUtils.equals(hiddenEntity.getField(), "ZZYXZGCD")) {
                    //有效遮盖程度
                    mYxzgcdHolder = InputEditViewHolder.createView(mLinearLayout, R.string.ProductProtectionFragment_cover_degree, mGuardEntity.zzyxzgcd,1);
                    mYxzgcdHolder.setInputType(InputType.TYPE_CLASS_TEXT);
                }

                // Starts the delivery-vehicle section and always opens a fresh row, replacing both
                // columns so the vehicle counts do not join the stacking row.
                if (TextUtils.equals(hiddenEntity.getField(), "ZZXSHC")) {
                    //配送车辆
                    AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.ProductProtectionFragment_vehicle_type), "对应填写数值");
                    view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.layout_c_base, null, false);
                    layoutLeft = view.findViewById(R.id.layout_c_left);
                    layoutRight = view.findViewById(R.id.layout_c_right);
                    mLinearLayout.addView(view);
                    mXshcHolder = InputEditViewHolder.createViewUnitC(layoutLeft, R.string.ProductProtectionFragment_box_truck, mGuardEntity.zzxshc, "辆");
                    mXshcHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                // ZZCKSHC, ZZYPSLC and ZZWPSLC use whatever columns are current, in the order
                // right, left, right. For example, the order XSHC, CKSHC, YPSLC, WPSLC puts box
                // truck and covered tricycle on the left, and open truck and uncovered tricycle on
                // the right.
                if (TextUtils.equals(hiddenEntity.getField(), "ZZCKSHC")) {
                    mCkshcHolder = InputEditViewHolder.createViewUnitC(layoutRight, R.string.ProductProtectionFragment_open_truck, mGuardEntity.zzckshc, "辆");
                    mCkshcHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                if (TextUtils.equals(hiddenEntity.getField(), "ZZYPSLC")) {
                    mYpslcHolder = InputEditViewHolder.createViewUnitC(layoutLeft, R.string.ProductProtectionFragment_have_shack_autorickshaw, mGuardEntity.zzypslc, "辆");
                    mYpslcHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                if (TextUtils.equals(hiddenEntity.getField(), "ZZWPSLC")) {
                    mCpsslcHolder = InputEditViewHolder.createViewUnitC(layoutRight, R.string.ProductProtectionFragment_not_have_shack_autorickshaw, mGuardEntity.zzwpslc, "辆");
                    mCpsslcHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

                if (TextUtils.equals(hiddenEntity.getField(), "ZZCPFHXG")) {
                    //产品防护需求
                    AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.ProductProtectionFragment_protection_demand));
                    mCpfhHolder = RgViewHolder.createView2(mLinearLayout, R.string.ProductProtectionFragment_whether_or_not_protection_demand);
                    mCpfhHolder.setSelect2(mGuardEntity.zzcpfhxg);
                }

                if (TextUtils.equals(hiddenEntity.getField(), "ZZCZWT")) {
                    //存在问题
                    mCzwtHolder = VerticalViewHolder.createView(mLinearLayout, R.string.ProductProtectionFragment_problems, mGuardEntity.zzczwt, true, true);
                }

                if (TextUtils.equals(hiddenEntity.getField(), "ZZCPFHPZ")) {

                    // The saved photo JSON is parsed back into upload entities so that earlier
                    // photos show again.
                    List<PhotoUploadEntity> photoUploadEntities = GsonUtil.fromJson(mGuardEntity.photo, new TypeToken<List<PhotoUploadEntity>>() {
                    }.getType());
                    //拍照取证
                    AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.text_take_picture));
                    mAddPhotoViewHolder = AddPhotoViewHolder.createPhotoView(getActivity(), mLinearLayout, true, photoUploadEntities, 4);
                }
            }
        }



        // Holders of fields that are not displayed are still null when passed here. Only the photo
        // holder is guarded.
        addViewHolder(mCklxHolder);
        addViewHolder(mFyHolder);
        addViewHolder(mFsHolder);
        addViewHolder(mDmHolder);
        addViewHolder(mTfHolder);
        addViewHolder(mFdHolder);
        addViewHolder(mMffsHolder);
        addViewHolder(mZxmfHolder);
        addViewHolder(mSxmfHolder);
        addViewHolder(mTzmfHolder);
        addViewHolder(mProductLdglHolder);
        addViewHolder(mYxzgcdHolder);
        addViewHolder(mYxzgcdHolder);
        addViewHolder(mXshcHolder);
        addViewHolder(mCkshcHolder);
        addViewHolder(mYpslcHolder);
        addViewHolder(mCpsslcHolder);
        addViewHolder(mCpfhHolder);
        addViewHolder(mCzwtHolder);
        if(mAddPhotoViewHolder != null) addViewHolder(mAddPhotoViewHolder);
    }

    @Override
    protected void submit() {

        // Validation walks every registered holder. The first empty holder whose field is required
        // shows a toast and returns, so nothing is saved until all required fields are filled.
        for (BaseHolder holder : mHolders) {
            if (holder instanceof TextViewHolder && TextUtils.isEmpty(((TextViewHolder) holder).gettext2String())) {
            }

            // An empty input is rejected only when it is one of these holders and the
            // configuration marks its field required. Empty optional inputs pass.
            if (holder instanceof InputEditViewHolder && TextUtils.isEmpty(((InputEditViewHolder) holder).getInputText())) {
                if (mZxmfHolder == holder && checkNeedInput("ZZXMFCG")) {
                    SnowToast.showShort(getString(R.string.text_please_input_, ((InputEditViewHolder) holder).getTitleText()), false);
                    return;
                }
                if (mSxmfHolder == holder && checkNeedInput("ZZSXMFCG")) {
                    SnowToast.showShort(getString(R.string.text_please_input_, ((InputEditViewHolder) holder).getTitleText()), false);
                    return;
                }
                if (mTzmfHolder == holder && checkNeedInput("ZZTZMFCG")) {
                    SnowToast.showShort(getString(R.string.text_please_input_, ((InputEditViewHolder) holder).getTitleText()), false);
                    return;
                }
                if (mYxzgcdHolder == holder && checkNeedInput("ZZYXZGCD")) {
                    SnowToast.showShort(getString(R.string.text_please_input_, ((InputEditViewHolder) holder).getTitleText()), false);
                    return;
                }
                if (mXshcHolder == holder && checkNeedInput("ZZXSHC")) {
                    SnowToast.showShort(getString(R.string.text_please_input_, ((InputEditViewHolder) holder).getTitleText()), false);
                    return;
                }
                if (mCkshcHolder == holder && checkNeedInput("ZZCKSHC")) {
                    SnowToast.showShort(getString(R.string.text_please_input_, ((InputEditViewHolder) holder).getTitleText()), false);
                    return;
                }
                if (mYpslcHolder == holder && checkNeedInput("ZZYPSLC")) {
                    SnowToast.showShort(getString(R.string.text_please_input_, ((InputEditViewHolder) holder).getTitleText()), false);
                    return;
                }
                if (mCpsslcHolder == holder && checkNeedInput("ZZWPSLC")) {
                    SnowToast.showShort(getString(R.string.text_please_input_, ((InputEditViewHolder) holder).getTitleText()), false);
                    return;
                }

            }

            // A selected index of -1 means no radio choice has been made.
            if (holder instanceof RgViewHolder && ((RgViewHolder) holder).getSelectedIndex() == -1) {
                if (mFyHolder == holder && checkNeedInput("ZZFY")) {
                    SnowToast.showShort(getString(R.string.text_please_select_, ((RgViewHolder) holder).getTitle()), false);
                    return;
                }
                if (mFsHolder == holder && checkNeedInput("ZZFS")) {
                    SnowToast.showShort(getString(R.string.text_please_select_, ((RgViewHolder) holder).getTitle()), false);
                    return;
                }
                if (mDmHolder == holder && checkNeedInput("ZZDM")) {
                    SnowToast.showShort(getString(R.string.text_please_select_, ((RgViewHolder) holder).getTitle()), false);
                    return;
                }
                if (mTfHolder == holder && checkNeedInput("ZZTF")) {
                    SnowToast.showShort(getString(R.string.text_please_select_, ((RgViewHolder) holder).getTitle()), false);
                    return;
                }
                if (mFdHolder == holder && checkNeedInput("ZZFD")) {
                    SnowToast.showShort(getString(R.string.text_please_select_, ((RgViewHolder) holder).getTitle()), false);
                    return;
                }
                if (mProductLdglHolder == holder && checkNeedInput("ZZLDGLFH")) {
                    SnowToast.showShort(getString(R.string.text_please_select_, ((RgViewHolder) holder).getTitle()), false);
                    return;
                }
                if (mCpfhHolder == holder && checkNeedInput("ZZCPFHXG")) {
                    SnowToast.showShort(getString(R.string.text_please_select_, ((RgViewHolder) holder).getTitle()), false);
                    return;
                }
            }
            // The problems text is required only when ZZCZWT has obliFlag "1".
            if (holder instanceof VerticalViewHolder && TextUtils.isEmpty(((VerticalViewHolder) holder).getInputText())) {
                if (mCzwtHolder == holder && checkNeedInput("ZZCZWT")) {
                    SnowToast.showShort(getString(R.string.text_please_input_, ((VerticalViewHolder) holder).getTitle()), false);
                    return;
                }
            }

            // An empty select id means nothing has been picked in the dropdown.
            if (holder instanceof DropdownViewHolder && TextUtils.isEmpty(((DropdownViewHolder) holder).getSelectId())) {
                if (mCklxHolder == holder && checkNeedInput("ZZCKLX")) {
                    SnowToast.showShort(getString(R.string.text_please_select_, ((DropdownViewHolder) holder).getTitle()), false);
                    return;
                }
                if (mMffsHolder == holder && checkNeedInput("ZZMFFS")) {
                    SnowToast.showShort(getString(R.string.text_please_select_, ((DropdownViewHolder) holder).getTitle()), false);
                    return;
                }
            }
        }

        // A new entity is built from the current holders. getSelectIndex maps a missing holder to
        // "0", so hidden radio fields are stored as "0".
        DealerProductGuardEntity entity = new DealerProductGuardEntity();
        entity.zzcklx = DropdownViewHolder.getSelectId(mCklxHolder);
        entity.zzfy = getSelectIndex(mFyHolder);
        entity.zzfs = getSelectIndex(mFsHolder);
        entity.zzdm = getSelectIndex(mDmHolder);
        entity.zztf = getSelectIndex(mTfHolder);
        entity.zzfd = getSelectIndex(mFdHolder);
        entity.zzmffs = DropdownViewHolder.getSelectId(mMffsHolder);
        entity.zzxmfcg = InputEditViewHolder.getText(mZxmfHolder);
        entity.zzsxmfcg = InputEditViewHolder.getText(mSxmfHolder);
        entity.zztzmfcg = InputEditViewHolder.getText(mTzmfHolder);
        entity.zzldglfh = getSelectIndex(mProductLdglHolder);
        entity.zzyxzgcd = InputEditViewHolder.getText(mYxzgcdHolder);
        entity.zzxshc = InputEditViewHolder.getText(mXshcHolder);
        entity.zzckshc = InputEditViewHolder.getText(mCkshcHolder);
        entity.zzypslc = InputEditViewHolder.getText(mYpslcHolder);
        entity.zzwpslc = InputEditViewHolder.getText(mCpsslcHolder);
        entity.zzcpfhxg = getSelectIndex(mCpfhHolder);
        entity.zzczwt = VerticalViewHolder.getText(mCzwtHolder);
        // Z0057 tags both the image records and the photo entries of this section. The same code
        // is deleted, filtered and passed to the photo holder below.
        String imageType = "Z0057"; //拍照取证
        List<PhotoUploadEntity> photoUploadEntities;
        if(mAddPhotoViewHolder != null){
            photoUploadEntities = mAddPhotoViewHolder.getDatas();
        }else{
            photoUploadEntities = Lists.newArrayList();
        }

        // The photo JSON is set only when photos exist. Each photo is also passed to
        // addImageEntity together with the dealer's partner id and name.
        if (Lists.isNotEmpty(photoUploadEntities)) {
            entity.photo = PhotoUploadJsonHelper.getPhotoUploadJson(photoUploadEntities);
            for (int i = 0; i < photoUploadEntities.size(); i++) {
                PhotoUploadEntity photoUploadEntity = photoUploadEntities.get(i);
                addImageEntity("经销商走访",photoUploadEntity.getPhotoId(),mDistributorsEntity.getPartner(), imageType, photoUploadEntity.getPhoto(),mDistributorsEntity.getNameorg1());
            }
        }


        // Deletes before saving: every stored image of type Z0057 for this partner is removed,
        // then mImageEntities is saved. This way photos taken off the form do not remain stored.
        ImageEntityHelper.getInstance().delete(imageType, mDistributorsEntity.getPartner()); //将图片的类型 Z0057 ，唯1值为 partner 的图片一并去掉
        ImageEntityHelper.getInstance().save(mImageEntities);

        CompletedDealerCheckHelper helper = CompletedDealerCheckHelper.getInstance();
        List<PhotoUploadEntity> mPhotoUploadEntities = Lists.newArrayList();
        // The stored check is read again here instead of reusing the copy from ininView, so data
        // saved by other sections is kept.
        CompleteddDealerCheckEntity completeddDealerCheckEntity = helper.queryCheck(mDistributorsEntity.getPartner());
        if (completeddDealerCheckEntity != null) {
            if (completeddDealerCheckEntity.photos != null) {
                // Old photos of other types are carried over. Old Z0057 entries are dropped,
                // because this section's photos replace them.
                List<PhotoUploadEntity> oldPhotoUploadEntities = GsonUtil.fromJson(completeddDealerCheckEntity.getPhotos(), new TypeToken<List<PhotoUploadEntity>>() {
                }.getType());
                for (PhotoUploadEntity photoUploadEntity : oldPhotoUploadEntities) {
                    if (!TextUtils.equals(photoUploadEntity.ptype, imageType)) {
                        mPhotoUploadEntities.add(photoUploadEntity);
                    }
                }
            }

        }
        // This local list shadows the base-class field of the same name, and this. selects the
        // base-class list.
        mPhotoUploadEntities.addAll(this.mPhotoUploadEntities);//取拍照取证的照片

        // A new record gets the app user and dealer id. An existing record has only its
        // product-protection and photos fields replaced, which keeps the other sections' data.
        if (completeddDealerCheckEntity == null) {
            completeddDealerCheckEntity = new CompleteddDealerCheckEntity();
            completeddDealerCheckEntity.appuser = Global.getAppuser();
            completeddDealerCheckEntity.dealerId = mDistributorsEntity.getPartner();
            completeddDealerCheckEntity.prodcutProtect = ProductProtectionJsonHelper.getDealerProductGuardString(entity);
            completeddDealerCheckEntity.photos = PhotoUploadJsonHelper.getPhotoUploadJson(mPhotoUploadEntities);
            helper.save(completeddDealerCheckEntity);
        } else {
            completeddDealerCheckEntity.prodcutProtect = ProductProtectionJsonHelper.getDealerProductGuardString(entity);
            completeddDealerCheckEntity.photos = PhotoUploadJsonHelper.getPhotoUploadJson(mPhotoUploadEntities);
            helper.update(completeddDealerCheckEntity);
        }
        // The screen closes first, then the event with a null payload is posted.
        finish();

        EventBus.getDefault().post(new DealerCheckEvent(null));
    }

    /**
     * Returns true only when a configuration row for the field has obliFlag "1", for example ZZFY
     * with obliFlag "1". A missing row or an empty list gives false. dispFlag is not checked here,
     * but only displayed fields have holders that reach this call.
     */
    @Override
    protected boolean checkNeedInput(String field) {
        if (Lists.isNotEmpty(showHiddenEntities)) {
            for (VisitShowHiddenEntity hiddenEntity : showHiddenEntities) {
                if (TextUtils.equals(field,hiddenEntity.getField()) && TextUtils.equals("1", hiddenEntity.getObliFlag())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps a radio index to the stored code: index 0 gives "1", index 1 gives "2", and -1 or a
     * null holder gives "0". For example, a second option selected on rain protection stores zzfy
     * as "2".
     */
    private String getSelectIndex(RgViewHolder rgViewHolder) {
        if (rgViewHolder == null) return "0";
        if (rgViewHolder.getSelectedIndex() == 0) {
            return "1";
        } else if (rgViewHolder.getSelectedIndex() == 1) {
            return "2";
        } else {
            return "0";
        }
    }

    /**
     * Supplies dropdown options from locally stored base data for a type code such as ZDTEL0001YN.
     */
    @Override
    public List<BaseDataEntity.BaseDataContentEntity> getDropDownList(String type) {
        return BaseDataBeanHelper.getInstance().query(type);
    }


    /**
     * A null result intent is ignored. Otherwise the intent is tagged with the offline data type
     * and handed to the photo holder, along with the dealer, image type Z0057 and the current
     * address from UserModel.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) return;

        if(mAddPhotoViewHolder != null){
            data.putExtra("KEY_OFFLINE_DATA_TYPE", "经销商走访");
            mAddPhotoViewHolder.onActivityResultInDealer(requestCode, resultCode, data, mDistributorsEntity,"Z0057", UserModel.getInstance().getNowAddress());
        }
    }


    /**
     * Always returns true after onExit, so this fragment handles every back press.
     */
    @Override
    public boolean onBackPressed() {
        onExit();
        return true;
    }
}
