/*
 * Collects a plan's start date, end date and description, validates them, and stores them in
 * SPUtils under the keys TerminalSelectFragment reads when it creates a plan. It then opens
 * YwySelectListFragment for the manage assistant type, or TerminalSelectFragment in plan-create
 * mode otherwise, and closes itself when a PlanCreateEvent arrives.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.annotation.AssistantType;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.TwoButtonViewHolder;
import com.zalderio.snowbeer.app.event.PlanCreateEvent;
import com.zalderio.snowbeer.app.fragment.manage.plan.YwySelectListFragment;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;

/**
 * 新建拜访时选择
 */

public class VisitAddFragment extends BaseConfigFragment {

    private TextView mText1;
    private EditText mEdit;
    private TextView mText2;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_add_visit);

        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.fragment_visit_add, null);

        mText1 = view.findViewById(R.id.text1);
        // The start date is fixed to today with no picker, which the isToday check on confirm
        // relies on; both texts use the yyyy-MM-dd pattern that confirm parses back.
        mText1.setText(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd")));
        mText2 = view.findViewById(R.id.text2);
        mText2.setText(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd")));
        mText2.setOnClickListener(v -> {
            // Only the end date can change, through a picker that is handed mText2.
            DateUtils.getTimePicker(getActivity(), mText2, 18);
        });
        mEdit = view.findViewById(R.id.edit);

        mLinearLayout.addView(view);

        TwoButtonViewHolder.createView(mLlContent, R.string.text_cancel, R.string.text_confirm, v -> {
            finish();
        }, v -> {
            // Both texts parse with the same day-only pattern, so an end date equal to today gives
            // t1 == t2 and passes, while an earlier end date gives t1 > t2 and is rejected.
            long t1 = TimeUtils.string2Millis(mText1.getText().toString(), new SimpleDateFormat("yyyy-MM-dd"));
            long t2 = TimeUtils.string2Millis(mText2.getText().toString(), new SimpleDateFormat("yyyy-MM-dd"));
            if (!TimeUtils.isToday(t1)) {
                ToastUtils.showShort(R.string.text_start_time_cannot_begin_today);
            } else if (t1 > t2) {
                ToastUtils.showShort(R.string.text_end_time_should_start_time);
            } else if (TextUtils.isEmpty(mEdit.getText()) || StringUtils.isTrimEmpty(mEdit.getText().toString())) {
                ToastUtils.showShort(R.string.text_desc_cannot_null);
            } else {
                // Dates are stored as millisecond strings, not as the shown text.
                SPUtils.getInstance().put("plan_start_date", t1 + "");
                SPUtils.getInstance().put("plan_end_date", t2 + "");
                SPUtils.getInstance().put("plan_desc", mEdit.getText().toString());

                // Only the non-manage path passes a mode; the plan-create mode is what makes
                // TerminalSelectFragment read these stored values.
                if (TextUtils.equals(getActivity().getIntent().getStringExtra("KEY_ASSISTANT_TYPE"),AssistantType.TYPE_MANAGE.name())) {
                    IntentBuilder.Builder().startParentActivity(getActivity(), YwySelectListFragment.class);
                } else {
                    IntentBuilder.Builder().putExtra("KEY_CREATE_ADD_TYPE", TerminalSelectFragment.TYPE_PLAN_CREATE)
                            .startParentActivity(getActivity(), TerminalSelectFragment.class);
                }
            }
        });

        setInputType(mEdit, InputType.TYPE_CLASS_TEXT);
    }

    @Subscribe
    public void onMessageEvent(PlanCreateEvent event) {
        finish();
    }
}
