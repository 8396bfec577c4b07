/*
 * Binds HomeActivity's navigation view and pager fields to views from the layout and clears them
 * again in unbind.
 */
package com.zalderio.snowbeer.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.widget.BottomNavigationViewEx;
import com.zalderio.snowbeer.app.widget.NoSwipeViewPager;
import com.zalderio.snowbeer.app.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.designNavigationView = Utils.findRequiredViewAsType(source, R.id.design_navigation_view, "field 'designNavigationView'", BottomNavigationViewEx.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoSwipeViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Clearing target on the first call makes a second unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.designNavigationView = null;
    target.viewpager = null;
  }
}
