/*
 * Describes the header of a label set, with a long key, an id, several ywx values, a level count,
 * a description and start and end dates, and can be written to an Android Parcel. The Parcel
 * constructor and writeToParcel handle eleven fields in a fixed order that differs from the
 * declaration order: type_desc comes after ywx, and max_level is written as an int between the
 * strings. No equals or hashCode is defined, so two headers compare equal only when they are the
 * same object.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TerminalLabelDwonHeadEntity implements Parcelable {

    private Long zid;

    private String type_desc;  // 描述备注

    private String id;
    private String ywx_yc;
    private String ywx_ka;
    private String ywx_cy;
    /**
     * Kept as a plain int, so a level that was never set reads as 0 rather than null.
     */
    private int max_level;//品项管理层级数
    private String ywx_ct;
    private String ywx;

    private String start_date;  // 开始时间

    private String end_date; // 结束时间

    /**
     * Nothing in this class assigns is_choose, and it is neither written to nor read from the
     * parcel. It therefore keeps the default 0 unless it is filled reflectively, and an unparceled
     * copy always has 0.
     */
    private int is_choose;


    /**
     * Must read in step with writeToParcel: zid, id, the three ywx_ values, max_level, ywx_ct,
     * ywx, type_desc, start_date, end_date. Moving any one line shifts every later value into the
     * wrong field.
     */
    protected TerminalLabelDwonHeadEntity(Parcel in) {
        zid = in.readLong();
        id = in.readString();
        ywx_yc = in.readString();
        ywx_ka = in.readString();
        ywx_cy = in.readString();
        max_level = in.readInt();
        ywx_ct = in.readString();
        ywx = in.readString();
        type_desc = in.readString();
        start_date = in.readString();
        end_date = in.readString();
    }

    /**
     * The parameters follow the parcel order rather than the field declaration order, so type_desc
     * is the ninth argument.
     */
    public TerminalLabelDwonHeadEntity(Long zid, String id, String ywx_yc, String ywx_ka, String ywx_cy, int max_level, String ywx_ct, String ywx, String type_desc, String start_date, String end_date) {
        this.zid = zid;
        this.id = id;
        this.ywx_yc = ywx_yc;
        this.ywx_ka = ywx_ka;
        this.ywx_cy = ywx_cy;
        this.max_level = max_level;
        this.ywx_ct = ywx_ct;
        this.ywx = ywx;
        this.type_desc = type_desc;
        this.start_date = start_date;
        this.end_date = end_date;
    }

    public TerminalLabelDwonHeadEntity() {
    }

    public static final Creator<TerminalLabelDwonHeadEntity> CREATOR = new Creator<TerminalLabelDwonHeadEntity>() {
        @Override
        public TerminalLabelDwonHeadEntity createFromParcel(Parcel in) {
            return new TerminalLabelDwonHeadEntity(in);
        }

        @Override
        public TerminalLabelDwonHeadEntity[] newArray(int size) {
            return new TerminalLabelDwonHeadEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong unboxes zid, so a header with a null zid, such as one built by the no-argument
        // constructor, throws a NullPointerException here.
        dest.writeLong(zid);
        dest.writeString(id);
        dest.writeString(ywx_yc);
        dest.writeString(ywx_ka);
        dest.writeString(ywx_cy);
        dest.writeInt(max_level);
        dest.writeString(ywx_ct);
        dest.writeString(ywx);
        dest.writeString(type_desc);
        dest.writeString(start_date);
        dest.writeString(end_date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getYwx_yc() {
        return ywx_yc;
    }

    public void setYwx_yc(String ywx_yc) {
        this.ywx_yc = ywx_yc;
    }

    public String getYwx_ka() {
        return ywx_ka;
    }

    public void setYwx_ka(String ywx_ka) {
        this.ywx_ka = ywx_ka;
    }

    public String getYwx_cy() {
        return ywx_cy;
    }

    public void setYwx_cy(String ywx_cy) {
        this.ywx_cy = ywx_cy;
    }

    public int getMax_level() {
        return max_level;
    }

    public void setMax_level(int max_level) {
        this.max_level = max_level;
    }

    public String getYwx_ct() {
        return ywx_ct;
    }

    public void setYwx_ct(String ywx_ct) {
        this.ywx_ct = ywx_ct;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYwx() {
        return ywx;
    }

    public void setYwx(String ywx) {
        this.ywx = ywx;
    }

    public String getType_desc() {
        return type_desc;
    }

    public void setType_desc(String type_desc) {
        this.type_desc = type_desc;
    }

    public Long getZid() {
        return zid;
    }

    public void setZid(Long zid) {
        this.zid = zid;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public int getIs_choose() {
        return is_choose;
    }
}
