/*
 * Connects GoodsManageIncreaseSkuFragment to its layout. The constructor looks up three views by
 * id, stores them in the fragment's fields, and attaches debounced click listeners to the submit
 * and scan views, both calling onClickEvent. unbind reverses each step and may succeed only once.
 */
package com.zalderio.snowbeer.app.trax.fragment.sku;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class GoodsManageIncreaseSkuFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as cleared.
   */
  private GoodsManageIncreaseSkuFragment target;

  /**
   * Held so unbind can detach the listeners set on these two views.
   */
  private View tvIncreaseSubmitView;
  private View ivIncreaseScanCodeView;

  @UiThread
  public GoodsManageIncreaseSkuFragment_ViewBinding(final GoodsManageIncreaseSkuFragment target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail when the id is absent from the layout or its view has another
    // type, so the layout must keep these ids and types.
    target.tvIncreaseCode = Utils.findRequiredViewAsType(source, R.id.tv_increase_code_value, "field 'tvIncreaseCode'", TextView.class);
    target.etIncreaseProdName = Utils.findRequiredViewAsType(source, R.id.et_increase_product_name, "field 'etIncreaseProdName'", EditText.class);
    target.rcvIncreaseSkuImages = Utils.findRequiredViewAsType(source, R.id.rcv_increase_sku_images, "field 'rcvIncreaseSkuImages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_increase_submit, "method 'onClickEvent'");
    tvIncreaseSubmitView = view;
    // The debouncing listener drops a rapid second click, so a double tap on submit calls
    // onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_increase_scan_code, "method 'onClickEvent'");
    ivIncreaseScanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManageIncreaseSkuFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncreaseCode = null;
    target.etIncreaseProdName = null;
    target.rcvIncreaseSkuImages = null;

    // Listeners are detached so the views no longer call into the fragment.
    tvIncreaseSubmitView.setOnClickListener(null);
    tvIncreaseSubmitView = null;
    ivIncreaseScanCodeView.setOnClickListener(null);
    ivIncreaseScanCodeView = null;
  }
}
