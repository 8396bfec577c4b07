/*
 * Binds ManageInportExportActivity's WebView, four picker TextViews and search ImageView from the
 * source view, routing each clickable view's clicks to onViewClicked. The constructor looks up
 * every view as required, so a missing id fails at bind time. unbind nulls the activity fields and
 * detaches the five click listeners, and it works only once.
 */
package com.zalderio.snowbeer.app.activity.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class ManageInportExportActivity_ViewBinding implements Unbinder {
  private ManageInportExportActivity target;

  /**
   * These views are kept so unbind can remove their click listeners after the activity's fields
   * are nulled.
   */
  private View tvDqView;
  private View tvYwbView;
  private View tvLlzView;
  private View tvYwyView;
  private View ivSearchView;

  @UiThread
  public ManageInportExportActivity_ViewBinding(ManageInportExportActivity target) {
    // Without an explicit source, the activity's decor view is searched, which covers the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageInportExportActivity_ViewBinding(final ManageInportExportActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    View view;
    // One lookup serves both the field cast and the listener. The description string is used in
    // the error message if the id is missing or the type differs.
    view = Utils.findRequiredView(source, R.id.text1, "field 'mTvDq' and method 'onViewClicked'");
    target.mTvDq = Utils.castView(view, R.id.text1, "field 'mTvDq'", TextView.class);
    tvDqView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the current one has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'mTvYwb' and method 'onViewClicked'");
    target.mTvYwb = Utils.castView(view, R.id.text2, "field 'mTvYwb'", TextView.class);
    tvYwbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text3, "field 'mTvLlz' and method 'onViewClicked'");
    target.mTvLlz = Utils.castView(view, R.id.text3, "field 'mTvLlz'", TextView.class);
    tvLlzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text4, "field 'mTvYwy' and method 'onViewClicked'");
    target.mTvYwy = Utils.castView(view, R.id.text4, "field 'mTvYwy'", TextView.class);
    tvYwyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageInportExportActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTvDq = null;
    target.mTvYwb = null;
    target.mTvLlz = null;
    target.mTvYwy = null;
    target.mIvSearch = null;

    // The listeners are detached so the retained views no longer call into the activity.
    tvDqView.setOnClickListener(null);
    tvDqView = null;
    tvYwbView.setOnClickListener(null);
    tvYwbView = null;
    tvLlzView.setOnClickListener(null);
    tvLlzView = null;
    tvYwyView.setOnClickListener(null);
    tvYwyView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
