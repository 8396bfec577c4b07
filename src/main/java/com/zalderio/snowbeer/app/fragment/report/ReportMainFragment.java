/*
 * Shows a visit-report summary: up to four metric tiles, plus up to three ranking blocks that each
 * list their top three entries with gold, silver and bronze markers. initView reads the user, time
 * and menu types from the arguments that newInstance writes, then sets titles, visibility and
 * click handlers. Data arrives as a sticky ReportAnalysisEvent. onEvent copies its lists into
 * fields, then refreshes the tiles, the first block with the user's own rank, and the lower
 * blocks. Clicking a ranking block opens VisitRankListFragment with the current types and an org
 * code. The trend and rate panels post a sticky chart event before opening
 * ReportChartAnalysisFragment.
 */
package com.zalderio.snowbeer.app.fragment.report;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.visitmanage.ReportAnalysisEntity;
import com.zalderio.snowbeer.app.entity.visitmanage.ReportAnalysisSummaryEntity;
import com.zalderio.snowbeer.app.entity.visitmanage.ReportAnalysisVisitRankEntity;
import com.zalderio.snowbeer.app.event.ReportAnalysisEvent;
import com.zalderio.snowbeer.app.fragment.sales.visitmanagement.VisitRankListFragment;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportMainFragment extends BaseFragment {


    /**
     * Medal image beside the user's own row in the first block. setRank either sets it or hides
     * it.
     */
    @BindView(R.id.iv_rank)
    ImageView mIvRank;

    @BindView(R.id.rl_rank1)
    RelativeLayout mRlRank1;
    @BindView(R.id.tv_rank_title1)
    TextView mTvRankTitle1;
    @BindView(R.id.tv_rank_type1)
    TextView mTvRankType1;

    /**
     * Row container for the first ranking block. addViewToLl1 fills it for userType 3, and
     * addTopListView2 fills it for the other user types.
     */
    @BindView(R.id.linear01)
    LinearLayout linear01;
    @BindView(R.id.tv_rank_num1)
    TextView mTvRankNum1;


    @BindView(R.id.rl_rank2)
    RelativeLayout mRlRank2;
    @BindView(R.id.tv_rank_title2)
    TextView mTvRankTitle2;
    @BindView(R.id.tv_rank_type2)
    TextView mTvRankType2;

    @BindView(R.id.linear02)
    LinearLayout linear02;
    @BindView(R.id.tv_rank_num2)
    TextView mTvRankNum2;

    @BindView(R.id.rl_rank3)
    RelativeLayout mRlRank3;
    @BindView(R.id.tv_rank_title3)
    TextView mTvRankTitle3;
    @BindView(R.id.tv_rank_type3)
    TextView mTvRankType3;

    @BindView(R.id.linear03)
    LinearLayout linear03;
    @BindView(R.id.tv_rank_num3)
    TextView mTvRankNum3;

    @BindView(R.id.ll_visit_trend)
    LinearLayout mLlVisitTrend;
    @BindView(R.id.ll_visit_rate)
    LinearLayout mLlVisitRate;

    /**
     * The four tiles are addressed by index 0 to 3 across the value, unit, title and item lists.
     * The fourth tile is hidden for menu types 1 and 2 and in the timeType 40 view.
     */
    @BindViews({R.id.tv_value1, R.id.tv_value2, R.id.tv_value3, R.id.tv_value4})
    List<TextView> mTvValueList;

    @BindViews({R.id.tv_unit1, R.id.tv_unit2, R.id.tv_unit3, R.id.tv_unit4})
    List<TextView> mTvUnitList;

    @BindViews({R.id.tv_title1, R.id.tv_title2, R.id.tv_title3, R.id.tv_title4})
    List<TextView> mTvTitleList;

    @BindViews({R.id.ll_item1, R.id.ll_item2, R.id.ll_item3, R.id.ll_item4})
    List<LinearLayout> mLLItemList;

    /**
     * Indexes used by setRank: 0 is the user's name, 1 the rank label, 2 the metric value and 3
     * the hint text.
     */
    @BindViews({R.id.tv_rank_name,R.id.tv_rank_desc, R.id.tv_rank_num,R.id.tv_rank_unit})
    List<TextView> mTvRankList;

    @BindView(R.id.ll_rate)
    LinearLayout ll_rate;

    /**
     * getHintValue and setRank pick hintArray for userType 3 and hintArray2 for other user types.
     * The index is menuType when timeType is 20 and 1 otherwise, so each array needs at least
     * three entries.
     */
    @BindArray(R.array.array_report_today)
    String[] hintArray;
    @BindArray(R.array.array_report_month)
    String[] hintArray2;
    /**
     * strs1 and strs3 are indexed by userType, so each must have more entries than the largest
     * userType. strs2 is indexed by menuType, or by 1 outside timeType 20.
     */
    @BindArray(R.array.array_report_ranktitle01)
    String[] strs1;
    @BindArray(R.array.array_report_ranktitle02)
    String[] strs2;
    @BindArray(R.array.array_report_ranktitle03)
    String[] strs3;

    /**
     * userType 3 shows only the first block, userType 2 adds the second block and userType 1 adds
     * the third.
     */
    int userType;
    /**
     * Starts from the arguments, but every event overwrites it with the event's time type.
     */
    int timeType;
    /**
     * updateTopList can force this to 1. The forced value then stays for later events and for
     * every click handler, since they read the field when clicked.
     */
    int menuType;
    /**
     * Org code of the first entry in the chosen subordinate list, saved by updateBottomList. The
     * second block's click sends it unless userType is 2. An empty list leaves the previous value
     * in place.
     */
    private String mOrgCode;
    /**
     * Null until the first event arrives, so postSticky sends null before then.
     */
    private ReportAnalysisEntity mReportAnalysisEntity;
    /**
     * 拜访效率 : 日平均次数, 日平均家数, 拜访天数, 日拜访时长
     * 拜访时长 : 总拜访时长, 拜访次数, 日拜访时长
     * 拜访有效性 : 有效拜访率, 拜访率, 总数
     */
    private String[] visit_efficiency = new String[]{"日平均次数" , "日平均家数" , "拜访天数" , "日拜访时长"};
    /**
     * Title and unit arrays are parallel by index: for example, visit_lenght[0] in the first tile
     * goes with visit_lenght_unit[0].
     */
    private String[] visit_lenght = new String[]{"总拜访时长" , "拜访次数" , "日拜访时长"};
    private String[] visit_effective = new String[]{"有效拜访率" , "拜访率" , "总数"};
    private String[] visit_efficiency_unit = new String[]{"次" , "家" , "天" , "分"};
    private String[] visit_lenght_unit = new String[]{"小时" , "次" , "分"};
    /**
     * updateMenuData appends entry 0 after the effective-visit count rather than showing it alone.
     * Entry 2 is empty, so the third tile gets no unit.
     */
    private String[] visit_effective_unit = new String[]{"家" , "%" , ""};



    /**
     * These defaults give setRank and postSticky non-null objects to work with before any event
     * has arrived.
     */
    ReportAnalysisSummaryEntity mSummaryEntity = new ReportAnalysisSummaryEntity();
    ReportAnalysisEvent reportAnalysisEvent = new ReportAnalysisEvent();

    /**
     * A sticky subscription delivers the most recent posted ReportAnalysisEvent when the
     * subscriber registers, so data posted before this fragment existed still reaches it. MAIN
     * keeps all view updates on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ReportAnalysisEvent event) {
        if (event != null) {
            try {
                  reportAnalysisEvent = event ;
                  // This replaces the argument's time type. The titles and the rate-panel
                  // visibility set by initViewHide keep using the value from the arguments.
                  timeType = event.getTimeType();
                  mReportAnalysisEntity = reportAnalysisEvent.getReportAnalysisEntity();
                  // If the event carries no entity, this line throws, and the catch skips every
                  // refresh below, so the old fields and views stay as they were.
                  mSummaryEntity = mReportAnalysisEntity.getEs_visit_summary();
                  et_average_visit_number = mReportAnalysisEntity.getEt_average_visit_number();
                  et_total_visit_times =  mReportAnalysisEntity.getEt_total_visit_time();
                  et_visit_effictive_percents =  mReportAnalysisEntity.getEt_visit_effictive_percent();

                  // Team lists load only when userType is not 3, and business-department lists
                  // only for userType 1. For other user types those fields keep their earlier
                  // contents, which start as empty lists.
                  if(userType != 3){
                      // 本团队拜访
                      et_rank_sameorg_egvtimes = mReportAnalysisEntity.getEt_rank_sameorg_egvtimes();
                      et_rank_sameorg_totaltime = mReportAnalysisEntity.getEt_rank_sameorg_totaltime();
                      et_rank_sameorg_effrate = mReportAnalysisEntity.getEt_rank_sameorg_effrate();
                      // 下级团队拜访
                      et_rank_suborg_egvtimes = mReportAnalysisEntity.getEt_rank_suborg_egvtimes();
                      et_rank_suborg_totaltime = mReportAnalysisEntity.getEt_rank_suborg__totaltime();
                      et_rank_suborg_effrate = mReportAnalysisEntity.getEt_rank_suborg_effrate();

                      if(userType == 1){
                          // 业务部拜访
                          et_rank_ywborg_egvtimes = mReportAnalysisEntity.getEt_rank_ywborg_egvtimes();
                          et_rank_ywborg_totaltime = mReportAnalysisEntity.getEt_rank_ywborg_totaltime();
                          et_rank_ywborg_effrate = mReportAnalysisEntity.getEt_rank_ywborg_effrate();
                      }
                  }

                  // The order matters. updateTopList may rewrite menuType before the two bottom
                  // lists read it. Any exception aborts the remaining updates and is logged by
                  // the catch below.
                  updateMenuData();
                  updateTopList();
                  updateBottomList();
                  updateBottomList2();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mModel is built from the host activity once the fragment is attached.
        mModel = new MessageModel(getBaseActivity());
    }



    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_main, container, false);
        // Binding has to happen here, before onViewCreated, because initView reads the bound views
        // and string arrays. The unbinder is kept in mUnbinder.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        Bundle bundle = this.getArguments();
        // Bundle.getInt returns 0 for a missing key, so the no-argument newInstance leaves all
        // three types at 0.
        userType = bundle.getInt("KEY_KEY1");
        timeType = bundle.getInt("KEY_KEY2");
        menuType = bundle.getInt("KEY_KEY3");

        initViewHide();

        // The chart event is posted before the screen starts so that the sticky event is already
        // waiting for it. KEY_PARAM 1 marks the trend panel and 2 the rate panel.
        mLlVisitTrend.setOnClickListener(v -> {
            postSticky();
            Bundle bundles = new Bundle();
            bundles.putInt("KEY_PARAM", 1);
            startActivity(ReportChartAnalysisFragment.class, bundles);
        });

        mLlVisitRate.setOnClickListener(v -> {
            postSticky();
            Bundle bundles = new Bundle();
            bundles.putInt("KEY_PARAM", 2);
            startActivity(ReportChartAnalysisFragment.class, bundles);
        });

    }

    /**
     * Fills the tiles from mSummaryEntity according to timeType and menuType. Any other timeType
     * changes nothing. The catch discards exceptions without logging, so a failure leaves the
     * later tiles unset while onEvent goes on to the rank lists.
     */
    private void updateMenuData() {
        try{
         if(timeType == 20  ) {
            if (menuType == 0) { // 拜访效率
                mTvValueList.get(0).setText(mSummaryEntity.getAverage_visit_number());
                mTvValueList.get(1).setText(mSummaryEntity.getAverage_terminal_number());
                mTvValueList.get(2).setText(mSummaryEntity.getVisit_days());
                mTvValueList.get(3).setText(mSummaryEntity.getAverage_day_time());

                mTvUnitList.get(0).setText(visit_efficiency_unit[0]);
                mTvUnitList.get(1).setText(visit_efficiency_unit[1]);
                mTvUnitList.get(2).setText(visit_efficiency_unit[2]);
                mTvUnitList.get(3).setText(visit_efficiency_unit[3]);

                mTvTitleList.get(0).setText(visit_efficiency[0]);
                mTvTitleList.get(1).setText(visit_efficiency[1]);
                mTvTitleList.get(2).setText(visit_efficiency[2]);
                mTvTitleList.get(3).setText(visit_efficiency[3]);
            } else if (menuType == 1) { // 拜访时长
                mTvValueList.get(0).setText(mSummaryEntity.getTotal_visit_time());
                // 拜访次数
                mTvValueList.get(1).setText(mSummaryEntity.getVisit_number());

                // 日拜访时长
                mTvValueList.get(2).setText(mSummaryEntity.getAverage_visit_time());

                mTvUnitList.get(0).setText(visit_lenght_unit[0]);
                mTvUnitList.get(1).setText(visit_lenght_unit[1]);
                mTvUnitList.get(2).setText(visit_lenght_unit[2]);

                mTvTitleList.get(0).setText(visit_lenght[0]);
                mTvTitleList.get(1).setText(visit_lenght[1]);
                mTvTitleList.get(2).setText(visit_lenght[2]);

                // Nothing in this class makes the fourth tile visible again, so once it is hidden
                // it stays hidden for later events.
                mLLItemList.get(3).setVisibility(View.GONE);


            } else if (menuType == 2) { // 拜访有效性
                // The first tile's unit carries the effective count: a count of 12 gives "%12家"
                // after the rate value.
                mTvUnitList.get(0).setText("%" + mSummaryEntity.getVisit_effictive_number() + visit_effective_unit[0]);
                mTvUnitList.get(1).setText(visit_effective_unit[1]);
                mTvUnitList.get(2).setText(visit_effective_unit[2]);

                mTvTitleList.get(0).setText(visit_effective[0]);
                mTvTitleList.get(1).setText(visit_effective[1]);
                mTvTitleList.get(2).setText(visit_effective[2]);

                mLLItemList.get(3).setVisibility(View.GONE);
                // Concatenating with "" turns any getter result into text. A null object prints as
                // "null".
                mTvValueList.get(0).setText("" + mSummaryEntity.getVisit_effictive_percent());
                //拜访率
                mTvValueList.get(1).setText("" + mSummaryEntity.getVisit_percent());
                //总数
                mTvValueList.get(2).setText("" + mSummaryEntity.getTer_number());

            }

        }else if(timeType == 40){ // 月按钮
            // The timeType 40 view always shows the visit-length tiles, whatever menuType is.
            mTvValueList.get(0).setText(mSummaryEntity.getTotal_visit_time());
            mTvValueList.get(1).setText(mSummaryEntity.getVisit_number());
            mTvValueList.get(2).setText(mSummaryEntity.getAverage_visit_time());

            mTvUnitList.get(0).setText(visit_lenght_unit[0]);
            mTvUnitList.get(1).setText(visit_lenght_unit[1]);
            mTvUnitList.get(2).setText(visit_lenght_unit[2]);

            mTvTitleList.get(0).setText(visit_lenght[0]);
            mTvTitleList.get(1).setText(visit_lenght[1]);
            mTvTitleList.get(2).setText(visit_lenght[2]);

            mLLItemList.get(3).setVisibility(View.GONE);
            ll_rate.setVisibility(View.GONE);


        }
        }catch (Exception e){

        }
    }



    /**
     * Fills the user's own row in the first block: name, rank label, metric value, medal and hint.
     * A menuType outside 0 to 2 leaves rank 0 and an empty value, which shows as "第0名" with the
     * medal hidden.
     */
    private void setRank(){
        mTvRankList.get(0).setText(reportAnalysisEvent.getEvent().getUser_nick());
        int rank = 0;
        String value = "";
        if(menuType == 0){
            value = mSummaryEntity.getAverage_terminal_number();
            rank = mSummaryEntity.getRank_number();
        }else if(menuType == 1){
            value = mSummaryEntity.getTotal_visit_time();
            rank = mSummaryEntity.getRank_time();
        }else if(menuType == 2){
            value = mSummaryEntity.getVisit_effictive_percent();
            rank = mSummaryEntity.getRank_effrate();
        }
        // For example, rank 2 gives "第2名" and the silver medal below.
        mTvRankList.get(1).setText("第"+rank+"名");
        mTvRankList.get(2).setText(value);

        // The medal is only shown for ranks 1 to 3. For any other rank the image is hidden.
        if(rank == 1){
            mIvRank.setVisibility(View.VISIBLE);
            mIvRank.setImageDrawable(getResources().getDrawable(R.mipmap.pic_gold));
        }else if(rank == 2){
            mIvRank.setVisibility(View.VISIBLE);
            mIvRank.setImageDrawable(getResources().getDrawable(R.mipmap.pic_silver));
        }else if(rank == 3){
            mIvRank.setVisibility(View.VISIBLE);
            mIvRank.setImageDrawable(getResources().getDrawable(R.mipmap.pic_bronze));
        }else{
            mIvRank.setVisibility(View.GONE);
        }

        // 提示信息
        if(userType == 3){
            if(timeType == 20){
                mTvRankList.get(3).setText(hintArray[menuType]);
            }else{
                mTvRankList.get(3).setText(hintArray[1]);
            }
        }else{
            if(timeType == 20){
                mTvRankList.get(3).setText(hintArray2[menuType]);
            }else{
                mTvRankList.get(3).setText(hintArray2[1]);
            }
        }

    }


    /**
     * Builds one ranking row. i picks the medal and must be 0, 1 or 2, or the array lookup throws.
     * Every caller stops at three rows. A value of "null", compared case-insensitively, shows as
     * "0"; this is the text getVisitValue produces when a getter returns a null object.
     */
    private View getSubView(int i, String usertxt, String num, String unit) {

        // Inflated without a parent. The caller adds the returned view to a block's LinearLayout.
        View view = getLayoutInflater().inflate(R.layout.item_visitreport_sub_rank, null);
        ImageView iv_left = (ImageView) view.findViewById(R.id.iv_left);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
        TextView tv_unit = (TextView) view.findViewById(R.id.tv_unit);

        iv_left.setImageResource(new int[]{R.mipmap.pic_gold2, R.mipmap.pic_silver, R.mipmap.pic_bronze}[i]);
        tv_name.setText(usertxt);
        tv_num.setText(num.equalsIgnoreCase("null")?"0":num);
        tv_unit.setText(unit);

        return view;
    }




    /**
     * Fills the first block from personal rankings for userType 3, naming each row by getUsertxt.
     * A null list returns at once and keeps the previous count and rows. The count shows the full
     * list size, so a list of 5 entries shows 5 but only three rows.
     */
    private void addViewToLl1(int menuType , final List<ReportAnalysisVisitRankEntity> reportAnalysisVisitRankEntities , String hint){
       if(reportAnalysisVisitRankEntities == null) return;
        String rankNum = String.format(getResources().getString(R.string.text_report_visit_rankNum) ,
                ""+reportAnalysisVisitRankEntities.size());
        mTvRankNum1.setText(rankNum);
        linear01.removeAllViews();
        // 只显示前三名
        for (int i = 0; i < reportAnalysisVisitRankEntities.size(); i++) {
            // Stops after index 2, which both caps the block at three rows and keeps i inside
            // getSubView's medal array.
            if (i > 2) break;
            ReportAnalysisVisitRankEntity entity = reportAnalysisVisitRankEntities.get(i);
            String num = getVisitValue(menuType,reportAnalysisVisitRankEntities.get(i));
            linear01.addView(getSubView(i,entity.getUsertxt() , num , hint));
        }
    }


    /**
     * Sets the count text for a team or org block, then delegates to the overload below, which
     * needs a non-null list.
     */
    private void addTopListView2(TextView textView,LinearLayout linearLayout, final List<ReportAnalysisVisitRankEntity> entities,int menuType , String hint) {
        // A null list leaves the count and rows untouched. An empty list shows a zero count and
        // clears the rows, as in addViewToLl1.
        if (entities != null) {
            String rankNum =   String.format(getResources().getString(R.string.text_report_visit_rankNum) ,
                    ""+entities.size());
            textView.setText(rankNum);
            addTopListView2(linearLayout,entities,menuType,hint);
        }
    }

    /**
     * Both branches add min(size, 3) rows named by getOrg_desc: a list of 2 gives two rows and a
     * list of 7 gives three. The list must be non-null, and the overload above makes sure of that.
     */
    private void addTopListView2(LinearLayout linearLayout,final List<ReportAnalysisVisitRankEntity> reportAnalysisVisitRankEntities , int menuType ,String hint) {

        linearLayout.removeAllViews();
        if(reportAnalysisVisitRankEntities.size() > 2){
            for (int i = 0; i < 3; i++) {
                ReportAnalysisVisitRankEntity entity = reportAnalysisVisitRankEntities.get(i);
                String name = entity.getOrg_desc();
                String num = getVisitValue(menuType,reportAnalysisVisitRankEntities.get(i));
                linearLayout.addView(getSubView(i,name,num, hint));
            }
        }else{
            for (int i = 0; i < reportAnalysisVisitRankEntities.size(); i++) {
                ReportAnalysisVisitRankEntity entity = reportAnalysisVisitRankEntities.get(i);
                String name = entity.getOrg_desc();
                String num = getVisitValue(menuType,reportAnalysisVisitRankEntities.get(i));
                linearLayout.addView(getSubView(i,name, num , hint));
            }
        }
    }

    /**
     * Picks the metric matching the menu type. Any other menuType returns an empty string, which
     * shows as a blank value.
     */
    private String getVisitValue(int menuType, ReportAnalysisVisitRankEntity entity) {
        String num = "";
        if(menuType == 0){
            num = ""+entity.getVisit_number();
        }else if(menuType == 1){
            num = ""+entity.getTotal_visit_time();
        }else if(menuType == 2){
            num = ""+entity.getVisit_effictive_percent();
        }
        return num;
    }


    /**
     * Chooses the hint array by user type, with the same split as setRank. index must be within
     * that array.
     */
    private String getHintValue(int index) {
        if(userType == 3){
            return hintArray[index];
        }else{
            return hintArray2[index];
        }
    }

    /**
     * Personal rankings copied from every event. Only updateTopList reads them, and only for
     * userType 3.
     */
    List<ReportAnalysisVisitRankEntity> et_average_visit_number = new ArrayList<>();
    List<ReportAnalysisVisitRankEntity> et_total_visit_times = new ArrayList<>();
    List<ReportAnalysisVisitRankEntity> et_visit_effictive_percents  = new ArrayList<>();


    /**
     * Fills the first block, then the user's own row. When userType is not 3 and timeType is 40,
     * menuType 0 is forced to 1, so this block shows the same-org total-time list. setRank then
     * shows total time and rank_time, and the lower blocks and later clicks also use 1.
     */
    private void updateTopList() {
        // 填写第一个列表
        if(userType == 3){
            if(timeType == 20){
                if(menuType == 0){
                    addViewToLl1(menuType,et_average_visit_number, getHintValue(0));
                }else if(menuType == 1){
                    addViewToLl1(menuType,et_total_visit_times, getHintValue(1));
                }else if(menuType == 2){
                    addViewToLl1(menuType,et_visit_effictive_percents, getHintValue(2));
                }
            }else{
                menuType = 1;
                addViewToLl1(menuType,et_total_visit_times, getHintValue(1));
            }
        }else{
            if(timeType == 40){ // 月
                menuType = 1;
                addTopListView2(mTvRankNum1,linear01,et_rank_sameorg_totaltime,
                        menuType , getHintValue(1));
            }else{
                if(menuType == 0){
                    addTopListView2(mTvRankNum1,linear01,et_rank_sameorg_egvtimes,
                            menuType , getHintValue(0));
                }else if(menuType == 1){
                    addTopListView2(mTvRankNum1,linear01,et_rank_sameorg_totaltime,
                            menuType , getHintValue(1));
                }else if(menuType == 2){
                    addTopListView2(mTvRankNum1,linear01,et_rank_sameorg_effrate,
                            menuType ,getHintValue(2));
                }
            }
        }
        // Runs after the list choice so it reads the possibly forced menuType.
        setRank();
    }

    /**
     * Fills the second block from subordinate-org lists when userType is not 3. mOrgCode is taken
     * from the first entry before the rows are drawn. For menu types 0 and 1, userType 2 gets the
     * fixed units "次" and "小时" instead of hintArray2 entries.
     */
    private void updateBottomList() {
        if (userType == 3) {
            // userType 3 不填写第二个列表
        } else {
            // 填第第二个列表
            if (timeType == 40) { // 月
                if(Lists.isNotEmpty(et_rank_suborg_totaltime)){
                    mOrgCode = et_rank_suborg_totaltime.get(0).getOrg_code();
                }
                addTopListView2(mTvRankNum2,linear02,et_rank_suborg_totaltime,
                        menuType , getHintValue(1));
            } else {
                if (menuType == 0) {
                    if(Lists.isNotEmpty(et_rank_suborg_egvtimes)){
                        mOrgCode = et_rank_suborg_egvtimes.get(0).getOrg_code();
                    }
                    addTopListView2(mTvRankNum2,linear02,et_rank_suborg_egvtimes,
                            menuType , userType == 2?"次":getHintValue(0));
                } else if (menuType == 1) {
                    if(Lists.isNotEmpty(et_rank_suborg_totaltime)){
                        mOrgCode = et_rank_suborg_totaltime.get(0).getOrg_code();
                    }
                    addTopListView2(mTvRankNum2,linear02,et_rank_suborg_totaltime,
                            menuType , userType == 2?"小时":getHintValue(1));
                } else if (menuType == 2) {
                    if(Lists.isNotEmpty(et_rank_suborg_effrate)){
                        mOrgCode = et_rank_suborg_effrate.get(0).getOrg_code();
                    }
                    addTopListView2(mTvRankNum2,linear02,et_rank_suborg_effrate,
                            menuType , getHintValue(2));
                }
            }
        }
    }

    /**
     * 第三个列表, 业务部排名
     */
    private void updateBottomList2() {
        // The hints come straight from hintArray by index rather than through getHintValue. In the
        // timeType 40 view, menuType has already been forced to 1 by updateTopList.
        if(userType == 1){
            // 仅 userType 1 使用
            if(timeType == 40){
                addTopListView2(mTvRankNum3,linear03,et_rank_ywborg_totaltime,
                        menuType , hintArray[1]);
            }else{
                if(menuType == 0){
                    addTopListView2(mTvRankNum3,linear03,et_rank_ywborg_egvtimes,
                            menuType, hintArray[0]);
                }else if(menuType == 1){
                    addTopListView2(mTvRankNum3,linear03,et_rank_ywborg_totaltime,
                            menuType, hintArray[1]);
                }else if(menuType == 2){
                    addTopListView2(mTvRankNum3,linear03,et_rank_ywborg_effrate,
                            menuType, hintArray[2]);
                }
            }
        }
    }

    /**
     * Empty arguments: initView then reads 0 for the user, time and menu types.
     */
    public static ReportMainFragment newInstance() {

        Bundle bundle = new Bundle();

        ReportMainFragment fragment = new ReportMainFragment();

        fragment.setArguments(bundle);

        return fragment;
    }


    /**
     * These keys must match the ones initView reads back.
     */
    public static ReportMainFragment newInstance(int userType, int timeType, int menuType) {

        Bundle bundle = new Bundle();

        bundle.putInt("KEY_KEY1", userType);
        bundle.putInt("KEY_KEY2", timeType);
        bundle.putInt("KEY_KEY3", menuType);


        ReportMainFragment fragment = new ReportMainFragment();

        fragment.setArguments(bundle);

        return fragment;
    }




    protected MessageModel mModel;

    /**
     * Team rankings: sameorg lists feed the first block when userType is not 3, suborg lists feed
     * the second block and ywborg lists the third for userType 1. Event values replace them and
     * may be null, which the count helper tolerates.
     */
    private List<ReportAnalysisVisitRankEntity> et_rank_sameorg_egvtimes = new ArrayList<>()  ;
    private List<ReportAnalysisVisitRankEntity> et_rank_sameorg_totaltime = new ArrayList<>();
    private List<ReportAnalysisVisitRankEntity> et_rank_sameorg_effrate = new ArrayList<>();

    private List<ReportAnalysisVisitRankEntity> et_rank_suborg_egvtimes = new ArrayList<>();
    private List<ReportAnalysisVisitRankEntity> et_rank_suborg_totaltime= new ArrayList<>();
    private List<ReportAnalysisVisitRankEntity> et_rank_suborg_effrate = new ArrayList<>();

    private List<ReportAnalysisVisitRankEntity> et_rank_ywborg_egvtimes = new ArrayList<>();
    private List<ReportAnalysisVisitRankEntity> et_rank_ywborg_totaltime = new ArrayList<>();
    private List<ReportAnalysisVisitRankEntity> et_rank_ywborg_effrate = new ArrayList<>();


    /**
     * Wraps the current report event and entity in a chart event and posts it sticky, so the chart
     * screen receives it when it registers even though it starts afterwards.
     */
    private void postSticky(){
        ReportChartAnalysisFragment.ReportChartAnalysisEvent reportChartAnalysisEvent =
                new ReportChartAnalysisFragment.ReportChartAnalysisEvent();
        reportChartAnalysisEvent.setReportAnalysisEvent(reportAnalysisEvent);
        reportChartAnalysisEvent.setReportAnalysisEntity(mReportAnalysisEntity);
        EventBus.getDefault().postSticky(reportChartAnalysisEvent);
    }

    /**
     * Runs once per view creation with the argument values. Events that change timeType later do
     * not rerun it.
     */
    private void initViewHide() {
        if(timeType == 20 && menuType == 0){
            ll_rate.setVisibility(View.VISIBLE);
        }else{
            ll_rate.setVisibility(View.GONE);
        }

        mRlRank1.setOnClickListener(v ->{
            // For userType 3 the code is read from the event's orgCode field instead of
            // getOrgCode().
            String orgCode = reportAnalysisEvent.getEvent().getOrgCode();
            if (userType==3){
                orgCode = reportAnalysisEvent.getEvent().orgCode;
            }

            // 1表示自身查询
            IntentBuilder.Builder()
                    .putExtra("KEY_TIME_TYPE", timeType)
                    .putExtra("KEY_ORG_TYPE2", 1)
                    .putExtra("KEY_MENU_TYPE", menuType)
                    .putExtra("KEY_ORG_CODE", orgCode)
                    .putExtra("KEY_ORG_TEXT", reportAnalysisEvent.getEvent().user_nick)
                    .putExtra("KEY_USER_TYPE", userType)
                    .putExtra("KEY_ASSISTANT_TYPE" , reportAnalysisEvent.getEvent().ifMine)
                    .startParentActivity(getActivity(), VisitRankListFragment.class);
        });

        if(userType != 3){
            // Sends KEY_USER_TYPE one level below the current user, so userType 1 sends 2.
            // userType 2 replaces mOrgCode with the event's org code when clicked. Other user
            // types send whatever updateBottomList saved, which is null if nothing was saved.
            mRlRank2.setOnClickListener(v ->{
                if (userType==2){
                    mOrgCode = reportAnalysisEvent.getEvent().orgCode;
                }
                IntentBuilder.Builder()
                        .putExtra("KEY_TIME_TYPE", timeType)
                        .putExtra("KEY_ORG_TYPE2", 1)
                        .putExtra("KEY_MENU_TYPE", menuType)
                        .putExtra("KEY_ORG_CODE", mOrgCode )
                        .putExtra("KEY_ORG_TEXT", reportAnalysisEvent.getEvent().user_nick)
                        .putExtra("KEY_USER_TYPE", userType + 1)
                        .putExtra("KEY_ASSISTANT_TYPE" , reportAnalysisEvent.getEvent().ifMine)
                        .putExtra("KEY_ORG_INSIDE" , true)
                        .startParentActivity(getActivity(), VisitRankListFragment.class);

            });

            if(userType == 1){
                // The third block always sends user type 3 and org type 2 with the event's own org
                // code.
                mRlRank3.setOnClickListener(v ->{
                    IntentBuilder.Builder()
                            .putExtra("KEY_TIME_TYPE", timeType)
                            .putExtra("KEY_ORG_TYPE2", 2)
                            .putExtra("KEY_MENU_TYPE", menuType)
                            .putExtra("KEY_ORG_CODE", reportAnalysisEvent.getEvent().getOrgCode())
                            .putExtra("KEY_ORG_TEXT", reportAnalysisEvent.getEvent().user_nick)
                            .putExtra("KEY_USER_TYPE", 3 )
                            .putExtra("KEY_ASSISTANT_TYPE" , reportAnalysisEvent.getEvent().ifMine)
                            .putExtra("KEY_ORG_INSIDE" , true)
                            .startParentActivity(getActivity(), VisitRankListFragment.class);
                });
            }
        }

        // 设置排名区块的标题和类型
        mTvRankTitle1.setText(strs1[userType]);
        // The first block's title above is strs1[userType]. The type label uses menuType in
        // timeType 20 and index 1 otherwise: timeType 40 with menuType 2 shows strs2[1].
        mTvRankType1.setText(strs2[timeType == 20?menuType:1]);

        if(userType != 3){
            // This method only ever makes the second and third blocks visible, for userType other
            // than 3 and for userType 1 respectively.
            mRlRank2.setVisibility(View.VISIBLE);
            mTvRankTitle2.setText(strs3[userType]);
            mTvRankType2.setText(strs2[timeType == 20?menuType:1]);

            if(userType == 1){
                mRlRank3.setVisibility(View.VISIBLE);
                mTvRankType3.setText(strs2[timeType == 20?menuType:1]);
            }
        }



    }

}
