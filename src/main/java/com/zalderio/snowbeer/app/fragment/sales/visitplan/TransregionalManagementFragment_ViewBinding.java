/*
 * Connects the fragment's @BindView fields to views in its inflated layout and later releases
 * them. The constructor finds each required view by id, casts it to the field's type and assigns
 * it straight into the fragment, so those fields cannot be private. unbind drops the link and sets
 * every one of those fields back to null.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class TransregionalManagementFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; a null value means the bindings were already cleared.
   */
  private TransregionalManagementFragment target;

  @UiThread
  public TransregionalManagementFragment_ViewBinding(TransregionalManagementFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type, and it names the quoted field in that error.
    target.linear_layout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linear_layout'", LinearLayout.class);
    target.tvComplainSaleArea = Utils.findRequiredViewAsType(source, R.id.tv_complain_sale_area, "field 'tvComplainSaleArea'", TextView.class);
    target.tvPreparer = Utils.findRequiredViewAsType(source, R.id.tv_preparer, "field 'tvPreparer'", TextView.class);
    target.tvContactInformation = Utils.findRequiredViewAsType(source, R.id.tv_contact_information, "field 'tvContactInformation'", TextView.class);
    target.tvDiscoveryTime = Utils.findRequiredViewAsType(source, R.id.tv_discovery_time, "field 'tvDiscoveryTime'", TextView.class);
    target.tvTamperContactStation = Utils.findRequiredViewAsType(source, R.id.tv_tamper_contact_station, "field 'tvTamperContactStation'", TextView.class);
    target.tvIntoMarket = Utils.findRequiredViewAsType(source, R.id.tv_into_market, "field 'tvIntoMarket'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.etProductSpec = Utils.findRequiredViewAsType(source, R.id.et_product_spec, "field 'etProductSpec'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etProductionFactory = Utils.findRequiredViewAsType(source, R.id.et_production_factory, "field 'etProductionFactory'", EditText.class);
    target.recyclePackingCode = Utils.findRequiredViewAsType(source, R.id.recycle_packing_code, "field 'recyclePackingCode'", RecyclerView.class);
    target.recycleLableCode = Utils.findRequiredViewAsType(source, R.id.recycle_lable_code, "field 'recycleLableCode'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransregionalManagementFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The link is dropped before the fields are cleared, so any later call hits the check above
    // while the local copy still serves the lines below.
    this.target = null;

    // After this the fragment's view fields are null, so touching them after unbind gives a
    // NullPointerException.
    target.linear_layout = null;
    target.tvComplainSaleArea = null;
    target.tvPreparer = null;
    target.tvContactInformation = null;
    target.tvDiscoveryTime = null;
    target.tvTamperContactStation = null;
    target.tvIntoMarket = null;
    target.tvProductName = null;
    target.etProductSpec = null;
    target.etNumber = null;
    target.etProductionFactory = null;
    target.recyclePackingCode = null;
    target.recycleLableCode = null;
  }
}
