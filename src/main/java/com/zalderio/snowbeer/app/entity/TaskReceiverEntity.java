/*
 * Holds one receiver of a task (partner code, name and a submitted flag) and can travel through an
 * Android Parcel. writeToParcel and the Parcel constructor must handle the fields in the same
 * order.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskReceiverEntity implements Parcelable {

    private String partner;
    private String name;
    private boolean submmit;

    public String getPartner() {
        return partner;
    }

    public String getName() {
        return name;
    }

    public boolean isSubmmit() {
        return submmit;
    }

    /**
     * The submitted flag is the only mutable field, so a receiver can be marked in place after it
     * is built.
     */
    public void setSubmmit(boolean submmit) {
        this.submmit = submmit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.partner);
        dest.writeString(this.name);
        // A Parcel has no boolean write here, so the flag goes as one byte, 1 for true and 0 for
        // false.
        dest.writeByte(this.submmit ? (byte) 1 : (byte) 0);
    }

    public TaskReceiverEntity() {
    }

    /**
     * Reads partner, name, then the byte, in the exact order writeToParcel wrote them. Swapping
     * the two string reads would not fail; it would silently exchange partner and name. Any
     * nonzero byte reads back as true.
     */
    protected TaskReceiverEntity(Parcel in) {
        this.partner = in.readString();
        this.name = in.readString();
        this.submmit = in.readByte() != 0;
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays when a list of receivers is unparceled.
     */
    public static final Creator<TaskReceiverEntity> CREATOR = new Creator<TaskReceiverEntity>() {
        @Override
        public TaskReceiverEntity createFromParcel(Parcel source) {
            return new TaskReceiverEntity(source);
        }

        @Override
        public TaskReceiverEntity[] newArray(int size) {
            return new TaskReceiverEntity[size];
        }
    };
}
