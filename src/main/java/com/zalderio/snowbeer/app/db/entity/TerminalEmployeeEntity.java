/*
 * Carries four nullable string fields and flattens them into an Android Parcel and back.
 * writeToParcel and the protected Parcel constructor must keep the same field order, since values
 * are matched by position only, and Android rebuilds instances through CREATOR.
 */
package com.zalderio.snowbeer.app.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TerminalEmployeeEntity implements Parcelable{

    /**
     * 经销商
     */
    private String partner;

    /**
     * 员工号
     */
    private String employee;

    /**
     * 姓名
     */
    private String name;

    private String zxxyd;

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getEmployee() {
        return employee;
    }

    public void setEmployee(String employee) {
        this.employee = employee;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZxxyd() {
        return zxxyd;
    }

    public void setZxxyd(String zxxyd) {
        this.zxxyd = zxxyd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.partner);
        dest.writeString(this.employee);
        dest.writeString(this.name);
        dest.writeString(this.zxxyd);
    }

    /**
     * Reads the four strings in the order writeToParcel wrote them.
     */
    protected TerminalEmployeeEntity(Parcel in) {
        this.partner = in.readString();
        this.employee = in.readString();
        this.name = in.readString();
        this.zxxyd = in.readString();
    }

    /**
     * Must stay public, static and named CREATOR for Parcel to find it.
     */
    public static final Parcelable.Creator<TerminalEmployeeEntity> CREATOR = new Parcelable.Creator<TerminalEmployeeEntity>() {
        @Override
        public TerminalEmployeeEntity createFromParcel(Parcel source) {
            return new TerminalEmployeeEntity(source);
        }

        @Override
        public TerminalEmployeeEntity[] newArray(int size) {
            return new TerminalEmployeeEntity[size];
        }
    };

    /**
     * All four fields start null until setters fill them.
     */
    public TerminalEmployeeEntity() {
    }
}
