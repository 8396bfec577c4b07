/*
 * Wraps a list of AllDownEntity records so that it can pass between Android components as a single
 * Parcelable.
 */
package com.zalderio.snowbeer.app.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.snowbeer.app.entity.AllDownEntity;

import java.util.List;

public class AllDownList implements Parcelable {
    private List<AllDownEntity> et_list ;

    /**
     * This is the only constructor and it takes a Parcel, so instances come through CREATOR. A
     * list written as null by writeTypedList is read back as null.
     */
    protected AllDownList(Parcel in) {
        et_list = in.createTypedArrayList(AllDownEntity.CREATOR);
    }

    public static final Creator<AllDownList> CREATOR = new Creator<AllDownList>() {
        @Override
        public AllDownList createFromParcel(Parcel in) {
            return new AllDownList(in);
        }

        @Override
        public AllDownList[] newArray(int size) {
            return new AllDownList[size];
        }
    };

    /**
     * writeTypedList writes each element through AllDownEntity's own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(et_list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<AllDownEntity> getEt_list() {
        return et_list;
    }

    public void setEt_list(List<AllDownEntity> et_list) {
        this.et_list = et_list;
    }
}
