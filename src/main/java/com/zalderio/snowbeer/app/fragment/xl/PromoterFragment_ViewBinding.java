/*
 * Binds a PromoterFragment's layout views to its fields, looking each one up by id inside the
 * given root view. The constructor fills all nine fields, and unbind later sets the same fields
 * back to null so the fragment no longer holds the views. unbind must follow the constructor and
 * can succeed only once.
 */
package com.zalderio.snowbeer.app.fragment.xl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class PromoterFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; null afterwards marks the binding as cleared.
     */
    private PromoterFragment target;

    @UiThread
    public PromoterFragment_ViewBinding(PromoterFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class, and the quoted text names the field in that error, so a layout change fails
        // here at bind time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_promoter_p_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.f_promoter_p_linear_layout, "field 'mLinearLayout'", LinearLayout.class);
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.f_promoter_iv_user_head, "field 'ivUserHead'", ImageView.class);
        target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.f_promoter_tv_user_nick, "field 'tvUserNick'", TextView.class);
        target.tvUserBp = Utils.findRequiredViewAsType(source, R.id.f_promoter_tv_user_position, "field 'tvUserBp'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.f_promoter_tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.fPromoterPTvCd = Utils.findRequiredViewAsType(source, R.id.f_promoter_p_tvCd, "field 'fPromoterPTvCd'", TextView.class);
        target.fPromoterPTvZt = Utils.findRequiredViewAsType(source, R.id.f_promoter_p_tvZt, "field 'fPromoterPTvZt'", TextView.class);
        target.fPromoterPTvLdk = Utils.findRequiredViewAsType(source, R.id.f_promoter_p_tvLdk, "field 'fPromoterPTvLdk'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromoterFragment target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the binding itself drops its reference to the
        // fragment.
        this.target = null;

        target.mRecyclerView = null;
        target.mLinearLayout = null;
        target.ivUserHead = null;
        target.tvUserNick = null;
        target.tvUserBp = null;
        target.tvUserPhone = null;
        target.fPromoterPTvCd = null;
        target.fPromoterPTvZt = null;
        target.fPromoterPTvLdk = null;
    }
}
