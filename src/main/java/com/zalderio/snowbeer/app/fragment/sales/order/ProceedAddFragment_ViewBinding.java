/*
 * Connects ProceedAddFragment to its layout by looking up seventeen views and assigning them to
 * the fragment's fields. Five of these also get a click listener that calls the fragment's
 * onViewClicked(View). Those five views are remembered in this object so unbind can remove their
 * listeners after it has nulled the fragment's fields. The fragment's fields are usable only
 * between construction and unbind. Construction must happen on the UI thread after the layout is
 * inflated, and a second unbind throws.
 */
package com.zalderio.snowbeer.app.fragment.sales.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class ProceedAddFragment_ViewBinding implements Unbinder {
  private ProceedAddFragment target;

  private View fProceedTvPayTimeView;

  private View fProceedTvPayTypeView;

  private View fContractDetailLayoutAddView;

  private View fProceedsTvCancelView;

  private View fProceedsTvSumbitView;

  @UiThread
  public ProceedAddFragment_ViewBinding(final ProceedAddFragment target, View source) {
    this.target = target;

    target.fProceedTvNum = Utils.findRequiredViewAsType(source, R.id.f_proceed_tvNum, "field 'fProceedTvNum'", TextView.class);
    target.fProceedTvName = Utils.findRequiredViewAsType(source, R.id.f_proceed_tvName, "field 'fProceedTvName'", TextView.class);
    target.fProceedTvYsPrice = Utils.findRequiredViewAsType(source, R.id.f_proceed_tvYsPrice, "field 'fProceedTvYsPrice'", TextView.class);
    target.fProceedTvQkPrice = Utils.findRequiredViewAsType(source, R.id.f_proceed_tvQkPrice, "field 'fProceedTvQkPrice'", TextView.class);
    // The pay price view must be an EditText in the layout, unlike the TextViews around it, or
    // this lookup throws IllegalStateException.
    target.fProceedTvPayPrice = Utils.findRequiredViewAsType(source, R.id.f_proceed_tvPayPrice, "field 'fProceedTvPayPrice'", EditText.class);
    View view;
    // Pay time and pay type are each both a displayed field and a click target. One
    // findRequiredView call supplies the view for both the cast and the listener.
    view = Utils.findRequiredView(source, R.id.f_proceed_tvPayTime, "field 'fProceedTvPayTime' and method 'onViewClicked'");
    target.fProceedTvPayTime = Utils.castView(view, R.id.f_proceed_tvPayTime, "field 'fProceedTvPayTime'", TextView.class);
    fProceedTvPayTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_proceed_tvPayType, "field 'fProceedTvPayType' and method 'onViewClicked'");
    target.fProceedTvPayType = Utils.castView(view, R.id.f_proceed_tvPayType, "field 'fProceedTvPayType'", TextView.class);
    fProceedTvPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fContractDetailTvAdd = Utils.findRequiredViewAsType(source, R.id.f_contract_Detail_tvAdd, "field 'fContractDetailTvAdd'", TextView.class);
    // The click target here is the LinearLayout itself, not the fContractDetailTvAdd TextView
    // bound just above, which gets no listener of its own.
    view = Utils.findRequiredView(source, R.id.f_contract_detail_layoutAdd, "field 'fContractDetailLayoutAdd' and method 'onViewClicked'");
    target.fContractDetailLayoutAdd = Utils.castView(view, R.id.f_contract_detail_layoutAdd, "field 'fContractDetailLayoutAdd'", LinearLayout.class);
    fContractDetailLayoutAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // viewLine1 is bound as a plain View, so any view type at that id passes the type check.
    target.viewLine1 = Utils.findRequiredViewAsType(source, R.id.view_line1, "field 'viewLine1'", View.class);
    // The field fProceedPhoto is bound to R.id.f_proceed_addPhoto. Because the field and id names
    // differ, search by the id when tracing it in the layout.
    target.fProceedPhoto = Utils.findRequiredViewAsType(source, R.id.f_proceed_addPhoto, "field 'fProceedPhoto'", LinearLayout.class);
    target.fProceedsLayoutBootom = Utils.findRequiredViewAsType(source, R.id.f_proceeds_layoutBootom, "field 'fProceedsLayoutBootom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.f_proceeds_tvCancel, "field 'fProceedsTvCancel' and method 'onViewClicked'");
    target.fProceedsTvCancel = Utils.castView(view, R.id.f_proceeds_tvCancel, "field 'fProceedsTvCancel'", TextView.class);
    fProceedsTvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_proceeds_tvSumbit, "field 'fProceedsTvSumbit' and method 'onViewClicked'");
    target.fProceedsTvSumbit = Utils.castView(view, R.id.f_proceeds_tvSumbit, "field 'fProceedsTvSumbit'", TextView.class);
    fProceedsTvSumbitView = view;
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
    ProceedAddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fProceedTvNum = null;
    target.fProceedTvName = null;
    target.fProceedTvYsPrice = null;
    target.fProceedTvQkPrice = null;
    target.fProceedTvPayPrice = null;
    target.fProceedTvPayTime = null;
    target.fProceedTvPayType = null;
    target.fContractDetailTvAdd = null;
    target.fContractDetailLayoutAdd = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rg = null;
    target.viewLine1 = null;
    target.fProceedPhoto = null;
    target.fProceedsLayoutBootom = null;
    target.fProceedsTvCancel = null;
    target.fProceedsTvSumbit = null;

    // Listener removal goes through this object's own references because the fragment fields were
    // nulled in the block above. Removing each listener also drops the anonymous class that held
    // the fragment.
    fProceedTvPayTimeView.setOnClickListener(null);
    fProceedTvPayTimeView = null;
    fProceedTvPayTypeView.setOnClickListener(null);
    fProceedTvPayTypeView = null;
    fContractDetailLayoutAddView.setOnClickListener(null);
    fContractDetailLayoutAddView = null;
    fProceedsTvCancelView.setOnClickListener(null);
    fProceedsTvCancelView = null;
    fProceedsTvSumbitView.setOnClickListener(null);
    fProceedsTvSumbitView = null;
  }
}
