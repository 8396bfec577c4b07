/*
 * Connects the fragment's annotated view fields to the views of an inflated layout and later
 * clears them. The constructor looks up each of the fourteen ids in source with
 * Utils.findRequiredViewAsType, which fails if a view is missing or has another type, and assigns
 * the result to the matching field of target. unbind drops the target reference first and then
 * nulls every field. A second call therefore finds target null and throws IllegalStateException.
 */
package com.zalderio.snowbeer.app.fragment.sales.bigstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.widget.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ApplyBigStoreFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; whether it is null tells if the bindings were already
   * cleared.
   */
  private ApplyBigStoreFragment target;

  /**
   * Must run on the UI thread. Every field assigned here needs a matching line in unbind, or the
   * fragment keeps a reference to a destroyed view.
   */
  @UiThread
  public ApplyBigStoreFragment_ViewBinding(ApplyBigStoreFragment target, View source) {
    this.target = target;

    target.fApplynewsTvInvalid = Utils.findRequiredViewAsType(source, R.id.f_applynews_tvInvalid, "field 'fApplynewsTvInvalid'", TextView.class);
    target.fApplynewsTvReapply = Utils.findRequiredViewAsType(source, R.id.f_applynews_tvReapply, "field 'fApplynewsTvReapply'", TextView.class);
    target.fApplynewsLayoutBootom = Utils.findRequiredViewAsType(source, R.id.f_applynews_layoutBootom, "field 'fApplynewsLayoutBootom'", LinearLayout.class);
    target.fApplynewsTvReturn = Utils.findRequiredViewAsType(source, R.id.f_applynews_tvReturn, "field 'fApplynewsTvReturn'", TextView.class);
    target.aAppnewsImvHead = Utils.findRequiredViewAsType(source, R.id.a_appnews_imvHead, "field 'aAppnewsImvHead'", CircleImageView.class);
    target.aAppnewsTvName = Utils.findRequiredViewAsType(source, R.id.a_appnews_tvName, "field 'aAppnewsTvName'", TextView.class);
    target.aAppnewsvJobTitle = Utils.findRequiredViewAsType(source, R.id.a_appnews_tvJobTitle, "field 'aAppnewsvJobTitle'", TextView.class);
    target.aAppnewsTvType = Utils.findRequiredViewAsType(source, R.id.a_appnews_tvType, "field 'aAppnewsTvType'", TextView.class);
    target.aAppnewsTvTime = Utils.findRequiredViewAsType(source, R.id.a_appnews_tvTime, "field 'aAppnewsTvTime'", TextView.class);
    target.aAppnewsTvState = Utils.findRequiredViewAsType(source, R.id.a_appnews_tvState, "field 'aAppnewsTvState'", TextView.class);
    target.aAppnewsTvRemark = Utils.findRequiredViewAsType(source, R.id.a_appnews_tvRemark, "field 'aAppnewsTvRemark'", ExpandableTextView.class);
    target.aAppnewsLayoutJd = Utils.findRequiredViewAsType(source, R.id.a_appnews_layoutJd, "field 'aAppnewsLayoutJd'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.a_appnews_list, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyBigStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above instead of nulling
    // the fields again.
    this.target = null;

    target.fApplynewsTvInvalid = null;
    target.fApplynewsTvReapply = null;
    target.fApplynewsLayoutBootom = null;
    target.fApplynewsTvReturn = null;
    target.aAppnewsImvHead = null;
    target.aAppnewsTvName = null;
    target.aAppnewsvJobTitle = null;
    target.aAppnewsTvType = null;
    target.aAppnewsTvTime = null;
    target.aAppnewsTvState = null;
    target.aAppnewsTvRemark = null;
    target.aAppnewsLayoutJd = null;
    target.mRecyclerView = null;
    target.ll_remark = null;
  }
}
