/*
 * Connects the fragment's annotated view fields to views found by id in the inflated layout, and
 * clears them again on unbind. The constructor looks up all thirteen fields in one pass; a missing
 * id or a view of the wrong type makes findRequiredViewAsType throw at once, so layout and field
 * types must stay in step. unbind can run only once.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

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

public class HistoryTransregionalManagementFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also serves as the flag that the bindings were already cleared.
     */
    private HistoryTransregionalManagementFragment target;

    @UiThread
    public HistoryTransregionalManagementFragment_ViewBinding(HistoryTransregionalManagementFragment target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when the view is missing or has
        // the wrong type.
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
        HistoryTransregionalManagementFragment target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the flag is set even if a later line
        // fails.
        this.target = null;

        // Nulling each field drops the fragment's references to the destroyed view hierarchy; any
        // code that touches these fields after unbind sees null.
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
