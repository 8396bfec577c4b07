/*
 * Connects a TerminalPromoterFragment to five views of its layout, found by id, with no click
 * handling. unbind clears those fields and may run only once.
 */
package com.zalderio.snowbeer.app.fragment.xl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class TerminalPromoterFragment_ViewBinding implements Unbinder {
  private TerminalPromoterFragment target;

  @UiThread
  public TerminalPromoterFragment_ViewBinding(TerminalPromoterFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.layoutMyTerminalNum = Utils.findRequiredViewAsType(source, R.id.layout_my_terminal_num, "field 'layoutMyTerminalNum'", RelativeLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.llBaseBottom = Utils.findRequiredViewAsType(source, R.id.ll_base_bottom, "field 'llBaseBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalPromoterFragment target = this.target;
    // The target field doubles as the bound flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment let go of the old view hierarchy.
    target.mRecyclerView = null;
    target.mLinearLayout = null;
    target.layoutMyTerminalNum = null;
    target.layout = null;
    target.llBaseBottom = null;
  }
}
