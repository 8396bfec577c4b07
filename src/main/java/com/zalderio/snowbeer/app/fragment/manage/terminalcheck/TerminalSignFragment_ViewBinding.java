/*
 * Connects TerminalSignFragment's signature image field to its view in the inflated layout, and
 * clears that field again on unbind.
 */
package com.zalderio.snowbeer.app.fragment.manage.terminalcheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class TerminalSignFragment_ViewBinding implements Unbinder {
    private TerminalSignFragment target;

    @UiThread
    public TerminalSignFragment_ViewBinding(TerminalSignFragment target, View source) {
        this.target = target;

        // Fails if the layout has no view with this id, or if that view is not an ImageView.
        target.mIvDealerSign = Utils.findRequiredViewAsType(source, R.id.iv_dealer_sign, "field 'mIvDealerSign'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TerminalSignFragment target = this.target;
        // A second unbind throws, because the target reference is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvDealerSign = null;
    }
}
