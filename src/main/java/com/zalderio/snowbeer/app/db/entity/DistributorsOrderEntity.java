/*
 * Holds a nullable Long id, three strings and an int count, and makes the record Parcelable.
 * writeToParcel and the Parcel constructor, reached through CREATOR, must agree on order. The id
 * goes through writeValue so that null survives, and the remaining values follow as plain string
 * and int writes.
 */
package com.zalderio.snowbeer.app.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DistributorsOrderEntity implements Parcelable {

    private Long id;
    private String appuser;
    private String partner;
    /**
     * Primitive, so it reads 0 rather than null until set.
     */
    private int count;
    private String type;
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getAppuser() {
        return this.appuser;
    }
    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }
    public String getPartner() {
        return this.partner;
    }
    public void setPartner(String partner) {
        this.partner = partner;
    }
    public int getCount() {
        return this.count;
    }
    public void setCount(int count) {
        this.count = count;
    }
    public String getType() {
        return this.type;
    }
    public void setType(String type) {
        this.type = type;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any value added here has to be read at the same position in the Parcel constructor, or later
     * reads pick up the wrong data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.appuser);
        dest.writeString(this.partner);
        dest.writeInt(this.count);
    }

    public DistributorsOrderEntity() {
    }

    /**
     * Mirrors writeToParcel; the cast is needed because readValue returns Object.
     */
    protected DistributorsOrderEntity(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.appuser = in.readString();
        this.partner = in.readString();
        this.count = in.readInt();
    }

    /**
     * Android looks this field up by name to rebuild instances and to allocate arrays of them.
     */
    public static final Parcelable.Creator<DistributorsOrderEntity> CREATOR = new Parcelable.Creator<DistributorsOrderEntity>() {
        @Override
        public DistributorsOrderEntity createFromParcel(Parcel source) {
            return new DistributorsOrderEntity(source);
        }

        @Override
        public DistributorsOrderEntity[] newArray(int size) {
            return new DistributorsOrderEntity[size];
        }
    };

    /**
     * Sets four fields from the arguments; type is not a parameter and stays null until setType is
     * called.
     */
    public DistributorsOrderEntity(Long id, String appuser, String partner, int count) {
        this.id = id;
        this.appuser = appuser;
        this.partner = partner;
        this.count = count;
    }
}
