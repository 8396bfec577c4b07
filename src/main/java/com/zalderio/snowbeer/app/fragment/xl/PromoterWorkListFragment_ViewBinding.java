/*
 * Connects a PromoterWorkListFragment to its layout's views. Each view is found by id in the
 * source view, seven are written into the fragment's fields, and clicks on five are sent to the
 * fragment's onViewClicked. unbind clears the fields, then detaches the listeners, and may run
 * only once. A missing id or a wrongly typed view makes the constructor throw, with the quoted
 * names in the message.
 */
package com.zalderio.snowbeer.app.fragment.xl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class PromoterWorkListFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null here means the bindings are already gone.
   */
  private PromoterWorkListFragment target;

  /**
   * Views carrying click listeners, held so unbind can remove them. Two of them have no matching
   * field in the fragment.
   */
  private View llDefaultSortView;
  private View fPromoterTvDayView;
  private View fPromoterImvView;
  private View fPromoterImvAddDayView;
  private View fPromoterImvPlaDayView;

  @UiThread
  public PromoterWorkListFragment_ViewBinding(final PromoterWorkListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_default_sort, "field 'll_default_sort' and method 'onViewClicked'");
    target.ll_default_sort = Utils.castView(view, R.id.ll_default_sort, "field 'll_default_sort'", LinearLayout.class);
    llDefaultSortView = view;
    // All five listeners call the same onViewClicked with the tapped view as p0. The debouncing
    // base ignores a tap that comes before an earlier one has finished posting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_isPb is bound as a field only, with no listener.
    target.tv_isPb = Utils.findRequiredViewAsType(source, R.id.tv_isPb, "field 'tv_isPb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.f_promoter_tvDay, "field 'fPromoterTvDay' and method 'onViewClicked'");
    target.fPromoterTvDay = Utils.castView(view, R.id.f_promoter_tvDay, "field 'fPromoterTvDay'", TextView.class);
    fPromoterTvDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_promoter_imv, "field 'fPromoterImv' and method 'onViewClicked'");
    target.fPromoterImv = Utils.castView(view, R.id.f_promoter_imv, "field 'fPromoterImv'", ImageView.class);
    fPromoterImvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fPromoterLayout = Utils.findRequiredViewAsType(source, R.id.f_promoter_layout, "field 'fPromoterLayout'", LinearLayout.class);
    // The refresh layout and the list are fields only; any refresh listener or adapter is not set
    // here.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_promoter_list, "field 'mRecyclerView'", RecyclerView.class);
    // Bound for its click only, so the fragment receives no reference to this image.
    view = Utils.findRequiredView(source, R.id.f_promoter_imvAddDay, "method 'onViewClicked'");
    fPromoterImvAddDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also click-only, with the same handler.
    view = Utils.findRequiredView(source, R.id.f_promoter_imvPlaDay, "method 'onViewClicked'");
    fPromoterImvPlaDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoterWorkListFragment target = this.target;
    // Fails on a second unbind rather than clearing the fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_default_sort = null;
    target.tv_isPb = null;
    target.fPromoterTvDay = null;
    target.fPromoterImv = null;
    target.fPromoterLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // Listeners are removed last. Each one captured the fragment, so leaving them in place would
    // keep the fragment reachable from these views.
    llDefaultSortView.setOnClickListener(null);
    llDefaultSortView = null;
    fPromoterTvDayView.setOnClickListener(null);
    fPromoterTvDayView = null;
    fPromoterImvView.setOnClickListener(null);
    fPromoterImvView = null;
    fPromoterImvAddDayView.setOnClickListener(null);
    fPromoterImvAddDayView = null;
    fPromoterImvPlaDayView.setOnClickListener(null);
    fPromoterImvPlaDayView = null;
  }
}
