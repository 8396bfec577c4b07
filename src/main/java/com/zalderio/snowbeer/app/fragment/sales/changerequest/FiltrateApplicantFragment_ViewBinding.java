/*
 * Finds the filter screen's views in a root view, stores them in FiltrateApplicantFragment's
 * fields, and sends clicks on the three tab texts, the check box and the confirm text to the
 * fragment's one onViewClicked method, which must tell them apart by the view it receives. The
 * constructor binds everything in one pass and unbind undoes it. Each clickable view is also held
 * in a private field, so unbind can still remove its listener after it has nulled the fragment's
 * fields.
 */
package com.zalderio.snowbeer.app.fragment.sales.changerequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class FiltrateApplicantFragment_ViewBinding implements Unbinder {
  private FiltrateApplicantFragment target;

  /**
   * Clickable views held here so that unbind can reach them after the fragment's own references
   * are cleared.
   */
  private View viewTvDq;
  private View viewTvYwb;
  private View viewTvLlz;
  private View viewFiltrateCb;
  private View viewTvChooseBase;

  @UiThread
  public FiltrateApplicantFragment_ViewBinding(final FiltrateApplicantFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing from source or the view is not a LinearLayout, so a
    // layout change that drops or retypes a view fails here at bind time rather than later in the
    // fragment.
    target.layoutDq = Utils.findRequiredViewAsType(source, R.id.f_task_send_layoutOne, "field 'layoutDq'", LinearLayout.class);
    // Lookup and cast are separate steps because the same view is both stored in the fragment and
    // given a listener; the description string names both uses so an error message points at each.
    View view = Utils.findRequiredView(source, R.id.f_task_send_tvOne, "field 'mTvDq' and method 'onViewClicked'");
    target.mTvDq = Utils.castView(view, R.id.f_task_send_tvOne, "field 'mTvDq'", TextView.class);
    viewTvDq = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutYwb = Utils.findRequiredViewAsType(source, R.id.f_task_send_layoutTwo, "field 'layoutYwb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.f_task_send_tvTwo, "field 'mTvYwb' and method 'onViewClicked'");
    target.mTvYwb = Utils.castView(view, R.id.f_task_send_tvTwo, "field 'mTvYwb'", TextView.class);
    viewTvYwb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutLlz = Utils.findRequiredViewAsType(source, R.id.f_task_send_layoutThird, "field 'layoutLlz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.f_task_send_tvThird, "field 'mTvLlz' and method 'onViewClicked'");
    target.mTvLlz = Utils.castView(view, R.id.f_task_send_tvThird, "field 'mTvLlz'", TextView.class);
    viewTvLlz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check box uses a plain click listener, so its checked state has already toggled by the
    // time onViewClicked runs.
    view = Utils.findRequiredView(source, R.id.f_filtrate_cb, "field 'fFiltrateCb' and method 'onViewClicked'");
    target.fFiltrateCb = Utils.castView(view, R.id.f_filtrate_cb, "field 'fFiltrateCb'", CheckBox.class);
    viewFiltrateCb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fFiltrateList = Utils.findRequiredViewAsType(source, R.id.f_filtrate_list, "field 'fFiltrateList'", RecyclerView.class);
    target.llBaseBottom = Utils.findRequiredViewAsType(source, R.id.ll_base_bottom, "field 'llBaseBottom'", LinearLayout.class);
    target.tvChooseNum = Utils.findRequiredViewAsType(source, R.id.tv_choose_num, "field 'tvChooseNum'", TextView.class);
    // The confirm view has the id tv_choose_sure but lands in the fragment field tvChooseBase, so
    // code in the fragment must use that field name.
    view = Utils.findRequiredView(source, R.id.tv_choose_sure, "field 'tvChooseBase' and method 'onViewClicked'");
    target.tvChooseBase = Utils.castView(view, R.id.tv_choose_sure, "field 'tvChooseBase'", TextView.class);
    viewTvChooseBase = view;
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
    // The field is copied to a local and then nulled first, so a second call hits the null check
    // and throws instead of clearing views twice.
    FiltrateApplicantFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutDq = null;
    target.mTvDq = null;
    target.layoutYwb = null;
    target.mTvYwb = null;
    target.layoutLlz = null;
    target.mTvLlz = null;
    target.fFiltrateCb = null;
    target.fFiltrateList = null;
    target.llBaseBottom = null;
    target.tvChooseNum = null;
    target.tvChooseBase = null;

    // Listeners are removed through the held views because the fragment's fields were nulled
    // above; skipping this would leave the views pointing back at the fragment.
    viewTvDq.setOnClickListener(null);
    viewTvDq = null;
    viewTvYwb.setOnClickListener(null);
    viewTvYwb = null;
    viewTvLlz.setOnClickListener(null);
    viewTvLlz = null;
    viewFiltrateCb.setOnClickListener(null);
    viewFiltrateCb = null;
    viewTvChooseBase.setOnClickListener(null);
    viewTvChooseBase = null;
  }
}
