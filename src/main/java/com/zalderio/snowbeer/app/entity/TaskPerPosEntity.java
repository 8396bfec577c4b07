/*
 * Describes one staff position record, made of organisation, position, employee and sales strings.
 * It can be shown either as a header row or as a selectable item and passed between Android
 * components as a Parcelable. getItemType, required by MultiItemEntity, reports TYPE_HEADER or
 * TYPE_ITEM, and checked records selection. writeToParcel and the Parcel constructor move all
 * fifteen fields in the same order, which differs from the declaration order.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TaskPerPosEntity implements Parcelable,MultiItemEntity {




    /**
     * item类型
     */
    public static final int TYPE_HEADER = 0;
    /**
     * TYPE_HEADER equals the int default of itemType, so an entry that never calls setItemType
     * reports itself as a header.
     */
    public static final int TYPE_ITEM = 1;



    private String sales_station;//车销-销售站
    private String sales_office;//	车销 - 销售办事处
    private String sales_group;//	车销-销售组
    private String user_head;//所长

    private String org;//组织
    private String ywb;//业务部
    private String objid;//对象id
    private String employee;//员工id
    private String orgdesc;//组织描述
    private String positiondesc;//职位描述
    private String employeename;//员工名
    /**
     * appuser has a getter but no setter; in this class it only gets a value when read back from a
     * parcel.
     */
    private String appuser;
    private String title;

    private int itemType;

    //选中标志
    private boolean checked;


    public String getSales_station() {
        return sales_station;
    }

    public void setSales_station(String sales_station) {
        this.sales_station = sales_station;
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

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getYwb() {
        return ywb;
    }

    public void setYwb(String ywb) {
        this.ywb = ywb;
    }

    public String getObjid() {
        return objid;
    }

    public void setObjid(String objid) {
        this.objid = objid;
    }

    public String getEmployee() {
        return employee;
    }

    public void setEmployee(String employee) {
        this.employee = employee;
    }

    public String getOrgdesc() {
        return orgdesc;
    }

    public void setOrgdesc(String orgdesc) {
        this.orgdesc = orgdesc;
    }

    public String getPositiondesc() {
        return positiondesc;
    }

    public void setPositiondesc(String positiondesc) {
        this.positiondesc = positiondesc;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sales fields and appuser are written after checked, not in declaration order. The
        // constructor below reads in this same sequence, and any new field must go at the matching
        // position in both.
        dest.writeString(this.org);
        dest.writeString(this.ywb);
        dest.writeString(this.objid);
        dest.writeString(this.employee);
        dest.writeString(this.orgdesc);
        dest.writeString(this.positiondesc);
        dest.writeString(this.employeename);
        dest.writeString(this.title);
        dest.writeInt(this.itemType);
        // checked travels as one byte, 1 for true and 0 for false; the constructor treats any
        // non-zero byte as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeString(this.sales_station);
        dest.writeString(this.sales_office);
        dest.writeString(this.sales_group);
        dest.writeString(this.user_head);
        dest.writeString(this.appuser);
    }

    /**
     * Leaves strings null, itemType at 0 (TYPE_HEADER) and checked false.
     */
    public TaskPerPosEntity() {
    }

    protected TaskPerPosEntity(Parcel in) {
        this.org = in.readString();
        this.ywb = in.readString();
        this.objid = in.readString();
        this.employee = in.readString();
        this.orgdesc = in.readString();
        this.positiondesc = in.readString();
        this.employeename = in.readString();
        this.title = in.readString();
        this.itemType = in.readInt();
        this.checked = in.readByte() != 0;
        this.sales_station = in.readString();
        this.sales_office = in.readString();
        this.sales_group = in.readString();
        this.user_head = in.readString();
        this.appuser = in.readString();
    }

    /**
     * The Parcelable mechanism uses this factory to rebuild entries and to allocate typed arrays.
     */
    public static final Parcelable.Creator<TaskPerPosEntity> CREATOR = new Parcelable.Creator<TaskPerPosEntity>() {
        @Override
        public TaskPerPosEntity createFromParcel(Parcel source) {
            return new TaskPerPosEntity(source);
        }

        @Override
        public TaskPerPosEntity[] newArray(int size) {
            return new TaskPerPosEntity[size];
        }
    };


    /**
     * Delegates to Object.equals, so two entries are equal only when they are the same instance.
     * List lookups such as contains or remove therefore need the exact object, not a copy with
     * matching fields.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        return super.equals(obj);
    }

    public String getAppuser() {
        return appuser;
    }
}
