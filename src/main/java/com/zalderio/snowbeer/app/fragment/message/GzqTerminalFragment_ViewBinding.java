/*
 * Injects the fragment's views for ButterKnife and releases them again. The constructor finds each
 * view by id in the inflated layout and assigns it to the matching fragment field;
 * Utils.findRequiredViewAsType fails if a view is missing or of another type. unbind() nulls all
 * twelve fields and can run only once per binding.
 */
package com.zalderio.snowbeer.app.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class GzqTerminalFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the bindings as already cleared.
   */
  private GzqTerminalFragment target;

  @UiThread
  public GzqTerminalFragment_ViewBinding(GzqTerminalFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised if this required view is missing or has
    // the wrong type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.llAllType = Utils.findRequiredViewAsType(source, R.id.ll_all_type, "field 'llAllType'", LinearLayout.class);
    target.llDefaultSort = Utils.findRequiredViewAsType(source, R.id.ll_default_sort, "field 'llDefaultSort'", LinearLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", AppCompatImageView.class);
    target.planTerminalNum = Utils.findRequiredViewAsType(source, R.id.tv_plan_terminal_num, "field 'planTerminalNum'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.ll_choose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'll_choose'", LinearLayout.class);
    target.llBaseBottom = Utils.findRequiredViewAsType(source, R.id.ll_base_bottom, "field 'llBaseBottom'", LinearLayout.class);
    target.tvChooseBase = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChooseBase'", TextView.class);
    target.iv_clean = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'iv_clean'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GzqTerminalFragment target = this.target;
    // A second call to unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so a repeated call hits the check above.
    this.target = null;

    // Nulling each view field stops the fragment from holding views after its layout is torn down.
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.llAllType = null;
    target.llDefaultSort = null;
    target.editSearch = null;
    target.btnSearch = null;
    target.planTerminalNum = null;
    target.tvSort = null;
    target.ll_choose = null;
    target.llBaseBottom = null;
    target.tvChooseBase = null;
    target.iv_clean = null;
  }
}
