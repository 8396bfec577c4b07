/*
 * Connects a MessageWorkDetailsFragment's view fields to the views with matching IDs under a root
 * view, and sends clicks on four of those views to the fragment's onClick. The constructor looks
 * up each view through Butter Knife's Utils and attaches debouncing click listeners, keeping the
 * clicked views in its own fields. unbind undoes all of this: it nulls every field the constructor
 * set on the fragment, removes the four listeners and drops its fragment reference. Because of
 * that last step, unbind can run only once per binding.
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

public class MessageWorkDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value marks the binding as already cleared.
   */
  private MessageWorkDetailsFragment target;

  /**
   * These four views are kept here so unbind can remove their listeners. Two of them, ll_like and
   * layout_go_commentList, have no field on the fragment to reach them through.
   */
  private View commentCountView;
  private View layoutBottomView;
  private View likeLayoutView;
  private View goCommentListView;

  /**
   * Must run on the main thread because it touches views. The source view must contain every ID
   * below, or the required lookup throws and the fragment is left partly bound.
   */
  @UiThread
  public MessageWorkDetailsFragment_ViewBinding(MessageWorkDetailsFragment target,
      View source) {
    this.target = target;

    target.tvWorkCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_work_create_time,
        "field 'tvWorkCreateTime'", TextView.class);
    target.tvWorkContent = Utils.findRequiredViewAsType(source, R.id.tv_work_content,
        "field 'tvWorkContent'", ExpandableTextView.class);
    target.tvTodayVisitNum = Utils.findRequiredViewAsType(source, R.id.tv_today_visit_num,
        "field 'tvTodayVisitNum'", TextView.class);
    target.tvAllVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_all_visit_time,
        "field 'tvAllVisitTime'", TextView.class);
    target.tvAverageVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_average_visit_time,
        "field 'tvAverageVisitTime'", TextView.class);
    target.tvProductGroupStandard = Utils.findRequiredViewAsType(source,
        R.id.tv_product_group_standard, "field 'tvProductGroupStandard'", TextView.class);
    target.tvProductPriceStandard = Utils.findRequiredViewAsType(source,
        R.id.tv_product_price_standard, "field 'tvProductPriceStandard'", TextView.class);
    target.tvProdutVividStandard = Utils.findRequiredViewAsType(source,
        R.id.tv_produt_vivid_standard, "field 'tvProdutVividStandard'", TextView.class);
    target.tvVisitCount = Utils.findRequiredViewAsType(source, R.id.tv_visit_count, "field 'tvVisitCount'", TextView.class);
    target.lvVisit = Utils.findRequiredViewAsType(source, R.id.lv_visit, "field 'lvVisit'", RecyclerView.class);
    // One lookup serves both the field and the listener. The description names both uses so a
    // failure points at the right annotation, and castView throws if the view is not a TextView.
    View view = Utils.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount' and method 'onClick'");
    target.tvCommentCount = Utils.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    commentCountView = view;
    // All four listeners call the same target.onClick, so the fragment has to tell the views apart
    // by v.getId(). The debouncing base class drops a tap that arrives too soon after the previous
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the constructor parameter captured by the anonymous listener. That
        // capture keeps the fragment reachable from the view until unbind clears the listener.
        target.onClick(v);
      }
    });
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.llCommentLike = Utils.findRequiredViewAsType(source, R.id.ll_comment_like, "field 'llCommentLike'", LinearLayout.class);
    target.tvLikePeople = Utils.findRequiredViewAsType(source, R.id.tv_like_people, "field 'tvLikePeople'", TextView.class);
    target.llCommentList = Utils.findRequiredViewAsType(source, R.id.ll_comment_list, "field 'llCommentList'", LinearLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.llContactModel = Utils.findRequiredViewAsType(source, R.id.ll_contact_model, "field 'llContactModel'", LinearLayout.class);
    // The ID layoutBottom is stored in the fragment field layoutComment, so searching by either
    // name alone will miss the other.
    view = Utils.findRequiredView(source, R.id.layoutBottom, "field 'layoutComment' and method 'onClick'");
    target.layoutComment = Utils.castView(view, R.id.layoutBottom, "field 'layoutComment'", LinearLayout.class);
    layoutBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutCommnetList = Utils.findRequiredViewAsType(source, R.id.layoutCommnetList, "field 'layoutCommnetList'", LinearLayout.class);
    // The field names differ from their IDs here as well: tv_comment_process_count goes into
    // tvCommentRelpyCount, and layout_comment_process_list goes into layoutAddCommentReply two
    // lines below.
    target.tvCommentRelpyCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_process_count, "field 'tvCommentRelpyCount'", TextView.class);
    target.tvCommentDes = Utils.findRequiredViewAsType(source, R.id.tvCommentDes, "field 'tvCommentDes'", ExpandableTextView.class);
    target.layoutAddCommentReply = Utils.findRequiredViewAsType(source, R.id.layout_comment_process_list, "field 'layoutAddCommentReply'", LinearLayout.class);
    target.tvComentReplyCount = Utils.findRequiredViewAsType(source, R.id.tvComentReplyCount, "field 'tvComentReplyCount'", TextView.class);
    target.tvComentYReadNum = Utils.findRequiredViewAsType(source, R.id.tvComentYReadNum, "field 'tvComentYReadNum'", TextView.class);
    target.tvComentNReadNum = Utils.findRequiredViewAsType(source, R.id.tvComentNReadNum, "field 'tvComentNReadNum'", TextView.class);
    // ll_like gets only a click listener and no fragment field. likeLayoutView is therefore the
    // only reference used to detach that listener later.
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onClick'");
    likeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_go_commentList, "method 'onClick'");
    goCommentListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageWorkDetailsFragment target = this.target;
    // A second call fails here, before it can reach the listener fields that the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field stops the fragment holding views after its layout is gone. Any later
    // use of these fields inside the fragment will throw a NullPointerException.
    target.tvWorkCreateTime = null;
    target.tvWorkContent = null;
    target.tvTodayVisitNum = null;
    target.tvAllVisitTime = null;
    target.tvAverageVisitTime = null;
    target.tvProductGroupStandard = null;
    target.tvProductPriceStandard = null;
    target.tvProdutVividStandard = null;
    target.tvVisitCount = null;
    target.lvVisit = null;
    target.tvCommentCount = null;
    target.tvLikeCount = null;
    target.llCommentLike = null;
    target.tvLikePeople = null;
    target.llCommentList = null;
    target.ivLike = null;
    target.llContactModel = null;
    target.layoutComment = null;
    target.layoutCommnetList = null;
    target.tvCommentRelpyCount = null;
    target.tvCommentDes = null;
    target.layoutAddCommentReply = null;
    target.tvComentReplyCount = null;
    target.tvComentYReadNum = null;
    target.tvComentNReadNum = null;
    // Removing each listener breaks the link from the view back to the fragment through the
    // captured target. The order matches the constructor, and all four references are cleared
    // after their listeners are removed.
    commentCountView.setOnClickListener(null);
    commentCountView = null;
    layoutBottomView.setOnClickListener(null);
    layoutBottomView = null;
    likeLayoutView.setOnClickListener(null);
    likeLayoutView = null;
    goCommentListView.setOnClickListener(null);
    goCommentListView = null;
  }
}
