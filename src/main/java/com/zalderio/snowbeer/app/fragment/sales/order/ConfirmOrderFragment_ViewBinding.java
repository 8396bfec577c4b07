/*
 * Wires ConfirmOrderFragment to its layout. The constructor looks up nine views by id and stores
 * them in the fragment's fields. It then attaches click listeners to four views, and all four
 * forward to the fragment's single onViewClicked handler, which must tell them apart by the View
 * it receives. The four clickable views are also kept in this object's own fields so unbind can
 * detach their listeners later. The constructor runs once on the UI thread after the view
 * hierarchy exists, and unbind runs once before those views are discarded.
 */
package com.zalderio.snowbeer.app.fragment.sales.order;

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

public class ConfirmOrderFragment_ViewBinding implements Unbinder {
  private ConfirmOrderFragment target;

  private View btnCancelView;

  private View tvChangeView;

  private View btnTempStorageView;

  private View btnSubmitView;

  @UiThread
  public ConfirmOrderFragment_ViewBinding(final ConfirmOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from source or the view is not of the given class, so a layout change fails here instead of
    // later as a NullPointerException.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTerminalNum = Utils.findRequiredViewAsType(source, R.id.tv_terminal_num, "field 'mTvTerminalNum'", TextView.class);
    target.mTvDealer = Utils.findRequiredViewAsType(source, R.id.tv_dealer, "field 'mTvDealer'", TextView.class);
    target.mTvLinkMan = Utils.findRequiredViewAsType(source, R.id.tv_link_man, "field 'mTvLinkMan'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mTvNumPrice = Utils.findRequiredViewAsType(source, R.id.tv_num_price, "field 'mTvNumPrice'", TextView.class);
    View view;
    // The cancel view is both a field and a click target, so it is looked up once and then cast.
    // The tv_change, btn_temp_storage and btn_submit views below are only click targets and have
    // no fragment field.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_temp_storage, "method 'onViewClicked'");
    btnTempStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    ConfirmOrderFragment target = this.target;
    // A second unbind fails fast here instead of nulling everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvName = null;
    target.mTvTerminalNum = null;
    target.mTvDealer = null;
    target.mTvLinkMan = null;
    target.mTvAddress = null;
    target.mEtRemark = null;
    target.mTvNumPrice = null;
    target.btnCancel = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    btnTempStorageView.setOnClickListener(null);
    btnTempStorageView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
