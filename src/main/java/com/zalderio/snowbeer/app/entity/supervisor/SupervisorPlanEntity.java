/*
 * Holds one terminal activity plan for the supervisor home screen: fourteen string fields plus a
 * detl list of SupervisorPlanPersonEntity rows. It implements Parcelable so a plan can be passed
 * through Android Parcels. writeToParcel writes the fourteen strings and then the list. The Parcel
 * constructor reads them back in the same order, and CREATOR is the static entry point Android
 * calls to rebuild an instance.
 */
package com.zalderio.snowbeer.app.entity.supervisor;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @function Supervisor 终端活动 首页
 */
public class SupervisorPlanEntity implements Parcelable {

    /**
     * objectid : 6000000180
     * process_type : Z027
     * partner : SM0001
     * zname : 姓名
     * zdescription : 新增成功
     * zzact_id : ZT-1000003
     * zactxt : 活动名称
     * sales_area : 1C
     * sales_org : BH51
     * sales_office : 3A
     * sales_group : 1
     * crdat : 2018.04.27
     * zzbegaindate : 2018-04-01
     * zzenddate : 2018-04-30
     * detl : [{"zzjxsbh":"BH514728","zzjxsmc":"经销商名称","zzjxsdz":"1A-C10-G60-FJ504","zzjxszt":"0","zzjxsdd":"","zzddryxm1":"111"}]
     */

    private String objectid;
    private String process_type;
    private String partner;
    private String zname;
    private String zdescription;
    private String zzact_id;
    private String zactxt;
    private String sales_area;
    private String sales_org;
    private String sales_office;
    private String sales_group;
    /**
     * Dates are plain strings with no parsing; the sample separates crdat with dots but the range
     * dates with dashes, so formats can differ between fields.
     */
    private String crdat;
    private String zzbegaindate;
    private String zzenddate;
    /**
     * Each element must itself be Parcelable, since writeTypedList and createTypedArrayList go
     * through SupervisorPlanPersonEntity's own writeToParcel and CREATOR.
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

    public List<SupervisorPlanPersonEntity> getDetl() {
        return detl;
    }

    public void setDetl(List<SupervisorPlanPersonEntity> detl) {
        this.detl = detl;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The write order is a contract with the Parcel constructor: a field added, removed or moved
     * here must change there too, or every later field reads the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        // A null list is written as a length of -1, which createTypedArrayList turns back into
        // null, so a null detl survives the round trip.
        dest.writeTypedList(this.detl);
    }

    /**
     * Leaves every field null, including detl.
     */
    public SupervisorPlanEntity() {
    }

    /**
     * Reads in the same order writeToParcel wrote; readString returns null for any string that was
     * written as null.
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
        // Rebuilds each row through the child class's CREATOR, matching the writeTypedList call
        // above.
        this.detl = in.createTypedArrayList(SupervisorPlanPersonEntity.CREATOR);
    }

    /**
     * Android finds this field by the exact name CREATOR, so it must stay public, static and named
     * this way.
     */
    public static final Creator<SupervisorPlanEntity> CREATOR = new Creator<SupervisorPlanEntity>() {
        @Override
        public SupervisorPlanEntity createFromParcel(Parcel source) {
            return new SupervisorPlanEntity(source);
        }

        @Override
        public SupervisorPlanEntity[] newArray(int size) {
            // Returns an array of nulls sized for the caller to fill.
            return new SupervisorPlanEntity[size];
        }
    };
}
