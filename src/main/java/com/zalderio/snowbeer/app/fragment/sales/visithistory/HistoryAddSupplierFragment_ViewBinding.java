/*
 * Binds the single linear layout from the root to the fragment's field and nulls it on unbind. A
 * second unbind throws because target is already cleared.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalderio.snowbeer.app.R;

public class HistoryAddSupplierFragment_ViewBinding implements Unbinder {
    private HistoryAddSupplierFragment target;

    @UiThread
    public HistoryAddSupplierFragment_ViewBinding(final HistoryAddSupplierFragment target, View source) {
        this.target = target;

        // Fails if the layout has no linear_layout view or if that view is not a LinearLayout.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryAddSupplierFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayout = null;
    }
}
