/*
 * Carries four strings and can be sent through an Android Parcel: writeToParcel writes the fields
 * in declaration order, and the protected Parcel constructor, reached via CREATOR, reads them back
 * in that same order.
 */
package com.zalderio.snowbeer.app.offline;

import android.os.Parcel;
import android.os.Parcelable;

public class CompetingPromotorEntity implements Parcelable {
    private String zzcxyls;
    private String zzcxyrs;
    private String zzsfzx;
    private String zzzdbh;

    public String getZzcxyls() {
        return zzcxyls;
    }

    public void setZzcxyls(String zzcxyls) {
        this.zzcxyls = zzcxyls;
    }

    public String getZzcxyrs() {
        return zzcxyrs;
    }

    public void setZzcxyrs(String zzcxyrs) {
        this.zzcxyrs = zzcxyrs;
    }

    public String getZzsfzx() {
        return zzsfzx;
    }

    public void setZzsfzx(String zzsfzx) {
        this.zzsfzx = zzsfzx;
    }

    public String getZzzdbh() {
        return zzzdbh;
    }

    public void setZzzdbh(String zzzdbh) {
        this.zzzdbh = zzzdbh;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel stores values without names, so this write order must match the read order in the
     * Parcel constructor exactly; a swapped pair would silently land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.zzcxyls);
        dest.writeString(this.zzcxyrs);
        dest.writeString(this.zzsfzx);
        dest.writeString(this.zzzdbh);
    }

    public CompetingPromotorEntity() {
    }

    protected CompetingPromotorEntity(Parcel in) {
        this.zzcxyls = in.readString();
        this.zzcxyrs = in.readString();
        this.zzsfzx = in.readString();
        this.zzzdbh = in.readString();
    }

    /**
     * Android locates this through its exact name CREATOR when rebuilding objects; newArray only
     * allocates, leaving each slot null.
     */
    public static final Creator<CompetingPromotorEntity> CREATOR = new Creator<CompetingPromotorEntity>() {
        @Override
        public CompetingPromotorEntity createFromParcel(Parcel source) {
            return new CompetingPromotorEntity(source);
        }

        @Override
        public CompetingPromotorEntity[] newArray(int size) {
            return new CompetingPromotorEntity[size];
        }
    };
}
