/*
 * Tab container for one visit's vivid management history. It reads the visit's HistoryVisitEntity
 * and the terminal from the intent and passes them to a HistoryVividCheckFragment, the one page it
 * creates.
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
import com.britevel.cre.frame.utils.Lists;

import java.util.Arrays;

public class HistoryVividManageFragment extends BaseTabFragment {

    private TerminalEntity mTerminalEntity;
    private HistoryVisitEntity mHistoryVisitEntity;

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.VividManageFragment_t_title);
        mHistoryVisitEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_PARAM1");
        initView();
    }

    private void initView() {
        String[] arr = getResources().getStringArray(R.array.vivid_manage_fragment_string_list);
        // Tab titles come from a string array. FragmentAdapter pairs them with mFragments.
        mTitles = Arrays.asList(arr);
        mFragments = Lists.newArrayList();
        // These keys must match the ones HistoryVividCheckFragment.initData reads from its
        // arguments.
        Bundle bundle = new Bundle();
        bundle.putParcelable("response_key", mHistoryVisitEntity);
        bundle.putParcelable("response_key1", mTerminalEntity);
        mFragments.add(HistoryVividCheckFragment.newInstance(bundle));
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        // Builds the tabs from the pager adapter that was just set.
        mTabLayout.setupWithViewPager(mViewPager);
    }

}
