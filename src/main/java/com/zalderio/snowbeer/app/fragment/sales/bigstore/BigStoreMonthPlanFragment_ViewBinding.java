/*
 * Looks up thirteen views for BigStoreMonthPlanFragment and stores them in its fields, with no
 * click handling, so the fragment must attach any listeners itself. Every lookup is required, so
 * the layout must contain every id. unbind nulls the same thirteen fields.
 */
package com.zalderio.snowbeer.app.fragment.sales.bigstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalderio.snowbeer.app.R;

public class BigStoreMonthPlanFragment_ViewBinding implements Unbinder {
  private BigStoreMonthPlanFragment target;

  @UiThread
  public BigStoreMonthPlanFragment_ViewBinding(BigStoreMonthPlanFragment target, View source) {
    // target is not final here, since no anonymous listener captures it.
    this.target = target;

    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    target.ivQjwd = Utils.findRequiredViewAsType(source, R.id.iv_qjwd, "field 'ivQjwd'", TextView.class);
    target.ivHigh = Utils.findRequiredViewAsType(source, R.id.iv_high, "field 'ivHigh'", TextView.class);
    target.frameLayout6 = Utils.findRequiredViewAsType(source, R.id.frameLayout6, "field 'frameLayout6'", FrameLayout.class);
    target.ll_rb1 = Utils.findRequiredViewAsType(source, R.id.ll_rb1, "field 'll_rb1'", LinearLayout.class);
    target.ll_rb2 = Utils.findRequiredViewAsType(source, R.id.ll_rb2, "field 'll_rb2'", LinearLayout.class);
    target.ll_rb3 = Utils.findRequiredViewAsType(source, R.id.ll_rb3, "field 'll_rb3'", LinearLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // tvChange is bound only as a field here, while the BigStoreDetils binding also attaches
    // OnClick to the same id.
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imvType = Utils.findRequiredViewAsType(source, R.id.imvType, "field 'imvType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigStoreMonthPlanFragment target = this.target;
    // The null check makes unbind one-shot: after the first call this.target is null, and any
    // later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.ivQjwd = null;
    target.ivHigh = null;
    target.frameLayout6 = null;
    target.ll_rb1 = null;
    target.ll_rb2 = null;
    target.ll_rb3 = null;
    target.rg = null;
    target.tvChange = null;
    target.tvName = null;
    target.imvType = null;
  }
}
