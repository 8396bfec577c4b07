/*
 * Binds ReportWeb's webView field to the BridgeWebView in its layout and clears the field in
 * unbind. It throws at bind time if that view is missing or of another type.
 */
package com.zalderio.snowbeer.app.fragment.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zalderio.snowbeer.app.R;

public class ReportWeb_ViewBinding implements Unbinder {
  private ReportWeb target;

  @UiThread
  public ReportWeb_ViewBinding(final ReportWeb target, View source) {

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportWeb target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's reference to the web view once the bindings are released.
    target.webView = null;
  }
}
