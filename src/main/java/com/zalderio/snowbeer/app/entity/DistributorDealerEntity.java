/*
 * Holds a nullable Long id and eleven strings, and can be built empty, with all twelve values at
 * once, or from a Parcel. writeToParcel writes the id first through writeValue and then the
 * strings in declaration order, and the protected Parcel constructor reads them back in exactly
 * that order. The id goes through writeValue rather than writeLong so that a null id survives the
 * round trip.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DistributorDealerEntity implements Parcelable {

    /**
     * Boxed Long so it can be null, as it is on an instance made by the empty constructor.
     */
    private Long id;

    private String zzjxsbh;
    private String zzjxsdz;
    private String zzjxsmc;
    private String zzjxsdd;
    private String llztxt;
    private String ywbtxt;
    private String record_id;
    private String parent_id;
    private String object_id;
    private String zzact_id;
    private String zzjxszt;

    /**
     * Assigns every field from its argument without checks; the eleven String parameters sit next
     * to each other, so swapping two of them at a call site still compiles but stores the values
     * in the wrong fields.
     */
    public DistributorDealerEntity(Long id, String zzjxsbh, String zzjxsdz, String zzjxsmc, String zzjxsdd, String llztxt, String ywbtxt, String record_id, String parent_id, String object_id, String zzact_id, String zzjxszt) {
        this.id = id;
        this.zzjxsbh = zzjxsbh;
        this.zzjxsdz = zzjxsdz;
        this.zzjxsmc = zzjxsmc;
        this.zzjxsdd = zzjxsdd;
        this.llztxt = llztxt;
        this.ywbtxt = ywbtxt;
        this.record_id = record_id;
        this.parent_id = parent_id;
        this.object_id = object_id;
        this.zzact_id = zzact_id;
        this.zzjxszt = zzjxszt;
    }

    /**
     * Leaves every field null, including id.
     */
    public DistributorDealerEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getZzjxsbh() {
        return zzjxsbh;
    }

    public void setZzjxsbh(String zzjxsbh) {
        this.zzjxsbh = zzjxsbh;
    }

    public String getZzjxsdz() {
        return zzjxsdz;
    }

    public void setZzjxsdz(String zzjxsdz) {
        this.zzjxsdz = zzjxsdz;
    }

    public String getZzjxsmc() {
        return zzjxsmc;
    }

    public void setZzjxsmc(String zzjxsmc) {
        this.zzjxsmc = zzjxsmc;
    }

    public String getZzjxsdd() {
        return zzjxsdd;
    }

    public void setZzjxsdd(String zzjxsdd) {
        this.zzjxsdd = zzjxsdd;
    }

    public String getLlztxt() {
        return llztxt;
    }

    public void setLlztxt(String llztxt) {
        this.llztxt = llztxt;
    }

    public String getYwbtxt() {
        return ywbtxt;
    }

    public void setYwbtxt(String ywbtxt) {
        this.ywbtxt = ywbtxt;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getZzact_id() {
        return zzact_id;
    }

    public void setZzact_id(String zzact_id) {
        this.zzact_id = zzact_id;
    }

    public String getZzjxszt() {
        return zzjxszt;
    }

    public void setZzjxszt(String zzjxszt) {
        this.zzjxszt = zzjxszt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, or a null tag when id is null, so
        // readValue can return either null or a Long.
        dest.writeValue(this.id);
        dest.writeString(this.zzjxsbh);
        dest.writeString(this.zzjxsdz);
        dest.writeString(this.zzjxsmc);
        dest.writeString(this.zzjxsdd);
        dest.writeString(this.llztxt);
        dest.writeString(this.ywbtxt);
        dest.writeString(this.record_id);
        dest.writeString(this.parent_id);
        dest.writeString(this.object_id);
        dest.writeString(this.zzact_id);
        dest.writeString(this.zzjxszt);
    }

    protected DistributorDealerEntity(Parcel in) {
        // readValue returns Object; the cast to Long holds because writeValue was only ever given
        // a Long or null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.zzjxsbh = in.readString();
        this.zzjxsdz = in.readString();
        this.zzjxsmc = in.readString();
        this.zzjxsdd = in.readString();
        this.llztxt = in.readString();
        this.ywbtxt = in.readString();
        this.record_id = in.readString();
        this.parent_id = in.readString();
        this.object_id = in.readString();
        this.zzact_id = in.readString();
        this.zzjxszt = in.readString();
    }

    /**
     * The platform looks up this public static field by name to rebuild instances through the
     * protected constructor.
     */
    public static final Creator<DistributorDealerEntity> CREATOR = new Creator<DistributorDealerEntity>() {
        @Override
        public DistributorDealerEntity createFromParcel(Parcel source) {
            return new DistributorDealerEntity(source);
        }

        @Override
        public DistributorDealerEntity[] newArray(int size) {
            return new DistributorDealerEntity[size];
        }
    };
}
