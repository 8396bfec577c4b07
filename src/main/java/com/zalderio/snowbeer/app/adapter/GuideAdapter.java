/*
 * Gives a ViewPager a fixed list of ready-made ImageViews. instantiateItem attaches the page's
 * view and returns the view itself as the page key, destroyItem detaches it, and isViewFromObject
 * matches the two by identity.
 */
package com.zalderio.snowbeer.app.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Pages of the guide screen, one image each.
 */
public class GuideAdapter extends PagerAdapter {
    private List<ImageView> mPages;

    public GuideAdapter(List<ImageView> pages) {
        mPages = pages;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager.
        return mPages == null ? 0 : mPages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = mPages.get(position);
        // A view can have only one parent, so destroyItem must remove a page before it is added
        // again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
