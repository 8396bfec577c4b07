/*
 * Copies the views of an inflated fragment layout into the fragment's fields and routes clicks on
 * five of them (three text tabs, a check-all box and a confirm button) to the fragment's single
 * onViewClicked handler. The constructor does all lookups at once, so the layout must already
 * contain every listed id. unbind reverses the work: it nulls the fragment's fields and detaches
 * the click listeners. It may be called only once per binding.
 */
package com.zalderio.snowbeer.app.fragment.sales.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class TaskReceiverPersonFragment_ViewBinding implements Unbinder {

    /**
     * Held until unbind; unbind sets it to null and then uses that null to detect a second call.
     */
    private TaskReceiverPersonFragment target;
    /**
     * The clickable views are kept here as well as in the fragment's fields, so unbind can still
     * reach them to remove their listeners after it has nulled those fields.
     */
    private View viewTvDq;
    private View viewTvYwb;
    private View viewTvLlz;
    private View viewTaskCbAll;
    private View viewTvChooseSure;

    @UiThread
    public TaskReceiverPersonFragment_ViewBinding(TaskReceiverPersonFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, and names the field in the message, so a layout mismatch fails here rather than
        // later.
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
         target.layoutDq = Utils.findRequiredViewAsType(source, R.id.f_task_send_layoutOne, "field 'layoutDq'", LinearLayout.class);
        // One local variable is reused for each clickable view: the view is found, cast into the
        // fragment field, remembered for unbind, then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.f_task_send_tvOne, "field 'mTvDq' and method 'onViewClicked'");
        target.mTvDq = Utils.castView(view, R.id.f_task_send_tvOne, "field 'mTvDq'", TextView.class);
        viewTvDq = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same method, so the fragment must tell the views
                // apart by the id of the view passed in.
                target.onViewClicked(p0);
            }
        });
         target.layoutYwb = Utils.findRequiredViewAsType(source, R.id.f_task_send_layoutTwo, "field 'layoutYwb'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.f_task_send_tvTwo, "field 'mTvYwb' and method 'onViewClicked'");
        target.mTvYwb = Utils.castView(view, R.id.f_task_send_tvTwo, "field 'mTvYwb'", TextView.class);
        viewTvYwb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutLlz = Utils.findRequiredViewAsType(source, R.id.f_task_send_layoutThird, "field 'layoutLlz'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.f_task_send_tvThird, "field 'mTvLlz' and method 'onViewClicked'");
        target.mTvLlz = Utils.castView(view, R.id.f_task_send_tvThird, "field 'mTvLlz'", TextView.class);
        viewTvLlz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
         target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.layoutMyTerminalNum = Utils.findRequiredViewAsType(source, R.id.layout_my_terminal_num, "field 'layoutMyTerminalNum'", RelativeLayout.class);
        // The check box goes through the same click path, and its checked state has already
        // toggled by the time onViewClicked sees it.
        view = Utils.findRequiredView(source, R.id.f_task_cbAll, "field 'fTaskCbAll' and method 'onViewClicked'");
        target.fTaskCbAll = Utils.castView(view, R.id.f_task_cbAll, "field 'fTaskCbAll'", CheckBox.class);
        viewTaskCbAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvChooseNum = Utils.findRequiredViewAsType(source, R.id.tv_choose_num, "field 'tvChooseNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_choose_sure, "field 'tvChooseSure' and method 'onViewClicked'");
        target.tvChooseSure = Utils.castView(view, R.id.tv_choose_sure, "field 'tvChooseSure'", TextView.class);
        viewTvChooseSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
         target.llBaseBottom = Utils.findRequiredViewAsType(source, R.id.ll_base_bottom, "field 'llBaseBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskReceiverPersonFragment target = this.target;
        // A second unbind fails loudly instead of silently working on already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the view tree be collected while the fragment instance itself
        // lives on.
        target.mLinearLayout = null;
        target.mRecyclerView = null;
        target.layoutDq = null;
        target.mTvDq = null;
        target.layoutYwb = null;
        target.mTvYwb = null;
        target.layoutLlz = null;
        target.mTvLlz = null;
        target.layout = null;
        target.layoutMyTerminalNum = null;
        target.fTaskCbAll = null;
        target.tvChooseNum = null;
        target.tvChooseSure = null;
        target.llBaseBottom = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the fragment through target.
        viewTvDq.setOnClickListener(null);
        viewTvDq = null;
        viewTvYwb.setOnClickListener(null);
        viewTvYwb = null;
        viewTvLlz.setOnClickListener(null);
        viewTvLlz = null;
        viewTaskCbAll.setOnClickListener(null);
        viewTaskCbAll = null;
        viewTvChooseSure.setOnClickListener(null);
        viewTvChooseSure = null;
    }
}
