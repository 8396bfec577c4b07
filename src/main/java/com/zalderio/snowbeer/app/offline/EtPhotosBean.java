/*
 * A parcelable type with no fields: the constructor reads nothing and writeToParcel writes
 * nothing, so a parcelled instance comes back through CREATOR as a fresh empty object.
 */
package com.zalderio.snowbeer.app.offline;

import android.os.Parcel;
import android.os.Parcelable;

public class EtPhotosBean implements Parcelable {


    protected EtPhotosBean(Parcel in) {
    }

    public static final Creator<EtPhotosBean> CREATOR = new Creator<EtPhotosBean>() {
        @Override
        public EtPhotosBean createFromParcel(Parcel in) {
            return new EtPhotosBean(in);
        }

        @Override
        public EtPhotosBean[] newArray(int size) {
            return new EtPhotosBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, matching the constructor that reads nothing; adding a field means updating
     * both sides together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
