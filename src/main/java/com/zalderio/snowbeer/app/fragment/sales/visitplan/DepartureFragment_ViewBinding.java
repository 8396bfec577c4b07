/*
 * ButterKnife view binding for DepartureFragment. The constructor looks up each required view in
 * source, stores it on the fragment's fields and routes clicks on the eight left/right text views
 * to the fragment's OnClick. unbind reverses this by clearing the fragment's fields and detaching
 * the click listeners, and it may be called only once per binding.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class DepartureFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets this to null, which also marks the binding as cleared.
   */
  private DepartureFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, so that unbind can remove
   * their listeners after it has cleared the fragment's references.
   */
  private View rbLeft1View;

  private View rbRight1View;

  private View rbLeft2View;

  private View rbRight2View;

  private View rbLeft3View;

  private View rbRight3View;

  private View rbLeft4View;

  private View rbRight4View;

  @UiThread
  public DepartureFragment_ViewBinding(final DepartureFragment target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw when the id is missing from source or the view has
    // another type; the description string names the field in that error.
    target.mTvPhoneTime = Utils.findRequiredViewAsType(source, R.id.tv_phone_time, "field 'mTvPhoneTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_left1, "field 'rb_left1' and method 'OnClick'");
    target.rb_left1 = Utils.castView(view, R.id.rb_left1, "field 'rb_left1'", TextView.class);
    rbLeft1View = view;
    // DebouncingOnClickListener passes a click to doClick only when no other debounced click is
    // pending, so quick repeated taps reach OnClick once. p0 is the tapped view, which lets the
    // single handler tell the eight views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_right1, "field 'rb_right1' and method 'OnClick'");
    target.rb_right1 = Utils.castView(view, R.id.rb_right1, "field 'rb_right1'", TextView.class);
    rbRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_left2, "field 'rb_left2' and method 'OnClick'");
    target.rb_left2 = Utils.castView(view, R.id.rb_left2, "field 'rb_left2'", TextView.class);
    rbLeft2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_right2, "field 'rb_right2' and method 'OnClick'");
    target.rb_right2 = Utils.castView(view, R.id.rb_right2, "field 'rb_right2'", TextView.class);
    rbRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_left3, "field 'rb_left3' and method 'OnClick'");
    target.rb_left3 = Utils.castView(view, R.id.rb_left3, "field 'rb_left3'", TextView.class);
    rbLeft3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_right3, "field 'rb_right3' and method 'OnClick'");
    target.rb_right3 = Utils.castView(view, R.id.rb_right3, "field 'rb_right3'", TextView.class);
    rbRight3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_left4, "field 'rb_left4' and method 'OnClick'");
    target.rb_left4 = Utils.castView(view, R.id.rb_left4, "field 'rb_left4'", TextView.class);
    rbLeft4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_right4, "field 'rb_right4' and method 'OnClick'");
    target.rb_right4 = Utils.castView(view, R.id.rb_right4, "field 'rb_right4'", TextView.class);
    rbRight4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The layouts, the message field and the containers are bound without any listeners.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl4, "field 'rl4'", RelativeLayout.class);
    target.ed_msg = Utils.findRequiredViewAsType(source, R.id.ed_msg, "field 'ed_msg'", EditText.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartureFragment target = this.target;
    // A second unbind fails here, before it can touch the listener fields that the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhoneTime = null;
    target.rb_left1 = null;
    target.rb_right1 = null;
    target.rb_left2 = null;
    target.rb_right2 = null;
    target.rb_left3 = null;
    target.rb_right3 = null;
    target.rb_left4 = null;
    target.rb_right4 = null;
    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.rl4 = null;
    target.ed_msg = null;
    target.ll = null;
    target.ll_remark = null;

    // Detaching drops the anonymous listeners, each of which holds the fragment as target.
    rbLeft1View.setOnClickListener(null);
    rbLeft1View = null;
    rbRight1View.setOnClickListener(null);
    rbRight1View = null;
    rbLeft2View.setOnClickListener(null);
    rbLeft2View = null;
    rbRight2View.setOnClickListener(null);
    rbRight2View = null;
    rbLeft3View.setOnClickListener(null);
    rbLeft3View = null;
    rbRight3View.setOnClickListener(null);
    rbRight3View = null;
    rbLeft4View.setOnClickListener(null);
    rbLeft4View = null;
    rbRight4View.setOnClickListener(null);
    rbRight4View = null;
  }
}
