/*
 * Shows a visit-statistics report for the signed-in user. When the view is created, a ReportEvent
 * is built from the Global user data and statistics are requested with type "20". The success
 * callback caches the summary and three ranking lists in fields. It then reads the sort label and
 * either builds a four-tab ViewPager (month label) or fills the summary rows and a top-three
 * ranking list (date label). Tapping the sort control flips the label and requests again with "40"
 * or "20". event must exist before any request is sent, and the view-filling methods read only the
 * cached fields.
 */
package com.zalderio.snowbeer.app.fragment.report;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.visitmanage.ReportAnalysisEntity;
import com.zalderio.snowbeer.app.entity.visitmanage.ReportAnalysisSummaryEntity;
import com.zalderio.snowbeer.app.entity.visitmanage.ReportAnalysisVisitRankEntity;
import com.zalderio.snowbeer.app.event.ReportEvent;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.utils.CommonUtil;
import com.zalderio.snowbeer.app.utils.DatePickerUtils;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.utils.NumToChineseUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.NoSwipeViewPager;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that pairs a request-parameter object with a cached response and redraws one of two
 * layouts from that cache each time a request succeeds.
 */
public class VisitReportAnalysisFragmentNew extends BaseFragment<MessageModel> {

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_content) TextView tvContent;
    @BindView(R.id.tv_look) TextView tvLook;
    @BindView(R.id.ll_item1) LinearLayout llItem1;
    @BindView(R.id.ll_item2) LinearLayout llItem2;
    @BindView(R.id.ll_item3) LinearLayout llItem3;
    @BindView(R.id.ll_item4) LinearLayout llItem4;
    @BindView(R.id.title2) TextView tvTitle2;
    @BindView(R.id.rl_1) RelativeLayout rl_1;
    @BindView(R.id.ll_tab) LinearLayout ll_tab;
    @BindView(R.id.ll_bootom) LinearLayout ll_bootom;
    @BindView(R.id.tv_content2) TextView tvContent2;
    @BindView(R.id.tv_look2) TextView tvLook2;
    @BindView(R.id.ll_size) LinearLayout ll_size;
    @BindView(R.id.rl_2) RelativeLayout rl_2;
    @BindView(R.id.ll_default_sort) LinearLayout llDefault;
    @BindView(R.id.ll_type) LinearLayout llType;
    @BindView(R.id.tvDefaultSort) TextView tvDefaultSort;
    @BindView(R.id.tvAllType) TextView tvAllType;



    /**
     * Request parameters built once in initData; every request reads its user number and org code,
     * and each tab fragment receives it in its arguments.
     */
    ReportEvent event;
    @BindView(R.id.tv_value1) TextView tValue1;
    @BindView(R.id.tv_unit1) TextView tUnit1;
    @BindView(R.id.tv_title1) TextView tv_title1;
    @BindView(R.id.tv_value2) TextView tValue2;
    @BindView(R.id.tv_unit2) TextView tUnit2;
    @BindView(R.id.tv_title2) TextView tv_title2;
    @BindView(R.id.tv_value3) TextView tValue3;
    @BindView(R.id.tv_unit3) TextView tUnit3;
    @BindView(R.id.tv_title3) TextView tv_title3;
    @BindView(R.id.tv_title4) TextView tv_title4;

    @BindView(R.id.viewpager) protected NoSwipeViewPager mViewPager;
    @BindView(R.id.tab) protected TabLayout mTabLayout;
    /**
     * Parallel lists: the title at index i labels the fragment at index i in the pager adapter;
     * initViewTab1 replaces both on every month-mode redraw.
     */
    List<String> mTitles;
    List<Fragment> mFragments;
    ReportAnalysisEntity reportAnalysisEntity;


    /**
     * Cached from the last successful getNetData1 response; initViewTab2 and addView1 read these
     * fields rather than the response itself.
     */
    ReportAnalysisSummaryEntity es_visit_summary;
    List<ReportAnalysisVisitRankEntity> et_average_visit_number;
    List<ReportAnalysisVisitRankEntity> et_total_visit_time;
    List<ReportAnalysisVisitRankEntity> et_visit_effictive_percent;
    @BindView(R.id.ll_label1) LinearLayout llLabel1;
    @BindView(R.id.tv_unit4) TextView tUnit4;

    @BindView(R.id.tv_value4) TextView tValue4;
    private String[] tab1_title = {"日均家数", "日均次数", "拜访天数", "日均拜访时长"};
    private String[] tab1_Unit = {"家", "次", "天","小时"};

    /**
     * Index-aligned with tab2_Unit: entry k supplies the title and unit for summary row k+1 in
     * initViewTab2.
     */
    private String[] tab2_title = {"拜访总时长", "拜访总数", "平均拜访时长"};
    private String[] tab2_Unit = {"小时", "次", "min/次"};

    private String[] tab3_title = {"有效拜访率", "拜访率"};
    private String[] tab3_Unit = {"家"};

    private String[] tab4_title = {"计划完成率", "计划完成比例",};
    private String[] tab4_Unit = {"家"};

    /**
     * Section heading texts; initViewTab2 uses tab2[0] for both the section title and its content
     * line.
     */
    private String[] tab1 = {"当月拜访趋势", "所在工作站排行榜", "日均拜访家数"};
    private String[] tab2 = {"所在工作站排行榜", "总拜访时长"};
    private String[] tab3 = {"分场所终端拜访率", "所在工作站排行榜", "有效拜访率"};



    /**
     * The model is created at attach time so it already exists when onCreateView calls initData,
     * which sends the first request.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new MessageModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Views are bound before initData runs because the request callback writes to bound views
        // such as tvDefaultSort and ll_tab.
        View view = inflater.inflate(R.layout.fragment_report_analysis_layout, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        // Placeholder lists so the fields are non-null before the first month-mode response;
        // initViewTab1 swaps in new instances.
        mTitles = Lists.newArrayList();
        mFragments = Lists.newArrayList();
        initData();
        return view;
    }

    private void initData() {
        event = new ReportEvent();

        event.setUserBp(Global.getUserBp());//人员编号
        event.setOrgCode(Global.getSalesStation());//销售站
        event.setIfMine(true);//先处理自己的
        event.setUser_department(Global.getUser().getEx_org_desc());
        // getNetData2 sends this value plus one as its level argument, so with 3 set here it sends
        // "4".
        event.setUserType(3);
        event.setUser_nick(Global.getUser().getName());
        event.setUser_position(Global.getUser().getEx_potion());
        // The first request uses type "20", the same code the sort toggle sends when it switches
        // to the month label.
        getNetData1("20");

    }

    @BindView(R.id.tv_user_nick) public TextView mTvUserNick;
    @BindView(R.id.tv_timeType) public TextView mTvTime;
    @BindView(R.id.tv_user_position) public TextView mTvUserPosition;
    @BindView(R.id.tv_user_department) public TextView mUserDepartment;

    /**
     * The lock is held only while the request is being issued. The response is handled later in
     * the callback, after this method has returned.
     */
    private synchronized void getNetData1(String type) {
        if (!CommonUtil.isNetWorkConnected(getBaseActivity())) {
            SnowToast.showShort(getResources().getString(R.string.no_intent), false);
            return;
        }
        // Both the user number and the sales station are required. If either is null or empty, a
        // toast is shown and no request is sent, so the screen keeps its previous content.
        if (TextUtils.isEmpty(event.getUserBp()) || TextUtils.isEmpty(event.getOrgCode())) {
            SnowToast.showShort(getResources().getString(R.string.no_param), false);
            return;
        }
        mModel.getVisitSaleEmployeeStatistic(type, event.getUserBp(), event.getOrgCode(), new JsonCallback<ResponseJson<ReportAnalysisEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<ReportAnalysisEntity>> response) {
                // A null response, a null body or a non-ok status leaves every cached field and
                // view as it was.
                if (response != null && response.body() != null && response.body().isOk()) {

                    reportAnalysisEntity = response.body().data;
                    // The response can arrive after the fragment has been detached.
                    // reportAnalysisEntity is still stored, but the summary fields and views are
                    // updated only while the fragment is added.
                    if (isAdded()) {
                        es_visit_summary = reportAnalysisEntity.getEs_visit_summary();
                        et_average_visit_number = reportAnalysisEntity.getEt_average_visit_number();
                        et_total_visit_time = reportAnalysisEntity.getEt_total_visit_time();
                        et_visit_effictive_percent = reportAnalysisEntity.getEt_visit_effictive_percent();
                        // The layout follows the label text at response time, not the type that
                        // was requested. If the label changes while a request is in flight, the
                        // response is drawn in the new label's mode.
                        if (TextUtils.equals(tvDefaultSort.getText(), "按月份")) {
                            ll_tab.setVisibility(View.VISIBLE);
                            ll_bootom.setVisibility(View.GONE);
                            initViewTab1();
                        } else {
                            ll_tab.setVisibility(View.GONE);
                            ll_bootom.setVisibility(View.VISIBLE);
                            initViewTab2();
                        }

                    }
                }

            }
        });
    }

    /**
     * Handles taps on the sort toggle and the date/month selector; each ll_default_sort tap flips
     * the mode and sends a new request.
     */
    @OnClick({R.id.ll_type, R.id.ll_default_sort, R.id.tvAllType})
    public void OnClicl(View view) {
        switch (view.getId()) {

            case R.id.ll_default_sort:
                // Month label to date label: the selector shows today's year, month and day joined
                // with the 年/月/日 characters, and type "40" is requested. The reverse shows only
                // year and month and requests "20".
                if (TextUtils.equals(tvDefaultSort.getText(), "按月份")) {
                    tvDefaultSort.setText("按日期");
                    tvAllType.setText(TimeUtil.getCurrentYear() + "年" + TimeUtil.getCurrentMonth() + "月" + TimeUtil.getCurrentDay() + "日");
                    getNetData1("40");
                } else {
                    tvDefaultSort.setText("按月份");
                    tvAllType.setText(TimeUtil.getCurrentYear() + "年" + TimeUtil.getCurrentMonth() + "月");
                    getNetData1("20");

                }
                break;
            case R.id.ll_type:
                // The picker writes the chosen value into tvAllType in yyyy年MM月 form (date mode
                // uses the DateUtils picker on the same view); no request is sent from this
                // branch.
                if (TextUtils.equals(tvDefaultSort.getText(), "按月份")) {
                    DatePickerUtils.createMPicker(getActivity(), R.string.select_month, 17, 5, text -> {
                        tvAllType.setText(TimeUtil.format(text, "yyyy年MM月"));
                    });
                } else {
                    DateUtils.getTimePickerChooseNum(getActivity(), tvAllType, 18);
                }

                break;
        }
    }

    /**
     * Requests organisation-level statistics with type "40". Only the org code is checked here,
     * and an empty one stops the call with a toast.
     */
    private void getNetData2() {
        if (!CommonUtil.isNetWorkConnected(getBaseActivity())) {
            SnowToast.showShort(getResources().getString(R.string.no_intent), false);
            return;
        }
        String i_sales_org = event.getOrgCode();
        if (TextUtils.isEmpty(i_sales_org)) {
            SnowToast.showShort(getResources().getString(R.string.no_param), false);
            return;
        }
        // The second argument is one level above event.userType, sent as a string, e.g. 3 becomes
        // "4".
        mModel.getVisitManageOrgStatistic("40", "" + (event.userType + 1), i_sales_org, new JsonCallback<ResponseJson<ReportAnalysisEntity>>(getBaseActivity()) {

            @Override
            public void onSuccess(Response<ResponseJson<ReportAnalysisEntity>> response) {
                if (response != null && response.body() != null && response.body().isOk()) {
                    // Only reportAnalysisEntity is replaced here; initViewTab2 then draws from the
                    // summary and lists cached by the last getNetData1 response.
                    reportAnalysisEntity = response.body().data;
                    if (isAdded()) {
                        initViewTab2();
                    }
                }
            }
        });
    }

    /**
     * Date-mode layout: user header, three summary rows from the cached summary, and the
     * total-visit-time ranking built by addView1(2).
     */
    private void initViewTab2() {
        setTitle("统计主页");
        if (es_visit_summary != null) {
            String userNick = es_visit_summary.getUsertxt();
            String postion = es_visit_summary.getPosition_desc();
            String orgDesc = es_visit_summary.getOrg_desc();
            mTvUserNick.setText(userNick);
            mTvUserPosition.setText(postion);
            mUserDepartment.setText(orgDesc);

        } else {
            // Without a summary there is nothing to show, so the tabs are hidden and the rows keep
            // whatever they showed before.
            ll_tab.setVisibility(View.GONE);
            return;
        }
        // The rows and ranking are rebuilt only when the total-time ranking list has entries; with
        // an empty or null list only the header and tab visibility change.
        if (Lists.isNotEmpty(et_total_visit_time)) {
            tValue1.setText(es_visit_summary.getTotal_visit_time());
            tUnit1.setText(tab2_Unit[0]);
            tv_title1.setText(tab2_title[0]);
            tValue2.setText(es_visit_summary.getVisit_number());
            tUnit2.setText(tab2_Unit[1]);
            tv_title2.setText(tab2_title[1]);
            tValue3.setText(es_visit_summary.getAverage_visit_time());
            tUnit3.setText(tab2_Unit[2]);
            tv_title3.setText(tab2_title[2]);


            // Only three metrics exist in this mode, so the fourth summary cell is hidden.
            llItem4.setVisibility(View.GONE);
            tvTitle2.setText(tab2[0]);
            tvContent2.setText(tab2[0]);
            // The "all" link shows the full list length in brackets, e.g. "全部(5)" for five
            // entries, even though at most three rows are drawn.
            tvLook2.setText("全部(" + et_total_visit_time.size() + ")");

            // Cleared first so that a repeated response replaces the ranking rows instead of
            // appending below the old ones.
            ll_size.removeAllViews();
            addView1(2);
        }
        // Tabs stay hidden in date mode whether or not the rows were rebuilt.
        ll_tab.setVisibility(View.GONE);
    }

    /**
     * typeView picks the metric: 1 daily average visits, 2 total visit time, 3 effective-visit
     * percentage. It adds one header row with the user's own rank and value, then up to three
     * ranking rows to ll_size. Any other value adds a header row with its template texts and no
     * ranking rows.
     */
    private void addView1(int typeView) {
        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.report_analysis_tab_item1, null);
        TextView tv_pm_num = view.findViewById(R.id.tv_pm_num);
        TextView tv_num = view.findViewById(R.id.tv_num);
        TextView tvnumSize = view.findViewById(R.id.tv_numSize);
        switch (typeView) {
            case 1:

                // The rank number goes through NumToChineseUtils and is wrapped as 第…名 to read as
                // an ordinal position.
                tv_pm_num.setText("第" + NumToChineseUtils.numberToChinese(es_visit_summary.getRank_number()) + "名");
                tv_num.setText(es_visit_summary.getAverage_terminal_number() + "");
                tvnumSize.setText("家");
                break;
            case 2:
                tv_pm_num.setText("第" + NumToChineseUtils.numberToChinese(es_visit_summary.getRank_time()) + "名");
                tv_num.setText(es_visit_summary.getTotal_visit_time() + "");
                tvnumSize.setText("小时");
                break;
            case 3:
                tv_pm_num.setText("第" + NumToChineseUtils.numberToChinese(es_visit_summary.getRank_effrate()) + "名");
                tv_num.setText(es_visit_summary.getVisit_effictive_percent() + "");
                tvnumSize.setText("%");
                break;
        }
        // The user's own row is added before the ranking rows, so it always sits at the top of
        // ll_size.
        ll_size.addView(view);
        switch (typeView) {
            case 1:
                for (int i = 0; i < et_average_visit_number.size(); i++) {
                    // Stopping at index 3 caps the list at three rows and keeps i inside the
                    // three-entry medal array; a list of five entries draws rows 0, 1 and 2.
                    if (i == 3) {
                        break;
                    }
                    ReportAnalysisVisitRankEntity rankEntity = et_average_visit_number.get(i);
                    View view1 = LayoutInflater.from(getBaseActivity()).inflate(R.layout.report_analysis_tab_item2, null);
                    ImageView ivImage = view1.findViewById(R.id.iv_image);
                    TextView tvName = view1.findViewById(R.id.tv_name);
                    TextView tvNum = view1.findViewById(R.id.tv_num);
                    TextView tv_numSize = view1.findViewById(R.id.tv_numSize);

                    // Medal by list position: index 0 gets the first image, 1 the second, 2 the
                    // third; the server's list order decides who gets which.
                    int[] image = {R.mipmap.ic_ranking_gold, R.mipmap.ic_ranking_silver, R.mipmap.ic_ranking_bronze};
                    ivImage.setBackgroundResource(image[i]);
                    tvName.setText(rankEntity.getUsertxt());
                    tvNum.setText(rankEntity.getVisit_number());
                    ll_size.addView(view1);
                }
                break;
            case 2:
                // Same three-row cap as the case above, showing each entry's total visit time in
                // hours.
                for (int i = 0; i < et_total_visit_time.size(); i++) {
                    if (i == 3) {
                        break;
                    }
                    ReportAnalysisVisitRankEntity rankEntity = et_total_visit_time.get(i);
                    View view1 = LayoutInflater.from(getBaseActivity()).inflate(R.layout.report_analysis_tab_item2, null);
                    ImageView ivImage = view1.findViewById(R.id.iv_image);
                    TextView tvName = view1.findViewById(R.id.tv_name);
                    TextView tvNum = view1.findViewById(R.id.tv_num);
                    TextView tv_numSize = view1.findViewById(R.id.tv_numSize);
                    int[] image = {R.mipmap.ic_ranking_gold, R.mipmap.ic_ranking_silver, R.mipmap.ic_ranking_bronze};
                    ivImage.setBackgroundResource(image[i]);
                    tvName.setText(rankEntity.getUsertxt());
                    tvNum.setText(rankEntity.getTotal_visit_time());
                    tv_numSize.setText("小时");
                    ll_size.addView(view1);
                }
                break;
            case 3:
                // Same three-row cap, showing each entry's effective-visit percentage with a %
                // unit.
                for (int i = 0; i < et_visit_effictive_percent.size(); i++) {
                    if (i == 3) {
                        break;
                    }
                    ReportAnalysisVisitRankEntity rankEntity = et_visit_effictive_percent.get(i);
                    View view1 = LayoutInflater.from(getBaseActivity()).inflate(R.layout.report_analysis_tab_item2, null);
                    ImageView ivImage = view1.findViewById(R.id.iv_image);
                    TextView tvName = view1.findViewById(R.id.tv_name);
                    TextView tvNum = view1.findViewById(R.id.tv_num);
                    TextView tv_numSize = view1.findViewById(R.id.tv_numSize);
                    int[] image = {R.mipmap.ic_ranking_gold, R.mipmap.ic_ranking_silver, R.mipmap.ic_ranking_bronze};
                    ivImage.setBackgroundResource(image[i]);
                    tvName.setText(rankEntity.getUsertxt());
                    tvNum.setText(rankEntity.getVisit_effictive_percent());
                    tv_numSize.setText("%");
                    ll_size.addView(view1);
                }
                break;
        }

    }

    /**
     * Month-mode layout: fills the user header when a summary exists, then builds four
     * ReportAnalysisTabeFragment tabs. Each tab gets its position 1–4 under the
     * "ReportAnalysisTabeFragment" key, plus the same cached entity and event.
     */
    private void initViewTab1() {
        setTitle("统计主页");
        if (es_visit_summary != null) {
            mTvUserNick.setText(es_visit_summary.getUsertxt());
            mTvUserPosition.setText(es_visit_summary.getPosition_desc());
            mUserDepartment.setText(es_visit_summary.getOrg_desc());
        }
        // Fresh lists on every redraw, so a new adapter never shares lists with the one it
        // replaces.
        mTitles = new ArrayList<>();

        mFragments = new ArrayList<>();
        mTitles.add("拜访效率");
        mTitles.add("拜访时长");
        mTitles.add("拜访有效率");
        mTitles.add("当月拜访计划");

        ReportAnalysisTabeFragment tabeFragment0 = new ReportAnalysisTabeFragment();
        Bundle b0 = new Bundle();
        // The tab fragment reads this integer to decide which of the four views it draws; the
        // values run 1 to 4 in the same order as mTitles.
        b0.putInt("ReportAnalysisTabeFragment", 1);
        b0.putParcelable("reportData", reportAnalysisEntity);
        b0.putSerializable("event", event);

        tabeFragment0.setArguments(b0);

        ReportAnalysisTabeFragment tabeFragment1 = new ReportAnalysisTabeFragment();
        Bundle b1 = new Bundle();
        b1.putInt("ReportAnalysisTabeFragment", 2);
        b1.putParcelable("reportData", reportAnalysisEntity);
        b1.putSerializable("event", event);
        tabeFragment1.setArguments(b1);

        ReportAnalysisTabeFragment tabeFragment2 = new ReportAnalysisTabeFragment();
        Bundle b2 = new Bundle();
        b2.putInt("ReportAnalysisTabeFragment", 3);
        b2.putParcelable("reportData", reportAnalysisEntity);
        b2.putSerializable("event", event);
        tabeFragment2.setArguments(b2);

        ReportAnalysisTabeFragment tabeFragment3 = new ReportAnalysisTabeFragment();
        Bundle b3 = new Bundle();
        b3.putInt("ReportAnalysisTabeFragment", 4);
        b3.putParcelable("reportData", reportAnalysisEntity);
        b3.putSerializable("event", event);

        tabeFragment3.setArguments(b3);


        mFragments.add(tabeFragment0);
        mFragments.add(tabeFragment1);
        mFragments.add(tabeFragment2);
        mFragments.add(tabeFragment3);
        // The child fragment manager is used because the tab fragments are nested inside this
        // fragment, so their lifecycle follows this fragment's.
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        // The tab labels come from the adapter's titles, so mTitles order must match mFragments
        // order.
        mTabLayout.setupWithViewPager(mViewPager);
    }

}
