/*
 * Binds ManageInportExportActivity's web view, search icon and four text views. Clicks on the icon
 * and the text views go to the activity's single onViewClicked, with the clicked view as argument.
 * Each clickable view is also kept in its own field so unbind can detach its listener. Only the
 * two-argument constructor exists, so the caller supplies the root view to search.
 */
package com.zalderio.snowbeer.app.activity;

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

  private View viewIvSearch;
  private View viewText1;
  private View viewText2;
  private View viewText3;
  private View viewText4;

  @UiThread
  public ManageInportExportActivity_ViewBinding(final ManageInportExportActivity target, View source) {

    this.target = target;

    View view;
    // The web view is bound as a field only and gets no click listener.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    // findRequiredView throws when the id is missing; the description string only fills that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    viewIvSearch = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread
    // re-enables clicks after the accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same find, cast, keep and listen steps repeat for each text view; castView throws if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.text1, "field 'mTvDq' and method 'onViewClicked'");
    target.mTvDq = Utils.castView(view, R.id.text1, "field 'mTvDq'", TextView.class);
    viewText1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'mTvYwb' and method 'onViewClicked'");
    target.mTvYwb = Utils.castView(view, R.id.text2, "field 'mTvYwb'", TextView.class);
    viewText2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text3, "field 'mTvLlz' and method 'onViewClicked'");
    target.mTvLlz = Utils.castView(view, R.id.text3, "field 'mTvLlz'", TextView.class);
    viewText3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text4, "field 'mTvYwy' and method 'onViewClicked'");
    target.mTvYwy = Utils.castView(view, R.id.text4, "field 'mTvYwy'", TextView.class);
    viewText4 = view;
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
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared so the activity stops pointing at its views.
    target.mIvSearch = null;
    target.mTvDq = null;
    target.mTvYwb = null;
    target.mTvLlz = null;
    target.mTvYwy = null;
    target.mWebView = null;

    // Listeners are removed before the kept views are dropped; the listeners capture target, so
    // leaving them would keep the activity reachable from the views.
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewText1.setOnClickListener(null);
    viewText1 = null;
    viewText2.setOnClickListener(null);
    viewText2 = null;
    viewText3.setOnClickListener(null);
    viewText3 = null;
    viewText4.setOnClickListener(null);
    viewText4 = null;
  }
}
