/*
 * Carries one organisation node at one of three levels (sales organisation, business division or
 * region) as name and code pairs, plus a level string and a selection flag, and passes it between
 * Android components as a Parcelable. writeToParcel, readFromParcel and the Parcel constructor all
 * use the same field order, which is what lets a written object be read back intact. CREATOR
 * rebuilds instances through the Parcel constructor.
 */
package com.zalderio.snowbeer.app.entity.sales.bucketbeer;

import android.os.Parcel;
import android.os.Parcelable;

public class BucketBeerOrgEntity implements Parcelable {

    private String org_name;   // 组织名称
    private String sales_org;

    private String office_name; //事业部名称
    private String sales_office;  //事业部编码

    private String group_name;  //大区名称
    private String sales_group; //大区编码

    private String ctl_level;   //层级

    /**
     * Selection state carried through a Parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean isChecked;   //是否被选中

    /**
     * Sets every field except ctl_level, which stays null until setCtl_level is called or a Parcel
     * fills it.
     */
    public BucketBeerOrgEntity(String org_name, String sales_org, String office_name, String sales_office, String group_name, String sales_group, boolean isChecked) {
        this.org_name = org_name;
        this.sales_org = sales_org;
        this.office_name = office_name;
        this.sales_office = sales_office;
        this.group_name = group_name;
        this.sales_group = sales_group;
        this.isChecked = isChecked;
    }

    public String getSales_office() {
        return sales_office;
    }

    public void setSales_office(String sales_office) {
        this.sales_office = sales_office;
    }

    public String getOffice_name() {
        return office_name;
    }

    public void setOffice_name(String office_name) {
        this.office_name = office_name;
    }

    public String getSales_group() {
        return sales_group;
    }

    public void setSales_group(String sales_group) {
        this.sales_group = sales_group;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getSales_org() {
        return sales_org;
    }

    public void setSales_org(String sales_org) {
        this.sales_org = sales_org;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getCtl_level() {
        return ctl_level;
    }

    public void setCtl_level(String ctl_level) {
        this.ctl_level = ctl_level;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in this order: sales_office, office_name, sales_group, group_name, sales_org,
        // org_name, ctl_level, then the flag byte. readFromParcel and the Parcel constructor read
        // in exactly this order. Adding or moving a field means changing all three together, or
        // later values land in the wrong fields.
        dest.writeString(this.sales_office);
        dest.writeString(this.office_name);
        dest.writeString(this.sales_group);
        dest.writeString(this.group_name);
        dest.writeString(this.sales_org);
        dest.writeString(this.org_name);
        dest.writeString(this.ctl_level);
        // On the read side any non-zero byte becomes true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Overwrites every field of an existing instance in the same order as the Parcel constructor.
     * CREATOR does not call it; it builds a new object instead.
     */
    public void readFromParcel(Parcel source) {
        this.sales_office = source.readString();
        this.office_name = source.readString();
        this.sales_group = source.readString();
        this.group_name = source.readString();
        this.sales_org = source.readString();
        this.org_name = source.readString();
        this.ctl_level = source.readString();
        this.isChecked = source.readByte() != 0;
    }

    /**
     * Leaves every string null and the flag false.
     */
    public BucketBeerOrgEntity() {
    }

    /**
     * Entry point for CREATOR; mirrors writeToParcel's order field for field.
     */
    protected BucketBeerOrgEntity(Parcel in) {
        this.sales_office = in.readString();
        this.office_name = in.readString();
        this.sales_group = in.readString();
        this.group_name = in.readString();
        this.sales_org = in.readString();
        this.org_name = in.readString();
        this.ctl_level = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BucketBeerOrgEntity> CREATOR = new Parcelable.Creator<BucketBeerOrgEntity>() {
        @Override
        public BucketBeerOrgEntity createFromParcel(Parcel source) {
            return new BucketBeerOrgEntity(source);
        }

        @Override
        public BucketBeerOrgEntity[] newArray(int size) {
            return new BucketBeerOrgEntity[size];
        }
    };
}
