/*
 * Binds the views of a sales message details layout to fields of SalesMessageDetailsFragment and
 * sends clicks on seven of them to that fragment's onClick. The constructor finds each view by
 * resource id in the source tree and assigns it to a fragment field. Where a click handler is
 * wanted, it also attaches a debouncing listener and keeps that view in a private field. The
 * fields cover the visit header and times, tag flow layouts, images, likes, comments and reply
 * counts, and the product and competitor rate section. unbind undoes all of this exactly once, and
 * a second call throws.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class SalesMessageDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind, which uses null here
   * to detect a repeated call.
   */
  private SalesMessageDetailsFragment target;

  /**
   * Views that carry a click listener, held so unbind can detach it. Three of them (the
   * go-to-comment-list, AI detail and AI report views) have no field on the fragment.
   */
  private View llLikeView;
  private View llCommentView;
  private View llLookView;
  private View layoutBottomView;
  private View layoutGoCommentListView;
  private View tvAiDetailedView;
  private View llAiReportView;

  /**
   * Runs on the main thread. Each required lookup throws IllegalStateException, quoting its
   * description string, when the id is absent from source or the view is not the requested type.
   * The first failure ends binding with the earlier fields already assigned.
   */
  @UiThread
  public SalesMessageDetailsFragment_ViewBinding(final SalesMessageDetailsFragment target, View source) {
    this.target = target;

    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_visit_date, "field 'tvVisitDate'", TextView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvDurationTime = Utils.findRequiredViewAsType(source, R.id.tv_duration_time, "field 'tvDurationTime'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ShapeImageView.class);
    target.tvVisitName = Utils.findRequiredViewAsType(source, R.id.tv_visit_name, "field 'tvVisitName'", TextView.class);
    target.tvVisitPosition = Utils.findRequiredViewAsType(source, R.id.tv_visit_position, "field 'tvVisitPosition'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ExpandableTextView.class);
    // The ids id_flowlayout, id_flowlayout2 and, further down, tagflow are all TagFlowLayout
    // views, so the layout must declare them with that type or the cast fails.
    target.idFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowLayout'", TagFlowLayout.class);
    target.idFlowLayout2 = Utils.findRequiredViewAsType(source, R.id.id_flowlayout2, "field 'idFlowLayout2'", TagFlowLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.lvImage = Utils.findRequiredViewAsType(source, R.id.lv_image, "field 'lvImage'", RecyclerView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvLikePeople = Utils.findRequiredViewAsType(source, R.id.tv_like_people, "field 'tvLikePeople'", TextView.class);
    target.llCommentList = Utils.findRequiredViewAsType(source, R.id.ll_comment_list, "field 'llCommentList'", LinearLayout.class);
    // A view that is both a field and a click target is looked up untyped first and then cast.
    // This keeps the same View object for listener removal in unbind.
    View view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onClick'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    llLikeView = view;
    // Each listener passes the clicked view to the fragment's single onClick, which receives the
    // View itself. The anonymous class captures target, so the view keeps the fragment reachable
    // until the listener is removed.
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
    // The id lv_check feeds the RecyclerView field lvCheck.
    target.lvCheck = Utils.findRequiredViewAsType(source, R.id.lv_check, "field 'lvCheck'", RecyclerView.class);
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
    // As in the dealer binding, tv_comment_process_count feeds tvCommentRelpyCount and
    // layout_comment_process_list feeds layoutAddCommentReply.
    target.tvCommentRelpyCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_process_count, "field 'tvCommentRelpyCount'", TextView.class);
    target.tvCommentDes = Utils.findRequiredViewAsType(source, R.id.tvCommentDes, "field 'tvCommentDes'", ExpandableTextView.class);
    target.layoutAddCommentReply = Utils.findRequiredViewAsType(source, R.id.layout_comment_process_list, "field 'layoutAddCommentReply'", LinearLayout.class);
    target.tvComentReplyCount = Utils.findRequiredViewAsType(source, R.id.tvComentReplyCount, "field 'tvComentReplyCount'", TextView.class);
    target.tvComentYReadNum = Utils.findRequiredViewAsType(source, R.id.tvComentYReadNum, "field 'tvComentYReadNum'", TextView.class);
    target.tvComentNReadNum = Utils.findRequiredViewAsType(source, R.id.tvComentNReadNum, "field 'tvComentNReadNum'", TextView.class);
    target.tagflow = Utils.findRequiredViewAsType(source, R.id.tagflow, "field 'tagflow'", TagFlowLayout.class);
    target.mTvProductCoverValue = Utils.findRequiredViewAsType(source, R.id.tv_product_cover_value, "field 'mTvProductCoverValue'", TextView.class);
    // The id tv_this_product_rate feeds mTvProductCoverRate, and tv_this_product_rate_diff feeds
    // mTvProductCoverRateDiff; these id and field names do not match word for word.
    target.mTvProductCoverRate = Utils.findRequiredViewAsType(source, R.id.tv_this_product_rate, "field 'mTvProductCoverRate'", TextView.class);
    target.mTvProductCoverRateDiff = Utils.findRequiredViewAsType(source, R.id.tv_this_product_rate_diff, "field 'mTvProductCoverRateDiff'", TextView.class);
    target.mTvCompetitiveProductRate = Utils.findRequiredViewAsType(source, R.id.tv_competitive_product_rate, "field 'mTvCompetitiveProductRate'", TextView.class);
    target.mTvCompetitiveProductRateDiff = Utils.findRequiredViewAsType(source, R.id.tv_competitive_product_rate_diff, "field 'mTvCompetitiveProductRateDiff'", TextView.class);
    target.mLlAi = Utils.findRequiredViewAsType(source, R.id.ll_ai, "field 'mLlAi'", LinearLayout.class);
    // The next three views are click targets only, with no fragment field. Their private fields
    // here are the only handle unbind has to detach them.
    view = Utils.findRequiredView(source, R.id.layout_go_commentList, "method 'onClick'");
    layoutGoCommentListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ai_detailed, "method 'onClick'");
    tvAiDetailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ai_report, "method 'onClick'");
    llAiReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call through to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    SalesMessageDetailsFragment target = this.target;
    // Repeated calls throw rather than clear twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other step, so every later call fails the check above.
    this.target = null;

    // Nulls each of the fragment's view fields so it stops holding the view tree. Fragment code
    // that runs after this must expect null in all of them.
    target.tvStoreName = null;
    target.tvVisitDate = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.tvDurationTime = null;
    target.ivUserHead = null;
    target.tvVisitName = null;
    target.tvVisitPosition = null;
    target.tvContent = null;
    target.idFlowLayout = null;
    target.idFlowLayout2 = null;
    target.tvQuestion = null;
    target.lvImage = null;
    target.tvCommentCount = null;
    target.tvLikeCount = null;
    target.tvLikePeople = null;
    target.llCommentList = null;
    target.llLike = null;
    target.ivLike = null;
    target.llComment = null;
    target.llCommentLike = null;
    target.lvCheck = null;
    target.llDetail = null;
    target.ll_look = null;
    target.layoutComment = null;
    target.layoutCommnetList = null;
    target.tvCommentRelpyCount = null;
    target.tvCommentDes = null;
    target.layoutAddCommentReply = null;
    target.tvComentReplyCount = null;
    target.tvComentYReadNum = null;
    target.tvComentNReadNum = null;
    target.tagflow = null;
    target.mTvProductCoverValue = null;
    target.mTvProductCoverRate = null;
    target.mTvProductCoverRateDiff = null;
    target.mTvCompetitiveProductRate = null;
    target.mTvCompetitiveProductRateDiff = null;
    target.mLlAi = null;

    // Removing each of the seven listeners breaks the view-to-fragment reference captured by its
    // anonymous class. The private view fields are nulled right after.
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llLookView.setOnClickListener(null);
    llLookView = null;
    layoutBottomView.setOnClickListener(null);
    layoutBottomView = null;
    layoutGoCommentListView.setOnClickListener(null);
    layoutGoCommentListView = null;
    tvAiDetailedView.setOnClickListener(null);
    tvAiDetailedView = null;
    llAiReportView.setOnClickListener(null);
    llAiReportView = null;
  }
}
