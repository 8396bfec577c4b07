/*
 * Holds three strings and passes them between Android components as a Parcelable. Both write and
 * read use the order zappid, distributor, distname.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class JxsMoreEntity implements Parcelable {
    private String zappid;
    private String distributor;
    private String distname;

    /**
     * This Parcel constructor is public, so other code can build an instance straight from a
     * Parcel. The Parcel must be positioned at the start of the three strings that writeToParcel
     * wrote.
     */
    public JxsMoreEntity(Parcel in) {
        this.zappid = in.readString();
        this.distributor = in.readString();
        this.distname = in.readString();
    }

    public static final Creator<JxsMoreEntity> CREATOR = new Creator<JxsMoreEntity>() {
        @Override
        public JxsMoreEntity createFromParcel(Parcel in) {
            return new JxsMoreEntity(in);
        }

        @Override
        public JxsMoreEntity[] newArray(int size) {
            return new JxsMoreEntity[size];
        }
    };

    /**
     * The no-argument form leaves all three fields null until they are set.
     */
    public JxsMoreEntity() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.zappid);
        dest.writeString(this.distributor);
        dest.writeString(this.distname);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getZappid() {
        return zappid;
    }

    public void setZappid(String zappid) {
        this.zappid = zappid;
    }

    public String getDistributor() {
        return distributor;
    }

    public void setDistributor(String distributor) {
        this.distributor = distributor;
    }

    public String getDistname() {
        return distname;
    }

    public void setDistname(String distname) {
        this.distname = distname;
    }
}
