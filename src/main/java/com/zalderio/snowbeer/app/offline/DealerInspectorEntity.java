/*
 * Carries the 24 string values of one dealer record as public fields and lets Android pass it
 * through a Parcel. writeToParcel writes the fields one by one in a fixed order, and the protected
 * Parcel constructor reads them back in that same order; CREATOR is what the platform calls to
 * rebuild instances and arrays. The no-argument constructor leaves every field null, and null
 * strings survive the Parcel round trip unchanged.
 */
package com.zalderio.snowbeer.app.offline;

import android.os.Parcel;
import android.os.Parcelable;

public class DealerInspectorEntity implements Parcelable {

    public String zzddywb;
    public String zzddllz;
    public String zzdddc;
    public String zzddrq;
    public String zzddqdbm;
    public String zzddjxsmc;
    public String zzddkfdz1;
    public String zzddkfdz2;
    public String zzddkfdz3;
    public String zzddck;
    public String zzddzdjs;
    public String zzddckxt;
    public String zzddxtmc;
    public String zzfldsfjp;
    public String zzfldecm;
    public String zzfldjxc;
    public String zzfldzyjxs;
    public String zzflddb;
    public String zzfldjxsbz;
    public String zzfldpz;
    public String zzddjxszrkp;
    public String zzddjxsdnzjkp;
    public String zzwwsryyjxsdzqk;
    public String photo;

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must stay identical to the read order in the Parcel constructor; a field
     * added, removed or moved in one and not the other shifts every later value into the wrong
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.zzddywb);
        dest.writeString(this.zzddllz);
        dest.writeString(this.zzdddc);
        dest.writeString(this.zzddrq);
        dest.writeString(this.zzddqdbm);
        dest.writeString(this.zzddjxsmc);
        dest.writeString(this.zzddkfdz1);
        dest.writeString(this.zzddkfdz2);
        dest.writeString(this.zzddkfdz3);
        dest.writeString(this.zzddck);
        dest.writeString(this.zzddzdjs);
        dest.writeString(this.zzddckxt);
        dest.writeString(this.zzddxtmc);
        dest.writeString(this.zzfldsfjp);
        dest.writeString(this.zzfldecm);
        dest.writeString(this.zzfldjxc);
        dest.writeString(this.zzfldzyjxs);
        dest.writeString(this.zzflddb);
        dest.writeString(this.zzfldjxsbz);
        dest.writeString(this.zzfldpz);
        dest.writeString(this.zzddjxszrkp);
        dest.writeString(this.zzddjxsdnzjkp);
        dest.writeString(this.zzwwsryyjxsdzqk);
        dest.writeString(this.photo);
    }

    public DealerInspectorEntity() {
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them, so each field gets its
     * own value back.
     */
    protected DealerInspectorEntity(Parcel in) {
        this.zzddywb = in.readString();
        this.zzddllz = in.readString();
        this.zzdddc = in.readString();
        this.zzddrq = in.readString();
        this.zzddqdbm = in.readString();
        this.zzddjxsmc = in.readString();
        this.zzddkfdz1 = in.readString();
        this.zzddkfdz2 = in.readString();
        this.zzddkfdz3 = in.readString();
        this.zzddck = in.readString();
        this.zzddzdjs = in.readString();
        this.zzddckxt = in.readString();
        this.zzddxtmc = in.readString();
        this.zzfldsfjp = in.readString();
        this.zzfldecm = in.readString();
        this.zzfldjxc = in.readString();
        this.zzfldzyjxs = in.readString();
        this.zzflddb = in.readString();
        this.zzfldjxsbz = in.readString();
        this.zzfldpz = in.readString();
        this.zzddjxszrkp = in.readString();
        this.zzddjxsdnzjkp = in.readString();
        this.zzwwsryyjxsdzqk = in.readString();
        this.photo = in.readString();
    }

    /**
     * Android reads this static field by name to rebuild objects from a Parcel; it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<DealerInspectorEntity> CREATOR = new Creator<DealerInspectorEntity>() {
        @Override
        public DealerInspectorEntity createFromParcel(Parcel source) {
            return new DealerInspectorEntity(source);
        }

        // Returns an array whose slots are all null, for the platform to fill while unparcelling
        // typed arrays.
        @Override
        public DealerInspectorEntity[] newArray(int size) {
            return new DealerInspectorEntity[size];
        }
    };
}
