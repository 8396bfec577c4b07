/*
 * Carries one photo-name string and implements Parcelable so it can pass through an Android
 * Parcel; writeToParcel and the Parcel constructor move that single field, and CREATOR rebuilds
 * instances from a parcel.
 */
package com.zalderio.snowbeer.app.offline;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 拍照Entity
 */

public class PhotoEntity implements Parcelable{
    /**
     * 图片名称
     */
    private String photo;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.photo);
    }

    public PhotoEntity() {
    }

    protected PhotoEntity(Parcel in) {
        // Reads back the one string writeToParcel wrote; any added field must be written and read
        // in the same order.
        this.photo = in.readString();
    }

    public static final Parcelable.Creator<PhotoEntity> CREATOR = new Parcelable.Creator<PhotoEntity>() {
        @Override
        public PhotoEntity createFromParcel(Parcel source) {
            return new PhotoEntity(source);
        }

        @Override
        public PhotoEntity[] newArray(int size) {
            return new PhotoEntity[size];
        }
    };
}
