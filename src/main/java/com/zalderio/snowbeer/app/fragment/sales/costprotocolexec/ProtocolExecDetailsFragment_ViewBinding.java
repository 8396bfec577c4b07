/*
 * Binds ProtocolExecDetailsFragment's web view and routes taps on the rl_edit view to the
 * fragment's onClick(View). unbind clears the web view field and detaches that listener.
 */
package com.zalderio.snowbeer.app.fragment.sales.costprotocolexec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalderio.snowbeer.app.R;

public class ProtocolExecDetailsFragment_ViewBinding implements Unbinder {
  private ProtocolExecDetailsFragment target;

  /**
   * Kept only so unbind can remove the click listener, because the fragment itself has no field
   * for this view.
   */
  private View viewRlEdit;

  @UiThread
  public ProtocolExecDetailsFragment_ViewBinding(final ProtocolExecDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.rl_edit, "method 'onClick'");
    viewRlEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolExecDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    // Removing the listener stops the view from keeping a reference to the fragment, through the
    // anonymous listener, after unbinding.
    viewRlEdit.setOnClickListener(null);
    viewRlEdit = null;
  }
}
