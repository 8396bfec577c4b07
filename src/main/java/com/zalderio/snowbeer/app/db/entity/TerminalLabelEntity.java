/*
 * Holds one label record as fifteen string fields and lets it travel between Android components as
 * a Parcelable. writeToParcel writes the fields in declaration order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Adding, removing or reordering a
 * field therefore means changing both lists together, or every later value lands in the wrong
 * field. The no-argument constructor plus the setters is the other way to build an instance, and
 * UpLabelArrayEntity groups a list of these under one appuser.
 */
package com.zalderio.snowbeer.app.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 标签
 */
public class TerminalLabelEntity implements Parcelable {
    private String record_id;//标签 ID
    private String parent_id;//上级 ID
    private String object_id;//节点标识
    private String partner;//伙伴功能
    private String zzfld000173;//伙伴编号
    private String zzfld000174;//伙伴名字
    private String zzfld000175;//伙伴名字全称
    private String zzfld000176;//性别ID
    private String zzfld000177;//性别说明
    private String zzfld000178;//'学历ID'
    private String zzfld000179;
    //''标签是否不良印象(0:否 1:是);标签是否激活维护(0:否 1:是)''
    private String zzfld00017a;
    private String zzfld00017b;
    private String zzfld00017c;
    private String zzfld00017d;

    /**
     * Reads strings by position only, so the order of these fifteen reads must match writeToParcel
     * exactly. A field written as null comes back as null, because writeString and readString
     * carry nulls.
     */
    protected TerminalLabelEntity(Parcel in) {
        record_id = in.readString();
        parent_id = in.readString();
        object_id = in.readString();
        partner = in.readString();
        zzfld000173 = in.readString();
        zzfld000174 = in.readString();
        zzfld000175 = in.readString();
        zzfld000176 = in.readString();
        zzfld000177 = in.readString();
        zzfld000178 = in.readString();
        zzfld000179 = in.readString();
        zzfld00017a = in.readString();
        zzfld00017b = in.readString();
        zzfld00017c = in.readString();
        // Reads the last field; any field added later must be read after this line and also
        // written after zzfld00017d in writeToParcel.
        zzfld00017d = in.readString();
    }

    /**
     * The platform rebuilds instances only through a public static field with this exact name.
     * createFromParcel delegates to the protected constructor, and newArray only allocates an
     * array whose slots are all null.
     */
    public static final Creator<TerminalLabelEntity> CREATOR = new Creator<TerminalLabelEntity>() {
        @Override
        public TerminalLabelEntity createFromParcel(Parcel in) {
            return new TerminalLabelEntity(in);
        }

        @Override
        public TerminalLabelEntity[] newArray(int size) {
            return new TerminalLabelEntity[size];
        }
    };

    /**
     * Leaves every field null until a setter fills it.
     */
    public TerminalLabelEntity() {
    }

    /**
     * The flags argument is ignored. Each field is written once in declaration order, so a parcel
     * of this class always holds fifteen strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(record_id);
        dest.writeString(parent_id);
        dest.writeString(object_id);
        dest.writeString(partner);
        dest.writeString(zzfld000173);
        dest.writeString(zzfld000174);
        dest.writeString(zzfld000175);
        dest.writeString(zzfld000176);
        dest.writeString(zzfld000177);
        dest.writeString(zzfld000178);
        dest.writeString(zzfld000179);
        dest.writeString(zzfld00017a);
        dest.writeString(zzfld00017b);
        dest.writeString(zzfld00017c);
        dest.writeString(zzfld00017d);
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The getters and setters below store and return values unchanged, with no checks on null or
     * empty strings.
     */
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

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getZzfld000173() {
        return zzfld000173;
    }

    public void setZzfld000173(String zzfld000173) {
        this.zzfld000173 = zzfld000173;
    }

    public String getZzfld000174() {
        return zzfld000174;
    }

    public void setZzfld000174(String zzfld000174) {
        this.zzfld000174 = zzfld000174;
    }

    public String getZzfld000175() {
        return zzfld000175;
    }

    public void setZzfld000175(String zzfld000175) {
        this.zzfld000175 = zzfld000175;
    }

    public String getZzfld000176() {
        return zzfld000176;
    }

    public void setZzfld000176(String zzfld000176) {
        this.zzfld000176 = zzfld000176;
    }

    public String getZzfld000177() {
        return zzfld000177;
    }

    public void setZzfld000177(String zzfld000177) {
        this.zzfld000177 = zzfld000177;
    }

    public String getZzfld000178() {
        return zzfld000178;
    }

    public void setZzfld000178(String zzfld000178) {
        this.zzfld000178 = zzfld000178;
    }

    public String getZzfld000179() {
        return zzfld000179;
    }

    public void setZzfld000179(String zzfld000179) {
        this.zzfld000179 = zzfld000179;
    }

    public String getZzfld00017a() {
        return zzfld00017a;
    }

    public void setZzfld00017a(String zzfld00017a) {
        this.zzfld00017a = zzfld00017a;
    }

    public String getZzfld00017b() {
        return zzfld00017b;
    }

    public void setZzfld00017b(String zzfld00017b) {
        this.zzfld00017b = zzfld00017b;
    }

    public String getZzfld00017c() {
        return zzfld00017c;
    }

    public void setZzfld00017c(String zzfld00017c) {
        this.zzfld00017c = zzfld00017c;
    }

    public String getZzfld00017d() {
        return zzfld00017d;
    }

    public void setZzfld00017d(String zzfld00017d) {
        this.zzfld00017d = zzfld00017d;
    }
}
