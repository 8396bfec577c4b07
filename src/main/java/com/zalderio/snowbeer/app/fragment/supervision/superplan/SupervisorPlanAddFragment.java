/*
 * First step of plan creation: the start date shows today's date and has no picker, the user picks
 * the end date and types a description. Confirm validates these, stores them in the SPUtils
 * default preferences, and opens OutSidePlanSelectFragment with create-add type "0". A
 * SupervisorPlanCreateEvent closes this screen.
 */
package com.zalderio.snowbeer.app.fragment.supervision.superplan;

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
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.TwoButtonViewHolder;
import com.zalderio.snowbeer.app.event.SupervisorPlanCreateEvent;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;

/**
 * 添加计划：选择时间，添加描述
 */
public class SupervisorPlanAddFragment extends BaseConfigFragment {

    private TextView mText1;
    private TextView mText2;
    private String mType;
    private EditText mEdit;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_add_plan);
        // Passed on unchanged to the next screen.
        mType = getActivity().getIntent().getStringExtra("KEY_SUPERVISOR_TYPE");
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.fragment_visit_add, null);

        mText1 = (TextView) view.findViewById(R.id.text1);
        mText1.setText(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd")));
        mText2 = (TextView) view.findViewById(R.id.text2);
        mText2.setText(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd")));
        mText2.setOnClickListener(v -> {
            DateUtils.getTimePicker(getActivity(), mText2, 18);
        });
        mEdit = (EditText) view.findViewById(R.id.edit);

        mLinearLayout.addView(view);

        TwoButtonViewHolder.createView(mLlContent, R.string.text_cancel, R.string.text_confirm, (v) -> {
            finish();
        }, v -> {
            // Both fields hold yyyy-MM-dd text, so each parses to midnight of its day in the
            // default time zone; the same day on both sides gives equal millis, which passes the
            // order check.
            long startTime = TimeUtils.string2Millis(mText1.getText().toString(), new SimpleDateFormat("yyyy-MM-dd"));
            long endTime = TimeUtils.string2Millis(mText2.getText().toString(), new SimpleDateFormat("yyyy-MM-dd"));

            // The start must be today's date.
            if (!TimeUtils.isToday(startTime)) {
                ToastUtils.showShort(R.string.text_start_time_cannot_begin_today);
                return;
            }

            // An end date picked before today gives a larger startTime and is rejected.
            if (startTime > endTime) {
                ToastUtils.showShort(R.string.text_end_time_should_start_time);
                return;
            }

            // The trim check also rejects input made only of spaces, such as "   ".
            if (TextUtils.isEmpty(mEdit.getText()) || StringUtils.isTrimEmpty(mEdit.getText().toString())) {
                ToastUtils.showShort(R.string.text_desc_cannot_null);
                return;
            }

            //保存下
            SPUtils.getInstance().put("plan_start_date", startTime+"");
            SPUtils.getInstance().put("plan_end_date", endTime+"");
            SPUtils.getInstance().put("plan_desc", mEdit.getText().toString());

            //跳转选择界面
            IntentBuilder.Builder()
                    .putExtra("KEY_SUPERVISOR_TYPE", mType)
                    .putExtra("KEY_CREATE_ADD_TYPE", "0")
                    .startParentActivity(getActivity(), OutSidePlanSelectFragment.class);
        });


        setInputType(mEdit, InputType.TYPE_CLASS_TEXT);
    }


    @Subscribe
    public void onMessageEvent(SupervisorPlanCreateEvent event) {
        // The event's content is ignored; receiving it is enough to close the form.
        finish();
    }
}
