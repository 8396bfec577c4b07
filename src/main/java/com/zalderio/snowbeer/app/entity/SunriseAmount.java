/*
 * Carries two date-like strings and a list of RecBean rows, and makes the whole object passable
 * between Android components through Parcelable. writeToParcel writes dateproduct, docdate and
 * then rec, and the Parcel constructor reads them back in that same order. Adding a field
 * therefore means changing both methods in step.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SunriseAmount implements Parcelable {

    private String dateproduct;
    private String docdate;
    private List<RecBean> rec;

    public String getDateproduct() {
        return dateproduct;
    }

    public void setDateproduct(String dateproduct) {
        this.dateproduct = dateproduct;
    }

    public String getDocdate() {
        return docdate;
    }

    public void setDocdate(String docdate) {
        this.docdate = docdate;
    }

    public List<RecBean> getRec() {
        return rec;
    }

    public void setRec(List<RecBean> rec) {
        this.rec = rec;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dateproduct);
        dest.writeString(this.docdate);
        // A null rec is written as a count of -1.
        dest.writeList(this.rec);
    }

    public SunriseAmount() {
    }

    protected SunriseAmount(Parcel in) {
        this.dateproduct = in.readString();
        this.docdate = in.readString();
        // The list is created before reading, so after unparceling rec is never null: a null
        // written on the sending side comes back as an empty list.
        this.rec = new ArrayList<RecBean>();
        in.readList(this.rec, RecBean.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to rebuild the object on the receiving side, and newArray
     * when it needs a typed array of them.
     */
    public static final Parcelable.Creator<SunriseAmount> CREATOR = new Parcelable.Creator<SunriseAmount>() {
        @Override
        public SunriseAmount createFromParcel(Parcel source) {
            return new SunriseAmount(source);
        }

        @Override
        public SunriseAmount[] newArray(int size) {
            return new SunriseAmount[size];
        }
    };

    // Serializable so that writeList can marshal the entries
    public static class RecBean implements Serializable {

        private String productnm;
        private String docdate;
        private String productcd;
        /**
         * The product amount is kept as a string, so any arithmetic needs parsing first.
         */
        private String productamount;

        public String getProductnm() {
            return productnm;
        }

        public void setProductnm(String productnm) {
            this.productnm = productnm;
        }

        public String getDocdate() {
            return docdate;
        }

        public void setDocdate(String docdate) {
            this.docdate = docdate;
        }

        public String getProductcd() {
            return productcd;
        }

        public void setProductcd(String productcd) {
            this.productcd = productcd;
        }

        public String getProductamount() {
            return productamount;
        }

        public void setProductamount(String productamount) {
            this.productamount = productamount;
        }
    }
}
