/*
 * Shows a year-capacity record as twelve read-only monthly rows, with a title made from the
 * monthly-capacity string plus "(箱)". onViewCreated reads the YearCapacityEntity from the intent
 * extra "KEY_PARAM" and the visit from "KEY_PARAM1". It then calls initView, which appends one
 * InputViewHolder row per month to mLinearLayout. Each row pairs a month label resource with the
 * matching getter of the year entity.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory.yearcapacity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.InputViewHolder;
import com.zalderio.snowbeer.app.entity.HistoryVisitEntity;
import com.zalderio.snowbeer.app.entity.YearCapacityEntity;

public class HistoryMonthCapacityFragment extends BaseConfigFragment {
    /**
     * Each field keeps the row holder created for one month, from January in mMonth1Holder to
     * December in mMonth12Holder.
     */
    private InputViewHolder mMonth1Holder;
    private InputViewHolder mMonth2Holder;
    private InputViewHolder mMonth3Holder;
    private InputViewHolder mMonth4Holder;
    private InputViewHolder mMonth5Holder;
    private InputViewHolder mMonth6Holder;
    private InputViewHolder mMonth7Holder;
    private InputViewHolder mMonth8Holder;
    private InputViewHolder mMonth9Holder;
    private InputViewHolder mMonth10Holder;
    private InputViewHolder mMonth11Holder;
    private InputViewHolder mMonth12Holder;

    private YearCapacityEntity yearCapacityEntity;
    private HistoryVisitEntity mHistoryVisitEntity;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.YearMonthCapacityFragment_tv_monthly_capacity) + "(箱)");
        // initView reads this entity without a null check, so the intent must carry it under
        // "KEY_PARAM".
        yearCapacityEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        mHistoryVisitEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM1");
        initView();
    }

    private void initView() {
        // Rows appear in the order of these calls, so on screen they run from month 1 down to
        // month 12; every call passes false as the last argument.
        mMonth1Holder = InputViewHolder.createView(mLinearLayout, R.string.text_month1, yearCapacityEntity.getZzsnnrl1yrl(), false);
        mMonth2Holder = InputViewHolder.createView(mLinearLayout, R.string.text_month2, yearCapacityEntity.getZzsnnrl2yrl(), false);
        mMonth3Holder = InputViewHolder.createView(mLinearLayout, R.string.text_month3, yearCapacityEntity.getZzsnnrl3yrl(), false);
        mMonth4Holder = InputViewHolder.createView(mLinearLayout, R.string.text_month4, yearCapacityEntity.getZzsnnrl4yrl(), false);
        mMonth5Holder = InputViewHolder.createView(mLinearLayout, R.string.text_month5, yearCapacityEntity.getZzsnnrl5yrl(), false);
        mMonth6Holder = InputViewHolder.createView(mLinearLayout, R.string.text_month6, yearCapacityEntity.getZzsnnrl6yrl(), false);
        mMonth7Holder = InputViewHolder.createView(mLinearLayout, R.string.text_month7, yearCapacityEntity.getZzsnnrl7yrl(), false);
        mMonth8Holder = InputViewHolder.createView(mLinearLayout, R.string.text_month8, yearCapacityEntity.getZzsnnrl8yrl(), false);
        mMonth9Holder = InputViewHolder.createView(mLinearLayout, R.string.text_month9, yearCapacityEntity.getZzsnnrl9yrl(), false);
        mMonth10Holder = InputViewHolder.createView(mLinearLayout, R.string.text_month10, yearCapacityEntity.getZzsnnrl10yrl(), false);
        mMonth11Holder = InputViewHolder.createView(mLinearLayout, R.string.text_month11, yearCapacityEntity.getZzsnnrl11yrl(), false);
        // December's value comes from getZzfld0000vl rather than a month-numbered getter.
        // HistoryMonthlyCapacityFragment.getCurrentNum uses the same getter for month "12".
        mMonth12Holder = InputViewHolder.createView(mLinearLayout, R.string.text_month12, yearCapacityEntity.getZzfld0000vl(), false);
    }
}
