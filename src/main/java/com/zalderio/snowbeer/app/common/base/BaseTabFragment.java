/*
 * Base for tabbed screens: onCreateView inflates fragment_tab_layout, finds a TabLayout, a
 * NoSwipeViewPager and a content LinearLayout, and starts empty title and fragment lists. This
 * class does not connect the tabs, pager or lists to one another.
 */
package com.zalderio.snowbeer.app.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.widget.NoSwipeViewPager;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class BaseTabFragment<T extends BaseModel> extends BaseTakePhotoFragment<T> {

    protected TabLayout mTabLayout;
    protected NoSwipeViewPager mViewPager;
    protected LinearLayout mLLContent;

    protected List<String> mTitles;
    protected List<Fragment> mFragments;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_layout, container, false);
        mTabLayout = (TabLayout) view.findViewById(R.id.tab);
        mViewPager = (NoSwipeViewPager) view.findViewById(R.id.viewpager);
        mLLContent = (LinearLayout) view.findViewById(R.id.ll_content);

        // Recreated on every onCreateView, so titles and fragments added for an earlier view are
        // dropped when the view is rebuilt.
        mTitles = Lists.newArrayList();
        mFragments = Lists.newArrayList();
        return view;
    }

}
