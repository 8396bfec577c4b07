/*
 * Describes a three-level organisation as code and text pairs for levels 1 to 3, plus a check
 * flag. The code getters return "0" when the stored code is empty. The class is a Parcelable that
 * writes six strings and then one byte, and reads them back in the same order.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class SalesOffice implements Parcelable {

    private String zorg1_txt;
    private String zorg1;
    private String zorg2_txt;
    private String zorg2;
    private String zorg3;
    private String zorg3_txt;
    /**
     * Parcelled as a single byte, 1 for true and 0 for false.
     */
    private boolean check;

    /**
     * Arguments follow the field order, so zorg3 comes before zorg3_txt, unlike levels 1 and 2,
     * where the text comes first. Positional calls must match this order.
     */
    public SalesOffice(String zorg1_txt, String zorg1, String zorg2_txt, String zorg2, String zorg3, String zorg3_txt, boolean check) {
        this.zorg1_txt = zorg1_txt;
        this.zorg1 = zorg1;
        this.zorg2_txt = zorg2_txt;
        this.zorg2 = zorg2;
        this.zorg3 = zorg3;
        this.zorg3_txt = zorg3_txt;
        this.check = check;
    }

    /**
     * Leaves all codes and texts null and check false. The code getters still return "0".
     */
    public SalesOffice() {

    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getZorg2_txt() {
        return zorg2_txt;
    }

    public void setZorg2_txt(String zorg2_txt) {
        this.zorg2_txt = zorg2_txt;
    }

    public String getZorg2() {
        // TextUtils.isEmpty is true for both null and "", so either one gives "0". A single space
        // is not empty and is returned unchanged.
        if (TextUtils.isEmpty(zorg2)) {
            return "0";
        }

        return zorg2;
    }

    public void setZorg2(String zorg2) {
        this.zorg2 = zorg2;
    }

    public String getZorg3() {
        if (TextUtils.isEmpty(zorg3)) {
            return "0";
        }
        return zorg3;
    }

    public void setZorg3(String zorg3) {
        this.zorg3 = zorg3;
    }

    public String getZorg3_txt() {
        return zorg3_txt;
    }

    public void setZorg3_txt(String zorg3_txt) {
        this.zorg3_txt = zorg3_txt;
    }

    public String getZorg1_txt() {
        return zorg1_txt;
    }

    public void setZorg1_txt(String zorg1_txt) {
        this.zorg1_txt = zorg1_txt;
    }

    public String getZorg1() {
        if (TextUtils.isEmpty(zorg1)) {
            return "0";
        }
        return zorg1;
    }

    public void setZorg1(String zorg1) {
        this.zorg1 = zorg1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields, not the getter results, so an empty code stays empty after the
        // round trip and getZorg1 to getZorg3 apply the "0" default again.
        dest.writeString(this.zorg1_txt);
        dest.writeString(this.zorg1);
        dest.writeString(this.zorg2_txt);
        dest.writeString(this.zorg2);
        dest.writeString(this.zorg3);
        dest.writeString(this.zorg3_txt);
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    protected SalesOffice(Parcel in) {
        this.zorg1_txt = in.readString();
        this.zorg1 = in.readString();
        this.zorg2_txt = in.readString();
        this.zorg2 = in.readString();
        this.zorg3 = in.readString();
        this.zorg3_txt = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written by writeToParcel.
        this.check = in.readByte() != 0;
    }

    public static final Creator<SalesOffice> CREATOR = new Creator<SalesOffice>() {
        @Override
        public SalesOffice createFromParcel(Parcel source) {
            return new SalesOffice(source);
        }

        @Override
        public SalesOffice[] newArray(int size) {
            return new SalesOffice[size];
        }
    };
}
