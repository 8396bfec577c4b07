/*
 * Binds the holder's search field and clear icon, and releases them, in the pattern of Butter
 * Knife view bindings. The constructor fills both fields from source, and unbind nulls them and
 * may run only once.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class GzCricleHViewHolder_ViewBinding implements Unbinder {
    private GzCricleHViewHolder target;

    @UiThread
    public GzCricleHViewHolder_ViewBinding(GzCricleHViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or has another type, and puts the
        // quoted field description in the message.
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        target.iv_clean = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'iv_clean'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GzCricleHViewHolder target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editSearch = null;
        target.iv_clean = null;
    }
}
