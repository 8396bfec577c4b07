/*
 * Binds a TerminalHighPointReachedFragment's container, change row, title and button to its
 * fields. A tap on ll_change goes to onClickEvent, which asks the user to confirm before reached
 * editing begins. The constructor must run on the UI thread with the inflated view. onDestroyView
 * calls unbind, which clears the fields and the listener. unbind works once: a second call finds
 * target null and throws IllegalStateException.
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

public class TerminalHighPointReachedFragment_ViewBinding implements Unbinder {
  private TerminalHighPointReachedFragment target;

  private View llChangeView;

  @UiThread
  public TerminalHighPointReachedFragment_ViewBinding(final TerminalHighPointReachedFragment target,
      View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearlayout, "field 'mLinearLayout'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.ll_change, "field 'll_change' and method 'onClickEvent'");
    target.ll_change = Utils.castView(view, R.id.ll_change, "field 'll_change'", LinearLayout.class);
    llChangeView = view;
    // The debouncing listener drops repeat taps until the main thread has run again, so a quick
    // double tap opens a single confirmation dialog.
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
    TerminalHighPointReachedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.ll_change = null;
    target.tv_title = null;
    target.btn_change = null;

    // Removing the listener lets go of the anonymous listener and, through it, the captured
    // fragment.
    llChangeView.setOnClickListener(null);
    llChangeView = null;
  }
}
