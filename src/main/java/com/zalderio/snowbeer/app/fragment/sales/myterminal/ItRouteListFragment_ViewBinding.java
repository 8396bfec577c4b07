/*
 * Binds ItRouteListFragment's route RecyclerView and add-route text view, and calls the fragment's
 * onViewClicked() when that text view is tapped. The view ids use f_task_person names while the
 * fields use route names. unbind clears both fields and the listener, and throws if called again.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalderio.snowbeer.app.R;

public class ItRouteListFragment_ViewBinding implements Unbinder {
    private ItRouteListFragment target;

    /**
     * This is the same view object as target.tvAddRoute, kept separately so unbind can remove the
     * listener after the fragment field is cleared.
     */
    private View fTaskPersonTvAddPersonView;

    @UiThread
    public ItRouteListFragment_ViewBinding(final ItRouteListFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_task_person_list, "field 'mRecyclerView'", RecyclerView.class);
        // The view is found once and then cast, so one lookup serves both the field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.f_task_person_tvAddPerson, "field 'tvAddRoute' and method 'onViewClicked'");
        target.tvAddRoute = Utils.castView(view, R.id.f_task_person_tvAddPerson, "field 'tvAddRoute'", TextView.class);
        fTaskPersonTvAddPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This handler takes no argument, so the tapped view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ItRouteListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tvAddRoute = null;

        fTaskPersonTvAddPersonView.setOnClickListener(null);
        fTaskPersonTvAddPersonView = null;
    }
}
