/*
 * Attaches NewThisPromoterFragmentNew to its layout. Sixteen view fields are filled by id, and the
 * twelve rb_left and rb_right views among them, bound as TextView, each get a click listener that
 * calls the fragment's onViewClicked(View). Left and right views are bound in pairs, from left1
 * and right1 through left6 and right6. Unbind nulls the fields in that same pairwise order but
 * removes the listeners all left first and then all right; neither order affects the outcome. The
 * twelve views are also stored here so their listeners can be removed after the fragment's fields
 * are cleared.
 */
package com.zalderio.snowbeer.app.fragment.sales.salespromoter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class NewThisPromoterFragmentNew_ViewBinding implements Unbinder {
  private NewThisPromoterFragmentNew target;

  /**
   * One reference per clickable view, filled in the constructor and read only by unbind to detach
   * the listener.
   */
  private View rbLeft1View;
  private View rbLeft2View;
  private View rbLeft3View;
  private View rbLeft4View;
  private View rbLeft5View;
  private View rbLeft6View;
  private View rbRight1View;
  private View rbRight2View;
  private View rbRight3View;
  private View rbRight4View;
  private View rbRight5View;
  private View rbRight6View;

  @UiThread
  public NewThisPromoterFragmentNew_ViewBinding(final NewThisPromoterFragmentNew target, View source) {
    this.target = target;

    // view is reused for every clickable lookup. It holds the uncast View so the listener can be
    // set whatever type the field is cast to.
    View view;
    // tv_name has no listener and is bound with a checked cast. A missing id or a view that is not
    // a TextView throws IllegalStateException naming 'tv_name'.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_left1, "field 'rb_left1' and method 'onViewClicked'");
    // The cast is to TextView, so the layout may place a TextView or any subclass of it at this
    // id.
    target.rb_left1 = Utils.castView(view, R.id.rb_left1, "field 'rb_left1'", TextView.class);
    rbLeft1View = view;
    // All twelve listeners route to the same onViewClicked, so the fragment must tell them apart
    // by the clicked view's id. Adding another clickable view means adding a field here, a lookup
    // with its listener, and the matching nulling and listener removal in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_right1, "field 'rb_right1' and method 'onViewClicked'");
    target.rb_right1 = Utils.castView(view, R.id.rb_right1, "field 'rb_right1'", TextView.class);
    rbRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_left2, "field 'rb_left2' and method 'onViewClicked'");
    target.rb_left2 = Utils.castView(view, R.id.rb_left2, "field 'rb_left2'", TextView.class);
    rbLeft2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_right2, "field 'rb_right2' and method 'onViewClicked'");
    target.rb_right2 = Utils.castView(view, R.id.rb_right2, "field 'rb_right2'", TextView.class);
    rbRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_left3, "field 'rb_left3' and method 'onViewClicked'");
    target.rb_left3 = Utils.castView(view, R.id.rb_left3, "field 'rb_left3'", TextView.class);
    rbLeft3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_right3, "field 'rb_right3' and method 'onViewClicked'");
    target.rb_right3 = Utils.castView(view, R.id.rb_right3, "field 'rb_right3'", TextView.class);
    rbRight3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_left4, "field 'rb_left4' and method 'onViewClicked'");
    target.rb_left4 = Utils.castView(view, R.id.rb_left4, "field 'rb_left4'", TextView.class);
    rbLeft4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_right4, "field 'rb_right4' and method 'onViewClicked'");
    target.rb_right4 = Utils.castView(view, R.id.rb_right4, "field 'rb_right4'", TextView.class);
    rbRight4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_left5, "field 'rb_left5' and method 'onViewClicked'");
    target.rb_left5 = Utils.castView(view, R.id.rb_left5, "field 'rb_left5'", TextView.class);
    rbLeft5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_right5, "field 'rb_right5' and method 'onViewClicked'");
    target.rb_right5 = Utils.castView(view, R.id.rb_right5, "field 'rb_right5'", TextView.class);
    rbRight5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_left6, "field 'rb_left6' and method 'onViewClicked'");
    target.rb_left6 = Utils.castView(view, R.id.rb_left6, "field 'rb_left6'", TextView.class);
    rbLeft6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_right6, "field 'rb_right6' and method 'onViewClicked'");
    target.rb_right6 = Utils.castView(view, R.id.rb_right6, "field 'rb_right6'", TextView.class);
    rbRight6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three fields are plain lookups with no listener: an EditText and two LinearLayouts,
    // each type-checked like the rest.
    target.ed_msg = Utils.findRequiredViewAsType(source, R.id.ed_msg, "field 'ed_msg'", EditText.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ll_photo = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewThisPromoterFragmentNew target = this.target;
    // The null check on target makes unbind one-shot, so it may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first so the fragment holds no views after unbind. The listener
    // references below belong to this object and are still intact.
    target.tv_name = null;
    target.rb_left1 = null;
    target.rb_right1 = null;
    target.rb_left2 = null;
    target.rb_right2 = null;
    target.rb_left3 = null;
    target.rb_right3 = null;
    target.rb_left4 = null;
    target.rb_right4 = null;
    target.rb_left5 = null;
    target.rb_right5 = null;
    target.rb_left6 = null;
    target.rb_right6 = null;
    target.ed_msg = null;
    target.ll = null;
    target.ll_photo = null;

    // Setting each listener to null removes the anonymous class that captured target, so the views
    // no longer keep the fragment reachable.
    rbLeft1View.setOnClickListener(null);
    rbLeft1View = null;
    rbLeft2View.setOnClickListener(null);
    rbLeft2View = null;
    rbLeft3View.setOnClickListener(null);
    rbLeft3View = null;
    rbLeft4View.setOnClickListener(null);
    rbLeft4View = null;
    rbLeft5View.setOnClickListener(null);
    rbLeft5View = null;
    rbLeft6View.setOnClickListener(null);
    rbLeft6View = null;
    rbRight1View.setOnClickListener(null);
    rbRight1View = null;
    rbRight2View.setOnClickListener(null);
    rbRight2View = null;
    rbRight3View.setOnClickListener(null);
    rbRight3View = null;
    rbRight4View.setOnClickListener(null);
    rbRight4View = null;
    rbRight5View.setOnClickListener(null);
    rbRight5View = null;
    rbRight6View.setOnClickListener(null);
    rbRight6View = null;
  }
}
