/*
 * Binds the fragment's webview and checkbox fields to the views with those ids under the given
 * root, and clears them on unbind. Construction fails if either view is missing or has the wrong
 * type.
 */
package com.zalderio.snowbeer.app.fragment.sales.reportform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class VisitTrackReportFragment_ViewBinding implements Unbinder {
  private VisitTrackReportFragment target;

  @UiThread
  public VisitTrackReportFragment_ViewBinding(VisitTrackReportFragment target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitTrackReportFragment target = this.target;
    // unbind works only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.checkbox = null;
  }
}
