/*
 * Protocol record that Gson can fill from JSON and Android can pass as a Parcelable. Five fields
 * take their JSON keys from @SerializedName and the rest use their own names. writeToParcel and
 * the Parcel constructor move the same eleven values in one fixed order, and CREATOR rebuilds
 * instances through that constructor. The getters and setters only read or write the fields.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * <p>协议</p>
 */

public class ProtocolEntity implements Parcelable {
    /**
     * Gson reads these fields from capitalized keys such as "ProtocolID". The annotation fixes the
     * exact key, so a lowercase "protocolid" in the input would not fill this field.
     */
    @SerializedName("ProtocolID")
    public String protocolid;
    @SerializedName("ProtocolCD")
    public String protocolcd;
    @SerializedName("BusinessDescription")
    public String businessdescription;
    @SerializedName("DtNM")
    public String dtnm;//分销商
    @SerializedName("IsProtocolSubmitted")
    public boolean isprotocolsubmitted;
    public String tmncd;
    public String signbillid;
    public String protocolbaseinfoid;//主键
    /**
     * Gson still reaches these private fields through reflection, and the parcel methods below use
     * them directly; only outside code must go through the accessors.
     */
    private String terminalId;
    private String terminalName;
    private String zzstoretype1;//0不可经营例外产品申请1可经营例外产品申请2营销品租赁3其他

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.protocolid);
        dest.writeString(this.protocolcd);
        dest.writeString(this.businessdescription);
        dest.writeString(this.dtnm);
        dest.writeString(this.tmncd);
        dest.writeString(this.signbillid);
        dest.writeString(this.protocolbaseinfoid);
        // The boolean is written as one byte, 1 or 0, between the strings, so it must sit after
        // protocolbaseinfoid both here and when reading.
        dest.writeByte(this.isprotocolsubmitted ? (byte) 1 : (byte) 0);
        dest.writeString(this.terminalId);
        dest.writeString(this.terminalName);
        dest.writeString(this.zzstoretype1);

    }

    public ProtocolEntity() {
    }

    /**
     * Reads in the same order writeToParcel writes, and any non-zero byte becomes true. Reordering
     * either side shifts every later value.
     */
    protected ProtocolEntity(Parcel in) {
        this.protocolid = in.readString();
        this.protocolcd = in.readString();
        this.businessdescription = in.readString();
        this.dtnm = in.readString();
        this.tmncd = in.readString();
        this.signbillid = in.readString();
        this.protocolbaseinfoid = in.readString();
        this.isprotocolsubmitted = in.readByte() != 0;
        this.terminalId = in.readString();
        this.terminalName = in.readString();
        this.zzstoretype1 = in.readString();
    }

    public static final Creator<ProtocolEntity> CREATOR = new Creator<ProtocolEntity>() {
        @Override
        public ProtocolEntity createFromParcel(Parcel source) {
            return new ProtocolEntity(source);
        }

        @Override
        public ProtocolEntity[] newArray(int size) {
            return new ProtocolEntity[size];
        }
    };

    /**
     * The accessors below add no logic; a setter called after parceling does not change a copy
     * already written to a Parcel.
     */
    public String getProtocolid() {
        return protocolid;
    }

    public void setProtocolid(String protocolid) {
        this.protocolid = protocolid;
    }

    public String getProtocolcd() {
        return protocolcd;
    }

    public void setProtocolcd(String protocolcd) {
        this.protocolcd = protocolcd;
    }

    public String getBusinessdescription() {
        return businessdescription;
    }

    public void setBusinessdescription(String businessdescription) {
        this.businessdescription = businessdescription;
    }

    public String getDtnm() {
        return dtnm;
    }

    public void setDtnm(String dtnm) {
        this.dtnm = dtnm;
    }

    public boolean isIsprotocolsubmitted() {
        return isprotocolsubmitted;
    }

    public void setIsprotocolsubmitted(boolean isprotocolsubmitted) {
        this.isprotocolsubmitted = isprotocolsubmitted;
    }

    public String getTmncd() {
        return tmncd;
    }

    public void setTmncd(String tmncd) {
        this.tmncd = tmncd;
    }

    public String getSignbillid() {
        return signbillid;
    }

    public void setSignbillid(String signbillid) {
        this.signbillid = signbillid;
    }

    public String getProtocolbaseinfoid() {
        return protocolbaseinfoid;
    }

    public void setProtocolbaseinfoid(String protocolbaseinfoid) {
        this.protocolbaseinfoid = protocolbaseinfoid;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public String getZzstoretype1() {
        return zzstoretype1;
    }

    public void setZzstoretype1(String zzstoretype1) {
        this.zzstoretype1 = zzstoretype1;
    }
}
