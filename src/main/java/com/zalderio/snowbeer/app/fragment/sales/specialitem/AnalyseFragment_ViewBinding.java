/*
 * Binds AnalyseFragment's ll_fenxi and webView fields from a layout view, and clears them again.
 * The constructor looks up both views by id with type checks, and unbind sets them and the stored
 * target to null.
 */
package com.zalderio.snowbeer.app.fragment.sales.specialitem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class AnalyseFragment_ViewBinding implements Unbinder {
  private AnalyseFragment target;

  @UiThread
  public AnalyseFragment_ViewBinding(AnalyseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.ll_fenxi = Utils.findRequiredViewAsType(source, R.id.ll_fenxi, "field 'll_fenxi'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalyseFragment target = this.target;
    // Because target is cleared first, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_fenxi = null;
    target.webView = null;
  }
}
