/*
 * Looks up each view the fragment needs inside a source view, casts it to the expected widget type
 * and stores it in the fragment's fields. It also wires a debounced click on the correction text
 * view to the fragment's onViewClicked. unbind reverses all of this: it nulls every field it set,
 * removes that click listener and drops its own reference to the fragment, so each binding can be
 * released only once. The constructor needs a source layout that already contains every listed id,
 * because each lookup is required and fails when its view is absent.
 */
package com.zalderio.snowbeer.app.fragment.supervision.cxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zalderio.snowbeer.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SupervisionIntoStoreFragment2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means the bindings were already
   * released.
   */
  private SupervisionIntoStoreFragment2 target;

  /**
   * Keeps the correction view so unbind can still reach it and detach its listener after the
   * fragment's own field has been set to null.
   */
  private View view2131298251;

  @UiThread
  public SupervisionIntoStoreFragment2_ViewBinding(final SupervisionIntoStoreFragment2 target,
      View source) {
    this.target = target;

    View view;
    // Each lookup finds the id in source and casts the view to the given class, failing if the
    // view is missing or of another type; the string only names the field in that failure message.
    target.mLLPhotoLayout = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'mLLPhotoLayout'", LinearLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvPhoneTime = Utils.findRequiredViewAsType(source, R.id.tv_phone_time, "field 'mTvPhoneTime'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    // Found untyped first so the same View can both be cast into tvCorrection and be kept for
    // removing its listener later.
    view = Utils.findRequiredView(source, R.id.tv_correction, "field 'tvCorrection' and method 'onViewClicked'");
    target.tvCorrection = Utils.castView(view, R.id.tv_correction, "field 'tvCorrection'", TextView.class);
    view2131298251 = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLocationDistance = Utils.findRequiredViewAsType(source, R.id.tv_location_distance, "field 'mLocationDistance'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'imageView'", ImageView.class);
    target.mTerminalAdress = Utils.findRequiredViewAsType(source, R.id.tv_terminal_address2, "field 'mTerminalAdress'", TextView.class);
    target.mYourTerminalAdress = Utils.findRequiredViewAsType(source, R.id.tv_your_terminal2, "field 'mYourTerminalAdress'", TextView.class);
    target.tvVisitName = Utils.findRequiredViewAsType(source, R.id.tv_visit_name, "field 'tvVisitName'", TextView.class);
    target.tvVisitPosition = Utils.findRequiredViewAsType(source, R.id.tv_visit_position, "field 'tvVisitPosition'", TextView.class);
    target.tvVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_visit_date, "field 'tvVisitDate'", TextView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvDurationTime = Utils.findRequiredViewAsType(source, R.id.tv_duration_time, "field 'tvDurationTime'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.idFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowLayout'", TagFlowLayout.class);
    target.tvVisitRemarks = Utils.findRequiredViewAsType(source, R.id.tv_visit_remarks, "field 'tvVisitRemarks'", TextView.class);
    target.llVisitOld = Utils.findRequiredViewAsType(source, R.id.ll_visit_old, "field 'llVisitOld'", LinearLayout.class);
    // Bound as a RelativeLayout, so the view with id ll_adress must be a RelativeLayout or the
    // type check fails.
    target.llAdress = Utils.findRequiredViewAsType(source, R.id.ll_adress, "field 'llAdress'", RelativeLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_check, "field 'radioGroup'", RadioGroup.class);
    target.rb_choose = Utils.findRequiredViewAsType(source, R.id.rb_choose, "field 'rb_choose'", RadioButton.class);
    target.rb_unchoose = Utils.findRequiredViewAsType(source, R.id.rb_unchoose, "field 'rb_unchoose'", RadioButton.class);
    target.ll_cxy = Utils.findRequiredViewAsType(source, R.id.ll_cxy, "field 'll_cxy'", LinearLayout.class);
  }

  /**
   * CallSuper makes any subclass override of unbind call this version, so the fields and the
   * listener are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    SupervisionIntoStoreFragment2 target = this.target;
    // A second call throws rather than doing nothing, so unbinding twice shows up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference stops this binding from keeping the fragment reachable.
    this.target = null;

    // After this, the fragment no longer holds its views; any code that reads these fields after
    // unbind gets null.
    target.mLLPhotoLayout = null;
    target.mLinearLayout = null;
    target.mTvPhoneTime = null;
    target.mScrollView = null;
    target.tvCorrection = null;
    target.mLocationDistance = null;
    target.mMapView = null;
    target.imageView = null;
    target.mTerminalAdress = null;
    target.mYourTerminalAdress = null;
    target.tvVisitName = null;
    target.tvVisitPosition = null;
    target.tvVisitDate = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.tvDurationTime = null;
    target.tvQuestion = null;
    target.idFlowLayout = null;
    target.tvVisitRemarks = null;
    target.llVisitOld = null;
    target.llAdress = null;
    target.radioGroup = null;
    target.rb_choose = null;
    target.rb_unchoose = null;
    target.ll_cxy = null;

    // The anonymous listener captures target, so detaching it stops the view from keeping the
    // fragment alive; the stored view is then dropped as well.
    view2131298251.setOnClickListener(null);
    view2131298251 = null;
  }
}
