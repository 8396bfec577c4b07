/*
 * Binds ContractUploadListFragment's view fields by id and routes clicks on the scan layout to
 * onViewClicked through a debouncing listener. The constructor fills the fields from the inflated
 * view, and unbind nulls them again and detaches the click listener.
 */
package com.zalderio.snowbeer.app.fragment.sales.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class ContractUploadListFragment_ViewBinding implements Unbinder {
    private ContractUploadListFragment target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View fContractUplodLayoutScanView;

    @UiThread
    public ContractUploadListFragment_ViewBinding(final ContractUploadListFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_contract_uplod_list, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.f_contract_uplod_layoutScan, "field 'fContractUplodLayoutScan' and method 'onViewClicked'");
        target.fContractUplodLayoutScan = Utils.castView(view, R.id.f_contract_uplod_layoutScan, "field 'fContractUplodLayoutScan'", LinearLayout.class);
        fContractUplodLayoutScanView = view;
        // DebouncingOnClickListener filters rapid repeat taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.fContractUplodTvNum = Utils.findRequiredViewAsType(source, R.id.f_contract_uplod_tvNum, "field 'fContractUplodTvNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractUploadListFragment target = this.target;
        // A second unbind call throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.fContractUplodLayoutScan = null;
        target.fContractUplodTvNum = null;

        fContractUplodLayoutScanView.setOnClickListener(null);
        fContractUplodLayoutScanView = null;
    }
}
