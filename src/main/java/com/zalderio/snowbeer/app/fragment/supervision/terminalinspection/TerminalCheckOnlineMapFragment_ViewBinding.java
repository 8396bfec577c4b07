/*
 * Binds the five view fields of TerminalCheckOnlineMapFragment to views found by id in the
 * inflated layout, and sets those fields back to null on unbind.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zalderio.snowbeer.app.R;

public class TerminalCheckOnlineMapFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are set; it becomes null after unbind, which marks the binding as
     * cleared.
     */
    private TerminalCheckOnlineMapFragment target;

    @UiThread
    public TerminalCheckOnlineMapFragment_ViewBinding(TerminalCheckOnlineMapFragment target,
        View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // field name given here appears in the message.
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'",
            MapView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container,
            "field 'container'", LinearLayout.class);
        target.businessType = Utils.findRequiredViewAsType(source, R.id.business_type,
            "field 'businessType'", TextView.class);
        target.contractStatus = Utils.findRequiredViewAsType(source, R.id.contract_status,
            "field 'contractStatus'", TextView.class);
        target.agreementNull = Utils.findRequiredViewAsType(source, R.id.agreement_null,
            "field 'agreementNull'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TerminalCheckOnlineMapFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the fragment holds no views after its view is unbound.
        target.map = null;
        target.container = null;
        target.businessType = null;
        target.contractStatus = null;
        target.agreementNull = null;
    }
}
