/*
 * Shows one visit plan's details: a header card with the plan's fields and totals, and a list of
 * the terminals (stores) assigned to that plan. The plan comes from one of two places, depending
 * on whether the launching intent carries KEY_USERBP. Without it, the fragment uses the
 * VisitPlanEntity received from a sticky ON_MANAGER_VISIT_PLAN event. With it, getVisitPlan
 * fetches every plan and term for that user, picks the plan whose object id equals KEY_PLAN_ID and
 * keeps only that plan's terms. Both paths end in initData, which fills the adapter and the header
 * views that initView creates, so initView must run first.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanTermsEntity;
import com.zalderio.snowbeer.app.entity.PlanAndTermEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.report.model.ManageVisitPlanModel;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanDetailsFragment2 extends BaseListFragment<ManageVisitPlanModel> {
    private String mUserBp;
    private String mPlanId;
    /**
     * Starts as an empty entity so that initData can run before any event or response arrives. The
     * sticky event or getVisitPlan replaces it.
     */
    VisitPlanEntity managerVisitPlanBean = new VisitPlanEntity();
    private TextView mTvTitle;
    private TextView mTvPlanNum;
    private TextView mTvPlanType;
    private TextView mTvPlanCreteMan;
    private TextView mTvPlanCreteTime;
    private TextView tvVisitNum1;
    private TextView tvVisitNum2;
    private TextView mTvPlanTime;
    private TextView terminalNum;
    private TextView num1;
    private TextView num2;
    private TextView num3;
    /**
     * Holds the row of cancelled-terminal totals in the header. initData makes it visible every
     * time it renders.
     */
    private LinearLayout ll_show_msg;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here, before onViewCreated, so that getVisitPlan can already use it.
        mModel = new ManageVisitPlanModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mUserBp = getActivity().getIntent().getStringExtra("KEY_USERBP");
        mPlanId = getActivity().getIntent().getStringExtra("KEY_PLAN_ID");

        // Must come before either branch, because initData writes into mAdapter and the header
        // TextViews that only initView creates.
        initView();
        if (!TextUtils.isEmpty(mUserBp)) {
            getVisitPlan();
        } else {
            initData();
        }

    }

    /**
     * Being sticky, an event posted before this fragment registers is still delivered when it
     * does. Only the ON_MANAGER_VISIT_PLAN type is taken, and its payload is cast straight to
     * VisitPlanEntity.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleEvent event) {
        if (event != null && event.type == SimpleEventType.ON_MANAGER_VISIT_PLAN) {
            managerVisitPlanBean = (VisitPlanEntity) event.objectEvent;
        }
    }


    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        // Each row binds one VisitPlanTermsEntity. Empty visit and frequency strings are shown as
        // 0. A non-numeric value makes Integer.valueOf throw NumberFormatException while the row
        // is bound.
        mRecyclerView.setAdapter(mAdapter = new CommonAdapter<VisitPlanTermsEntity>(R.layout.item_plan_details_new2, (helper, item) -> {
            // The row number is the RecyclerView adapter position, which counts the header row
            // added below. With the header at position 0, the first term shows 1.
            helper.setText(R.id.tv_num, helper.getAdapterPosition() + "")
                    .setText(R.id.tv_title, item.getNameorg1())
                    .setText(R.id.tv_visit_num, Integer.valueOf(TextUtils.isEmpty(item.getZzvisit3()) ? "0" : item.getZzvisit3()) + "")
                    .setText(R.id.tv_plan_num, Integer.valueOf(TextUtils.isEmpty(item.getZzfrequency()) ? "0" : item.getZzfrequency()) + "")
                    .setText(R.id.tv_plan_adress, item.getStrsuppl1());

            TextView tv_isCancel = helper.getView(R.id.tv_isCancel);
            // Only status "30" shows the tv_isCancel marker. initData uses the same test to fill
            // the cancelled totals.
            if (TextUtils.equals(item.getZzstatus(), "30")) {
                tv_isCancel.setVisibility(View.VISIBLE);
            } else {
                tv_isCancel.setVisibility(View.GONE);
            }

            // Rows are recycled, so the icon and the sales-type label are cleared first. Without
            // this, a store type or sale code outside the cases below would keep the previous
            // row's icon or label.
            helper.setImageResource(R.id.imvType, 0);
            helper.setText(R.id.tv_type_choose, "");
            helper.setBackgroundRes(R.id.tv_type_choose, 0);
            String type = item.getZzstore_type1();
            if (!TextUtils.isEmpty(type)) {
                switch (type) {
                    case "ZSNM01":
                        helper.setImageResource(R.id.imvType, R.mipmap.ic_ka);
                        break;
                    case "ZSNM02":
                        helper.setImageResource(R.id.imvType, R.mipmap.ic_tshop);
                        break;
                    case "ZSNM03":
                        helper.setImageResource(R.id.imvType, R.mipmap.ic_ktv);
                        break;
                    case "ZSNM04":
                        helper.setImageResource(R.id.imvType, R.mipmap.ic_restrant);
                        break;
                }
            }

            //强弱势混销
            String sale = item.getZzfld00005v();
            // Each of the five sale codes "01" to "05" sets its own label and background drawable.
            // Any other value leaves the label cleared.
            if (!TextUtils.isEmpty(sale)) {
                switch (sale) {
                    case "01":
                        helper.setText(R.id.tv_type_choose, "专销");
                        helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type2_bg);
                        break;
                    case "02":
                        helper.setText(R.id.tv_type_choose, "强势混销");
                        helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type3_bg);
                        break;
                    case "03":
                        helper.setText(R.id.tv_type_choose, "弱势混销");
                        helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type4_bg);
                        break;
                    case "04":
                        helper.setText(R.id.tv_type_choose, "空白");
                        helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type5_bg);
                        break;
                    case "05":
                        helper.setText(R.id.tv_type_choose, "绝对强势");
                        helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type1_bg);
                        break;
                }
            }


        }));

        // Added after the adapter is created, because the header view's fields are only looked up
        // inside getHeaderViewNew.
        mAdapter.addHeaderView(getHeaderViewNew());
    }

    private View getHeaderViewNew() {
        // Inflated with the RecyclerView's parent as the layout params source but not attached
        // (false). The adapter adds it as a header instead.
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.plan_detail_top2, (ViewGroup) mRecyclerView.getParent(), false);
        mTvTitle = headerView.findViewById(R.id.tv_plan_title);
        mTvPlanNum = headerView.findViewById(R.id.tv_plan_number);
        mTvPlanType = headerView.findViewById(R.id.tv_plan_type);
        mTvPlanCreteMan = headerView.findViewById(R.id.tv_plan_creteman);
        mTvPlanCreteTime = headerView.findViewById(R.id.tv_plan_cretetime);
        tvVisitNum1 = headerView.findViewById(R.id.tv_visit_num1);
        tvVisitNum2 = headerView.findViewById(R.id.tv_visit_num2);
        mTvPlanTime = headerView.findViewById(R.id.tv_visit_time);
        terminalNum = headerView.findViewById(R.id.tv_plan_terminal_num);
        ll_show_msg = headerView.findViewById(R.id.ll_show_msg);
        num1 = headerView.findViewById(R.id.num1);
        num2 = headerView.findViewById(R.id.num2);
        num3 = headerView.findViewById(R.id.num3);
        return headerView;
    }

    /**
     * Sums visits over all terms and, separately, over terms with status "30". It then writes
     * these totals and the plan's own fields into the header. Example: term A has zzvisit3 "2",
     * zzfrequency "4" and status "30"; term B has an empty zzvisit3, zzfrequency "3" and another
     * status. The totals are actual 2 and plan 7, and the cancelled row shows 1 terminal, 2 actual
     * and 4 planned.
     */
    private void initData() {
        if (managerVisitPlanBean != null) {
            setTitle(managerVisitPlanBean.getDescription());
            List<VisitPlanTermsEntity> terms = managerVisitPlanBean.getVisitplan_terms();
            int allTerminalNum = 0;
            int allactualCount = 0;                                                                //实际个数
            int allplanCount = 0;                                                                  //计划个数

            int cancledTerminalnum = 0;
            int cancledactualCount = 0;                                                            //取消  实际个数
            int cancledplanCount = 0;                                                              //取消  计划个数

            // With no terms, the adapter keeps whatever data it already had, and only the terminal
            // count is reset to 0.
            if (terms != null && terms.size() > 0) {
                mAdapter.setNewData(terms);
                allTerminalNum = terms.size();
                for (VisitPlanTermsEntity visitPlanTermsEntity : terms) {
                    int actualCount = Integer.valueOf(TextUtils.isEmpty(visitPlanTermsEntity.getZzvisit3()) ? "0" : visitPlanTermsEntity.getZzvisit3());                //实际个数
                    int planCount = Integer.valueOf(TextUtils.isEmpty(visitPlanTermsEntity.getZzfrequency()) ? "0" : visitPlanTermsEntity.getZzfrequency());              // 计划个数
                    allactualCount += actualCount;
                    allplanCount += planCount;
                    if (TextUtils.equals(visitPlanTermsEntity.getZzstatus(), "30")) {
                        cancledTerminalnum++;
                        cancledactualCount += actualCount;
                        cancledplanCount += planCount;
                    }
                }
                terminalNum.setText(getString(R.string.text_terminal_number, allTerminalNum));
            } else {
                terminalNum.setText(getString(R.string.text_terminal_number, 0));
            }
            tvVisitNum1.setText(allactualCount + "");
            tvVisitNum2.setText(allplanCount + "");

            //显示
            ll_show_msg.setVisibility(View.VISIBLE);
            num1.setText(cancledTerminalnum + "");
            num2.setText(cancledactualCount + "");
            num3.setText(cancledplanCount + "");

            mTvTitle.setText(managerVisitPlanBean.getDescription());
            mTvPlanNum.setText(managerVisitPlanBean.getObjectid());
            // Picks one of two labels from TimeUtil.getTimeSize on the plan's end date and the
            // current time. PlanFragment uses the same test to mark rows overdue.
            mTvPlanType.setText(TimeUtil.getTimeSize(StringUtils.getLongTime(managerVisitPlanBean.getDateto()), TimeUtil.getCurrentTime()) ? "正常" : "已逾期");
            // Shows the creator name, four spaces, then the organisation description, or nothing
            // when that description is empty.
            mTvPlanCreteMan.setText(managerVisitPlanBean.getName0014() + "    " + (TextUtils.isEmpty(managerVisitPlanBean.getZ_org_desc()) ? "" : managerVisitPlanBean.getZ_org_desc()));
            mTvPlanCreteTime.setText(StringUtils.getTime(managerVisitPlanBean.getZcreateat(), "yyyy-MM-dd"));
            mTvPlanTime.setText(StringUtils.getTime(managerVisitPlanBean.getDatefrom(), "MM月dd日") + " — " + StringUtils.getTime(managerVisitPlanBean.getDateto(), "MM月dd日"));

        }
    }

    /**
     * Runs only when KEY_USERBP is present. Every early return leaves the header and list
     * unfilled, and so does a body that is not ok.
     */
    public void getVisitPlan() {
        mModel.getPlanAndTerm(mUserBp, new JsonCallback<ResponseJson<PlanAndTermEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<PlanAndTermEntity>> response) {
                // The response can arrive after the fragment has left its activity. In that case
                // nothing is touched.
                if (getBaseActivity() == null || response == null) {
                    return;
                }
                if (response.body() != null && response.body().isOk()) {
                    PlanAndTermEntity entity = response.body().data;
                    if (entity == null) {
                        return;
                    }
                    List<VisitPlanEntity> plans = entity.getVisitplans();
                    List<VisitPlanTermsEntity> terms = entity.getVisitplan_terms();

                    if (Lists.isNotEmpty(plans)) {
                        for (VisitPlanEntity plan : plans) {
                            // Takes the first plan whose object id equals KEY_PLAN_ID. If none
                            // matches, managerVisitPlanBean stays as it was: either the
                            // sticky-event plan or the default empty entity.
                            if (TextUtils.equals(plan.getObjectid(), mPlanId)) {
                                managerVisitPlanBean = plan;
                                break;
                            }
                        }
                    }

                    ArrayList<VisitPlanTermsEntity> terminals = Lists.newArrayList();
                    if (Lists.isNotEmpty(terms)) {
                        for (VisitPlanTermsEntity term : terms) {
                            // Terms are linked to a plan by getZzobjectid7 matching the plan's
                            // object id. A term for another plan of the same user is left out.
                            if (TextUtils.equals(term.getZzobjectid7(), managerVisitPlanBean.getObjectid())) {
                                terminals.add(term);
                            }
                        }
                    }
                    // Replaces the plan's term list with the filtered one, even when it is empty.
                    // initData then reads it back through getVisitplan_terms.
                    managerVisitPlanBean.setVisitplan_terms(terminals);
                    initData();
                }
            }
        });
    }
}
