/*
 * Parcelable holder of a partner and a name. writeToParcel and the Parcel constructor must handle
 * partner first, then name, or the two values swap on the receiving side.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RecvSubmitEntity implements Parcelable {

    private String partner;
    private String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.partner);
        dest.writeString(this.name);
    }

    /**
     * Leaves both fields null. The class has no setters, so only the Parcel constructor fills
     * them.
     */
    public RecvSubmitEntity() {
    }

    protected RecvSubmitEntity(Parcel in) {
        this.partner = in.readString();
        this.name = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<RecvSubmitEntity> CREATOR = new Creator<RecvSubmitEntity>() {
        @Override
        public RecvSubmitEntity createFromParcel(Parcel source) {
            return new RecvSubmitEntity(source);
        }

        @Override
        public RecvSubmitEntity[] newArray(int size) {
            return new RecvSubmitEntity[size];
        }
    };
}
