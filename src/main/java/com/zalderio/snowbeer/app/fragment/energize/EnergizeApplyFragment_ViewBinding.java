/*
 * Wires the views of an EnergizeApplyFragment layout into that fragment's fields, and sends clicks
 * on ten of those views to the fragment's single OnClick(View) method. The constructor looks up
 * every view under source by resource id and casts it to the widget type of its field. For each
 * clickable view it also keeps the view in one of the private view fields, so that unbind() can
 * later detach the listener. unbind() may run only once: it clears the target, nulls every field
 * it set and removes every listener it attached, and a second call throws.
 */
package com.zalderio.snowbeer.app.fragment.energize;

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

public class EnergizeApplyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind(). Becoming null is the marker that unbind()
   * checks to reject a second call.
   */
  private EnergizeApplyFragment target;

  /**
   * Each of these ten fields keeps one clickable view, in the same order as the constructor binds
   * them. Display-only views are never kept here, because nothing has to be detached from them.
   */
  private View view2131297504;

  private View view2131297541;

  private View view2131297679;

  private View view2131297464;

  private View view2131298323;

  private View view2131297462;

  private View view2131297463;

  private View view2131298117;

  private View view2131298119;

  private View view2131297676;

  /**
   * Must run on the UI thread. Utils.findRequiredView and castView throw IllegalStateException if
   * an id is missing from source or the view is not of the expected class, and the quoted
   * description names the field in that message. The layout must therefore contain every id below
   * with a compatible type.
   */
  @UiThread
  public EnergizeApplyFragment_ViewBinding(final EnergizeApplyFragment target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view, so the same object can be cast into the
    // fragment field, kept for unbind(), and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_choose_jxs, "field 'llChooseJxs' and method 'OnClick'");
    target.llChooseJxs = Utils.castView(view, R.id.ll_choose_jxs, "field 'llChooseJxs'", LinearLayout.class);
    view2131297504 = view;
    // Every listener calls the same target.OnClick, so OnClick has to tell its sources apart by
    // the id of p0. DebouncingOnClickListener drops a repeat click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views that need no listener are found and cast in one step, and are not kept in this class.
    target.llJxs = Utils.findRequiredViewAsType(source, R.id.ll_jxs, "field 'llJxs'", LinearLayout.class);
    target.tv_jxs_num = Utils.findRequiredViewAsType(source, R.id.tv_jxs_num, "field 'tv_jxs_num'", TextView.class);
    target.tv_jxs_name = Utils.findRequiredViewAsType(source, R.id.tv_jxs_name, "field 'tv_jxs_name'", TextView.class);
    target.tv_jxs_choose = Utils.findRequiredViewAsType(source, R.id.tv_jxs_choose, "field 'tv_jxs_choose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fxs, "field 'll_fxs' and method 'OnClick'");
    target.ll_fxs = Utils.castView(view, R.id.ll_fxs, "field 'll_fxs'", LinearLayout.class);
    view2131297541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zdlxr, "field 'll_zdlxr' and method 'OnClick'");
    target.ll_zdlxr = Utils.castView(view, R.id.ll_zdlxr, "field 'll_zdlxr'", LinearLayout.class);
    view2131297679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_fxs_man is bound as an EditText here, so that view accepts input in this form. The detail
    // fragment binds the same id as a plain TextView.
    target.tv_fxs_man = Utils.findRequiredViewAsType(source, R.id.tv_fxs_man, "field 'tv_fxs_man'", EditText.class);
    target.tv_terminal_man = Utils.findRequiredViewAsType(source, R.id.tv_terminal_man, "field 'tv_terminal_man'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_activity_type, "field 'll_activity_type' and method 'OnClick'");
    target.ll_activity_type = Utils.castView(view, R.id.ll_activity_type, "field 'll_activity_type'", LinearLayout.class);
    view2131297464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The TextView tv_energize_type is itself clickable, unlike the display-only tv_activity_type
    // and tv_activity_fs below.
    view = Utils.findRequiredView(source, R.id.tv_energize_type, "field 'tv_energize_type' and method 'OnClick'");
    target.tv_energize_type = Utils.castView(view, R.id.tv_energize_type, "field 'tv_energize_type'", TextView.class);
    view2131298323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_activity_type = Utils.findRequiredViewAsType(source, R.id.tv_activity_type, "field 'tv_activity_type'", TextView.class);
    target.tv_activity_fs = Utils.findRequiredViewAsType(source, R.id.tv_activity_fs, "field 'tv_activity_fs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_activity_fs, "field 'll_activity_fs' and method 'OnClick'");
    target.ll_activity_fs = Utils.castView(view, R.id.ll_activity_fs, "field 'll_activity_fs'", LinearLayout.class);
    view2131297462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.tv_activity_time = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tv_activity_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_activity_time, "field 'll_activity_time' and method 'OnClick'");
    target.ll_activity_time = Utils.castView(view, R.id.ll_activity_time, "field 'll_activity_time'", LinearLayout.class);
    view2131297463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_addproduct receives the clicks, while the container ll_addproduct next to it is bound
    // only as a field.
    view = Utils.findRequiredView(source, R.id.tv_addproduct, "field 'tv_addproduct' and method 'OnClick'");
    target.tv_addproduct = Utils.castView(view, R.id.tv_addproduct, "field 'tv_addproduct'", TextView.class);
    view2131298117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_addproduct = Utils.findRequiredViewAsType(source, R.id.ll_addproduct, "field 'll_addproduct'", LinearLayout.class);
    // The same pattern applies here: tv_addsw is clickable, and ll_addsw is a plain field.
    view = Utils.findRequiredView(source, R.id.tv_addsw, "field 'tv_addsw' and method 'OnClick'");
    target.tv_addsw = Utils.castView(view, R.id.tv_addsw, "field 'tv_addsw'", TextView.class);
    view2131298119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_addsw = Utils.findRequiredViewAsType(source, R.id.ll_addsw, "field 'll_addsw'", LinearLayout.class);
    // et_money and ed_input_monery are separate EditText ids, and both must be present in the
    // layout.
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.ed_input_monery = Utils.findRequiredViewAsType(source, R.id.ed_input_monery, "field 'ed_input_monery'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.ll_photo = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    // ll_zcxx is the last clickable view. Its view field is detached last in unbind().
    view = Utils.findRequiredView(source, R.id.ll_zcxx, "field 'll_zcxx' and method 'OnClick'");
    target.ll_zcxx = Utils.castView(view, R.id.ll_zcxx, "field 'll_zcxx'", LinearLayout.class);
    view2131297676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_zc_name = Utils.findRequiredViewAsType(source, R.id.tv_zc_name, "field 'tv_zc_name'", TextView.class);
    target.tv_zc_context = Utils.findRequiredViewAsType(source, R.id.tv_zc_context, "field 'tv_zc_context'", TextView.class);
    target.tv_zc_choose = Utils.findRequiredViewAsType(source, R.id.tv_zc_choose, "field 'tv_zc_choose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnergizeApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each fragment field drops the fragment's references to the destroyed view hierarchy.
    target.llChooseJxs = null;
    target.llJxs = null;
    target.tv_jxs_num = null;
    target.tv_jxs_name = null;
    target.tv_jxs_choose = null;
    target.ll_fxs = null;
    target.ll_zdlxr = null;
    target.tv_fxs_man = null;
    target.tv_terminal_man = null;
    target.ll_activity_type = null;
    target.tv_energize_type = null;
    target.tv_activity_type = null;
    target.tv_activity_fs = null;
    target.ll_activity_fs = null;
    target.et_desc = null;
    target.tv_activity_time = null;
    target.ll_activity_time = null;
    target.tv_addproduct = null;
    target.ll_addproduct = null;
    target.tv_addsw = null;
    target.ll_addsw = null;
    target.et_money = null;
    target.ed_input_monery = null;
    target.et_remark = null;
    target.ll_photo = null;
    target.ll_zcxx = null;
    target.tv_zc_name = null;
    target.tv_zc_context = null;
    target.tv_zc_choose = null;

    // Clearing each listener removes the anonymous instance that captured target, so a view still
    // alive elsewhere no longer reaches the fragment. Only after that is the stored reference
    // nulled.
    view2131297504.setOnClickListener(null);
    view2131297504 = null;
    view2131297541.setOnClickListener(null);
    view2131297541 = null;
    view2131297679.setOnClickListener(null);
    view2131297679 = null;
    view2131297464.setOnClickListener(null);
    view2131297464 = null;
    view2131298323.setOnClickListener(null);
    view2131298323 = null;
    view2131297462.setOnClickListener(null);
    view2131297462 = null;
    view2131297463.setOnClickListener(null);
    view2131297463 = null;
    view2131298117.setOnClickListener(null);
    view2131298117 = null;
    view2131298119.setOnClickListener(null);
    view2131298119 = null;
    view2131297676.setOnClickListener(null);
    view2131297676 = null;
  }
}
