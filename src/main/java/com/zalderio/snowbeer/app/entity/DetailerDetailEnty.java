/*
 * Holds sixteen string fields and carries them between Android components as a Parcelable.
 * writeToParcel writes the fields in declaration order, and the protected Parcel constructor reads
 * them back in that same order, so adding or reordering a field means changing both. The class
 * declares no other constructor, so code outside its package and its subclasses gets instances
 * through CREATOR. The accessors are plain get/set pairs that do no checking.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DetailerDetailEnty implements Parcelable {

    /**
     * These fields have package-private access, so classes in the same package can read and write
     * them without going through the accessors.
     */
    String zsupappid;
    String name;
    String telephonetel;
    String zzperson;
    String zztelphone;
    String str_suppl1;
    String zzbackground;
    String zzreputation;
    String zappstatus;
    String createdby;
    String crdat;
    String employee;
    String zkey;
    String zzclient_type;
    String zzremark;
    String zzqudao_type;


    public String getZsupappid() {
        return zsupappid;
    }

    public void setZsupappid(String zsupappid) {
        this.zsupappid = zsupappid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephonetel() {
        return telephonetel;
    }

    public void setTelephonetel(String telephonetel) {
        this.telephonetel = telephonetel;
    }

    public String getZzperson() {
        return zzperson;
    }

    public void setZzperson(String zzperson) {
        this.zzperson = zzperson;
    }

    public String getZztelphone() {
        return zztelphone;
    }

    public void setZztelphone(String zztelphone) {
        this.zztelphone = zztelphone;
    }

    public String getStr_suppl1() {
        return str_suppl1;
    }

    public void setStr_suppl1(String str_suppl1) {
        this.str_suppl1 = str_suppl1;
    }

    public String getZzbackground() {
        return zzbackground;
    }

    public void setZzbackground(String zzbackground) {
        this.zzbackground = zzbackground;
    }

    public String getZzreputation() {
        return zzreputation;
    }

    public void setZzreputation(String zzreputation) {
        this.zzreputation = zzreputation;
    }

    public String getZappstatus() {
        return zappstatus;
    }

    public void setZappstatus(String zappstatus) {
        this.zappstatus = zappstatus;
    }

    public String getCreatedby() {
        return createdby;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public String getCrdat() {
        return crdat;
    }

    public void setCrdat(String crdat) {
        this.crdat = crdat;
    }

    public String getEmployee() {
        return employee;
    }

    public void setEmployee(String employee) {
        this.employee = employee;
    }

    public String getZkey() {
        return zkey;
    }

    public void setZkey(String zkey) {
        this.zkey = zkey;
    }

    public String getZzclient_type() {
        return zzclient_type;
    }

    public void setZzclient_type(String zzclient_type) {
        this.zzclient_type = zzclient_type;
    }

    public String getZzremark() {
        return zzremark;
    }

    public void setZzremark(String zzremark) {
        this.zzremark = zzremark;
    }

    public String getZzqudao_type() {
        return zzqudao_type;
    }

    public void setZzqudao_type(String zzqudao_type) {
        this.zzqudao_type = zzqudao_type;
    }

    /**
     * Returns 0 because only strings are written, and none of them is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.zsupappid);
        dest.writeString(this.name);
        dest.writeString(this.telephonetel);
        dest.writeString(this.zzperson);
        dest.writeString(this.zztelphone);
        dest.writeString(this.str_suppl1);
        dest.writeString(this.zzbackground);
        dest.writeString(this.zzreputation);
        dest.writeString(this.zappstatus);
        dest.writeString(this.createdby);
        dest.writeString(this.crdat);
        dest.writeString(this.employee);
        dest.writeString(this.zkey);
        dest.writeString(this.zzclient_type);
        dest.writeString(this.zzremark);
        dest.writeString(this.zzqudao_type);
    }

    /**
     * Reads the sixteen strings in the order writeToParcel wrote them; skipping one or reading one
     * out of place would shift every later value into the wrong field.
     */
    protected DetailerDetailEnty(Parcel in) {
        this.zsupappid = in.readString();
        this.name = in.readString();
        this.telephonetel = in.readString();
        this.zzperson = in.readString();
        this.zztelphone = in.readString();
        this.str_suppl1 = in.readString();
        this.zzbackground = in.readString();
        this.zzreputation = in.readString();
        this.zappstatus = in.readString();
        this.createdby = in.readString();
        this.crdat = in.readString();
        this.employee = in.readString();
        this.zkey = in.readString();
        this.zzclient_type = in.readString();
        this.zzremark = in.readString();
        this.zzqudao_type = in.readString();
    }

    /**
     * Must be public, static and named CREATOR for the platform to find it; createFromParcel hands
     * the work to the protected constructor.
     */
    public static final Parcelable.Creator<DetailerDetailEnty> CREATOR = new Parcelable.Creator<DetailerDetailEnty>() {
        @Override
        public DetailerDetailEnty createFromParcel(Parcel source) {
            return new DetailerDetailEnty(source);
        }

        @Override
        public DetailerDetailEnty[] newArray(int size) {
            return new DetailerDetailEnty[size];
        }
    };
}
