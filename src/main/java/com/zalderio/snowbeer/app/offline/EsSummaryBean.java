/*
 * Holds three integer counts and can be passed between Android components as a Parcel. The only
 * constructor takes a Parcel, so code outside this package and its subclasses gets instances
 * through CREATOR rather than new, then may adjust the counts through the setters.
 */
package com.zalderio.snowbeer.app.offline;

import android.os.Parcel;
import android.os.Parcelable;

public class EsSummaryBean implements Parcelable {

    private int pend_accep_count;
    private int unprocess_count;
    private int acceptance_count;

    protected EsSummaryBean(Parcel in) {
        // Reads the ints in the order writeToParcel writes them: pend_accep_count,
        // unprocess_count, then acceptance_count.
        pend_accep_count = in.readInt();
        unprocess_count = in.readInt();
        acceptance_count = in.readInt();
    }

    public static final Creator<EsSummaryBean> CREATOR = new Creator<EsSummaryBean>() {
        @Override
        public EsSummaryBean createFromParcel(Parcel in) {
            return new EsSummaryBean(in);
        }

        @Override
        public EsSummaryBean[] newArray(int size) {
            return new EsSummaryBean[size];
        }
    };

    public int getPend_accep_count() {
        return pend_accep_count;
    }

    public void setPend_accep_count(int pend_accep_count) {
        this.pend_accep_count = pend_accep_count;
    }

    public int getUnprocess_count() {
        return unprocess_count;
    }

    public void setUnprocess_count(int unprocess_count) {
        this.unprocess_count = unprocess_count;
    }

    public int getAcceptance_count() {
        return acceptance_count;
    }

    public void setAcceptance_count(int acceptance_count) {
        this.acceptance_count = acceptance_count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three ints make a fixed 12-byte payload. Changing their order here without changing the
        // constructor swaps the counts on the receiving side.
        dest.writeInt(this.pend_accep_count);
        dest.writeInt(this.unprocess_count);
        dest.writeInt(this.acceptance_count);
    }
}
