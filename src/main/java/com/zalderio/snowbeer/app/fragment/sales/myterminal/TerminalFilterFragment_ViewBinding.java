/*
 * Connects the fragment's two layout fields to views of the inflated layout and releases them
 * again. The constructor lets the base binding bind inherited fields first, then looks up
 * linear_layout and ll_content as LinearLayouts, failing at bind time if either is absent.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment_ViewBinding;

public class TerminalFilterFragment_ViewBinding extends BaseConfigFragment_ViewBinding {
    private TerminalFilterFragment target;

    @UiThread
    public TerminalFilterFragment_ViewBinding(TerminalFilterFragment target, View source) {
        super(target, source);
        this.target = target;

        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is set to null on the first; the fields are
        // nulled before the base binding clears its own.
        TerminalFilterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.linearLayout = null;
        target.mLlContent = null;

        super.unbind();
    }
}
