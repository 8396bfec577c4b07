/*
 * Carries the parameters of a supervision plan request: user, partner, plan id, mode values, sales
 * hierarchy, voucher, description, dates, creator and a list of customer rows. The no-argument
 * constructor pre-fills appuser, sales_area and sales_org from Global at the moment of
 * construction. Later setters override those three values, and a later change in Global is not
 * picked up by an entity that already exists. As a Parcelable it writes seventeen strings followed
 * by a typed list of SupervisorPlanPersonEntity. The Parcel constructor skips the Global defaults
 * and takes every value, those three included, from the parcel.
 */
package com.zalderio.snowbeer.app.entity.supervision;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.snowbeer.app.utils.config.Global;

import java.util.List;

/**
 * 督导计划客户请求参数实体
 */
public class SupervisorPlanReqEntity implements Parcelable {
    private String appuser;
    private String partner;
    private String objid;        //督导计划id
    /**
     * mode and submode are free-form strings. Nothing in this class restricts or checks their
     * values.
     */
    private String mode;
    private String submode;
    private String sales_area; // 销售区域
    private String sales_org; // 销售组织
    private String sales_office;
    private String sales_group; // 地区
    private String sales_station; // 站点
    private String zzact_id;        //督导计划凭证
    private String description;   //督导计划描述
    private String zzbegaindate;   //督导计划开始时间
    private String zzenddate;   //督导计划结束时间
    private String create_by;    //督导计划创建人员ID
    /**
     * desc and description are separate fields, each written to the parcel on its own. Setting one
     * leaves the other unchanged.
     */
    private String desc;
    private String zdbh;

    /**
     * The Global values are snapshots taken here. sales_office, sales_group, sales_station and
     * every other field stay null until their setter is called.
     */
    public SupervisorPlanReqEntity() {
        this.appuser = Global.getAppuser();
        this.sales_area = Global.getArea();
        this.sales_org = Global.getOrg();
    }

    /**
     * Stays null after the no-argument constructor, so a request built without setLt_partner
     * writes a null list and is read back with a null list.
     */
    private List<SupervisorPlanPersonEntity> lt_partner;

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getObjid() {
        return objid;
    }

    public void setObjid(String objid) {
        this.objid = objid;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getSubmode() {
        return submode;
    }

    public void setSubmode(String submode) {
        this.submode = submode;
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

    public String getSales_station() {
        return sales_station;
    }

    public void setSales_station(String sales_station) {
        this.sales_station = sales_station;
    }

    public String getZzact_id() {
        return zzact_id;
    }

    public void setZzact_id(String zzact_id) {
        this.zzact_id = zzact_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public List<SupervisorPlanPersonEntity> getLt_partner() {
        return lt_partner;
    }

    /**
     * Stores the caller's list reference as is, so later edits to that list show up in this
     * request.
     */
    public void setLt_partner(List<SupervisorPlanPersonEntity> lt_partner) {
        this.lt_partner = lt_partner;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getZdbh() {
        return zdbh;
    }

    public void setZdbh(String zdbh) {
        this.zdbh = zdbh;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The seventeen strings go in this exact order and the row list goes last. The Parcel
        // constructor reads them back in the same sequence, so both places must change together.
        dest.writeString(this.appuser);
        dest.writeString(this.partner);
        dest.writeString(this.objid);
        dest.writeString(this.mode);
        dest.writeString(this.submode);
        dest.writeString(this.sales_area);
        dest.writeString(this.sales_org);
        dest.writeString(this.sales_office);
        dest.writeString(this.sales_group);
        dest.writeString(this.sales_station);
        dest.writeString(this.zzact_id);
        dest.writeString(this.description);
        dest.writeString(this.zzbegaindate);
        dest.writeString(this.zzenddate);
        dest.writeString(this.create_by);
        dest.writeString(this.desc);
        dest.writeString(this.zdbh);
        // A null list is written as -1 and an empty list as 0, and createTypedArrayList restores
        // each case as it was. Each row is written through SupervisorPlanPersonEntity's own
        // writeToParcel.
        dest.writeTypedList(this.lt_partner);
    }

    /**
     * Does not run the no-argument constructor, so Global is never read here. A request rebuilt
     * from a parcel keeps the appuser and sales values it was written with, even if Global has
     * changed since.
     */
    protected SupervisorPlanReqEntity(Parcel in) {
        this.appuser = in.readString();
        this.partner = in.readString();
        this.objid = in.readString();
        this.mode = in.readString();
        this.submode = in.readString();
        this.sales_area = in.readString();
        this.sales_org = in.readString();
        this.sales_office = in.readString();
        this.sales_group = in.readString();
        this.sales_station = in.readString();
        this.zzact_id = in.readString();
        this.description = in.readString();
        this.zzbegaindate = in.readString();
        this.zzenddate = in.readString();
        this.create_by = in.readString();
        this.desc = in.readString();
        this.zdbh = in.readString();
        this.lt_partner = in.createTypedArrayList(SupervisorPlanPersonEntity.CREATOR);
    }

    /**
     * Lets Android rebuild requests from a parcel. newArray returns an array of the given size
     * whose slots are all null.
     */
    public static final Parcelable.Creator<SupervisorPlanReqEntity> CREATOR = new Parcelable.Creator<SupervisorPlanReqEntity>() {
        @Override
        public SupervisorPlanReqEntity createFromParcel(Parcel source) {
            return new SupervisorPlanReqEntity(source);
        }

        @Override
        public SupervisorPlanReqEntity[] newArray(int size) {
            return new SupervisorPlanReqEntity[size];
        }
    };
}
