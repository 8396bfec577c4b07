/*
 * Groups organisation nodes into three lists (sales organisations, business divisions and regions)
 * and moves them across a Parcel. writeTypedList writes each list and createTypedArrayList reads
 * it back with BucketBeerOrgEntity.CREATOR, so each element goes through that class's own field
 * order.
 */
package com.zalderio.snowbeer.app.entity.sales.bucketbeer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BucketBeerPersonOrgEntity implements Parcelable {

    private List<BucketBeerOrgEntity> et_sales_org; //营业组织
    private List<BucketBeerOrgEntity> et_sales_office;  //事业部
    private List<BucketBeerOrgEntity> et_sales_group; //大区

    public List<BucketBeerOrgEntity> getEt_sales_org() {
        return et_sales_org;
    }

    public void setEt_sales_org(List<BucketBeerOrgEntity> et_sales_org) {
        this.et_sales_org = et_sales_org;
    }

    public List<BucketBeerOrgEntity> getEt_sales_office() {
        return et_sales_office;
    }

    public void setEt_sales_office(List<BucketBeerOrgEntity> et_sales_office) {
        this.et_sales_office = et_sales_office;
    }

    public List<BucketBeerOrgEntity> getEt_sales_group() {
        return et_sales_group;
    }

    public void setEt_sales_group(List<BucketBeerOrgEntity> et_sales_group) {
        this.et_sales_group = et_sales_group;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the lists in org, office, group order, and they must be read in that same order.
        // A null list is written as a marker and reads back as null, not as an empty list.
        dest.writeTypedList(this.et_sales_org);
        dest.writeTypedList(this.et_sales_office);
        dest.writeTypedList(this.et_sales_group);
    }

    /**
     * Replaces all three lists with new ArrayLists built from the Parcel, just as the Parcel
     * constructor used by CREATOR does.
     */
    public void readFromParcel(Parcel source) {
        this.et_sales_org = source.createTypedArrayList(BucketBeerOrgEntity.CREATOR);
        this.et_sales_office = source.createTypedArrayList(BucketBeerOrgEntity.CREATOR);
        this.et_sales_group = source.createTypedArrayList(BucketBeerOrgEntity.CREATOR);
    }

    /**
     * All three lists stay null until setters or a Parcel fill them.
     */
    public BucketBeerPersonOrgEntity() {
    }

    protected BucketBeerPersonOrgEntity(Parcel in) {
        this.et_sales_org = in.createTypedArrayList(BucketBeerOrgEntity.CREATOR);
        this.et_sales_office = in.createTypedArrayList(BucketBeerOrgEntity.CREATOR);
        this.et_sales_group = in.createTypedArrayList(BucketBeerOrgEntity.CREATOR);
    }

    public static final Parcelable.Creator<BucketBeerPersonOrgEntity> CREATOR = new Parcelable.Creator<BucketBeerPersonOrgEntity>() {
        @Override
        public BucketBeerPersonOrgEntity createFromParcel(Parcel source) {
            return new BucketBeerPersonOrgEntity(source);
        }

        @Override
        public BucketBeerPersonOrgEntity[] newArray(int size) {
            return new BucketBeerPersonOrgEntity[size];
        }
    };
}
