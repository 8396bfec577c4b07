/*
 * Binds the views of a dealer message details layout to fields of
 * SalesDealerMessageDetailsFragment and sends clicks on six of them to that fragment's onClick.
 * The constructor finds each view by resource id in the source tree and assigns it to a fragment
 * field. Where a click handler is wanted, it also attaches a debouncing listener and keeps the
 * view in a private field. unbind undoes all of this exactly once: it nulls the fragment's fields,
 * detaches the six listeners and drops its own references.
 */
package com.zalderio.snowbeer.app.fragment.message.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.widget.ExpandableTextView;
import com.zalderio.snowbeer.app.widget.ShapeImageView;

public class SalesDealerMessageDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set by the constructor and nulled by unbind, so null here
   * means the binding was already released.
   */
  private SalesDealerMessageDetailsFragment target;

  /**
   * Views that carry a click listener, kept only so unbind can detach it; one of them has no field
   * on the fragment at all.
   */
  private View llLikeView;
  private View llCommentView;
  private View llLookView;
  private View tvKuNumView;
  private View layoutBottomView;
  private View layoutGoCommentListView;

  /**
   * Runs on the main thread. A missing id, or a view of the wrong type, makes the lookup throw
   * IllegalStateException quoting the description string. Binding then stops there, and the fields
   * assigned before it stay set.
   */
  @UiThread
  public SalesDealerMessageDetailsFragment_ViewBinding(final SalesDealerMessageDetailsFragment target, View source) {
    this.target = target;

    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_visit_date, "field 'tvVisitDate'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ShapeImageView.class);
    target.tvVisitName = Utils.findRequiredViewAsType(source, R.id.tv_visit_name, "field 'tvVisitName'", TextView.class);
    target.tvVisitPosition = Utils.findRequiredViewAsType(source, R.id.tv_visit_position, "field 'tvVisitPosition'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ExpandableTextView.class);
    target.lvImage = Utils.findRequiredViewAsType(source, R.id.lv_image, "field 'lvImage'", RecyclerView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvLikePeople = Utils.findRequiredViewAsType(source, R.id.tv_like_people, "field 'tvLikePeople'", TextView.class);
    target.llCommentList = Utils.findRequiredViewAsType(source, R.id.ll_comment_list, "field 'llCommentList'", LinearLayout.class);
    // A view that is both a field and a click target is found untyped first and then cast. The
    // same View object is then both stored for listener removal and assigned to the fragment.
    View view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onClick'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    llLikeView = view;
    // Every listener passes the clicked view to the fragment's single onClick, so that handler
    // sees which view fired. Because the anonymous listener captures target, the view keeps the
    // fragment reachable until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onClick'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCommentLike = Utils.findRequiredViewAsType(source, R.id.ll_comment_like, "field 'llCommentLike'", LinearLayout.class);
    // The id f_dealer_message_jchaLisr feeds the field jckcRecyclerView; the names differ, so
    // match by id when editing the layout.
    target.jckcRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_dealer_message_jchaLisr, "field 'jckcRecyclerView'", RecyclerView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_look, "field 'll_look' and method 'onClick'");
    target.ll_look = Utils.castView(view, R.id.ll_look, "field 'll_look'", LinearLayout.class);
    llLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_dealer_message_tvKuNum, "field 'tvKuCunNum' and method 'onClick'");
    target.tvKuCunNum = Utils.castView(view, R.id.f_dealer_message_tvKuNum, "field 'tvKuCunNum'", TextView.class);
    tvKuNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with id layoutBottom goes into the field layoutComment and is also a click target.
    view = Utils.findRequiredView(source, R.id.layoutBottom, "field 'layoutComment' and method 'onClick'");
    target.layoutComment = Utils.castView(view, R.id.layoutBottom, "field 'layoutComment'", LinearLayout.class);
    layoutBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutCommnetList = Utils.findRequiredViewAsType(source, R.id.layoutCommnetList, "field 'layoutCommnetList'", LinearLayout.class);
    // The id tv_comment_process_count feeds tvCommentRelpyCount, and the id
    // layout_comment_process_list feeds layoutAddCommentReply two lines down.
    target.tvCommentRelpyCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_process_count, "field 'tvCommentRelpyCount'", TextView.class);
    target.tvCommentDes = Utils.findRequiredViewAsType(source, R.id.tvCommentDes, "field 'tvCommentDes'", ExpandableTextView.class);
    target.layoutAddCommentReply = Utils.findRequiredViewAsType(source, R.id.layout_comment_process_list, "field 'layoutAddCommentReply'", LinearLayout.class);
    target.tvComentReplyCount = Utils.findRequiredViewAsType(source, R.id.tvComentReplyCount, "field 'tvComentReplyCount'", TextView.class);
    target.tvComentYReadNum = Utils.findRequiredViewAsType(source, R.id.tvComentYReadNum, "field 'tvComentYReadNum'", TextView.class);
    target.tvComentNReadNum = Utils.findRequiredViewAsType(source, R.id.tvComentNReadNum, "field 'tvComentNReadNum'", TextView.class);
    // A click target only. The fragment has no field for it, so layoutGoCommentListView is the one
    // reference unbind has to detach it.
    view = Utils.findRequiredView(source, R.id.layout_go_commentList, "method 'onClick'");
    layoutGoCommentListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesDealerMessageDetailsFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the check above fails on every later call.
    this.target = null;

    // After this the fragment's view fields read as null, so fragment code that runs after unbind
    // must not touch them.
    target.tvStoreName = null;
    target.tvVisitDate = null;
    target.ivUserHead = null;
    target.tvVisitName = null;
    target.tvVisitPosition = null;
    target.tvContent = null;
    target.lvImage = null;
    target.tvCommentCount = null;
    target.tvLikeCount = null;
    target.tvLikePeople = null;
    target.llCommentList = null;
    target.llLike = null;
    target.ivLike = null;
    target.llComment = null;
    target.llCommentLike = null;
    target.jckcRecyclerView = null;
    target.llDetail = null;
    target.ll_look = null;
    target.tvKuCunNum = null;
    target.layoutComment = null;
    target.layoutCommnetList = null;
    target.tvCommentRelpyCount = null;
    target.tvCommentDes = null;
    target.layoutAddCommentReply = null;
    target.tvComentReplyCount = null;
    target.tvComentYReadNum = null;
    target.tvComentNReadNum = null;

    // Removing each listener breaks the view-to-fragment reference held by the anonymous listener.
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llLookView.setOnClickListener(null);
    llLookView = null;
    tvKuNumView.setOnClickListener(null);
    tvKuNumView = null;
    layoutBottomView.setOnClickListener(null);
    layoutBottomView = null;
    layoutGoCommentListView.setOnClickListener(null);
    layoutGoCommentListView = null;
  }
}
