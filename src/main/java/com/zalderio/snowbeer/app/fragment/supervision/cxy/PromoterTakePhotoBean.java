/*
 * Holds one photo requirement, made up of a title, a num_title label, a count and a list of
 * PhotoUploadEntity items, and makes it Parcelable so it can be passed between components.
 * writeToParcel and the Parcel constructor must use the same field order (title, num_title, count,
 * photo), or fields are read into the wrong places.
 */
package com.zalderio.snowbeer.app.fragment.supervision.cxy;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;

import java.util.List;

public class PromoterTakePhotoBean implements Parcelable {
    /**
     * title : 现场拍摄员照片
     * num_title : 2*1
     * count : 1
     * photo : [{"type":"31600001","url":...}]
     */
    private String title;
    private String num_title;
    private int count;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNum_title() {
        return num_title;
    }

    public void setNum_title(String num_title) {
        this.num_title = num_title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<PhotoUploadEntity> getPhoto() {
        return photo;
    }

    public void setPhoto(List<PhotoUploadEntity> photo) {
        this.photo = photo;
    }

    /**
     * type : 31600001
     * url : 照片地址
     */

    public List<PhotoUploadEntity> photo;


    protected PromoterTakePhotoBean(Parcel in) {
        title = in.readString();
        num_title = in.readString();
        count = in.readInt();
        // The list is rebuilt with PhotoUploadEntity.CREATOR, which matches the writeTypedList
        // call in writeToParcel.
        photo = in.createTypedArrayList(PhotoUploadEntity.CREATOR);
    }

    public PromoterTakePhotoBean() {
    }

    /**
     * The Parcelable framework uses this CREATOR to rebuild single objects and arrays from a
     * Parcel.
     */
    public static final Creator<PromoterTakePhotoBean> CREATOR = new Creator<PromoterTakePhotoBean>() {
        @Override
        public PromoterTakePhotoBean createFromParcel(Parcel in) {
            return new PromoterTakePhotoBean(in);
        }

        @Override
        public PromoterTakePhotoBean[] newArray(int size) {
            return new PromoterTakePhotoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(num_title);
        dest.writeInt(count);
        dest.writeTypedList(photo);
    }
}
