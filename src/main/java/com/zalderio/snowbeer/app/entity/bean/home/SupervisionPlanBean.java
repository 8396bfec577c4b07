/*
 * Carries one supervision plan record of twenty-nine fields and lets Android move it between
 * components through a Parcel. Twenty-seven fields are strings; the other two, count_plan and
 * count_act, are ints. writeToParcel flattens the fields in one fixed sequence, and the protected
 * Parcel constructor reads them back in exactly that sequence, while CREATOR is what the platform
 * calls to rebuild instances and arrays. The two member lists must stay in lockstep: a field
 * added, removed, reordered or retyped in only one of them shifts every later read onto the wrong
 * value. Getters and setters are plain pass-through accessors.
 */
package com.zalderio.snowbeer.app.entity.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

public class SupervisionPlanBean implements Parcelable {
    private String zactxt;
    private String position_desc;
    private String zzsource;
    private String sales_group;
    private String sales_area;
    private String description;
    private String zzfld0000hi;
    private String createat;
    private String createby_name;
    private String sales_office;
    /**
     * As a plain int, this defaults to 0 rather than null when no value was set, and it crosses
     * the parcel with writeInt/readInt, not as a string.
     */
    private int count_plan;
    private String createby;
    /**
     * Handled like count_plan; it sits two positions after count_plan in the parcel order, with
     * createby between them.
     */
    private int count_act;
    private String dateto;
    private String guid;
    private String sales_org;
    private String datefrom;
    private String objectid;
    private String zzact_id;
    private String status;
    private String sales_org_n;
    private String sales_office_n;
    private String sales_group_n;
    private String sales_station_n;
    private String sales_org_t;
    private String sales_office_t;
    private String sales_group_t;
    private String sales_station_t;
    private String type;

    public String getZactxt() {
        return zactxt;
    }

    public void setZactxt(String zactxt) {
        this.zactxt = zactxt;
    }

    public String getPosition_desc() {
        return position_desc;
    }

    public void setPosition_desc(String position_desc) {
        this.position_desc = position_desc;
    }

    public String getZzsource() {
        return zzsource;
    }

    public void setZzsource(String zzsource) {
        this.zzsource = zzsource;
    }

    public String getSales_group() {
        return sales_group;
    }

    public void setSales_group(String sales_group) {
        this.sales_group = sales_group;
    }

    public String getSales_area() {
        return sales_area;
    }

    public void setSales_area(String sales_area) {
        this.sales_area = sales_area;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getZzfld0000hi() {
        return zzfld0000hi;
    }

    public void setZzfld0000hi(String zzfld0000hi) {
        this.zzfld0000hi = zzfld0000hi;
    }

    public String getCreateat() {
        return createat;
    }

    public void setCreateat(String createat) {
        this.createat = createat;
    }

    public String getCreateby_name() {
        return createby_name;
    }

    public void setCreateby_name(String createby_name) {
        this.createby_name = createby_name;
    }

    public String getSales_office() {
        return sales_office;
    }

    public void setSales_office(String sales_office) {
        this.sales_office = sales_office;
    }

    public int getCount_plan() {
        return count_plan;
    }

    public void setCount_plan(int count_plan) {
        this.count_plan = count_plan;
    }

    public String getCreateby() {
        return createby;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
    }

    public int getCount_act() {
        return count_act;
    }

    public void setCount_act(int count_act) {
        this.count_act = count_act;
    }

    public String getDateto() {
        return dateto;
    }

    public void setDateto(String dateto) {
        this.dateto = dateto;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getSales_org() {
        return sales_org;
    }

    public void setSales_org(String sales_org) {
        this.sales_org = sales_org;
    }

    public String getDatefrom() {
        return datefrom;
    }

    public void setDatefrom(String datefrom) {
        this.datefrom = datefrom;
    }

    public String getObjectid() {
        return objectid;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }

    public String getZzact_id() {
        return zzact_id;
    }

    public void setZzact_id(String zzact_id) {
        this.zzact_id = zzact_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSales_org_n() {
        return sales_org_n;
    }

    public void setSales_org_n(String sales_org_n) {
        this.sales_org_n = sales_org_n;
    }

    public String getSales_office_n() {
        return sales_office_n;
    }

    public void setSales_office_n(String sales_office_n) {
        this.sales_office_n = sales_office_n;
    }

    public String getSales_group_n() {
        return sales_group_n;
    }

    public void setSales_group_n(String sales_group_n) {
        this.sales_group_n = sales_group_n;
    }

    public String getSales_station_n() {
        return sales_station_n;
    }

    public void setSales_station_n(String sales_station_n) {
        this.sales_station_n = sales_station_n;
    }

    public String getSales_org_t() {
        return sales_org_t;
    }

    public void setSales_org_t(String sales_org_t) {
        this.sales_org_t = sales_org_t;
    }

    public String getSales_office_t() {
        return sales_office_t;
    }

    public void setSales_office_t(String sales_office_t) {
        this.sales_office_t = sales_office_t;
    }

    public String getSales_group_t() {
        return sales_group_t;
    }

    public void setSales_group_t(String sales_group_t) {
        this.sales_group_t = sales_group_t;
    }

    public String getSales_station_t() {
        return sales_station_t;
    }

    public void setSales_station_t(String sales_station_t) {
        this.sales_station_t = sales_station_t;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * This explicit no-argument constructor is needed because declaring the Parcel constructor
     * below removes Java's implicit one; it leaves all strings null and both counts 0.
     */
    public SupervisionPlanBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor; every field is a String or an int.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: strings 1 to 10, then count_plan as an int, then
        // createby, then count_act as an int, then the remaining sixteen strings ending with type.
        // writeString accepts null and the matching readString returns null, so unset fields
        // survive the round trip.
        dest.writeString(this.zactxt);
        dest.writeString(this.position_desc);
        dest.writeString(this.zzsource);
        dest.writeString(this.sales_group);
        dest.writeString(this.sales_area);
        dest.writeString(this.description);
        dest.writeString(this.zzfld0000hi);
        dest.writeString(this.createat);
        dest.writeString(this.createby_name);
        dest.writeString(this.sales_office);
        // Written as a 32-bit int between two strings; changing it to writeString here without
        // also changing the readInt below would desynchronise the rest of the parcel.
        dest.writeInt(this.count_plan);
        dest.writeString(this.createby);
        dest.writeInt(this.count_act);
        dest.writeString(this.dateto);
        dest.writeString(this.guid);
        dest.writeString(this.sales_org);
        dest.writeString(this.datefrom);
        dest.writeString(this.objectid);
        dest.writeString(this.zzact_id);
        dest.writeString(this.status);
        dest.writeString(this.sales_org_n);
        dest.writeString(this.sales_office_n);
        dest.writeString(this.sales_group_n);
        dest.writeString(this.sales_station_n);
        dest.writeString(this.sales_org_t);
        dest.writeString(this.sales_office_t);
        dest.writeString(this.sales_group_t);
        dest.writeString(this.sales_station_t);
        // Any new field must be written after this line and read after type in the constructor, so
        // that both sides keep the same position.
        dest.writeString(this.type);
    }

    /**
     * Mirrors writeToParcel: the reads consume the parcel in sequence with no keys, so the nth
     * read returns whatever was written nth. For example, if sales_area and description were
     * swapped only in writeToParcel, description would be restored into sales_area and vice versa,
     * with no error raised.
     */
    protected SupervisionPlanBean(Parcel in) {
        this.zactxt = in.readString();
        this.position_desc = in.readString();
        this.zzsource = in.readString();
        this.sales_group = in.readString();
        this.sales_area = in.readString();
        this.description = in.readString();
        this.zzfld0000hi = in.readString();
        this.createat = in.readString();
        this.createby_name = in.readString();
        this.sales_office = in.readString();
        // This readInt must line up with the writeInt at position 11; reading it as a string would
        // consume the int's bytes and shift every later field.
        this.count_plan = in.readInt();
        this.createby = in.readString();
        this.count_act = in.readInt();
        this.dateto = in.readString();
        this.guid = in.readString();
        this.sales_org = in.readString();
        this.datefrom = in.readString();
        this.objectid = in.readString();
        this.zzact_id = in.readString();
        this.status = in.readString();
        this.sales_org_n = in.readString();
        this.sales_office_n = in.readString();
        this.sales_group_n = in.readString();
        this.sales_station_n = in.readString();
        this.sales_org_t = in.readString();
        this.sales_office_t = in.readString();
        this.sales_group_t = in.readString();
        this.sales_station_t = in.readString();
        this.type = in.readString();
    }

    /**
     * Android requires a public static field named CREATOR for Parcelable types, and unparcelling
     * code finds it by that name, so it must not be renamed.
     */
    public static final Parcelable.Creator<SupervisionPlanBean> CREATOR = new Parcelable.Creator<SupervisionPlanBean>() {
        @Override
        public SupervisionPlanBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which assumes the parcel is positioned at
            // the start of this bean's data.
            return new SupervisionPlanBean(source);
        }

        @Override
        public SupervisionPlanBean[] newArray(int size) {
            // Allocates an array of the requested size whose elements all start as null.
            return new SupervisionPlanBean[size];
        }
    };
}
