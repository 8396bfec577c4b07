/*
 * Hosts two tabs, today's report and yesterday's report, in a ViewPager linked to the tab layout.
 * initView builds the title and fragment lists and hands both to FragmentAdapter through the child
 * fragment manager.
 */
package com.zalderio.snowbeer.app.fragment.sales.worksummary;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.britevel.cre.frame.utils.Lists;

import java.util.Arrays;

public class TwodayRollingFragment extends BaseTabFragment {
    public static TwodayRollingFragment newInstance() {
        Bundle args = new Bundle();
        TwodayRollingFragment fragment = new TwodayRollingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Titles come from array_two_day by position, so their order must match the order in which
        // the fragments are added below.
        mTitles =  Arrays.asList(getResources().getStringArray(R.array.array_two_day));
        mFragments = Lists.newArrayList();
        mFragments.add(TodayReportFragment.newInstance());
        mFragments.add(YesterdayReportFragment.newInstance());

        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        // Linked after the adapter is set so that the tabs take their titles from it.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
