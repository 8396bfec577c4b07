/*
 * Connects the fragment's filter-tab fields and tab clicks to views in an inflated layout, under
 * ButterKnife's Unbinder contract. The constructor looks up each id in source, assigns the typed
 * field, and attaches a DebouncingOnClickListener that forwards to onClickEvent on the two filter
 * containers and on ll_type. The three views that receive listeners are kept so unbind can detach
 * them; unbind also nulls the fragment's fields and can run only once.
 */
package com.zalderio.snowbeer.app.fragment.sales.bucketbeer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class BucketBeerTerminalFragment_ViewBinding implements Unbinder {
  private BucketBeerTerminalFragment target;

  /**
   * Views given click listeners, kept only so unbind can remove those listeners.
   */
  private View view2131297490;

  private View view2131297525;

  private View view2131297651;

  @UiThread
  public BucketBeerTerminalFragment_ViewBinding(final BucketBeerTerminalFragment target,
      View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing from source or the view has the wrong type,
    // so the layout must contain every id bound here.
    target.tvTabTerminalType = Utils.findRequiredViewAsType(source, R.id.tvAllType, "field 'tvTabTerminalType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bq, "field 'llTabSalesOrgFilter' and method 'onClickEvent'");
    target.llTabSalesOrgFilter = Utils.castView(view, R.id.ll_bq, "field 'llTabSalesOrgFilter'", LinearLayout.class);
    view2131297490 = view;
    // Rapid repeat clicks are debounced before the tap is forwarded to the shared onClickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.tvTabSalesOrgFilter = Utils.findRequiredViewAsType(source, R.id.tvBq, "field 'tvTabSalesOrgFilter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_default_sort, "field 'llTabDefaultSort' and method 'onClickEvent'");
    target.llTabDefaultSort = Utils.castView(view, R.id.ll_default_sort, "field 'llTabDefaultSort'", LinearLayout.class);
    view2131297525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.tvTabDefaultSort = Utils.findRequiredViewAsType(source, R.id.tvDefaultSort, "field 'tvTabDefaultSort'", TextView.class);
    // ll_type gets only a listener; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onClickEvent'");
    view2131297651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BucketBeerTerminalFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTerminalType = null;
    target.llTabSalesOrgFilter = null;
    target.tvTabSalesOrgFilter = null;
    target.llTabDefaultSort = null;
    target.tvTabDefaultSort = null;

    // Removing the listeners drops their references to the fragment.
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
    view2131297525.setOnClickListener(null);
    view2131297525 = null;
    view2131297651.setOnClickListener(null);
    view2131297651 = null;
  }
}
