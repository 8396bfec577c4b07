/*
 * Connects VisitManageFragment's sort label and visit list fields to views in the given layout,
 * and nulls them on unbind so the fragment keeps no view references afterward.
 */
package com.zalderio.snowbeer.app.fragment.manage.visitmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class VisitManageFragment_ViewBinding implements Unbinder {
    private VisitManageFragment target;

    @UiThread
    public VisitManageFragment_ViewBinding(VisitManageFragment target, View source) {
        this.target = target;

        // Each lookup fails if the view is absent or is of another type.
        target.tvDefaultSort = Utils.findRequiredViewAsType(source, R.id.tv_default_sort, "field 'tvDefaultSort'", TextView.class);
        target.lvVisitManage = Utils.findRequiredViewAsType(source, R.id.lv_visit_manage, "field 'lvVisitManage'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitManageFragment target = this.target;
        // Unbinding twice throws, since the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDefaultSort = null;
        target.lvVisitManage = null;
    }
}
