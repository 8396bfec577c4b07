/*
 * Connects an inflated layout to the fields of a CricleZFOrDdTerminalDetailsFragment and sends
 * taps on six views to that fragment's onClick(View). All lookups happen in the constructor
 * against the supplied root view, and unbind() undoes them in a single pass. It covers the same
 * views as the dealer binding plus begin, end and duration times, two extra TagFlowLayouts and a
 * clickable ll_last_visit. The order is construct, use the fields, then unbind exactly once.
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

public class CricleZFOrDdTerminalDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, which treats null as "bindings cleared".
   */
  private CricleZFOrDdTerminalDetailsFragment target;

  /**
   * One reference per view that received a listener, including the field-less
   * layout_go_commentList, so unbind can detach them all.
   */
  private View llLikeView;
  private View llCommentView;
  private View llLookView;
  private View layoutBottomView;
  private View llLastVisitView;
  private View layoutGoCommentListView;

  /**
   * Every id must exist in source with a compatible class. Otherwise Utils throws
   * IllegalStateException quoting the field description, and later fields stay unset.
   */
  @UiThread
  public CricleZFOrDdTerminalDetailsFragment_ViewBinding(
      final CricleZFOrDdTerminalDetailsFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: look it up, cast it into the field, save it, attach the
    // listener.
    View view;
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_visit_date, "field 'tvVisitDate'", TextView.class);
    // tvBeginTime, tvEndTime and tvDurationTime are bound only in this class, so the layout for
    // this fragment needs these three ids.
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvDurationTime = Utils.findRequiredViewAsType(source, R.id.tv_duration_time, "field 'tvDurationTime'", TextView.class);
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
    // Finding the view untyped first lets the same instance serve both the field cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onClick'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    llLikeView = view;
    // The debouncing listener drops clicks that arrive while a click is still being dispatched,
    // and it shares that gate with every other debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards p0 to one onClick, so that method must branch on the view it
        // receives.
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
    target.tvTitlePro = Utils.findRequiredViewAsType(source, R.id.f_message_tvTitlePro, "field 'tvTitlePro'", TextView.class);
    target.tvTitleJg = Utils.findRequiredViewAsType(source, R.id.f_message_tvTitleJg, "field 'tvTitleJg'", TextView.class);
    // layoutComment is filled from R.id.layoutBottom, and the saved listener reference follows the
    // id name.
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
    // tagflow and visitFlowLayout are extra TagFlowLayouts next to idFlowLayout and idFlowLayout2,
    // and each is bound by its own id.
    target.tagflow = Utils.findRequiredViewAsType(source, R.id.tagflow, "field 'tagflow'", TagFlowLayout.class);
    // ll_last_visit is the click target that is added in this class, giving six listeners instead
    // of five.
    view = Utils.findRequiredView(source, R.id.ll_last_visit, "field 'llLastVisit' and method 'onClick'");
    target.llLastVisit = Utils.castView(view, R.id.ll_last_visit, "field 'llLastVisit'", LinearLayout.class);
    llLastVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.visitFlowLayout = Utils.findRequiredViewAsType(source, R.id.visit_flowlayout, "field 'visitFlowLayout'", TagFlowLayout.class);
    // This binding has only a listener and no field, so nothing in the fragment refers to this
    // view.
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
    CricleZFOrDdTerminalDetailsFragment target = this.target;
    // Calling unbind twice throws, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the cleanup, so a failure part way still leaves the binding marked cleared.
    this.target = null;

    // Every field set in the constructor is reset here, in the same order, so a field added above
    // needs a matching line here.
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
    target.tvTitlePro = null;
    target.tvTitleJg = null;
    target.layoutComment = null;
    target.layoutCommnetList = null;
    target.tvCommentRelpyCount = null;
    target.tvCommentDes = null;
    target.layoutAddCommentReply = null;
    target.tvComentReplyCount = null;
    target.tvComentYReadNum = null;
    target.tvComentNReadNum = null;
    target.tagflow = null;
    target.llLastVisit = null;
    target.visitFlowLayout = null;

    // Removing listeners drops the captured fragment reference from each view and stops taps after
    // unbind from reaching onClick; llLastVisitView is included.
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llLookView.setOnClickListener(null);
    llLookView = null;
    layoutBottomView.setOnClickListener(null);
    layoutBottomView = null;
    llLastVisitView.setOnClickListener(null);
    llLastVisitView = null;
    layoutGoCommentListView.setOnClickListener(null);
    layoutGoCommentListView = null;
  }
}
