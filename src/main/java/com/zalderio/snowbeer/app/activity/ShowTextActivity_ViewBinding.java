/*
 * Binds ShowTextActivity's mTextView to the required TextView with id textView, searching the
 * window's decor view by default. unbind clears that field so the activity no longer references
 * the view through it.
 */
package com.zalderio.snowbeer.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class ShowTextActivity_ViewBinding implements Unbinder {
  private ShowTextActivity target;

  @UiThread
  public ShowTextActivity_ViewBinding(ShowTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowTextActivity_ViewBinding(ShowTextActivity target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowTextActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
