/*
 * Wires TerminalDetailsMainIfomationFragment to its main-information layout: four layout
 * containers are stored as fields, and seven clickable views all forward taps to the one handler
 * onViewClicked(View), which receives the tapped view. Five of the clickable views are also stored
 * as TextView fields, while the two with ids tvZfHistory and tvStartZf are wired only to the
 * listener. The constructor must run after inflation. unbind clears the nine fields, detaches all
 * seven listeners and throws if run a second time.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalderio.snowbeer.app.R;

public class TerminalDetailsMainIfomationFragment_ViewBinding implements Unbinder {
    private TerminalDetailsMainIfomationFragment target;

    /**
     * There is one field per clickable view, used only by unbind to remove that view's listener;
     * the declaration order differs from the binding order, which has no effect.
     */
    private View fMainInfomationTvZfHistoryView;
    private View fMainInfomationTvChangeView;
    private View fMainInfomationTvCloseView;
    private View fMainInfomationTvVisitHistoryView;
    private View fMainInfomationTvStartVisitView;
    private View fMainInfomationTvStartZfView;
    private View fMainInfomationTvZfChangeView;

    @UiThread
    public TerminalDetailsMainIfomationFragment_ViewBinding(final TerminalDetailsMainIfomationFragment target, View source) {
        this.target = target;

        View view;
        // For each view that is both a field and a click target, the view is found once and cast
        // to TextView for the field, and the same object is kept for unbinding. A view of another
        // type at this id makes castView throw with fMainnewsTvChange in the message.
        view = Utils.findRequiredView(source, R.id.f_main_infomation_tvChange, "field 'fMainnewsTvChange' and method 'onViewClicked'");
        target.fMainnewsTvChange = Utils.castView(view, R.id.f_main_infomation_tvChange, "field 'fMainnewsTvChange'", TextView.class);
        fMainInfomationTvChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.f_main_infomation_tvClose, "field 'fMainnewsTvClose' and method 'onViewClicked'");
        target.fMainnewsTvClose = Utils.castView(view, R.id.f_main_infomation_tvClose, "field 'fMainnewsTvClose'", TextView.class);
        fMainInfomationTvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.f_main_infomation_tvStartVisit, "field 'fMainnewsTvStartVisit' and method 'onViewClicked'");
        target.fMainnewsTvStartVisit = Utils.castView(view, R.id.f_main_infomation_tvStartVisit, "field 'fMainnewsTvStartVisit'", TextView.class);
        fMainInfomationTvStartVisitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.f_main_infomation_tvVisitHistory, "field 'fMainnewsTvVisitHistory' and method 'onViewClicked'");
        target.fMainnewsTvVisitHistory = Utils.castView(view, R.id.f_main_infomation_tvVisitHistory, "field 'fMainnewsTvVisitHistory'", TextView.class);
        fMainInfomationTvVisitHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four containers are bound by type only and get no click handling; each lookup
        // throws on a missing id or on a view that is not a LinearLayout.
        target.layout2Zf = Utils.findRequiredViewAsType(source, R.id.f_main_infomation_layout2Zf, "field 'layout2Zf'", LinearLayout.class);
        target.layoutZf = Utils.findRequiredViewAsType(source, R.id.f_main_infomation_layoutZf, "field 'layoutZf'", LinearLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.f_main_infomation_layoutTop, "field 'llTop'", LinearLayout.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearlayout, "field 'mLinearLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.f_main_infomation_tvZfChange, "field 'tvZfChange' and method 'onViewClicked'");
        target.tvZfChange = Utils.castView(view, R.id.f_main_infomation_tvZfChange, "field 'tvZfChange'", TextView.class);
        fMainInfomationTvZfChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvZfHistory and, below, tvStartZf are looked up without a cast because the fragment has
        // no field for them; only the listener needs them.
        view = Utils.findRequiredView(source, R.id.f_main_infomation_tvZfHistory, "method 'onViewClicked'");
        fMainInfomationTvZfHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.f_main_infomation_tvStartZf, "method 'onViewClicked'");
        fMainInfomationTvStartZfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and nulling the field first means a second unbind finds null
        // and throws, and the fragment is no longer reachable from this binding.
        TerminalDetailsMainIfomationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding its views; any code that reads these
        // fields after unbind will see null.
        target.fMainnewsTvChange = null;
        target.fMainnewsTvClose = null;
        target.fMainnewsTvStartVisit = null;
        target.fMainnewsTvVisitHistory = null;
        target.layout2Zf = null;
        target.layoutZf = null;
        target.llTop = null;
        target.mLinearLayout = null;
        target.tvZfChange = null;

        // Each of the seven listeners is removed, including those on the two views with no
        // fragment field; otherwise those views would keep the fragment reachable through their
        // listeners.
        fMainInfomationTvZfHistoryView.setOnClickListener(null);
        fMainInfomationTvZfHistoryView = null;

        fMainInfomationTvChangeView.setOnClickListener(null);
        fMainInfomationTvChangeView = null;

        fMainInfomationTvCloseView.setOnClickListener(null);
        fMainInfomationTvCloseView = null;

        fMainInfomationTvVisitHistoryView.setOnClickListener(null);
        fMainInfomationTvVisitHistoryView = null;

        fMainInfomationTvStartVisitView.setOnClickListener(null);
        fMainInfomationTvStartVisitView = null;

        fMainInfomationTvStartZfView.setOnClickListener(null);
        fMainInfomationTvStartZfView = null;

        fMainInfomationTvZfChangeView.setOnClickListener(null);
        fMainInfomationTvZfChangeView = null;
    }
}
