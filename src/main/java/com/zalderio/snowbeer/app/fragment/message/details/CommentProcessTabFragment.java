/*
 * Shows comment messages as two tabs, 我的点评 and @我的, in a ViewPager tied to the tab layout; a
 * MessageModel is built at attach, then pages, titles and adapter are set up and the host intent
 * picks the starting tab.
 */
package com.zalderio.snowbeer.app.fragment.message.details;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.britevel.cre.frame.utils.Lists;

/**
 * 点评
 */

public class CommentProcessTabFragment extends BaseTabFragment<MessageModel> {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new MessageModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.comment_message);

        // initView must run first: setCurrentItem in inSetData needs the adapter it installs.
        initView();
        inSetData();
    }

    private void inSetData() {
        // KEY_PARAM is a tab index: when it is missing the default 0 opens the first page, and 1
        // opens @我的.
        int index = getActivity().getIntent().getIntExtra("KEY_PARAM", 0);
        mViewPager.setCurrentItem(index);
    }

    private void initView() {
        mFragments = Lists.newArrayList();
        Bundle bundle = new Bundle();
        mFragments.add(CommentForMeFragment.newInstance(bundle));
        mFragments.add(CommentToMeFragment.newInstance(bundle));

        // Titles pair with fragments by index, so this order must match the adds above.
        mTitles.add("我的点评");
        mTitles.add("@我的");

        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setOffscreenPageLimit(2);
    }

}
