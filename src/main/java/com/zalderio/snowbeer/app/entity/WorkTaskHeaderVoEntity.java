/*
 * Carries fifteen string fields of one record across Android component boundaries as a Parcelable,
 * and gives a readable text form through toString. Instances are filled either through the setters
 * after the no-argument constructor, or by CREATOR from a Parcel. writeToParcel sets the wire
 * order and the Parcel constructor replays it. priority is the last value in that order.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkTaskHeaderVoEntity implements Parcelable {

    /**
     * All fields are strings, and none is parsed or checked here, so any format conversion is left
     * to callers.
     */
    private String guid;
    private String objectid;
    private String createdby;
    private String description;
    private String status;
    private String createdat;
    private String createdatdate;
    private String createdattime;
    private String zzbegaindate;
    private String zzbegaintime;
    private String zzenddate;
    private String zzendtime;
    private String zcount;
    private String zcompl;


    /**
     * Unlike the other fields, this one has package-private access, so classes in this package can
     * read or set it directly without going through the setter.
     */
    String priority;

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    /**
     * Leaves every field null until the setters run.
     */
    public WorkTaskHeaderVoEntity() {
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getObjectid() {
        return objectid;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }

    public String getCreatedby() {
        return createdby;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedat() {
        return createdat;
    }

    public void setCreatedat(String createdat) {
        this.createdat = createdat;
    }

    public String getCreatedatdate() {
        return createdatdate;
    }

    public void setCreatedatdate(String createdatdate) {
        this.createdatdate = createdatdate;
    }

    public String getCreatedattime() {
        return createdattime;
    }

    public void setCreatedattime(String createdattime) {
        this.createdattime = createdattime;
    }

    public String getZzbegaindate() {
        return zzbegaindate;
    }

    public void setZzbegaindate(String zzbegaindate) {
        this.zzbegaindate = zzbegaindate;
    }

    public String getZzbegaintime() {
        return zzbegaintime;
    }

    public void setZzbegaintime(String zzbegaintime) {
        this.zzbegaintime = zzbegaintime;
    }

    public String getZzenddate() {
        return zzenddate;
    }

    public void setZzenddate(String zzenddate) {
        this.zzenddate = zzenddate;
    }

    public String getZzendtime() {
        return zzendtime;
    }

    public void setZzendtime(String zzendtime) {
        this.zzendtime = zzendtime;
    }

    public String getZcount() {
        return zcount;
    }

    public void setZcount(String zcount) {
        this.zcount = zcount;
    }

    public String getZcompl() {
        return zcompl;
    }

    public void setZcompl(String zcompl) {
        this.zcompl = zcompl;
    }

    /**
     * Must read the fifteen fields in the exact order writeToParcel writes them. Because every
     * field is a string, swapping two lines does not fail. It quietly swaps the values between
     * those fields instead.
     */
    protected WorkTaskHeaderVoEntity(Parcel in) {
        this.guid = in.readString();
        this.objectid = in.readString();
        this.createdby = in.readString();
        this.description = in.readString();
        this.status = in.readString();
        this.createdat = in.readString();
        this.createdatdate = in.readString();
        this.createdattime = in.readString();
        this.zzbegaindate = in.readString();
        this.zzbegaintime = in.readString();
        this.zzenddate = in.readString();
        this.zzendtime = in.readString();
        this.zcount = in.readString();
        this.zcompl = in.readString();
        this.priority = in.readString();

    }

    @Override
    public int describeContents() {
        // Returns 0 because the object writes only strings and no file descriptors, which is what
        // the CONTENTS_FILE_DESCRIPTOR bit would signal.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fifteen strings in declaration order. To add a field, append a write here and a
        // matching read at the same position in the Parcel constructor; otherwise every later
        // field is shifted.
        dest.writeString(this.guid);
        dest.writeString(this.objectid);
        dest.writeString(this.createdby);
        dest.writeString(this.description);
        dest.writeString(this.status);
        dest.writeString(this.createdat);
        dest.writeString(this.createdatdate);
        dest.writeString(this.createdattime);
        dest.writeString(this.zzbegaindate);
        dest.writeString(this.zzbegaintime);
        dest.writeString(this.zzenddate);
        dest.writeString(this.zzendtime);
        dest.writeString(this.zcount);
        dest.writeString(this.zcompl);
        dest.writeString(this.priority);

    }


    /**
     * Must stay public static final and named CREATOR, since the Android framework finds it by
     * that name when unmarshalling.
     */
    public static final Creator<WorkTaskHeaderVoEntity> CREATOR = new Parcelable.Creator<WorkTaskHeaderVoEntity>() {
        @Override
        public WorkTaskHeaderVoEntity createFromParcel(Parcel in) {
            return new WorkTaskHeaderVoEntity(in);
        }

        @Override
        public WorkTaskHeaderVoEntity[] newArray(int size) {
            // Called when a Parcel reads a typed array of this class; it only allocates a
            // null-filled array of the requested size.
            return new WorkTaskHeaderVoEntity[size];
        }
    };

    @Override
    public String toString() {
        // Builds the text from fourteen fields in declaration order, each wrapped in single
        // quotes, with null printed as null; priority is not part of the output. For example, an
        // instance with only guid "g1" set gives WorkTaskHeaderVoEntity{guid='g1',
        // objectid='null', and so on.
        return "WorkTaskHeaderVoEntity{" +
                "guid='" + guid + '\'' +
                ", objectid='" + objectid + '\'' +
                ", createdby='" + createdby + '\'' +
                ", description='" + description + '\'' +
                ", status='" + status + '\'' +
                ", createdat='" + createdat + '\'' +
                ", createdatdate='" + createdatdate + '\'' +
                ", createdattime='" + createdattime + '\'' +
                ", zzbegaindate='" + zzbegaindate + '\'' +
                ", zzbegaintime='" + zzbegaintime + '\'' +
                ", zzenddate='" + zzenddate + '\'' +
                ", zzendtime='" + zzendtime + '\'' +
                ", zcount='" + zcount + '\'' +
                ", zcompl='" + zcompl + '\'' +
                '}';
    }
}
