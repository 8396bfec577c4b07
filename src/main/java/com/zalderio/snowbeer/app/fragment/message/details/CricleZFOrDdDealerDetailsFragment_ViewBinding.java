/*
 * Attaches the views of an inflated layout to the fields of a CricleZFOrDdDealerDetailsFragment
 * and sends taps on five of those views to the fragment's single onClick(View). The constructor
 * does all lookups at once against the root view it is given, and unbind() reverses them. Between
 * the two calls, the target fragment and the five clickable views are the only state. The fragment
 * may use its view fields only after construction and before unbind, and unbind may run exactly
 * once.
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

public class CricleZFOrDdDealerDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind uses null here as its "already cleared"
   * marker.
   */
  private CricleZFOrDdDealerDetailsFragment target;

  /**
   * Kept only so unbind can remove the click listeners again, since the fragment fields alone do
   * not cover layout_go_commentList.
   */
  private View llLikeView;
  private View llCommentView;
  private View llLookView;
  private View layoutBottomView;
  private View layoutGoCommentListView;

  /**
   * source must be the root of a layout that holds every id below. Each lookup is required, so a
   * missing id or a view of the wrong class throws IllegalStateException, and the quoted field
   * name appears in the message.
   */
  @UiThread
  public CricleZFOrDdDealerDetailsFragment_ViewBinding(
      final CricleZFOrDdDealerDetailsFragment target, View source) {
    this.target = target;

    // Scratch reference for clickable views: each is found untyped, cast into its field, stored
    // for unbind, then given a listener, all on the same instance.
    View view;
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_visit_date, "field 'tvVisitDate'", TextView.class);
    // tvAdress is read from R.id.tv_supl, so that id, not the field name, decides which TextView
    // it gets.
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_supl, "field 'tvAdress'", TextView.class);
    target.tvNUm = Utils.findRequiredViewAsType(source, R.id.tv_visit_num, "field 'tvNUm'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ShapeImageView.class);
    target.tvVisitName = Utils.findRequiredViewAsType(source, R.id.tv_visit_name, "field 'tvVisitName'", TextView.class);
    target.tvVisitPosition = Utils.findRequiredViewAsType(source, R.id.tv_visit_position, "field 'tvVisitPosition'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ExpandableTextView.class);
    target.idFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowLayout'", TagFlowLayout.class);
    target.idFlowLayout2 = Utils.findRequiredViewAsType(source, R.id.id_flowlayout2, "field 'idFlowLayout2'", TagFlowLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.lvImage = Utils.findRequiredViewAsType(source, R.id.lv_image, "field 'lvImage'", RecyclerView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvLikePeople = Utils.findRequiredViewAsType(source, R.id.tv_like_people, "field 'tvLikePeople'", TextView.class);
    target.llCommentList = Utils.findRequiredViewAsType(source, R.id.ll_comment_list, "field 'llCommentList'", LinearLayout.class);
    // The description names both the field and onClick, so a failure points at either binding.
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onClick'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    llLikeView = view;
    // Butterknife's DebouncingOnClickListener ignores further clicks on any debouncing listener
    // until a posted task re-enables them, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners call the same method, so p0, the clicked view itself, is the only way
        // onClick can tell ll_like from the other four.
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
    // The view with id layoutBottom fills layoutComment; its saved reference is named after the id
    // instead.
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
    target.tvCommentRelpyCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_process_count, "field 'tvCommentRelpyCount'", TextView.class);
    target.tvCommentDes = Utils.findRequiredViewAsType(source, R.id.tvCommentDes, "field 'tvCommentDes'", ExpandableTextView.class);
    target.layoutAddCommentReply = Utils.findRequiredViewAsType(source, R.id.layout_comment_process_list, "field 'layoutAddCommentReply'", LinearLayout.class);
    target.tvComentReplyCount = Utils.findRequiredViewAsType(source, R.id.tvComentReplyCount, "field 'tvComentReplyCount'", TextView.class);
    target.tvComentYReadNum = Utils.findRequiredViewAsType(source, R.id.tvComentYReadNum, "field 'tvComentYReadNum'", TextView.class);
    target.tvComentNReadNum = Utils.findRequiredViewAsType(source, R.id.tvComentNReadNum, "field 'tvComentNReadNum'", TextView.class);
    target.tvTitlePro = Utils.findRequiredViewAsType(source, R.id.f_message_tvTitlePro, "field 'tvTitlePro'", TextView.class);
    target.tvTitleJg = Utils.findRequiredViewAsType(source, R.id.f_message_tvTitleJg, "field 'tvTitleJg'", TextView.class);
    // No field is bound here, only the listener; layoutGoCommentListView exists just so unbind can
    // detach it.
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
    CricleZFOrDdDealerDetailsFragment target = this.target;
    // A second call fails loudly instead of doing nothing, which exposes double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the "already cleared" check holds even if a later step throws.
    this.target = null;

    // The fields are nulled so the fragment stops referencing the old view tree. Code that reads
    // them after unbind gets null.
    target.tvStoreName = null;
    target.tvVisitDate = null;
    target.tvAdress = null;
    target.tvNUm = null;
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
    target.tvTitlePro = null;
    target.tvTitleJg = null;

    // Each anonymous listener captured target. Detaching it stops a late tap from calling onClick
    // on an unbound fragment and stops the views from keeping the fragment reachable.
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
  }
}
