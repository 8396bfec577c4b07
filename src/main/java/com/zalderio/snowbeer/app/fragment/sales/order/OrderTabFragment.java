/*
 * Hosts six OrderListFragment pages, one for each order page type, in a ViewPager linked to the
 * tab layout, and opens at the tab index found in the activity intent. The fragment list and the
 * titles from R.array.array_order_list go to FragmentAdapter together, so their orders must match.
 */
package com.zalderio.snowbeer.app.fragment.sales.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.britevel.cre.frame.utils.Lists;

import java.util.Arrays;

public class OrderTabFragment extends BaseTabFragment {

    /**
     * Starting tab index read from the intent's "KEY_PARAM"; the default is 0, the all-orders tab.
     */
    int positon=0;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.order_list);
        positon = getBaseActivity().getIntent().getIntExtra("KEY_PARAM", 0);
        initView();
    }

    private void initView() {
        setToolbarNavigationIconHidden();
        // The default navigation icon is hidden and replaced by an inflated TextView with a back
        // icon, which finishes the screen when tapped.
        TextView appbar_tv_back_l = (TextView) LayoutInflater.from(getBaseActivity()).inflate(R.layout.text_layout, null);
        appbar_tv_back_l.setCompoundDrawablesWithIntrinsicBounds(
                getResources().getDrawable(R.mipmap.ic_nav_back_white), null, null, null);
        addLeftMenu(appbar_tv_back_l);
        appbar_tv_back_l.setOnClickListener(v -> finish());

        mTitles = Arrays.asList(getResources().getStringArray(R.array.array_order_list));
        mFragments = Lists.newArrayList();
        // Each bundle carries the "KEY_TYPE" that OrderListFragment reads in onViewCreated to
        // choose its orders and row styling.
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE",OrderListFragment.TYPE_ALL);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("KEY_TYPE",OrderListFragment.TYPE_TEMP_STORAGE);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("KEY_TYPE",OrderListFragment.TYPE_OUT_STOCK);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("KEY_TYPE",OrderListFragment.TYPE_DELIVERING);
        Bundle bundle4 = new Bundle();
        bundle4.putInt("KEY_TYPE",OrderListFragment.TYPE_COMPLETED);
        Bundle bundle5 = new Bundle();
        bundle5.putInt("KEY_TYPE",OrderListFragment.TYPE_CANCELED);
        mFragments.add(OrderListFragment.newInstance(bundle));
        mFragments.add(OrderListFragment.newInstance(bundle1));
        mFragments.add(OrderListFragment.newInstance(bundle2));
        mFragments.add(OrderListFragment.newInstance(bundle3));
        mFragments.add(OrderListFragment.newInstance(bundle4));
        mFragments.add(OrderListFragment.newInstance(bundle5));
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
        // scrollable tab mode
        mTabLayout.setTabMode(0);
        // Called after the adapter is set, so the pager has pages to select from.
        mViewPager.setCurrentItem(positon);
    }
}
