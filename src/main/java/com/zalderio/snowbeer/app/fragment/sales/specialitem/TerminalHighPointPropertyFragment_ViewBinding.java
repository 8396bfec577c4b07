/*
 * Binds a TerminalHighPointPropertyFragment's layout views to its fields and sends taps on the
 * ll_change row to its onClickEvent. unbind later clears those fields and the listener. The
 * constructor must run on the UI thread with the inflated view as source. unbind works once: it
 * nulls target first, so a second call throws IllegalStateException.
 */
package com.zalderio.snowbeer.app.fragment.sales.specialitem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class TerminalHighPointPropertyFragment_ViewBinding implements Unbinder {
  private TerminalHighPointPropertyFragment target;

  private View llChangeView;

  @UiThread
  public TerminalHighPointPropertyFragment_ViewBinding(final TerminalHighPointPropertyFragment target,
      View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearlayout, "field 'mLinearLayout'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.ll_change, "field 'll_change' and method 'onClickEvent'");
    target.ll_change = Utils.castView(view, R.id.ll_change, "field 'll_change'", LinearLayout.class);
    llChangeView = view;
    // DebouncingOnClickListener passes a tap on to doClick but drops further taps until the main
    // thread has run again, so a quick double tap reaches onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.btn_change = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btn_change'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalHighPointPropertyFragment target = this.target;
    // The null check makes a repeated unbind fail at once instead of clearing a fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.ll_change = null;
    target.tv_title = null;
    target.btn_change = null;

    // Removing the listener lets go of the anonymous listener, which keeps a reference to the
    // fragment through the captured target.
    llChangeView.setOnClickListener(null);
    llChangeView = null;
  }
}
