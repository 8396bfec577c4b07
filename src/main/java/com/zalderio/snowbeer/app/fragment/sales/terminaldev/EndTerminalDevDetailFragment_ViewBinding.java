/*
 * Stores one input field and one container layout from the root on the fragment and nulls them in
 * unbind. A second unbind throws because target is already null.
 */
package com.zalderio.snowbeer.app.fragment.sales.terminaldev;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalderio.snowbeer.app.R;

public class EndTerminalDevDetailFragment_ViewBinding implements Unbinder {
    private EndTerminalDevDetailFragment target;

    @UiThread
    public EndTerminalDevDetailFragment_ViewBinding(final EndTerminalDevDetailFragment target, View source) {
        this.target = target;

        // The field etInput is bound to the id et_input2, not a matching et_input id, so a layout
        // change must keep this id.
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input2, "field 'etInput'", EditText.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EndTerminalDevDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInput = null;
        target.ll = null;
    }
}
