/*
 * Holds one history-visit row and implements Parcelable so it can travel in an Intent or Bundle.
 * writeToParcel and the Parcel constructor must handle the same four values in the same order:
 * name, time, timeMillions, then type as an int.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.snowbeer.app.config.HistoryType;

/**
 * 历史拜访列表的一条：终端名、拜访时间文字、拜访时间毫秒、历史类型
 */
public class HistoryVisitEntity implements Parcelable {
    private String name;
    private String time;
    /**
     * Millisecond value kept beside the display text in time, so rows can be compared or sorted by
     * number.
     */
    private long timeMillions;
    private HistoryType type;

    public HistoryVisitEntity() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getTimeMillions() {
        return timeMillions;
    }

    public void setTimeMillions(long timeMillions) {
        this.timeMillions = timeMillions;
    }

    public HistoryType getType() {
        return type;
    }

    public void setType(HistoryType type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(time);
        dest.writeLong(timeMillions);
        // Writes the enum as its ordinal, with -1 standing for null. Reordering the HistoryType
        // constants changes which value a parcel reads back.
        dest.writeInt(type == null ? -1 : type.ordinal());
    }

    protected HistoryVisitEntity(Parcel in) {
        name = in.readString();
        time = in.readString();
        timeMillions = in.readLong();
        int t = in.readInt();
        // Maps -1 back to null. Any other value indexes HistoryType.values(), so an ordinal
        // outside its range throws ArrayIndexOutOfBoundsException.
        type = t == -1 ? null : HistoryType.values()[t];
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<HistoryVisitEntity> CREATOR = new Creator<HistoryVisitEntity>() {
        @Override
        public HistoryVisitEntity createFromParcel(Parcel source) {
            return new HistoryVisitEntity(source);
        }

        @Override
        public HistoryVisitEntity[] newArray(int size) {
            return new HistoryVisitEntity[size];
        }
    };
}
