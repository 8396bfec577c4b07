/*
 * Carries a stock upload made of a header, a list of per-product rows, photo and sale lists, a
 * note and two plain strings, and lets the whole tree pass between Android components as a
 * Parcelable. writeToParcel emits the fields in a fixed order, and the protected Parcel
 * constructor reads them back in that same order, so adding or moving a field means changing both.
 * The two nested classes follow the same write/read pairing, and the outer class relies on their
 * CREATOR objects to rebuild them. A fresh instance has an empty header and an empty row list,
 * while the photo, sale and note fields stay null until set.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.snowbeer.app.offline.DealerSaleInstoreEntity;
import com.zalderio.snowbeer.app.offline.DealerSaleOutstoreEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

public class DealerInStockUploadEntity implements Parcelable {
    /**
     * Written first and read first from a Parcel; it has no accessor, so callers set the public
     * field directly.
     */
    public String im_guid;
    public String appuser;

    public ImHeaderBean im_header;
    /**
     * Starts as an empty list, but both constructors assign it again: the no-argument one with
     * another empty list, and the Parcel one with whatever the Parcel holds, which is null if a
     * null list was written.
     */
    public List<ItZsntjxskcBean> it_zsntjxskc = Lists.newArrayList();

    /**
     * Null until set; getLt_photos and setLt_photos read and write this field even though their
     * names use a different prefix.
     */
    public List<PhotoUploadEntity> it_photos;
    /**
     * Null by default; it is rebuilt through DealerSaleInstoreEntity.CREATOR, so a null list is
     * still null after a Parcel round trip.
     */
    public List<DealerSaleInstoreEntity> it_ztab00017x;
    /**
     * Null by default, but after a Parcel round trip it is always a non-null ArrayList, because
     * the Parcel constructor creates one before filling it.
     */
    public List<DealerSaleOutstoreEntity> it_ztab0001a8;
    /**
     * Free-text note exposed through getBeizhu and setBeizhu rather than through an accessor named
     * after the field.
     */
    public String it_mark;

    public String getBeizhu() {
        return it_mark;
    }

    public void setBeizhu(String beizhu) {
        this.it_mark = beizhu;
    }

    public List<PhotoUploadEntity> getLt_photos() {
        return it_photos;
    }

    public void setLt_photos(List<PhotoUploadEntity> lt_photos) {
        this.it_photos = lt_photos;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public ImHeaderBean getIm_header() {
        return im_header;
    }

    public void setIm_header(ImHeaderBean im_header) {
        this.im_header = im_header;
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter what writeToParcel
     * sends.
     */
    public List<ItZsntjxskcBean> getIt_zsntjxskc() {
        return it_zsntjxskc;
    }

    public void setIt_zsntjxskc(List<ItZsntjxskcBean> it_zsntjxskc) {
        this.it_zsntjxskc = it_zsntjxskc;
    }

    /**
     * String-only header that is written and read field by field in one fixed order; the outer
     * class nests it through writeParcelable, so its class name travels with it.
     */
    public static class ImHeaderBean implements Parcelable {
        private String created_by;
        private String zdfzr;
        private String sales_area;
        private String sales_group;
        private String sales_org;
        private String description;
        private String zdbh;
        private String sales_office;
        private String cust_type;
        private String zzfld0000ts;
        private String zzact_id;

        public String getCreated_by() {
            return created_by;
        }

        public void setCreated_by(String created_by) {
            this.created_by = created_by;
        }

        public String getZdfzr() {
            return zdfzr;
        }

        public void setZdfzr(String zdfzr) {
            this.zdfzr = zdfzr;
        }

        public String getSales_area() {
            return sales_area;
        }

        public void setSales_area(String sales_area) {
            this.sales_area = sales_area;
        }

        public String getSales_group() {
            return sales_group;
        }

        public void setSales_group(String sales_group) {
            this.sales_group = sales_group;
        }

        public String getSales_org() {
            return sales_org;
        }

        public void setSales_org(String sales_org) {
            this.sales_org = sales_org;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getZdbh() {
            return zdbh;
        }

        public void setZdbh(String zdbh) {
            this.zdbh = zdbh;
        }

        public String getSales_office() {
            return sales_office;
        }

        public void setSales_office(String sales_office) {
            this.sales_office = sales_office;
        }

        public String getCust_type() {
            return cust_type;
        }

        public void setCust_type(String cust_type) {
            this.cust_type = cust_type;
        }

        public String getZzfld0000ts() {
            return zzfld0000ts;
        }

        public void setZzfld0000ts(String zzfld0000ts) {
            this.zzfld0000ts = zzfld0000ts;
        }

        public String getZzact_id() {
            return zzact_id;
        }

        public void setZzact_id(String zzact_id) {
            this.zzact_id = zzact_id;
        }

        /**
         * Leaves every field null; the outer no-argument constructor uses it to give a new upload
         * an empty header.
         */
        public ImHeaderBean() {
        }

        /**
         * Returns 0 because nothing written here is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.created_by);
            dest.writeString(this.zdfzr);
            dest.writeString(this.sales_area);
            dest.writeString(this.sales_group);
            dest.writeString(this.sales_org);
            dest.writeString(this.description);
            dest.writeString(this.zdbh);
            dest.writeString(this.sales_office);
            dest.writeString(this.cust_type);
            dest.writeString(this.zzfld0000ts);
            dest.writeString(this.zzact_id);
        }

        /**
         * Reads the strings back in the order writeToParcel wrote them; a null written there reads
         * back as null.
         */
        protected ImHeaderBean(Parcel in) {
            this.created_by = in.readString();
            this.zdfzr = in.readString();
            this.sales_area = in.readString();
            this.sales_group = in.readString();
            this.sales_org = in.readString();
            this.description = in.readString();
            this.zdbh = in.readString();
            this.sales_office = in.readString();
            this.cust_type = in.readString();
            this.zzfld0000ts = in.readString();
            this.zzact_id = in.readString();
        }

        /**
         * Android finds this field by the name CREATOR when unparcelling, so it must stay public,
         * static and named this way.
         */
        public static final Creator<ImHeaderBean> CREATOR = new Creator<ImHeaderBean>() {
            @Override
            public ImHeaderBean createFromParcel(Parcel source) {
                return new ImHeaderBean(source);
            }

            @Override
            public ImHeaderBean[] newArray(int size) {
                return new ImHeaderBean[size];
            }
        };
    }

    /**
     * One product row: every quantity and date is held as a String, and an optional photo list is
     * parcelled as a typed list after the eleven strings.
     */
    public static class ItZsntjxskcBean implements Parcelable {
        public String zzlqjsl1;
        public String zzlqjscrq2;
        public String zzprodid;
        public String zzcysl;
        public String zzlqjscrq1;
        public String zzlqjsl2;
        public String zzjcsl;
        public String zzprdtxt;
        public String zzdqkcl;
        /**
         * Read and written by getZzjxsmc1 and setZzjxsmc1; no getter is named after this field.
         */
        public String zzbeizhu;
        public String productLastTime;
        /**
         * Null until set; a null list comes back as null through writeTypedList and
         * createTypedArrayList.
         */
        public List<PhotoUploadEntity> photo;


        public String getZzlqjsl1() {
            return zzlqjsl1;
        }

        public void setZzlqjsl1(String zzlqjsl1) {
            this.zzlqjsl1 = zzlqjsl1;
        }

        public String getZzlqjscrq2() {
            return zzlqjscrq2;
        }

        public void setZzlqjscrq2(String zzlqjscrq2) {
            this.zzlqjscrq2 = zzlqjscrq2;
        }

        public String getZzprodid() {
            return zzprodid;
        }

        public void setZzprodid(String zzprodid) {
            this.zzprodid = zzprodid;
        }

        public String getZzcysl() {
            return zzcysl;
        }

        public void setZzcysl(String zzcysl) {
            this.zzcysl = zzcysl;
        }

        public String getZzlqjscrq1() {
            return zzlqjscrq1;
        }

        public void setZzlqjscrq1(String zzlqjscrq1) {
            this.zzlqjscrq1 = zzlqjscrq1;
        }

        public String getZzlqjsl2() {
            return zzlqjsl2;
        }

        public void setZzlqjsl2(String zzlqjsl2) {
            this.zzlqjsl2 = zzlqjsl2;
        }

        public String getZzjcsl() {
            return zzjcsl;
        }

        public void setZzjcsl(String zzjcsl) {
            this.zzjcsl = zzjcsl;
        }

        public String getZzprdtxt() {
            return zzprdtxt;
        }

        public void setZzprdtxt(String zzprdtxt) {
            this.zzprdtxt = zzprdtxt;
        }

        public String getZzdqkcl() {
            return zzdqkcl;
        }

        public void setZzdqkcl(String zzdqkcl) {
            this.zzdqkcl = zzdqkcl;
        }

        public String getZzjxsmc1() {
            return zzbeizhu;
        }

        public void setZzjxsmc1(String zzjxsmc1) {
            this.zzbeizhu = zzjxsmc1;
        }

        public String getProductLastTime() {
            return productLastTime;
        }

        public void setProductLastTime(String productLastTime) {
            this.productLastTime = productLastTime;
        }

        public List<PhotoUploadEntity> getPhoto() {
            return photo;
        }

        public void setPhoto(List<PhotoUploadEntity> photo) {
            this.photo = photo;
        }

        public ItZsntjxskcBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.zzlqjsl1);
            dest.writeString(this.zzlqjscrq2);
            dest.writeString(this.zzprodid);
            dest.writeString(this.zzcysl);
            dest.writeString(this.zzlqjscrq1);
            dest.writeString(this.zzlqjsl2);
            dest.writeString(this.zzjcsl);
            dest.writeString(this.zzprdtxt);
            dest.writeString(this.zzdqkcl);
            dest.writeString(this.zzbeizhu);
            dest.writeString(this.productLastTime);
            dest.writeTypedList(this.photo);
        }

        /**
         * Mirrors writeToParcel: eleven strings, then the photo list rebuilt through
         * PhotoUploadEntity.CREATOR.
         */
        protected ItZsntjxskcBean(Parcel in) {
            this.zzlqjsl1 = in.readString();
            this.zzlqjscrq2 = in.readString();
            this.zzprodid = in.readString();
            this.zzcysl = in.readString();
            this.zzlqjscrq1 = in.readString();
            this.zzlqjsl2 = in.readString();
            this.zzjcsl = in.readString();
            this.zzprdtxt = in.readString();
            this.zzdqkcl = in.readString();
            this.zzbeizhu = in.readString();
            this.productLastTime = in.readString();
            this.photo = in.createTypedArrayList(PhotoUploadEntity.CREATOR);
        }

        /**
         * Used by the platform and by createTypedArrayList in the outer class to rebuild rows.
         */
        public static final Creator<ItZsntjxskcBean> CREATOR = new Creator<ItZsntjxskcBean>() {
            @Override
            public ItZsntjxskcBean createFromParcel(Parcel source) {
                return new ItZsntjxskcBean(source);
            }

            @Override
            public ItZsntjxskcBean[] newArray(int size) {
                return new ItZsntjxskcBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.im_guid);
        dest.writeString(this.appuser);
        // writeParcelable records the header's class name before its fields, and a null header is
        // written as a null name that reads back as null.
        dest.writeParcelable(this.im_header, flags);
        dest.writeTypedList(this.it_zsntjxskc);
        dest.writeTypedList(this.it_photos);
        dest.writeString(this.it_mark);
        dest.writeTypedList(this.it_ztab00017x);
        // Unlike the other lists, this one goes through writeList, which writes each element with
        // writeValue and its type tag instead of using a CREATOR.
        dest.writeList(this.it_ztab0001a8);
    }

    /**
     * Prepares a fresh upload with an empty header and an empty row list, so callers can fill the
     * header and add rows without null checks; the other list fields remain null.
     */
    public DealerInStockUploadEntity() {
        this.im_header = new ImHeaderBean();
        this.it_zsntjxskc = Lists.newArrayList();
    }

    protected DealerInStockUploadEntity(Parcel in) {
        this.im_guid = in.readString();
        this.appuser = in.readString();
        // The header's class loader lets readParcelable resolve the class name that
        // writeParcelable stored.
        this.im_header = in.readParcelable(ImHeaderBean.class.getClassLoader());
        this.it_zsntjxskc = in.createTypedArrayList(ItZsntjxskcBean.CREATOR);
        this.it_photos = in.createTypedArrayList(PhotoUploadEntity.CREATOR);
        this.it_mark = in.readString();
        this.it_ztab00017x = in.createTypedArrayList(DealerSaleInstoreEntity.CREATOR);
        // readList appends into an existing list, so one is created first; if a null list was
        // written, readList adds nothing and this field ends up empty rather than null.
        this.it_ztab0001a8 = new ArrayList<>();
        in.readList(this.it_ztab0001a8, DealerSaleOutstoreEntity.class.getClassLoader());
    }

    /**
     * Lets the platform rebuild the whole upload, including its nested header and rows, from a
     * Parcel.
     */
    public static final Creator<DealerInStockUploadEntity> CREATOR = new Creator<DealerInStockUploadEntity>() {
        @Override
        public DealerInStockUploadEntity createFromParcel(Parcel source) {
            return new DealerInStockUploadEntity(source);
        }

        @Override
        public DealerInStockUploadEntity[] newArray(int size) {
            return new DealerInStockUploadEntity[size];
        }
    };
}
