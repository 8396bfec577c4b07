/*
 * Connects SuperintendDetailFragment's view fields to the views of an inflated layout and sends
 * clicks on the select-all checkbox to the fragment's onViewClicked. It binds the same fourteen
 * IDs as the binding for SuperintendDetailFragment2. unbind clears those fields and also removes
 * the click listener, so the checkbox no longer holds the fragment through the listener.
 * Construction must happen before the fragment touches any of the bound views.
 */
package com.zalderio.snowbeer.app.fragment.supervision.superintendtracking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class SuperintendDetailFragment_ViewBinding implements Unbinder {
  private SuperintendDetailFragment target;

  /**
   * Kept so unbind can detach the click listener after the field that points to the same checkbox
   * has been cleared.
   */
  private View fInspectionDetailAllView;

  @UiThread
  public SuperintendDetailFragment_ViewBinding(final SuperintendDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.itemInspectionTrackTvTerminalName = Utils.findRequiredViewAsType(source, R.id.item_inspection_track_tvTerminalName, "field 'itemInspectionTrackTvTerminalName'", TextView.class);
    target.itemInspectionTrackImvType = Utils.findRequiredViewAsType(source, R.id.item_inspection_track_imvType, "field 'itemInspectionTrackImvType'", ImageView.class);
    target.itemInspectionTrackTvTerminalNumber = Utils.findRequiredViewAsType(source, R.id.item_inspection_track_tvTerminalNumber, "field 'itemInspectionTrackTvTerminalNumber'", TextView.class);
    target.itemInspectionTrackTvAdress = Utils.findRequiredViewAsType(source, R.id.item_inspection_track_tvAdress, "field 'itemInspectionTrackTvAdress'", TextView.class);
    target.itemInspectionTrackTvQuestionNumber = Utils.findRequiredViewAsType(source, R.id.item_inspection_track_tvQuestion_number, "field 'itemInspectionTrackTvQuestionNumber'", TextView.class);
    target.itemInspectionTrackTvDate = Utils.findRequiredViewAsType(source, R.id.item_inspection_track_tvDate, "field 'itemInspectionTrackTvDate'", TextView.class);
    target.itemInspectionTrackTvPerson = Utils.findRequiredViewAsType(source, R.id.item_inspection_track_tvPerson, "field 'itemInspectionTrackTvPerson'", TextView.class);
    target.itemInspectionTrackTvJjQn = Utils.findRequiredViewAsType(source, R.id.item_inspection_track_tvJjQn, "field 'itemInspectionTrackTvJjQn'", TextView.class);
    target.itemInspectionTrackTvAQN = Utils.findRequiredViewAsType(source, R.id.item_inspection_track_tvAQN, "field 'itemInspectionTrackTvAQN'", TextView.class);
    target.fInspectionDetailTvTitleName = Utils.findRequiredViewAsType(source, R.id.f_inspection_detail_tvTitleName, "field 'fInspectionDetailTvTitleName'", TextView.class);
    // The checkbox is first fetched as a plain View so it can take both the field assignment and
    // the listener. The message names both the field and the method, so a missing ID reports each
    // of them.
    view = Utils.findRequiredView(source, R.id.f_inspection_detail_All, "field 'fInspectionDetailAll' and method 'onViewClicked'");
    target.fInspectionDetailAll = Utils.castView(view, R.id.f_inspection_detail_All, "field 'fInspectionDetailAll'", CheckBox.class);
    fInspectionDetailAllView = view;
    // DebouncingOnClickListener drops clicks that come in rapid succession, so quick repeated taps
    // reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.fInspectionDetailTvEndTime = Utils.findRequiredViewAsType(source, R.id.f_inspection_detail_tvEndTime, "field 'fInspectionDetailTvEndTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_inspection_detail_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.f_inspection_detail_layout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperintendDetailFragment target = this.target;
    // A second call throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemInspectionTrackTvTerminalName = null;
    target.itemInspectionTrackImvType = null;
    target.itemInspectionTrackTvTerminalNumber = null;
    target.itemInspectionTrackTvAdress = null;
    target.itemInspectionTrackTvQuestionNumber = null;
    target.itemInspectionTrackTvDate = null;
    target.itemInspectionTrackTvPerson = null;
    target.itemInspectionTrackTvJjQn = null;
    target.itemInspectionTrackTvAQN = null;
    target.fInspectionDetailTvTitleName = null;
    target.fInspectionDetailAll = null;
    target.fInspectionDetailTvEndTime = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;

    // Removing the listener ends the checkbox's reference to the fragment captured in the
    // anonymous listener.
    fInspectionDetailAllView.setOnClickListener(null);
    fInspectionDetailAllView = null;
  }
}
