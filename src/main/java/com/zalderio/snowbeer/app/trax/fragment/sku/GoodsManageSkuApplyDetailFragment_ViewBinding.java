/*
 * Extends the parent binding with the three extra views of GoodsManageSkuApplyDetailFragment. The
 * parent constructor runs first, so the base fields and click listeners are bound before these
 * lookups. The scan icon id is bound twice: for its click in the parent and as ivSkuScanCode here.
 */
package com.zalderio.snowbeer.app.trax.fragment.sku;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.widget.goodsmanage.IncreaseSkuApplyStatusView;

public class GoodsManageSkuApplyDetailFragment_ViewBinding extends GoodsManageIncreaseSkuFragment_ViewBinding {
  /**
   * Kept apart from the parent's own target so each level clears its own fields.
   */
  private GoodsManageSkuApplyDetailFragment target;

  @UiThread
  public GoodsManageSkuApplyDetailFragment_ViewBinding(GoodsManageSkuApplyDetailFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.skuApplyStatusView = Utils.findRequiredViewAsType(source, R.id.view_sku_apply_status, "field 'skuApplyStatusView'", IncreaseSkuApplyStatusView.class);
    target.clSkuSubmit = Utils.findRequiredViewAsType(source, R.id.cl_increase_submit, "field 'clSkuSubmit'", ConstraintLayout.class);
    target.ivSkuScanCode = Utils.findRequiredViewAsType(source, R.id.iv_increase_scan_code, "field 'ivSkuScanCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsManageSkuApplyDetailFragment target = this.target;
    // A second unbind throws here before reaching the parent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skuApplyStatusView = null;
    target.clSkuSubmit = null;
    target.ivSkuScanCode = null;

    // The parent is unbound last, clearing the base fields and detaching the click listeners.
    super.unbind();
  }
}
