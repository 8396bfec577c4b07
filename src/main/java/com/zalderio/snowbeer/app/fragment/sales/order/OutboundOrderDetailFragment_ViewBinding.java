/*
 * Connects the fragment's view fields to the inflated layout and disconnects them again. The
 * constructor looks up each field's view by resource id in the given root view and stores it in
 * the fragment. unbind sets those same fields back to null and forgets the fragment, so it may be
 * called only once per binding.
 */
package com.zalderio.snowbeer.app.fragment.sales.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class OutboundOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared on the first unbind; the null value is how a repeated
   * unbind is detected.
   */
  private OutboundOrderDetailFragment target;

  @UiThread
  public OutboundOrderDetailFragment_ViewBinding(OutboundOrderDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup is required: if a view id is missing from the layout or has another type,
    // binding fails and names the field in its error.
    target.fOutboundOrderTvName = Utils.findRequiredViewAsType(source, R.id.f_outbound_order_tvName, "field 'fOutboundOrderTvName'", TextView.class);
    target.fOutboundOrderTvState = Utils.findRequiredViewAsType(source, R.id.f_outbound_order_tvState, "field 'fOutboundOrderTvState'", TextView.class);
    target.fOutboundOrderTvSLTitle = Utils.findRequiredViewAsType(source, R.id.f_outbound_order_tvSLTitle, "field 'fOutboundOrderTvSLTitle'", TextView.class);
    target.fOutboundOrderTvSLDes = Utils.findRequiredViewAsType(source, R.id.f_outbound_order_tvSLDes, "field 'fOutboundOrderTvSLDes'", TextView.class);
    target.fOutboundOrderTvSRTitle = Utils.findRequiredViewAsType(source, R.id.f_outbound_order_tvSRTitle, "field 'fOutboundOrderTvSRTitle'", TextView.class);
    target.fOutboundOrderTvSRDes = Utils.findRequiredViewAsType(source, R.id.f_outbound_order_tvSRDes, "field 'fOutboundOrderTvSRDes'", TextView.class);
    target.fOutboundOrderTvThirdTitle = Utils.findRequiredViewAsType(source, R.id.f_outbound_order_tvThirdTitle, "field 'fOutboundOrderTvThirdTitle'", TextView.class);
    target.fOutboundOrderTvThirdDes = Utils.findRequiredViewAsType(source, R.id.f_outbound_order_tvThirdDes, "field 'fOutboundOrderTvThirdDes'", TextView.class);
    target.fOutboundOrderFourthLayout = Utils.findRequiredViewAsType(source, R.id.f_outbound_order_fourthLayout, "field 'fOutboundOrderFourthLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_outbound_order_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutboundOrderDetailFragment target = this.target;
    // Checked before anything is cleared, so a second unbind fails at once rather than running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what lets the fragment's null checks on mSwipeRefreshLayout tell when
    // its view is gone.
    target.fOutboundOrderTvName = null;
    target.fOutboundOrderTvState = null;
    target.fOutboundOrderTvSLTitle = null;
    target.fOutboundOrderTvSLDes = null;
    target.fOutboundOrderTvSRTitle = null;
    target.fOutboundOrderTvSRDes = null;
    target.fOutboundOrderTvThirdTitle = null;
    target.fOutboundOrderTvThirdDes = null;
    target.fOutboundOrderFourthLayout = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
