/*
 * Assigns the search layout, search box and search button of BaseSearchConfigFragment on top of
 * what the parent binding assigns. unbind clears them before the parent clears its own.
 */
package com.zalderio.snowbeer.app.common.base;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class BaseSearchConfigFragment_ViewBinding extends BaseConfigFragment_ViewBinding {
    private BaseSearchConfigFragment target;

    @UiThread
    public BaseSearchConfigFragment_ViewBinding(BaseSearchConfigFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each id must be present with the given type, otherwise the lookup throws, so the
        // inflated layout must contain all three.
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEtSearch'", EditText.class);
        target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        BaseSearchConfigFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any second unbind throw at the check above.
        this.target = null;

        target.mLinearLayout = null;
        target.mEtSearch = null;
        target.mBtnSearch = null;

        super.unbind();
    }
}
