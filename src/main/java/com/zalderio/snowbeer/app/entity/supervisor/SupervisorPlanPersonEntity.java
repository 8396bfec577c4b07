/*
 * Holds one dealer row of a supervisor activity plan as six strings, read and written through
 * getters and setters. It is Parcelable so it can sit in SupervisorPlanEntity's detl list, which
 * writes and reads it with writeTypedList and createTypedArrayList.
 */
package com.zalderio.snowbeer.app.entity.supervisor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @function Supervisor 终端活动 首页
 */
public class SupervisorPlanPersonEntity implements Parcelable {

    /**
     * zzjxsbh : BH514728
     * zzjxsmc : 经销商名称
     * zzjxsdz : 1A-C10-G60-FJ504
     * zzjxszt : 0
     * zzjxsdd : string
     * zzddryxm1 :
     */

    private String zzjxsbh;
    private String zzjxsmc;
    private String zzjxsdz;
    private String zzjxszt;
    private String zzjxsdd;
    /**
     * May be empty; the sample leaves it blank.
     */
    private String zzddryxm1;

    public String getZzjxsbh() {
        return zzjxsbh;
    }

    public void setZzjxsbh(String zzjxsbh) {
        this.zzjxsbh = zzjxsbh;
    }

    public String getZzjxsmc() {
        return zzjxsmc;
    }

    public void setZzjxsmc(String zzjxsmc) {
        this.zzjxsmc = zzjxsmc;
    }

    public String getZzjxsdz() {
        return zzjxsdz;
    }

    public void setZzjxsdz(String zzjxsdz) {
        this.zzjxsdz = zzjxsdz;
    }

    public String getZzjxszt() {
        return zzjxszt;
    }

    public void setZzjxszt(String zzjxszt) {
        this.zzjxszt = zzjxszt;
    }

    public String getZzjxsdd() {
        return zzjxsdd;
    }

    public void setZzjxsdd(String zzjxsdd) {
        this.zzjxsdd = zzjxsdd;
    }

    public String getZzddryxm1() {
        return zzddryxm1;
    }

    public void setZzddryxm1(String zzddryxm1) {
        this.zzddryxm1 = zzddryxm1;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written.
        return 0;
    }

    /**
     * Writes the six strings in declared order; the Parcel constructor must read them in that same
     * order, or values shift into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.zzjxsbh);
        dest.writeString(this.zzjxsmc);
        dest.writeString(this.zzjxsdz);
        dest.writeString(this.zzjxszt);
        dest.writeString(this.zzjxsdd);
        dest.writeString(this.zzddryxm1);
    }

    public SupervisorPlanPersonEntity() {
    }

    /**
     * Must stay in step with writeToParcel; it is called through CREATOR when the parent list is
     * rebuilt.
     */
    protected SupervisorPlanPersonEntity(Parcel in) {
        this.zzjxsbh = in.readString();
        this.zzjxsmc = in.readString();
        this.zzjxsdz = in.readString();
        this.zzjxszt = in.readString();
        this.zzjxsdd = in.readString();
        this.zzddryxm1 = in.readString();
    }

    /**
     * SupervisorPlanEntity passes this CREATOR to createTypedArrayList, so renaming or removing it
     * breaks that parent's unparceling.
     */
    public static final Creator<SupervisorPlanPersonEntity> CREATOR = new Creator<SupervisorPlanPersonEntity>() {
        @Override
        public SupervisorPlanPersonEntity createFromParcel(Parcel source) {
            return new SupervisorPlanPersonEntity(source);
        }

        @Override
        public SupervisorPlanPersonEntity[] newArray(int size) {
            return new SupervisorPlanPersonEntity[size];
        }
    };
}
