/*
 * Sets up the Message tab's toolbar and tab pager from the current user's roles. onViewCreated
 * adds two menu items, then fills two parallel lists, page titles and page fragments. It hands
 * both lists to a FragmentAdapter on the child fragment manager, and the TabLayout follows that
 * pager. Titles are matched to fragments by position, so both lists must keep the same order and
 * count.
 */
package com.zalderio.snowbeer.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseToolbarFragment;
import com.zalderio.snowbeer.app.db.entity.AppUsersEntity;
import com.zalderio.snowbeer.app.fragment.message.GZLIstMessageDealerFragment;
import com.zalderio.snowbeer.app.fragment.message.GZListDealerVisitOrInspectionFragment;
import com.zalderio.snowbeer.app.fragment.message.GZListTerminalVisitOrInspectionFragment;
import com.zalderio.snowbeer.app.fragment.message.GZPromoterFragment;
import com.zalderio.snowbeer.app.fragment.message.MessageWorkSummaryFragment;
import com.zalderio.snowbeer.app.fragment.message.SalesMessageFragment;
import com.zalderio.snowbeer.app.fragment.message.SearchFragment;
import com.zalderio.snowbeer.app.fragment.message.details.CommentProcessTabFragment;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.NoSwipeViewPager;
import com.britevel.cre.frame.utils.Lists;

import java.util.Arrays;
import java.util.List;

/**
 * The Message tab: the work-circle feeds the user's roles allow (the same set and order as the
 * search screen), with menu entries for search and for the comments that concern the user.
 */
public class MessageFragment extends BaseToolbarFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.action_message);
        setToolbarNavigationIconHidden();
        // Item ids 0 and 1 are the values the click listener below tests.
        mToolbar.getMenu().add(0, 0, 0, R.string.search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.getMenu().add(0, 1, 1, R.string.comment_message).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(item -> {
            // Id 0 opens the search screen; any other id, here only 1, opens the comment screen.
            startActivity(item.getItemId() == 0 ? SearchFragment.class : CommentProcessTabFragment.class);
            return true;
        });

        // A user must already be set here, since its role fields are read directly.
        AppUsersEntity user = Global.getUser();
        List<String> titles = Lists.newArrayList();
        List<Fragment> fragments = Lists.newArrayList();
        // The else branch is reached only when appdc is set and appxs and appgl are both empty.
        // For example, appdc "x" with empty appxs and appgl gives just the two inspection pages.
        if (TextUtils.isEmpty(user.getAppdc()) || !TextUtils.isEmpty(user.getAppxs()) || !TextUtils.isEmpty(user.getAppgl())) {
            // When appdc is empty the shorter array is used with five pages. When it is set, the
            // longer array is used with seven pages, so each array must list its titles in exactly
            // this page order.
            boolean withWarnings = !TextUtils.isEmpty(user.getAppdc());
            titles.addAll(Arrays.asList(getResources().getStringArray(withWarnings ? R.array.array_message : R.array.array_message1)));
            fragments.add(SalesMessageFragment.newInstance(false));
            fragments.add(MessageWorkSummaryFragment.newInstance(false));
            fragments.add(GZLIstMessageDealerFragment.newInstance(false));
            // The terminal and dealer list fragments come back below with their first argument
            // swapped; each pairing must stay aligned with its title.
            fragments.add(GZListTerminalVisitOrInspectionFragment.newInstance(1, false));
            fragments.add(GZListDealerVisitOrInspectionFragment.newInstance(0, false));
            if (withWarnings) {
                fragments.add(GZListTerminalVisitOrInspectionFragment.newInstance(0, false));
                fragments.add(GZListDealerVisitOrInspectionFragment.newInstance(1, false));
            }
        } else {
            titles.add(getString(R.string.text_terminal_inspection));
            titles.add(getString(R.string.text_dealar_inspection));
            fragments.add(GZListTerminalVisitOrInspectionFragment.newInstance(0, false));
            fragments.add(GZListDealerVisitOrInspectionFragment.newInstance(1, false));
        }
        // The promoter page is appended after either branch, so it always takes the last tab.
        if (Global.isCxy()) {
            titles.add(getString(R.string.text_promoter_message));
            fragments.add(GZPromoterFragment.newInstance(false));
        }

        NoSwipeViewPager viewPager = view.findViewById(R.id.viewpager);
        // A limit equal to the page count keeps every page's fragment alive, so switching tabs
        // does not rebuild any page.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setPagingEnabled(true);
        viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments, titles));
        TabLayout tabLayout = view.findViewById(R.id.tab_message);
        tabLayout.setupWithViewPager(viewPager);
    }
}
