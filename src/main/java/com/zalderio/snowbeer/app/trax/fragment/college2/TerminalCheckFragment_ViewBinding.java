/*
 * Connects TerminalCheckFragment to its layout through ButterKnife. The constructor stores the
 * RecyclerView in the fragment and routes clicks on two views to the fragment's onClick. unbind
 * must run once, after the views are no longer needed. It clears the field and removes both
 * listeners, so the anonymous listeners, which hold the fragment, are released.
 */
package com.zalderio.snowbeer.app.trax.fragment.college2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class TerminalCheckFragment_ViewBinding implements Unbinder {
  private TerminalCheckFragment target;

  /**
   * The two clickable views are kept here only so that unbind can remove their listeners later.
   */
  private View llAiCollectView;
  private View tvReportView;

  @UiThread
  public TerminalCheckFragment_ViewBinding(final TerminalCheckFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // A missing view makes this throw; the quoted text names the onClick method in the error
    // message.
    view = Utils.findRequiredView(source, R.id.ll_ai_collect, "method 'onClick'");
    llAiCollectView = view;
    // DebouncingOnClickListener is ButterKnife's listener that ignores rapid repeated clicks, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both views share one onClick, so the fragment must tell them apart by the id of the view it
    // gets.
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onClick'");
    tvReportView = view;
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
    TerminalCheckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep the
    // anonymous listeners, and through them the fragment, alive.
    llAiCollectView.setOnClickListener(null);
    llAiCollectView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
  }
}
