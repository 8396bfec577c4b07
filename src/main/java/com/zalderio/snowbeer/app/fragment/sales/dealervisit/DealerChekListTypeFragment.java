/*
 * Builds a two-tab dealer check screen with a checklist tab and an out-stock tab, both fed from
 * the KEY_PARAM bundle of the launching intent. If that bundle has no dealer, setup stops before
 * the save menu item and the tabs are added. The save item's submit, and every activity result,
 * are forwarded to the checklist fragment. Back calls onExit and claims the press.
 */
package com.zalderio.snowbeer.app.fragment.sales.dealervisit;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.fragment.supervision.dealercheck.CheckListFragment2;
import com.britevel.cre.frame.utils.Lists;

import java.util.Arrays;

public class DealerChekListTypeFragment extends BaseTabFragment implements FragmentBackHelper {

    private DistributorsEntity mDistributorsEntity;
    private String mType;
    private CheckListFragment2 checkListFragment;
    Bundle bundle;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_distributor_steering_tv_list);

        // The launching intent must carry a KEY_PARAM bundle; this whole bundle is also handed to
        // the checklist tab.
        bundle = getActivity().getIntent().getBundleExtra("KEY_PARAM");
        mDistributorsEntity = bundle.getParcelable("KEY_PARAM");
        mType = bundle.getString("KEY_PARAM1");

        if(mDistributorsEntity == null)
            return;

        // The save item uses id 0, which is looked up on the next line to attach the click
        // handling.
        mToolbar.getMenu().add(0,0,0,R.string.text_save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        initView();
    }

    @Override
    protected void submit() {
        // checkListFragment is assigned only in initView, which runs only when a dealer was found.
        checkListFragment.submit();
    }

    private void initView() {
        mTitles = Arrays.asList(getResources().getStringArray(R.array.array_dealer_visit_));
        mFragments = Lists.newArrayList();
        // The checklist tab gets the full intent bundle. The out-stock tab gets a new bundle,
        // declared on the next line and hiding the field of the same name, that holds only the
        // dealer under KEY_DEALER.
        mFragments.add(checkListFragment = CheckListFragment2.newInstance(bundle));
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_DEALER", mDistributorsEntity);
        OutStockFragment outStockFragment = OutStockFragment.newInstance(bundle);

        mFragments.add(outStockFragment);

        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
        // The limit equals the tab count, here 2, so neither tab is destroyed and loses its
        // entries when the user switches tabs.
        mViewPager.setOffscreenPageLimit(mFragments.size());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on by hand so the checklist tab sees them; before initView has run
        // there is no tab to receive them.
        if (checkListFragment != null) {
            checkListFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onBackPressed() {
         // Returning true means the back press is always handled here, and leaving goes through
         // onExit.
         onExit();
        return  true;
    }
}
