/*
 * Binds OrderDetilsFragment to its layout. The constructor assigns twenty-four view fields on the
 * fragment by id and gives seven of them click listeners. All seven listeners call the fragment's
 * OnClick(View), so that method must branch on the clicked view. References to the seven clickable
 * views are also held here, because unbind needs them to remove the listeners after it has nulled
 * the fragment's fields. Create this object on the UI thread once the fragment's view is inflated,
 * and call unbind once when that view is torn down. The fragment's view fields are valid only in
 * between.
 */
package com.zalderio.snowbeer.app.fragment.sales.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class OrderDetilsFragment_ViewBinding implements Unbinder {
  private OrderDetilsFragment target;

  /**
   * Kept apart from target.tvSave because unbind clears the fragment's field first and still has
   * to reach the view to drop its listener.
   */
  private View tvSaveView;

  private View tvSubmitView;

  private View tv_dck1View;

  private View tv_dck2View;

  private View tv_dck3View;

  private View tvChangeView;

  private View tvChangeMessageView;

  @UiThread
  public OrderDetilsFragment_ViewBinding(final OrderDetilsFragment target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException with the quoted description if the id is
    // missing from source or the view has the wrong type, so a layout lacking any of these ids
    // cannot be bound at all.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTerminalName = Utils.findRequiredViewAsType(source, R.id.tv_terminal_name, "field 'tvTerminalName'", TextView.class);
    target.tvTerminalNum = Utils.findRequiredViewAsType(source, R.id.tv_terminal_num, "field 'tvTerminalNum'", TextView.class);
    target.tvTerminalMan = Utils.findRequiredViewAsType(source, R.id.tv_terminal_man, "field 'tvTerminalMan'", TextView.class);
    target.tvTerminalAdress = Utils.findRequiredViewAsType(source, R.id.tv_terminal_address, "field 'tvTerminalAdress'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    View view;
    // A view that is both a field and a click target is found once, kept in view for the listener,
    // and cast separately. The description names both the field and the method so an error points
    // at either one.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'OnClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The anonymous listener captures target, so while it stays attached the view keeps the
    // fragment reachable. This is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'OnClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dck1, "field 'tv_dck1' and method 'OnClick'");
    target.tv_dck1 = Utils.castView(view, R.id.tv_dck1, "field 'tv_dck1'", TextView.class);
    tv_dck1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dck2, "field 'tv_dck2' and method 'OnClick'");
    target.tv_dck2 = Utils.castView(view, R.id.tv_dck2, "field 'tv_dck2'", TextView.class);
    tv_dck2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dck3, "field 'tv_dck3' and method 'OnClick'");
    target.tv_dck3 = Utils.castView(view, R.id.tv_dck3, "field 'tv_dck3'", TextView.class);
    tv_dck3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Plain-field lookups and clickable lookups are interleaved. The order changes nothing except
    // which missing id is reported first, since the first failing lookup throws.
    target.llDetilsBottom = Utils.findRequiredViewAsType(source, R.id.ll_detils_bottom, "field 'llDetilsBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'OnClick'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_message, "field 'tvChangeMessage' and method 'OnClick'");
    target.tvChangeMessage = Utils.castView(view, R.id.tv_change_message, "field 'tvChangeMessage'", TextView.class);
    tvChangeMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_dck = Utils.findRequiredViewAsType(source, R.id.ll_dck, "field 'll_dck'", LinearLayout.class);
    target.ll_zc = Utils.findRequiredViewAsType(source, R.id.ll_zc, "field 'll_zc'", LinearLayout.class);
    target.ll_time2 = Utils.findRequiredViewAsType(source, R.id.ll_time2, "field 'll_time2'", LinearLayout.class);
    target.ll_time3 = Utils.findRequiredViewAsType(source, R.id.ll_time3, "field 'll_time3'", LinearLayout.class);
    target.ll_time4 = Utils.findRequiredViewAsType(source, R.id.ll_time4, "field 'll_time4'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetilsFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a repeat call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNum = null;
    target.tvTime = null;
    target.tvTerminalName = null;
    target.tvTerminalNum = null;
    target.tvTerminalMan = null;
    target.tvTerminalAdress = null;
    target.tvBeizhu = null;
    target.mRecyclerView = null;
    target.tvAll = null;
    target.tvType = null;
    target.tvTime2 = null;
    target.tvSave = null;
    target.tvSubmit = null;
    target.tv_dck1 = null;
    target.tv_dck2 = null;
    target.tv_dck3 = null;
    target.llDetilsBottom = null;
    target.tvChange = null;
    target.tvChangeMessage = null;
    target.ll_dck = null;
    target.ll_zc = null;
    target.ll_time2 = null;
    target.ll_time3 = null;
    target.ll_time4 = null;

    // Listeners are cleared through the locally held views, since the fragment's copies were
    // nulled above. Each view is then dropped so this object keeps no reference into the
    // hierarchy.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tv_dck1View.setOnClickListener(null);
    tv_dck1View = null;
    tv_dck2View.setOnClickListener(null);
    tv_dck2View = null;
    tv_dck3View.setOnClickListener(null);
    tv_dck3View = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    tvChangeMessageView.setOnClickListener(null);
    tvChangeMessageView = null;
  }
}
