/*
 * Bundles a partner string, an imobjid string and a list of WorkTaskMarkVoEntity records for
 * transfer between Android components as a Parcelable. The three fields are written and read in
 * the same order.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WorkTaskCommonUploadEntity implements Parcelable {
    private String partner;
    private String imobjid;
    private List<WorkTaskMarkVoEntity> ittxt;

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getImobjid() {
        return imobjid;
    }

    public void setImobjid(String imobjid) {
        this.imobjid = imobjid;
    }

    public List<WorkTaskMarkVoEntity> getIttxt() {
        return ittxt;
    }

    public void setIttxt(List<WorkTaskMarkVoEntity> ittxt) {
        this.ittxt = ittxt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.partner);
        dest.writeString(this.imobjid);
        // The list element type must be Parcelable, and reading back uses
        // WorkTaskMarkVoEntity.CREATOR. A null list is written as a marker and comes back as null.
        dest.writeTypedList(this.ittxt);
    }

    public WorkTaskCommonUploadEntity() {
    }

    /**
     * The read order must mirror writeToParcel: partner, imobjid, then the list.
     */
    protected WorkTaskCommonUploadEntity(Parcel in) {
        this.partner = in.readString();
        this.imobjid = in.readString();
        this.ittxt = in.createTypedArrayList(WorkTaskMarkVoEntity.CREATOR);
    }

    public static final Parcelable.Creator<WorkTaskCommonUploadEntity> CREATOR = new Parcelable.Creator<WorkTaskCommonUploadEntity>() {
        @Override
        public WorkTaskCommonUploadEntity createFromParcel(Parcel source) {
            return new WorkTaskCommonUploadEntity(source);
        }

        @Override
        public WorkTaskCommonUploadEntity[] newArray(int size) {
            return new WorkTaskCommonUploadEntity[size];
        }
    };
}
