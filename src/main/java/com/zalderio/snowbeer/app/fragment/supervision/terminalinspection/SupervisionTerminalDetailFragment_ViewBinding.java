/*
 * Binds fourteen views of a supervision terminal detail layout to fields of
 * SupervisionTerminalDetailFragment, and clears them again, in the ButterKnife style. The
 * constructor looks up each id in the source view and casts it to the field's type.
 * Utils.findRequiredViewAsType throws if an id is missing or has the wrong view type, so the
 * layout must hold every id listed here. unbind undoes the constructor and may run only once per
 * binding.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.widget.ShapeImageView;

public class SupervisionTerminalDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; set to null by unbind, which is how a second unbind is
     * detected.
     */
    private SupervisionTerminalDetailFragment target;

    @UiThread
    public SupervisionTerminalDetailFragment_ViewBinding(SupervisionTerminalDetailFragment target, View source) {
        this.target = target;

        // Field and id names differ here (tvStore from tv_store_name) and for llImg from ll_img,
        // so renaming an id means changing it here, not the field. The quoted text is used only in
        // the error message when the lookup fails.
        target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStore'", TextView.class);
        target.tv_begin_time = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tv_begin_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_duration_time = Utils.findRequiredViewAsType(source, R.id.tv_duration_time, "field 'tv_duration_time'", TextView.class);
        target.tv_visit_date = Utils.findRequiredViewAsType(source, R.id.tv_visit_date, "field 'tv_visit_date'", TextView.class);
        target.iv_user_head = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'iv_user_head'", ShapeImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
        target.check_recyclerview = Utils.findRequiredViewAsType(source, R.id.check_recyclerview, "field 'check_recyclerview'", RecyclerView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.ll_questions = Utils.findRequiredViewAsType(source, R.id.ll_questions, "field 'll_questions'", LinearLayout.class);
        target.tv_item_more = Utils.findRequiredViewAsType(source, R.id.tv_item_more, "field 'tv_item_more'", TextView.class);
        target.ll_top_title = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'll_top_title'", LinearLayout.class);
        target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SupervisionTerminalDetailFragment target = this.target;
        // Reading and clearing target first makes a repeated unbind throw at once instead of
        // nulling the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field means the fragment no longer holds views from a layout that has been
        // torn down.
        target.tvStore = null;
        target.tv_begin_time = null;
        target.tv_end_time = null;
        target.tv_duration_time = null;
        target.tv_visit_date = null;
        target.iv_user_head = null;
        target.tv_name = null;
        target.tv_job = null;
        target.check_recyclerview = null;
        target.tv_remark = null;
        target.ll_questions = null;
        target.tv_item_more = null;
        target.ll_top_title = null;
        target.llImg = null;
    }
}
