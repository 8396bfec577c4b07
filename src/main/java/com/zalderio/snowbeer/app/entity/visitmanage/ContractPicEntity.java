/*
 * Parcelable photo entry for a contract picture list, holding a photo reference, its ID and an int
 * type. It can be passed between Android components and is written and read in the order photo,
 * PhotoID, type.
 */
package com.zalderio.snowbeer.app.entity.visitmanage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo of a contract: type 1 is the add-photo button, 2 a photo that can no longer be removed.
 */
public class ContractPicEntity implements Parcelable {

    public String photo;
    /**
     * The field is public and named with a capital letter, and its getter is getPhotoID, so code
     * that reads the field directly must use this exact spelling.
     */
    public String PhotoID;
    public int type;

    public ContractPicEntity(String photo, String PhotoID, int type) {
        this.photo = photo;
        this.PhotoID = PhotoID;
        this.type = type;
    }

    /**
     * Must read the fields in the same order writeToParcel writes them; any mismatch shifts the
     * strings into the wrong fields.
     */
    protected ContractPicEntity(Parcel in) {
        photo = in.readString();
        PhotoID = in.readString();
        type = in.readInt();
    }

    public static final Creator<ContractPicEntity> CREATOR = new Creator<ContractPicEntity>() {
        @Override
        public ContractPicEntity createFromParcel(Parcel in) {
            return new ContractPicEntity(in);
        }

        @Override
        public ContractPicEntity[] newArray(int size) {
            return new ContractPicEntity[size];
        }
    };

    public String getPhoto() {
        return photo;
    }

    public String getPhotoID() {
        return PhotoID;
    }

    /**
     * Exposes type under the name getItemType; setType changes this same field.
     */
    public int getItemType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photo);
        dest.writeString(PhotoID);
        dest.writeInt(type);
    }
}
