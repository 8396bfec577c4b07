/*
 * Connects a store-information fragment to its layout: construction assigns mLinearLayout from
 * view f_store_information_mLayout, and unbind clears it.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class TerminalDetailsStoreInformationFragment_ViewBinding implements Unbinder {
    private TerminalDetailsStoreInformationFragment target;

    @UiThread
    public TerminalDetailsStoreInformationFragment_ViewBinding(TerminalDetailsStoreInformationFragment target, View source) {
        this.target = target;
        // Throws if the layout lacks this id or the view is not a LinearLayout.
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.f_store_information_mLayout, "field 'mLinearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TerminalDetailsStoreInformationFragment target = this.target;
        // Unbinding is allowed once only, because target is nulled below and a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mLinearLayout = null;
    }
}
