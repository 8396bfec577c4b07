/*
 * Connects BucketBeerHomeFragment's fields and click handler to its inflated views, and releases
 * them in unbind. The sales organization label is both assigned to a field and given a debouncing
 * click listener that calls onClickEvent. The grid RecyclerView is assigned by type.
 */
package com.zalderio.snowbeer.app.fragment.sales.bucketbeer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class BucketBeerHomeFragment_ViewBinding implements Unbinder {
  private BucketBeerHomeFragment target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the fragment's fields are
   * cleared.
   */
  private View view2131298167;

  @UiThread
  public BucketBeerHomeFragment_ViewBinding(final BucketBeerHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_bucket_beer_sales_org, "field 'tvBucketBeerSalesOrg' and method 'onClickEvent'");
    target.tvBucketBeerSalesOrg = Utils.castView(view, R.id.tv_bucket_beer_sales_org, "field 'tvBucketBeerSalesOrg'", TextView.class);
    view2131298167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.rcvBucketBeerMenu = Utils.findRequiredViewAsType(source, R.id.rcv_bucket_beer_home_menu, "field 'rcvBucketBeerMenu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BucketBeerHomeFragment target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBucketBeerSalesOrg = null;
    target.rcvBucketBeerMenu = null;

    view2131298167.setOnClickListener(null);
    view2131298167 = null;
  }
}
