/*
 * Carries six strings, three time values and a longitude, latitude and precision triple, as public
 * fields, and makes them parcelable so they can be handed between Android components.
 * writeToParcel and the Parcel constructor list the six fields in one shared order, and CREATOR
 * relies on that order when rebuilding an instance.
 */
package com.zalderio.snowbeer.app.offline;

import android.os.Parcel;
import android.os.Parcelable;

public class DealerSaleInstoreEntity implements Parcelable {

    public String zzsjsj1;// 进店时间
    public String zzsjkjsj;//开瓶开始时间
    public String zzfwqsj; //服务开始时间
    /**
     * Coordinates and precision are kept as text exactly as supplied; no number format is
     * enforced.
     */
    public String zzlongitude1;
    public String zzlatitude1;
    public String zzprecision1;

    public DealerSaleInstoreEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field for field, since values are read back
        // by position.
        dest.writeString(this.zzsjsj1);
        dest.writeString(this.zzsjkjsj);
        dest.writeString(this.zzfwqsj);
        dest.writeString(this.zzlongitude1);
        dest.writeString(this.zzlatitude1);
        dest.writeString(this.zzprecision1);
    }

    protected DealerSaleInstoreEntity(Parcel in) {
        this.zzsjsj1 = in.readString();
        this.zzsjkjsj = in.readString();
        this.zzfwqsj = in.readString();
        this.zzlongitude1 = in.readString();
        this.zzlatitude1 = in.readString();
        this.zzprecision1 = in.readString();
    }

    public static final Creator<DealerSaleInstoreEntity> CREATOR = new Creator<DealerSaleInstoreEntity>() {
        @Override
        public DealerSaleInstoreEntity createFromParcel(Parcel source) {
            return new DealerSaleInstoreEntity(source);
        }

        @Override
        public DealerSaleInstoreEntity[] newArray(int size) {
            return new DealerSaleInstoreEntity[size];
        }
    };

}
