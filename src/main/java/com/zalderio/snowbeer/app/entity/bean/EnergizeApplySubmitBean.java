/*
 * Holds the data of one submission as a tree of string-only records and lists, and moves that tree
 * between Android components by implementing Parcelable at every level. The outer object is filled
 * through setters, or rebuilt from a Parcel by CREATOR, which calls the Parcel constructor.
 * Because a Parcel stores values back to back with no names, writeToParcel and that constructor
 * must handle the same entries in the same order. EsHeadBean, ApplyInfoBean and LsHeadBean travel
 * as whole parcelables tagged with their class name, while lists of EtProductBean and
 * PhotoUploadEntity go through typed lists that depend on each element type's CREATOR. Two fields,
 * it_input and et_circulation, are held in memory and exposed by accessors but are never written
 * to the Parcel.
 */
package com.zalderio.snowbeer.app.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.snowbeer.app.entity.bean.EnergizeAddproductBean.EtProductBean;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;

import java.util.List;

/**
 * Only storage and parceling happen here: there is no validation, no defaults and no copying.
 * Every field starts null, and each setter keeps exactly the reference it is given.
 */
public class EnergizeApplySubmitBean implements Parcelable {

    /**
     * A single EsHeadBean, written with writeParcelable as the second Parcel entry after
     * is_applyinfo. A null value comes back as null after a round trip.
     */
    private EsHeadBean es_head;
    /**
     * List of ItInputBean that writeToParcel skips. An object recreated by CREATOR therefore has
     * this field null even when the sender had filled it. Only setIt_input and getIt_input reach
     * it.
     */
    private List<ItInputBean> it_input;
    /**
     * First of three EtProductBean lists, written in the order it_product_acti, it_product_put,
     * it_product_putact. All seven EtProductBean lists in this class share one element type, so
     * the parcel cannot tell them apart; only their position keeps them separate.
     */
    private List<EtProductBean> it_product_acti;
    private List<EtProductBean> it_product_put;
    private List<EtProductBean> it_product_putact;
    /**
     * List of EtCirculationBean that writeToParcel does not write. Like it_input, it is null after
     * the object is recreated from a Parcel.
     */
    private List<EtCirculationBean> et_circulation;
    /**
     * Public, and also reachable through getIt_photos and setIt_photos, so code may assign it
     * directly without the setter. Both routes change the field that writeToParcel sends as the
     * fourth typed list.
     */
    public List<PhotoUploadEntity> it_photos;
    /**
     * The et_ product lists come after it_photos in the parcel and follow the same acti, put,
     * putact order as the it_ lists.
     */
    private List<EtProductBean> et_product_acti;
    private List<EtProductBean> et_product_put;
    private List<EtProductBean> et_product_putact;
    /**
     * Public like it_photos. It is written right after et_product_putact and read back with
     * PhotoUploadEntity.CREATOR.
     */
    public List<PhotoUploadEntity> et_photos;
    /**
     * Plain strings, parceled with writeString after et_photos in the order appuser, then intyp. A
     * null value stays null rather than becoming an empty string.
     */
    private String appuser;
    private String intyp;
    /**
     * Whole-record field written with its class name near the end of the parcel, between intyp and
     * lt_item.
     */
    private LsHeadBean ls_head;
    /**
     * Last entry in the parcel. Anything added after it in writeToParcel must also be read after
     * lt_item in the Parcel constructor, or every later read shifts.
     */
    private List<EtProductBean> lt_item;


    /**
     * Leaves every field null. The caller builds the object through setters or the public photo
     * fields, and nothing here checks that any part is set before writeToParcel runs.
     */
    public EnergizeApplySubmitBean() {

    }
    /**
     * Reads 14 entries by position, exactly as writeToParcel wrote them. A mismatch is not
     * detected. For example, if one side swapped appuser and intyp, appuser would receive the
     * intyp text and intyp the appuser text with no error, and a shift in a list or parcelable
     * entry would misread everything after it.
     */
    protected EnergizeApplySubmitBean(Parcel in) {
        // readParcelable reads the class name that writeParcelable stored, then finds that class's
        // CREATOR through the given class loader. Passing the app's own loader matters because the
        // default framework loader does not know app classes. A null marker yields null.
        is_applyinfo = in.readParcelable(ApplyInfoBean.class.getClassLoader());
        es_head = in.readParcelable(EsHeadBean.class.getClassLoader());
        // createTypedArrayList reads a count, builds each element with EtProductBean.CREATOR and
        // returns a new ArrayList. It returns null when the written list was null (count -1). An
        // empty list comes back empty, not null.
        it_product_acti = in.createTypedArrayList(EtProductBean.CREATOR);
        it_product_put = in.createTypedArrayList(EtProductBean.CREATOR);
        it_product_putact = in.createTypedArrayList(EtProductBean.CREATOR);
        // Photo lists are rebuilt with PhotoUploadEntity.CREATOR, so that type's own read and
        // write order decides whether these entries, and every entry after them, line up.
        it_photos = in.createTypedArrayList(PhotoUploadEntity.CREATOR);
        et_product_acti = in.createTypedArrayList(EtProductBean.CREATOR);
        et_product_put = in.createTypedArrayList(EtProductBean.CREATOR);
        et_product_putact = in.createTypedArrayList(EtProductBean.CREATOR);
        et_photos = in.createTypedArrayList(PhotoUploadEntity.CREATOR);
        // readString returns null for a string written as null, so an unset appuser or intyp stays
        // null.
        appuser = in.readString();
        intyp = in.readString();
        // Same mechanism as is_applyinfo: the LsHeadBean class name read from the parcel selects
        // LsHeadBean.CREATOR through the class loader.
        ls_head = in.readParcelable(LsHeadBean.class.getClassLoader());
        lt_item = in.createTypedArrayList(EtProductBean.CREATOR);
    }

    /**
     * Android looks up this public static field, named CREATOR, by reflection when unparceling,
     * for example from Intent extras or readParcelable. Its name and modifiers cannot change
     * without breaking that lookup.
     */
    public static final Creator<EnergizeApplySubmitBean> CREATOR = new Creator<EnergizeApplySubmitBean>() {
        @Override
        public EnergizeApplySubmitBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which is the only place the read order is
            // defined.
            return new EnergizeApplySubmitBean(in);
        }

        @Override
        public EnergizeApplySubmitBean[] newArray(int size) {
            // Returns an array of nulls of the requested size. Parcel uses it when reading arrays
            // of this type and fills the slots itself.
            return new EnergizeApplySubmitBean[size];
        }
    };

    /**
     * Zero declares that the flattened contents carry no special objects such as file descriptors.
     */
    @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable stores the class name before the object's fields, or a null marker,
            // which lets the constructor's readParcelable rebuild the right class. is_applyinfo is
            // written first even though the field is declared further down the class.
            dest.writeParcelable(is_applyinfo, flags);
            dest.writeParcelable(es_head, flags);
            // writeTypedList stores the size and then each element's data without a class name, so
            // the reading side must name the element CREATOR; here that is EtProductBean.CREATOR
            // for every product list. A list of 3 products writes 3 followed by three element
            // blocks, and a null list writes -1.
            dest.writeTypedList(it_product_acti);
            dest.writeTypedList(it_product_put);
            dest.writeTypedList(it_product_putact);
            // it_photos sits between the it_ and et_ product groups. Moving it here needs the same
            // move at the matching read in the constructor.
            dest.writeTypedList(it_photos);
            dest.writeTypedList(et_product_acti);
            dest.writeTypedList(et_product_put);
            dest.writeTypedList(et_product_putact);
            dest.writeTypedList(et_photos);
            // appuser, then intyp, both through writeString, matching the two readString calls in
            // the constructor.
            dest.writeString(appuser);
            dest.writeString(intyp);
            dest.writeParcelable(ls_head, flags);
            // lt_item closes the parcel and is read last in the constructor.
            dest.writeTypedList(lt_item);
        }

    /**
     * Declared after the constructor and writeToParcel that use it, which Java allows for instance
     * fields. Its place in the source has no effect on the parcel, where it is the first entry.
     */
    private ApplyInfoBean is_applyinfo;

    /**
     * These accessors return and store references as they are. A list taken from a getter and
     * changed afterwards changes this bean, and a list passed to a setter stays shared with the
     * caller.
     */
    public ApplyInfoBean getIs_applyinfo() {
            return is_applyinfo;
        }

        public void setIs_applyinfo(ApplyInfoBean is_applyinfo) {
            this.is_applyinfo = is_applyinfo;
        }

        /**
         * The only way to reach it_input. Whatever is set here is lost when the bean travels
         * through a Parcel.
         */
        public List<ItInputBean> getIt_input() {
            return it_input;
        }

        public void setIt_input(List<ItInputBean> it_input) {
            this.it_input = it_input;
        }

        public EsHeadBean getEs_head() {
            return es_head;
        }

        public void setEs_head(EsHeadBean es_head) {
            this.es_head = es_head;
        }

        public List<EtProductBean> getIt_product_acti() {
            return it_product_acti;
        }

        public void setIt_product_acti(List<EtProductBean> it_product_acti) {
            this.it_product_acti = it_product_acti;
        }

        public List<EtProductBean> getIt_product_put() {
            return it_product_put;
        }

        public void setIt_product_put(List<EtProductBean> it_product_put) {
            this.it_product_put = it_product_put;
        }

        public List<EtProductBean> getIt_product_putact() {
            return it_product_putact;
        }

        public void setIt_product_putact(List<EtProductBean> it_product_putact) {
            this.it_product_putact = it_product_putact;
        }

        /**
         * Like it_input, et_circulation exists only in memory, because writeToParcel and the
         * Parcel constructor both leave it out.
         */
        public List<EtCirculationBean> getEt_circulation() {
            return et_circulation;
        }

        public void setEt_circulation(List<EtCirculationBean> et_circulation) {
            this.et_circulation = et_circulation;
        }
        /**
         * Works on the same field as the public it_photos, so setter calls and direct assignment
         * are interchangeable.
         */
        public List<PhotoUploadEntity> getIt_photos() {
            return it_photos;
        }

        public void setIt_photos(List<PhotoUploadEntity> it_photos) {
            this.it_photos = it_photos;
        }
        public List<EtProductBean> getEt_product_acti() {
            return et_product_acti;
        }

        public void setEt_product_acti(List<EtProductBean> et_product_acti) {
            this.et_product_acti = et_product_acti;
        }

        public List<EtProductBean> getEt_product_put() {
            return et_product_put;
        }

        public void setEt_product_put(List<EtProductBean> et_product_put) {
            this.et_product_put = et_product_put;
        }

        public List<EtProductBean> getEt_product_putact() {
            return et_product_putact;
        }

        public void setEt_product_putact(List<EtProductBean> et_product_putact) {
            this.et_product_putact = et_product_putact;
        }
        /**
         * Works on the same field as the public et_photos, which is read back with
         * PhotoUploadEntity.CREATOR.
         */
        public List<PhotoUploadEntity> getEt_photos() {
            return et_photos;
        }

        public void setEt_photos(List<PhotoUploadEntity> et_photos) {
            this.et_photos = et_photos;
        }


        /**
         * Returns appuser as stored, with no trimming or default, so it is null until set or read
         * from a parcel that held a value.
         */
        public String getAppuser() {
            return appuser;
        }

        public void setAppuser(String appuser) {
            this.appuser = appuser;
        }

        public String getIntyp() {
            return intyp;
        }

        public void setIntyp(String intyp) {
            this.intyp = intyp;
        }

        /**
         * Returns null on a freshly constructed bean. A caller that needs one creates an
         * LsHeadBean with its public constructor and passes it to setLs_head.
         */
        public LsHeadBean getLs_head() {
            return ls_head;
        }

        public void setLs_head(LsHeadBean ls_head) {
            this.ls_head = ls_head;
        }

        /**
         * Same element type as the six product lists. If one list object is passed to two setters,
         * writeToParcel writes its contents twice, and after reading the two fields hold separate
         * lists with equal contents instead of one shared list.
         */
        public List<EtProductBean> getLt_item() {
            return lt_item;
        }

        public void setLt_item(List<EtProductBean> lt_item) {
            this.lt_item = lt_item;
        }

        /**
         * Record of 55 strings with no public constructor. The only constructor takes a Parcel, so
         * code outside this package and its subclasses gets instances only through CREATOR, for
         * example via getEs_head after unparceling.
         */
        public static class EsHeadBean implements Parcelable {
            /**
             * appdate : xxx
             * applicant : xxx
             * applicant_t : xxx
             * approvecate : xxx
             * approvelevel : xxx
             * apptime : xxx
             * distributor : xxx
             * zdistri : xxx
             * distributor_t : xxx
             * guid : xxx
             * isexpected : xxx
             * ispayed : xxx
             * sales_group : xxx
             * sales_office : xxx
             * sales_org : xxx
             * sales_station : xxx
             * zactdesc : xxx
             * zactend : xxx
             * zactstr : xxx
             * zcash : xxx
             * zcashact : xxx
             * zcashactnote : xxx
             * zcashnote : xxx
             * zcurrent : xxx
             * zexecution : xxx
             * zfnid : xxx
             * zownorg : xxx
             * zstatus : xxx
             * zstatus_t : xxx
             * ztotalprod : xxx
             * ztotalprodact : xxx
             * zzacway : xxx
             * zzacway_t : xxx
             * zzdbh : xxx
             * zzdbh_t : xxx
             * zzfntype : xxx
             * zzfntype_t : xxx
             * zzperson : xxx
             * zztelphone : xxx
             * zztype : xxx
             * zztype_t : xxx
             * zzzcid : xxx
             * zzzcid_t : xxx
             * ztotalin : xxx
             * termainal_address : xxx
             * back_date : xxx
             * back_time : xxx
             * back_note : xxx
             * check_person : xxx
             * position : xxx
             * check_date : xxx
             * check_time : xxx
             * check_note : xxx
             * zexecutflag : xxx
             * procstate : xxx
             */

            private String appdate;
            /**
             * Every value is a String, so any numeric or flag-like content stays text. Nothing in
             * this class parses, trims or validates it.
             */
            private String applicant;
            private String applicant_t;
            private String approvecate;
            private String approvelevel;
            private String apptime;
            private String distributor;
            private String zdistri;
            private String distributor_t;
            private String guid;
            private String isexpected;
            private String ispayed;
            private String sales_group;
            private String sales_office;
            private String sales_org;
            private String sales_station;
            private String zactdesc;
            private String zactend;
            private String zactstr;
            private String zcash;
            private String zcashact;
            private String zcashactnote;
            private String zcashnote;
            private String zcurrent;
            private String zexecution;
            private String zfnid;
            private String zownorg;
            private String zstatus;
            private String zstatus_t;
            private String ztotalprod;
            private String ztotalprodact;
            private String zzacway;
            private String zzacway_t;
            private String zzdbh;
            private String zzdbh_t;
            private String zzfntype;
            private String zzfntype_t;
            private String zzperson;
            private String zztelphone;
            private String zztype;
            private String zztype_t;
            private String zzzcid;
            private String zzzcid_t;
            private String ztotalin;
            private String termainal_address;
            private String back_date;
            private String back_time;
            private String back_note;
            private String check_person;
            private String position;
            private String check_date;
            private String check_time;
            private String check_note;
            private String zexecutflag;
            private String procstate;

            /**
             * Reads 55 strings in declaration order, the same order writeToParcel uses. Adding a
             * field means adding a read here and a write there at the same position, for example
             * after procstate in both.
             */
            protected EsHeadBean(Parcel in) {
                appdate = in.readString();
                applicant = in.readString();
                applicant_t = in.readString();
                approvecate = in.readString();
                approvelevel = in.readString();
                apptime = in.readString();
                distributor = in.readString();
                zdistri = in.readString();
                distributor_t = in.readString();
                guid = in.readString();
                isexpected = in.readString();
                ispayed = in.readString();
                sales_group = in.readString();
                sales_office = in.readString();
                sales_org = in.readString();
                sales_station = in.readString();
                zactdesc = in.readString();
                zactend = in.readString();
                zactstr = in.readString();
                zcash = in.readString();
                zcashact = in.readString();
                zcashactnote = in.readString();
                zcashnote = in.readString();
                zcurrent = in.readString();
                zexecution = in.readString();
                zfnid = in.readString();
                zownorg = in.readString();
                zstatus = in.readString();
                zstatus_t = in.readString();
                ztotalprod = in.readString();
                ztotalprodact = in.readString();
                zzacway = in.readString();
                zzacway_t = in.readString();
                zzdbh = in.readString();
                zzdbh_t = in.readString();
                zzfntype = in.readString();
                zzfntype_t = in.readString();
                zzperson = in.readString();
                zztelphone = in.readString();
                zztype = in.readString();
                zztype_t = in.readString();
                zzzcid = in.readString();
                zzzcid_t = in.readString();
                ztotalin = in.readString();
                termainal_address = in.readString();
                back_date = in.readString();
                back_time = in.readString();
                back_note = in.readString();
                check_person = in.readString();
                position = in.readString();
                check_date = in.readString();
                check_time = in.readString();
                check_note = in.readString();
                zexecutflag = in.readString();
                procstate = in.readString();
            }

            /**
             * This CREATOR is what the enclosing constructor's readParcelable finds for es_head.
             * It calls the protected constructor, which the nested anonymous class can reach.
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

            /**
             * Mirror of the Parcel constructor. flags goes unused because only strings are
             * written.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(appdate);
                dest.writeString(applicant);
                dest.writeString(applicant_t);
                dest.writeString(approvecate);
                dest.writeString(approvelevel);
                dest.writeString(apptime);
                dest.writeString(distributor);
                dest.writeString(zdistri);
                dest.writeString(distributor_t);
                dest.writeString(guid);
                dest.writeString(isexpected);
                dest.writeString(ispayed);
                dest.writeString(sales_group);
                dest.writeString(sales_office);
                dest.writeString(sales_org);
                dest.writeString(sales_station);
                dest.writeString(zactdesc);
                dest.writeString(zactend);
                dest.writeString(zactstr);
                dest.writeString(zcash);
                dest.writeString(zcashact);
                dest.writeString(zcashactnote);
                dest.writeString(zcashnote);
                dest.writeString(zcurrent);
                dest.writeString(zexecution);
                dest.writeString(zfnid);
                dest.writeString(zownorg);
                dest.writeString(zstatus);
                dest.writeString(zstatus_t);
                dest.writeString(ztotalprod);
                dest.writeString(ztotalprodact);
                dest.writeString(zzacway);
                dest.writeString(zzacway_t);
                dest.writeString(zzdbh);
                dest.writeString(zzdbh_t);
                dest.writeString(zzfntype);
                dest.writeString(zzfntype_t);
                dest.writeString(zzperson);
                dest.writeString(zztelphone);
                dest.writeString(zztype);
                dest.writeString(zztype_t);
                dest.writeString(zzzcid);
                dest.writeString(zzzcid_t);
                dest.writeString(ztotalin);
                dest.writeString(termainal_address);
                dest.writeString(back_date);
                dest.writeString(back_time);
                dest.writeString(back_note);
                dest.writeString(check_person);
                dest.writeString(position);
                dest.writeString(check_date);
                dest.writeString(check_time);
                dest.writeString(check_note);
                dest.writeString(zexecutflag);
                dest.writeString(procstate);
            }

            /**
             * Zero means no file descriptors are among the contents, which are all strings here.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The accessors below store and return each string unchanged, with no conversion
             * between fields.
             */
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

            public String getApplicant_t() {
                return applicant_t;
            }

            public void setApplicant_t(String applicant_t) {
                this.applicant_t = applicant_t;
            }

            public String getApprovecate() {
                return approvecate;
            }

            public void setApprovecate(String approvecate) {
                this.approvecate = approvecate;
            }

            public String getApprovelevel() {
                return approvelevel;
            }

            public void setApprovelevel(String approvelevel) {
                this.approvelevel = approvelevel;
            }

            public String getApptime() {
                return apptime;
            }

            public void setApptime(String apptime) {
                this.apptime = apptime;
            }

            public String getDistributor() {
                return distributor;
            }

            public void setDistributor(String distributor) {
                this.distributor = distributor;
            }

            public String getZdistri() {
                return zdistri;
            }

            public void setZdistri(String zdistri) {
                this.zdistri = zdistri;
            }

            public String getDistributor_t() {
                return distributor_t;
            }

            public void setDistributor_t(String distributor_t) {
                this.distributor_t = distributor_t;
            }

            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public String getIsexpected() {
                return isexpected;
            }

            public void setIsexpected(String isexpected) {
                this.isexpected = isexpected;
            }

            public String getIspayed() {
                return ispayed;
            }

            public void setIspayed(String ispayed) {
                this.ispayed = ispayed;
            }

            public String getSales_group() {
                return sales_group;
            }

            public void setSales_group(String sales_group) {
                this.sales_group = sales_group;
            }

            public String getSales_office() {
                return sales_office;
            }

            public void setSales_office(String sales_office) {
                this.sales_office = sales_office;
            }

            public String getSales_org() {
                return sales_org;
            }

            public void setSales_org(String sales_org) {
                this.sales_org = sales_org;
            }

            public String getSales_station() {
                return sales_station;
            }

            public void setSales_station(String sales_station) {
                this.sales_station = sales_station;
            }

            public String getZactdesc() {
                return zactdesc;
            }

            public void setZactdesc(String zactdesc) {
                this.zactdesc = zactdesc;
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

            public String getZcash() {
                return zcash;
            }

            public void setZcash(String zcash) {
                this.zcash = zcash;
            }

            public String getZcashact() {
                return zcashact;
            }

            public void setZcashact(String zcashact) {
                this.zcashact = zcashact;
            }

            public String getZcashactnote() {
                return zcashactnote;
            }

            public void setZcashactnote(String zcashactnote) {
                this.zcashactnote = zcashactnote;
            }

            public String getZcashnote() {
                return zcashnote;
            }

            public void setZcashnote(String zcashnote) {
                this.zcashnote = zcashnote;
            }

            public String getZcurrent() {
                return zcurrent;
            }

            public void setZcurrent(String zcurrent) {
                this.zcurrent = zcurrent;
            }

            public String getZexecution() {
                return zexecution;
            }

            public void setZexecution(String zexecution) {
                this.zexecution = zexecution;
            }

            public String getZfnid() {
                return zfnid;
            }

            public void setZfnid(String zfnid) {
                this.zfnid = zfnid;
            }

            public String getZownorg() {
                return zownorg;
            }

            public void setZownorg(String zownorg) {
                this.zownorg = zownorg;
            }

            public String getZstatus() {
                return zstatus;
            }

            public void setZstatus(String zstatus) {
                this.zstatus = zstatus;
            }

            public String getZstatus_t() {
                return zstatus_t;
            }

            public void setZstatus_t(String zstatus_t) {
                this.zstatus_t = zstatus_t;
            }

            public String getZtotalprod() {
                return ztotalprod;
            }

            public void setZtotalprod(String ztotalprod) {
                this.ztotalprod = ztotalprod;
            }

            public String getZtotalprodact() {
                return ztotalprodact;
            }

            public void setZtotalprodact(String ztotalprodact) {
                this.ztotalprodact = ztotalprodact;
            }

            public String getZzacway() {
                return zzacway;
            }

            public void setZzacway(String zzacway) {
                this.zzacway = zzacway;
            }

            public String getZzacway_t() {
                return zzacway_t;
            }

            public void setZzacway_t(String zzacway_t) {
                this.zzacway_t = zzacway_t;
            }

            public String getZzdbh() {
                return zzdbh;
            }

            public void setZzdbh(String zzdbh) {
                this.zzdbh = zzdbh;
            }

            public String getZzdbh_t() {
                return zzdbh_t;
            }

            public void setZzdbh_t(String zzdbh_t) {
                this.zzdbh_t = zzdbh_t;
            }

            public String getZzfntype() {
                return zzfntype;
            }

            public void setZzfntype(String zzfntype) {
                this.zzfntype = zzfntype;
            }

            public String getZzfntype_t() {
                return zzfntype_t;
            }

            public void setZzfntype_t(String zzfntype_t) {
                this.zzfntype_t = zzfntype_t;
            }

            public String getZzperson() {
                return zzperson;
            }

            public void setZzperson(String zzperson) {
                this.zzperson = zzperson;
            }

            public String getZztelphone() {
                return zztelphone;
            }

            public void setZztelphone(String zztelphone) {
                this.zztelphone = zztelphone;
            }

            public String getZztype() {
                return zztype;
            }

            public void setZztype(String zztype) {
                this.zztype = zztype;
            }

            public String getZztype_t() {
                return zztype_t;
            }

            public void setZztype_t(String zztype_t) {
                this.zztype_t = zztype_t;
            }

            public String getZzzcid() {
                return zzzcid;
            }

            public void setZzzcid(String zzzcid) {
                this.zzzcid = zzzcid;
            }

            public String getZzzcid_t() {
                return zzzcid_t;
            }

            public void setZzzcid_t(String zzzcid_t) {
                this.zzzcid_t = zzzcid_t;
            }

            public String getZtotalin() {
                return ztotalin;
            }

            public void setZtotalin(String ztotalin) {
                this.ztotalin = ztotalin;
            }

            public String getTermainal_address() {
                return termainal_address;
            }

            public void setTermainal_address(String termainal_address) {
                this.termainal_address = termainal_address;
            }

            public String getBack_date() {
                return back_date;
            }

            public void setBack_date(String back_date) {
                this.back_date = back_date;
            }

            public String getBack_time() {
                return back_time;
            }

            public void setBack_time(String back_time) {
                this.back_time = back_time;
            }

            public String getBack_note() {
                return back_note;
            }

            public void setBack_note(String back_note) {
                this.back_note = back_note;
            }

            /**
             * The accessors for check_person, check_date, check_time and check_note drop the
             * underscore, unlike back_date and the other fields. Code that builds accessor names
             * from field names will not find getCheck_person.
             */
            public String getCheckperson() {
                return check_person;
            }

            public void setCheckperson(String checkperson) {
                check_person = checkperson;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getCheckdate() {
                return check_date;
            }

            public void setCheckdate(String checkdate) {
                check_date = checkdate;
            }

            public String getChecktime() {
                return check_time;
            }

            public void setChecktime(String checktime) {
                check_time = checktime;
            }

            public String getChecknote() {
                return check_note;
            }

            public void setChecknote(String checknote) {
                check_note = checknote;
            }

            /**
             * zexecutflag and procstate are the last two strings written and read, so a new field
             * appended to the parcel goes after procstate.
             */
            public String getZexecutflag() {
                return zexecutflag;
            }

            public void setZexecutflag(String zexecutflag) {
                this.zexecutflag = zexecutflag;
            }

            public String getProcstate() {
                return procstate;
            }

            public void setProcstate(String procstate) {
                this.procstate = procstate;
            }
        }

        /**
         * Record of nine strings that, like EsHeadBean, has only a Parcel constructor. The
         * enclosing writeToParcel does not write et_circulation, so nothing in this file calls
         * this CREATOR.
         */
        public static class EtCirculationBean implements Parcelable {

            private String zaction;
            private String zcurrent;
            private String zfnid;
            private String zname;
            private String znote;
            private String zposition;
            private String zupdate;
            private String zupdtim;
            private String zuser;

            /**
             * Reads the nine strings in declaration order, starting with zaction, exactly as
             * writeToParcel writes them.
             */
            protected EtCirculationBean(Parcel in) {
                zaction = in.readString();
                zcurrent = in.readString();
                zfnid = in.readString();
                zname = in.readString();
                znote = in.readString();
                zposition = in.readString();
                zupdate = in.readString();
                zupdtim = in.readString();
                zuser = in.readString();
            }

            public static final Creator<EtCirculationBean> CREATOR = new Creator<EtCirculationBean>() {
                @Override
                public EtCirculationBean createFromParcel(Parcel in) {
                    return new EtCirculationBean(in);
                }

                @Override
                public EtCirculationBean[] newArray(int size) {
                    return new EtCirculationBean[size];
                }
            };

            /**
             * Writes zaction through zuser in the order the Parcel constructor reads them back.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(zaction);
                dest.writeString(zcurrent);
                dest.writeString(zfnid);
                dest.writeString(zname);
                dest.writeString(znote);
                dest.writeString(zposition);
                dest.writeString(zupdate);
                dest.writeString(zupdtim);
                dest.writeString(zuser);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Plain string accessors with no checks, so null and empty values pass through
             * unchanged.
             */
            public String getZaction() {
                return zaction;
            }

            public void setZaction(String zaction) {
                this.zaction = zaction;
            }

            public String getZcurrent() {
                return zcurrent;
            }

            public void setZcurrent(String zcurrent) {
                this.zcurrent = zcurrent;
            }

            public String getZfnid() {
                return zfnid;
            }

            public void setZfnid(String zfnid) {
                this.zfnid = zfnid;
            }

            public String getZname() {
                return zname;
            }

            public void setZname(String zname) {
                this.zname = zname;
            }

            public String getZnote() {
                return znote;
            }

            public void setZnote(String znote) {
                this.znote = znote;
            }

            public String getZposition() {
                return zposition;
            }

            public void setZposition(String zposition) {
                this.zposition = zposition;
            }

            public String getZupdate() {
                return zupdate;
            }

            public void setZupdate(String zupdate) {
                this.zupdate = zupdate;
            }

            public String getZupdtim() {
                return zupdtim;
            }

            public void setZupdtim(String zupdtim) {
                this.zupdtim = zupdtim;
            }

            public String getZuser() {
                return zuser;
            }

            public void setZuser(String zuser) {
                this.zuser = zuser;
            }
        }

        /**
         * Record of five strings. All five names also occur in EtCirculationBean, but in a
         * different order (zfnid first here, zaction first there), so a parcel written by one type
         * cannot be read with the other's CREATOR.
         */
        public static class ItInputBean implements Parcelable {

            private String zfnid;
            private String zaction;
            private String znote;
            private String zcurrent;
            private String zuser;

            /**
             * Public no-argument constructor, unlike EsHeadBean and EtCirculationBean, so callers
             * can create one with new and fill it through setters; the fields start null.
             */
            public ItInputBean() {
            }

            /**
             * Reads zfnid, zaction, znote, zcurrent, zuser, the same sequence writeToParcel
             * writes.
             */
            protected ItInputBean(Parcel in) {
                zfnid = in.readString();
                zaction = in.readString();
                znote = in.readString();
                zcurrent = in.readString();
                zuser = in.readString();
            }

            public static final Creator<ItInputBean> CREATOR = new Creator<ItInputBean>() {
                @Override
                public ItInputBean createFromParcel(Parcel in) {
                    return new ItInputBean(in);
                }

                @Override
                public ItInputBean[] newArray(int size) {
                    return new ItInputBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the five strings in the order the Parcel constructor reads them.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(zfnid);
                dest.writeString(zaction);
                dest.writeString(znote);
                dest.writeString(zcurrent);
                dest.writeString(zuser);
            }

            /**
             * Plain string accessors. Instances reach the enclosing bean only through setIt_input,
             * never through the parcel.
             */
            public String getZfnid() {
                return zfnid;
            }

            public void setZfnid(String zfnid) {
                this.zfnid = zfnid;
            }

            public String getZaction() {
                return zaction;
            }

            public void setZaction(String zaction) {
                this.zaction = zaction;
            }

            public String getZnote() {
                return znote;
            }

            public void setZnote(String znote) {
                this.znote = znote;
            }

            public String getZcurrent() {
                return zcurrent;
            }

            public void setZcurrent(String zcurrent) {
                this.zcurrent = zcurrent;
            }

            public String getZuser() {
                return zuser;
            }

            public void setZuser(String zuser) {
                this.zuser = zuser;
            }
        }

        /**
         * Record of 20 strings. Each name also appears among EsHeadBean's fields, but the two
         * types are unrelated and ordered differently, so moving values between them has to go
         * field by field.
         */
        public static class ApplyInfoBean implements Parcelable {

            private String guid;
            private String zfnid;
            private String zzfntype;
            private String zztype;
            private String zzacway;
            private String zzdbh;
            private String zzzcid;
            private String zactstr;
            private String zactend;
            private String zactdesc;
            private String applicant;
            private String appdate;
            private String apptime;
            private String distributor;
            private String zzperson;
            private String zztelphone;
            private String zcash;
            private String zcashnote;
            private String zdistri;
            private String ztotalprod;

            /**
             * Public no-argument constructor, so an instance can be built with setters and passed
             * to setIs_applyinfo.
             */
            public ApplyInfoBean() {
            }

            /**
             * Reads 20 strings starting with guid and ending with ztotalprod, matching
             * writeToParcel.
             */
            protected ApplyInfoBean(Parcel in) {
                guid = in.readString();
                zfnid = in.readString();
                zzfntype = in.readString();
                zztype = in.readString();
                zzacway = in.readString();
                zzdbh = in.readString();
                zzzcid = in.readString();
                zactstr = in.readString();
                zactend = in.readString();
                zactdesc = in.readString();
                applicant = in.readString();
                appdate = in.readString();
                apptime = in.readString();
                distributor = in.readString();
                zzperson = in.readString();
                zztelphone = in.readString();
                zcash = in.readString();
                zcashnote = in.readString();
                zdistri = in.readString();
                ztotalprod = in.readString();
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the same 20 strings in constructor order. The enclosing bean stores this as
             * the first parcel entry.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(guid);
                dest.writeString(zfnid);
                dest.writeString(zzfntype);
                dest.writeString(zztype);
                dest.writeString(zzacway);
                dest.writeString(zzdbh);
                dest.writeString(zzzcid);
                dest.writeString(zactstr);
                dest.writeString(zactend);
                dest.writeString(zactdesc);
                dest.writeString(applicant);
                dest.writeString(appdate);
                dest.writeString(apptime);
                dest.writeString(distributor);
                dest.writeString(zzperson);
                dest.writeString(zztelphone);
                dest.writeString(zcash);
                dest.writeString(zcashnote);
                dest.writeString(zdistri);
                dest.writeString(ztotalprod);
            }

            /**
             * Declared after writeToParcel; its place in the class does not matter. readParcelable
             * in the enclosing constructor finds it by name through the class loader.
             */
            public static final Creator<ApplyInfoBean> CREATOR = new Creator<ApplyInfoBean>() {
                @Override
                public ApplyInfoBean createFromParcel(Parcel in) {
                    return new ApplyInfoBean(in);
                }

                @Override
                public ApplyInfoBean[] newArray(int size) {
                    return new ApplyInfoBean[size];
                }
            };

            /**
             * Plain accessors that keep whatever string is set, including null.
             */
            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public String getZfnid() {
                return zfnid;
            }

            public void setZfnid(String zfnid) {
                this.zfnid = zfnid;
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

            public String getZzacway() {
                return zzacway;
            }

            public void setZzacway(String zzacway) {
                this.zzacway = zzacway;
            }

            public String getZzdbh() {
                return zzdbh;
            }

            public void setZzdbh(String zzdbh) {
                this.zzdbh = zzdbh;
            }

            public String getZzzcid() {
                return zzzcid;
            }

            public void setZzzcid(String zzzcid) {
                this.zzzcid = zzzcid;
            }

            public String getZactstr() {
                return zactstr;
            }

            public void setZactstr(String zactstr) {
                this.zactstr = zactstr;
            }

            public String getZactend() {
                return zactend;
            }

            public void setZactend(String zactend) {
                this.zactend = zactend;
            }

            public String getZactdesc() {
                return zactdesc;
            }

            public void setZactdesc(String zactdesc) {
                this.zactdesc = zactdesc;
            }

            public String getApplicant() {
                return applicant;
            }

            public void setApplicant(String applicant) {
                this.applicant = applicant;
            }

            public String getAppdate() {
                return appdate;
            }

            public void setAppdate(String appdate) {
                this.appdate = appdate;
            }

            public String getApptime() {
                return apptime;
            }

            public void setApptime(String apptime) {
                this.apptime = apptime;
            }

            public String getDistributor() {
                return distributor;
            }

            public void setDistributor(String distributor) {
                this.distributor = distributor;
            }

            public String getZzperson() {
                return zzperson;
            }

            public void setZzperson(String zzperson) {
                this.zzperson = zzperson;
            }

            public String getZztelphone() {
                return zztelphone;
            }

            public void setZztelphone(String zztelphone) {
                this.zztelphone = zztelphone;
            }

            public String getZcash() {
                return zcash;
            }

            public void setZcash(String zcash) {
                this.zcash = zcash;
            }

            public String getZcashnote() {
                return zcashnote;
            }

            public void setZcashnote(String zcashnote) {
                this.zcashnote = zcashnote;
            }


            public String getZdistri() {
                return zdistri;
            }

            public void setZdistri(String zdistri) {
                this.zdistri = zdistri;
            }

            public String getZtotalprod() {
                return ztotalprod;
            }

            public void setZtotalprod(String ztotalprod) {
                this.ztotalprod = ztotalprod;
            }
        }

        /**
         * Record of nine strings. Seven of the names (guid, zfnid, isexpected, zexecution,
         * zcashact, zcashactnote, ztotalprodact) also occur in EsHeadBean, while zaction and zuser
         * occur in ItInputBean and EtCirculationBean instead.
         */
        public static class LsHeadBean implements Parcelable {
            private String guid;
            private String zfnid;
            private String zaction;
            private String isexpected;
            private String zexecution;
            private String zcashact;
            private String zcashactnote;
            private String ztotalprodact;
            private String zuser;


            /**
             * Public no-argument constructor, letting callers build one with setters before
             * setLs_head.
             */
            public LsHeadBean() {
            }
            /**
             * Reads guid first and zuser last, in the order writeToParcel writes them.
             */
            protected LsHeadBean(Parcel in) {
                guid = in.readString();
                zfnid = in.readString();
                zaction = in.readString();
                isexpected = in.readString();
                zexecution = in.readString();
                zcashact = in.readString();
                zcashactnote = in.readString();
                ztotalprodact = in.readString();
                zuser = in.readString();
            }

            public static final Creator<LsHeadBean> CREATOR = new Creator<LsHeadBean>() {
                @Override
                public LsHeadBean createFromParcel(Parcel in) {
                    return new LsHeadBean(in);
                }

                @Override
                public LsHeadBean[] newArray(int size) {
                    return new LsHeadBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the nine strings in the order the Parcel constructor reads them.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(guid);
                dest.writeString(zfnid);
                dest.writeString(zaction);
                dest.writeString(isexpected);
                dest.writeString(zexecution);
                dest.writeString(zcashact);
                dest.writeString(zcashactnote);
                dest.writeString(ztotalprodact);
                dest.writeString(zuser);
            }

            /**
             * Plain accessors with no conversion, so the values parceled are exactly the strings
             * set.
             */
            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public String getZfnid() {
                return zfnid;
            }

            public void setZfnid(String zfnid) {
                this.zfnid = zfnid;
            }

            public String getZaction() {
                return zaction;
            }

            public void setZaction(String zaction) {
                this.zaction = zaction;
            }

            public String getIsexpected() {
                return isexpected;
            }

            public void setIsexpected(String isexpected) {
                this.isexpected = isexpected;
            }

            public String getZexecution() {
                return zexecution;
            }

            public void setZexecution(String zexecution) {
                this.zexecution = zexecution;
            }

            public String getZcashact() {
                return zcashact;
            }

            public void setZcashact(String zcashact) {
                this.zcashact = zcashact;
            }

            public String getZcashactnote() {
                return zcashactnote;
            }

            public void setZcashactnote(String zcashactnote) {
                this.zcashactnote = zcashactnote;
            }

            public String getZtotalprodact() {
                return ztotalprodact;
            }

            public void setZtotalprodact(String ztotalprodact) {
                this.ztotalprodact = ztotalprodact;
            }

            /**
             * zuser is the last string in this record's parcel data.
             */
            public String getZuser() {
                return zuser;
            }

            public void setZuser(String zuser) {
                this.zuser = zuser;
            }
        }


}
