/*
 * Holds eight string values for one entry, set through setters after the no-argument constructor
 * and moved between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order, and the protected Parcel constructor, used by CREATOR, reads them back in the
 * same order. The two sequences of calls must stay aligned.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkCircleSummaryLikeRespVoEntity implements Parcelable {

    private String id;
    private String process_type;
    private String acreatebt;
    private String zcreateat;
    private String zcreatim;
    private String zcomment;
    private String zprais;
    private String usrname;

    /**
     * This is the only public constructor; all fields start null.
     */
    public WorkCircleSummaryLikeRespVoEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProcess_type() {
        return process_type;
    }

    public void setProcess_type(String process_type) {
        this.process_type = process_type;
    }

    public String getAcreatebt() {
        return acreatebt;
    }

    public void setAcreatebt(String acreatebt) {
        this.acreatebt = acreatebt;
    }

    public String getZcreateat() {
        return zcreateat;
    }

    public void setZcreateat(String zcreateat) {
        this.zcreateat = zcreateat;
    }

    public String getZcreatim() {
        return zcreatim;
    }

    public void setZcreatim(String zcreatim) {
        this.zcreatim = zcreatim;
    }

    public String getZcomment() {
        return zcomment;
    }

    public void setZcomment(String zcomment) {
        this.zcomment = zcomment;
    }

    public String getZprais() {
        return zprais;
    }

    public void setZprais(String zprais) {
        this.zprais = zprais;
    }

    public String getUsrname() {
        return usrname;
    }

    public void setUsrname(String usrname) {
        this.usrname = usrname;
    }

    /**
     * Reads the eight strings in the exact order writeToParcel writes them. readString returns
     * null where null was written, so null fields survive the round trip.
     */
    protected WorkCircleSummaryLikeRespVoEntity(Parcel in) {
        id = in.readString();
        process_type = in.readString();
        acreatebt = in.readString();
        zcreateat = in.readString();
        zcreatim = in.readString();
        zcomment = in.readString();
        zprais = in.readString();
        usrname = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning no field carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(process_type);
        dest.writeString(acreatebt);
        dest.writeString(zcreateat);
        dest.writeString(zcreatim);
        dest.writeString(zcomment);
        dest.writeString(zprais);
        dest.writeString(usrname);
    }

    /**
     * Android unmarshals this type by finding this public static field by name. newArray supplies
     * typed arrays of the requested size, filled with null.
     */
    public static final Parcelable.Creator<WorkCircleSummaryLikeRespVoEntity> CREATOR = new Parcelable.Creator<WorkCircleSummaryLikeRespVoEntity>() {
        @Override
        public WorkCircleSummaryLikeRespVoEntity createFromParcel(Parcel in) {
            return new WorkCircleSummaryLikeRespVoEntity(in);
        }

        @Override
        public WorkCircleSummaryLikeRespVoEntity[] newArray(int size) {
            return new WorkCircleSummaryLikeRespVoEntity[size];
        }
    };
    }
