/*
 * Describes one visit check-in indicator item as private fields with plain getters and setters,
 * and implements Android's Parcelable so that items can be passed in a Parcel. writeToParcel
 * writes the thirteen fields in a fixed order, and the Parcel constructor reads them back in
 * exactly that order. CREATOR is the entry point Android uses to call that constructor and to
 * allocate arrays. The full constructor sets every field at once, while the no-argument
 * constructor leaves them all null.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @描述:拜访签到指标项查询
 */
public class VisitIndexListEntity implements Parcelable {
    /**
     * id is a boxed Long so that it can be null, which is why it goes through writeValue and
     * readValue rather than writeLong.
     */
    private Long id;
    private String struName;
    private String descr;
    private String obligatory;
    private String zindex;
    private String type;
    private String bftyp;
    private String zdhzxz;
    private String sales_org;
    private String sales_office;
    private String sales_group;
    private String model_id;
    //督导拍照类型
    private String supervisionType;

    /**
     * The argument order matches the field order; every argument but id is a String, so swapping
     * two adjacent arguments still compiles but stores the values in the wrong fields.
     */
    public VisitIndexListEntity(Long id, String struName, String descr, String obligatory, String zindex, String type, String bftyp, String zdhzxz, String sales_org, String sales_office, String sales_group, String model_id, String supervisionType) {
        this.id = id;
        this.struName = struName;
        this.descr = descr;
        this.obligatory = obligatory;
        this.zindex = zindex;
        this.type = type;
        this.bftyp = bftyp;
        this.zdhzxz = zdhzxz;
        this.sales_org = sales_org;
        this.sales_office = sales_office;
        this.sales_group = sales_group;
        this.model_id = model_id;
        this.supervisionType = supervisionType;
    }

    public VisitIndexListEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStruName() {
        return struName;
    }

    public void setStruName(String struName) {
        this.struName = struName;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getObligatory() {
        return obligatory;
    }

    public void setObligatory(String obligatory) {
        this.obligatory = obligatory;
    }

    public String getZindex() {
        return zindex;
    }

    public void setZindex(String zindex) {
        this.zindex = zindex;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBftyp() {
        return bftyp;
    }

    public void setBftyp(String bftyp) {
        this.bftyp = bftyp;
    }

    public String getZdhzxz() {
        return zdhzxz;
    }

    public void setZdhzxz(String zdhzxz) {
        this.zdhzxz = zdhzxz;
    }

    public String getSales_org() {
        return sales_org;
    }

    public void setSales_org(String sales_org) {
        this.sales_org = sales_org;
    }

    public String getSales_office() {
        return sales_office;
    }

    public void setSales_office(String sales_office) {
        this.sales_office = sales_office;
    }

    public String getSales_group() {
        return sales_group;
    }

    public void setSales_group(String sales_group) {
        this.sales_group = sales_group;
    }

    public String getModel_id() {
        return model_id;
    }

    public void setModel_id(String model_id) {
        this.model_id = model_id;
    }

    public String getSupervisionType() {
        return supervisionType;
    }

    public void setSupervisionType(String supervisionType) {
        this.supervisionType = supervisionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, so a null id goes out as null and comes
        // back as null instead of failing.
        dest.writeValue(this.id);
        dest.writeString(this.struName);
        dest.writeString(this.descr);
        dest.writeString(this.obligatory);
        dest.writeString(this.zindex);
        dest.writeString(this.type);
        dest.writeString(this.bftyp);
        dest.writeString(this.zdhzxz);
        dest.writeString(this.sales_org);
        dest.writeString(this.sales_office);
        dest.writeString(this.sales_group);
        dest.writeString(this.model_id);
        // Any field added to the class must be written here and read in the Parcel constructor at
        // the same position; a mismatch shifts every later value into the wrong field.
        dest.writeString(this.supervisionType);
    }

    protected VisitIndexListEntity(Parcel in) {
        // The class loader passed to readValue lets the Long be rebuilt; the cast holds because
        // writeToParcel puts only a Long or null in this slot.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.struName = in.readString();
        this.descr = in.readString();
        this.obligatory = in.readString();
        this.zindex = in.readString();
        this.type = in.readString();
        this.bftyp = in.readString();
        this.zdhzxz = in.readString();
        this.sales_org = in.readString();
        this.sales_office = in.readString();
        this.sales_group = in.readString();
        this.model_id = in.readString();
        this.supervisionType = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so it must
     * keep that name and stay static.
     */
    public static final Creator<VisitIndexListEntity> CREATOR = new Creator<VisitIndexListEntity>() {
        @Override
        public VisitIndexListEntity createFromParcel(Parcel source) {
            return new VisitIndexListEntity(source);
        }

        @Override
        public VisitIndexListEntity[] newArray(int size) {
            // newArray only allocates the array; its slots stay null until the caller fills them.
            return new VisitIndexListEntity[size];
        }
    };
}
