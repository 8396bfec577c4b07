/*
 * Holds one summary record, a nullable Long id plus String columns, and lets Android pass it
 * between components as a Parcelable. The Parcel constructor and writeToParcel must visit the
 * fields in the same order; the public constructor assigns the same fields from positional String
 * arguments. Unlike ProductEntity, it does not override equals or hashCode, so instances compare
 * by identity.
 */
package com.zalderio.snowbeer.app.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SummaryEntity implements Parcelable {
    /** 数据库ID */
    private Long id;
    private String zid;
    private String acreatebt;
    private String zcreateat;
    private String ztext;
    /** SIGN */
    private String sign;
    /** KEY */
    private String zkey;
    private String appuser;
    /** 业务机构 */
    private String sales_org;
    /** 销售处 */
    private String sales_office;
    /** 销售组 */
    private String sales_group;
    /** 销售办事处 */
    private String sales_station;

    /**
     * Leaves every field null. writeToParcel handles that case by writing a zero flag for id and
     * passing each null String through writeString.
     */
    public SummaryEntity() {
    }

    //region ---------------- Parcelable
    protected SummaryEntity(Parcel in) {
        // Zero in the flag byte means the id was null when it was written. Otherwise a long
        // follows, for example byte 1 and then long 7 for id 7.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        // The remaining reads must stay in the exact order used in writeToParcel. A parcel holds
        // only values, so a skipped or reordered read shifts every later field.
        zid = in.readString();
        acreatebt = in.readString();
        zcreateat = in.readString();
        ztext = in.readString();
        sign = in.readString();
        zkey = in.readString();
        appuser = in.readString();
        sales_org = in.readString();
        sales_office = in.readString();
        sales_group = in.readString();
        sales_station = in.readString();
    }

    /**
     * All parameters after id are Strings matched by position. Swapping sales_office and
     * sales_group, for example, compiles without error and stores each value in the wrong field.
     */
    public SummaryEntity(Long id, String zid, String acreatebt, String zcreateat, String ztext, String sign, String zkey, String appuser, String sales_org, String sales_office, String sales_group, String sales_station) {
        this.id = id;
        this.zid = zid;
        this.acreatebt = acreatebt;
        this.zcreateat = zcreateat;
        this.ztext = ztext;
        this.sign = sign;
        this.zkey = zkey;
        this.appuser = appuser;
        this.sales_org = sales_org;
        this.sales_office = sales_office;
        this.sales_group = sales_group;
        this.sales_station = sales_station;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a presence byte before the id, because writeLong on a null Long would throw
        // NullPointerException while unboxing. The reader uses this byte to restore null.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        // From here the field order is the wire format. A new field must be added at the same
        // position here and in the Parcel constructor, preferably at the end after sales_station.
        dest.writeString(zid);
        dest.writeString(acreatebt);
        dest.writeString(zcreateat);
        dest.writeString(ztext);
        dest.writeString(sign);
        dest.writeString(zkey);
        dest.writeString(appuser);
        dest.writeString(sales_org);
        dest.writeString(sales_office);
        dest.writeString(sales_group);
        dest.writeString(sales_station);
    }

    @Override
    public int describeContents() {
        // Zero marks that the parcel carries no file descriptors, only a long and Strings.
        return 0;
    }

    /**
     * Android finds this static CREATOR by reflection when it unparcels a SummaryEntity.
     * createFromParcel hands the parcel to the protected constructor, and newArray returns an
     * array of the given size filled with nulls.
     */
    public static final Creator<SummaryEntity> CREATOR = new Creator<SummaryEntity>() {
        @Override
        public SummaryEntity createFromParcel(Parcel in) {
            return new SummaryEntity(in);
        }

        @Override
        public SummaryEntity[] newArray(int size) {
            return new SummaryEntity[size];
        }
    };
    //endregion

    //region ---------------- get set


    public String getZid() {
        return zid;
    }

    public void setZid(String zid) {
        this.zid = zid;
    }

    public String getAcreatebt() {
        return acreatebt;
    }

    public void setAcreatebt(String acreatebt) {
        this.acreatebt = acreatebt;
    }

    public String getZcreateat() {
        return zcreateat;
    }

    public void setZcreateat(String zcreateat) {
        this.zcreateat = zcreateat;
    }

    public String getZtext() {
        return ztext;
    }

    public void setZtext(String ztext) {
        this.ztext = ztext;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getZkey() {
        return zkey;
    }

    public void setZkey(String zkey) {
        this.zkey = zkey;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSales_org() {
        return sales_org;
    }

    public void setSales_org(String sales_org) {
        this.sales_org = sales_org;
    }

    public String getSales_office() {
        return sales_office;
    }

    public void setSales_office(String sales_office) {
        this.sales_office = sales_office;
    }

    public String getSales_group() {
        return sales_group;
    }

    public void setSales_group(String sales_group) {
        this.sales_group = sales_group;
    }

    public String getSales_station() {
        return sales_station;
    }

    public void setSales_station(String sales_station) {
        this.sales_station = sales_station;
    }

    //endregion
}
