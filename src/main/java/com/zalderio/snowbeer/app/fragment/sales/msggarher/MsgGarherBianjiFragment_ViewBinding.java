/*
 * Connects a fragment's layout to the fragment using Butterknife. The constructor looks up each
 * required view in the given root, stores it in a field of the fragment, and makes the two date
 * rows forward their clicks to the fragment's OnClick method. unbind() then clears those fields
 * and listeners. Each binding is meant to be unbound once: a second call throws.
 */
package com.zalderio.snowbeer.app.fragment.sales.msggarher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class MsgGarherBianjiFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Null means the bindings are already cleared, which
   * is what unbind() checks for.
   */
  private MsgGarherBianjiFragment target;

  /**
   * The two clickable rows are kept here so unbind() can still detach their listeners after it has
   * nulled the fragment's own fields.
   */
  private View rlDate1View;
  private View rlDate2View;

  @UiThread
  public MsgGarherBianjiFragment_ViewBinding(final MsgGarherBianjiFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing from the layout or
    // the view has another type. The quoted text goes into that error message.
    target.ll_pz = Utils.findRequiredViewAsType(source, R.id.ll_pz, "field 'll_pz'", LinearLayout.class);
    target.fqf_recyclerview = Utils.findRequiredViewAsType(source, R.id.fqf_recyclerview, "field 'fqf_recyclerview'", RecyclerView.class);
    target.cxdx_recyclerview = Utils.findRequiredViewAsType(source, R.id.cxdx_recyclerview, "field 'cxdx_recyclerview'", RecyclerView.class);
    // The row is found once and then used twice: cast for the field, and given the click listener.
    view = Utils.findRequiredView(source, R.id.rl_date1, "field 'rl_date1' and method 'OnClick'");
    target.rl_date1 = Utils.castView(view, R.id.rl_date1, "field 'rl_date1'", RelativeLayout.class);
    rlDate1View = view;
    // A debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap runs OnClick once. The clicked view is passed on, which lets one handler
    // serve both date rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.et_startdate = Utils.findRequiredViewAsType(source, R.id.et_startdate, "field 'et_startdate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date2, "field 'rl_date2' and method 'OnClick'");
    target.rl_date2 = Utils.castView(view, R.id.rl_date2, "field 'rl_date2'", RelativeLayout.class);
    rlDate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.et_enddate = Utils.findRequiredViewAsType(source, R.id.et_enddate, "field 'et_enddate'", TextView.class);
    target.rl_choose = Utils.findRequiredViewAsType(source, R.id.rl_choose, "field 'rl_choose'", RelativeLayout.class);
    target.tv_cxld = Utils.findRequiredViewAsType(source, R.id.tv_cxld, "field 'tv_cxld'", TextView.class);
    target.et_cxfw = Utils.findRequiredViewAsType(source, R.id.et_cxfw, "field 'et_cxfw'", EditText.class);
    target.et_cxfs = Utils.findRequiredViewAsType(source, R.id.et_cxfs, "field 'et_cxfs'", EditText.class);
    target.et_cxld = Utils.findRequiredViewAsType(source, R.id.et_cxld, "field 'et_cxld'", EditText.class);
    target.et_bz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'et_bz'", EditText.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.ll_fqf = Utils.findRequiredViewAsType(source, R.id.ll_fqf, "field 'll_fqf'", LinearLayout.class);
    target.ll_cxdx = Utils.findRequiredViewAsType(source, R.id.ll_cxdx, "field 'll_cxdx'", LinearLayout.class);
    target.ll_cxfw = Utils.findRequiredViewAsType(source, R.id.ll_cxfw, "field 'll_cxfw'", LinearLayout.class);
    target.ll_cxfs = Utils.findRequiredViewAsType(source, R.id.ll_cxfs, "field 'll_cxfs'", LinearLayout.class);
    target.ll_cxld = Utils.findRequiredViewAsType(source, R.id.ll_cxld, "field 'll_cxld'", LinearLayout.class);
    target.ll_bz = Utils.findRequiredViewAsType(source, R.id.ll_bz, "field 'll_bz'", LinearLayout.class);
    target.ll_paiz = Utils.findRequiredViewAsType(source, R.id.ll_paiz, "field 'll_paiz'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fragment reachable for the clearing below after the field itself is
    // set to null.
    MsgGarherBianjiFragment target = this.target;
    // A second unbind() fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views of a layout it no longer shows.
    target.ll_pz = null;
    target.fqf_recyclerview = null;
    target.cxdx_recyclerview = null;
    target.rl_date1 = null;
    target.et_startdate = null;
    target.rl_date2 = null;
    target.et_enddate = null;
    target.rl_choose = null;
    target.tv_cxld = null;
    target.et_cxfw = null;
    target.et_cxfs = null;
    target.et_cxld = null;
    target.et_bz = null;
    target.ll_time = null;
    target.ll_fqf = null;
    target.ll_cxdx = null;
    target.ll_cxfw = null;
    target.ll_cxfs = null;
    target.ll_cxld = null;
    target.ll_bz = null;
    target.ll_paiz = null;

    // Removing the listeners drops the anonymous listeners that capture the fragment, so the views
    // no longer hold onto it.
    rlDate1View.setOnClickListener(null);
    rlDate1View = null;
    rlDate2View.setOnClickListener(null);
    rlDate2View = null;
  }
}
