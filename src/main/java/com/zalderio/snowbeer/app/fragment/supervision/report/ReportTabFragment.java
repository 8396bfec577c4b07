/*
 * Shows the supervision statistics screen as a tab pager whose set of pages depends on a time type
 * chosen with two radio buttons. A sticky ReportEvent, handled by onEvent, supplies the user type,
 * org code and user BP, and the user type decides which menu array labels the tabs. onViewCreated
 * builds two page sets ahead of time: two titled pages for time type 20 and one page for any other
 * value. initView swaps the pager adapter between these sets. Each radio change rebuilds the
 * pager, posts a sticky ReportAnalysisEvent carrying the new time type, and resets the header
 * texts.
 */
package com.zalderio.snowbeer.app.fragment.supervision.report;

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
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.NetworkUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.entity.visitmanage.ReportAnalysisEntity;
import com.zalderio.snowbeer.app.event.ReportAnalysisEvent;
import com.zalderio.snowbeer.app.event.ReportEvent;
import com.zalderio.snowbeer.app.fragment.supervision.model.SupervisionModel;
import com.zalderio.snowbeer.app.widget.NoSwipeViewPager;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 督查统计报表，按当月/当日切换
 */
public class ReportTabFragment extends BaseTabFragment<SupervisionModel> {

    @BindArray(R.array.array_salesman_supervision_report)
    String[] menuArray;
    @BindArray(R.array.array_supervision_report)
    String[] menuArray1;
    @BindView(R.id.rg)
    public RadioGroup mRadioGroup;
    @BindView(R.id.tv_user_nick)
    public TextView mTvUserNick;
    @BindView(R.id.tv_user_position)
    public TextView mTvUserPosition;
    @BindView(R.id.tv_user_department)
    public TextView mUserDepartment;
    //TAB
    @BindView(R.id.viewpager)
    NoSwipeViewPager mViewPager;
    @BindView(R.id.tab)
    TabLayout mTabLayout;

    private List<String> mTitles;
    private List<Fragment> mFragments;
    /**
     * Index 0 holds the pages for time type 20 and index 1 the pages for any other time type;
     * mFragments and mTitles point at whichever pair initView picked.
     */
    private List<List<Fragment>> mFragmentList;
    private List<List<String>> mTitleList;

    private ReportEvent mReportEvent;

    /**
     * Starts at 20, which matches the rb1 branch of the radio listener; rb2 sets 40.
     */
    private int mTimeType = 20;
    /**
     * Stays 0 until onEvent stores a value; only 3 selects menuArray for the tab titles.
     */
    private int mUserType; //用户类型

    ReportAnalysisEntity reportAnalysisEntity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new SupervisionModel(getBaseActivity());
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater,
                      @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supervision_report_layout,
                container, false);
        mUnbinder = ButterKnife.bind(this, view);

        mTitles = Lists.newArrayList();
        mFragments = Lists.newArrayList();
        return view;
    }

    @Override
    public void onViewCreated(View views, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(views, savedInstanceState);
        setTitle("-督查统计");
        mTitleList = new ArrayList<>();

        // Titles are built once here, so they use the mUserType in effect at this moment; a later
        // ReportEvent does not relabel them.
        mTitleList.add(Arrays.asList(spitArray(2)));
        mTitleList.add(Arrays.asList(spitArray(1)));


        mFragmentList = new ArrayList<>();
        // Each sub-fragment receives mUserType and mTimeType as they are now, which is 20 at
        // first; switching the radio buttons reuses these same instances rather than creating new
        // ones.
        mFragmentList.add(Arrays.asList(getSubFragment(0), getSubFragment(1)));
        mFragmentList.add(Arrays.asList(getSubFragment(0)));

        initView();

        initHeadView("缺省大区", "", "缺省大区-缺省业务部");

        // Any other checked id leaves mTimeType unchanged but still rebuilds the pager and reposts
        // the event.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb1: {
                    mTimeType = 20;
                }
                break;
                case R.id.rb2: {
                    mTimeType = 40;
                }
                break;
            }

            initView();
            // refreshData reads mReportEvent without a null check, so a ReportEvent must have
            // arrived through onEvent before the first radio change.
            refreshData();
            refreshOrgDesc();
        });

    }

    private void initView() {
        int type = 0;
        // Any value other than 20 maps to index 1; for example, 40 gives the single-page list with
        // one title.
        if (20 != mTimeType) {
            type = 1;
        }
        mFragments = mFragmentList.get(type);
        mTitles = mTitleList.get(type);

        // Keeps every page alive; with two titles the limit is 2.
        mViewPager.setOffscreenPageLimit(mTitles.size());
        // A new adapter is set on every call, and it is handed the same fragment instances again
        // after each switch.
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);

        // The single page used for a non-20 time type needs no tab strip, so the strip is hidden.
        if (mTimeType == 20) {
            mTabLayout.setVisibility(View.VISIBLE);
        } else {
            mTabLayout.setVisibility(View.GONE);
        }

    }

    //接收报表参数事件
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ReportEvent event) {
        // A null event is ignored and the previous values are kept.
        if (event != null) {
            mReportEvent = event;
            mUserType = event.userType;
        }
    }

    private void initHeadView(String userNick, String userPosition, String userDepartment) {
        setTitle(getString(R.string.supervision_report, userNick));
        // Prefixing with an empty string makes a null argument display as the text null rather
        // than passing null to setText.
        mTvUserNick.setText("" + userNick);
        mTvUserPosition.setText("" + userPosition);
        mUserDepartment.setText("" + userDepartment);
    }


    private Fragment getSubFragment(int menuType) {
        return ReportMainFragment.newInstance(mUserType, mTimeType, menuType);
    }


    /**
     * Copies the first end entries of menuArray when mUserType is 3, otherwise of menuArray1; for
     * example, end 2 with user type 3 gives menuArray[0] and menuArray[1]. An array shorter than
     * end throws ArrayIndexOutOfBoundsException.
     */
    private String[] spitArray(int end) {
        String[] array = new String[end];
        for (int i = 0; i < end; i++) {
            if (mUserType == 3) {
                array[i] = menuArray[i];
            } else {
                array[i] = menuArray1[i];
            }
        }
        return array;
    }

    /**
     * Shows a toast and returns when the device is offline or when the user BP or org code is
     * empty; mReportEvent must be non-null here.
     */
    private synchronized void getNetData1() {
        if (!NetworkUtils.isConnected()) {
            SnowToast.showShort(getResources().getString(R.string.no_intent), false);
            return;
        }
        if (TextUtils.isEmpty(mReportEvent.getUserBp()) || TextUtils.isEmpty(mReportEvent.getOrgCode())) {
            SnowToast.showShort(getResources().getString(R.string.no_param), false);
            return;
        }
    }

    private synchronized void getNetData2() {
        if (!NetworkUtils.isConnected()) {
            SnowToast.showShort(getResources().getString(R.string.no_intent), false);
            return;
        }

        String i_sales_org = mReportEvent.getOrgCode();
        if (TextUtils.isEmpty(i_sales_org)) {
            SnowToast.showShort(getResources().getString(R.string.no_param), false);
            return;
        }
    }


    /**
     * 发送数据
     */
    private void refreshData() {
        // The event is posted sticky so that subscribers registered later still get the latest
        // time type and org data; the org code travels in the work-state field.
        ReportAnalysisEvent reportAnalysisEvent = new ReportAnalysisEvent();
        reportAnalysisEvent.setTimeType(mTimeType);
        reportAnalysisEvent.setWorkState(mReportEvent.getOrgCode());
        reportAnalysisEvent.setUserbp(mReportEvent.getUserBp());
        reportAnalysisEvent.setReportAnalysisEntity(reportAnalysisEntity);
        reportAnalysisEvent.setEvent(mReportEvent);

        EventBus.getDefault().postSticky(reportAnalysisEvent);
    }

    private void refreshOrgDesc() {

        initHeadView("缺省大区", "", "缺省大区-缺省业务部");
    }


}
