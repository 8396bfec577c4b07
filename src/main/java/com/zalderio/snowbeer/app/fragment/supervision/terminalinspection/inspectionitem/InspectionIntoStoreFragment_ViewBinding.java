/*
 * Butter Knife binding for InspectionIntoStoreFragment. The constructor looks up each annotated
 * view in the given root view, casts it and stores it in the matching fragment field. It also
 * wires tv_correction's click to onViewClicked. unbind reverses this by nulling the fields and
 * removing the click listener, and may run only once per binding.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem;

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

@SuppressWarnings("unchecked")
public class InspectionIntoStoreFragment_ViewBinding implements Unbinder {
  private InspectionIntoStoreFragment target;

  /**
   * Keeps the clicked view so unbind can detach its listener after the fragment fields are
   * cleared.
   */
  private View view2131296872;

  @UiThread
  public InspectionIntoStoreFragment_ViewBinding(final InspectionIntoStoreFragment target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw IllegalStateException with the quoted description if an id is
    // missing from the layout.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_correction, "field 'tvCorrection' and method 'onViewClicked'");
    target.tvCorrection = Utils.castView(view, R.id.tv_correction, "field 'tvCorrection'", TextView.class);
    view2131296872 = view;
    // The debouncing listener drops rapid repeat clicks, so the correction toggle isn't flipped
    // twice by one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLocationDistance = Utils.findRequiredViewAsType(source, R.id.tv_location_distance, "field 'mLocationDistance'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionIntoStoreFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mScrollView = null;
    target.tvCorrection = null;
    target.mLocationDistance = null;
    target.mMapView = null;
    target.imageView = null;

    view2131296872.setOnClickListener(null);
    view2131296872 = null;
  }
}
