/*
 * Collects a terminal's closure start date, end date and description, and submits them through
 * VisitItemModel. The model is created in onAttach, so it already exists when the view is built.
 * The terminal id comes from the hosting activity's intent rather than from the fragment
 * arguments. A toolbar menu item with id 0 is added and handed to setMenuItemClick.
 */
package com.zalderio.snowbeer.app.fragment.sales.protocolexec;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.TextViewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.utils.DatePickerUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;

/**
 * @desc 终端停业
 */
public class TerminalCloseDownFragment extends BaseConfigFragment<VisitItemModel> {
    private VerticalViewHolder mDescHolder;
    private TextViewHolder mTimeHolder;
    private String mStartTime;
    private String mEndTime;
    private String mTerminalId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new VisitItemModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read from the activity intent under KEY_ID; it is null if the extra is absent.
        mTerminalId = getActivity().getIntent().getStringExtra("KEY_ID");
        initView();
    }

    private void initView() {
        // Each picker formats the chosen value as yyyy-MM-dd, stores it and shows it in the
        // holder's first or third text slot.
        mTimeHolder = TextViewHolder.createView(mLinearLayout, R.string.start_time, R.string.end_time,
                v -> DatePickerUtils.createDatePicker(getActivity(), R.string.start_time, 19, text -> {
                    mStartTime = TimeUtil.format(text, "yyyy-MM-dd");
                    mTimeHolder.setText1(mStartTime);
                }),
                v -> DatePickerUtils.createDatePicker(getActivity(), R.string.end_time, 19, text -> {
                    mEndTime = TimeUtil.format(text, "yyyy-MM-dd");
                    mTimeHolder.setText3(mEndTime);
                }));
        mDescHolder = VerticalViewHolder.createView(mLinearLayout, R.string.text_desc, "", true, true);
        mToolbar.getMenu().add(Menu.NONE, 0, Menu.NONE, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));
    }

    @Override
    protected void submit() {
        // A date that was never picked is sent as null, because both fields start unset.
        mModel.submitTerminalCloseDown(mTerminalId,
                mDescHolder.getInputText(),
                mStartTime,
                mEndTime);
    }
}
