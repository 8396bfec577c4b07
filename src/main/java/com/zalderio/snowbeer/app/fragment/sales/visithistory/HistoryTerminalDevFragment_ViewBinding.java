/*
 * Connects HistoryTerminalDevFragment to its views. The constructor looks up the two required
 * views in source and assigns them to the fragment's fields. unbind clears those fields and its
 * own target.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class HistoryTerminalDevFragment_ViewBinding implements Unbinder {
  private HistoryTerminalDevFragment target;

  @UiThread
  public HistoryTerminalDevFragment_ViewBinding(HistoryTerminalDevFragment target, View source) {
    this.target = target;

    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryTerminalDevFragment target = this.target;
    // Clearing target first makes a second unbind call fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRg = null;
    target.mEtRemark = null;
  }
}
