/*
 * Binds AddProductActivityFragment's three input fields, et_num, et_money and et_name, and clears
 * them on unbind.
 */
package com.zalderio.snowbeer.app.fragment.energize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class AddProductActivityFragment_ViewBinding implements Unbinder {
    private AddProductActivityFragment target;

    @UiThread
    public AddProductActivityFragment_ViewBinding(AddProductActivityFragment target, View source) {
        this.target = target;

        // Each lookup is required and checked as an EditText, so a missing or differently typed
        // view fails with an exception naming the field.
        target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
        target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the member is nulled, so a repeat call fails at
        // the check instead of partway through clearing.
        AddProductActivityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_num = null;
        target.et_money = null;
        target.et_name = null;
    }
}
