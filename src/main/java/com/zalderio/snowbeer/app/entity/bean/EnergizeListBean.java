/*
 * Carries one list response across Android Parcel boundaries: four string fields, a list of
 * EtListBean rows and one EsHeadBean of int counts. Parceling nests. The outer writeToParcel
 * writes its strings, then hands each row to EtListBean.writeToParcel through writeTypedList, then
 * passes the head to EsHeadBean.writeToParcel through writeParcelable. The protected Parcel
 * constructors read the same values back in the same order through each class's CREATOR. Every
 * class here writes and reads by position with no field tags, so each class's write order and read
 * order must stay identical or later fields get the wrong values.
 */
package com.zalderio.snowbeer.app.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 赋能
 */
public class EnergizeListBean implements Parcelable {

    /**
     * Kept as strings; nothing in this class parses or validates them, so a caller that needs a
     * number must convert it and handle null or non-numeric text itself.
     */
    private String total_count;
    private String lv_line;
    private String lv_flag;
    private String mesaage_desc;
    /**
     * May be null: nothing here initialises it, and a null list written by writeTypedList comes
     * back from createTypedArrayList as null, not as an empty list.
     */
    private List<EtListBean> et_list;
    /**
     * May be null too; writeParcelable records a null and readParcelable returns null for it, so
     * readers must check before using the counts.
     */
    private EsHeadBean es_head;

    /**
     * The only constructor, protected and reached from CREATOR.createFromParcel; it reads values
     * in exactly the order writeToParcel wrote them. Example: if a string were added to
     * writeToParcel after lv_flag but not read here, mesaage_desc would get that new value and the
     * list read would start one slot early.
     */
    protected EnergizeListBean(Parcel in) {
        total_count = in.readString();
        lv_line = in.readString();
        lv_flag = in.readString();
        mesaage_desc = in.readString();
        // createTypedArrayList rebuilds each row with EtListBean.CREATOR and restores null
        // elements as null, matching the per-element markers that writeTypedList wrote.
        et_list = in.createTypedArrayList(EtListBean.CREATOR);
        // EsHeadBean's class loader is passed so the parcel can resolve the nested class name that
        // writeParcelable stored ahead of the head's ints.
        es_head = in.readParcelable(EsHeadBean.class.getClassLoader());
    }

    /**
     * Writes the strings, then the row list, then the head. The flags reach only the head, because
     * writeTypedList takes no flags argument.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(total_count);
        dest.writeString(lv_line);
        dest.writeString(lv_flag);
        dest.writeString(mesaage_desc);
        dest.writeTypedList(et_list);
        dest.writeParcelable(es_head, flags);
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content kind this
     * bitmask reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay public static final and named CREATOR: the Parcel machinery looks it up by that
     * name when unparcelling this class, and uses newArray to size arrays of it.
     */
    public static final Creator<EnergizeListBean> CREATOR = new Creator<EnergizeListBean>() {
        @Override
        public EnergizeListBean createFromParcel(Parcel in) {
            return new EnergizeListBean(in);
        }

        @Override
        public EnergizeListBean[] newArray(int size) {
            return new EnergizeListBean[size];
        }
    };

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public String getLv_line() {
        return lv_line;
    }

    public void setLv_line(String lv_line) {
        this.lv_line = lv_line;
    }

    public String getLv_flag() {
        return lv_flag;
    }

    public void setLv_flag(String lv_flag) {
        this.lv_flag = lv_flag;
    }

    public String getMesaage_desc() {
        return mesaage_desc;
    }

    public void setMesaage_desc(String mesaage_desc) {
        this.mesaage_desc = mesaage_desc;
    }

    public List<EtListBean> getEt_list() {
        return et_list;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up here and
     * are what the next writeToParcel sends.
     */
    public void setEt_list(List<EtListBean> et_list) {
        this.et_list = et_list;
    }

    public EsHeadBean getEs_head() {
        return es_head;
    }

    public void setEs_head(EsHeadBean es_head) {
        this.es_head = es_head;
    }

    /**
     * One row of et_list: 27 string fields, parcelled as strings in declaration order. As in the
     * outer class, the only constructor takes a Parcel.
     */
    public static class EtListBean implements Parcelable {

        private String appdate;
        private String applicant;
        private String apptime;
        private String index;
        private String sales_group;
        private String sales_group_t;
        private String sales_office;
        private String sales_office_t;
        private String sales_station;
        private String sales_station_t;
        private String zactend;
        private String zactstr;
        private String zcash;
        private String zfnid;
        private String zstatus;
        private String ztotalin;
        private String zzacway;
        private String zzacwaytext;
        private String zzdbh;
        private String zzdmc;
        private String zzadddetail;
        private String zzfntype;
        private String zztype;
        private String zztype_t;
        private String zztypetext;
        private String zactdesc;
        private String guid;

        /**
         * Reads the 27 strings in the same order that writeToParcel below writes them; any of them
         * may be null, since writeString and readString carry null through.
         */
        protected EtListBean(Parcel in) {
            appdate = in.readString();
            applicant = in.readString();
            apptime = in.readString();
            index = in.readString();
            sales_group = in.readString();
            sales_group_t = in.readString();
            sales_office = in.readString();
            sales_office_t = in.readString();
            sales_station = in.readString();
            sales_station_t = in.readString();
            zactend = in.readString();
            zactstr = in.readString();
            zcash = in.readString();
            zfnid = in.readString();
            zstatus = in.readString();
            ztotalin = in.readString();
            zzacway = in.readString();
            zzacwaytext = in.readString();
            zzdbh = in.readString();
            zzdmc = in.readString();
            zzadddetail = in.readString();
            zzfntype = in.readString();
            zztype = in.readString();
            zztype_t = in.readString();
            zztypetext = in.readString();
            zactdesc = in.readString();
            guid = in.readString();
        }

        /**
         * To add or remove a field, change this method and the Parcel constructor at the same
         * position. Getter order does not matter: getZztype_t comes before getZzfntype, yet
         * zzfntype is written first.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(appdate);
            dest.writeString(applicant);
            dest.writeString(apptime);
            dest.writeString(index);
            dest.writeString(sales_group);
            dest.writeString(sales_group_t);
            dest.writeString(sales_office);
            dest.writeString(sales_office_t);
            dest.writeString(sales_station);
            dest.writeString(sales_station_t);
            dest.writeString(zactend);
            dest.writeString(zactstr);
            dest.writeString(zcash);
            dest.writeString(zfnid);
            dest.writeString(zstatus);
            dest.writeString(ztotalin);
            dest.writeString(zzacway);
            dest.writeString(zzacwaytext);
            dest.writeString(zzdbh);
            dest.writeString(zzdmc);
            dest.writeString(zzadddetail);
            dest.writeString(zzfntype);
            dest.writeString(zztype);
            dest.writeString(zztype_t);
            dest.writeString(zztypetext);
            dest.writeString(zactdesc);
            dest.writeString(guid);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Builds each row for the outer constructor's createTypedArrayList, and supplies newArray
         * when the parcel needs a typed array of rows.
         */
        public static final Creator<EtListBean> CREATOR = new Creator<EtListBean>() {
            @Override
            public EtListBean createFromParcel(Parcel in) {
                return new EtListBean(in);
            }

            @Override
            public EtListBean[] newArray(int size) {
                return new EtListBean[size];
            }
        };

        public String getAppdate() {
            return appdate;
        }

        public void setAppdate(String appdate) {
            this.appdate = appdate;
        }

        public String getApplicant() {
            return applicant;
        }

        public void setApplicant(String applicant) {
            this.applicant = applicant;
        }

        public String getApptime() {
            return apptime;
        }

        public void setApptime(String apptime) {
            this.apptime = apptime;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getSales_group() {
            return sales_group;
        }

        public void setSales_group(String sales_group) {
            this.sales_group = sales_group;
        }

        public String getSales_group_t() {
            return sales_group_t;
        }

        public void setSales_group_t(String sales_group_t) {
            this.sales_group_t = sales_group_t;
        }

        public String getSales_office() {
            return sales_office;
        }

        public void setSales_office(String sales_office) {
            this.sales_office = sales_office;
        }

        public String getSales_office_t() {
            return sales_office_t;
        }

        public void setSales_office_t(String sales_office_t) {
            this.sales_office_t = sales_office_t;
        }

        public String getSales_station() {
            return sales_station;
        }

        public void setSales_station(String sales_station) {
            this.sales_station = sales_station;
        }

        public String getSales_station_t() {
            return sales_station_t;
        }

        public void setSales_station_t(String sales_station_t) {
            this.sales_station_t = sales_station_t;
        }

        public String getZactend() {
            return zactend;
        }

        public void setZactend(String zactend) {
            this.zactend = zactend;
        }

        public String getZactstr() {
            return zactstr;
        }

        public void setZactstr(String zactstr) {
            this.zactstr = zactstr;
        }

        /**
         * Returned exactly as stored, as a string or null; any numeric use requires the caller to
         * parse it.
         */
        public String getZcash() {
            return zcash;
        }

        public void setZcash(String zcash) {
            this.zcash = zcash;
        }

        public String getZfnid() {
            return zfnid;
        }

        public void setZfnid(String zfnid) {
            this.zfnid = zfnid;
        }

        public String getZstatus() {
            return zstatus;
        }

        public void setZstatus(String zstatus) {
            this.zstatus = zstatus;
        }

        public String getZtotalin() {
            return ztotalin;
        }

        public void setZtotalin(String ztotalin) {
            this.ztotalin = ztotalin;
        }

        public String getZzacway() {
            return zzacway;
        }

        public void setZzacway(String zzacway) {
            this.zzacway = zzacway;
        }

        public String getZzacwaytext() {
            return zzacwaytext;
        }

        public void setZzacwaytext(String zzacwaytext) {
            this.zzacwaytext = zzacwaytext;
        }

        public String getZzdbh() {
            return zzdbh;
        }

        public void setZzdbh(String zzdbh) {
            this.zzdbh = zzdbh;
        }

        public String getZzdmc() {
            return zzdmc;
        }

        public void setZzdmc(String zzdmc) {
            this.zzdmc = zzdmc;
        }

        public String getZzadddetail() {
            return zzadddetail;
        }

        public void setZzadddetail(String zzadddetail) {
            this.zzadddetail = zzadddetail;
        }

        public String getZztype_t() {
            return zztype_t;
        }

        public void setZztype_t(String zztype_t) {
            this.zztype_t = zztype_t;
        }

        public String getZzfntype() {
            return zzfntype;
        }

        public void setZzfntype(String zzfntype) {
            this.zzfntype = zzfntype;
        }

        public String getZztype() {
            return zztype;
        }

        public void setZztype(String zztype) {
            this.zztype = zztype;
        }

        public String getZztypetext() {
            return zztypetext;
        }

        public void setZztypetext(String zztypetext) {
            this.zztypetext = zztypetext;
        }

        public String getZactdesc() {
            return zactdesc;
        }

        public void setZactdesc(String zactdesc) {
            this.zactdesc = zactdesc;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }
    }

    /**
     * Header of eleven int counts, parcelled with writeInt and readInt in declaration order.
     * Unlike the string fields these can't be null; each holds whatever int was parcelled.
     */
    public static class EsHeadBean implements Parcelable {

        private int zapproved;
        private int zcancelled;
        private int zpending;
        private int zreject;
        private int z01;
        private int z02;
        private int z03;
        private int z04;
        private int z05;
        private int z06;
        private int z07;

        /**
         * Reads zapproved through z07 in exactly the order writeToParcel writes them. A mismatch
         * shifts every later count into the wrong field: swapping the z01 and z02 reads would
         * report z02's value as z01.
         */
        protected EsHeadBean(Parcel in) {
            zapproved = in.readInt();
            zcancelled = in.readInt();
            zpending = in.readInt();
            zreject = in.readInt();
            z01 = in.readInt();
            z02 = in.readInt();
            z03 = in.readInt();
            z04 = in.readInt();
            z05 = in.readInt();
            z06 = in.readInt();
            z07 = in.readInt();
        }

        /**
         * Each writeInt takes four bytes, so the head occupies 44 bytes of the parcel after the
         * class name that writeParcelable stored.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(zapproved);
            dest.writeInt(zcancelled);
            dest.writeInt(zpending);
            dest.writeInt(zreject);
            dest.writeInt(z01);
            dest.writeInt(z02);
            dest.writeInt(z03);
            dest.writeInt(z04);
            dest.writeInt(z05);
            dest.writeInt(z06);
            dest.writeInt(z07);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Found by reflection under this exact name when the outer constructor calls
         * readParcelable.
         */
        public static final Creator<EsHeadBean> CREATOR = new Creator<EsHeadBean>() {
            @Override
            public EsHeadBean createFromParcel(Parcel in) {
                return new EsHeadBean(in);
            }

            @Override
            public EsHeadBean[] newArray(int size) {
                return new EsHeadBean[size];
            }
        };

        public int getZapproved() {
            return zapproved;
        }

        public void setZapproved(int zapproved) {
            this.zapproved = zapproved;
        }

        public int getZcancelled() {
            return zcancelled;
        }

        public void setZcancelled(int zcancelled) {
            this.zcancelled = zcancelled;
        }

        public int getZpending() {
            return zpending;
        }

        public void setZpending(int zpending) {
            this.zpending = zpending;
        }

        public int getZreject() {
            return zreject;
        }

        public void setZreject(int zreject) {
            this.zreject = zreject;
        }

        public int getZ01() {
            return z01;
        }

        public void setZ01(int z01) {
            this.z01 = z01;
        }

        public int getZ02() {
            return z02;
        }

        public void setZ02(int z02) {
            this.z02 = z02;
        }

        public int getZ03() {
            return z03;
        }

        public void setZ03(int z03) {
            this.z03 = z03;
        }

        public int getZ04() {
            return z04;
        }

        public void setZ04(int z04) {
            this.z04 = z04;
        }

        public int getZ05() {
            return z05;
        }

        public void setZ05(int z05) {
            this.z05 = z05;
        }

        public int getZ06() {
            return z06;
        }

        public void setZ06(int z06) {
            this.z06 = z06;
        }

        public int getZ07() {
            return z07;
        }

        public void setZ07(int z07) {
            this.z07 = z07;
        }
    }
}
