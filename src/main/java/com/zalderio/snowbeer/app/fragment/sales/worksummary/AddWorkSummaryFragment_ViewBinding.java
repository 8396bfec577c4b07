/*
 * Connects AddWorkSummaryFragment's ButterKnife fields to its views. The constructor finds the two
 * views in the source view by id and assigns them to the fragment. unbind clears both fields and
 * marks this binding as used.
 */
package com.zalderio.snowbeer.app.fragment.sales.worksummary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class AddWorkSummaryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings were already cleared.
   */
  private AddWorkSummaryFragment target;

  @UiThread
  public AddWorkSummaryFragment_ViewBinding(AddWorkSummaryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the stated class.
    target.layoutVisitList = Utils.findRequiredViewAsType(source, R.id.layoutVisitList, "field 'layoutVisitList'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_out, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWorkSummaryFragment target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutVisitList = null;
    target.mRecyclerView = null;
  }
}
