/*
 * Binds SignFragment's HandWriteView and wires the rewrite and confirm buttons to one handler,
 * onViewClicked(View), which receives the tapped button as its argument. unbind clears the drawing
 * view field and detaches both listeners.
 */
package com.zalderio.snowbeer.app.fragment.sales.electronicsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.widget.sign.HandWriteView;

public class SignFragment_ViewBinding implements Unbinder {
  private SignFragment target;

  /**
   * Both button views are kept only for unbind, which removes their listeners.
   */
  private View viewBtRewrite;
  private View viewBtConfirm;

  @UiThread
  public SignFragment_ViewBinding(final SignFragment target, View source) {
    this.target = target;

    View view;
    target.handWriteView = Utils.findRequiredViewAsType(source, R.id.view, "field 'handWriteView'", HandWriteView.class);
    view = Utils.findRequiredView(source, R.id.bt_rewrite, "method 'onViewClicked'");
    viewBtRewrite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The shared local view is reassigned here, so the rewrite button must already be stored in
    // viewBtRewrite before this lookup.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    viewBtConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.handWriteView = null;

    viewBtRewrite.setOnClickListener(null);
    viewBtRewrite = null;
    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;
  }
}
