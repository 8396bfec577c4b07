/*
 * Shows a supervision report overview: a header with two figure cards, a rank card with a medal,
 * two medal-row lists and a list of terminal types. Three ints taken from the fragment arguments
 * (user, time and menu type) choose the titles, units, visibility and data sources in every
 * update. onViewCreated reads them, then builds the static parts through initView and
 * initTerminTypeView. A sticky ReportAnalysisEvent then replaces the time type and reruns the
 * header, top-list and bottom-list updates, so the views must already be bound when it arrives.
 */
package com.zalderio.snowbeer.app.fragment.supervision.report;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import com.blankj.utilcode.util.ConvertUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.visitmanage.ReportAnalysisEntity;
import com.zalderio.snowbeer.app.entity.visitmanage.ReportAnalysisSummaryEntity;
import com.zalderio.snowbeer.app.entity.visitmanage.ReportAnalysisVisitRankEntity;
import com.zalderio.snowbeer.app.event.ReportAnalysisEvent;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.britevel.cre.frame.utils.Lists;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 督查报表概览页
 */
public class ReportMainFragment extends BaseFragment {

    @BindView(R.id.ll_header)
    LinearLayout mLLHeader;
    @BindView(R.id.iv_rank)
    ImageView mIvRank;
    @BindView(R.id.rl_rank1)
    RelativeLayout mRlRank1;
    @BindView(R.id.tv_rank_title1)
    TextView mTvRankTitle1;
    @BindView(R.id.rl_rank2)
    RelativeLayout mRlRank2;
    @BindView(R.id.tv_rank_title2)
    TextView mTvRankTitle2;
    @BindView(R.id.linear01)
    LinearLayout linear01;
    @BindView(R.id.linear02)
    LinearLayout linear02;
    @BindView(R.id.ll_terminal_type)
    LinearLayout mLlTerminalType;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    /**
     * Two-element lists in the order of their ids; index 0 is the first header card and index 1
     * the second.
     */
    @BindViews({R.id.tv_unit1, R.id.tv_unit2})
    List<TextView> mTvUnitList;
    @BindViews({R.id.tv_value1, R.id.tv_value2})
    List<TextView> mTvValueList;
    @BindViews({R.id.tv_title1, R.id.tv_title2})
    List<TextView> mTvTitleList;

    /**
     * Indexed by position: 0 name, 1 rank text, 2 value, 3 unit; setRank writes indices 1 to 3.
     */
    @BindViews({R.id.tv_rank_name, R.id.tv_rank_desc, R.id.tv_rank_num, R.id.tv_rank_unit})
    List<TextView> mTvRankList;

    /**
     * Indexed with 0 or 1 by setRank and getHintValue, so the resource array needs at least two
     * entries.
     */
    @BindArray(R.array.array_supervision_report_rank)
    String[] unitArray;
    /**
     * Indexed by mUserType in initView, so every user type in use needs an entry here and in
     * strs2.
     */
    @BindArray(R.array.array_report_ranktitle01)
    String[] strs1;
    @BindArray(R.array.array_report_ranktitle03)
    String[] strs2;

    private String mOrgCode;

    /**
     * setRank reads its value and rank from this entity, which starts as an empty instance.
     */
    ReportAnalysisSummaryEntity mSummaryEntity = new ReportAnalysisSummaryEntity();
    private ReportAnalysisEntity mReportAnalysisEntity;
    ReportAnalysisEvent reportAnalysisEvent = new ReportAnalysisEvent();
    List<ReportAnalysisVisitRankEntity> et_average_visit_number = new ArrayList<>();
    List<ReportAnalysisVisitRankEntity> et_total_visit_times = new ArrayList<>();
    List<ReportAnalysisVisitRankEntity> et_visit_effictive_percents = new ArrayList<>();

    /**
     * Sticky means an event posted before this subscriber registers is still delivered on
     * registration; MAIN keeps the view updates on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ReportAnalysisEvent event) {
        if (event != null) {
            reportAnalysisEvent = event;

            // Only the time type is taken from the event; user and menu type keep their argument
            // values.
            mTimeType = reportAnalysisEvent.getTimeType();

            initHeaderView();
            updateTopList();
            updateBottomList();
        }
    }

    /**
     * mTimeType can change after creation through onEvent; the other two come only from the
     * arguments.
     */
    int mUserType, mTimeType, mMenuType;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new MessageModel(getBaseActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supervision_report_main, container, false);
        // Fills the annotated view and array fields and keeps the returned Unbinder so the
        // bindings can be cleared later.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The keys match newInstance; a missing key reads as 0 through Bundle.getInt.
        Bundle bundle = getArguments();
        mUserType = bundle.getInt("KEY_KEY1");
        mTimeType = bundle.getInt("KEY_KEY2");
        mMenuType = bundle.getInt("KEY_KEY3");

        // Must follow the reads above, since initView indexes strs1 and strs2 with mUserType.
        initView();
        initTerminTypeView();

    }

    private void initTerminTypeView() {
        // Each row shows its label and a "%" suffix, except the terminal total row, which shows
        // "家".
        CommonAdapter adapter = new CommonAdapter<String>(R.layout.item_terminal_type_layout, (helper, item) -> {
            helper.setText(R.id.tv_left, item);
            helper.setText(R.id.tv_right, "%");
            if (TextUtils.equals(item, getString(R.string.supervision_terminal_total))) {
                helper.setText(R.id.tv_right, "家");
            } else if (TextUtils.equals(item, getString(R.string.no_problem_terminal_total))) {
            } else if (TextUtils.equals(item, getString(R.string.no_register_terminal_total))) {
            } else if (TextUtils.equals(item, getString(R.string.file_terminal_total))) {
            } else if (TextUtils.equals(item, getString(R.string.close_terminal_total))) {
            } else if (TextUtils.equals(item, getString(R.string.delivery_not_pi_terminal_total))) {
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // One-pixel light-grey dividers inset 16dp on both sides, drawn after the last row as
        // well.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(getContext())
                .size(1)
                .margin(ConvertUtils.dp2px(16), ConvertUtils.dp2px(16))
                .color(Color.LTGRAY)
                .showLastDivider()
                .build());
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(Arrays.asList(getResources().getStringArray(R.array.array_supervision_terminal_type)));
        // Tapping any row other than the terminal total opens TerminalListFragment with the tapped
        // label under KEY_TERMINAL_TYPE.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            String item = (String) adapter1.getData().get(position);
            if (TextUtils.equals(item, getString(R.string.supervision_terminal_total))) {

            } else {
                IntentBuilder.Builder().putExtra("KEY_TERMINAL_TYPE", item).startParentActivity(getActivity(), TerminalListFragment.class);
            }
        });
    }

    /**
     * Menu 0 shows the average terminal number with rank_number, and menu 1 shows the total visit
     * time with rank_time. Any other menu type keeps an empty value and rank 1, so it shows a gold
     * medal. For example, a rank of 2 gives "第2名" and a silver medal.
     */
    private int setRank() {
        String value = "";
        int rank = 1;
        if (mMenuType == 0) {
            value = mSummaryEntity.getAverage_terminal_number();
            rank = mSummaryEntity.getRank_number();
        } else if (mMenuType == 1) {
            value = mSummaryEntity.getTotal_visit_time();
            rank = mSummaryEntity.getRank_time();
        }
        mTvRankList.get(1).setText("第" + rank + "名");
        mTvRankList.get(2).setText(value);
        // Only ranks 1 to 3 show a medal. For any other rank the image is hidden.
        if (rank == 1) {
            mIvRank.setVisibility(View.VISIBLE);
            mIvRank.setImageDrawable(getResources().getDrawable(R.mipmap.pic_gold));
        } else if (rank == 2) {
            mIvRank.setVisibility(View.VISIBLE);
            mIvRank.setImageDrawable(getResources().getDrawable(R.mipmap.pic_silver));
        } else if (rank == 3) {
            mIvRank.setVisibility(View.VISIBLE);
            mIvRank.setImageDrawable(getResources().getDrawable(R.mipmap.pic_bronze));
        } else {
            mIvRank.setVisibility(View.GONE);
        }
        // The unit is unitArray[1] unless the user type is 3 and the menu type is 1, which
        // switches it to unitArray[0].
        mTvRankList.get(3).setText(unitArray[1]);
        if (mUserType == 3 && mMenuType == 1) {
            mTvRankList.get(3).setText(unitArray[0]);
        }
        return rank;
    }

    /**
     * Inflates one medal row; idx picks the icon and must be 0, 1 or 2, or the icons lookup
     * throws.
     */
    private View getSubView(int idx, String usertxt, String num, String unit) {
        View view = getLayoutInflater().inflate(R.layout.item_visitreport_sub_rank, null);

        ImageView imageView = view.findViewById(R.id.iv_left);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_num = view.findViewById(R.id.tv_num);
        TextView tv_unit = view.findViewById(R.id.tv_unit);

        int[] icons = {R.mipmap.pic_gold2, R.mipmap.pic_silver, R.mipmap.pic_bronze};

        imageView.setImageResource(icons[idx]);
        tv_name.setText(usertxt);
        // The text "null" in any letter case is shown as "0".
        tv_num.setText(num.equalsIgnoreCase("null") ? "0" : num);
        tv_unit.setText(unit);

        return view;
    }

    private void addViewToLl1(int menuType, List<ReportAnalysisVisitRankEntity> list, String hint) {
        // Clearing first keeps repeated updates from stacking rows; three rows are added, one for
        // each medal.
        linear01.removeAllViews();
        for (int i = 0; i < 3; i++) {
            linear01.addView(getSubView(i, "张三", getVisitValue(menuType, null), hint));
        }
    }

    private void addViewToLl2(int menuType, List<ReportAnalysisVisitRankEntity> list, String hint) {
        // Rows come from at most the first three entries (indices 0 to 2), each with that entry's
        // usertxt; an empty or null-safe-empty list adds none here.
        linear02.removeAllViews();
        if (Lists.isNotEmpty(list)) {
            for (int i = 0; i < list.size() && i <= 2; i++) {
                linear02.addView(getSubView(i, list.get(i).getUsertxt(), getVisitValue(menuType, list.get(i)), hint));
            }
        }
        for (int i = 0; i < 3; i++) {
            linear02.addView(getSubView(i, "赵六", getVisitValue(menuType, null), hint));
        }
    }


    private String getVisitValue(int menuType, ReportAnalysisVisitRankEntity entity) {
        return "16.6";
    }

    private String[] person_supervision = {"督查总数", "督查计划完成比例"};
    private String[] org_supervision = {"督查率", "已督查/终端总数"};
    private String[] solve_problem = {"问题解决率", "已解决/问题总数"};

    /**
     * menuType is used as an index into unitArray, so it must be within that array's length.
     */
    private String getHintValue(int menuType) {
        return unitArray[menuType];
    }


    /**
     * The rank card is refreshed before linear01 is rebuilt. Only user type 3 with time type 20
     * chooses by menu type: menu 0 uses the average list with hint 0, and menu 1 uses total visit
     * times with hint 1. Any other menu type in that case leaves linear01 untouched. Every other
     * combination uses total visit times with hint 0.
     */
    private void updateTopList() {
        setRank();
        if (mUserType == 3) {
            if (mTimeType == 20) {
                if (mMenuType == 0) {
                    addViewToLl1(mMenuType, et_average_visit_number, getHintValue(0));
                } else if (mMenuType == 1) {
                    addViewToLl1(mMenuType, et_total_visit_times, getHintValue(1));
                }
            } else {
                addViewToLl1(mMenuType, et_total_visit_times, getHintValue(0));
            }
        } else {
            addViewToLl1(mMenuType, et_total_visit_times, getHintValue(0));
        }

    }

    /**
     * User type 2 uses hint 0, and user types 1 and 0 use hint 1. Any other user type, such as 3,
     * leaves linear02 as it is. Within a user type, time type 20 with menu 0 takes the average
     * list, menu 1 takes total visit times, and another menu type adds nothing. Other time types
     * always take total visit times.
     */
    private void updateBottomList() {
        if (mUserType == 2) {
            if (mTimeType == 20) {
                if (mMenuType == 0) {
                    addViewToLl2(mMenuType, et_average_visit_number, getHintValue(0));
                } else if (mMenuType == 1) {
                    addViewToLl2(mMenuType, et_total_visit_times, getHintValue(0));
                }
            } else {
                addViewToLl2(mMenuType, et_total_visit_times, getHintValue(0));
            }
        } else if (mUserType == 1) {
            if (mTimeType == 20) {
                if (mMenuType == 0) {
                    addViewToLl2(mMenuType, et_average_visit_number, getHintValue(1));
                } else if (mMenuType == 1) {
                    addViewToLl2(mMenuType, et_total_visit_times, getHintValue(1));
                }
            } else {
                addViewToLl2(mMenuType, et_total_visit_times, getHintValue(1));
            }
        } else if (mUserType == 0) {
            if (mTimeType == 20) {
                if (mMenuType == 0) {
                    addViewToLl2(mMenuType, et_average_visit_number, getHintValue(1));
                } else if (mMenuType == 1) {
                    addViewToLl2(mMenuType, et_total_visit_times, getHintValue(1));
                }
            } else {
                addViewToLl2(mMenuType, et_total_visit_times, getHintValue(1));
            }
        }

    }


    /**
     * The three ints are stored under the keys that onViewCreated reads back.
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

    private void initView() {

        initHeaderView();
        // The lambda reads the three types when tapped, so a time type changed later by onEvent is
        // what gets passed.
        mRlRank1.setOnClickListener(v -> IntentBuilder.Builder()
                .putExtra("KEY_TIME_TYPE", mTimeType)
                .putExtra("KEY_MENU_TYPE", mMenuType)
                .putExtra("KEY_USER_TYPE", mUserType)
                .startParentActivity(ReportMainFragment.this.getActivity(), VisitRankListFragment.class));
        if (mUserType != 3) {
            mRlRank2.setOnClickListener(v -> {
            });
        }
        mTvRankTitle1.setText(strs1[mUserType]);

        // For user types other than 3, menu 1 hides the terminal type section and the second rank
        // title comes from strs2. User type 3 hides the whole second rank block instead.
        if (mUserType != 3) {
            if (mMenuType == 1) {
                mLlTerminalType.setVisibility(View.GONE);
            }

            mTvRankTitle2.setText(strs2[mUserType]);
        } else {
            mRlRank2.setVisibility(View.GONE);
        }
    }

    /**
     * Menu 0 with a user type other than 3 uses the organisation supervision titles and a "%"
     * unit, and menu 1 uses the problem solving titles. Other menu types leave the header
     * unchanged. Only the first unit view is written here.
     */
    private void initHeaderView() {
        // Menu 0 with user type 3 and time type 40 hides the header. Any other time type for that
        // case shows it again.
        if (mMenuType == 0) {
            if (mUserType == 3) {
                if (mTimeType == 40) {
                    mLLHeader.setVisibility(View.GONE);
                } else {
                    mLLHeader.setVisibility(View.VISIBLE);
                    mTvTitleList.get(0).setText(person_supervision[0]);
                    mTvTitleList.get(1).setText(person_supervision[1]);
                    mTvUnitList.get(0).setText("家");
                    mTvValueList.get(0).setText("25");
                    mTvValueList.get(1).setText("88/156");
                }
            } else {
                mTvTitleList.get(0).setText(org_supervision[0]);
                mTvTitleList.get(1).setText(org_supervision[1]);
                mTvUnitList.get(0).setText("%");
                mTvValueList.get(0).setText("16.6");
                mTvValueList.get(1).setText("88/300");
            }

        } else if (mMenuType == 1) {
            mTvTitleList.get(0).setText(solve_problem[0]);
            mTvTitleList.get(1).setText(solve_problem[1]);
            mTvUnitList.get(0).setText("%");
            mTvValueList.get(0).setText("16.6");
            mTvValueList.get(1).setText("88/300");
        }
    }

    private void updateMenuData() {
        initHeaderView();
    }

}
