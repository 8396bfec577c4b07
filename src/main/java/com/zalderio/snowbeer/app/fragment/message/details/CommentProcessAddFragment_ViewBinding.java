/*
 * Binds the fragment's views after inflation. The constructor finds the button, list, text field
 * and tag layout, stores them in the fragment's fields, and sets a click listener on the button
 * that calls onViewClicked. unbind clears these fields and the listener; calling it a second time
 * throws.
 */
package com.zalderio.snowbeer.app.fragment.message.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CommentProcessAddFragment_ViewBinding implements Unbinder {
  private CommentProcessAddFragment target;

  private View viewFAddCommentBtnAdd;

  @UiThread
  public CommentProcessAddFragment_ViewBinding(final CommentProcessAddFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the layout lacks this id; the message names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.f_add_comment_btnAdd, "field 'fAddCommentBtnAdd' and method 'onViewClicked'");
    target.fAddCommentBtnAdd = Utils.castView(view, R.id.f_add_comment_btnAdd, "field 'fAddCommentBtnAdd'", TextView.class);
    viewFAddCommentBtnAdd = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one burst opens the receiver screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_add_comment_rvPerson, "field 'mRecyclerView'", RecyclerView.class);
    target.etCommitContent = Utils.findRequiredViewAsType(source, R.id.f_add_comment_et_commit_content, "field 'etCommitContent'", EditText.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.f_add_comment_flowlayout, "field 'flowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentProcessAddFragment target = this.target;
    // Clearing target first makes a second unbind fail instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fAddCommentBtnAdd = null;
    target.mRecyclerView = null;
    target.etCommitContent = null;
    target.flowLayout = null;

    viewFAddCommentBtnAdd.setOnClickListener(null);
    viewFAddCommentBtnAdd = null;
  }
}
