/*
 * Holds one route entry of seven strings and passes it between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel handle the fields in the same order, which matches
 * declaration order.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ItRoute implements Parcelable {

    private String zappid;


    //商业客户代码
    private String zzpartnerno;


    // 线路id 新创号
    private String objectids;

    //备注text
    private String zzlitem1s;

    //顺序
    private String zzsequences;

    private String description;

    private String id; //sub id

    /**
     * Reads zappid, zzpartnerno, objectids, zzlitem1s, zzsequences, description and id in that
     * order. Any new field must go at the same position here and in writeToParcel, or later values
     * shift into the wrong fields.
     */
    protected ItRoute(Parcel in) {
        this.zappid = in.readString();
        this.zzpartnerno = in.readString();
        this.objectids = in.readString();
        this.zzlitem1s = in.readString();
        this.zzsequences = in.readString();
        this.description = in.readString();
        this.id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.zappid);
        dest.writeString(this.zzpartnerno);
        dest.writeString(this.objectids);
        dest.writeString(this.zzlitem1s);
        // zzsequences travels as a string, so any numeric ordering by it is left to callers.
        dest.writeString(this.zzsequences);
        dest.writeString(this.description);
        dest.writeString(this.id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Android uses this CREATOR to rebuild single instances and typed arrays from a Parcel.
     */
    public static final Creator<ItRoute> CREATOR = new Creator<ItRoute>() {
        @Override
        public ItRoute createFromParcel(Parcel in) {
            return new ItRoute(in);
        }

        @Override
        public ItRoute[] newArray(int size) {
            return new ItRoute[size];
        }
    };

    public ItRoute() {
    }

    /**
     * Fills five fields and leaves description and id null, so those must be set separately
     * through setDescription and setId.
     */
    public ItRoute(String zappid , String zzpartnerno , String objectids , String zzlitem1s , String zzsequences) {
        this.zappid = zappid;
        this.zzpartnerno = zzpartnerno;
        this.objectids = objectids;
        this.zzlitem1s = zzlitem1s;
        this.zzsequences = zzsequences;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getZappid() {
        return zappid;
    }

    public void setZappid(String zappid) {
        this.zappid = zappid;
    }

    public String getZzpartnerno() {
        return zzpartnerno;
    }

    public void setZzpartnerno(String zzpartnerno) {
        this.zzpartnerno = zzpartnerno;
    }

    public String getObjectids() {
        return objectids;
    }

    public void setObjectids(String objectids) {
        this.objectids = objectids;
    }

    public String getZzlitem1s() {
        return zzlitem1s;
    }

    public void setZzlitem1s(String zzlitem1s) {
        this.zzlitem1s = zzlitem1s;
    }

    public String getZzsequences() {
        return zzsequences;
    }

    public void setZzsequences(String zzsequences) {
        this.zzsequences = zzsequences;
    }
}
