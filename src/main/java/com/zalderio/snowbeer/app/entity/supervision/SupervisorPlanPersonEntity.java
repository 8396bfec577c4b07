/*
 * Describes one customer row of a supervision plan as thirteen strings: row identifiers,
 * last-visit values and distributor details. Its Parcelable code lets a row be written on its own
 * or as an element of the typed lists in the plan and request entities, which read it back through
 * CREATOR. The parcel order puts the distributor fields first, then the identifiers, then the
 * last-visit values. That order differs from the declaration order, so the sequence inside
 * writeToParcel and the Parcel constructor, not the field list, defines the format.
 */
package com.zalderio.snowbeer.app.entity.supervision;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 督导计划客户列表实体
 */
public class SupervisorPlanPersonEntity implements Parcelable{

    /**
     * 行标识
     */
    private String record_id;
    /**
     * These identifiers are plain strings, separate from record_id. Nothing in this class checks
     * or relates their values.
     */
    private String parent_id;
    private String object_id;
    private String zzfld00005v;

    /**
     * 最后拜访日期
     */
    private String lastvisitdate;

    /**
     * 最后拜访时间
     */
    private String lastvisittime;

    /**
     * 最后拜访姓名
     */
    private String lastvisitperson;

    /**
     * Although declared last, this distributor group is written to and read from the parcel first.
     */
    private String zzjxsbh; //经销商编号
    private String zzjxsmc; //经销商名称
    private String zzjxsdz; //经销商地址
    private String zzjxszt; //经销商状态
    private String zzjxsdd; //行政区
    private String zzddryxm1; //联系人名称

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

    public String getZzfld00005v() {
        return zzfld00005v;
    }

    public void setZzfld00005v(String zzfld00005v) {
        this.zzfld00005v = zzfld00005v;
    }

    public String getLastvisitdate() {
        return lastvisitdate;
    }

    public void setLastvisitdate(String lastvisitdate) {
        this.lastvisitdate = lastvisitdate;
    }

    public String getLastvisittime() {
        return lastvisittime;
    }

    public void setLastvisittime(String lastvisittime) {
        this.lastvisittime = lastvisittime;
    }

    public String getLastvisitperson() {
        return lastvisitperson;
    }

    public void setLastvisitperson(String lastvisitperson) {
        this.lastvisitperson = lastvisitperson;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is a String, so swapping two writes would not fail. It would silently load
        // values into the wrong fields on the reading side, so any reorder must be mirrored in the
        // Parcel constructor.
        dest.writeString(this.zzjxsbh);
        dest.writeString(this.zzjxsmc);
        dest.writeString(this.zzjxsdz);
        dest.writeString(this.zzjxszt);
        dest.writeString(this.zzjxsdd);
        dest.writeString(this.zzddryxm1);
        dest.writeString(this.record_id);
        dest.writeString(this.parent_id);
        dest.writeString(this.object_id);
        dest.writeString(this.zzfld00005v);
        // The date and the time travel as two separate strings. Nothing here joins or validates
        // them.
        dest.writeString(this.lastvisitdate);
        dest.writeString(this.lastvisittime);
        // Exactly thirteen strings are written, with no list or flag. When this row sits inside a
        // typed list, one extra or missing read in the constructor would shift every following row
        // and field of the enclosing parcel.
        dest.writeString(this.lastvisitperson);
    }

    /**
     * All fields start as null until set.
     */
    public SupervisorPlanPersonEntity() {
    }

    /**
     * Mirrors writeToParcel: distributor fields first, then identifiers, then the last-visit
     * values.
     */
    protected SupervisorPlanPersonEntity(Parcel in) {
        this.zzjxsbh = in.readString();
        this.zzjxsmc = in.readString();
        this.zzjxsdz = in.readString();
        this.zzjxszt = in.readString();
        this.zzjxsdd = in.readString();
        this.zzddryxm1 = in.readString();
        this.record_id = in.readString();
        this.parent_id = in.readString();
        this.object_id = in.readString();
        this.zzfld00005v = in.readString();
        this.lastvisitdate = in.readString();
        this.lastvisittime = in.readString();
        this.lastvisitperson = in.readString();
    }

    /**
     * Used by the enclosing entities' createTypedArrayList calls to rebuild each row in turn.
     */
    public static final Parcelable.Creator<SupervisorPlanPersonEntity> CREATOR = new Parcelable.Creator<SupervisorPlanPersonEntity>() {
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
