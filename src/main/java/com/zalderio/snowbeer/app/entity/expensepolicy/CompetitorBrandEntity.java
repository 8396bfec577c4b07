/*
 * Carries one competitor brand record (brand code, brand name and three optional cg fields) and
 * passes it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the five strings in the same order, and CREATOR is what the framework uses to
 * rebuild single instances and arrays.
 */
package com.zalderio.snowbeer.app.entity.expensepolicy;

import android.os.Parcel;
import android.os.Parcelable;

public class CompetitorBrandEntity implements Parcelable {
    /**
     * protocols 非空
     * brand 品牌编号 非空
     * brandname 	品牌名称 非空
     * cgbranddtnm cgcooperationcondition cgprotocolenddate 为空时传空
     */
    public String brand,brandname,cgbranddtnm,cgcooperationcondition,cgprotocolenddate;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is brand, brandname, cgbranddtnm, cgcooperationcondition,
        // cgprotocolenddate, and the Parcel constructor reads in exactly this order, so adding or
        // moving a field means changing both places.
        dest.writeString(this.brand);
        dest.writeString(this.brandname);
        dest.writeString(this.cgbranddtnm);
        dest.writeString(this.cgcooperationcondition);
        dest.writeString(this.cgprotocolenddate);
    }

    public CompetitorBrandEntity() {
    }

    protected CompetitorBrandEntity(Parcel in) {
        this.brand = in.readString();
        this.brandname = in.readString();
        this.cgbranddtnm = in.readString();
        this.cgcooperationcondition = in.readString();
        this.cgprotocolenddate = in.readString();
    }

    public static final Parcelable.Creator<CompetitorBrandEntity> CREATOR = new Parcelable.Creator<CompetitorBrandEntity>() {
        @Override
        public CompetitorBrandEntity createFromParcel(Parcel source) {
            return new CompetitorBrandEntity(source);
        }

        @Override
        public CompetitorBrandEntity[] newArray(int size) {
            return new CompetitorBrandEntity[size];
        }
    };
}
