/*
 * Binds HeadFragment's avatar ImageView from the inflated view when constructed, and clears it in
 * unbind. The first unbind nulls the target, so a second call throws IllegalStateException.
 * HeadFragment avoids this by nulling its Unbinder after use.
 */
package com.zalderio.snowbeer.app.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class HeadFragment_ViewBinding implements Unbinder {
    private HeadFragment target;

    @UiThread
    public HeadFragment_ViewBinding(HeadFragment target, View source) {
        this.target = target;

        // Throws if the layout has no iv_user_head view or it is not an ImageView. The field name
        // is included in the message.
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeadFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserHead = null;
    }
}
