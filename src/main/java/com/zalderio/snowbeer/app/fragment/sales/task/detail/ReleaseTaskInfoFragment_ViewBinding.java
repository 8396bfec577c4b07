/*
 * Binds the release-task info fragment's views from an inflated layout into its fields, and sends
 * clicks on the common-task layout to the fragment's onViewClicked. The constructor looks up each
 * view by id through ButterKnife's Utils, which throws when a view is missing or has the wrong
 * type. It also keeps the clickable view so unbind can detach its listener later. unbind nulls
 * every bound field and the listener, and calling it a second time throws IllegalStateException.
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

public class ReleaseTaskInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it stays set until unbind, and null marks the bindings as
   * already cleared.
   */
  private ReleaseTaskInfoFragment target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was attached to.
   */
  private View layoutTaskCommonView;

  /**
   * Runs on the UI thread, after the layout holding every listed id has been inflated into source;
   * any missing id aborts binding with an exception.
   */
  @UiThread
  public ReleaseTaskInfoFragment_ViewBinding(final ReleaseTaskInfoFragment target,
      View source) {
    this.target = target;

    View view;
    target.fPushInfoTvTitle = Utils.findRequiredViewAsType(source, R.id.f_push_info_tvTitle, "field 'fPushInfoTvTitle'", TextView.class);
    target.fPushInfoTvNo = Utils.findRequiredViewAsType(source, R.id.f_push_info_tvNo, "field 'fPushInfoTvNo'", TextView.class);
    target.fPushInfoTvTypeState = Utils.findRequiredViewAsType(source, R.id.f_push_info_tvTypeState, "field 'fPushInfoTvTypeState'", TextView.class);
    target.fPushInfoTvCreatAutor = Utils.findRequiredViewAsType(source, R.id.f_push_info_tvCreatAutor, "field 'fPushInfoTvCreatAutor'", TextView.class);
    target.fPushInfoTvCreatDate = Utils.findRequiredViewAsType(source, R.id.f_push_info_tvCreatDate, "field 'fPushInfoTvCreatDate'", TextView.class);
    target.fPushInfoEtContant = Utils.findRequiredViewAsType(source, R.id.f_push_info_etContant, "field 'fPushInfoEtContant'", ExpandableTextView.class);
    target.itemTaskMypushTvTotalPersonNum = Utils.findRequiredViewAsType(source, R.id.item_task_mypush_tvTotalPersonNum, "field 'itemTaskMypushTvTotalPersonNum'", TextView.class);
    target.itemTaskMypushTvNotReciveNum = Utils.findRequiredViewAsType(source, R.id.item_task_mypush_tvNotReciveNum, "field 'itemTaskMypushTvNotReciveNum'", TextView.class);
    target.itemTaskMypushTvDoingIt = Utils.findRequiredViewAsType(source, R.id.item_task_mypush_tvDoingIt, "field 'itemTaskMypushTvDoingIt'", TextView.class);
    target.itemTaskMypushTvWaitSure = Utils.findRequiredViewAsType(source, R.id.item_task_mypush_tvWaitSure, "field 'itemTaskMypushTvWaitSure'", TextView.class);
    target.itemTaskMypushTvAfterSure = Utils.findRequiredViewAsType(source, R.id.item_task_mypush_tvAfterSure, "field 'itemTaskMypushTvAfterSure'", TextView.class);
    // The description names both the field and the click method, so a lookup failure reports both
    // uses of this view; the view is fetched untyped first so it can be cast and reused for the
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_task_common, "field 'layoutTaskCommon' and method 'onViewClicked'");
    target.layoutTaskCommon = Utils.castView(view, R.id.layout_task_common, "field 'layoutTaskCommon'", LinearLayout.class);
    layoutTaskCommonView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a rapid double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.fPushInfoTvCloseTime = Utils.findRequiredViewAsType(source, R.id.f_push_info_tvCloseTime, "field 'fPushInfoTvCloseTime'", TextView.class);
    target.fPushInfoTvAttachmentNum = Utils.findRequiredViewAsType(source, R.id.f_push_info_tvAttachmentNum, "field 'fPushInfoTvAttachmentNum'", TextView.class);
    target.fPushInfoPhoto = Utils.findRequiredViewAsType(source, R.id.f_push_info_photo, "field 'fPushInfoPhoto'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copying to a local and nulling the field before anything else lets the check below detect a
    // second unbind.
    ReleaseTaskInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fPushInfoTvTitle = null;
    target.fPushInfoTvNo = null;
    target.fPushInfoTvTypeState = null;
    target.fPushInfoTvCreatAutor = null;
    target.fPushInfoTvCreatDate = null;
    target.fPushInfoEtContant = null;
    target.itemTaskMypushTvTotalPersonNum = null;
    target.itemTaskMypushTvNotReciveNum = null;
    target.itemTaskMypushTvDoingIt = null;
    target.itemTaskMypushTvWaitSure = null;
    target.itemTaskMypushTvAfterSure = null;
    target.layoutTaskCommon = null;
    target.fPushInfoTvCloseTime = null;
    target.fPushInfoTvAttachmentNum = null;
    target.fPushInfoPhoto = null;

    // The listener holds the fragment, so clearing it stops the view from keeping the fragment
    // reachable after unbinding.
    layoutTaskCommonView.setOnClickListener(null);
    layoutTaskCommonView = null;
  }
}
