/*
 * Connects the fragment's @BindView fields to views in the inflated layout and routes clicks on
 * the correction text to onViewClicked. unbind later clears those fields and the click listener
 * and marks the binding as used.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zalderio.snowbeer.app.R;

public class TerminalLocationFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private TerminalLocationFragment target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View tvCorrectionView;

    @UiThread
    public TerminalLocationFragment_ViewBinding(final TerminalLocationFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.f_location_tv_correction, "field 'tvCorrection' and method 'onViewClicked'");
        target.tvCorrection = Utils.castView(view, R.id.f_location_tv_correction, "field 'tvCorrection'", TextView.class);
        tvCorrectionView = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so rapid
        // taps don't toggle correction mode twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.f_location_iv_location, "field 'imageView'", ImageView.class);
        target.mLocationDistance = Utils.findRequiredViewAsType(source, R.id.tv_location_distance, "field 'mLocationDistance'", TextView.class);
        target.mTerminalAdress = Utils.findRequiredViewAsType(source, R.id.tv_terminal_address2, "field 'mTerminalAdress'", TextView.class);
        target.mYourTerminalAdress = Utils.findRequiredViewAsType(source, R.id.tv_your_terminal2, "field 'mYourTerminalAdress'", TextView.class);
        target.tv_show_hiht = Utils.findRequiredViewAsType(source, R.id.tv_show_hiht, "field 'tv_show_hiht'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TerminalLocationFragment target = this.target;
        // A second unbind call fails instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields is why the fragment checks mMapView and mTerminalAdress for null in
        // late callbacks.
        target.tvCorrection = null;
        target.mMapView = null;
        target.imageView = null;
        target.mLocationDistance = null;
        target.mTerminalAdress = null;
        target.mYourTerminalAdress = null;
        target.tv_show_hiht = null;

        // Detaching the listener stops clicks from reaching the fragment after unbinding.
        tvCorrectionView.setOnClickListener(null);
        tvCorrectionView = null;

    }
}
