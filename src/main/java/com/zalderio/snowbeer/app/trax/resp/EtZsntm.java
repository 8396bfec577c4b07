/*
 * Holds one record of eleven String fields so Android can carry it between components inside a
 * Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Each read therefore pairs with the write at
 * the same position. The getters and setters only return or replace single fields; nothing is
 * checked or derived.
 */
package com.zalderio.snowbeer.app.trax.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class EtZsntm implements Parcelable {

    /**
     * All fields start as null and are filled only by the Parcel constructor or the setters; a
     * null passes through writeString and readString and comes back as null.
     */
    private String zvisit_id;
    private String zshop_id;
    private String zshop_name;
    private String response_id;
    private String crusr;
    private String crdat;
    private String crtim;
    private String chusr;
    private String chdat;
    private String chtim;
    private String zurl;

    /**
     * This is the only declared constructor, so there is no no-argument constructor and outside
     * code gets instances by unparceling through CREATOR.
     */
    protected EtZsntm(Parcel in) {
        zvisit_id = in.readString();
        zshop_id = in.readString();
        zshop_name = in.readString();
        response_id = in.readString();
        crusr = in.readString();
        crdat = in.readString();
        crtim = in.readString();
        chusr = in.readString();
        chdat = in.readString();
        chtim = in.readString();
        zurl = in.readString();
    }

    /**
     * Android looks up this static field by the exact name CREATOR when it unparcels the type, so
     * it must stay public, static and named as it is.
     */
    public static final Creator<EtZsntm> CREATOR = new Creator<EtZsntm>() {
        @Override
        public EtZsntm createFromParcel(Parcel in) {
            return new EtZsntm(in);
        }

        @Override
        public EtZsntm[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new EtZsntm[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding, removing or reordering a write here needs the same change at the same position
        // in the constructor, or every later field is read into the wrong slot.
        dest.writeString(zvisit_id);
        dest.writeString(zshop_id);
        dest.writeString(zshop_name);
        dest.writeString(response_id);
        dest.writeString(crusr);
        dest.writeString(crdat);
        dest.writeString(crtim);
        dest.writeString(chusr);
        dest.writeString(chdat);
        dest.writeString(chtim);
        dest.writeString(zurl);
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no special objects such as file descriptors.
        return 0;
    }

    public String getZvisit_id() {
        return zvisit_id;
    }

    public void setZvisit_id(String zvisit_id) {
        this.zvisit_id = zvisit_id;
    }

    public String getZshop_id() {
        return zshop_id;
    }

    public void setZshop_id(String zshop_id) {
        this.zshop_id = zshop_id;
    }

    public String getZshop_name() {
        return zshop_name;
    }

    public void setZshop_name(String zshop_name) {
        this.zshop_name = zshop_name;
    }

    public String getResponse_id() {
        return response_id;
    }

    public void setResponse_id(String response_id) {
        this.response_id = response_id;
    }

    public String getCrusr() {
        return crusr;
    }

    public void setCrusr(String crusr) {
        this.crusr = crusr;
    }

    public String getCrdat() {
        return crdat;
    }

    public void setCrdat(String crdat) {
        this.crdat = crdat;
    }

    public String getCrtim() {
        return crtim;
    }

    public void setCrtim(String crtim) {
        this.crtim = crtim;
    }

    public String getChusr() {
        return chusr;
    }

    public void setChusr(String chusr) {
        this.chusr = chusr;
    }

    public String getChdat() {
        return chdat;
    }

    public void setChdat(String chdat) {
        this.chdat = chdat;
    }

    public String getChtim() {
        return chtim;
    }

    public void setChtim(String chtim) {
        this.chtim = chtim;
    }

    public String getZurl() {
        return zurl;
    }

    public void setZurl(String zurl) {
        this.zurl = zurl;
    }
}
