/*
 * Form for adding or editing one competing promoter entry, made up of a ZPBRAND1 brand and a
 * promoter count. An entity passed as KEY_PARAM switches to edit mode, which shows its brand as
 * fixed text. Without one, tapping the brand row opens a bottom-sheet picker. submit checks the
 * count and returns the entity to the caller as the activity result.
 */
package com.zalderio.snowbeer.app.fragment.sales.salespromoter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.common.holder.InputViewHolder;
import com.zalderio.snowbeer.app.common.holder.TextViewHolder;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.offline.CompetingPromotorEntity;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class NewCompetingProductFragment extends BaseConfigFragment{


    private TextViewHolder mSubordinate;
    private InputViewHolder mNum;

    BottomSheetDialogHolder bottomSheetDialog;
    List<String> brandText;
    List<BaseDataEntity.BaseDataContentEntity> brandEntities = Lists.newArrayList();
    /**
     * Starts empty for a new entry. initData replaces it with the KEY_PARAM entity when one is
     * given.
     */
    CompetingPromotorEntity competingPromotorEntity =  new CompetingPromotorEntity();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_add_competing_product_sales_promoter);
        // initData must come first because initView reads the entity's brand code and count.
        initData();
        initView();
    }

    private void initData() {
        CompetingPromotorEntity entity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        if (entity != null) {
            competingPromotorEntity = entity;
        }
    }

    private void initView() {
        // Menu item id 0 is the submit action handed to setMenuItemClick.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));
        // Edit mode: the brand cannot be changed, and an unknown code shows blank text.
        if (getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM") instanceof CompetingPromotorEntity) {
            BaseDataEntity.BaseDataContentEntity baseDataContentEntity = BaseDataBeanHelper.getInstance().query("ZPBRAND1", competingPromotorEntity.getZzcxyls());
            if (baseDataContentEntity != null) {
                mSubordinate = TextViewHolder.createView(mLinearLayout, R.string.NewCompetingProductFragment_sales_promoter_subordinate,baseDataContentEntity.getDescription());
            } else {
                mSubordinate = TextViewHolder.createView(mLinearLayout, R.string.NewCompetingProductFragment_sales_promoter_subordinate,"");
            }
        } else {
            // Both lists come from the same ZPBRAND1 row, so a position means the same brand in each.
            brandText = BaseDataBeanHelper.getInstance().queryDescList("ZPBRAND1");
            brandEntities = BaseDataBeanHelper.getInstance().queryType("ZPBRAND1");
           mSubordinate = TextViewHolder.createView(mLinearLayout, R.string.NewCompetingProductFragment_sales_promoter_subordinate,"", 0, v -> {
                bottomSheetDialog = BottomSheetDialogHolder.createDialog(getContext(),
                        R.string.MassPromotionalFragment_brand, brandText, (adapter, view, position) -> {
                            // Stores the I_if code of the picked row as the entity's brand and
                            // shows its description.
                            competingPromotorEntity.setZzcxyls(brandEntities.get(position).getI_if());
                            mSubordinate.setText(R.id.text2, brandEntities.get(position).getDescription());
                        });
            });
        }

        // Prefilled with the entity's count, and limited to number input.
        mNum = InputViewHolder.createView(mLinearLayout, R.string.NewCompetingProductFragment_sales_promoter_num, competingPromotorEntity.getZzcxyrs());
        mNum.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    protected void submit() {
        // The typed count is copied into the entity before the check, so it holds that text even
        // when submission fails.
        competingPromotorEntity.setZzcxyrs(mNum.getInputText());

        // Only an empty count stops submission. The toast joins the failure text with the field
        // label.
        if (StringUtils.isEmpty(competingPromotorEntity.getZzcxyrs())) {
            SnowToast.showShort(getString(R.string.text_submit_fail) + getString(R.string.NewCompetingProductFragment_sales_promoter_num), false);
            return;
        }

        Intent intent = new Intent();
        // KEY_RESULT 0 marks a result that edits an entry passed in.
        if (getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM") instanceof CompetingPromotorEntity) {
            intent.putExtra("KEY_RESULT", 0);
        }

        intent.putExtra("response_key",competingPromotorEntity);
        // Result code 17 carries the entity under response_key before the screen closes.
        getActivity().setResult(17, intent);
        SnowToast.showSuccess(R.string.save_success);
        finish();
    }


}
