/*
 * Holds three public strings and a ProtocolEntity list, and parcels them as the three strings
 * followed by a typed list. The protected constructor reads them back in the same order when
 * CREATOR rebuilds an instance.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ElectronicSignTerminalEntity implements Parcelable {

    public String tmncd;
    public String tmnnm;
    public String address;
    public List<ProtocolEntity> protocols;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tmncd);
        dest.writeString(this.tmnnm);
        dest.writeString(this.address);
        // Writes the count, or -1 for a null list, then each ProtocolEntity's own parcel form;
        // this compiles only because ProtocolEntity is Parcelable.
        dest.writeTypedList(this.protocols);
    }

    public ElectronicSignTerminalEntity() {
    }

    protected ElectronicSignTerminalEntity(Parcel in) {
        this.tmncd = in.readString();
        this.tmnnm = in.readString();
        this.address = in.readString();
        // Gives null when a null list was written; otherwise it builds a new ArrayList, creating
        // each element with ProtocolEntity.CREATOR.
        this.protocols = in.createTypedArrayList(ProtocolEntity.CREATOR);
    }

    public static final Parcelable.Creator<ElectronicSignTerminalEntity> CREATOR = new Parcelable.Creator<ElectronicSignTerminalEntity>() {
        @Override
        public ElectronicSignTerminalEntity createFromParcel(Parcel source) {
            return new ElectronicSignTerminalEntity(source);
        }

        @Override
        public ElectronicSignTerminalEntity[] newArray(int size) {
            return new ElectronicSignTerminalEntity[size];
        }
    };




}
