/*
 * Builds the product-protection part of a terminal inspection as radio-choice rows under section
 * headers, plus three free-text rows. The launching intent's VISIT_LOOK flag picks the mode. When
 * it is true, the terminal comes from the intent and only the fields a show/hide configuration
 * marks for display are built; they are pre-filled from the stored check record and a save action
 * is added. When it is false, every field is filled from the first record of a passed detail bean.
 * Each built row is registered through addViewHolder, and submit checks required choices before
 * writing the answers as JSON back into the stored check record.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.common.holder.BaseHolder;
import com.zalderio.snowbeer.app.common.holder.RgViewHolder;
import com.zalderio.snowbeer.app.common.holder.TerminalProductViewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.ProductProtectionEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.utils.jsonutil.ProtuctProtocolJsonHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

/**
 * 终端产品保护
 */

public class TerminalProductProtectFragment extends BaseConfigFragment<VisitItemModel> implements FragmentBackHelper {
    /**
     * One holder per radio-choice field, assigned only when its field is built; submit finds which
     * configuration field an unselected row belongs to by comparing the row against these
     * references.
     */
    private RgViewHolder mDmHolder;
    private RgViewHolder mCpldglfhHolder;
    private RgViewHolder mFyHolder;
    private RgViewHolder mFsHolder;
    private RgViewHolder mTfHolder;
    private RgViewHolder mSmxcfyHolder;
    private RgViewHolder mSmxcfsHolder;
    private RgViewHolder mWjsHolder;
    private RgViewHolder mBzqnHolder;
    private RgViewHolder mDqghHolder;
    private RgViewHolder mWgwxcHolder;
    private RgViewHolder mWjtxcHolder;
    private RgViewHolder mSfcpfhyqxgHolder;
    /**
     * Free-text holders; in the editable form each gets a filter length of 200.
     */
    private VerticalViewHolder mCzwtHolder;
    private VerticalViewHolder mGjyjHolder;
    private VerticalViewHolder mBzHolder;
    /**
     * Terminal used by the editable form; its number and type key the stored check record, and its
     * activity id also keys the display configuration.
     */
    private SupervisionTerminalEntity mTerminalEntity;
    SaleMessageVisitEntity saleMessageVisitEntity;
    /**
     * Source for the other mode; only the first entry of its product-protection list is shown.
     */
    SupervisionTerminalDetailBean supervisionTerminalDetailBean;

    /**
     * Mode switch read from VISIT_LOOK, defaulting to true: true builds the configuration-driven
     * form with a save action, false builds the form from passed data.
     */
    private boolean isLookVisit = true;//看拜访

    /**
     * Reads mode and data from the hosting activity's intent, then builds one of the two forms;
     * the title is set first, so it shows even when the method returns early.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_distributor_steering_tv_product_protection);// 产品保护
        isLookVisit = getBaseActivity().getIntent().getBooleanExtra("VISIT_LOOK", true);
        if (isLookVisit) {//是否是拜访数据
            mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
            // Without the terminal extra, nothing beyond the title is built: no rows and no save
            // action.
            if (mTerminalEntity == null) {
                return;
            }
            ininView();
        } else {
            // Two extras are read here, but only the bean feeds the rows built below.
            supervisionTerminalDetailBean = (SupervisionTerminalDetailBean) getBaseActivity().getIntent().getSerializableExtra("VISIT_LOOK_DATA");
            saleMessageVisitEntity = getBaseActivity().getIntent().getParcelableExtra("VISIT_LOOK_DATA_ENTITY");
            initLookData();
        }

    }





    /**
     * 查看拜访记录数据展示
     */
    private void initLookData() {
        // Only the first record is displayed; with an empty list no header or row is added.
        List<ProductProtectionEntity> et_ztab0001FHS = supervisionTerminalDetailBean.getEt_ztab0001fh(); //判断产品保护记录
        if (et_ztab0001FHS.size() > 0) {
            ProductProtectionEntity productProtectionEntity = et_ztab0001FHS.get(0);
            // Rows here use createView3 instead of the createView2 of the editable form; header
            // rows are plain labels and are never registered as holders.
            TerminalProductViewHolder.createView(mLinearLayout, getString(R.string.ProductProtectionFragment_storehouse_condition));
            mDmHolder = RgViewHolder.createView3(mLinearLayout, R.string.dm);
            mDmHolder.setSelect2(productProtectionEntity.zzdm);
            mCpldglfhHolder = RgViewHolder.createView3(mLinearLayout, R.string.cpldglfh);
            mCpldglfhHolder.setSelect2(productProtectionEntity.zzldglfh);
            mFyHolder = RgViewHolder.createView3(mLinearLayout, R.string.fy);
            mFyHolder.setSelect2(productProtectionEntity.zzfy);
            mFsHolder = RgViewHolder.createView3(mLinearLayout, R.string.fs);
            mFsHolder.setSelect2(productProtectionEntity.zzfs);

            // The row set is fixed in this mode, so the ZZTF row always sits under this second
            // header, right after its first row.
            TerminalProductViewHolder.createView(mLinearLayout, getString(R.string.smxccftj));
            mSmxcfyHolder = RgViewHolder.createView3(mLinearLayout, R.string.fy);
            mSmxcfyHolder.setSelect2(productProtectionEntity.zzsmxcfy);
            mTfHolder = RgViewHolder.createView3(mLinearLayout, R.string.tf);
            mTfHolder.setSelect2(productProtectionEntity.zztf);
            mSmxcfsHolder = RgViewHolder.createView3(mLinearLayout, R.string.fs);
            mSmxcfsHolder.setSelect2(productProtectionEntity.zzsmxcfs);
            mWjsHolder = RgViewHolder.createView3(mLinearLayout, R.string.wjs);
            mWjsHolder.setSelect2(productProtectionEntity.zzwjs);

            TerminalProductViewHolder.createView(mLinearLayout, getString(R.string.sdhzs));
            mBzqnHolder = RgViewHolder.createView3(mLinearLayout, R.string.bzqn);
            mBzqnHolder.setSelect2(productProtectionEntity.zzbzq);
            mDqghHolder = RgViewHolder.createView3(mLinearLayout, R.string.dqgh);
            mDqghHolder.setSelect2(productProtectionEntity.zzdqgh);
            mWgwxcHolder = RgViewHolder.createView3(mLinearLayout, R.string.wwgxc);
            mWgwxcHolder.setSelect2(productProtectionEntity.zzwgxc);
            mWjtxcHolder = RgViewHolder.createView3(mLinearLayout, R.string.wjtxc);
            mWjtxcHolder.setSelect2(productProtectionEntity.zzwjtxc);

            TerminalProductViewHolder.createView(mLinearLayout, getString(R.string.cpfhyqxg));
            mSfcpfhyqxgHolder = RgViewHolder.createView3(mLinearLayout, R.string.sfcpfhyqxg);
            mSfcpfhyqxgHolder.setSelect2(productProtectionEntity.zzcpfhxg);

            //其他栏目
            mCzwtHolder = VerticalViewHolder.createView(mLinearLayout, R.string.czwt, productProtectionEntity.zzczwt, isLookVisit, isLookVisit);
            mGjyjHolder = VerticalViewHolder.createView(mLinearLayout, R.string.gjyj, productProtectionEntity.zzgjyj, isLookVisit, isLookVisit);
            mBzHolder = VerticalViewHolder.createView(mLinearLayout, R.string.bz, productProtectionEntity.zzbz, isLookVisit, isLookVisit);
            // All sixteen rows are registered in the same order the editable form uses.
            addViewHolder(mDmHolder);
            addViewHolder(mCpldglfhHolder);
            addViewHolder(mFyHolder);
            addViewHolder(mFsHolder);
            addViewHolder(mTfHolder);
            addViewHolder(mSmxcfyHolder);
            addViewHolder(mSmxcfsHolder);
            addViewHolder(mWjsHolder);
            addViewHolder(mBzqnHolder);
            addViewHolder(mDqghHolder);
            addViewHolder(mWgwxcHolder);
            addViewHolder(mWjtxcHolder);
            addViewHolder(mSfcpfhyqxgHolder);
            addViewHolder(mCzwtHolder);
            addViewHolder(mGjyjHolder);
            addViewHolder(mBzHolder);

        }
    }

    /**
     * Builds the editable form. Order matters: the stored answers are loaded before any row exists
     * so each row can be pre-selected when created, then the configuration decides which rows
     * exist and in what order.
     */
    private void ininView() {
        // Adds a save item with id 0, always shown; the listener ignores which item was clicked,
        // so any toolbar menu item triggers submit.
        mToolbar.getMenu().add(0, 0, 0, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(item -> {
            submit();
            return true;
        });
        // The check record is looked up by terminal number and type; its productProtect field
        // holds the JSON that submit writes.
        CompletedTerminalCheckEntity entity = CompletedTerminalCheckHelper.getInstance().queryCheck(mTerminalEntity.getZzddzdbh(), mTerminalEntity.getType());
        ProductProtectionEntity productProtectionEntity = null;
        if (entity != null && !TextUtils.isEmpty(entity.productProtect)) {
            productProtectionEntity = GsonUtil.fromJson(entity.productProtect, ProductProtectionEntity.class);
        }
        // Falls back to an empty entity when there is no record, the stored JSON is empty, or
        // parsing yields null, so the setSelect2 calls and text rows below always have an entity
        // to read.
        if (productProtectionEntity == null) {
            productProtectionEntity = new ProductProtectionEntity();
        }
        // A terminal whose number equals BaseConfig.tmp uses the unregistered-terminal
        // configuration for table ZTAB0001FH, keyed only by activity id.
        if (TextUtils.equals(mTerminalEntity.getZzddzdbh(), BaseConfig.tmp)) {
            //临时终端
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance().queryUnRegistoryTerminalConfig("ZTAB0001FH", mTerminalEntity.getZzact_id()); /*临时终端配置表*/

        } else {
            // SUPERVISION and SUPERVISIONNEAR need a non-empty activity id and read the same table
            // with scope terminal or nearterminal. Any other type, or a missing id, leaves
            // mShowHiddenEntities as it was.
            if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISION) && !TextUtils.isEmpty(mTerminalEntity.getZzact_id())) {
                mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySupervisionTerminalConfig("ZTAB0001FH", mTerminalEntity.getZzact_id(), "terminal");
            } else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISIONNEAR) && !TextUtils.isEmpty(mTerminalEntity.getZzact_id())) {
                mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySupervisionTerminalConfig("ZTAB0001FH", mTerminalEntity.getZzact_id(), "nearterminal");
            } else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT)) {
                mShowHiddenEntities = VisitShowHiddenHelper.getInstance().queryTerminalVisitConfig("ZTAB0001FH", mTerminalEntity);
                /*终端拜访配置表*/
            }

        }

        // With no configuration entries no rows are created, although the save action added above
        // still exists.
        if (Lists.isNotEmpty(mShowHiddenEntities)) {
            // Sorting first makes the rows follow the configured sequence rather than the query
            // order; the section headers below rely on that sequence.
            mShowHiddenEntities = ListCustomSortUtils.terminalproductProtect(mShowHiddenEntities);//按配置表排序展示
            for (VisitShowHiddenEntity showHiddenEntity : mShowHiddenEntities) {
                // A field appears only when its dispFlag is exactly "1"; any other value,
                // including null, hides it and leaves its holder unassigned.
                if (!TextUtils.equals(showHiddenEntity.getDispFlag(), "1")) { /*只展示配置为显示的字段*/
                    continue;
                }
                // Each section header is created together with the first field of its group (ZZDM,
                // ZZSMXCFY, ZZBZQ, ZZCPFHXG). If that field is hidden, the rest of its group
                // appears with no header of its own: with ZZDM hidden, ZZLDGLFH and ZZFY follow
                // directly after whatever was built before them.
                if(TextUtils.equals(showHiddenEntity.getField(), "ZZDM")){
                    TerminalProductViewHolder.createView(mLinearLayout, getString(R.string.ProductProtectionFragment_storehouse_condition));
                    mDmHolder = RgViewHolder.createView2(mLinearLayout, R.string.dm);
                    mDmHolder.setSelect2(productProtectionEntity.zzdm);
                }
                if(TextUtils.equals(showHiddenEntity.getField(), "ZZLDGLFH")){
                    mCpldglfhHolder = RgViewHolder.createView2(mLinearLayout, R.string.cpldglfh);
                    mCpldglfhHolder.setSelect2(productProtectionEntity.zzldglfh);
                }
                if(TextUtils.equals(showHiddenEntity.getField(), "ZZFY")){
                    mFyHolder = RgViewHolder.createView2(mLinearLayout, R.string.fy);
                    mFyHolder.setSelect2(productProtectionEntity.zzfy);
                }
                if(TextUtils.equals(showHiddenEntity.getField(), "ZZFS")){
                    mFsHolder = RgViewHolder.createView2(mLinearLayout, R.string.fs);
                    mFsHolder.setSelect2(productProtectionEntity.zzfs);
                }
                // ZZTF brings no header, so the section it appears under depends only on where the
                // sorter places it.
                if(TextUtils.equals(showHiddenEntity.getField(), "ZZTF")){
                    mTfHolder = RgViewHolder.createView2(mLinearLayout, R.string.tf);
                    mTfHolder.setSelect2(productProtectionEntity.zztf);
                }
                if(TextUtils.equals(showHiddenEntity.getField(), "ZZSMXCFY")){
                    TerminalProductViewHolder.createView(mLinearLayout, getString(R.string.smxccftj));
                    mSmxcfyHolder = RgViewHolder.createView2(mLinearLayout, R.string.fy);
                    mSmxcfyHolder.setSelect2(productProtectionEntity.zzsmxcfy);
                }
                if(TextUtils.equals(showHiddenEntity.getField(), "ZZSMXCFS")){
                    mSmxcfsHolder = RgViewHolder.createView2(mLinearLayout, R.string.fs);
                    mSmxcfsHolder.setSelect2(productProtectionEntity.zzsmxcfs);
                }
                if(TextUtils.equals(showHiddenEntity.getField(), "ZZWJS")){
                    mWjsHolder = RgViewHolder.createView2(mLinearLayout, R.string.wjs);
                    mWjsHolder.setSelect2(productProtectionEntity.zzwjs);
                }
                if(TextUtils.equals(showHiddenEntity.getField(), "ZZBZQ")){
                    TerminalProductViewHolder.createView(mLinearLayout, getString(R.string.sdhzs));
                    mBzqnHolder = RgViewHolder.createView2(mLinearLayout, R.string.bzqn);
                    mBzqnHolder.setSelect2(productProtectionEntity.zzbzq);
                }
                if(TextUtils.equals(showHiddenEntity.getField(), "ZZDQGH")){
                    mDqghHolder = RgViewHolder.createView2(mLinearLayout, R.string.dqgh);
                    mDqghHolder.setSelect2(productProtectionEntity.zzdqgh);
                }
                if(TextUtils.equals(showHiddenEntity.getField(), "ZZWGXC")){
                    mWgwxcHolder = RgViewHolder.createView2(mLinearLayout, R.string.wwgxc);
                    mWgwxcHolder.setSelect2(productProtectionEntity.zzwgxc);
                }
                if(TextUtils.equals(showHiddenEntity.getField(), "ZZWJTXC")){
                    mWjtxcHolder = RgViewHolder.createView2(mLinearLayout, R.string.wjtxc);
                    mWjtxcHolder.setSelect2(productProtectionEntity.zzwjtxc);
                }
                if(TextUtils.equals(showHiddenEntity.getField(), "ZZCPFHXG")){
                    TerminalProductViewHolder.createView(mLinearLayout, getString(R.string.cpfhyqxg));
                    mSfcpfhyqxgHolder = RgViewHolder.createView2(mLinearLayout, R.string.sfcpfhyqxg);
                    mSfcpfhyqxgHolder.setSelect2(productProtectionEntity.zzcpfhxg);
                }
                // Text rows here pass true for both flags and get a filter length of 200.
                if(TextUtils.equals(showHiddenEntity.getField(), "ZZCZWT")){
                    mCzwtHolder = VerticalViewHolder.createView(mLinearLayout, R.string.czwt, productProtectionEntity.zzczwt, true, true);
                    mCzwtHolder.setFilterLength(200);
                }
                if(TextUtils.equals(showHiddenEntity.getField(), "ZZGJYJ")){
                    mGjyjHolder = VerticalViewHolder.createView(mLinearLayout, R.string.gjyj, productProtectionEntity.zzgjyj, true, true);
                    mGjyjHolder.setFilterLength(200);
                }
                if(TextUtils.equals(showHiddenEntity.getField(), "ZZBZ")){
                    mBzHolder = VerticalViewHolder.createView(mLinearLayout, R.string.bz, productProtectionEntity.zzbz, true, true);
                    mBzHolder.setFilterLength(200);
                }

            }
        }
        // All sixteen holders are registered, including those left unassigned because their field
        // was hidden.
        addViewHolder(mDmHolder);
        addViewHolder(mCpldglfhHolder);
        addViewHolder(mFyHolder);
        addViewHolder(mFsHolder);
        addViewHolder(mTfHolder);
        addViewHolder(mSmxcfyHolder);
        addViewHolder(mSmxcfsHolder);
        addViewHolder(mWjsHolder);
        addViewHolder(mBzqnHolder);
        addViewHolder(mDqghHolder);
        addViewHolder(mWgwxcHolder);
        addViewHolder(mWjtxcHolder);
        addViewHolder(mSfcpfhyqxgHolder);
        addViewHolder(mCzwtHolder);
        addViewHolder(mGjyjHolder);
        addViewHolder(mBzHolder);
    }


    @Override
    protected void submit() {
        for (BaseHolder h : mHolders) {
            if (h instanceof RgViewHolder) {
                // An index of -1 means no option is chosen; the row is then matched by reference
                // to find its field name, which must equal the name used in ininView for the
                // requirement to be enforced.
                if (((RgViewHolder) h).getSelectedIndex() == -1) {
                    if(mCpldglfhHolder == h){
                        if (checkNeedInput("ZZLDGLFH")){
                            SnowToast.showError(getString(R.string.text_please_select_, ((RgViewHolder) h).getTitle()));
                            return;
                        }
                    }else if(mDmHolder == h ){
                        if (checkNeedInput("ZZDM")){
                            SnowToast.showError(getString(R.string.text_please_select_, ((RgViewHolder) h).getTitle()));
                            return;
                        }
                    } else if(mFyHolder == h){
                        if (checkNeedInput("ZZFY")){
                            SnowToast.showError(getString(R.string.text_please_select_, ((RgViewHolder) h).getTitle()));
                            return;
                        }
                    }else if(mFsHolder == h){
                        if (checkNeedInput("ZZFS")){
                            SnowToast.showError(getString(R.string.text_please_select_, ((RgViewHolder) h).getTitle()));
                            return;
                        }
                    }else if(mTfHolder == h){
                        if (checkNeedInput("ZZTF")){
                            SnowToast.showError(getString(R.string.text_please_select_, ((RgViewHolder) h).getTitle()));
                            return;
                        }
                    }else if(mSmxcfyHolder == h){
                        if (checkNeedInput("ZZSMXCFY")){
                            SnowToast.showError(getString(R.string.text_please_select_, ((RgViewHolder) h).getTitle()));
                            return;
                        }
                    }else if(mSmxcfsHolder == h){
                        if (checkNeedInput("ZZSMXCFS")){
                            SnowToast.showError(getString(R.string.text_please_select_, ((RgViewHolder) h).getTitle()));
                            return;
                        }
                    }else if(mWjsHolder == h){
                        if (checkNeedInput("ZZWJS")){
                            SnowToast.showError(getString(R.string.text_please_select_, ((RgViewHolder) h).getTitle()));
                            return;
                        }
                    }else if(mBzqnHolder == h){
                        if (checkNeedInput("ZZBZQ")){
                            SnowToast.showError(getString(R.string.text_please_select_, ((RgViewHolder) h).getTitle()));
                            return;
                        }
                    }else if(mDqghHolder == h){
                        if (checkNeedInput("ZZDQGH")){
                            SnowToast.showError(getString(R.string.text_please_select_, ((RgViewHolder) h).getTitle()));
                            return;
                        }
                    }else if(mWgwxcHolder == h){
                        if (checkNeedInput("ZZWGXC")){
                            SnowToast.showError(getString(R.string.text_please_select_, ((RgViewHolder) h).getTitle()));
                            return;
                        }
                    }else if(mWjtxcHolder == h){
                        if (checkNeedInput("ZZWJTXC")){
                            SnowToast.showError(getString(R.string.text_please_select_, ((RgViewHolder) h).getTitle()));
                            return;
                        }
                    }else if(mSfcpfhyqxgHolder == h){
                        if (checkNeedInput("ZZCPFHXG")){
                            SnowToast.showError(getString(R.string.text_please_select_, ((RgViewHolder) h).getTitle()));
                            return;
                        }
                    }else if(mGjyjHolder == h){
                        if (checkNeedInput("ZZGJYJ")){
                            SnowToast.showError(getString(R.string.text_please_input)+"改进意见");
                            return;
                        }
                    }else if(mBzHolder == h){
                        if (checkNeedInput("ZZBZ")){
                            SnowToast.showError(getString(R.string.text_please_input)+"备注");
                            return;
                        }
                    }

                }
            }
        }
        // Text rows are checked by content after the loop. An empty suggestion or remark blocks
        // the save only when its row exists and the field is required. The ZZCZWT row has no
        // required check.
        if (mGjyjHolder != null && TextUtils.isEmpty(VerticalViewHolder.getText(mGjyjHolder)) && checkNeedInput("ZZGJYJ")) {
            SnowToast.showError(getString(R.string.text_please_input)+"改进意见");
            return;
        }
        if (mBzHolder != null && TextUtils.isEmpty(VerticalViewHolder.getText(mBzHolder)) && checkNeedInput("ZZBZ")) {
            SnowToast.showError(getString(R.string.text_please_input)+"备注");
            return;
        }
        // A fresh entity is filled from the current rows rather than from the loaded one; the
        // static getters receive null for any row that was never built.
        ProductProtectionEntity productProtectionEntity = new ProductProtectionEntity();
        productProtectionEntity.zzdm = RgViewHolder.getSelectValue(mDmHolder);
        productProtectionEntity.zzldglfh = RgViewHolder.getSelectValue(mCpldglfhHolder);
        productProtectionEntity.zzfy = RgViewHolder.getSelectValue(mFyHolder);
        productProtectionEntity.zzfs = RgViewHolder.getSelectValue(mFsHolder);
        productProtectionEntity.zztf = RgViewHolder.getSelectValue(mTfHolder);

        productProtectionEntity.zzsmxcfy = RgViewHolder.getSelectValue(mSmxcfyHolder);
        productProtectionEntity.zzsmxcfs = RgViewHolder.getSelectValue(mSmxcfsHolder);
        productProtectionEntity.zzwjs = RgViewHolder.getSelectValue(mWjsHolder);

        productProtectionEntity.zzbzq = RgViewHolder.getSelectValue(mBzqnHolder);
        productProtectionEntity.zzdqgh = RgViewHolder.getSelectValue(mDqghHolder);
        productProtectionEntity.zzwgxc = RgViewHolder.getSelectValue(mWgwxcHolder);
        productProtectionEntity.zzwjtxc = RgViewHolder.getSelectValue(mWjtxcHolder);

        productProtectionEntity.zzcpfhxg = RgViewHolder.getSelectValue(mSfcpfhyqxgHolder);
        productProtectionEntity.zzczwt = VerticalViewHolder.getText(mCzwtHolder);
        productProtectionEntity.zzgjyj = VerticalViewHolder.getText(mGjyjHolder);
        productProtectionEntity.zzbz = VerticalViewHolder.getText(mBzHolder);

        // The record is looked up again by the same key. Only an existing record is updated; none
        // is created here, and the success toast and finish follow in both cases.
        CompletedTerminalCheckHelper helper = CompletedTerminalCheckHelper.getInstance();
        CompletedTerminalCheckEntity entity = helper.queryCheck(mTerminalEntity.getZzddzdbh(), mTerminalEntity.getType());
        if (entity != null) {
            // This JSON is what ininView parses back with GsonUtil the next time the form opens.
            entity.productProtect = ProtuctProtocolJsonHelper.getProtocolProtocolJson(productProtectionEntity);
            helper.update(entity);
        }
        SnowToast.showShort(getString(R.string.save_success), true);

        finish();
    }

    /**
     * Always consumes the back press. When isLookVisit is true it calls createDialogVisit from the
     * base class; otherwise it closes at once.
     */
    @Override
    public boolean onBackPressed() {
        if (isLookVisit){
            createDialogVisit();
        }else {
            finish();
        }
        return true;
    }

}
