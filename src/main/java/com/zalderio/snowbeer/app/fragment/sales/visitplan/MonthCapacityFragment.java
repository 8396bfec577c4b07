/*
 * Shows a form with one numeric input row for each month and a submit action, then hands a
 * YearCapacityEntity back to the calling activity. onViewCreated reads the entity from the
 * "KEY_PARAM" extra of the host activity's intent, adds the submit item to the toolbar, and builds
 * the twelve rows under mLinearLayout. submit puts the entity under "response_key", sets RESULT_OK
 * on the host activity and finishes.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.InputViewHolder;
import com.zalderio.snowbeer.app.entity.YearCapacityEntity;

public class MonthCapacityFragment extends BaseConfigFragment {

    /**
     * Read from the launching intent and sent back as is by submit; it is null if the extra was
     * absent.
     */
    private YearCapacityEntity yearCapacityEntity;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is the monthly-capacity string with the unit suffix "(箱)" appended.
        setTitle(getString(R.string.YearMonthCapacityFragment_tv_monthly_capacity) + "(箱)");
        yearCapacityEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        // The item uses id 0 and order 0 and is always shown as an action; the findItem(0) lookup
        // below depends on the same id.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_submit)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));
        initView();
    }

    @Override
    protected void submit() {
        Intent intent = new Intent();
        // The cast selects the Parcelable overload of putExtra, so the caller must read the result
        // back as a Parcelable.
        intent.putExtra("response_key", (Parcelable) yearCapacityEntity);
        // The result is set before finish so that the calling activity receives it when this one
        // closes.
        getBaseActivity().setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 设置未每个月月产量的inputtype为NUMBER
     */
    private void initView() {
        // One input row a month, January to December top to bottom.
        mMonth1Holder = InputViewHolder.createView(mLinearLayout, R.string.text_month1);
        mMonth2Holder = InputViewHolder.createView(mLinearLayout, R.string.text_month2);
        mMonth3Holder = InputViewHolder.createView(mLinearLayout, R.string.text_month3);
        mMonth4Holder = InputViewHolder.createView(mLinearLayout, R.string.text_month4);
        mMonth5Holder = InputViewHolder.createView(mLinearLayout, R.string.text_month5);
        mMonth6Holder = InputViewHolder.createView(mLinearLayout, R.string.text_month6);
        mMonth7Holder = InputViewHolder.createView(mLinearLayout, R.string.text_month7);
        mMonth8Holder = InputViewHolder.createView(mLinearLayout, R.string.text_month8);
        mMonth9Holder = InputViewHolder.createView(mLinearLayout, R.string.text_month9);
        mMonth10Holder = InputViewHolder.createView(mLinearLayout, R.string.text_month10);
        mMonth11Holder = InputViewHolder.createView(mLinearLayout, R.string.text_month11);
        mMonth12Holder = InputViewHolder.createView(mLinearLayout, R.string.text_month12);
        // TYPE_CLASS_NUMBER with no extra flags gives a digits-only keyboard, so signs and
        // decimals cannot be entered.
        mMonth1Holder.setInputType(InputType.TYPE_CLASS_NUMBER);
        mMonth2Holder.setInputType(InputType.TYPE_CLASS_NUMBER);
        mMonth3Holder.setInputType(InputType.TYPE_CLASS_NUMBER);
        mMonth4Holder.setInputType(InputType.TYPE_CLASS_NUMBER);
        mMonth5Holder.setInputType(InputType.TYPE_CLASS_NUMBER);
        mMonth6Holder.setInputType(InputType.TYPE_CLASS_NUMBER);
        mMonth7Holder.setInputType(InputType.TYPE_CLASS_NUMBER);
        mMonth8Holder.setInputType(InputType.TYPE_CLASS_NUMBER);
        mMonth9Holder.setInputType(InputType.TYPE_CLASS_NUMBER);
        mMonth10Holder.setInputType(InputType.TYPE_CLASS_NUMBER);
        mMonth11Holder.setInputType(InputType.TYPE_CLASS_NUMBER);
        mMonth12Holder.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * One holder per month row, in the same order as the rows are added in initView; the number in
     * each name is the month.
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

}
