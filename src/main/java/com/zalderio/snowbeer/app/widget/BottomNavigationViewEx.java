/*
 * Thin wrappers over setters of the support BottomNavigationView, plus direct access to its
 * internal menu and item views. A one-way link from a ViewPager keeps the checked item on the page
 * being shown. The annotation silences the lint check that these classes from the library's
 * internal package trigger.
 */
package com.zalderio.snowbeer.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * BottomNavigationView with the few extras the home screen uses: fixed labels, no shifting,
 * access to an item view, and following a ViewPager.
 */
@SuppressLint("RestrictedApi")
public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void enableAnimation(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    /**
     * Shifting is expressed through label visibility: when enabled only the selected item shows
     * its label, and when disabled every item is labelled.
     */
    public void enableItemShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED
                : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    public BottomNavigationItemView getBottomNavigationItemView(int position) {
        // Assumes the first child is the menu view and that its children are the item views in
        // menu order; a position past the last item leaves getChildAt returning null.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) getChildAt(0);
        return (BottomNavigationItemView) menuView.getChildAt(position);
    }

    /**
     * Checks the menu item of the page the pager shows.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        // Syncs only from pager to menu: the item at the page's index is checked, and pages beyond
        // the last menu item are ignored.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position < getMenu().size()) {
                    getMenu().getItem(position).setChecked(true);
                }
            }
        });
    }
}
