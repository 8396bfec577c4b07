/*
 * Binds the fragment's view fields and click handling to an inflated layout, in ButterKnife's
 * Unbinder form. The constructor looks up each required view by id in source, casts it to the
 * field's type and stores it on the target. The three clickable text views also get a debouncing
 * listener that forwards to target.onViewClicked, and they are kept in fields here so unbind can
 * detach them later. unbind may run only once after construction: it nulls every bound field on
 * the target and removes the three listeners.
 */
package com.zalderio.snowbeer.app.fragment.manage.approval;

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
import com.zalderio.snowbeer.app.widget.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ApplyNewsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment the views are bound into; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private ApplyNewsFragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners, because the matching
   * target fields are cleared first.
   */
  private View view2131296669;

  private View view2131296670;

  private View view2131296671;

  @UiThread
  public ApplyNewsFragment_ViewBinding(final ApplyNewsFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source, and the description names both the
    // field and the method, so a layout mismatch is reported at bind time instead of as a later
    // null pointer.
    View view;
    view = Utils.findRequiredView(source, R.id.f_applynews_tvInvalid, "field 'fApplynewsTvInvalid' and method 'onViewClicked'");
    // castView fails when the found view is not a TextView, so the layout and the field type must
    // agree.
    target.fApplynewsTvInvalid = Utils.castView(view, R.id.f_applynews_tvInvalid, "field 'fApplynewsTvInvalid'", TextView.class);
    view2131296669 = view;
    // The debouncing listener drops clicks that follow another debounced click until the main
    // thread re-enables them, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_applynews_tvReapply, "field 'fApplynewsTvReapply' and method 'onViewClicked'");
    target.fApplynewsTvReapply = Utils.castView(view, R.id.f_applynews_tvReapply, "field 'fApplynewsTvReapply'", TextView.class);
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which looks up and casts in one
    // step and is not retained here.
    target.fApplynewsLayoutBootom = Utils.findRequiredViewAsType(source, R.id.f_applynews_layoutBootom, "field 'fApplynewsLayoutBootom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.f_applynews_tvReturn, "field 'fApplynewsTvReturn' and method 'onViewClicked'");
    target.fApplynewsTvReturn = Utils.castView(view, R.id.f_applynews_tvReturn, "field 'fApplynewsTvReturn'", TextView.class);
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aAppnewsImvHead = Utils.findRequiredViewAsType(source, R.id.a_appnews_imvHead, "field 'aAppnewsImvHead'", CircleImageView.class);
    target.aAppnewsTvName = Utils.findRequiredViewAsType(source, R.id.a_appnews_tvName, "field 'aAppnewsTvName'", TextView.class);
    target.aAppnewsvJobTitle = Utils.findRequiredViewAsType(source, R.id.a_appnews_tvJobTitle, "field 'aAppnewsvJobTitle'", TextView.class);
    target.aAppnewsTvType = Utils.findRequiredViewAsType(source, R.id.a_appnews_tvType, "field 'aAppnewsTvType'", TextView.class);
    target.aAppnewsTvTime = Utils.findRequiredViewAsType(source, R.id.a_appnews_tvTime, "field 'aAppnewsTvTime'", TextView.class);
    target.aAppnewsTvState = Utils.findRequiredViewAsType(source, R.id.a_appnews_tvState, "field 'aAppnewsTvState'", TextView.class);
    target.aAppnewsTvRemark = Utils.findRequiredViewAsType(source, R.id.a_appnews_tvRemark, "field 'aAppnewsTvRemark'", ExpandableTextView.class);
    target.aAppnewsLayoutJd = Utils.findRequiredViewAsType(source, R.id.a_appnews_layoutJd, "field 'aAppnewsLayoutJd'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.a_appnews_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyNewsFragment target = this.target;
    // A second unbind fails loudly instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous listener, so a view that outlives the fragment does not keep it alive.
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
  }
}
