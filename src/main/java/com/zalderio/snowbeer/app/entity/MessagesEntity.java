/*
 * Holds twelve string fields of one message record and passes them between Android components as a
 * Parcelable. writeToParcel writes every field in declaration order, and the Parcel constructor
 * reads them back in that same order, so the two lists must change together. CREATOR links the
 * framework to that constructor. The public no-arg constructor leaves all fields null for the
 * setters to fill.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MessagesEntity implements Parcelable {

	private String objectid;
	private String zcreateby;
	private String zcreateat;
	private String zstatus;
	private String ztitle;
	private String zdes;
	private String zsalesorg;
	private String zsalesoffice;
	private String salesgroup;
	private String sign;
	private String namelast;
	private String appuser;
	public String getObjectid() {
		return objectid;
	}
	public void setObjectid(String objectid) {
		this.objectid = objectid;
	}
	public String getZcreateby() {
		return zcreateby;
	}
	public void setZcreateby(String zcreateby) {
		this.zcreateby = zcreateby;
	}
	public String getZcreateat() {
		return zcreateat;
	}
	public void setZcreateat(String zcreateat) {
		this.zcreateat = zcreateat;
	}
	public String getZstatus() {
		return zstatus;
	}
	public void setZstatus(String zstatus) {
		this.zstatus = zstatus;
	}
	public String getZtitle() {
		return ztitle;
	}
	public void setZtitle(String ztitle) {
		this.ztitle = ztitle;
	}
	public String getZdes() {
		return zdes;
	}
	public void setZdes(String zdes) {
		this.zdes = zdes;
	}
	public String getZsalesorg() {
		return zsalesorg;
	}
	public void setZsalesorg(String zsalesorg) {
		this.zsalesorg = zsalesorg;
	}
	public String getZsalesoffice() {
		return zsalesoffice;
	}
	public void setZsalesoffice(String zsalesoffice) {
		this.zsalesoffice = zsalesoffice;
	}
	public String getSalesgroup() {
		return salesgroup;
	}
	public void setSalesgroup(String salesgroup) {
		this.salesgroup = salesgroup;
	}
	public String getSign() {
		return sign;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public String getNamelast() {
		return namelast;
	}
	public void setNamelast(String namelast) {
		this.namelast = namelast;
	}
	public String getAppuser() {
		return appuser;
	}
	public void setAppuser(String appuser) {
		this.appuser = appuser;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: objectid comes first and appuser last, matching the
        // field declarations.
        dest.writeString(this.objectid);
        dest.writeString(this.zcreateby);
        dest.writeString(this.zcreateat);
        dest.writeString(this.zstatus);
        dest.writeString(this.ztitle);
        dest.writeString(this.zdes);
        dest.writeString(this.zsalesorg);
        dest.writeString(this.zsalesoffice);
        dest.writeString(this.salesgroup);
        dest.writeString(this.sign);
        dest.writeString(this.namelast);
        dest.writeString(this.appuser);
	}
	
	/**
	 * Needed alongside the Parcel constructor so code can build an empty instance and fill it with
	 * setters.
	 */
	public MessagesEntity() {
	}
	
	/**
	 * Each readString takes the next value, so swapping two lines here would silently swap those
	 * fields, and a null that was written comes back as null.
	 */
	protected MessagesEntity(Parcel in) {
        this.objectid = in.readString();
        this.zcreateby = in.readString();
        this.zcreateat = in.readString();
        this.zstatus = in.readString();
        this.ztitle = in.readString();
        this.zdes = in.readString();
        this.zsalesorg = in.readString();
        this.zsalesoffice = in.readString();
        this.salesgroup = in.readString();
        this.sign = in.readString();
        this.namelast = in.readString();
        this.appuser = in.readString();
	}
	
	/**
	 * The framework finds this field by name when unparceling, and createFromParcel hands the work
	 * to the protected constructor.
	 */
	public static final Creator<MessagesEntity> CREATOR = new Creator<MessagesEntity>() {
		@Override
		public MessagesEntity createFromParcel(Parcel source) {
			return new MessagesEntity(source);
		}
		
		@Override
		public MessagesEntity[] newArray(int size) {
			return new MessagesEntity[size];
		}
	};
}
