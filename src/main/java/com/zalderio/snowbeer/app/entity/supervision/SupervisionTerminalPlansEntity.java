/*
 * Carries one plan tied to a customer (partner, plan id, a modlid value and a description) and
 * passes it between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * handle the four strings in the same order, and toString builds a short label from plan id and
 * description.
 */
package com.zalderio.snowbeer.app.entity.supervision;

import android.os.Parcel;
import android.os.Parcelable;

public class SupervisionTerminalPlansEntity implements Parcelable {

    private String partner;     //客户编码
    private String plan_id;     //计划编码
    private String modlid;
    private String description; //计划描述

    /**
     * The only constructor, and protected, so code outside this package and its subclasses gets
     * instances only through CREATOR.
     */
    protected SupervisionTerminalPlansEntity(Parcel in) {
        partner = in.readString();
        plan_id = in.readString();
        modlid = in.readString();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor: partner, plan_id, modlid, description. Changing
        // one side without the other shifts every later value into the wrong field.
        dest.writeString(partner);
        dest.writeString(plan_id);
        dest.writeString(modlid);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SupervisionTerminalPlansEntity> CREATOR = new Creator<SupervisionTerminalPlansEntity>() {
        @Override
        public SupervisionTerminalPlansEntity createFromParcel(Parcel in) {
            return new SupervisionTerminalPlansEntity(in);
        }

        @Override
        public SupervisionTerminalPlansEntity[] newArray(int size) {
            return new SupervisionTerminalPlansEntity[size];
        }
    };

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public String getModlid() {
        return modlid;
    }

    public void setModlid(String modlid) {
        this.modlid = modlid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        // Null fields print as "null". For example, plan_id "P1" with no description gives 编号:P1
        // 描述:null.
        return "编号:" + plan_id + " 描述:" + description;
    }
}
