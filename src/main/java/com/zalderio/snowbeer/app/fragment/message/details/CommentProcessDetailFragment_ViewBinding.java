/*
 * Binds the views of a comment detail layout into a CommentProcessDetailFragment and wires two
 * click targets to its onViewClicked handler, using ButterKnife helpers. The constructor looks up
 * each view in the given source view by resource id and writes it straight into the fragment's
 * fields, so the fragment can use them once construction returns. unbind reverses that: it drops
 * the fragment reference, nulls every bound field and detaches both listeners, and it may run only
 * once per binding.
 */
package com.zalderio.snowbeer.app.fragment.message.details;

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
import com.zalderio.snowbeer.app.widget.ShapeImageView;

public class CommentProcessDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the bindings were already
   * released, which unbind checks before doing anything else.
   */
  private CommentProcessDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener from these two views; the fragment itself
   * has no field for the ll_comment view.
   */
  private View tvCommentDetailTvDoView;
  private View llCommentView;

  /**
   * Every lookup is required: if an id is absent from source or the view is not of the requested
   * class, a Utils call throws IllegalStateException whose message includes the quoted field
   * description, and fields assigned before that point stay set.
   */
  @UiThread
  public CommentProcessDetailFragment_ViewBinding(final CommentProcessDetailFragment target,
                                                  View source) {
    this.target = target;

    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);

    target.imvCommentDetailImvGlHead = Utils.findRequiredViewAsType(source,
        R.id.item_comment_detail_imvGlHead, "field 'imvCommentDetailImvGlHead'", ShapeImageView.class);
    target.tvCommentDetailTvGlName = Utils.findRequiredViewAsType(source,
            R.id.item_comment_detail_tvGlName, "field 'tvCommentDetailTvGlName'", TextView.class);
    target.tvCommentDetailTvGlPosition = Utils.findRequiredViewAsType(source,
            R.id.item_comment_detail_tvGlPosition, "field 'tvCommentDetailTvGlPosition'", TextView.class);
    target.tvCommentDetailTvComentDes = Utils.findRequiredViewAsType(source,
        R.id.item_comment_detail_tvComentDes, "field 'tvCommentDetailTvComentDes'", ExpandableTextView.class);
    target.tvCommentDetailTvComentDate = Utils.findRequiredViewAsType(source,
        R.id.item_comment_detail_tvComentDate, "field 'tvCommentDetailTvComentDate'", TextView.class);
    target.imvCommentDetailImvHead = Utils.findRequiredViewAsType(source,
        R.id.item_comment_detail_imvHead, "field 'imvCommentDetailImvHead'", ShapeImageView.class);
    target.tvCommentDetailTvName = Utils.findRequiredViewAsType(source,
        R.id.item_comment_detail_tvName, "field 'tvCommentDetailTvName'", TextView.class);
    target.tvCommentDetailTvTypeDes = Utils.findRequiredViewAsType(source,
        R.id.item_comment_detail_tvTypeDes, "field 'tvCommentDetailTvTypeDes'", TextView.class);
    target.tvCommentDetailTvDate = Utils.findRequiredViewAsType(source,
        R.id.item_comment_detail_tvDate, "field 'tvCommentDetailTvDate'", TextView.class);
    target.tvCommentDetailTvTerName = Utils.findRequiredViewAsType(source,
        R.id.item_comment_detail_tvTerName, "field 'tvCommentDetailTvTerName'", TextView.class);
    target.tvCommentDetailTvParnter = Utils.findRequiredViewAsType(source,
        R.id.item_comment_detail_tvParnter, "field 'tvCommentDetailTvParnter'", TextView.class);
    target.tvCommentDetailTvOutStoreDes = Utils.findRequiredViewAsType(source,
        R.id.item_comment_detail_tvOutStoreDes, "field 'tvCommentDetailTvOutStoreDes'", ExpandableTextView.class);

    // Found and cast in two steps, rather than with findRequiredViewAsType, because the same view
    // object is also kept for the listener; the description names both the field and the method so
    // a missing view reports both uses.
    View view = Utils.findRequiredView(source, R.id.item_comment_detail_tvDo, "field 'tvCommentDetailTvDo' and method 'onViewClicked'");
    target.tvCommentDetailTvDo = Utils.castView(view, R.id.item_comment_detail_tvDo, "field 'tvCommentDetailTvDo'", TextView.class);
    tvCommentDetailTvDoView = view;
    // DebouncingOnClickListener filters quick repeated taps, so a fast double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler and pass the clicked view, so onViewClicked
        // receives either this text view or the ll_comment layout and can tell them apart.
        target.onViewClicked(p0);
      }
    });

    target.tvComentNum = Utils.findRequiredViewAsType(source,
            R.id.tv_comment_Num, "field 'tvComentNum'", TextView.class);

    target.tvCommentDetailTvTitleYReadN = Utils.findRequiredViewAsType(source,
        R.id.item_comment_detail_tvTitleYReadN, "field 'tvCommentDetailTvTitleYReadN'", TextView.class);
    target.tvCommentDetailTvYReadDes = Utils.findRequiredViewAsType(source,
        R.id.item_comment_detail_tvYReadDes, "field 'tvCommentDetailTvYReadDes'", ExpandableTextView.class);
    target.tvCommentDetailTvTitleNReadN = Utils.findRequiredViewAsType(source,
        R.id.item_comment_detail_tvTitleNReadN, "field 'tvCommentDetailTvTitleNReadN'", TextView.class);
    target.tvCommentDetailTvNReadDes = Utils.findRequiredViewAsType(source,
        R.id.item_comment_detail_tvNReadDes, "field 'tvCommentDetailTvNReadDes'", ExpandableTextView.class);
    target.item_comment_detail_layoutYReadN = Utils.findRequiredViewAsType(source,
            R.id.item_comment_detail_layoutYReadN, "field 'item_comment_detail_layoutYReadN'", LinearLayout.class);
    target.item_comment_detail_layoutNReadN = Utils.findRequiredViewAsType(source,
            R.id.item_comment_detail_layoutNReadN, "field 'item_comment_detail_layoutNReadN'", LinearLayout.class);

    target.mRecyclerView = Utils.findRequiredViewAsType(source,
        R.id.item_comment_detail_list, "field 'mRecyclerView'", RecyclerView.class);

    // Reuses the local from the earlier lookup; this view is bound only for its click, so nothing
    // is written into the fragment.
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentProcessDetailFragment target = this.target;
    // A second call throws instead of passing silently, so each binding supports exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_detail = null;

    target.imvCommentDetailImvGlHead = null;
    target.tvCommentDetailTvGlName = null;
    target.tvCommentDetailTvGlPosition = null;
    target.tvCommentDetailTvComentDes = null;
    target.tvCommentDetailTvComentDate = null;
    target.imvCommentDetailImvHead = null;
    target.tvCommentDetailTvName = null;
    target.tvCommentDetailTvTypeDes = null;
    target.tvCommentDetailTvDate = null;
    target.tvCommentDetailTvTerName = null;
    target.tvCommentDetailTvParnter = null;
    target.tvCommentDetailTvOutStoreDes = null;
    target.tvCommentDetailTvDo = null;
    target.tvComentNum = null;
    target.tvCommentDetailTvTitleYReadN = null;
    target.tvCommentDetailTvYReadDes = null;
    target.tvCommentDetailTvTitleNReadN = null;
    target.tvCommentDetailTvNReadDes = null;
    target.item_comment_detail_layoutYReadN = null;
    target.item_comment_detail_layoutNReadN = null;

    target.mRecyclerView = null;

    // The anonymous listeners hold the fragment passed to the constructor, so removing them keeps
    // these views from still reaching the fragment after unbind.
    tvCommentDetailTvDoView.setOnClickListener(null);
    tvCommentDetailTvDoView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
  }
}
