/*
 * Connects ContractUploadDetailFragment's view fields and click handler to the views under a given
 * root view, and later releases them. The constructor looks up each required view by id with
 * ButterKnife's Utils and casts it to the field's type. The add area, save and submit views also
 * get a DebouncingOnClickListener that forwards to onViewClicked. Those three views are kept in
 * their own fields so unbind can remove their listeners. unbind nulls every bound field and works
 * once; a second call throws IllegalStateException.
 */
package com.zalderio.snowbeer.app.fragment.sales.contract;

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

public class ContractUploadDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null marks the binding
   * as released.
   */
  private ContractUploadDetailFragment target;

  /**
   * This and the next two fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131296688;

  private View view2131296696;

  private View view2131296698;

  @UiThread
  public ContractUploadDetailFragment_ViewBinding(final ContractUploadDetailFragment target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    // If a view is missing, the lookup throws, and the quoted field description names the field in
    // the message.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.f_contract_detail_layoutFile, "field 'mLinearLayout'", LinearLayout.class);
    target.fContractDetailTvTerminalName = Utils.findRequiredViewAsType(source, R.id.f_contract_detail_tvTerminalName, "field 'fContractDetailTvTerminalName'", TextView.class);
    target.fContractDetailTvTerminalNum = Utils.findRequiredViewAsType(source, R.id.f_contract_detail_tvTerminalNum, "field 'fContractDetailTvTerminalNum'", TextView.class);
    target.fContractDetailTvState = Utils.findRequiredViewAsType(source, R.id.f_contract_detail_tvState, "field 'fContractDetailTvState'", TextView.class);
    target.fContractDetailTvHtnum = Utils.findRequiredViewAsType(source, R.id.f_contract_detail_tvHtnum, "field 'fContractDetailTvHtnum'", TextView.class);
    target.fContractDetailTvXylxNum = Utils.findRequiredViewAsType(source, R.id.f_contract_detail_tvXylxNum, "field 'fContractDetailTvXylxNum'", TextView.class);
    target.fContractDetailTvJxsName = Utils.findRequiredViewAsType(source, R.id.f_contract_detail_tvJxsName, "field 'fContractDetailTvJxsName'", TextView.class);
    target.fContractDetailTvJxsPranter = Utils.findRequiredViewAsType(source, R.id.f_contract_detail_tvJxsPranter, "field 'fContractDetailTvJxsPranter'", TextView.class);
    target.fContractDetailTvType = Utils.findRequiredViewAsType(source, R.id.f_contract_detail_tvType, "field 'fContractDetailTvType'", TextView.class);
    // findRequiredView followed by castView is used here because the same view object must also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.f_contract_detail_layoutAdd, "field 'fContractDetailLayoutAdd' and method 'onViewClicked'");
    target.fContractDetailLayoutAdd = Utils.castView(view, R.id.f_contract_detail_layoutAdd, "field 'fContractDetailLayoutAdd'", LinearLayout.class);
    view2131296688 = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.f_contract_Detail_tvAdd, "field 'tvAdd'", TextView.class);
    target.fContractDetailTvPicNum = Utils.findRequiredViewAsType(source, R.id.f_contract_detail_tvPicNum, "field 'fContractDetailTvPicNum'", TextView.class);
    // The save view gets the same lookup, cast and debounced forwarding as the add area.
    view = Utils.findRequiredView(source, R.id.f_contract_detail_tvSave, "field 'fContractDetailTvSave' and method 'onViewClicked'");
    target.fContractDetailTvSave = Utils.castView(view, R.id.f_contract_detail_tvSave, "field 'fContractDetailTvSave'", TextView.class);
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit view is bound the same way; all three clicks reach the single onViewClicked,
    // which switches on the view id.
    view = Utils.findRequiredView(source, R.id.f_contract_detail_tvSubmit, "field 'fContractDetailTvSubmit' and method 'onViewClicked'");
    target.fContractDetailTvSubmit = Utils.castView(view, R.id.f_contract_detail_tvSubmit, "field 'fContractDetailTvSubmit'", TextView.class);
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fContractDetailLayoutBootom = Utils.findRequiredViewAsType(source, R.id.f_contract_detail_layoutBootom, "field 'fContractDetailLayoutBootom'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.f_contract_detail_listPhotos, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractUploadDetailFragment target = this.target;
    // Guards against a second unbind; target is cleared next, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment keeps no references to views after its view is
    // released.
    target.mLinearLayout = null;
    target.fContractDetailTvTerminalName = null;
    target.fContractDetailTvTerminalNum = null;
    target.fContractDetailTvState = null;
    target.fContractDetailTvHtnum = null;
    target.fContractDetailTvXylxNum = null;
    target.fContractDetailTvJxsName = null;
    target.fContractDetailTvJxsPranter = null;
    target.fContractDetailTvType = null;
    target.fContractDetailLayoutAdd = null;
    target.tvAdd = null;
    target.fContractDetailTvPicNum = null;
    target.fContractDetailTvSave = null;
    target.fContractDetailTvSubmit = null;
    target.fContractDetailLayoutBootom = null;
    target.recyclerView = null;

    // Each listener holds a reference to the fragment, so removing them keeps the views from
    // holding on to it.
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
  }
}
