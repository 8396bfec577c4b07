/*
 * Connects ReportMoreDetailWeb to its layout through ButterKnife. The constructor looks up the web
 * view in the given root view and stores it in the target's field. unbind clears the field, and a
 * second unbind throws.
 */
package com.zalderio.snowbeer.app.trax.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zalderio.snowbeer.app.R;

public class ReportMoreDetailWeb_ViewBinding implements Unbinder {
  private ReportMoreDetailWeb target;

  @UiThread
  public ReportMoreDetailWeb_ViewBinding(ReportMoreDetailWeb target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if it is not a BridgeWebView; the quoted text names
    // the field in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportMoreDetailWeb target = this.target;
    // Clearing target first makes a second unbind call fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
