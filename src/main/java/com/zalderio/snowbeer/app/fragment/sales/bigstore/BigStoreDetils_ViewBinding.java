/*
 * Binds BigStoreDetils's labels, three radio buttons with their row layouts, and the change text.
 * Clicks on rb1, rb2, rb3 and tvChange go to the fragment's OnClick. Each clickable view is also
 * kept in a field of this class, so unbind can remove its listener after the fragment's own fields
 * are nulled.
 */
package com.zalderio.snowbeer.app.fragment.sales.bigstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalderio.snowbeer.app.R;

public class BigStoreDetils_ViewBinding implements Unbinder {
  private BigStoreDetils target;

  private View viewRb1;
  private View viewRb2;
  private View viewRb3;
  private View viewTvChange;

  @UiThread
  public BigStoreDetils_ViewBinding(final BigStoreDetils target, View source) {
    // The target parameter is final because the anonymous listeners below capture it, so clicks
    // reach the fragment passed in here, not this.target.
    this.target = target;

    View view;
    // ivQjwd and ivHigh are bound as TextView, so the layout must hold TextViews under these ids
    // or the lookup throws.
    target.ivQjwd = Utils.findRequiredViewAsType(source, R.id.iv_qjwd, "field 'ivQjwd'", TextView.class);
    target.ivHigh = Utils.findRequiredViewAsType(source, R.id.iv_high, "field 'ivHigh'", TextView.class);
    target.imvType = Utils.findRequiredViewAsType(source, R.id.imvType, "field 'imvType'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb1, "field 'rb1' and method 'OnClick'");
    target.rb1 = Utils.castView(view, R.id.rb1, "field 'rb1'", RadioButton.class);
    viewRb1 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // its flag. That flag is shared by every such listener, so quick taps across rb1, rb2 and rb3
    // reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb2, "field 'rb2' and method 'OnClick'");
    target.rb2 = Utils.castView(view, R.id.rb2, "field 'rb2'", RadioButton.class);
    viewRb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb3, "field 'rb3' and method 'OnClick'");
    target.rb3 = Utils.castView(view, R.id.rb3, "field 'rb3'", RadioButton.class);
    viewRb3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The row layouts are bound only as fields and get no listener, so unbind has no saved view
    // for them.
    target.ll_rb1 = Utils.findRequiredViewAsType(source, R.id.ll_rb1, "field 'll_rb1'", LinearLayout.class);
    target.ll_rb2 = Utils.findRequiredViewAsType(source, R.id.ll_rb2, "field 'll_rb2'", LinearLayout.class);
    target.ll_rb3 = Utils.findRequiredViewAsType(source, R.id.ll_rb3, "field 'll_rb3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'OnClick'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    viewTvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BigStoreDetils target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQjwd = null;
    target.ivHigh = null;
    target.imvType = null;
    target.tvName = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.ll_rb1 = null;
    target.ll_rb2 = null;
    target.ll_rb3 = null;
    target.tvChange = null;

    // Removing the listeners means the views no longer call back into the fragment after unbind.
    viewRb1.setOnClickListener(null);
    viewRb1 = null;
    viewRb2.setOnClickListener(null);
    viewRb2 = null;
    viewRb3.setOnClickListener(null);
    viewRb3 = null;
    viewTvChange.setOnClickListener(null);
    viewTvChange = null;
  }
}
