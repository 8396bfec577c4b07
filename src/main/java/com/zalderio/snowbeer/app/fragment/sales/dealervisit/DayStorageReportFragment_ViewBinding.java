/*
 * Gives DayStorageReportFragment its bridge web view from the layout and clears that reference on
 * unbind. Calling unbind after an earlier unbind throws IllegalStateException.
 */
package com.zalderio.snowbeer.app.fragment.sales.dealervisit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class DayStorageReportFragment_ViewBinding implements Unbinder {
  private DayStorageReportFragment target;

  @UiThread
  public DayStorageReportFragment_ViewBinding(final DayStorageReportFragment target, View source) {
    this.target = target;

    // The lookup throws if source has no view with id webView or if that view is not a
    // BridgeWebView, so the field is never left null by the constructor.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayStorageReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
