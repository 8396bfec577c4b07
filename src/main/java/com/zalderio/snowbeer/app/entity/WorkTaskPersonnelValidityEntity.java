/*
 * Holds thirteen string fields of one record and makes them Parcelable for passing between Android
 * components. Nine fields are declared first and four after a blank line. Both writeToParcel and
 * the Parcel constructor handle them in that declaration order, objid first and orgattr last, so a
 * change in one of those two methods must be mirrored in the other at the same position.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkTaskPersonnelValidityEntity implements Parcelable {

    private String objid;
    private String begda;
    private String endda;
    private String stext;
    private String istat;
    private String realo;
    private String histo;
    private String plvar;
    private String otype;

    /**
     * These four fields are written after otype, so they take positions ten to thirteen in the
     * Parcel.
     */
    private String short_d;
    private String partner;
    private String postion;
    private String orgattr;

    public String getShort_d() {
        return short_d;
    }

    public void setShort_d(String short_d) {
        this.short_d = short_d;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getPostion() {
        return postion;
    }

    public void setPostion(String postion) {
        this.postion = postion;
    }


    public String getOrgattr() {
        return orgattr;
    }

    public void setOrgattr(String orgattr) {
        this.orgattr = orgattr;
    }

    public String getObjid() {
        return objid;
    }

    public void setObjid(String objid) {
        this.objid = objid;
    }

    public String getBegda() {
        return begda;
    }

    public void setBegda(String begda) {
        this.begda = begda;
    }

    public String getEndda() {
        return endda;
    }

    public void setEndda(String endda) {
        this.endda = endda;
    }

    public String getStext() {
        return stext;
    }

    public void setStext(String stext) {
        this.stext = stext;
    }

    public String getIstat() {
        return istat;
    }

    public void setIstat(String istat) {
        this.istat = istat;
    }

    public String getRealo() {
        return realo;
    }

    public void setRealo(String realo) {
        this.realo = realo;
    }

    public String getHisto() {
        return histo;
    }

    public void setHisto(String histo) {
        this.histo = histo;
    }

    public String getPlvar() {
        return plvar;
    }

    public void setPlvar(String plvar) {
        this.plvar = plvar;
    }

    public String getOtype() {
        return otype;
    }

    public void setOtype(String otype) {
        this.otype = otype;
    }
    /**
     * Leaves all thirteen fields null until the setters fill them.
     */
    public WorkTaskPersonnelValidityEntity() {
    }

    @Override
    public int describeContents() {
        // Zero marks the contents as free of file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes objid through otype, then short_d, partner, postion and orgattr, thirteen strings
        // in all. Null values are kept as null.
        dest.writeString(this.objid);
        dest.writeString(this.begda);
        dest.writeString(this.endda);
        dest.writeString(this.stext);
        dest.writeString(this.istat);
        dest.writeString(this.realo);
        dest.writeString(this.histo);
        dest.writeString(this.plvar);
        dest.writeString(this.otype);
        dest.writeString(this.short_d);
        dest.writeString(this.partner);
        dest.writeString(this.postion);
        dest.writeString(this.orgattr);
    }

    /**
     * Mirrors writeToParcel read for read: the tenth readString fills short_d and the thirteenth
     * fills orgattr. Reading in a different order raises no error and only puts values into the
     * wrong fields.
     */
    protected WorkTaskPersonnelValidityEntity(Parcel in) {
        this.objid = in.readString();
        this.begda = in.readString();
        this.endda = in.readString();
        this.stext = in.readString();
        this.istat = in.readString();
        this.realo = in.readString();
        this.histo = in.readString();
        this.plvar = in.readString();
        this.otype = in.readString();
        this.short_d = in.readString();
        this.partner = in.readString();
        this.postion = in.readString();
        this.orgattr = in.readString();
    }

    /**
     * The platform finds this field by its name CREATOR and calls createFromParcel, which passes
     * the Parcel to the protected constructor.
     */
    public static final Creator<WorkTaskPersonnelValidityEntity> CREATOR = new Creator<WorkTaskPersonnelValidityEntity>() {
        @Override
        public WorkTaskPersonnelValidityEntity createFromParcel(Parcel source) {
            return new WorkTaskPersonnelValidityEntity(source);
        }

        @Override
        public WorkTaskPersonnelValidityEntity[] newArray(int size) {
            // Used for typed-array reads; returns an array of nulls of the given size.
            return new WorkTaskPersonnelValidityEntity[size];
        }
    };
}
