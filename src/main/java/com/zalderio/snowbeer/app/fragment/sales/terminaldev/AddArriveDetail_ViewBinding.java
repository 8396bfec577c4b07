/*
 * Stores three edit fields and a time text view from the root on the target. No listeners are set,
 * so unbind only nulls the four fields. A view that is missing or of the wrong type makes the
 * constructor fail with the quoted field description.
 */
package com.zalderio.snowbeer.app.fragment.sales.terminaldev;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalderio.snowbeer.app.R;

public class AddArriveDetail_ViewBinding implements Unbinder {
    private AddArriveDetail target;

    @UiThread
    public AddArriveDetail_ViewBinding(final AddArriveDetail target, View source) {
        this.target = target;

        target.etInput1 = Utils.findRequiredViewAsType(source, R.id.et_input1, "field 'etInput1'", EditText.class);
        target.etInput2 = Utils.findRequiredViewAsType(source, R.id.et_input2, "field 'etInput2'", EditText.class);
        target.etInput3 = Utils.findRequiredViewAsType(source, R.id.et_input3, "field 'etInput3'", EditText.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddArriveDetail target = this.target;
        // Calling unbind twice throws here, because the line after clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInput1 = null;
        target.etInput2 = null;
        target.etInput3 = null;
        target.tvTime = null;
    }
}
