/*
 * Holds one record of twenty-one string fields plus two local flags, and moves it between Android
 * components as a Parcelable or through Java serialization. The Parcel constructor and
 * writeToParcel form a matched pair. writeToParcel emits every string in declaration order, then
 * isSave as one byte, then isSubmit as an int, and the constructor reads them back in exactly that
 * sequence. The fields are public, so callers can bypass the getters and setters, which only read
 * or assign them. A second set of getters without the underscore reads the same numbered fields
 * and the znrl field, so both spellings return one shared value.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The instance fields are Strings, an int and a boolean, so default Java serialization covers them
 * all; the static CREATOR is not part of the serialized state.
 */
public class YearCapacityEntity implements Parcelable ,Serializable{

    public String client;
    public String object_id;
    public String parent_id;
    public String record_id;
    public String zzfld0000vl;
    public String zzprdsku;
    public String zzskutxt;  //SKU -描述
    public String zzsnnrl_10yrl;
    public String zzsnnrl_11yrl;
    public String zzsnnrl_1yrl;
    public String zzsnnrl_2yrl;
    public String zzsnnrl_3yrl;
    public String zzsnnrl_4yrl;
    public String zzsnnrl_5yrl;
    public String zzsnnrl_6yrl;
    public String zzsnnrl_7yrl;
    public String zzsnnrl_8yrl;
    public String zzsnnrl_9yrl;
    public String zzsnnrl_bnrlzl;
    public String zzsnnrl_jnrlzl;
    public String zzsnnrl_znrl;

    /**
     * Parcelled as a plain int after the isSave byte, and 0 on a newly constructed instance.
     */
    public int isSubmit;
    /**
     * Starts false and is parcelled as a single byte: 1 for true and 0 for false.
     */
    public boolean isSave = false;

    public boolean isSave() {
        return isSave;
    }

    public void setSave(boolean save) {
        isSave = save;
    }

    public int getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }

    /**
     * Leaves every string null, isSave false and isSubmit 0 until setters or direct assignment
     * fill them.
     */
    public YearCapacityEntity() {
    }

    /**
     * Reads fields in the same order that writeToParcel writes them. An insertion, removal or
     * reordering here must be mirrored there; otherwise each later value lands in the wrong field,
     * and the trailing byte and int are taken from string data.
     */
    protected YearCapacityEntity(Parcel in) {
        client = in.readString();
        object_id = in.readString();
        parent_id = in.readString();
        record_id = in.readString();
        zzfld0000vl = in.readString();
        zzprdsku = in.readString();
        zzskutxt = in.readString();
        zzsnnrl_10yrl = in.readString();
        zzsnnrl_11yrl = in.readString();
        zzsnnrl_1yrl = in.readString();
        zzsnnrl_2yrl = in.readString();
        zzsnnrl_3yrl = in.readString();
        zzsnnrl_4yrl = in.readString();
        zzsnnrl_5yrl = in.readString();
        zzsnnrl_6yrl = in.readString();
        zzsnnrl_7yrl = in.readString();
        zzsnnrl_8yrl = in.readString();
        zzsnnrl_9yrl = in.readString();
        zzsnnrl_bnrlzl = in.readString();
        zzsnnrl_jnrlzl = in.readString();
        zzsnnrl_znrl = in.readString();
        // Any nonzero byte counts as true, which matches the 1 or 0 written by writeToParcel.
        isSave = in.readByte() != 0;
        isSubmit = in.readInt();
    }

    /**
     * Required by the Parcelable contract; Android calls it to rebuild single instances and arrays
     * of this type when unparcelling.
     */
    public static final Creator<YearCapacityEntity> CREATOR = new Creator<YearCapacityEntity>() {
        @Override
        public YearCapacityEntity createFromParcel(Parcel in) {
            return new YearCapacityEntity(in);
        }

        @Override
        public YearCapacityEntity[] newArray(int size) {
            return new YearCapacityEntity[size];
        }
    };


    /**
     * Null strings are allowed, because writeString records null and readString gives it back. The
     * flags argument goes unused because no field is itself a Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(client);
        dest.writeString(object_id);
        dest.writeString(parent_id);
        dest.writeString(record_id);
        dest.writeString(zzfld0000vl);
        dest.writeString(zzprdsku);
        dest.writeString(zzskutxt);
        dest.writeString(zzsnnrl_10yrl);
        dest.writeString(zzsnnrl_11yrl);
        dest.writeString(zzsnnrl_1yrl);
        dest.writeString(zzsnnrl_2yrl);
        dest.writeString(zzsnnrl_3yrl);
        dest.writeString(zzsnnrl_4yrl);
        dest.writeString(zzsnnrl_5yrl);
        dest.writeString(zzsnnrl_6yrl);
        dest.writeString(zzsnnrl_7yrl);
        dest.writeString(zzsnnrl_8yrl);
        dest.writeString(zzsnnrl_9yrl);
        dest.writeString(zzsnnrl_bnrlzl);
        dest.writeString(zzsnnrl_jnrlzl);
        dest.writeString(zzsnnrl_znrl);
        // Encodes the boolean with writeByte as 1 or 0; the constructor decodes it with a nonzero
        // test.
        dest.writeByte((byte) (isSave ? 1 : 0));
        dest.writeInt(isSubmit);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getZzfld0000vl() {
        return zzfld0000vl;
    }

    public void setZzfld0000vl(String zzfld0000vl) {
        this.zzfld0000vl = zzfld0000vl;
    }

    public String getZzprdsku() {
        return zzprdsku;
    }

    public void setZzprdsku(String zzprdsku) {
        this.zzprdsku = zzprdsku;
    }

    public String getZzskutxt() {
        return zzskutxt;
    }

    public void setZzskutxt(String zzskutxt) {
        this.zzskutxt = zzskutxt;
    }

    public String getZzsnnrl_10yrl() {
        return zzsnnrl_10yrl;
    }

    public void setZzsnnrl_10yrl(String zzsnnrl_10yrl) {
        this.zzsnnrl_10yrl = zzsnnrl_10yrl;
    }

    public String getZzsnnrl_11yrl() {
        return zzsnnrl_11yrl;
    }

    public void setZzsnnrl_11yrl(String zzsnnrl_11yrl) {
        this.zzsnnrl_11yrl = zzsnnrl_11yrl;
    }

    public String getZzsnnrl_1yrl() {
        return zzsnnrl_1yrl;
    }

    public void setZzsnnrl_1yrl(String zzsnnrl_1yrl) {
        this.zzsnnrl_1yrl = zzsnnrl_1yrl;
    }

    public String getZzsnnrl_2yrl() {
        return zzsnnrl_2yrl;
    }

    public void setZzsnnrl_2yrl(String zzsnnrl_2yrl) {
        this.zzsnnrl_2yrl = zzsnnrl_2yrl;
    }

    public String getZzsnnrl_3yrl() {
        return zzsnnrl_3yrl;
    }

    public void setZzsnnrl_3yrl(String zzsnnrl_3yrl) {
        this.zzsnnrl_3yrl = zzsnnrl_3yrl;
    }

    public String getZzsnnrl_4yrl() {
        return zzsnnrl_4yrl;
    }

    public void setZzsnnrl_4yrl(String zzsnnrl_4yrl) {
        this.zzsnnrl_4yrl = zzsnnrl_4yrl;
    }

    public String getZzsnnrl_5yrl() {
        return zzsnnrl_5yrl;
    }

    public void setZzsnnrl_5yrl(String zzsnnrl_5yrl) {
        this.zzsnnrl_5yrl = zzsnnrl_5yrl;
    }

    public String getZzsnnrl_6yrl() {
        return zzsnnrl_6yrl;
    }

    public void setZzsnnrl_6yrl(String zzsnnrl_6yrl) {
        this.zzsnnrl_6yrl = zzsnnrl_6yrl;
    }

    public String getZzsnnrl_7yrl() {
        return zzsnnrl_7yrl;
    }

    public void setZzsnnrl_7yrl(String zzsnnrl_7yrl) {
        this.zzsnnrl_7yrl = zzsnnrl_7yrl;
    }

    public String getZzsnnrl_8yrl() {
        return zzsnnrl_8yrl;
    }

    public void setZzsnnrl_8yrl(String zzsnnrl_8yrl) {
        this.zzsnnrl_8yrl = zzsnnrl_8yrl;
    }

    public String getZzsnnrl_9yrl() {
        return zzsnnrl_9yrl;
    }

    public void setZzsnnrl_9yrl(String zzsnnrl_9yrl) {
        this.zzsnnrl_9yrl = zzsnnrl_9yrl;
    }

    public String getZzsnnrl_bnrlzl() {
        return zzsnnrl_bnrlzl;
    }

    public void setZzsnnrl_bnrlzl(String zzsnnrl_bnrlzl) {
        this.zzsnnrl_bnrlzl = zzsnnrl_bnrlzl;
    }

    public String getZzsnnrl_jnrlzl() {
        return zzsnnrl_jnrlzl;
    }

    public void setZzsnnrl_jnrlzl(String zzsnnrl_jnrlzl) {
        this.zzsnnrl_jnrlzl = zzsnnrl_jnrlzl;
    }

    public String getZzsnnrl_znrl() {
        return zzsnnrl_znrl;
    }

    public void setZzsnnrl_znrl(String zzsnnrl_znrl) {
        this.zzsnnrl_znrl = zzsnnrl_znrl;
    }

    /**
     * These underscore-free getters return the same fields as getZzsnnrl_1yrl through
     * getZzsnnrl_11yrl. They have no setters of their own, so their values come from the
     * underscored setters, the public fields or the Parcel constructor.
     */
    public String getZzsnnrl1yrl() {
        return zzsnnrl_1yrl;
    }

    public String getZzsnnrl2yrl() {
        return zzsnnrl_2yrl;
    }

    public String getZzsnnrl3yrl() {
        return zzsnnrl_3yrl;
    }

    public String getZzsnnrl4yrl() {
        return zzsnnrl_4yrl;
    }

    public String getZzsnnrl5yrl() {
        return zzsnnrl_5yrl;
    }

    public String getZzsnnrl6yrl() {
        return zzsnnrl_6yrl;
    }

    public String getZzsnnrl7yrl() {
        return zzsnnrl_7yrl;
    }

    public String getZzsnnrl8yrl() {
        return zzsnnrl_8yrl;
    }

    public String getZzsnnrl9yrl() {
        return zzsnnrl_9yrl;
    }

    public String getZzsnnrl10yrl() {
        return zzsnnrl_10yrl;
    }

    public String getZzsnnrl11yrl() {
        return zzsnnrl_11yrl;
    }

    /**
     * Returns the same field as getZzsnnrl_znrl; bnrlzl and jnrlzl have no underscore-free getter
     * in this class.
     */
    public String getZzsnnrlZnrl() {
        return zzsnnrl_znrl;
    }
}
