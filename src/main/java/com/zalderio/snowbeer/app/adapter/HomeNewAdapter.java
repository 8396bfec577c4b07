/*
 * Builds the home screen list: each section's view type is tied to a layout in the constructor,
 * and convert fills that layout from one shared HomePageBean snapshot, from local database
 * helpers, or from zero-valued placeholder cells when data is missing. Callers push state through
 * setHomePageData, setTYPE, setMessageType and setSuperVisionPlan, and each of these rebinds every
 * row. Rows of metric cells are built by two setViewItems overloads. One lays out fixed
 * placeholders for a section type. The other builds cells from TaskEntry lists and routes their
 * clicks by intent code and section type. Taps open fragments through IntentBuilder or
 * FragmentParentActivity, or post EventBus events, and most are gated by TimeUtil.isFastClick.
 */
package com.zalderio.snowbeer.app.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.constant.TimeConstants;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.VisitPlanHelper;
import com.zalderio.snowbeer.app.db.helper.VisitPlanTermsHelper;
import com.zalderio.snowbeer.app.entity.bean.home.HomePageBean;
import com.zalderio.snowbeer.app.entity.bean.home.SummaryTypeInfoLstEntity;
import com.zalderio.snowbeer.app.entity.bean.home.SupervisionPlanBean;
import com.zalderio.snowbeer.app.entity.bean.home.TaskEntry;
import com.zalderio.snowbeer.app.entity.supervision.SupervisorPlanEntity;
import com.zalderio.snowbeer.app.entity.xl.PromoterWorkListBean;
import com.zalderio.snowbeer.app.event.HomeShowVisitDialogEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.energize.EnergizeFragment;
import com.zalderio.snowbeer.app.fragment.manage.approval.TerminalApprovalListFragment;
import com.zalderio.snowbeer.app.fragment.mine.CrmLifeFragment;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.MyTerminalFragment;
import com.zalderio.snowbeer.app.fragment.sales.routeplan.PlanDetailsFragment;
import com.zalderio.snowbeer.app.fragment.sales.routeplan.PlanRouteFragment;
import com.zalderio.snowbeer.app.fragment.sales.task.MyReleaseTaskFragment;
import com.zalderio.snowbeer.app.fragment.sales.task.TaskFragment;
import com.zalderio.snowbeer.app.fragment.supervision.SupervisionLookDetilsFragment;
import com.zalderio.snowbeer.app.fragment.supervision.cxy.PromoterManageListFragment;
import com.zalderio.snowbeer.app.fragment.supervision.superintendtracking.SuperintendTrackingFragment;
import com.zalderio.snowbeer.app.fragment.supervision.supervisionplan.SupervisionPlanDetailFragment;
import com.zalderio.snowbeer.app.fragment.supervision.supervisionplan.SupervisionPlanDetailFragment2;
import com.zalderio.snowbeer.app.fragment.supervision.supervisionplan.SupervisionPlanTabFragment;
import com.zalderio.snowbeer.app.fragment.systemmessage.SystemMessageFragment;
import com.zalderio.snowbeer.app.fragment.xl.PromoterWorkListFragment;
import com.zalderio.snowbeer.app.model.HomeNewModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.HomeTopTextView;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页recycleview适配器
 */
public class HomeNewAdapter extends BaseMultiItemQuickAdapter<HomeNewModel.HomeSection, BaseViewHolder> {

    /**
     * Public mode value. setTYPE stores it and rebinds every row, and getTYPE returns it.
     */
    public int TYPE = 0;
    /**
     * Passed as the KEY_PARAM extra when the system message bar in the TYPE_20 row is tapped.
     * setMessageType stores it and rebinds so the listener picks up the new value.
     */
    public int messageType = 0;

    /**
     * Intent codes compared with TaskEntry.getIntent() in the list overload of setViewItems. They
     * pick the unit suffix shown on a cell and the screen a tap opens.
     */
    public static final String DCL = "DCL";
    public static final String DSP = "DSP";
    public static final String YSP = "YSP";
    public static final String YBH = "YBH";
    public static final String DCLRW = "DCLRW";
    public static final String JXZ = "JXZ";
    public static final String WJS = "WJS";
    public static final String CLZ = "CLZ";
    public static final String YTJ = "YTJ";
    public static final String YSTG = "YSTG";
    public static final String DYS = "DYS";
    public static final String KJC = "KJC";
    public static final String WZX = "WZX";
    public static final String YZX = "YZX";
    public static final String TGYS = "TGYS";
    public static final String WTZS = "WTZS";
    public static final String YGB = "YGB";

    /**
     * For BFSC the trailing two characters of the number are shown as a unit. A JHWCL cell is
     * hidden and excluded from the width split.
     */
    public static final String BFSC = "BFSC";
    public static final String BFRS = "BFRS";
    public static final String JHWCL = "JHWCL";

    /**
     * Codes handled by the click switch. JRBF and JRPJBFSC post a sticky event, DRDCZD opens the
     * supervision detail screen, and DRDCJXS, ZFZD and ZFJXS do nothing when tapped.
     */
    public static final String JRBF = "JRBF";
    public static final String JRPJBFSC = "JRPJBFSC";
    public static final String DRDCJXS = "DRDCJXS";
    public static final String DRDCZD = "DRDCZD";
    public static final String ZFZD = "ZFZD";
    public static final String ZFJXS = "ZFJXS";


    public static final String JR_CD = "JR_CD";
    public static final String JR_QQ = "JR_QQ";
    public static final String JR_ZT = "JR_ZT";


    /**
     * View-type ids read from each HomeSection. The constructor maps them to layouts, convert
     * switches on them, and the grid span lookup gives TYPE_0 one span and every other listed type
     * four.
     */
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;

    public static final int TYPE_10 = 10;
    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;
    public static final int TYPE_13 = 13;
    public static final int TYPE_14 = 14;
    public static final int TYPE_15 = 15;
    public static final int TYPE_16 = 16;
    public static final int TYPE_17 = 17;
    public static final int TYPE_18 = 18;
    public static final int TYPE_19 = 19;
    public static final int TYPE_20 = 20;

    /**
     * Registers a layout for every view type. Many types share layout_home_header_new6 or
     * layout_home_header_new, so convert must set title, visibility and cells explicitly for each
     * type; a recycled holder may still show another section's state.
     */
    public HomeNewAdapter(List<HomeNewModel.HomeSection> data) {
        super(data);
        addItemType(TYPE_20, R.layout.item_banner2);
        addItemType(TYPE_12, R.layout.item_banner);
        addItemType(TYPE_19, R.layout.item_banner);//轮播图
        addItemType(TYPE_0, R.layout.item_section_content);
        addItemType(TYPE_1, R.layout.layout_home_header_new);//内勤日程计划
        addItemType(TYPE_2, R.layout.home_item_line);//分割线
        addItemType(TYPE_5, R.layout.home_item_line2);//分割线
        addItemType(TYPE_6, R.layout.layout_home_header_new6);//走访统计
        addItemType(TYPE_3, R.layout.layout_home_header_new6);//发布任务
        addItemType(TYPE_4, R.layout.layout_home_header_new6);//移动审批
        addItemType(TYPE_17, R.layout.layout_home_header_new6);//动能审批
        addItemType(TYPE_7, R.layout.layout_home_header_new6);//走访管理（销售员）
        addItemType(TYPE_8, R.layout.layout_home_header_new6);//销售助手
        addItemType(TYPE_9, R.layout.layout_home_header_new6);//我的督导
        addItemType(TYPE_2, R.layout.home_item_line);//分割线
        addItemType(TYPE_10, R.layout.layout_home_header_new6);//走访管理（督导）
        addItemType(TYPE_18, R.layout.layout_home_header_new6);//动能检查
        addItemType(TYPE_13, R.layout.layout_home_header_new6);//促销员考勤(督导/经销商)
        addItemType(TYPE_11, R.layout.layout_home_header_new);//管理助手内容里"执行计划"
        addItemType(TYPE_14, R.layout.layout_home_header_new);//【主数据】促销员执行计划
        addItemType(TYPE_15, R.layout.layout_home_header_new6);//【主数据】 主要功能
        addItemType(TYPE_16, R.layout.layout_home_header_new6);//【主数据】 专项检查
    }

    /**
     * Snapshot of the home page response. It stays null until setHomePageData is called, and every
     * branch of convert that reads it checks for null first and falls back to placeholder content.
     */
    private HomePageBean homePageBean;


    /**
     * Replaces the snapshot and calls notifyDataSetChanged, so every row, including the plan
     * lists, is rebound from the new data.
     */
    public void setHomePageData(HomePageBean data) {
        homePageBean = data;
        notifyDataSetChanged();
    }

    /**
     * Stores the mode and rebinds every row.
     */
    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
        notifyDataSetChanged();
    }

    /**
     * Stores the type forwarded to the system message screen, then rebinds so the TYPE_20 click
     * listener captures the new value.
     */
    public void setMessageType(int type) {
        this.messageType = type;
        notifyDataSetChanged();
    }

    public int getTYPE() {
        return TYPE;
    }

    /**
     * Supervisor plans handed in by setSuperVisionPlan. Storing them triggers a full rebind.
     */
    List<SupervisorPlanEntity> mSupervisorPlanEntities;

    public void setSuperVisionPlan(List<SupervisorPlanEntity> lists) {
        mSupervisorPlanEntities = lists;
        notifyDataSetChanged();
    }

    /**
     * Fills one row according to its view type. Branches that depend on homePageBean test it for
     * null before reading nested fields, and otherwise show placeholders.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeNewModel.HomeSection item) {
        switch (helper.getItemViewType()) {
            case TYPE_0: {
                // TYPE_0 sections must carry a HomeNewModel.HomeBean in t, or this cast throws.
                HomeNewModel.HomeBean bean = (HomeNewModel.HomeBean) item.t;
                // The badge shows only positive counts. A count of 3 shows "3", while 0 or a
                // negative count hides the badge.
                if (bean.getCount() > 0) {
                    helper.setVisible(R.id.tv_count, true);
                    helper.setText(R.id.tv_count, bean.getCount() > 0 ? bean.getCount() + "" : "");
                } else {
                    helper.setVisible(R.id.tv_count, false);
                }

                helper.setImageResource(R.id.iv, bean.getImg());
                helper.setText(R.id.tv, bean.getName());

            }
            break;

            case TYPE_1: {
                // Reads every visit plan from the local database on each bind. Actual visits are
                // the sum of two stores: terms counted by guid plus completed visits counted by
                // objectid, so 2 and 1 give 3. The planned count comes from the terms store alone.
                List<VisitPlanEntity> visitPlanEntities = VisitPlanHelper.getInstance().loadAll();
                for (VisitPlanEntity v : visitPlanEntities) {
                    int actualCount = VisitPlanTermsHelper.getInstance().getActualVisitCount(v.getGuid()) + CompletedVisitHelper.getInstance().getActualVisitCount(v.getObjectid());
                    v.setActualCount(actualCount);
                    v.setPlanCount(VisitPlanTermsHelper.getInstance().getPlanVisitCount(v.getGuid()));
                }
                if (Lists.isNotEmpty(visitPlanEntities)) {
                    // At most three plans are shown. The first three loaded are kept, and only
                    // those three are then sorted.
                    if (visitPlanEntities.size() > 3) {
                        visitPlanEntities = visitPlanEntities.subList(0, 3);
                    }
                    // Orders plans by dateto, latest end first. The comparator returns the sign of
                    // the long difference rather than casting it to int, so large millisecond gaps
                    // cannot overflow and flip the order.
                    Collections.sort(visitPlanEntities, (o1, o2) -> {
                        long time1 = StringUtils.getTime(o1.getDateto());
                        long time2 = StringUtils.getTime(o2.getDateto());
                        long v = time2 - time1;
                        return v > 0 ? 1 : v == 0 ? 0 : -1;
                    });
                    // The divider line is hidden whenever there is at least one plan to list.
                    helper.setVisible(R.id.line, false);
                    LinearLayout llPlanList = helper.getView(R.id.ll_plan_list);
                    // Holders are recycled, so earlier rows are removed first; without this every
                    // rebind would append another copy of the plan rows.
                    llPlanList.removeAllViews();
                    for (VisitPlanEntity v : visitPlanEntities) {
                        // A fresh row is inflated for every plan. Colours and the expired tag
                        // therefore start from the layout defaults, and only the expired case
                        // needs to change them.
                        View view = View.inflate(helper.itemView.getContext(), R.layout.homefragment_planvisit_new_item, null);
                        TextView tvRoute = (TextView) view.findViewById(R.id.tv_route);
                        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
                        TextView tvFinishAllnum = (TextView) view.findViewById(R.id.tv_finish_allnum);
                        TextView tv_show_outtime = (TextView) view.findViewById(R.id.tv_show_outtime);
                        TextView tv_superior_make = (TextView) view.findViewById(R.id.tv_superior_make);


                        // Shows progress as "actual / plan", for example "3 / 5".
                        tvFinishAllnum.setText(v.getActualCount() + " / " + v.getPlanCount());
                        tvRoute.setText("" + v.getDescription());
                        // Both ends of the plan period are reformatted to yyyy-MM-dd and joined
                        // with a dash.
                        tvTime.setText(StringUtils.getTime(v.getDatefrom(), "yyyy-MM-dd") + " — " + StringUtils.getTime(v.getDateto(), "yyyy-MM-dd"));

                        // When TimeUtil.getTimeSize(end time, now) returns false, the plan is
                        // shown as expired: the route text turns grey and the out-of-time label
                        // appears.
                        if (!TimeUtil.getTimeSize(StringUtils.getLongTime(v.getDateto()), TimeUtil.getCurrentTime())) {
                            tvRoute.setTextColor(ContextCompat.getColor(mContext, R.color.color_989898));
                            tv_show_outtime.setVisibility(View.VISIBLE);
                        }
                        if (v.getPartnerno().substring(0, 2).equals("00")) {
                            String substring = v.getPartnerno().substring(2);
                        } else {
                            String subb = v.getPartnerno();
                        }

                        // The superior tag is shown only when the logged-in user's name equals the
                        // plan's getName0014() value.
                        tv_superior_make.setVisibility(TextUtils.equals(Global.getUser().getName(), v.getName0014()) ? View.VISIBLE : View.GONE);

                        // The entity is stored as the view tag so the click listener can read it
                        // back from the clicked view.
                        view.setTag(v);
                        view.setOnClickListener(v1 -> {
                            if (TimeUtil.isFastClick()) {
                                // Plan details open only when CompletedVisitHelper finds no
                                // unfinished visit. Otherwise a HomeShowVisitDialogEvent is posted
                                // instead of navigating.
                                if (CompletedVisitHelper.getInstance().queryNotComplete() == null) {
                                    VisitPlanEntity tag = (VisitPlanEntity) v1.getTag();
                                    FragmentParentActivity.startActivity((BaseActivity) mContext, PlanDetailsFragment.class, tag);
                                } else {
                                    EventBus.getDefault().post(new HomeShowVisitDialogEvent());
                                }
                            }
                        });
                        llPlanList.addView(view);
                    }
                } else {
                    ((LinearLayout) helper.getView(R.id.ll_plan_list)).removeAllViews();
                }

                // The in-progress count reloads all plans, not only the three shown, and counts
                // those for which getTimeSize returns true. This is the opposite test of the
                // grey-out above, so 5 plans with 2 expired give "进行中(3)".
                List<VisitPlanEntity> planEntities = VisitPlanHelper.getInstance().loadAll();
                int num = 0;
                //过滤掉过期的执行中计划
                if (planEntities.size() > 0) {
                    for (VisitPlanEntity visitPlanEntity : planEntities) {
                        if (TimeUtil.getTimeSize(StringUtils.getLongTime(visitPlanEntity.getDateto()), TimeUtil.getCurrentTime())) {
                            num += 1;
                        }
                    }
                }
                helper.setText(R.id.tv_more, "进行中(" + num + ")");
                // The more link opens the full route plan list, with the same unfinished-visit
                // check as the rows.
                helper.getView(R.id.ll_more).setOnClickListener((v) -> {
                    if (TimeUtil.isFastClick()) {
                        if (CompletedVisitHelper.getInstance().queryNotComplete() == null) {
                            FragmentParentActivity.startActivity((BaseActivity) mContext, PlanRouteFragment.class);
                        } else {
                            EventBus.getDefault().post(new HomeShowVisitDialogEvent());
                        }
                    }
                });

            }
            break;
            //发布任务
            case TYPE_3: {
                // The released-task section needs a non-empty total. Spaces are stripped before
                // the total goes into the all_num format, so " 12 " becomes "12".
                if (homePageBean != null && !TextUtils.isEmpty(homePageBean.getRelease_task_all_num())) {
                    helper.setVisible(R.id.ll_top_title, true);
                    helper.setVisible(R.id.home_item_line, true);
                    helper.setText(R.id.tv_item_name, UIUtils.getString(R.string.my_publish_task));
                    helper.setText(R.id.tv_item_more, String.format(UIUtils.getString(R.string.all_num), homePageBean.getRelease_task_all_num().replaceAll(" ", "")));
                    // Cells come from the release_task entries of the manage assistant block.
                    setViewItems(homePageBean.getManage_assistant().getRelease_task(), helper, TYPE_3);
                    // The more link opens MyReleaseTaskFragment in TYPE_WORK_TASK_MANAGE mode, the
                    // same target as the WJS, CLZ, DYS and TGYS cells.
                    helper.setOnClickListener(R.id.tv_item_more, v1 -> {
                        if (TimeUtil.isFastClick()) {
                            IntentBuilder.Builder()
                                    .putExtra("KEY_PARAM", "TYPE_WORK_TASK_MANAGE")
                                    .startParentActivity((Activity) mContext, MyReleaseTaskFragment.class);
                        }
                    });
                } else {
                    // Fallback: the title stays visible, the total reads 0 and four zero-valued
                    // placeholder cells are laid out.
                    helper.setVisible(R.id.ll_top_title, true);
                    helper.setVisible(R.id.home_item_line, true);
                    helper.setText(R.id.tv_item_name, UIUtils.getString(R.string.my_publish_task));
                    helper.setText(R.id.tv_item_more, String.format(UIUtils.getString(R.string.all_num), "0"));
                    setViewItems(helper, TYPE_3);
                }
            }
            break;
            //移动审批
            case TYPE_4: {
                // Mobile approval is gated on the manage assistant block, not on the total. A null
                // approval_all_num puts an empty string into the all_num format.
                if (homePageBean != null && homePageBean.getManage_assistant() != null) {
                    helper.setVisible(R.id.ll_top_title, true);
                    helper.setVisible(R.id.home_item_line, true);
                    helper.setText(R.id.tv_item_name, UIUtils.getString(R.string.mobile_approval));
                    String all = homePageBean.getApproval_all_num();
                    helper.setText(R.id.tv_item_more, String.format(UIUtils.getString(R.string.all_num), all != null ? all.replaceAll(" ", "") : ""));
                    setViewItems(homePageBean.getManage_assistant().getMobile_approval(), helper, TYPE_4);
                    // The more link opens the approval list at SORT_POTION 1, the same entry point
                    // as the DSP cell outside TYPE_17.
                    helper.setOnClickListener(R.id.tv_item_more, v1 -> {
                        if (TimeUtil.isFastClick()) {
                            IntentBuilder.Builder()
                                    .putExtra("KEY_TYPE", "TYPE_APPROVAL")
                                    .putExtra("SORT_POTION", 1)
                                    .startParentActivity((Activity) mContext, TerminalApprovalListFragment.class);
                        }
                    });
                } else {
                    helper.setVisible(R.id.ll_top_title, true);
                    helper.setVisible(R.id.home_item_line, true);
                    helper.setText(R.id.tv_item_name, UIUtils.getString(R.string.mobile_approval));
                    helper.setText(R.id.tv_item_more, String.format(UIUtils.getString(R.string.all_num), "0"));
                    // Two placeholder cells, pending and approved, both showing 0.
                    setViewItems(helper, TYPE_4);

                }
            }
            break;
            //走访统计
            case TYPE_6: {
                // The task section is gated on task_all_num being non-null. An empty total is
                // formatted as an empty string, and other values have their spaces stripped.
                if (homePageBean != null && homePageBean.getTask_all_num() != null) {
                    helper.setVisible(R.id.ll_top_title, true);
                    helper.setVisible(R.id.home_item_line, true);
                    helper.setText(R.id.tv_item_name, UIUtils.getString(R.string.my_task) + "/走访统计");
                    helper.setText(R.id.tv_item_more, String.format(UIUtils.getString(R.string.all_num), TextUtils.isEmpty(homePageBean.getTask_all_num()) ? "" : homePageBean.getTask_all_num().replaceAll(" ", "")));
                    setViewItems(homePageBean.getManage_assistant().getMy_task(), helper, TYPE_6);
                    // The more link opens TaskFragment in TYPE_WORK_TASK mode without a
                    // SORT_POTION extra, unlike the DCL, YTJ and YSTG cells, which pass 0, 1 or 2.
                    helper.setOnClickListener(R.id.tv_item_more, v1 -> {
                        if (TimeUtil.isFastClick()) {
                            IntentBuilder.Builder()
                                    .putExtra("KEY_PARAM", "TYPE_WORK_TASK")
                                    .startParentActivity((Activity) mContext, TaskFragment.class);
                        }
                    });
                } else {
                    helper.setVisible(R.id.ll_top_title, true);
                    helper.setVisible(R.id.home_item_line, true);
                    helper.setText(R.id.tv_item_name, UIUtils.getString(R.string.my_task) + "/走访统计");
                    helper.setText(R.id.tv_item_more, String.format(UIUtils.getString(R.string.all_num), "0"));
                    // Five placeholder cells showing 0.
                    setViewItems(helper, TYPE_6);
                }
            }
            break;
            //走访管理（销售员）
            case TYPE_7: {
                // The salesperson visit-management section has no more text and always shows the
                // today-data label. Its cells use the manage assistant's visit_manage entries.
                if (homePageBean != null && homePageBean.getManage_assistant() != null) {
                    helper.setVisible(R.id.ll_top_title, true);
                    helper.setVisible(R.id.home_item_line, true);
                    helper.setText(R.id.tv_item_name, UIUtils.getString(R.string.visit_person_manage));
                    helper.setText(R.id.tv_item_more, "");
                    helper.setVisible(R.id.tv_today_data, true);
                    setViewItems(homePageBean.getManage_assistant().getVisit_manage(), helper, TYPE_7);

                    // Tapping anywhere on the row posts the sticky string event "ZSNBB". Because
                    // it is sticky, a subscriber that registers later still receives it.
                    helper.itemView.setOnClickListener(v -> {
                        if (TimeUtil.isFastClick()) {
                            EventBus.getDefault().postSticky("ZSNBB");
                        }
                    });
                } else {
                    helper.setVisible(R.id.ll_top_title, true);
                    helper.setVisible(R.id.home_item_line, true);
                    helper.setText(R.id.tv_item_name, UIUtils.getString(R.string.visit_person_manage));
                    helper.setText(R.id.tv_item_more, "");
                    helper.setVisible(R.id.tv_today_data, true);
                    // Four placeholder cells, including "0/0" and "0%" values.
                    setViewItems(helper, TYPE_7);
                }
            }
            break;

            // The more text is made INVISIBLE so it keeps its space. The ll_bf summary block
            // starts hidden on every bind and is shown again only in the eight-entry case below.
            case TYPE_8: {
                helper.setVisible(R.id.ll_top_title, true);
                helper.getView(R.id.tv_item_more).setVisibility(View.INVISIBLE);
                helper.getView(R.id.ll_bf).setVisibility(View.GONE);
                if (homePageBean != null && homePageBean.getSales_assistant() != null) {

                    helper.setText(R.id.tv_item_name, "拜访总览");
                    helper.setVisible(R.id.home_item_line, true);

                    // The first three entries become the top cells. With exactly eight entries
                    // they are copied into a new list, otherwise a subList view of the first three
                    // is used. With fewer than three entries, setViewItems is not called here.
                    List<TaskEntry> sales_assistant = homePageBean.getSales_assistant();
                    if (sales_assistant.size() >= 3) {
                        if (sales_assistant.size() == 8) {
                            List<TaskEntry> sales_assistants = new ArrayList<>();
                            sales_assistants.add(sales_assistant.get(0));
                            sales_assistants.add(sales_assistant.get(1));
                            sales_assistants.add(sales_assistant.get(2));
                            setViewItems(sales_assistants, helper, TYPE_8);
                        } else {
                            setViewItems(sales_assistant.subList(0, 3), helper, TYPE_8);
                        }
                    }
                    // With exactly eight entries and Global.isShowYj(), entries 3 to 5 fill three
                    // summary blocks: number in tv_bfN, title in tv_bf_numN. Entry 6's number
                    // becomes "制高点N家" under block two, and entry 7's becomes "N家无拜访数据" under block
                    // three. For example, a number "4" at index 6 gives "制高点4家".
                    if (sales_assistant.size() == 8 && Global.isShowYj()) {
                        helper.setVisible(R.id.ll_bf, true);
                        helper.setText(R.id.tv_bf1, sales_assistant.get(3).getNum());
                        helper.setText(R.id.tv_bf_num1, sales_assistant.get(3).getTitle());

                        helper.setText(R.id.tv_bf2, sales_assistant.get(4).getNum());
                        helper.setText(R.id.tv_bf_num2, sales_assistant.get(4).getTitle());
                        helper.setText(R.id.tv_bf_2, "制高点" + sales_assistant.get(6).getNum() + "家");

                        helper.setText(R.id.tv_bf3, sales_assistant.get(5).getNum());
                        helper.setText(R.id.tv_bf_num3, sales_assistant.get(5).getTitle());
                        helper.setText(R.id.tv_bf_3, sales_assistant.get(7).getNum() + "家无拜访数据");

                        // Each summary block opens MyTerminalFragment with KEY_VALUE equal to its
                        // block number: 1, 2 or 3.
                        helper.getView(R.id.ll_bf1).setOnClickListener(v -> {
                            if (TimeUtil.isFastClick()) {
                                IntentBuilder.Builder()
                                        .putExtra("KEY_VALUE", 1)
                                        .startParentActivity((Activity) mContext, MyTerminalFragment.class);
                            }
                        });
                        helper.getView(R.id.ll_bf2).setOnClickListener(v -> {
                            if (TimeUtil.isFastClick()) {
                                IntentBuilder.Builder()
                                        .putExtra("KEY_VALUE", 2)
                                        .startParentActivity((Activity) mContext, MyTerminalFragment.class);
                            }
                        });
                        helper.getView(R.id.ll_bf3).setOnClickListener(v -> {
                            if (TimeUtil.isFastClick()) {
                                IntentBuilder.Builder()
                                        .putExtra("KEY_VALUE", 3)
                                        .startParentActivity((Activity) mContext, MyTerminalFragment.class);
                            }
                        });
                    }
                    helper.setOnClickListener(R.id.tv_item_more, v -> {

                    });
                } else {
                    // Without sales assistant data only the divider and three placeholder cells
                    // are set. The title text is left as the layout or an earlier bind left it.
                    helper.setVisible(R.id.home_item_line, true);
                    setViewItems(helper, TYPE_8);
                }
            }
            break;
            //我的督导
            case TYPE_9: {
                // The supervision section never shows its title bar or divider, whatever data is
                // present.
                helper.setVisible(R.id.ll_top_title, false);
                helper.setVisible(R.id.home_item_line, false);
                if (homePageBean != null && homePageBean.getSupervisor_tag() != null) {
                    // Cells come from my_supervision when that list is non-empty. Otherwise two
                    // placeholders are shown.
                    if (!Lists.isEmpty(homePageBean.getSupervisor_tag().getMy_supervision())) {
                        setViewItems(homePageBean.getSupervisor_tag().getMy_supervision(), helper, TYPE_9);
                    } else {
                        setViewItems(helper, TYPE_9);
                    }
                } else {
                    setViewItems(helper, TYPE_9);
                }
            }
            break;
            //走访管理（督导）
            case TYPE_10: {
                // The tracking section needs supervisor_tag and supervision_track to be non-null.
                // The more link opens SuperintendTrackingFragment, as the JXZ, YGB and DCL cells
                // do in this section.
                if (homePageBean != null && homePageBean.getSupervisor_tag() != null && homePageBean.getSupervisor_tag().getSupervision_track() != null) {
                    helper.setVisible(R.id.ll_top_title, true);
                    helper.setVisible(R.id.home_item_line, true);
                    helper.setText(R.id.tv_item_name, UIUtils.getString(R.string.supervision_genzong));
                    setViewItems(homePageBean.getSupervisor_tag().getSupervision_track(), helper, TYPE_10);
                    helper.setOnClickListener(R.id.tv_item_more, v -> {
                        if (TimeUtil.isFastClick()) {
                            IntentBuilder.Builder()
                                    .putExtra("KEY_PARAM", "TYPE_WORK_TASK")
                                    .startParentActivity((Activity) mContext, SuperintendTrackingFragment.class);
                        }
                    });
                } else {
                    helper.setVisible(R.id.ll_top_title, true);
                    helper.setVisible(R.id.home_item_line, true);
                    helper.setText(R.id.tv_item_name, UIUtils.getString(R.string.supervision_genzong));
                    // Three placeholder cells showing 0.
                    setViewItems(helper, TYPE_10);
                }
            }
            break;
            //促销员考勤
            case TYPE_13: {
                // The empty case is tested first. Both branches set the same title and a more link
                // to PromoterWorkListFragment, but the link text differs: "详细" with no data and
                // "详情" with attendance entries.
                if (homePageBean == null || homePageBean.getSupervisor_tag() == null || Lists.isEmpty(homePageBean.getSupervisor_tag().getEt_attendance())) {
                    helper.setVisible(R.id.ll_top_title, true);
                    helper.setVisible(R.id.home_item_line, true);
                    helper.setText(R.id.tv_item_more, "详细");
                    helper.setText(R.id.tv_item_name, UIUtils.getString(R.string.cxypbjkq));
                    setViewItems(helper, TYPE_13);
                    helper.setOnClickListener(R.id.tv_item_more, v -> {
                        if (TimeUtil.isFastClick()) {
                            IntentBuilder.Builder()
                                    .startParentActivity((Activity) mContext, PromoterWorkListFragment.class);
                        }
                    });
                } else {
                    helper.setVisible(R.id.ll_top_title, true);
                    helper.setVisible(R.id.home_item_line, true);
                    helper.setText(R.id.tv_item_more, "详情");
                    helper.setText(R.id.tv_item_name, UIUtils.getString(R.string.cxypbjkq));
                    // Cells come from the supervisor_tag's et_attendance list.
                    setViewItems(homePageBean.getSupervisor_tag().getEt_attendance(), helper, TYPE_13);

                    helper.setOnClickListener(R.id.tv_item_more, v -> {
                        if (TimeUtil.isFastClick()) {
                            IntentBuilder.Builder()
                                    .startParentActivity((Activity) mContext, PromoterWorkListFragment.class);
                        }
                    });
                }
            }
            break;
            //管理助手-执行计划
            case TYPE_11: {
                // Supervision plans are filtered in the order returned by
                // TimeUtil.invertSupervisionPlanList. Plans with an empty dateto or "0000-00-00"
                // are skipped, and the rest are kept when the parsed yyyy-MM-dd millis are at
                // least TimeUtil.getTodayBeforeDownTime().
                helper.setText(R.id.tv_plan_name, "督查计划");
                List<SupervisionPlanBean> beans = new ArrayList<>();
                int onGoingCount = 0;
                if (null != homePageBean && homePageBean.getSupervisor_tag() != null) {
                    List<SupervisionPlanBean> lists = homePageBean.getSupervisor_tag().getSupervision_plan();
                    if (Lists.isNotEmpty(lists)) {
                        for (SupervisionPlanBean entity : TimeUtil.invertSupervisionPlanList(lists)) {
                            if (!TextUtils.isEmpty(entity.getDateto()) && !TextUtils.equals("0000-00-00", entity.getDateto())) {
                                // TimeUtils.getMillis parses the date with the given format and
                                // adds a span of 0 milliseconds, so the value is the parsed time
                                // itself.
                                long dataTo = TimeUtils.getMillis(entity.getDateto(), new SimpleDateFormat("yyyy-MM-dd"), 0, TimeConstants.MSEC);
                                if (dataTo >= TimeUtil.getTodayBeforeDownTime()) {
                                    onGoingCount += 1;
                                    beans.add(entity);
                                }
                            }
                        }
                    }
                }
                // The count covers every kept plan, even though at most five rows are listed;
                // seven kept plans show "进行中(7)" above five rows.
                helper.setText(R.id.tv_more, "进行中(" + onGoingCount + ")");
                // The more link opens SupervisionPlanTabFragment.
                helper.getView(R.id.ll_more).setOnClickListener(v -> {
                    if (TimeUtil.isFastClick()) {
                        IntentBuilder.Builder()
                                .startParentActivity((Activity) mContext, SupervisionPlanTabFragment.class);
                    }
                });
                // A new layout manager and adapter are created on every bind, so the nested list
                // is rebuilt from beans each time instead of reusing an earlier adapter.
                final RecyclerView rv = helper.getView(R.id.rv_plan_list);
                rv.setLayoutManager(new LinearLayoutManager(mContext));
                CommonAdapter<SupervisionPlanBean> adapter = new CommonAdapter<SupervisionPlanBean>(R.layout.item_supervision_plan_layout, (helper1, item1) -> {
                    // The visit-info block is hidden for every plan row in this list.
                    helper1.setVisible(R.id.ll_visit_info, false);
                    helper1.setText(R.id.tv_name, item1.getZactxt());
                    String typeName;

                    // Only the exact code "ZSNM01" in getZzfld0000hi() gets the terminal label.
                    // Any other value, including null, gets the dealer label.
                    if (TextUtils.equals("ZSNM01", item1.getZzfld0000hi())) {
                        typeName = mContext.getString(R.string.terminal);

                    } else {
                        typeName = mContext.getString(R.string.text_dealer);
                    }
                    helper1.setText(R.id.tv_type_name, typeName);
                    helper1.setTextColor(R.id.tv_type_name, mContext.getResources().getColor(R.color.white));

                    // Progress is shown as "act / plan" from the plan's own counters.
                    helper1.setText(R.id.tv_finish_allnum, item1.getCount_act() + " / " + item1.getCount_plan());
                    // Both dates are parsed from yyyy-MM-dd and shown as "MM月dd日" joined with a
                    // dash.
                    Date dateFrom = TimeUtils.string2Date(item1.getDatefrom(), new SimpleDateFormat("yyyy-MM-dd"));
                    Date dateTo = TimeUtils.string2Date(item1.getDateto(), new SimpleDateFormat("yyyy-MM-dd"));
                    String from = TimeUtils.date2String(dateFrom, new SimpleDateFormat("MM月dd日"));
                    String to = TimeUtils.date2String(dateTo, new SimpleDateFormat("MM月dd日"));
                    helper1.setText(R.id.tv_time, from + "-" + to);
                    // If dateto does not parse, timeTo falls back to 0, so the expiry check
                    // compares the epoch start with now.
                    long timeTo = dateTo != null ? dateTo.getTime() : 0;

                    // When getTimeSize(end, now) returns false, the row is styled as expired: grey
                    // name, out-of-time label and grey type badge. Otherwise the badge uses the
                    // main colour.
                    if (!TimeUtil.getTimeSize(timeTo, TimeUtil.getCurrentTime())) {
                        helper1.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.color_989898));
                        helper1.setVisible(R.id.tv_show_outtime, true);
                        helper1.setBackgroundColor(R.id.tv_type_name, mContext.getResources().getColor(R.color.grey));
                    } else {
                        helper1.setBackgroundColor(R.id.tv_type_name, mContext.getResources().getColor(R.color.main_color));
                    }

                    // The bean is stored on the row so the listener reads it from the clicked
                    // view.
                    helper1.itemView.setTag(item1);
                    helper1.itemView.setOnClickListener(v -> {
                        if (TimeUtil.isFastClick()) {
                            // The detail screen is chosen by getSales_org_n(): empty opens
                            // SupervisionPlanDetailFragment, non-empty opens
                            // SupervisionPlanDetailFragment2. Both receive the bean under
                            // KEY_SUPERVISION_PLAN_BEAN.
                            SupervisionPlanBean mTag = (SupervisionPlanBean) v.getTag();
                            if (TextUtils.isEmpty(mTag.getSales_org_n())) {
                                IntentBuilder.Builder()
                                        .putExtra("KEY_SUPERVISION_PLAN_BEAN", mTag)
                                        .startParentActivity((Activity) mContext, SupervisionPlanDetailFragment.class);
                            } else {
                                IntentBuilder.Builder()
                                        .putExtra("KEY_SUPERVISION_PLAN_BEAN", mTag)
                                        .startParentActivity((Activity) mContext, SupervisionPlanDetailFragment2.class);
                            }
                        }
                    });
                });

                rv.setAdapter(adapter);
                // At most the first five kept plans are handed to the nested adapter.
                if (Lists.listSize(beans) > 5) {
                    adapter.setNewData(beans.subList(0, 5));
                } else {
                    adapter.setNewData(beans);
                }
            }
            break;

            // A horizontal list of report cards. Every card shows the same you_crmlife_report text
            // with the previous year, the current year minus 1, whatever the entry contains.
            case TYPE_12: {
                final RecyclerView rvBanner = helper.getView(R.id.rv_banner);
                rvBanner.setLayoutManager(new LinearLayoutManager(rvBanner.getContext(), LinearLayoutManager.HORIZONTAL, false));
                CommonAdapter<SummaryTypeInfoLstEntity> bannerAapter = new CommonAdapter<SummaryTypeInfoLstEntity>(R.layout.item_crm_life, (h, item1) -> h.setText(R.id.text1,
                        mContext.getString(R.string.you_crmlife_report, (TimeUtil.getCurrentYear() - 1))));
                rvBanner.setAdapter(bannerAapter);
                // The adapter is new on each bind, so when there is no snapshot or the list is
                // empty the strip stays empty.
                if (homePageBean != null) {
                    List<SummaryTypeInfoLstEntity> infoList = homePageBean.getSummaryTypeInfoLst();
                    if (Lists.isNotEmpty(infoList)) {
                        bannerAapter.setNewData(infoList);
                    }
                }

                // Only entries whose ptype equals SummaryTypeInfoLstEntity.TYPE_CRM_LIFE react to
                // a tap. They open CrmLifeFragment with the entry's URL under KEY_URL.
                bannerAapter.setOnItemClickListener((adapter, view, position) -> {
                    SummaryTypeInfoLstEntity info = (SummaryTypeInfoLstEntity) adapter.getData().get(position);
                    String ptype = info.getPtype();
                    if (TextUtils.equals(SummaryTypeInfoLstEntity.TYPE_CRM_LIFE, ptype)) {
                        IntentBuilder.Builder()
                                .putExtra("KEY_URL", info.getUrl())
                                .startParentActivity((Activity) rvBanner.getContext(), CrmLifeFragment.class, false);
                    }

                });
            }
            break;
            //促销员计划数组
            case TYPE_14:
                // The promoter schedule list is filled only when et_schedule is non-empty.
                // Otherwise the nested RecyclerView's adapter is set to null, which clears any
                // rows from an earlier bind.
                helper.setText(R.id.tv_plan_name, "促销员督查计划");
                if (homePageBean != null && homePageBean.getSupervisor_tag() != null && Lists.isNotEmpty(homePageBean.getSupervisor_tag().getEt_schedule())) {
                    List<PromoterWorkListBean.EtScheduleBean> lists = homePageBean.getSupervisor_tag().getEt_schedule();
                    final RecyclerView rv = helper.getView(R.id.rv_plan_list);
                    rv.setLayoutManager(new LinearLayoutManager(mContext));
                    CommonAdapter<PromoterWorkListBean.EtScheduleBean> adapter = new CommonAdapter<PromoterWorkListBean.EtScheduleBean>(R.layout.cxy_supervision_home_item, (helper1, item1) -> {
                        helper1.setText(R.id.tv_title, item1.getTermial_desc() + "");
                        // Start and end times are cut to at most five characters, so "08:30:00"
                        // shows as "08:30" and shorter strings stay whole.
                        helper1.setText(R.id.tv_name, "促销员:" + item1.getUser_name() + "(" + item1.getPlan_start_time().substring(0, item1.getPlan_start_time().length() > 5 ? 5 : item1.getPlan_start_time().length()) + "-" + item1.getPlan_end_time().substring(0, item1.getPlan_end_time().length() > 5 ? 5 : item1.getPlan_end_time().length()) + ")");
                        // The local completion record is looked up by terminal id, the fixed kind
                        // "terminalsupervision" and getCreate_im(); a null record compares as an
                        // empty string.
                        CompletedTerminalCheckHelper instance = CompletedTerminalCheckHelper.getInstance();
                        CompletedTerminalCheckEntity Entity = instance.queryCheckFinish(item1.getTermial_bp(), "terminalsupervision", item1.getCreate_im());
                        // The done label is shown when the stored schedule JSON equals this item
                        // serialised by GsonUtil, or when the actual end date is not "0000-00-00",
                        // or when the actual end time is not "00:00:00".
                        if (TextUtils.equals(Entity == null ? "" : Entity.getEtScheduleBean(), GsonUtil.toJson(item1))
                                || !TextUtils.equals("0000-00-00", item1.getActl_end_date())
                                || !TextUtils.equals("00:00:00", item1.getActl_end_time())) {
                            helper1.setVisible(R.id.tv_isCancel, true);
                        }
                        helper1.itemView.setOnClickListener(v -> {
                            // Tapping a schedule row posts a sticky SimpleEvent carrying TYPE_14
                            // and the schedule item.
                            EventBus.getDefault().postSticky(new SimpleEvent(TYPE_14, item1));

                        });
                    });
                    rv.setAdapter(adapter);
                    adapter.setNewData(lists);
                } else {
                    ((RecyclerView) helper.getView(R.id.rv_plan_list)).setAdapter(null);
                }
                // The more text shows today's date as "MM月dd日" followed by "全部". Tapping it opens
                // PromoterManageListFragment.
                helper.setText(R.id.tv_more, TimeUtil.format(System.currentTimeMillis(), "MM月dd日") + "    全部");
                helper.getView(R.id.ll_more).setOnClickListener(v -> {
                    if (TimeUtil.isFastClick()) {
                        IntentBuilder.Builder()
                                .startParentActivity((Activity) mContext, PromoterManageListFragment.class);
                    }
                });
                break;
            //【主数据】主要功能
            case TYPE_15:
                // Fixed section header with no divider. The more text stays INVISIBLE so the title
                // keeps its position.
                helper.setText(R.id.tv_item_name, "主要功能");
                helper.setVisible(R.id.ll_top_title, true);
                helper.setVisible(R.id.home_item_line, false);
                helper.getView(R.id.tv_item_more).setVisibility(View.INVISIBLE);
                break;
            //【主数据 】专项检查
            case TYPE_16:
                // Same static header treatment as TYPE_15, with a different title.
                helper.setText(R.id.tv_item_name, "专项检查");
                helper.setVisible(R.id.ll_top_title, true);
                helper.setVisible(R.id.home_item_line, false);
                helper.getView(R.id.tv_item_more).setVisibility(View.INVISIBLE);
                break;
            case TYPE_17:
                // With no fn_approve entries, the title bar and divider are hidden, the cells are
                // cleared and no more link is set.
                if (homePageBean == null || homePageBean.getManage_assistant() == null || Lists.isEmpty(homePageBean.getManage_assistant().getFn_approve())) {
                    ((LinearLayout) helper.getView(R.id.ll_item)).removeAllViews();
                    helper.setVisible(R.id.ll_top_title, false);
                    helper.setVisible(R.id.home_item_line, false);
                    helper.setText(R.id.tv_item_name, UIUtils.getString(R.string.energize_approval));
                } else {
                    helper.setVisible(R.id.ll_top_title, true);
                    helper.setVisible(R.id.home_item_line, true);
                    helper.setText(R.id.tv_item_name, UIUtils.getString(R.string.energize_approval));
                    homePageBean.getApproval_all_num_fn();
                    setViewItems(homePageBean.getManage_assistant().getFn_approve(), helper, TYPE_17);
                    // The more link opens EnergizeFragment at SORT_POTION 2 with spState 0. The
                    // DSP, YSP and YBH cells open the same screen with spState 1, 2 and 3.
                    helper.setOnClickListener(R.id.tv_item_more, v -> {
                        if (TimeUtil.isFastClick()) {
                            IntentBuilder.Builder()
                                    .putExtra("SORT_POTION", 2)
                                    .putExtra("spState", 0)
                                    .startParentActivity((Activity) mContext, EnergizeFragment.class);
                        }
                    });
                }
                break;

            case TYPE_18:
                // With no et_fninspect entries, the title bar and divider are hidden, the cells are
                // cleared and no more link is set.
                if (homePageBean == null || homePageBean.getSupervisor_tag() == null || Lists.isEmpty(homePageBean.getSupervisor_tag().getEt_fninspect())) {
                    ((LinearLayout) helper.getView(R.id.ll_item)).removeAllViews();
                    helper.setVisible(R.id.ll_top_title, false);
                    helper.setVisible(R.id.home_item_line, false);
                    helper.setText(R.id.tv_item_name, UIUtils.getString(R.string.funeng_jc));
                } else {
                    helper.setVisible(R.id.ll_top_title, true);
                    helper.setVisible(R.id.home_item_line, true);
                    helper.setText(R.id.tv_item_name, UIUtils.getString(R.string.funeng_jc));
                    homePageBean.getApproval_all_num_fn();
                    setViewItems(homePageBean.getSupervisor_tag().getEt_fninspect(), helper, TYPE_18);
                    // The more link opens EnergizeFragment at SORT_POTION 7 with spState 0. The
                    // KJC, YZX and WZX cells open it with spState 1, 2 and 3.
                    helper.setOnClickListener(R.id.tv_item_more, v -> {
                        if (TimeUtil.isFastClick()) {
                            IntentBuilder.Builder()
                                    .putExtra("SORT_POTION", 7)
                                    .putExtra("spState", 0)
                                    .startParentActivity((Activity) mContext, EnergizeFragment.class);
                        }
                    });
                }
                break;

            //轮播图
            case TYPE_19:
                // A vertical nested list holding a single drawable, ic_home_banner1. It is rebuilt
                // on every bind.
                final RecyclerView rv = helper.getView(R.id.rv_banner);
                rv.setLayoutManager(new LinearLayoutManager(mContext));
                CommonAdapter<Integer> adapter = new CommonAdapter<Integer>(R.layout.banner_recycle_item, (helper1, item1) ->
                        helper1.setImageResource(R.id.iv, item1));

                rv.setAdapter(adapter);
                adapter.setNewData(Lists.newArrayList(R.drawable.ic_home_banner1));
                break;


            // Tapping the message bar opens SystemMessageFragment with the current messageType
            // under KEY_PARAM.
            case TYPE_20: {
                helper.getView(R.id.tv_sys_messg).setOnClickListener(v -> {
                    if (TimeUtil.isFastClick()) {
                        IntentBuilder.Builder().putExtra("KEY_PARAM", messageType)
                                .startParentActivity((Activity) mContext, SystemMessageFragment.class);
                    }
                });
                // The bar is shown only when Global.isShowYj() is true and the snapshot has at
                // least one warning message. It then shows only the first message.
                if (Global.isShowYj()) {
                    if (homePageBean == null || !Lists.isNotEmpty(homePageBean.getWarningMessage())) {
                        helper.getView(R.id.tv_sys_messg).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tv_sys_messg).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_sys_messg, homePageBean.getWarningMessage().get(0));
                    }

                } else {
                    helper.getView(R.id.tv_sys_messg).setVisibility(View.GONE);
                }


            }
            break;

        }

    }

    /**
     * Lays out zero-valued placeholder cells when a section has no data. The row is cleared first,
     * then a fixed count of cells is added per type: 3 for TYPE_8, 5 for TYPE_6, 4 for TYPE_3 and
     * TYPE_7, 2 for TYPE_4, TYPE_17 and TYPE_9, and 3 for TYPE_10, TYPE_18 and TYPE_13. Any other
     * type leaves the row empty.
     */
    private void setViewItems(BaseViewHolder helper, int TYPE) {
        LinearLayout linearLayout = helper.getView(R.id.ll_item);
        linearLayout.removeAllViews();
        if (TYPE == TYPE_8) {
            for (int i = 0; i < 3; i++) {
                HomeTopTextView homeTopTextView = new HomeTopTextView(mContext);
                // Height fills the row, and the width is then overwritten with an even share of
                // the screen width; 1080 px across three cells gives 360 each.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.width = ScreenUtils.getScreenWidth() / 3;
                homeTopTextView.setGravity(Gravity.CENTER);
                if (i == 0) {
                    homeTopTextView.setName("今日拜访").setTopNum("0");
                } else if (i == 1) {
                    homeTopTextView.setName("今日平均拜访时长").setTopNum("0").setTvTopUnit("分钟");
                } else {
                    homeTopTextView.setName("待处理任务").setTopNum("0");
                }
                homeTopTextView.setLayoutParams(layoutParams);
                linearLayout.addView(homeTopTextView);
            }
        } else if (TYPE == TYPE_6) {
            for (int i = 0; i < 5; i++) {
                HomeTopTextView homeTopTextView = new HomeTopTextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // Five task cells share the width, so each gets a fifth of the screen.
                layoutParams.width = ScreenUtils.getScreenWidth() / 5;
                homeTopTextView.setGravity(Gravity.CENTER);
                if (i == 0) {
                    homeTopTextView.setName("待处理").setTopNum("0");
                } else if (i == 1) {
                    homeTopTextView.setName("走访终端").setTopNum("0");
                } else if (i == 2) {
                    homeTopTextView.setName("走访经销商").setTopNum("0");
                } else if (i == 3) {
                    homeTopTextView.setName("已提交").setTopNum("0");
                } else {
                    homeTopTextView.setName("验收通过").setTopNum("0");
                }
                homeTopTextView.setLayoutParams(layoutParams);
                linearLayout.addView(homeTopTextView);
            }

        } else if (TYPE == TYPE_3) {
            //发布任务
            for (int i = 0; i < 4; i++) {
                HomeTopTextView homeTopTextView = new HomeTopTextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // Four released-task cells, each with a "/人" unit, as the data version adds for
                // the same codes.
                layoutParams.width = ScreenUtils.getScreenWidth() / 4;
                homeTopTextView.setGravity(Gravity.CENTER);
                if (i == 0) {
                    homeTopTextView.setName("未接收").setTopNum("0").setTvTopUnit("/人");
                } else if (i == 1) {
                    homeTopTextView.setName("处理中").setTopNum("0").setTvTopUnit("/人");
                } else if (i == 2) {
                    homeTopTextView.setName("待验收").setTopNum("0").setTvTopUnit("/人");
                } else {
                    homeTopTextView.setName("通过验收").setTopNum("0").setTvTopUnit("/人");
                }
                homeTopTextView.setLayoutParams(layoutParams);
                linearLayout.addView(homeTopTextView);
            }
        } else if (TYPE == TYPE_4) {
            for (int i = 0; i < 2; i++) {
                HomeTopTextView homeTopTextView = new HomeTopTextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.width = ScreenUtils.getScreenWidth() / 2;
                homeTopTextView.setGravity(Gravity.CENTER);
                if (i == 0) {
                    homeTopTextView.setName("待审批").setTopNum("0");
                } else {
                    homeTopTextView.setName("已审批").setTopNum("0");
                }
                homeTopTextView.setLayoutParams(layoutParams);
                linearLayout.addView(homeTopTextView);
            }

        }
//动能审批
        else if (TYPE == TYPE_17) {
            for (int i = 0; i < 2; i++) {
                HomeTopTextView homeTopTextView = new HomeTopTextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.width = ScreenUtils.getScreenWidth() / 2;
                homeTopTextView.setGravity(Gravity.CENTER);
                if (i == 0) {
                    homeTopTextView.setName("待审批").setTopNum("0");
                } else {
                    homeTopTextView.setName("已审批").setTopNum("0");
                }
                homeTopTextView.setLayoutParams(layoutParams);
                linearLayout.addView(homeTopTextView);
            }
        } else if (TYPE == TYPE_7) {
            for (int i = 0; i < 4; i++) {
                HomeTopTextView homeTopTextView = new HomeTopTextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.width = ScreenUtils.getScreenWidth() / 4;
                homeTopTextView.setGravity(Gravity.CENTER);
                if (i == 0) {
                    homeTopTextView.setName("下属/拜访计划终端").setTopNum("0/0");
                } else if (i == 1) {
                    homeTopTextView.setName("拜访总数").setTopNum("0");
                } else if (i == 2) {
                    homeTopTextView.setName("平均拜访时长").setTopNum("0").setTvTopUnit("分钟");
                } else {
                    homeTopTextView.setName("组计划完成比率").setTopNum("0%");
                }
                homeTopTextView.setLayoutParams(layoutParams);
                linearLayout.addView(homeTopTextView);
            }
        } else if (TYPE == TYPE_9) {
            for (int i = 0; i < 2; i++) {
                HomeTopTextView homeTopTextView = new HomeTopTextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // Two supervision placeholders are each sized to a third of the screen width.
                layoutParams.width = ScreenUtils.getScreenWidth() / 3;
                homeTopTextView.setGravity(Gravity.CENTER);
                if (i == 0) {
                    homeTopTextView.setName("当日督查终端").setTopNum("0");
                } else {
                    homeTopTextView.setName("当日督查经销商").setTopNum("0");
                }
                homeTopTextView.setLayoutParams(layoutParams);
                linearLayout.addView(homeTopTextView);
            }
        } else if (TYPE == TYPE_10) {
            for (int i = 0; i < 3; i++) {
                HomeTopTextView homeTopTextView = new HomeTopTextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.width = ScreenUtils.getScreenWidth() / 3;
                homeTopTextView.setGravity(Gravity.CENTER);
                if (i == 0) {
                    homeTopTextView.setName("进行中").setTopNum("0");
                } else if (i == 1) {
                    homeTopTextView.setName("已关闭问题").setTopNum("0");
                } else {
                    homeTopTextView.setName("问题总数").setTopNum("0");
                }
                homeTopTextView.setLayoutParams(layoutParams);
                linearLayout.addView(homeTopTextView);
            }
        }
        //动能检查
        else if (TYPE == TYPE_18) {
            for (int i = 0; i < 3; i++) {
                HomeTopTextView homeTopTextView = new HomeTopTextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.width = ScreenUtils.getScreenWidth() / 3;
                homeTopTextView.setGravity(Gravity.CENTER);
                if (i == 0) {
                    homeTopTextView.setName("可检查").setTopNum("0");
                } else if (i == 1) {
                    homeTopTextView.setName("未执行").setTopNum("0");
                } else {
                    homeTopTextView.setName("已执行").setTopNum("0");
                }
                homeTopTextView.setLayoutParams(layoutParams);
                linearLayout.addView(homeTopTextView);
            }
        }
        //促销员考勤
        else if (TYPE == TYPE_13) {
            for (int i = 0; i < 3; i++) {
                HomeTopTextView homeTopTextView = new HomeTopTextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.width = ScreenUtils.getScreenWidth() / 3;
                homeTopTextView.setGravity(Gravity.CENTER);
                if (i == 0) {
                    homeTopTextView.setName("今日迟到").setTopNum("0");
                } else if (i == 1) {
                    homeTopTextView.setName("今日早退").setTopNum("0");
                } else {
                    homeTopTextView.setName("今日缺勤").setTopNum("0");
                }
                homeTopTextView.setLayoutParams(layoutParams);
                linearLayout.addView(homeTopTextView);
            }
        }
    }

    // 管理助手和我的任务和发布任务
    private void setViewItems(List<TaskEntry> list, BaseViewHolder helper, final int TYPE) {
        LinearLayout linearLayout = helper.getView(R.id.ll_item);
        linearLayout.removeAllViews();
        // The width divisor drops one slot when a JHWCL entry is present, because that cell is
        // GONE. Four entries including a JHWCL give a divisor of 3, so on a 1080 px screen each
        // visible cell is 360 px. The loop stops at the first match, so only one slot is removed.
        int listSize = list.size();
        // JHWCL 项不显示，不占宽度
        for (TaskEntry entry : list) {
            if (entry.getIntent().equals(JHWCL)) {
                listSize = listSize - 1;
                break;
            }
        }
        for (final TaskEntry bean : list) {
            HomeTopTextView homeTopTextView = new HomeTopTextView(mContext);
            // For BFSC and JRPJBFSC numbers longer than two characters, the last two characters
            // become the unit. "35分钟" shows 35 with the unit 分钟, while "35" stays whole.
            if ((bean.getIntent().equals("BFSC") || bean.getIntent().equals(JRPJBFSC)) && bean.getNum().length() > 2) {
                // 末两位作为单位显示
                homeTopTextView.setName(bean.getTitle()).setTopNum(bean.getNum().substring(0, bean.getNum().length() - 2)).setTvTopUnit(bean.getNum().substring(bean.getNum().length() - 2, bean.getNum().length()));
            } else if (bean.getIntent().equals(JHWCL)) {
                // The JHWCL cell is still created and added, but GONE, so it takes no space and
                // cannot be tapped.
                homeTopTextView.setVisibility(View.GONE);
                homeTopTextView.setName(bean.getTitle()).setTopNum(bean.getNum());
            } else if (bean.getIntent().equals(WJS) || bean.getIntent().equals(CLZ) || bean.getIntent().equals(DYS) || bean.getIntent().equals(TGYS)) {
                homeTopTextView.setName(bean.getTitle()).setTopNum(bean.getNum()).setTvTopUnit("/人");
            } else if (bean.getIntent().equals(JXZ)) {
                homeTopTextView.setName(bean.getTitle()).setTopNum(bean.getNum());
            } else {
                homeTopTextView.setName(bean.getTitle()).setTopNum(bean.getNum());
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.width = ScreenUtils.getScreenWidth() / listSize;
            // Salesperson visit-management cells get a vertical span of 15 through
            // HomeTopTextView.setVerSpan.
            if (TYPE == TYPE_7) {//走访管理（销售员）
                homeTopTextView.setVerSpan(15);
            }
            homeTopTextView.setGravity(Gravity.CENTER);

            homeTopTextView.setLayoutParams(layoutParams);
            linearLayout.addView(homeTopTextView);
            // The target depends on both the intent code and the section the row belongs to. For
            // example, DCL opens tracking in TYPE_10 and the task list at tab 0 elsewhere.
            homeTopTextView.setOnClickListener(v -> {
                if (TimeUtil.isFastClick()) {
                    switch (bean.getIntent()) {
                        // KJC, WZX and YZX navigate only inside the TYPE_18 section, opening the
                        // energize screen at SORT_POTION 7 with spState 1, 3 and 2.
                        case KJC://可检查
                            if (TYPE == TYPE_18) {
                                IntentBuilder.Builder()
                                        .putExtra("SORT_POTION", 7)
                                        .putExtra("spState", 1)
                                        .startParentActivity((Activity) mContext, EnergizeFragment.class);
                            }
                            break;
                        case WZX://未执行
                            if (TYPE == TYPE_18) {
                                IntentBuilder.Builder()
                                        .putExtra("SORT_POTION", 7)
                                        .putExtra("spState", 3)
                                        .startParentActivity((Activity) mContext, EnergizeFragment.class);
                            }
                            break;
                        case YZX://已执行
                            if (TYPE == TYPE_18) {
                                IntentBuilder.Builder()
                                        .putExtra("SORT_POTION", 7)
                                        .putExtra("spState", 2)
                                        .startParentActivity((Activity) mContext, EnergizeFragment.class);
                            }
                            break;
                        // In TYPE_10, JXZ, YGB and DCL all open the tracking screen with the same
                        // extras. JXZ and YGB do nothing in other sections.
                        case JXZ:
                            if (TYPE == TYPE_10) {
                                IntentBuilder.Builder()
                                        .putExtra("KEY_PARAM", "TYPE_WORK_TASK")
                                        .startParentActivity((Activity) mContext, SuperintendTrackingFragment.class);
                            }
                            break;
                        case YGB:
                            if (TYPE == TYPE_10) {
                                IntentBuilder.Builder()
                                        .putExtra("KEY_PARAM", "TYPE_WORK_TASK")
                                        .startParentActivity((Activity) mContext, SuperintendTrackingFragment.class);
                            }
                            break;
                        case DCL:
                            if (TYPE == TYPE_10) {
                                IntentBuilder.Builder()
                                        .putExtra("KEY_PARAM", "TYPE_WORK_TASK")
                                        .startParentActivity((Activity) mContext, SuperintendTrackingFragment.class);
                                // This break leaves the switch, so the task-list navigation below
                                // runs only when the section is not TYPE_10.
                                break;
                            }
                            IntentBuilder.Builder()
                                    .putExtra("KEY_PARAM", "TYPE_WORK_TASK")
                                    .putExtra("SORT_POTION", 0)
                                    .startParentActivity((Activity) mContext, TaskFragment.class);
                            break;
                        // DCLRW, YTJ and YSTG open the task list on tabs 0, 1 and 2 through
                        // SORT_POTION.
                        case DCLRW:
                            IntentBuilder.Builder()
                                    .putExtra("KEY_PARAM", "TYPE_WORK_TASK")
                                    .putExtra("SORT_POTION", 0)
                                    .startParentActivity((Activity) mContext, TaskFragment.class);
                            break;
                        case YTJ:
                            IntentBuilder.Builder()
                                    .putExtra("KEY_PARAM", "TYPE_WORK_TASK")
                                    .putExtra("SORT_POTION", 1)
                                    .startParentActivity((Activity) mContext, TaskFragment.class);
                            break;
                        case YSTG:
                            IntentBuilder.Builder()
                                    .putExtra("KEY_PARAM", "TYPE_WORK_TASK")
                                    .putExtra("SORT_POTION", 2)
                                    .startParentActivity((Activity) mContext, TaskFragment.class);
                            break;
                        // All four released-task codes open the same released-task screen; none
                        // passes a tab index.
                        case WJS:
                            IntentBuilder.Builder()
                                    .putExtra("KEY_PARAM", "TYPE_WORK_TASK_MANAGE")
                                    .startParentActivity((Activity) mContext, MyReleaseTaskFragment.class);
                            break;
                        case CLZ:
                            IntentBuilder.Builder()
                                    .putExtra("KEY_PARAM", "TYPE_WORK_TASK_MANAGE")
                                    .startParentActivity((Activity) mContext, MyReleaseTaskFragment.class);
                            break;
                        case DYS:
                            IntentBuilder.Builder()
                                    .putExtra("KEY_PARAM", "TYPE_WORK_TASK_MANAGE")
                                    .startParentActivity((Activity) mContext, MyReleaseTaskFragment.class);
                            break;
                        case TGYS:
                            IntentBuilder.Builder()
                                    .putExtra("KEY_PARAM", "TYPE_WORK_TASK_MANAGE")
                                    .startParentActivity((Activity) mContext, MyReleaseTaskFragment.class);
                            break;
                        // In TYPE_17, DSP opens the energize screen with spState 1. In any other
                        // section it opens the approval list at SORT_POTION 1.
                        case DSP: //待审批
                            //进入动能申请管理
                            if (TYPE == TYPE_17) {
                                IntentBuilder.Builder()
                                        .putExtra("SORT_POTION", 2)
                                        .putExtra("spState", 1)
                                        .startParentActivity((Activity) mContext, EnergizeFragment.class);
                                break;
                            }
                            IntentBuilder.Builder()
                                    .putExtra("KEY_TYPE", "TYPE_APPROVAL")
                                    .putExtra("SORT_POTION", 1)
                                    .startParentActivity((Activity) mContext, TerminalApprovalListFragment.class);
                            break;
                        // In TYPE_17, YSP opens the energize screen with spState 2. Elsewhere it
                        // opens the approval list at SORT_POTION 2.
                        case YSP: //已审批
                            if (TYPE == TYPE_17) {
                                IntentBuilder.Builder()
                                        .putExtra("SORT_POTION", 2)
                                        .putExtra("spState", 2)
                                        .startParentActivity((Activity) mContext, EnergizeFragment.class);
                                break;
                            }
                            IntentBuilder.Builder()
                                    .putExtra("KEY_TYPE", "TYPE_APPROVAL")
                                    .putExtra("SORT_POTION", 2)
                                    .startParentActivity((Activity) mContext, TerminalApprovalListFragment.class);
                            break;
                        // YBH navigates only in TYPE_17, opening the energize screen with spState
                        // 3.
                        case YBH:
                            //进入动能申请管理
                            if (TYPE == TYPE_17) {
                                IntentBuilder.Builder()
                                        .putExtra("SORT_POTION", 2)
                                        .putExtra("spState", 3)
                                        .startParentActivity((Activity) mContext, EnergizeFragment.class);
                            }
                            break;
                        // These three codes post the same sticky "ZSNBB" string event as a tap on
                        // the TYPE_7 row.
                        case BFRS:
                        case BFSC:
                        case JHWCL:
                            EventBus.getDefault().postSticky("ZSNBB");
                            break;
                        // JRBF falls through, so both codes post the sticky string value of
                        // JRPJBFSC.
                        case JRBF://今日拜访
                        case JRPJBFSC://今日平均拜访时长
                            EventBus.getDefault().postSticky(JRPJBFSC);
                            break;
                        // Opens SupervisionLookDetilsFragment with no extras.
                        case DRDCZD://当日督查终端
                            IntentBuilder.Builder()
                                    .startParentActivity((Activity) mContext, SupervisionLookDetilsFragment.class);
                            break;
                        // These codes and any unknown code do nothing when tapped.
                        case ZFJXS:
                        case ZFZD:
                        case DRDCJXS:
                        default:
                            break;
                    }
                }
            });
        }
    }


    /**
     * Span sizes apply only when the list uses a GridLayoutManager; any other layout manager is
     * left unchanged.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // TYPE_0 tiles take one span and every other listed type takes four. With a
                    // four-span grid that puts four tiles on a row and gives each section a full
                    // row.
                    int type = getItemViewType(position);
                    switch (type) {
                        case TYPE_0:
                            return 1;
                        case TYPE_1:
                        case TYPE_2:
                        case TYPE_3:
                        case TYPE_4:
                        case TYPE_5:
                        case TYPE_6:
                        case TYPE_7:
                        case TYPE_8:
                        case TYPE_9:
                        case TYPE_10:
                        case TYPE_11:
                        case TYPE_12:
                        case TYPE_13:
                        case TYPE_14:
                        case TYPE_15:
                        case TYPE_16:
                        case TYPE_17:
                        case TYPE_18:
                        case TYPE_19:
                        case TYPE_20:
                            return 4;
                    }

                    return -1;
                }
            });
        }
    }


}
