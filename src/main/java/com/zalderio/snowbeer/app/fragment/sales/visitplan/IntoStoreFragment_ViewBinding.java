/*
 * Binds the views of an IntoStoreFragment layout to the fragment's fields, wires one click
 * handler, and later releases them all. The constructor looks up each view by resource id under
 * the source view and assigns it to the matching field on the target. The tv_correction view is
 * also kept in tvCorrectionView so that its click listener can be detached later. unbind may run
 * only once after construction: it clears the target reference, sets every bound field to null and
 * removes the listener, and a second call throws IllegalStateException.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zalderio.snowbeer.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class IntoStoreFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the bindings as cleared, which is how unbind
   * detects a second call.
   */
  private IntoStoreFragment target;

  /**
   * Kept apart from target.tvCorrection because unbind nulls that field before it removes the
   * listener, and still needs the view to do so.
   */
  private View tvCorrectionView;

  @UiThread
  public IntoStoreFragment_ViewBinding(final IntoStoreFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from the layout or the view is not
    // of the given class, so every one of these ids must exist in the fragment's layout; the
    // quoted description names the field in that error.
    target.mLlPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'mLlPhoto'", LinearLayout.class);
    target.mTvPhoneTime = Utils.findRequiredViewAsType(source, R.id.tv_phone_time, "field 'mTvPhoneTime'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mTextLine1Left = Utils.findRequiredViewAsType(source, R.id.textline1left, "field 'mTextLine1Left'", TextView.class);
    target.mTextLine2left = Utils.findRequiredViewAsType(source, R.id.textline2left, "field 'mTextLine2left'", TextView.class);
    target.mTextLine3Left = Utils.findRequiredViewAsType(source, R.id.textline3left, "field 'mTextLine3Left'", TextView.class);
    target.mTextLine4Left = Utils.findRequiredViewAsType(source, R.id.textline4left, "field 'mTextLine4Left'", TextView.class);
    target.mTextLine5Left = Utils.findRequiredViewAsType(source, R.id.textline5left, "field 'mTextLine5Left'", TextView.class);
    target.mTextLine6Left = Utils.findRequiredViewAsType(source, R.id.textline6left, "field 'mTextLine6Left'", TextView.class);
    // Looked up as a plain View first because the same view backs both the field and the click
    // handler, which is why the description names both.
    View view = Utils.findRequiredView(source, R.id.tv_correction, "field 'tvCorrection' and method 'onViewClicked'");
    target.tvCorrection = Utils.castView(view, R.id.tv_correction, "field 'tvCorrection'", TextView.class);
    tvCorrectionView = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive before the previous
    // click has been handled, so onViewClicked is not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The map view must be in the layout like every other bound view, or binding fails before the
    // remaining fields are set.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'imageView'", ImageView.class);
    target.mRemarkLayout = Utils.findRequiredViewAsType(source, R.id.layout_remark, "field 'mRemarkLayout'", LinearLayout.class);
    target.mLocationDistance = Utils.findRequiredViewAsType(source, R.id.tv_location_distance, "field 'mLocationDistance'", TextView.class);
    target.mTerminalAdress = Utils.findRequiredViewAsType(source, R.id.tv_terminal_address2, "field 'mTerminalAdress'", TextView.class);
    target.mYourTerminalAdress = Utils.findRequiredViewAsType(source, R.id.tv_your_terminal2, "field 'mYourTerminalAdress'", TextView.class);
    target.tv_show_hiht = Utils.findRequiredViewAsType(source, R.id.tv_show_hiht, "field 'tv_show_hiht'", TextView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the bound fields can still be cleared after this.target is set to null.
    IntoStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even if a later step throws.
    this.target = null;

    // Dropping these references stops the fragment from keeping its old view tree alive once the
    // bindings are released.
    target.mLlPhoto = null;
    target.mTvPhoneTime = null;
    target.mLinearLayout = null;
    target.mScrollView = null;
    target.mTextLine1Left = null;
    target.mTextLine2left = null;
    target.mTextLine3Left = null;
    target.mTextLine4Left = null;
    target.mTextLine5Left = null;
    target.mTextLine6Left = null;
    target.tvCorrection = null;
    target.mMapView = null;
    target.imageView = null;
    target.mRemarkLayout = null;
    target.mLocationDistance = null;
    target.mTerminalAdress = null;
    target.mYourTerminalAdress = null;
    target.tv_show_hiht = null;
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

    // Removing the listener releases the anonymous listener, which holds a reference to the target
    // fragment.
    tvCorrectionView.setOnClickListener(null);
    tvCorrectionView = null;
  }
}
