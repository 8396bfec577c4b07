/*
 * Fills one tab of a visit-report analysis screen from the fragment arguments. A type code picks
 * which summary figures go into the four metric cells, which section titles show, and which
 * ranking rows are added to ll_size. onCreateView inflates and binds the layout, then calls
 * initView, which reads the Bundle and fills the views; addView1 or addView4 then add the rows
 * below. The report data and event that initView stores are read again by the click handler. For
 * types 1 and 3, clicking rl_1 posts them as a sticky event and opens the chart screen, and
 * tv_look2 opens the full list screen for the current type.
 */
package com.zalderio.snowbeer.app.fragment.report;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.visitmanage.ReportAnalysisEntity;
import com.zalderio.snowbeer.app.entity.visitmanage.ReportAnalysisSummaryEntity;
import com.zalderio.snowbeer.app.entity.visitmanage.ReportAnalysisVisitRankEntity;
import com.zalderio.snowbeer.app.event.ReportAnalysisEvent;
import com.zalderio.snowbeer.app.event.ReportEvent;
import com.zalderio.snowbeer.app.utils.NumToChineseUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReportAnalysisTabeFragment extends BaseFragment {


    /**
     * Container for the rows that addView1 and addView4 append; header row first, then ranked
     * rows, in call order.
     */
    @BindView(R.id.ll_size)
    LinearLayout ll_size;

    /**
     * Metric cells 1 to 4 each have a value, unit and title view; initView fills them per type and
     * hides the unused ones (item 4 for type 2, items 3 and 4 for types 3 and 4).
     */
    @BindView(R.id.ll_item1)
    LinearLayout llItem1;
    @BindView(R.id.tv_value1)
    TextView tValue1;
    @BindView(R.id.tv_unit1)
    TextView tUnit1;
    @BindView(R.id.tv_title1)
    TextView tv_title1;

    @BindView(R.id.ll_item2)
    LinearLayout llItem2;
    @BindView(R.id.tv_value2)
    TextView tValue2;
    @BindView(R.id.tv_unit2)
    TextView tUnit2;
    @BindView(R.id.tv_title2)
    TextView tv_title2;

    @BindView(R.id.ll_item3)
    LinearLayout llItem3;
    @BindView(R.id.tv_value3)
    TextView tValue3;
    @BindView(R.id.tv_unit3)
    TextView tUnit3;
    @BindView(R.id.tv_title3)
    TextView tv_title3;

    @BindView(R.id.ll_item4)
    LinearLayout llItem4;
    @BindView(R.id.tv_value4)
    TextView tValue4;
    @BindView(R.id.tv_unit4)
    TextView tUnit4;
    @BindView(R.id.tv_title4)
    TextView tv_title4;

    /**
     * Indexed by cell position: index 0 fills cell 1, index 1 fills cell 2, and so on, so each
     * title sits at the same index as its unit.
     */
    private String[] tab1_title = new String[]{"日均家数", "日均次数", "拜访天数", "日均拜访时长"};
    private String[] tab1_Unit = new String[]{"家", "次", "天", "小时"};

    private String[] tab2_title = new String[]{"拜访总时长", "拜访总数", "平均拜访时长"};
    private String[] tab2_Unit = new String[]{"小时", "次", "min/次"};

    private String[] tab3_title = new String[]{"有效拜访率", "拜访率"};
    private String[] tab3_Unit = new String[]{"家"};

    private String[] tab4_title = new String[]{"计划完成率", "计划完成比例"};
    private String[] tab4_Unit = new String[]{"家"};

    /**
     * Upper label section, made visible only for types 1 and 3, with its title taken from index 0
     * of tab1 or tab3.
     */
    @BindView(R.id.ll_label1)
    LinearLayout llLabel1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_look)
    TextView tvLook;

    /**
     * Section texts: for tab1 and tab3, index 0 goes to tvTitle, the next to tvTitle2 and the last
     * to tvContent2; tab2 has no upper label, so its index 0 goes to tvTitle2 and index 1 to
     * tvContent2.
     */
    private String[] tab1 = new String[]{"当月拜访趋势", "所在工作站排行榜", "日均拜访家数"};
    private String[] tab2 = new String[]{"所在工作站排行榜", "总拜访时长"};
    private String[] tab3 = new String[]{"分场所终端拜访率", "所在工作站排行榜", "有效拜访率"};

    @BindView(R.id.rl_1)
    RelativeLayout rl_1;
    @BindView(R.id.rl_2)
    RelativeLayout rl_2;
    @BindView(R.id.title2)
    TextView tvTitle2;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_look2)
    TextView tvLook2;

    /**
     * Both come from the arguments in initView and are reused by postSticky, so the chart screen
     * gets the same data this tab shows.
     */
    ReportEvent event;
    ReportAnalysisEntity reportAnalysisEntity;


    /**
     * 1:日均拜访家数
     * 2:总拜访时长
     * 3:有效拜访率
     * 4:计划完成率
     */
    int type = 0;

    /**
     * Summary and three ranking lists unpacked from reportAnalysisEntity; each list both gates its
     * type's branch in initView and supplies that type's ranked rows.
     */
    ReportAnalysisSummaryEntity es_visit_summary;
    List<ReportAnalysisVisitRankEntity> et_average_visit_number;
    List<ReportAnalysisVisitRankEntity> et_total_visit_time;
    List<ReportAnalysisVisitRankEntity> et_visit_effictive_percent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_analysis_tab, container, false);
        // Binding has to come before initView because initView writes straight into the bound
        // views; the returned Unbinder is kept in mUnbinder.
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Reached through the debounced listeners that the binding class sets on rl_1 and tv_look2.
     */
    @OnClick({R.id.rl_1, R.id.tv_look2})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_1://进入到图表界面
                // Only types 1 and 3 open the chart, with KEY_PARAM 1 for type 1 and 2 for type 3;
                // for types 2 and 4 a click on rl_1 does nothing.
                if (type == 1) {
                    // The sticky event is posted before the screen starts, so it is already on the
                    // bus when the chart screen registers and reads it.
                    postSticky();
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("KEY_PARAM", 1);
                    startActivity(ReportChartAnalysisFragment.class, bundle1);
                } else if (type == 3) {
                    postSticky();
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("KEY_PARAM", 2);
                    startActivity(ReportChartAnalysisFragment.class, bundle3);
                }
                break;
            case R.id.tv_look2:
                // Passes the current type so the list screen shows the matching ranking (types 1
                // to 3) or the type 4 list.
                startActivity(ReportAnalysisListFragment.class, type);
                break;
        }
    }

    /**
     * Wraps the report data and the filter from event (org code, user, the event itself, time type
     * 20) into a ReportAnalysisEvent nested in the chart event. It relies on initView having
     * stored event and reportAnalysisEntity.
     */
    private void postSticky() {
        ReportChartAnalysisFragment.ReportChartAnalysisEvent reportChartAnalysisEvent = new ReportChartAnalysisFragment.ReportChartAnalysisEvent();
        ReportAnalysisEvent reportAnalysisEvent = new ReportAnalysisEvent();
        reportAnalysisEvent.setWorkState(event.getOrgCode());
        reportAnalysisEvent.setUserbp(event.getUserBp());
        reportAnalysisEvent.setReportAnalysisEntity(reportAnalysisEntity);
        reportAnalysisEvent.setEvent(event);
        reportAnalysisEvent.setTimeType(20);
        reportChartAnalysisEvent.setReportAnalysisEvent(reportAnalysisEvent);
        reportChartAnalysisEvent.setReportAnalysisEntity(reportAnalysisEntity);

        // A sticky post replaces the previous sticky event of the same class, so a later
        // subscriber gets only the latest click's data.
        EventBus.getDefault().postSticky(reportChartAnalysisEvent);

    }

    private void initView() {
        Bundle bundle = getArguments();
        // With no arguments nothing is filled and type stays 0, so rl_1 clicks then do nothing.
        if (bundle == null) return;
        // A missing key gives 0, which matches no branch below.
        type = bundle.getInt("ReportAnalysisTabeFragment", 0);
        reportAnalysisEntity = bundle.getParcelable("reportData");
        event = (ReportEvent) bundle.getSerializable("event");
        // reportAnalysisEntity is read through directly here, so the "reportData" argument must be
        // present whenever arguments exist.
        es_visit_summary = reportAnalysisEntity.getEs_visit_summary();
        et_average_visit_number = reportAnalysisEntity.getEt_average_visit_number();
        et_total_visit_time = reportAnalysisEntity.getEt_total_visit_time();
        et_visit_effictive_percent = reportAnalysisEntity.getEt_visit_effictive_percent();
        // Without a summary the cells keep their layout defaults and no rows are added, but type
        // and the lists are already stored.
        if (es_visit_summary == null) return;
        // Types 1 to 3 each also need their own ranking list to be non-empty, or the tab stays
        // unfilled; type 4 needs only the summary.
        if (type == 1 && Lists.isNotEmpty(et_average_visit_number)) {
            tValue1.setText(es_visit_summary.getAverage_terminal_number());
            tUnit1.setText(tab1_Unit[0]);
            tv_title1.setText(tab1_title[0]);

            tValue2.setText(es_visit_summary.getAverage_visit_number());
            tUnit2.setText(tab1_Unit[1]);
            tv_title2.setText(tab1_title[1]);

            tValue3.setText(es_visit_summary.getVisit_days());
            tUnit3.setText(tab1_Unit[2]);
            tv_title3.setText(tab1_title[2]);

            tValue4.setText(es_visit_summary.getAverage_day_time());
            tUnit4.setText(tab1_Unit[3]);
            tv_title4.setText(tab1_title[3]);

            llLabel1.setVisibility(View.VISIBLE);
            tvTitle.setText(tab1[0]);

            tvTitle2.setText(tab1[1]);
            tvContent2.setText(tab1[2]);
            // Shows the full list size while addView1 adds at most three rows; a list of 12
            // entries gives "全部(12)".
            tvLook2.setText("全部(" + et_average_visit_number.size() + ")");
            addView1(type);
        } else if (type == 2 && Lists.isNotEmpty(et_total_visit_time)) {
            tValue1.setText(es_visit_summary.getTotal_visit_time());
            tUnit1.setText(tab2_Unit[0]);
            tv_title1.setText(tab2_title[0]);

            tValue2.setText(es_visit_summary.getVisit_number());
            tUnit2.setText(tab2_Unit[1]);
            tv_title2.setText(tab2_title[1]);

            tValue3.setText(es_visit_summary.getAverage_visit_time());
            tUnit3.setText(tab2_Unit[2]);
            tv_title3.setText(tab2_title[2]);
            llItem4.setVisibility(View.GONE);

            tvTitle2.setText(tab2[0]);
            tvContent2.setText(tab2[1]);
            tvLook2.setText("全部(" + et_total_visit_time.size() + ")");
            addView1(type);
        } else if (type == 3 && Lists.isNotEmpty(et_visit_effictive_percent)) {
            // For type 3 the value gets a "%" appended and the unit view shows a count plus "家"
            // instead of a fixed unit; percent 85 and count 40 display as "85%" and "40家".
            tValue1.setText(es_visit_summary.getVisit_effictive_percent() + "%");
            tUnit1.setText(es_visit_summary.getVisit_effictive_number() + "家");
            tv_title1.setText(tab3_title[0]);

            tValue2.setText(es_visit_summary.getVisit_percent() + "%");
            tUnit2.setText(es_visit_summary.getVisit_terminal_number() + "家");
            tv_title2.setText(tab3_title[1]);

            llItem3.setVisibility(View.GONE);
            llItem4.setVisibility(View.GONE);

            llLabel1.setVisibility(View.VISIBLE);
            tvTitle.setText(tab3[0]);

            tvTitle2.setText(tab3[1]);
            tvContent2.setText(tab3[2]);
            tvLook2.setText("全部(" + et_visit_effictive_percent.size() + ")");
            addView1(type);
        } else if (type == 4) {
            tValue1.setText("20%");
            tUnit1.setVisibility(View.GONE);
            tv_title1.setText(tab4_title[0]);

            tValue2.setText("34/100");
            tUnit2.setVisibility(View.GONE);
            tv_title2.setText(tab4_title[1]);

            llItem3.setVisibility(View.GONE);
            llItem4.setVisibility(View.GONE);

            tvTitle2.setText("Ta的拜访计划");
            tvContent2.setVisibility(View.GONE);
            tvLook2.setText("全部(9)");
            addView4(type);
        }
    }

    /**
     * Appends three copies of the item3 row layout to ll_size without setting any of their views.
     */
    private void addView4(int type) {
        for (int i = 0; i < 3; i++) {
            // Inflating with a null root drops the row root's layout params, so addView gives the
            // row LinearLayout default params.
            View inflate = LayoutInflater.from(getBaseActivity()).inflate(R.layout.report_analysis_tab_item3, null);
            ll_size.addView(inflate);
        }
    }

    /**
     * Adds one header row with this user's rank, value and unit for the type, then up to three
     * ranked rows from that type's list. The order of the addView calls sets the display order.
     */
    private void addView1(int type) {
        View inflate = LayoutInflater.from(getBaseActivity()).inflate(R.layout.report_analysis_tab_item1, null);
        TextView tv_pmtv = inflate.findViewById(R.id.tv_pm_num);
        TextView tv_tvtv = inflate.findViewById(R.id.tv_num);
        TextView tvnumSize = inflate.findViewById(R.id.tv_numSize);
        switch (type) {
            case 1:
                // The rank number is converted by NumToChineseUtils and wrapped between "第" and
                // "名".
                tv_pmtv.setText("第" + NumToChineseUtils.numberToChinese(es_visit_summary.getRank_number()) + "名");
                tv_tvtv.setText(es_visit_summary.getAverage_terminal_number() + "");
                tvnumSize.setText("家");
                break;
            case 2:
                tv_pmtv.setText("第" + NumToChineseUtils.numberToChinese(es_visit_summary.getRank_time()) + "名");
                tv_tvtv.setText(es_visit_summary.getTotal_visit_time() + "");
                tvnumSize.setText("小时");
                break;
            case 3:
                tv_pmtv.setText("第" + NumToChineseUtils.numberToChinese(es_visit_summary.getRank_effrate()) + "名");
                tv_tvtv.setText(es_visit_summary.getVisit_effictive_percent() + "");
                tvnumSize.setText("%");
                break;
            // Other types leave the header texts at their layout defaults, but the header row is
            // still added below.
            default:
                break;
        }
        ll_size.addView(inflate);


        switch (type) {
            case 1:
                // The loop breaks at index 3, so at most three rows are added; a list of two gives
                // two rows.
                for (int i = 0; i < et_average_visit_number.size(); i++) {
                    if (i == 3) break;
                    ReportAnalysisVisitRankEntity reportAnalysisVisitRankEntity = et_average_visit_number.get(i);
                    View inflate2 = LayoutInflater.from(getBaseActivity()).inflate(R.layout.report_analysis_tab_item2, null);
                    ImageView iv_rank = inflate2.findViewById(R.id.iv_image);
                    TextView tvname = inflate2.findViewById(R.id.tv_name);
                    TextView tvnum = inflate2.findViewById(R.id.tv_num);
                    TextView tv_numSize = inflate2.findViewById(R.id.tv_numSize);
                    // The three images match the three-row cap: i = 0, 1, 2 picks gold, silver and
                    // bronze.
                    int[] imgId = {R.mipmap.ic_ranking_gold, R.mipmap.ic_ranking_silver, R.mipmap.ic_ranking_bronze};
                    iv_rank.setBackgroundResource(imgId[i]);
                    tvname.setText(reportAnalysisVisitRankEntity.getUsertxt());
                    // Type 1 rows do not set tv_numSize, so their unit is the layout default;
                    // types 2 and 3 set it below.
                    tvnum.setText(reportAnalysisVisitRankEntity.getVisit_number());
                    ll_size.addView(inflate2);
                }
                break;
            case 2:
                for (int i = 0; i < et_total_visit_time.size(); i++) {
                    if (i == 3) break;
                    ReportAnalysisVisitRankEntity reportAnalysisVisitRankEntity = et_total_visit_time.get(i);
                    View inflate2 = LayoutInflater.from(getBaseActivity()).inflate(R.layout.report_analysis_tab_item2, null);
                    ImageView iv_rank = inflate2.findViewById(R.id.iv_image);
                    TextView tvname = inflate2.findViewById(R.id.tv_name);
                    TextView tvnum = inflate2.findViewById(R.id.tv_num);
                    TextView tv_numSize = inflate2.findViewById(R.id.tv_numSize);
                    int[] imgId = {R.mipmap.ic_ranking_gold, R.mipmap.ic_ranking_silver, R.mipmap.ic_ranking_bronze};
                    iv_rank.setBackgroundResource(imgId[i]);
                    tvname.setText(reportAnalysisVisitRankEntity.getUsertxt());
                    tvnum.setText(reportAnalysisVisitRankEntity.getTotal_visit_time());
                    tv_numSize.setText("小时");
                    ll_size.addView(inflate2);
                }
                break;
            case 3:
                for (int i = 0; i < et_visit_effictive_percent.size(); i++) {
                    if (i == 3) break;
                    ReportAnalysisVisitRankEntity reportAnalysisVisitRankEntity = et_visit_effictive_percent.get(i);
                    View inflate2 = LayoutInflater.from(getBaseActivity()).inflate(R.layout.report_analysis_tab_item2, null);
                    ImageView iv_rank = inflate2.findViewById(R.id.iv_image);
                    TextView tvname = inflate2.findViewById(R.id.tv_name);
                    TextView tvnum = inflate2.findViewById(R.id.tv_num);
                    TextView tv_numSize = inflate2.findViewById(R.id.tv_numSize);
                    int[] imgId = {R.mipmap.ic_ranking_gold, R.mipmap.ic_ranking_silver, R.mipmap.ic_ranking_bronze};
                    iv_rank.setBackgroundResource(imgId[i]);
                    tvname.setText(reportAnalysisVisitRankEntity.getUsertxt());
                    tvnum.setText(reportAnalysisVisitRankEntity.getVisit_effictive_percent());
                    tv_numSize.setText("%");
                    ll_size.addView(inflate2);
                }
                break;
        }

    }
}
