/*
 * Holds one entry of a four-level item hierarchy, with each level a number and name pair, plus an
 * id, a description and a ywx value, and is written to and read from an Android Parcel. Its only
 * constructor takes a Parcel, so outside this package and its subclasses, instances come from
 * CREATOR.createFromParcel or from reflection. Like TerminalLabelDownEntity, it treats two entries
 * as equal when their level-one number and name match. It has no numeric key, though, so every
 * field may be null when it is parceled.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class TerminalLabelGZDownEntity implements Parcelable {

    /**
     * Ignores id, type_desc, ywx and levels two to four. For example, entries with ztype1_num "10"
     * and ztype1_name "A" but different ztype2_num compare equal, so a HashSet keeps only the
     * first one added.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TerminalLabelGZDownEntity that = (TerminalLabelGZDownEntity) o;
        return Objects.equals(ztype1_num, that.ztype1_num) && Objects.equals(ztype1_name, that.ztype1_name);
    }

    /**
     * Uses the same two fields as equals, keeping hashCode consistent with it. Changing either
     * field while the entry is a hash key leaves it under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(ztype1_num, ztype1_name);
    }

    /**
     * Android finds this by name when unparceling; newArray returns an array of nulls.
     */
    public static final Creator<TerminalLabelGZDownEntity> CREATOR = new Creator<TerminalLabelGZDownEntity>() {
        @Override
        public TerminalLabelGZDownEntity createFromParcel(Parcel in) {
            return new TerminalLabelGZDownEntity(in);
        }

        @Override
        public TerminalLabelGZDownEntity[] newArray(int size) {
            return new TerminalLabelGZDownEntity[size];
        }
    };

    private String id;

    private String type_desc;// 描述备注

    private String ywx;

    private String ztype1_num;//一级品项编号

    private String ztype1_name;//一级品项名称

    private String ztype2_num;//二级品项编号

    private String ztype2_name;//二级品项名称

    private String ztype3_num;//三级品项编号

    private String ztype3_name;//三级品项名称

    private String ztype4_num;//四级品项编号

    private String ztype4_name;//四级品项名称

    /**
     * Reads the eleven strings in the same order writeToParcel writes them. readString returns
     * null for a value that was written as null, so null fields survive the round trip.
     */
    protected TerminalLabelGZDownEntity(Parcel in) {
        id = in.readString();
        type_desc = in.readString();
        ywx = in.readString();
        ztype1_num = in.readString();
        ztype1_name = in.readString();
        ztype2_num = in.readString();
        ztype2_name = in.readString();
        ztype3_num = in.readString();
        ztype3_name = in.readString();
        ztype4_num = in.readString();
        ztype4_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type_desc);
        dest.writeString(ywx);
        dest.writeString(ztype1_num);
        dest.writeString(ztype1_name);
        dest.writeString(ztype2_num);
        dest.writeString(ztype2_name);
        dest.writeString(ztype3_num);
        dest.writeString(ztype3_name);
        dest.writeString(ztype4_num);
        dest.writeString(ztype4_name);
    }

    /**
     * Returns 0 since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getType_desc() {
        return type_desc;
    }

    public void setType_desc(String type_desc) {
        this.type_desc = type_desc;
    }

    public String getYwx() {
        return ywx;
    }

    public void setYwx(String ywx) {
        this.ywx = ywx;
    }

    public String getZtype1_num() {
        return ztype1_num;
    }

    public void setZtype1_num(String ztype1_num) {
        this.ztype1_num = ztype1_num;
    }

    public String getZtype1_name() {
        return ztype1_name;
    }

    public void setZtype1_name(String ztype1_name) {
        this.ztype1_name = ztype1_name;
    }

    public String getZtype2_num() {
        return ztype2_num;
    }

    public void setZtype2_num(String ztype2_num) {
        this.ztype2_num = ztype2_num;
    }

    public String getZtype2_name() {
        return ztype2_name;
    }

    public void setZtype2_name(String ztype2_name) {
        this.ztype2_name = ztype2_name;
    }

    public String getZtype3_num() {
        return ztype3_num;
    }

    public void setZtype3_num(String ztype3_num) {
        this.ztype3_num = ztype3_num;
    }

    public String getZtype3_name() {
        return ztype3_name;
    }

    public void setZtype3_name(String ztype3_name) {
        this.ztype3_name = ztype3_name;
    }

    public String getZtype4_num() {
        return ztype4_num;
    }

    public void setZtype4_num(String ztype4_num) {
        this.ztype4_num = ztype4_num;
    }

    public String getZtype4_name() {
        return ztype4_name;
    }

    public void setZtype4_name(String ztype4_name) {
        this.ztype4_name = ztype4_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
