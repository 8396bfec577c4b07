/*
 * Wires ManageVisitFormActivity to its layout through ButterKnife. The constructor looks up six
 * views by id, stores them in the activity's fields and sends clicks on five of them to
 * onViewClicked; unbind undoes all of this. The clicked views are also kept in fields here, so
 * unbind can detach their listeners after the activity's own fields are nulled.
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

public class ManageVisitFormActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null here marks the binding as already cleared.
   */
  private ManageVisitFormActivity target;

  /**
   * The views with click listeners, kept only so unbind can remove those listeners.
   */
  private View view2131296771;

  private View view2131296773;

  private View view2131296774;

  private View view2131296775;

  private View view2131296578;

  @UiThread
  public ManageVisitFormActivity_ViewBinding(ManageVisitFormActivity target) {
    // Binds against the window's decor view, so the layout must already be set; onCreate calls
    // setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageVisitFormActivity_ViewBinding(final ManageVisitFormActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so every one of these views must exist
    // in the layout.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.text1, "field 'mTvDq' and method 'onViewClicked'");
    target.mTvDq = Utils.castView(view, R.id.text1, "field 'mTvDq'", TextView.class);
    view2131296771 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap opens one picker or
    // starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'mTvYwb' and method 'onViewClicked'");
    target.mTvYwb = Utils.castView(view, R.id.text2, "field 'mTvYwb'", TextView.class);
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text3, "field 'mTvLlz' and method 'onViewClicked'");
    target.mTvLlz = Utils.castView(view, R.id.text3, "field 'mTvLlz'", TextView.class);
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text4, "field 'mTvYwy' and method 'onViewClicked'");
    target.mTvYwy = Utils.castView(view, R.id.text4, "field 'mTvYwy'", TextView.class);
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    view2131296578 = view;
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
    ManageVisitFormActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTvDq = null;
    target.mTvYwb = null;
    target.mTvLlz = null;
    target.mTvYwy = null;
    target.mIvSearch = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the listeners.
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
  }
}
