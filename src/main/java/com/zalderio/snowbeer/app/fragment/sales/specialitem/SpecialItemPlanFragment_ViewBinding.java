/*
 * Binds SpecialItemPlanFragment's layout. An ImageView, three TextViews and a FrameLayout are
 * assigned to fragment fields by id. The image and the three text views also get click listeners,
 * all of which call the fragment's OnClick(View). The four clickable views are kept in this
 * object's view fields so unbind can detach their listeners after nulling the fragment's fields.
 */
package com.zalderio.snowbeer.app.fragment.sales.specialitem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalderio.snowbeer.app.R;

public class SpecialItemPlanFragment_ViewBinding implements Unbinder {
  private SpecialItemPlanFragment target;

  /**
   * Each of these holds the clickable view found in the constructor so unbind can remove its
   * listener. None of them is read anywhere else.
   */
  private View viewIvBack;
  private View viewTvZd;
  private View viewTvFx;
  private View viewTvZgd;

  @UiThread
  public SpecialItemPlanFragment_ViewBinding(final SpecialItemPlanFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
    // iv_back must be an ImageView, or castView throws IllegalStateException naming 'ivBack'.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zd, "field 'tv_zd' and method 'OnClick'");
    target.tv_zd = Utils.castView(view, R.id.tv_zd, "field 'tv_zd'", TextView.class);
    viewTvZd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fx, "field 'tv_fx' and method 'OnClick'");
    target.tv_fx = Utils.castView(view, R.id.tv_fx, "field 'tv_fx'", TextView.class);
    viewTvFx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zgd, "field 'tv_zgd' and method 'OnClick'");
    target.tv_zgd = Utils.castView(view, R.id.tv_zgd, "field 'tv_zgd'", TextView.class);
    viewTvZgd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // main_fragment is bound as a FrameLayout with no listener and is nulled in unbind like the
    // other fields.
    target.main_fragment = Utils.findRequiredViewAsType(source, R.id.main_fragment, "field 'main_fragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialItemPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tv_zd = null;
    target.tv_fx = null;
    target.tv_zgd = null;
    target.main_fragment = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvZd.setOnClickListener(null);
    viewTvZd = null;
    viewTvFx.setOnClickListener(null);
    viewTvFx = null;
    viewTvZgd.setOnClickListener(null);
    viewTvZgd = null;
  }
}
