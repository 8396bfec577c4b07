/*
 * Binds the feedback text view, photo grid and commit button of the inflated view into
 * FeedBackFragment's fields; findRequiredViewAsType fails when an id is missing or the view has
 * another type.
 */
package com.zalderio.snowbeer.app.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.widget.ShowAllGridView;

public class FeedBackFragment_ViewBinding implements Unbinder {
  private FeedBackFragment target;

  @UiThread
  public FeedBackFragment_ViewBinding(FeedBackFragment target, View source) {
    this.target = target;

    target.etFeedContent = Utils.findRequiredViewAsType(source, R.id.et_feed_content, "field 'etFeedContent'", TextView.class);
    target.gvFeedbackPhone = Utils.findRequiredViewAsType(source, R.id.gv_feedback_phone, "field 'gvFeedbackPhone'", ShowAllGridView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackFragment target = this.target;
    // Clearing target makes a second unbind throw; the three fields are nulled so the fragment
    // releases its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedContent = null;
    target.gvFeedbackPhone = null;
    target.btnCommit = null;
  }
}
