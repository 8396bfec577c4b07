/*
 * Butter Knife binding for GZPromoterDetailsFragment. The constructor looks up each view in source
 * by resource id and assigns it to the matching field on the target. Four clickable views
 * (ll_like, ll_comment, layoutBottom and layout_go_commentList) get debouncing listeners that
 * forward to the target's onClick, and those views are also kept here. unbind can run once only:
 * it drops the target, nulls every bound field and detaches the four listeners.
 */
package com.zalderio.snowbeer.app.fragment.message.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.widget.ShapeImageView;

public class GZPromoterDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, and it doubles as the flag that tells whether bindings are
   * still live.
   */
  private GZPromoterDetailsFragment target;

  /**
   * These four views are stored only so that unbind can remove their click listeners. Two of them
   * have no field on the target.
   */
  private View llLikeView;
  private View llCommentView;
  private View layoutBottomView;
  private View layoutGoCommentListView;

  @UiThread
  public GZPromoterDetailsFragment_ViewBinding(final GZPromoterDetailsFragment target,
      View source) {
    this.target = target;

    // This local is reused for each view that needs both a field and a listener, or only a
    // listener.
    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class, and the quoted description names the offending field in the message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivHead'", ShapeImageView.class);
    target.tvVisitName = Utils.findRequiredViewAsType(source, R.id.tv_visit_name, "field 'tvVisitName'", TextView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvDurationTime = Utils.findRequiredViewAsType(source, R.id.tv_duration_time, "field 'tvDurationTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvPbTime = Utils.findRequiredViewAsType(source, R.id.tv_pb_time, "field 'tvPbTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.item_message_visit_ll_img, "field 'llImg'", LinearLayout.class);
    target.tvReamrk = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvReamrk'", TextView.class);
    target.ll_detils = Utils.findRequiredViewAsType(source, R.id.ll_detils, "field 'll_detils'", LinearLayout.class);
    target.ll_other = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'll_other'", LinearLayout.class);
    target.ll_dk = Utils.findRequiredViewAsType(source, R.id.ll_dk, "field 'll_dk'", LinearLayout.class);
    target.rl_sb = Utils.findRequiredViewAsType(source, R.id.rl_sb, "field 'rl_sb'", RelativeLayout.class);
    target.tv_sbdk = Utils.findRequiredViewAsType(source, R.id.tv_sbdk, "field 'tv_sbdk'", TextView.class);
    target.tv_sbdk_time = Utils.findRequiredViewAsType(source, R.id.tv_sbdk_time, "field 'tv_sbdk_time'", TextView.class);
    target.iv_image_sb = Utils.findRequiredViewAsType(source, R.id.iv_image_sb, "field 'iv_image_sb'", ShapeImageView.class);
    target.rl_xb = Utils.findRequiredViewAsType(source, R.id.rl_xb, "field 'rl_xb'", RelativeLayout.class);
    target.tv_xbdk = Utils.findRequiredViewAsType(source, R.id.tv_xbdk, "field 'tv_xbdk'", TextView.class);
    target.tv_xbdk_time = Utils.findRequiredViewAsType(source, R.id.tv_xbdk_time, "field 'tv_xbdk_time'", TextView.class);
    target.iv_image_xb = Utils.findRequiredViewAsType(source, R.id.iv_image_xb, "field 'iv_image_xb'", ShapeImageView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvLikePeople = Utils.findRequiredViewAsType(source, R.id.tv_like_people, "field 'tvLikePeople'", TextView.class);
    target.llCommentList = Utils.findRequiredViewAsType(source, R.id.ll_comment_list, "field 'llCommentList'", LinearLayout.class);
    // Views that need a field and a listener are fetched once with findRequiredView and then cast,
    // so both uses share the same instance.
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onClick'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    llLikeView = view;
    // Every listener forwards to the same target.onClick, which receives the clicked view. Rapid
    // repeat taps are debounced before they reach it.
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
    target.ll_xl = Utils.findRequiredViewAsType(source, R.id.ll_xl, "field 'll_xl'", LinearLayout.class);
    target.ll_xl_mx = Utils.findRequiredViewAsType(source, R.id.ll_xl_mx, "field 'll_xl_mx'", LinearLayout.class);
    // layoutBottom and layout_go_commentList are bound only for their clicks, so the target has no
    // field for them.
    view = Utils.findRequiredView(source, R.id.layoutBottom, "method 'onClick'");
    layoutBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    GZPromoterDetailsFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a repeat call during or after this cleanup still
    // throws.
    this.target = null;

    // Nulling the fields releases the fragment's references to views from the destroyed layout.
    target.ivHead = null;
    target.tvVisitName = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.tvDurationTime = null;
    target.tvType = null;
    target.tvStoreName = null;
    target.tvPbTime = null;
    target.mRecyclerView = null;
    target.llImg = null;
    target.tvReamrk = null;
    target.ll_detils = null;
    target.ll_other = null;
    target.ll_dk = null;
    target.rl_sb = null;
    target.tv_sbdk = null;
    target.tv_sbdk_time = null;
    target.iv_image_sb = null;
    target.rl_xb = null;
    target.tv_xbdk = null;
    target.tv_xbdk_time = null;
    target.iv_image_xb = null;
    target.tv_duration = null;
    target.tvCommentCount = null;
    target.tvLikeCount = null;
    target.tvLikePeople = null;
    target.llCommentList = null;
    target.llLike = null;
    target.ivLike = null;
    target.llComment = null;
    target.llCommentLike = null;
    target.ll_xl = null;
    target.ll_xl_mx = null;

    // The anonymous listeners capture target, so each one is detached before its view reference is
    // dropped. This stops the views from keeping the fragment reachable.
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    layoutBottomView.setOnClickListener(null);
    layoutBottomView = null;
    layoutGoCommentListView.setOnClickListener(null);
    layoutGoCommentListView = null;
  }
}
