/*
 * Holds a total count and two lists, a product list and a second record list, and moves them
 * between Android components as a Parcel. The outer bean writes total_count as a string, then
 * et_product, then et_list, and its Parcel constructor reads them back in that order, each list
 * through its element type's CREATOR. EtProductBean is the only nested type with a public
 * no-argument constructor and the only one with non-string state, a selection flag isChoose that
 * starts false and travels as one byte. Every other value is a string passed through unchanged,
 * with no parsing of counts, prices or quantities.
 */
package com.zalderio.snowbeer.app.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * total_count is stored as a string and is never computed from or checked against the sizes of
 * et_product or et_list in this class.
 */
public class EnergizeAddproductBean implements Parcelable {

    /**
     * Read and written as a single string before either list; a null value survives the round trip
     * as null.
     */
    private String total_count;
    /**
     * A null list is written with a negative length and comes back as null rather than as an empty
     * list.
     */
    private List<EtProductBean> et_product;
    private List<EtListBean> et_list;

    /**
     * Reads in the order writeToParcel writes: the string first, then the product list, then
     * et_list; moving total_count after a list would make it read list data as text.
     */
    protected EnergizeAddproductBean(Parcel in) {
        total_count = in.readString();
        et_product = in.createTypedArrayList(EtProductBean.CREATOR);
        et_list = in.createTypedArrayList(EtListBean.CREATOR);
    }

    /**
     * Lets the platform rebuild this bean from a Parcel; newArray only allocates an empty typed
     * array.
     */
    public static final Creator<EnergizeAddproductBean> CREATOR = new Creator<EnergizeAddproductBean>() {
        @Override
        public EnergizeAddproductBean createFromParcel(Parcel in) {
            return new EnergizeAddproductBean(in);
        }

        @Override
        public EnergizeAddproductBean[] newArray(int size) {
            return new EnergizeAddproductBean[size];
        }
    };

    /**
     * Write order is the contract the Parcel constructor depends on; the flags argument is not
     * used here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(total_count);
        dest.writeTypedList(et_product);
        dest.writeTypedList(et_list);
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    /**
     * Returns the held list itself, so changes made through it, such as toggling isChoose on an
     * element, change this bean.
     */
    public List<EtProductBean> getEt_product() {
        return et_product;
    }

    public void setEt_product(List<EtProductBean> et_product) {
        this.et_product = et_product;
    }

    public List<EtListBean> getEt_list() {
        return et_list;
    }

    public void setEt_list(List<EtListBean> et_list) {
        this.et_list = et_list;
    }

    /**
     * Holds fourteen values in Parcel order, thirteen strings and the isChoose flag.
     */
    public static class EtProductBean implements Parcelable {

        /**
         * Price, quantity and amount values are kept as strings; any arithmetic on them has to
         * parse them first.
         */
        private String zprice;
        private String zbrand;
        private String product_text;
        private String zbrand_txt;
        private String product_id;
        /**
         * Kept as a string, not an int, so it is carried as given and never used here to position
         * the bean in a list.
         */
        private String index;
        private String product_guid;
        private String num;
        /**
         * Defaults to false on a bean from the no-argument constructor; it is read and written
         * through isChoose() and setChoose().
         */
        private boolean isChoose=false;
        private String zissnow;
        private String zquantity;
        private String zamount;
        private String guid;

        /**
         * Leaves every string null and isChoose false; the other nested types in this class have
         * only the Parcel constructor.
         */
        public EtProductBean() {
        }

        /**
         * Reads the fourteen values in the order writeToParcel writes them, with isChoose read as
         * a byte in ninth place and zzylqj last.
         */
        protected EtProductBean(Parcel in) {
            zprice = in.readString();
            zbrand = in.readString();
            product_text = in.readString();
            zbrand_txt = in.readString();
            product_id = in.readString();
            index = in.readString();
            product_guid = in.readString();
            num = in.readString();
            // Any non-zero byte counts as true, and writeToParcel writes only 1 or 0: a bean with
            // isChoose true writes 1 here and comes back true, one with false writes 0 and comes
            // back false.
            isChoose = in.readByte() != 0;
            zissnow = in.readString();
            zquantity = in.readString();
            zamount = in.readString();
            guid = in.readString();
            // zzylqj is read last even though its field is declared below describeContents; the
            // read position, not the declaration, must match writeToParcel.
            zzylqj = in.readString();
        }

        /**
         * Creator used by the outer bean's createTypedArrayList to rebuild each element of
         * et_product.
         */
        public static final Creator<EtProductBean> CREATOR = new Creator<EtProductBean>() {
            @Override
            public EtProductBean createFromParcel(Parcel in) {
                return new EtProductBean(in);
            }

            @Override
            public EtProductBean[] newArray(int size) {
                return new EtProductBean[size];
            }
        };

        /**
         * Fourteen writes in the same order as the Parcel constructor reads; inserting a value
         * means inserting a read at the same position there.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(zprice);
            dest.writeString(zbrand);
            dest.writeString(product_text);
            dest.writeString(zbrand_txt);
            dest.writeString(product_id);
            dest.writeString(index);
            dest.writeString(product_guid);
            dest.writeString(num);
            // Parcel has no boolean write used here, so the flag is stored as byte 1 for true and
            // 0 for false.
            dest.writeByte((byte) (isChoose ? 1 : 0));
            dest.writeString(zissnow);
            dest.writeString(zquantity);
            dest.writeString(zamount);
            dest.writeString(guid);
            // Written last to match the final read in the Parcel constructor.
            dest.writeString(zzylqj);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Declared after the Parcelable methods but still part of the Parcel layout as its final
         * value.
         */
        private String zzylqj;

        public String getZprice() {
            return zprice;
        }

        public void setZprice(String zprice) {
            this.zprice = zprice;
        }

        public String getZbrand() {
            return zbrand;
        }

        public void setZbrand(String zbrand) {
            this.zbrand = zbrand;
        }

        public String getProduct_text() {
            return product_text;
        }

        public void setProduct_text(String product_text) {
            this.product_text = product_text;
        }

        public String getZbrand_txt() {
            return zbrand_txt;
        }

        public void setZbrand_txt(String zbrand_txt) {
            this.zbrand_txt = zbrand_txt;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getProduct_guid() {
            return product_guid;
        }

        public void setProduct_guid(String product_guid) {
            this.product_guid = product_guid;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        /**
         * Named after the flag rather than as getIsChoose; the setter is setChoose.
         */
        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public String getZissnow() {
            return zissnow;
        }

        public void setZissnow(String zissnow) {
            this.zissnow = zissnow;
        }

        public String getZquantity() {
            return zquantity;
        }

        public void setZquantity(String zquantity) {
            this.zquantity = zquantity;
        }

        public String getZamount() {
            return zamount;
        }

        public void setZamount(String zamount) {
            this.zamount = zamount;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getZzylqj() {
            return zzylqj;
        }

        public void setZzylqj(String zzylqj) {
            this.zzylqj = zzylqj;
        }
    }

    /**
     * Holds twenty-two strings, declared, read and written in the same alphabetical order, which
     * makes it easy to check that the two sequences still match.
     */
    public static class EtListBean implements Parcelable {

        private String chdat;
        private String chtim;
        private String chusr;
        private String crdat;
        private String crtim;
        private String crusr;
        /**
         * Kept as a string like start_date; no code here parses either date or checks that
         * start_date comes before end_date.
         */
        private String end_date;
        private String guid;
        private String mandt;
        private String sales_group_t;
        private String sales_office_t;
        private String sales_station_t;
        private String start_date;
        private String zzcontnt;
        private String zzgroup_id;
        private String zzmaket_id;
        private String zzoffice_id;
        private String zzstation_id;
        private String zzstaus;
        private String zzvalid;
        private String zzzcid;
        private String zzzcname;

        /**
         * Reads the twenty-two strings from chdat to zzzcname in the order writeToParcel writes
         * them; a null written by writeString comes back as null.
         */
        protected EtListBean(Parcel in) {
            chdat = in.readString();
            chtim = in.readString();
            chusr = in.readString();
            crdat = in.readString();
            crtim = in.readString();
            crusr = in.readString();
            end_date = in.readString();
            guid = in.readString();
            mandt = in.readString();
            sales_group_t = in.readString();
            sales_office_t = in.readString();
            sales_station_t = in.readString();
            start_date = in.readString();
            zzcontnt = in.readString();
            zzgroup_id = in.readString();
            zzmaket_id = in.readString();
            zzoffice_id = in.readString();
            zzstation_id = in.readString();
            zzstaus = in.readString();
            zzvalid = in.readString();
            zzzcid = in.readString();
            zzzcname = in.readString();
        }

        /**
         * Creator used by the outer bean's createTypedArrayList to rebuild each element of
         * et_list.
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

        /**
         * Same alphabetical order as the Parcel constructor; a field added here must be read at
         * the same position there.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(chdat);
            dest.writeString(chtim);
            dest.writeString(chusr);
            dest.writeString(crdat);
            dest.writeString(crtim);
            dest.writeString(crusr);
            dest.writeString(end_date);
            dest.writeString(guid);
            dest.writeString(mandt);
            dest.writeString(sales_group_t);
            dest.writeString(sales_office_t);
            dest.writeString(sales_station_t);
            dest.writeString(start_date);
            dest.writeString(zzcontnt);
            dest.writeString(zzgroup_id);
            dest.writeString(zzmaket_id);
            dest.writeString(zzoffice_id);
            dest.writeString(zzstation_id);
            dest.writeString(zzstaus);
            dest.writeString(zzvalid);
            dest.writeString(zzzcid);
            dest.writeString(zzzcname);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The accessors below store and return the strings as given, null included, with no
         * trimming or checks.
         */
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

        public String getChusr() {
            return chusr;
        }

        public void setChusr(String chusr) {
            this.chusr = chusr;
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

        public String getCrusr() {
            return crusr;
        }

        public void setCrusr(String crusr) {
            this.crusr = crusr;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getMandt() {
            return mandt;
        }

        public void setMandt(String mandt) {
            this.mandt = mandt;
        }

        /**
         * The three sales_*_t strings are separate from the zzgroup_id, zzoffice_id and
         * zzstation_id strings; setting one does not change the other.
         */
        public String getSales_group_t() {
            return sales_group_t;
        }

        public void setSales_group_t(String sales_group_t) {
            this.sales_group_t = sales_group_t;
        }

        public String getSales_office_t() {
            return sales_office_t;
        }

        public void setSales_office_t(String sales_office_t) {
            this.sales_office_t = sales_office_t;
        }

        public String getSales_station_t() {
            return sales_station_t;
        }

        public void setSales_station_t(String sales_station_t) {
            this.sales_station_t = sales_station_t;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getZzcontnt() {
            return zzcontnt;
        }

        public void setZzcontnt(String zzcontnt) {
            this.zzcontnt = zzcontnt;
        }

        public String getZzgroup_id() {
            return zzgroup_id;
        }

        public void setZzgroup_id(String zzgroup_id) {
            this.zzgroup_id = zzgroup_id;
        }

        public String getZzmaket_id() {
            return zzmaket_id;
        }

        public void setZzmaket_id(String zzmaket_id) {
            this.zzmaket_id = zzmaket_id;
        }

        public String getZzoffice_id() {
            return zzoffice_id;
        }

        public void setZzoffice_id(String zzoffice_id) {
            this.zzoffice_id = zzoffice_id;
        }

        public String getZzstation_id() {
            return zzstation_id;
        }

        public void setZzstation_id(String zzstation_id) {
            this.zzstation_id = zzstation_id;
        }

        public String getZzstaus() {
            return zzstaus;
        }

        public void setZzstaus(String zzstaus) {
            this.zzstaus = zzstaus;
        }

        public String getZzvalid() {
            return zzvalid;
        }

        public void setZzvalid(String zzvalid) {
            this.zzvalid = zzvalid;
        }

        public String getZzzcid() {
            return zzzcid;
        }

        public void setZzzcid(String zzzcid) {
            this.zzzcid = zzzcid;
        }

        /**
         * zzzcname is the last value in this type's Parcel layout.
         */
        public String getZzzcname() {
            return zzzcname;
        }

        public void setZzzcname(String zzzcname) {
            this.zzzcname = zzzcname;
        }
    }
}
