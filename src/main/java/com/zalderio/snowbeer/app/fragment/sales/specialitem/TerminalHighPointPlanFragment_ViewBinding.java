/*
 * Looks up seven views in the given root and stores them in the fragment's fields. Two of them,
 * the ll_change layout and the tv_change_zgd text view, get click listeners that pass the tapped
 * view to the fragment's OnClick. The constructor has to finish before the fragment uses those
 * fields. unbind nulls the fields, detaches both listeners and throws if it is called a second
 * time.
 */
package com.zalderio.snowbeer.app.fragment.sales.specialitem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalderio.snowbeer.app.R;

public class TerminalHighPointPlanFragment_ViewBinding implements Unbinder {
  private TerminalHighPointPlanFragment target;

  /**
   * Holds the same view stored in target.llChange so unbind can still reach it and remove its
   * listener after the fragment's field is nulled.
   */
  private View viewLlChange;
  private View viewTvChangeZgd;

  @UiThread
  public TerminalHighPointPlanFragment_ViewBinding(final TerminalHighPointPlanFragment target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearlayout, "field 'mLinearLayout'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'tvChange'", TextView.class);
    // The untyped lookup comes first because the raw view is needed twice: once cast into the
    // field and once to receive the listener.
    view = Utils.findRequiredView(source, R.id.ll_change, "field 'llChange' and method 'OnClick'");
    target.llChange = Utils.castView(view, R.id.ll_change, "field 'llChange'", LinearLayout.class);
    viewLlChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call this one method, so the fragment must branch on p0's id to
        // tell them apart.
        target.OnClick(p0);
      }
    });
    target.nested_scroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nested_scroll'", NestedScrollView.class);
    target.ll_nozgd = Utils.findRequiredViewAsType(source, R.id.ll_nozgd, "field 'll_nozgd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_change_zgd, "field 'tv_change_zgd' and method 'OnClick'");
    target.tv_change_zgd = Utils.castView(view, R.id.tv_change_zgd, "field 'tv_change_zgd'", TextView.class);
    viewTvChangeZgd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalHighPointPlanFragment target = this.target;
    // The null check also guards against a second call, because the next line clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.tv_title = null;
    target.tvChange = null;
    target.llChange = null;
    target.nested_scroll = null;
    target.ll_nozgd = null;
    target.tv_change_zgd = null;

    // The anonymous listeners capture target, so clearing them stops the views from keeping the
    // fragment reachable.
    viewLlChange.setOnClickListener(null);
    viewLlChange = null;
    viewTvChangeZgd.setOnClickListener(null);
    viewTvChangeZgd = null;
  }
}
