/*
 * Connects a WorkEditListFragment to its layout. Three views are found, stored in fragment fields,
 * and sent to onViewClicked when tapped. The list view is stored as a field only. unbind clears
 * the four fields, then the three listeners, and may run only once.
 */
package com.zalderio.snowbeer.app.fragment.xl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class WorkEditListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private WorkEditListFragment target;

  /**
   * Clickable views, kept so their listeners can be removed after the fragment's fields are gone.
   */
  private View fWorkeditTvNameView;
  private View fWorkeditTvWorkDayView;
  private View fWorkeditLayoutAddView;

  @UiThread
  public WorkEditListFragment_ViewBinding(final WorkEditListFragment target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field and method, if the id is absent. castView then throws if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.f_workedit_tvName, "field 'fWorkeditTvName' and method 'onViewClicked'");
    target.fWorkeditTvName = Utils.castView(view, R.id.f_workedit_tvName, "field 'fWorkeditTvName'", TextView.class);
    fWorkeditTvNameView = view;
    // Each listener captures the fragment. All three call onViewClicked with the tapped view as
    // p0, debounced against rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_workedit_tvWorkDay, "field 'fWorkeditTvWorkDay' and method 'onViewClicked'");
    target.fWorkeditTvWorkDay = Utils.castView(view, R.id.f_workedit_tvWorkDay, "field 'fWorkeditTvWorkDay'", TextView.class);
    fWorkeditTvWorkDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_workedit_layoutAdd, "field 'fWorkeditLayoutAdd' and method 'onViewClicked'");
    target.fWorkeditLayoutAdd = Utils.castView(view, R.id.f_workedit_layoutAdd, "field 'fWorkeditLayoutAdd'", LinearLayout.class);
    fWorkeditLayoutAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is set on the list, and no adapter or item click handling is set here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_workedit_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkEditListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fWorkeditTvName = null;
    target.fWorkeditTvWorkDay = null;
    target.fWorkeditLayoutAdd = null;
    target.mRecyclerView = null;

    // Detaching the listeners breaks each view's captured reference to the fragment.
    fWorkeditTvNameView.setOnClickListener(null);
    fWorkeditTvNameView = null;
    fWorkeditTvWorkDayView.setOnClickListener(null);
    fWorkeditTvWorkDayView = null;
    fWorkeditLayoutAddView.setOnClickListener(null);
    fWorkeditLayoutAddView = null;
  }
}
