/*
 * Binds the three views of AddFeedBackFragment and later clears them, in ButterKnife's generated
 * style. The constructor looks up each id in the given view and assigns the matching field,
 * failing if a view is missing or has the wrong type. unbind sets those fields back to null.
 */
package com.zalderio.snowbeer.app.fragment.sales.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class AddFeedBackFragment_ViewBinding implements Unbinder {
    private AddFeedBackFragment target;

    @UiThread
    public AddFeedBackFragment_ViewBinding(AddFeedBackFragment target, View source) {
        this.target = target;

        target.etCommitContent = Utils.findRequiredViewAsType(source, R.id.et_commit_content, "field 'etCommitContent'", EditText.class);
        target.tvLabelName = Utils.findRequiredViewAsType(source, R.id.tvLabelName, "field 'tvLabelName'", TextView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_feed_photo, "field 'mLinearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddFeedBackFragment target = this.target;
        // Nulling target on the first call makes a second unbind throw instead of silently
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCommitContent = null;
        target.tvLabelName = null;
        target.mLinearLayout = null;
    }
}
