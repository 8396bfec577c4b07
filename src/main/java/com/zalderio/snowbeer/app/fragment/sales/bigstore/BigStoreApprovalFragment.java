/*
 * Hosts the three tabs of one big-store approval and closes once the apply tab reports a finished
 * action. initView reads the bean and the is_apply flag from the hosting activity's intent, passes
 * the same bean to all three child fragments, and wires the pager to the tab layout.
 * onMessageEvent finishes on BIG_STORE_APPLY_FINISH.
 */
package com.zalderio.snowbeer.app.fragment.sales.bigstore;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.entity.bean.BigStoreApplyBean;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;

import org.greenrobot.eventbus.Subscribe;

public class BigStoreApprovalFragment extends BaseTabFragment {


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.big_store_approval));
        initView();
    }

    private void initView() {
        BigStoreApplyBean bigStoreApplyBean = getBaseActivity().getIntent().getParcelableExtra("KEY_VALUE");

        // Defaults to false when the intent lacks the extra, and newInstance then passes that
        // value on, so this default decides whether the apply tab shows its bottom bar.
        boolean isApply = getBaseActivity().getIntent().getBooleanExtra("is_apply",false);

        // Titles and fragments are added in the same order and FragmentAdapter receives both
        // lists, so each title's index must match its fragment's.
        mTitles.add(getString(R.string.apply_msg));
        mTitles.add(getString(R.string.year_plan));
        mTitles.add(getString(R.string.month_plan));

        mFragments.add(ApplyBigStoreFragment.newInstance(bigStoreApplyBean, isApply));
        mFragments.add(BigStoreYearPlanFragment.newInstance(bigStoreApplyBean));
        mFragments.add(BigStoreMonthPlanFragment.newInstance(bigStoreApplyBean));

        mViewPager.setPagingEnabled(true);
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));


        mTabLayout.setupWithViewPager(mViewPager);
        // The limit equals the tab count of three, so every tab stays alive while the user
        // switches between them.
        mViewPager.setOffscreenPageLimit(mTitles.size());

    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        // Events of any other type are ignored.
        if (event != null) {
            // BIG_STORE_APPLY_FINISH is posted by ApplyBigStoreFragment after a successful pass or void.
            if(event.type == SimpleEventType.BIG_STORE_APPLY_FINISH){
                finish();
            }
        }
    }

}
