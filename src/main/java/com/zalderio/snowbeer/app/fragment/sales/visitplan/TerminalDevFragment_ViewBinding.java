/*
 * Stores a radio group, a remark field, an event container and two text views from the root on the
 * fragment. No listeners are set, so unbind only nulls these five fields. A second unbind throws
 * because target is already null.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class TerminalDevFragment_ViewBinding implements Unbinder {
  private TerminalDevFragment target;

  @UiThread
  public TerminalDevFragment_ViewBinding(final TerminalDevFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type, and the message
    // names the field.
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.llEvent = Utils.findRequiredViewAsType(source, R.id.ll_event, "field 'llEvent'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalDevFragment target = this.target;
    // Clearing target on the next line turns any later unbind call into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRg = null;
    target.mEtRemark = null;
    target.llEvent = null;
    target.tv = null;
    target.text1 = null;
  }
}
