/*
 * Holds one supervision plan as the app receives it: fourteen string fields plus a list of
 * SupervisorPlanPersonEntity rows, each read and set through plain getters and setters. It
 * implements Parcelable so that a plan and its nested rows can be passed between Android
 * components. writeToParcel and the Parcel constructor must keep the same field order, because a
 * Parcel carries no field names and each readString simply takes the next value written. The
 * nested list is flattened through SupervisorPlanPersonEntity's own writeToParcel and rebuilt
 * through its CREATOR, so that class's write and read order must match as well.
 */
package com.zalderio.snowbeer.app.entity.supervision;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 督导计划返回参数实体
 */
public class SupervisorPlanEntity implements Parcelable {
    private String objectid; //督导计划ID
    private String process_type;
    private String partner;
    private String zname;
    private String zdescription; //督导计划描述
    private String zzact_id; //督导计划凭证
    private String zactxt;
    private String sales_area; //销售区域
    private String sales_org; //销售组织
    private String sales_office; //区域
    private String sales_group; //地区
    private String crdat;
    /**
     * The begin and end values are kept as raw strings. Nothing in this class parses or compares
     * them, so a begin value later than the end value passes through unchanged.
     */
    private String zzbegaindate;
    private String zzenddate;
    /**
     * Neither constructor initialises this list, so it stays null until setDetl is called or it is
     * read back from a parcel.
     */
    private List<SupervisorPlanPersonEntity> detl;

    public String getObjectid() {
        return objectid;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }

    public String getProcess_type() {
        return process_type;
    }

    public void setProcess_type(String process_type) {
        this.process_type = process_type;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getZname() {
        return zname;
    }

    public void setZname(String zname) {
        this.zname = zname;
    }

    public String getZdescription() {
        return zdescription;
    }

    public void setZdescription(String zdescription) {
        this.zdescription = zdescription;
    }

    public String getZzact_id() {
        return zzact_id;
    }

    public void setZzact_id(String zzact_id) {
        this.zzact_id = zzact_id;
    }

    public String getZactxt() {
        return zactxt;
    }

    public void setZactxt(String zactxt) {
        this.zactxt = zactxt;
    }

    public String getSales_area() {
        return sales_area;
    }

    public void setSales_area(String sales_area) {
        this.sales_area = sales_area;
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

    public String getCrdat() {
        return crdat;
    }

    public void setCrdat(String crdat) {
        this.crdat = crdat;
    }

    public String getZzbegaindate() {
        return zzbegaindate;
    }

    public void setZzbegaindate(String zzbegaindate) {
        this.zzbegaindate = zzbegaindate;
    }

    public String getZzenddate() {
        return zzenddate;
    }

    public void setZzenddate(String zzenddate) {
        this.zzenddate = zzenddate;
    }

    /**
     * Returns the stored reference itself, so a caller that adds or removes rows changes this
     * entity's list directly.
     */
    public List<SupervisorPlanPersonEntity> getDetl() {
        return detl;
    }

    public void setDetl(List<SupervisorPlanPersonEntity> detl) {
        this.detl = detl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format. A new field has to be added at the same
        // position here and in the Parcel constructor, or every later string is read into the
        // wrong field.
        dest.writeString(this.objectid);
        dest.writeString(this.process_type);
        dest.writeString(this.partner);
        dest.writeString(this.zname);
        dest.writeString(this.zdescription);
        dest.writeString(this.zzact_id);
        dest.writeString(this.zactxt);
        dest.writeString(this.sales_area);
        dest.writeString(this.sales_org);
        dest.writeString(this.sales_office);
        dest.writeString(this.sales_group);
        dest.writeString(this.crdat);
        dest.writeString(this.zzbegaindate);
        dest.writeString(this.zzenddate);
        // writeTypedList writes a null list as a length of -1, and createTypedArrayList turns that
        // back into null. A null list therefore comes back as null, and an empty list comes back
        // as empty. Elements are written without their class name, which is why the reader needs
        // the element CREATOR.
        dest.writeTypedList(this.detl);
    }

    /**
     * Leaves every field null, including detl. Values are expected to come from the setters.
     */
    public SupervisorPlanEntity() {
    }

    /**
     * Reads the values strictly in the order writeToParcel wrote them. Being protected, it is
     * reached from outside the package only through CREATOR or a subclass.
     */
    protected SupervisorPlanEntity(Parcel in) {
        this.objectid = in.readString();
        this.process_type = in.readString();
        this.partner = in.readString();
        this.zname = in.readString();
        this.zdescription = in.readString();
        this.zzact_id = in.readString();
        this.zactxt = in.readString();
        this.sales_area = in.readString();
        this.sales_org = in.readString();
        this.sales_office = in.readString();
        this.sales_group = in.readString();
        this.crdat = in.readString();
        this.zzbegaindate = in.readString();
        this.zzenddate = in.readString();
        this.detl = in.createTypedArrayList(SupervisorPlanPersonEntity.CREATOR);
    }

    /**
     * Android looks up this static field by name to rebuild instances. newArray only allocates an
     * array of the given size whose slots are all null.
     */
    public static final Parcelable.Creator<SupervisorPlanEntity> CREATOR = new Parcelable.Creator<SupervisorPlanEntity>() {
        @Override
        public SupervisorPlanEntity createFromParcel(Parcel source) {
            return new SupervisorPlanEntity(source);
        }

        @Override
        public SupervisorPlanEntity[] newArray(int size) {
            return new SupervisorPlanEntity[size];
        }
    };
}
