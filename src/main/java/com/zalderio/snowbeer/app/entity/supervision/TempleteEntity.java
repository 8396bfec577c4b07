/*
 * Holds one supervision plan template entry: an id, a text, a mark, a sales office, a group code
 * and an isCheck flag set through setCheck. As a Parcelable it writes the five strings in a fixed
 * order and then the flag as a single byte. The Parcel constructor reads them back in the same
 * order.
 */
package com.zalderio.snowbeer.app.entity.supervision;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 督导计划模板实体
 */
public class TempleteEntity implements Parcelable {

    private String modlid; //模板id
    private String txt;
    private String mark;
    private String salesOffice; // 销售办事处
    /**
     * The field name starts with a capital letter, while the setter's parameter starts with a
     * lower-case one. The setter can therefore assign the field without this.
     */
    private String GroupCode; // 销售地区

    /**
     * Defaults to false on a new instance, and it travels through the parcel like the other
     * fields.
     */
    private boolean isCheck;

    public String getModlid() {
        return modlid;
    }

    public void setModlid(String modlid) {
        this.modlid = modlid;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getSalesOffice() {
        return salesOffice;
    }

    public void setSalesOffice(String salesOffice) {
        this.salesOffice = salesOffice;
    }

    public String getGroupCode() {
        return GroupCode;
    }

    public void setGroupCode(String groupCode) {
        GroupCode = groupCode;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.modlid);
        dest.writeString(this.txt);
        dest.writeString(this.mark);
        dest.writeString(this.salesOffice);
        dest.writeString(this.GroupCode);
        // Parcel has no plain boolean write here, so true becomes byte 1 and false becomes 0. The
        // reader treats any non-zero byte as true, so a written 1 comes back as true.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    public TempleteEntity() {
    }

    protected TempleteEntity(Parcel in) {
        this.modlid = in.readString();
        this.txt = in.readString();
        this.mark = in.readString();
        this.salesOffice = in.readString();
        this.GroupCode = in.readString();
        this.isCheck = in.readByte() != 0;
    }

    /**
     * Rebuilds a template through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<TempleteEntity> CREATOR = new Parcelable.Creator<TempleteEntity>() {
        @Override
        public TempleteEntity createFromParcel(Parcel source) {
            return new TempleteEntity(source);
        }

        @Override
        public TempleteEntity[] newArray(int size) {
            return new TempleteEntity[size];
        }
    };
}
