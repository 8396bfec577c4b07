/*
 * Shows a cancel-visit form for one terminal and queues the cancellation for offline upload.
 * onViewCreated reads a visit plan and a terminal from the activity intent, then initView shows
 * the terminal's name and number, a cancel-reason spinner from ZZZCANCLEREASON base data and a
 * remarks box. submit requires both a reason and remarks, then builds a PlanToVisitCleanEntity and
 * passes it with the terminal to CancelVisitModel.submitToOffline. The terminal extra is read
 * without null checks in initView and submit, while the plan may be absent.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.SpinnerViewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.db.entity.PlanToVisitCleanEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.model.CancelVisitModel;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;

import java.util.List;

/**
 * 取消拜访
 */
public class CancelVisitFragment extends BaseConfigFragment {

    private TerminalEntity           mTerminalEntity;
    private VisitPlanEntity          mVisitPlanEntity;
    private TextView                 mTvTerminalNum;
    private TextView                 mTvTerminalName;
    private SpinnerViewHolder        mCancelReasonViewHolder;
    private PlanToVisitCleanEntity planToVisitCleanEntity;
    private VerticalViewHolder verticalViewHolder;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.CancelVisitFragment_t);
        startLocation();
        // The extras must be read before initView, which uses mTerminalEntity at once.
        Intent intent = getBaseActivity().getIntent();
        mVisitPlanEntity = intent.getParcelableExtra("KEY_PARAM");
        mTerminalEntity = intent.getParcelableExtra("KEY_PARAM1");
        initView();
        //上传日志描述
        createOfflineDatadir("取消拜访");
    }

    private void initView() {
        mToolbar.getMenu().add(0, 0, 0, R.string.text_submit)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));
        View view = View.inflate(getContext(), R.layout.item_two_line_text, null);
        //客户名称
        mTvTerminalName = view.findViewById(R.id.text1);
        //终端类型描述
        BaseDataEntity.BaseDataContentEntity contentEntity = BaseDataBeanHelper.getInstance()
                .query("ZZSTORE_TYPE1", mTerminalEntity.getZzstoretype1());
        String terminalLine;
        if (contentEntity != null) {
            terminalLine = contentEntity.getDescription();
        } else {
            terminalLine = "";
        }
        String name = "采集—" + terminalLine + "—" + mTerminalEntity.getNameorg1();
        SpannableStringBuilder terminalName = new SpanUtils()
                .append(getString(R.string.text_terminal_name))
                .append(name)
                .setForegroundColor(getResources().getColor(R.color.color_191919))
                .create();
        mTvTerminalName.setText(terminalName);
        //客户编号
        mTvTerminalNum = view.findViewById(R.id.text2);
        SpannableStringBuilder terminalNum = new SpanUtils()
                .append(getString(R.string.text_terminal_num))
                .append(mTerminalEntity.getPartner())
                .setForegroundColor(getResources().getColor(R.color.color_191919))
                .create();
        mTvTerminalNum.setText(terminalNum);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 8 dp bottom margin separates the header card from the reason spinner below it.
        layoutParams.bottomMargin = ConvertUtils.dp2px(8);
        mLinearLayout.addView(view, layoutParams);
        List<BaseDataEntity.BaseDataContentEntity> list = BaseDataBeanHelper.getInstance().query("ZZZCANCLEREASON");
        mCancelReasonViewHolder = SpinnerViewHolder.createViewByList(mLinearLayout, R.string.CancelVisitFragment_tv_cancel_reason, list);
        mCancelReasonViewHolder.setMaragins(0,0,8,0);
        verticalViewHolder = VerticalViewHolder.createView(mLinearLayout, R.string.text_remarks, "", true, true);
    }

    @Override
    protected void submit() {
        // Either missing reason or empty remarks shows the same check-content dialog and stops
        // before any entity is built.
        if (TextUtils.isEmpty(mCancelReasonViewHolder.getSelectId()) || TextUtils.isEmpty(verticalViewHolder.getInputText())) {
            DialogUtils.createDialogView(getContext(), R.string.text_check_content);
            return;
        }
        planToVisitCleanEntity = new PlanToVisitCleanEntity();
        planToVisitCleanEntity.setAppuser(Global.getAppuser());
        // The plan id is set only when a plan was passed, so a cancellation without a plan still
        // submits with the terminal id alone.
        if(mVisitPlanEntity != null)
        planToVisitCleanEntity.setPlanId(mVisitPlanEntity.getObjectid());
        planToVisitCleanEntity.setTerminalId(mTerminalEntity.getPartner());
        planToVisitCleanEntity.setCleanInfoId(mCancelReasonViewHolder.getSelectId());
        planToVisitCleanEntity.setCleanMessage(verticalViewHolder.getInputText());
        CancelVisitModel cancelVisitModel = new CancelVisitModel(getBaseActivity());
        cancelVisitModel.submitToOffline(planToVisitCleanEntity, mTerminalEntity);
    }

    /**
     * Passes the type straight to BaseDataBeanHelper.query, the same lookup initView uses for the
     * cancel reasons.
     */
    @Override
    public List<BaseDataEntity.BaseDataContentEntity> getDropDownList(String type) {
        List<BaseDataEntity.BaseDataContentEntity> list = BaseDataBeanHelper.getInstance().query(type);
        return list;
    }


}
