/*
 * Binds the views of a task-completion detail layout to fields of ReleaseTaskCompleteDetaiFragment
 * and routes clicks on two of them to its onViewClicked method. The constructor looks up each view
 * by id in the given root and casts it to the field's type. It also keeps the two clickable views
 * in its own fields so that unbind can later detach their listeners. The two calls must run in
 * order: construct once, then unbind once, because a second unbind throws.
 */
package com.zalderio.snowbeer.app.fragment.sales.task.detail;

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

public class ReleaseTaskCompleteDetaiFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; null here means the bindings are already cleared.
   */
  private ReleaseTaskCompleteDetaiFragment target;

  /**
   * Keeps the return view so unbind can remove its click listener after the fragment's field has
   * been nulled.
   */
  private View view2131296683;

  /**
   * Keeps the pass view for the same reason, so unbind can detach its listener.
   */
  private View view2131296680;

  /**
   * Each lookup is "required": a missing id or a wrong view type raises an exception whose message
   * uses the quoted field description.
   */
  @UiThread
  public ReleaseTaskCompleteDetaiFragment_ViewBinding(
      final ReleaseTaskCompleteDetaiFragment target, View source) {
    this.target = target;

    View view;
    target.fPushInfoTvTypeState = Utils.findRequiredViewAsType(source, R.id.f_complete_detail_tvTypeState, "field 'fPushInfoTvTypeState'", TextView.class);
    target.fCompleteDetailTvTitle = Utils.findRequiredViewAsType(source, R.id.f_complete_detail_tvTitle, "field 'fCompleteDetailTvTitle'", TextView.class);
    target.fCompleteDetailTvNo = Utils.findRequiredViewAsType(source, R.id.f_complete_detail_tvNo, "field 'fCompleteDetailTvNo'", TextView.class);
    target.fCompleteDetailTvCreatDate = Utils.findRequiredViewAsType(source, R.id.f_complete_detail_tvCreatDate, "field 'fCompleteDetailTvCreatDate'", TextView.class);
    target.fCompleteDetailImvHead = Utils.findRequiredViewAsType(source, R.id.f_complete_detail_imvHead, "field 'fCompleteDetailImvHead'", CircleImageView.class);
    target.fCompleteDetailTvName = Utils.findRequiredViewAsType(source, R.id.f_complete_detail_tvName, "field 'fCompleteDetailTvName'", TextView.class);
    target.fCompleteDetailTvJobTitle = Utils.findRequiredViewAsType(source, R.id.f_complete_detail_tvJobTitle, "field 'fCompleteDetailTvJobTitle'", TextView.class);
    target.fCompleteDetailTvTime = Utils.findRequiredViewAsType(source, R.id.f_complete_detail_tvTime, "field 'fCompleteDetailTvTime'", TextView.class);
    target.fCompleteDetailTvRemark = Utils.findRequiredViewAsType(source, R.id.f_complete_detail_tvRemark, "field 'fCompleteDetailTvRemark'", ExpandableTextView.class);
    target.fCompleteDetailTvAttachmentNum = Utils.findRequiredViewAsType(source, R.id.f_complete_detail_tvAttachmentNum, "field 'fCompleteDetailTvAttachmentNum'", TextView.class);
    target.layoutPhotos = Utils.findRequiredViewAsType(source, R.id.f_complete_detail_layoutPhoto, "field 'layoutPhotos'", LinearLayout.class);
    target.fCompleteDetailTvPassPhoto = Utils.findRequiredViewAsType(source, R.id.f_complete_detail_tvPass_photo, "field 'fCompleteDetailTvPassPhoto'", RecyclerView.class);
    // Looked up as a plain View first, so the same instance can be cast into the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.f_complete_detail_tvReturn, "field 'fCompleteDetailTvReturn' and method 'onViewClicked'");
    target.fCompleteDetailTvReturn = Utils.castView(view, R.id.f_complete_detail_tvReturn, "field 'fCompleteDetailTvReturn'", TextView.class);
    view2131296683 = view;
    // A debouncing listener drops a second click that arrives before the first has been
    // dispatched, so one tap cannot fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same handler with the clicked view, so onViewClicked must tell
        // them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_complete_detail_tvPass, "field 'fCompleteDetailTvPass' and method 'onViewClicked'");
    target.fCompleteDetailTvPass = Utils.castView(view, R.id.f_complete_detail_tvPass, "field 'fCompleteDetailTvPass'", TextView.class);
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom layout is bound last and gets no listener.
    target.fCompleteDetailLayoutBootom = Utils.findRequiredViewAsType(source, R.id.f_complete_detail_layoutBootom, "field 'fCompleteDetailLayoutBootom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local and the field nulled before any other work, so a repeated
    // call fails at the check instead of clearing twice.
    ReleaseTaskCompleteDetaiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the fragment from holding on to views after its layout is gone.
    target.fPushInfoTvTypeState = null;
    target.fCompleteDetailTvTitle = null;
    target.fCompleteDetailTvNo = null;
    target.fCompleteDetailTvCreatDate = null;
    target.fCompleteDetailImvHead = null;
    target.fCompleteDetailTvName = null;
    target.fCompleteDetailTvJobTitle = null;
    target.fCompleteDetailTvTime = null;
    target.fCompleteDetailTvRemark = null;
    target.fCompleteDetailTvAttachmentNum = null;
    target.layoutPhotos = null;
    target.fCompleteDetailTvPassPhoto = null;
    target.fCompleteDetailTvReturn = null;
    target.fCompleteDetailTvPass = null;
    target.fCompleteDetailLayoutBootom = null;

    // Listeners are removed as well, because each anonymous listener captures the fragment and
    // would keep it reachable from the view.
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
  }
}
