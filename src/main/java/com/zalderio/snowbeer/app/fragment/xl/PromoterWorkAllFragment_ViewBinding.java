/*
 * Connects PromoterWorkAllFragment's annotated fields to views found by id in its inflated layout,
 * and sends clicks on the add-promoter and add-time views to its OnClick. The constructor fills
 * the fields; unbind clears them and both click listeners, and may run only once.
 */
package com.zalderio.snowbeer.app.fragment.xl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PromoterWorkAllFragment_ViewBinding implements Unbinder {
  private PromoterWorkAllFragment target;

  /**
   * Kept so unbind can detach their click listeners.
   */
  private View tvAddManView;
  private View tvAddTimeView;

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type. The two
   * clickable views get a debouncing listener that drops rapid repeat taps.
   */
  @UiThread
  public PromoterWorkAllFragment_ViewBinding(final PromoterWorkAllFragment target, View source) {
    this.target = target;

    target.tv_tilte = Utils.findRequiredViewAsType(source, R.id.tv_tilte, "field 'tv_tilte'", TextView.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_man, "field 'tvAddMan' and method 'OnClick'");
    target.tvAddMan = Utils.castView(view, R.id.tv_add_man, "field 'tvAddMan'", TextView.class);
    tvAddManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tagflowMan = Utils.findRequiredViewAsType(source, R.id.tagflowMan, "field 'tagflowMan'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_time, "field 'tv_add_time' and method 'OnClick'");
    target.tv_add_time = Utils.castView(view, R.id.tv_add_time, "field 'tv_add_time'", TextView.class);
    tvAddTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tagflowTime = Utils.findRequiredViewAsType(source, R.id.tagflowTime, "field 'tagflowTime'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoterWorkAllFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tilte = null;
    target.tv_adress = null;
    target.tvAddMan = null;
    target.tagflowMan = null;
    target.tv_add_time = null;
    target.tagflowTime = null;

    tvAddManView.setOnClickListener(null);
    tvAddManView = null;
    tvAddTimeView.setOnClickListener(null);
    tvAddTimeView = null;
  }
}
