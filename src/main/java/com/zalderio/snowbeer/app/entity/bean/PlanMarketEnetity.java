/*
 * Carries three nullable strings, marketing, description and xdele, and can be passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, and CREATOR is what Android uses to rebuild instances and arrays.
 * equals, hashCode and toString all use the same three fields.
 */
package com.zalderio.snowbeer.app.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class PlanMarketEnetity implements Parcelable {

    private String marketing;
    private String description;//描述
    private String xdele;

    public PlanMarketEnetity() {
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them: marketing, description, xdele.
     * Swapping two reads would silently put each value in the wrong field. Null strings round-trip
     * as null.
     */
    protected PlanMarketEnetity(Parcel in) {
        marketing = in.readString();
        description = in.readString();
        xdele = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(marketing);
        dest.writeString(description);
        dest.writeString(xdele);
    }

    /**
     * Returning 0 declares that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static final field by the name CREATOR when unparcelling, so
     * renaming it breaks reading.
     */
    public static final Creator<PlanMarketEnetity> CREATOR = new Creator<PlanMarketEnetity>() {
        @Override
        public PlanMarketEnetity createFromParcel(Parcel in) {
            return new PlanMarketEnetity(in);
        }

        @Override
        public PlanMarketEnetity[] newArray(int size) {
            return new PlanMarketEnetity[size];
        }
    };

    public String getMarketing() {
        return marketing;
    }

    public void setMarketing(String marketing) {
        this.marketing = marketing;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getXdele() {
        return xdele;
    }

    public void setXdele(String xdele) {
        this.xdele = xdele;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing with getClass instead of instanceof means a subclass instance never equals a
        // plain PlanMarketEnetity, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass())
            return false;
        PlanMarketEnetity that = (PlanMarketEnetity) o;
        return Objects.equals(marketing, that.marketing) &&
                Objects.equals(description, that.description) &&
                Objects.equals(xdele, that.xdele);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hashes;
        // null fields are allowed.
        return Objects.hash(marketing, description, xdele);
    }

    @Override
    public String toString() {
        return "PlanMarketEnetity{" +
                "marketing='" + marketing + '\'' +
                ", description='" + description + '\'' +
                ", xdele='" + xdele + '\'' +
                '}';
    }
}
