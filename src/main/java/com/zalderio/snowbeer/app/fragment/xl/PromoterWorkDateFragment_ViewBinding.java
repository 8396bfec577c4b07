/*
 * Connects a PromoterWorkDateFragment to the views of its layout. The constructor looks up each
 * view by id in the source view, stores it in the fragment's field, and sends clicks on five of
 * them to the fragment's OnClick. unbind undoes both steps and may run only once. A missing id or
 * a view of the wrong type makes the lookup throw, with the quoted field name in the message.
 */
package com.zalderio.snowbeer.app.fragment.xl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.zalderio.snowbeer.app.R;

public class PromoterWorkDateFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so it doubles as the flag that the bindings are still live.
   */
  private PromoterWorkDateFragment target;

  /**
   * Clickable views, kept here so unbind can detach their listeners after the fragment's own
   * fields have been nulled.
   */
  private View tvDateView;
  private View tv_weekView;
  private View tvChangeView;
  private View tvStartDateView;
  private View tvEndtDateView;

  @UiThread
  public PromoterWorkDateFragment_ViewBinding(final PromoterWorkDateFragment target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the field and the click listener. The quoted text only describes the
    // binding in the error thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'OnClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // Each listener captures the fragment and calls the same OnClick with the tapped view as p0.
    // The debouncing base ignores a tap that arrives before an earlier one has finished posting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tv_week' and method 'OnClick'");
    target.tv_week = Utils.castView(view, R.id.tv_week, "field 'tv_week'", TextView.class);
    tv_weekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These four views become fields only and get no listener.
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.llWeek = Utils.findRequiredViewAsType(source, R.id.ll_week, "field 'llWeek'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", TagFlowLayout.class);
    target.recyclerViewWeek = Utils.findRequiredViewAsType(source, R.id.recyclerView_week, "field 'recyclerViewWeek'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'OnClick'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'OnClick'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndtDate' and method 'OnClick'");
    target.tvEndtDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndtDate'", TextView.class);
    tvEndtDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoterWorkDateFragment target = this.target;
    // A second unbind fails here instead of nulling fields on a fragment that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tv_week = null;
    target.llDate = null;
    target.llWeek = null;
    target.recyclerView = null;
    target.recyclerViewWeek = null;
    target.tvChange = null;
    target.tvStartDate = null;
    target.tvEndtDate = null;

    // Removing the listeners drops each view's path back to the fragment, which every anonymous
    // listener captured.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tv_weekView.setOnClickListener(null);
    tv_weekView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvEndtDateView.setOnClickListener(null);
    tvEndtDateView = null;
  }
}
