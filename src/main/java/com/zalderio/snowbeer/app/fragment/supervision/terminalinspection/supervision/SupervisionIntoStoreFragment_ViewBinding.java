/*
 * Connects the views of SupervisionIntoStoreFragment's layout to that fragment's fields and sends
 * taps on the correction text view to target.onViewClicked(). The constructor finds each view in
 * the given source by resource id and assigns it to the matching field. unbind() undoes this by
 * nulling the same fields and removing the click listener. The constructor must run before
 * unbind(), and unbind() can run only once, because a second call finds the target already cleared
 * and throws.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.supervision;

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

public class SupervisionIntoStoreFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind() sets it to null, which is how a repeated unbind is
   * detected.
   */
  private SupervisionIntoStoreFragment target;

  /**
   * Kept so unbind() can remove the click listener from the same view it was set on, independent
   * of the fragment's own field.
   */
  private View tvCorrectionView;

  @UiThread
  public SupervisionIntoStoreFragment_ViewBinding(final SupervisionIntoStoreFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found or the view is not of the given class. The quoted
    // text names the field in that error message.
    target.mLLPhotoLayout = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'mLLPhotoLayout'", LinearLayout.class);
    target.mTvPhoneTime = Utils.findRequiredViewAsType(source, R.id.tv_phone_time, "field 'mTvPhoneTime'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    View view;
    // This view both fills a field and gets a click handler, so it is found once and then cast,
    // instead of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_correction, "field 'tvCorrection' and method 'onViewClicked'");
    target.tvCorrection = Utils.castView(view, R.id.tv_correction, "field 'tvCorrection'", TextView.class);
    tvCorrectionView = view;
    // The debouncing listener filters rapid repeated taps, so a burst of clicks does not call
    // onViewClicked several times.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SupervisionIntoStoreFragment target = this.target;
    // A second unbind fails here instead of writing to fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so from here on the binding counts as unbound even if a later step fails.
    this.target = null;

    target.mLLPhotoLayout = null;
    target.mTvPhoneTime = null;
    target.mLinearLayout = null;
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

    // The anonymous listener holds the fragment, so removing it stops the view from keeping the
    // fragment reachable.
    tvCorrectionView.setOnClickListener(null);
    tvCorrectionView = null;
  }
}
