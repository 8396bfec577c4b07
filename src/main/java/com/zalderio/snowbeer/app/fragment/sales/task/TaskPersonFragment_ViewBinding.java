/*
 * Binds the fragment's person list and its add-person text view from the root. A tap on that text
 * view calls onViewClicked, which takes no arguments. unbind nulls both fields and removes the
 * listener, and a second unbind throws because target has already been cleared.
 */
package com.zalderio.snowbeer.app.fragment.sales.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class TaskPersonFragment_ViewBinding implements Unbinder {
    private TaskPersonFragment target;
    /**
     * Kept apart from the fragment's field so unbind can detach the listener after
     * target.fTaskPersonTvAddPerson has been set to null.
     */
    private View viewFTaskPersonTvAddPerson;

    @UiThread
    public TaskPersonFragment_ViewBinding(final TaskPersonFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_task_person_list, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.f_task_person_tvAddPerson, "field 'fTaskPersonTvAddPerson' and method 'onViewClicked'");
        target.fTaskPersonTvAddPerson = Utils.castView(view, R.id.f_task_person_tvAddPerson, "field 'fTaskPersonTvAddPerson'", TextView.class);
        viewFTaskPersonTvAddPerson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is dropped here because only one view uses this handler, so the
                // fragment has no need to tell views apart.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskPersonFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.fTaskPersonTvAddPerson = null;

        // Removing the listener releases the captured fragment from the view.
        viewFTaskPersonTvAddPerson.setOnClickListener(null);
        viewFTaskPersonTvAddPerson = null;
    }
}
