/*
 * Hosts three SupervisionPlanFragment pages, for plan types 0, 1 and 2, in a ViewPager tied to the
 * tab bar and titled from a string array.
 */
package com.zalderio.snowbeer.app.fragment.supervision.supervisionplan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.fragment.supervision.model.SupervisionModel;
import com.britevel.cre.frame.utils.Lists;

import java.util.Arrays;

/**
 * 描述：督导计划 Tab
 */

public class SupervisionPlanTabFragment extends BaseTabFragment<SupervisionModel> {
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new SupervisionModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.supervision_plan);
        initView();
    }

    private void initView() {

        // The resource array supplies the tab titles, which go to FragmentAdapter together with
        // mFragments in the order the pages are added below.
        mTitles = Arrays.asList(getResources().getStringArray(R.array.array_supervision_plan_title));
        mFragments = Lists.newArrayList();
        mFragments.add(SupervisionPlanFragment.newInstance(0));
        mFragments.add(SupervisionPlanFragment.newInstance(1));
        mFragments.add(SupervisionPlanFragment.newInstance(2));

        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);

        // With the limit equal to the page count (3), all three lists stay alive, so switching
        // tabs does not rebuild them or reload their data.
        mViewPager.setOffscreenPageLimit(mFragments.size());
    }
}
