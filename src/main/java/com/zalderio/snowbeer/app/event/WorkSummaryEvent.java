/*
 * Carries an int type and a summary entity, and implements Parcelable so it can be written to a
 * Parcel and rebuilt from one. writeToParcel writes the type first and then the entity. The Parcel
 * constructor reads them back in that same order, and CREATOR exposes that constructor so the
 * object can be recreated.
 */
package com.zalderio.snowbeer.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.snowbeer.app.db.entity.SummaryEntity;

public class WorkSummaryEvent implements Parcelable {
    public final int type;

    public final SummaryEntity summaryEntity;

    public WorkSummaryEvent(int type, SummaryEntity supplierEntity) {
        this.type = type;
        summaryEntity = supplierEntity;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeParcelable(this.summaryEntity, flags);
    }

    public static final Parcelable.Creator<WorkSummaryEvent> CREATOR = new Parcelable.Creator<WorkSummaryEvent>() {
        @Override
        public WorkSummaryEvent createFromParcel(Parcel source) {
            return new WorkSummaryEvent(source);
        }

        @Override
        public WorkSummaryEvent[] newArray(int size) {
            return new WorkSummaryEvent[size];
        }
    };

    protected WorkSummaryEvent(Parcel in) {
        this.type = in.readInt();
        // Passes SummaryEntity's class loader so the nested parcelable can be rebuilt; any change
        // to the write order above needs the same change here.
        this.summaryEntity = in.readParcelable(SummaryEntity.class.getClassLoader());
    }
}
