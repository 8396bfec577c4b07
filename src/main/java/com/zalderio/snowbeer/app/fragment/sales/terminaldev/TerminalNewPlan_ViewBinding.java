/*
 * Binds five text views of the target from the root. Three of them, terminal, choose type and
 * time, get click listeners that pass the tapped view to the target's Onclick. Each clickable view
 * is kept in its own field so unbind can detach its listener after the target's fields are nulled.
 * unbind works once only: a second call finds target null and throws.
 */
package com.zalderio.snowbeer.app.fragment.sales.terminaldev;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalderio.snowbeer.app.R;

public class TerminalNewPlan_ViewBinding implements Unbinder {
    private TerminalNewPlan target;

    /**
     * These three fields hold the same views as tvTerminal, tvChooseType and tvTime. They exist
     * only so unbind can reach them to remove the listeners.
     */
    private View tvTerminalView;
    private View tvChooseTypeView;
    private View tvTimeView;

    @UiThread
    public TerminalNewPlan_ViewBinding(final TerminalNewPlan target, View source) {
        this.target = target;

        View view;
        // tvType and tvAdress use the typed lookup and get no listener, so they are display-only.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_terminal, "field 'tvTerminal' and method 'Onclick'");
        target.tvTerminal = Utils.castView(view, R.id.tv_terminal, "field 'tvTerminal'", TextView.class);
        tvTerminalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners share this method, so the target has to branch on p0's id.
                target.Onclick(p0);
            }
        });
        target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_chooseType, "field 'tvChooseType' and method 'Onclick'");
        target.tvChooseType = Utils.castView(view, R.id.tv_chooseType, "field 'tvChooseType'", TextView.class);
        tvChooseTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        // A view missing from the layout fails here with the quoted field and method names.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'Onclick'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        tvTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TerminalNewPlan target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvType = null;
        target.tvTerminal = null;
        target.tvAdress = null;
        target.tvChooseType = null;
        target.tvTime = null;

        // Each listener captures target, so clearing it keeps the views from holding the fragment.
        tvTerminalView.setOnClickListener(null);
        tvTerminalView = null;

        tvChooseTypeView.setOnClickListener(null);
        tvChooseTypeView = null;

        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
    }
}
