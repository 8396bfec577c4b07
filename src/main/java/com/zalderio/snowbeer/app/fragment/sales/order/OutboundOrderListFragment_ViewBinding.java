/*
 * Connects the fragment's @BindView fields to views in the inflated layout and later disconnects
 * them. The constructor looks up each of the thirteen views by id, checks its type and writes it
 * straight into the fragment's package-private fields. unbind drops the held fragment, then sets
 * every one of those fields to null. The fragment keeps an instance as its Unbinder, and unbind
 * may be called only once.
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

public class OutboundOrderListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which also marks the binding as cleared.
   */
  private OutboundOrderListFragment target;

  @UiThread
  public OutboundOrderListFragment_ViewBinding(OutboundOrderListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the quoted field name appears in that error message.
    target.fOutboundOrderTvName = Utils.findRequiredViewAsType(source, R.id.f_outbound_order_tvName, "field 'fOutboundOrderTvName'", TextView.class);
    target.fOutboundOrderTvState = Utils.findRequiredViewAsType(source, R.id.f_outbound_order_tvState, "field 'fOutboundOrderTvState'", TextView.class);
    target.fOutboundOrderTvSLTitle = Utils.findRequiredViewAsType(source, R.id.f_outbound_order_tvSLTitle, "field 'fOutboundOrderTvSLTitle'", TextView.class);
    target.fOutboundOrderTvSLDes = Utils.findRequiredViewAsType(source, R.id.f_outbound_order_tvSLDes, "field 'fOutboundOrderTvSLDes'", TextView.class);
    target.fOutboundOrderTvSRTitle = Utils.findRequiredViewAsType(source, R.id.f_outbound_order_tvSRTitle, "field 'fOutboundOrderTvSRTitle'", TextView.class);
    target.fOutboundOrderTvSRDes = Utils.findRequiredViewAsType(source, R.id.f_outbound_order_tvSRDes, "field 'fOutboundOrderTvSRDes'", TextView.class);
    target.fOutboundOrderTvThirdTitle = Utils.findRequiredViewAsType(source, R.id.f_outbound_order_tvThirdTitle, "field 'fOutboundOrderTvThirdTitle'", TextView.class);
    target.fOutboundOrderTvThirdDes = Utils.findRequiredViewAsType(source, R.id.f_outbound_order_tvThirdDes, "field 'fOutboundOrderTvThirdDes'", TextView.class);
    target.fOutboundOrderTvFourthTitle = Utils.findRequiredViewAsType(source, R.id.f_outbound_order_tvFourthTitle, "field 'fOutboundOrderTvFourthTitle'", TextView.class);
    target.fOutboundOrderTvFourthDes = Utils.findRequiredViewAsType(source, R.id.f_outbound_order_tvFourthDes, "field 'fOutboundOrderTvFourthDes'", TextView.class);
    target.fOutboundOrderFourthLayout = Utils.findRequiredViewAsType(source, R.id.f_outbound_order_fourthLayout, "field 'fOutboundOrderFourthLayout'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_outbound_order_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutboundOrderListFragment target = this.target;
    // A second call fails here instead of silently repeating, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so afterwards the binding holds no
    // reference to the fragment.
    this.target = null;

    target.fOutboundOrderTvName = null;
    target.fOutboundOrderTvState = null;
    target.fOutboundOrderTvSLTitle = null;
    target.fOutboundOrderTvSLDes = null;
    target.fOutboundOrderTvSRTitle = null;
    target.fOutboundOrderTvSRDes = null;
    target.fOutboundOrderTvThirdTitle = null;
    target.fOutboundOrderTvThirdDes = null;
    target.fOutboundOrderTvFourthTitle = null;
    target.fOutboundOrderTvFourthDes = null;
    target.fOutboundOrderFourthLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
