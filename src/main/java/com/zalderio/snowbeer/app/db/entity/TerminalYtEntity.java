/*
 * Holds one store-format record, a nullable Long id and three strings, and carries it between
 * Android components as a Parcelable. writeToParcel writes a presence byte before the id and then
 * the strings in order. The Parcel constructor, reached through CREATOR, reads them back in the
 * same sequence.
 */
package com.zalderio.snowbeer.app.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TerminalYtEntity implements Parcelable {

    private Long id;

    private String zzstore_type1;
    private String zbn_type_txt;  //业态
    private String zbn_type;   //业态编码


    /**
     * Read order must mirror writeToParcel: a presence byte, an optional long, and then three
     * strings.
     */
    protected TerminalYtEntity(Parcel in) {
        // A byte of 0 marks a null id; any other value means a long follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        zzstore_type1 = in.readString();
        zbn_type_txt = in.readString();
        zbn_type = in.readString();
    }

    public TerminalYtEntity(Long id, String zzstore_type1, String zbn_type_txt, String zbn_type) {
        this.id = id;
        this.zzstore_type1 = zzstore_type1;
        this.zbn_type_txt = zbn_type_txt;
        this.zbn_type = zbn_type;
    }

    /**
     * Must stay public, static and named CREATOR so the platform can unparcel the class.
     */
    public static final Creator<TerminalYtEntity> CREATOR = new Creator<TerminalYtEntity>() {
        @Override
        public TerminalYtEntity createFromParcel(Parcel in) {
            return new TerminalYtEntity(in);
        }

        @Override
        public TerminalYtEntity[] newArray(int size) {
            return new TerminalYtEntity[size];
        }
    };

    public TerminalYtEntity() {
    }

    /**
     * The flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing a null Long through writeLong would unbox it and throw NullPointerException, so
        // a 0 byte stands in and no long is written.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(zzstore_type1);
        dest.writeString(zbn_type_txt);
        dest.writeString(zbn_type);
    }

    /**
     * Returns 0 because no file descriptors are held.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getZzstore_type1() {
        return zzstore_type1;
    }

    public void setZzstore_type1(String zzstore_type1) {
        this.zzstore_type1 = zzstore_type1;
    }

    public String getZbn_type_txt() {
        return zbn_type_txt;
    }

    public void setZbn_type_txt(String zbn_type_txt) {
        this.zbn_type_txt = zbn_type_txt;
    }

    public String getZbn_type() {
        return zbn_type;
    }

    public void setZbn_type(String zbn_type) {
        this.zbn_type = zbn_type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
