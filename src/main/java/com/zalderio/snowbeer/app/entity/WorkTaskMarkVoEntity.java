/*
 * Holds a three-string mark record that can be passed as a Parcelable and sorted. compareTo parses
 * the no field of both marks as integers, so any sort that uses this ordering relies on no holding
 * a decimal integer in every mark.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class WorkTaskMarkVoEntity implements Parcelable, Comparable<WorkTaskMarkVoEntity>{

    private String objectid;
    private String no;
    private String text;

    public String getObjectid() {
        return objectid;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the reads in the Parcel constructor.
        dest.writeString(this.objectid);
        dest.writeString(this.no);
        dest.writeString(this.text);
    }
    public WorkTaskMarkVoEntity() {
    }

    protected WorkTaskMarkVoEntity(Parcel in) {
        this.objectid = in.readString();
        this.no = in.readString();
        this.text = in.readString();
    }

    public static final Creator<WorkTaskMarkVoEntity> CREATOR = new Creator<WorkTaskMarkVoEntity>() {
        @Override
        public WorkTaskMarkVoEntity createFromParcel(Parcel source) {
            return new WorkTaskMarkVoEntity(source);
        }

        @Override
        public WorkTaskMarkVoEntity[] newArray(int size) {
            return new WorkTaskMarkVoEntity[size];
        }
    };

    // Orders marks by the numeric value of their "no" field.
    @Override
    public int compareTo(@NonNull WorkTaskMarkVoEntity o) {
        // Subtracting the parsed values gives a negative, zero or positive result. For "3" against
        // "10" it returns -7, so "3" sorts first, where plain string order would put "10" first. A
        // null, empty or non-numeric no throws NumberFormatException.
        return Integer.parseInt(this.getNo())-Integer.parseInt(o.getNo());
    }
}
