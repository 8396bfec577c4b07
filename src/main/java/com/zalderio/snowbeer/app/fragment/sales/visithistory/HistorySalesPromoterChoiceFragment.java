/*
 * Shows the sales promoter history as two tabs, own-product promoters and competing-product
 * promoters. The visit and terminal are read from the hosting activity's intent and passed to both
 * child fragments in one bundle.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.entity.HistoryVisitEntity;

public class HistorySalesPromoterChoiceFragment extends BaseTabFragment {

    private TerminalEntity mTerminalEntity;
    private HistoryVisitEntity mHistoryVisitEntity;
    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        setTitle(R.string.text_sales_promoter);
        // mTitles and mFragments are appended to, not replaced, so they must already exist when
        // this runs; titles pair with fragments by position.
        mTitles.add(getString(R.string.text_this_product_sales_promoter));
        mTitles.add(getString(R.string.text_competing_product_sales_promoter));

        mHistoryVisitEntity = getActivity().getIntent().getParcelableExtra("KEY_PARAM");
        mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_PARAM1");
        // Both children receive the same Bundle instance, with the visit under response_key and
        // the terminal under response_key1.
        Bundle bundle = new Bundle();
        bundle.putParcelable("response_key",mHistoryVisitEntity);
        bundle.putParcelable("response_key1",mTerminalEntity);
        mFragments.add(HistoryThisPromotorFragment.newInstance(bundle));
        mFragments.add(HistoryCompetingPromotorFragment.newInstance(bundle));

        // The child fragment manager keeps the tab fragments scoped to this fragment.
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);

    }

}
