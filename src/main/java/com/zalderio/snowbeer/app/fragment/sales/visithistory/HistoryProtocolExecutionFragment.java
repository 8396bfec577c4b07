/*
 * Hosts the protocol execution history as four tabs in a ViewPager: basic information, sell
 * information, quantity input and assessment quota. Tab titles come from a string array and are
 * paired with the fragments by position. Activity results that reach this fragment are passed on
 * to the assessment quota tab.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.britevel.cre.frame.utils.Lists;

import java.util.Arrays;

/**
 * This fragment belongs to the protocol enforcement module
 */
public class HistoryProtocolExecutionFragment extends BaseTabFragment {

    private HistoryAssessmentQuotaFragment mAssessmentQuotaFragment;
    private HistoryBasicInformationFragment mBasicInformationFragment;
    private HistorySellInformationFragment mSellInformationFragment;
    private HistoryQuantityInputFragment mQuantityInputFragment;

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        setTitle(R.string.protocol_exec);

        initView();
    }

    private void initView() {
        // Titles are matched to mFragments by index, so the array's order must follow the order of
        // the adds below.
        mTitles = Arrays.asList(getResources().getStringArray(R.array.array_protocol_exec));
        mFragments = Lists.newArrayList();

        mBasicInformationFragment = new HistoryBasicInformationFragment();
        mFragments.add(mBasicInformationFragment);

        mSellInformationFragment = new HistorySellInformationFragment();
        mFragments.add(mSellInformationFragment);

        mQuantityInputFragment = new HistoryQuantityInputFragment();
        mFragments.add(mQuantityInputFragment);

        mAssessmentQuotaFragment = new HistoryAssessmentQuotaFragment();
        mFragments.add(mAssessmentQuotaFragment);

        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
        // With four pages, a limit of 3 keeps every other tab alive beside the current one, so
        // switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the assessment quota tab gets forwarded results; it is created in initView during
        // onViewCreated, so results must arrive after the view exists.
        mAssessmentQuotaFragment.onActivityResult(requestCode, resultCode, data);
    }

}
