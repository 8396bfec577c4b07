/*
 * Parcelable holder for one brand: its name and id, a list of VividCheckEntity entries and three
 * boolean flags. The parcel layout writes isAiResult and isDelete first and isCheck last, which
 * differs from the field order, and the Parcel constructor reads in that same order. Any change
 * must keep the two in step.
 */
package com.zalderio.snowbeer.app.offline;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VividCheckBrandEntity implements Parcelable {

    private boolean  isCheck;    //  false 未选中   true    选中品牌状态

    /**
     * isAiResult and isDelete are assigned within this class only by the Parcel constructor, and
     * travel through the parcel as single bytes.
     */
    private boolean  isAiResult;

    private boolean  isDelete;

    private String  brandName;

    private String  brandId;

    private List<VividCheckEntity>  type;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public List<VividCheckEntity> getType() {
        return type;
    }

    public void setType(List<VividCheckEntity> type) {
        this.type = type;
    }

    /**
     * Leaves the flags false and the strings and list null.
     */
    public VividCheckBrandEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isAiResult ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
        dest.writeString(this.brandName);
        dest.writeString(this.brandId);
        // Each nested entry is written by VividCheckEntity's own writeToParcel, so that class's
        // layout becomes part of this one; a null list is preserved as null.
        dest.writeTypedList(this.type);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel step by step. Reading isCheck anywhere but last would hand it a byte
     * from the nested list data instead.
     */
    protected VividCheckBrandEntity(Parcel in) {
        this.isAiResult = in.readByte() != 0;
        this.isDelete = in.readByte() != 0;
        this.brandName = in.readString();
        this.brandId = in.readString();
        this.type = in.createTypedArrayList(VividCheckEntity.CREATOR);
        this.isCheck = in.readByte() != 0;
    }

    public static final Parcelable.Creator<VividCheckBrandEntity> CREATOR = new Parcelable.Creator<VividCheckBrandEntity>() {
        @Override
        public VividCheckBrandEntity createFromParcel(Parcel source) {
            return new VividCheckBrandEntity(source);
        }

        @Override
        public VividCheckBrandEntity[] newArray(int size) {
            return new VividCheckBrandEntity[size];
        }
    };
}
