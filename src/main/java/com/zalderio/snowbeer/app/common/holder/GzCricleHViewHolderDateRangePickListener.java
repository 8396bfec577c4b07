/*
 * Handles a date picked for the visit filter of a GzCricleHViewHolder as a two-tap range. The
 * first pick, or a pick after a finished range, sets the start. The next pick sets the end if it
 * is not before the start and lies within 31 days. The range is written into the holder's
 * terminalVisitViewBean and shown in tv_day.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.CRETimeUtils;
import com.britevel.cre.frame.utils.UIUtils;

class GzCricleHViewHolderDateRangePickListener implements DateUtils.TimePickerviewCallBack {
    final GzCricleHViewHolder holder;

    GzCricleHViewHolderDateRangePickListener(GzCricleHViewHolder holder) {
        this.holder = holder;
    }

    /**
     * chooseDate is set to the pick first and cleared on every path that takes the pick as a start
     * or end. It keeps the pick only when the range is left as it was.
     */
    public void submit(String value) {
        this.holder.terminalVisitViewBean.setChooseDate(value);
        boolean terminalEmpty = false;
        // The flag is set only for choose types 0, 3 and 5, and only when the search box holds
        // text. With it or a non-empty ywy the pick is processed; otherwise nothing but chooseDate
        // changes.
        if (this.holder.terminalVisitViewBean.getChooseType() == 0 || this.holder.terminalVisitViewBean.getChooseType() == 3 || this.holder.terminalVisitViewBean.getChooseType() == 5) {
            terminalEmpty = !TextUtils.isEmpty(this.holder.editSearch.getText().toString());
        }

        if (!TextUtils.isEmpty(this.holder.terminalVisitViewBean.getYwy()) || terminalEmpty) {
            boolean isAllEmpty = TextUtils.isEmpty(this.holder.terminalVisitViewBean.getChooseStartDate()) && TextUtils.isEmpty(this.holder.terminalVisitViewBean.getChooseEndDate());
            boolean isAllInput = !TextUtils.isEmpty(this.holder.terminalVisitViewBean.getChooseStartDate()) && !TextUtils.isEmpty(this.holder.terminalVisitViewBean.getChooseEndDate());
            // Exactly one end of the range is set here. Only a start without an end is handled; an
            // end without a start leaves the range unchanged.
            if (!isAllEmpty && !isAllInput) {
                if (!TextUtils.isEmpty(this.holder.terminalVisitViewBean.getChooseStartDate()) && TextUtils.isEmpty(this.holder.terminalVisitViewBean.getChooseEndDate())) {
                    long startDate = CRETimeUtils.stringToLong(this.holder.terminalVisitViewBean.getChooseStartDate(), "yyyy-MM-dd");
                    long endDate = CRETimeUtils.stringToLong(value, "yyyy-MM-dd");
                    // A pick before the start is refused and restarts the range from the pick. For
                    // example, a start on the 3rd and a pick of the 1st give a start of the 1st
                    // and an empty end.
                    if (startDate > endDate) {
                        SnowToast.showError(UIUtils.getString(R.string.MessageFragment_tv_start_disable_more_than_end_date));
                        this.holder.terminalVisitViewBean.setChooseStartDate(value);
                        this.holder.tv_day.setText(UIUtils.getString(R.string.MessageFragment_tv_start_to_end_date, this.holder.terminalVisitViewBean.getChooseStartDate(), ""));
                        this.holder.terminalVisitViewBean.setChooseDate(null);
                        return;
                    }

                    // A range whose day offset from TimeUtil.getOffsetDay is above 31 is refused
                    // the same way. For example, a start on the 1st and a pick 40 days later make
                    // the pick the new start.
                    boolean isOverStartAndEnd = Math.abs(TimeUtil.getOffsetDay(startDate, endDate)) <= 31L;
                    if (!isOverStartAndEnd) {
                        SnowToast.showError(UIUtils.getString(R.string.MessageFragment_tv_start_and_end_date_in_during));
                        this.holder.terminalVisitViewBean.setChooseStartDate(value);
                        this.holder.tv_day.setText(UIUtils.getString(R.string.MessageFragment_tv_start_to_end_date, this.holder.terminalVisitViewBean.getChooseStartDate(), ""));
                        this.holder.terminalVisitViewBean.setChooseDate(null);
                        return;
                    }

                    this.holder.terminalVisitViewBean.setChooseEndDate(value);
                    this.holder.terminalVisitViewBean.setChooseDate(null);
                    this.holder.tv_day.setText(UIUtils.getString(R.string.MessageFragment_tv_start_to_end_date, this.holder.terminalVisitViewBean.getChooseStartDate(), this.holder.terminalVisitViewBean.getChooseEndDate()));
                }
            } else {
                // Both ends are empty or both are set, so the pick starts a new range. The old end
                // is dropped and the user is asked for the end date.
                this.holder.terminalVisitViewBean.setChooseStartDate(value);
                this.holder.terminalVisitViewBean.setChooseEndDate(null);
                this.holder.terminalVisitViewBean.setChooseDate(null);
                SnowToast.showShort(R.string.MessageFragment_tv_pick_end_date, false);
                this.holder.tv_day.setText(UIUtils.getString(R.string.MessageFragment_tv_start_to_end_date, this.holder.terminalVisitViewBean.getChooseStartDate(), ""));
            }

        }
    }
}
