/*
 * Moves three lists (visit records, EtZsntjxskcBean rows and photo upload entries) between Android
 * components by implementing Parcelable, and also declares two nested holder types. writeToParcel
 * writes the lists in a fixed order. The Parcel constructor, reached through CREATOR, reads them
 * back in that same order, so the two must always change together. EtZsntjxskcBean is itself
 * Parcelable and is written field by field as the elements of the middle list. EtVisitBean and its
 * CheckInfoBean are plain getter/setter holders with no Parcel support. Getters return the stored
 * list objects and setters keep the caller's reference, so a change made through either side shows
 * up in the bean.
 */
package com.zalderio.snowbeer.app.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

/**
 * No public constructor is declared, so outside code gets instances from CREATOR.createFromParcel,
 * or through the protected constructor from the same package or a subclass.
 */
public class DealerMessageBean implements Parcelable {

    /**
     * The only declared constructor reassigns all three lists from the Parcel, so these starting
     * values are replaced for every instance built through it.
     */
    private List<SaleMessageVisitEntity> et_visit=Lists.newArrayList();
    private List<EtZsntjxskcBean> et_zsntjxskc=Lists.newArrayList();
    private List<PhotoUploadEntity> et_photos=Lists.newArrayList();

    /**
     * Returns the live list, not a copy; on an instance rebuilt from a Parcel it is the list made
     * by createTypedArrayList, or null if a null list was written.
     */
    public List<PhotoUploadEntity> getEt_photos() {
        return et_photos;
    }

    /**
     * Keeps the caller's reference without copying; passing null makes writeToParcel write a -1
     * length, and the rebuilt bean then holds null here rather than an empty list.
     */
    public void setEt_photos(List<PhotoUploadEntity> et_photos) {
        this.et_photos = et_photos;
    }

    /**
     * This accessor pair reads and replaces et_visit even though the method names use e_visit, so
     * search for getE_visit and setE_visit when tracing uses of this list.
     */
    public List<SaleMessageVisitEntity> getE_visit() {
        return et_visit;
    }

    public void setE_visit(List<SaleMessageVisitEntity> e_visit) {
        this.et_visit = e_visit;
    }

    public List<EtZsntjxskcBean> getEt_zsntjxskc() {
        return et_zsntjxskc;
    }

    public void setEt_zsntjxskc(List<EtZsntjxskcBean> et_zsntjxskc) {
        this.et_zsntjxskc = et_zsntjxskc;
    }

    /**
     * Plain holder for one visit row whose scalar fields are all Strings, with no parsing or
     * checks. It implements neither Parcelable nor Serializable, so it cannot be written to a
     * Parcel on its own the way the outer bean and EtZsntjxskcBean can.
     */
    public static class EtVisitBean {

        private String partner;
        private String terminal_name;
        private String parent_id;
        private String terminal_type;
        private String partner_name;
        private String position_desc;
        private String zzdhzxz;
        private String object_id;
        private String if_top;
        private String unique_id;
        private String sale_area;
        private String sale_group;
        private String sale_office;
        private String sale_org;
        private String leaving_note;
        private String fst_typ;
        private String record_id;
        /**
         * Null until setCheck_info is called, because nothing in this class initializes its lists,
         * unlike the outer bean's fields.
         */
        private List<CheckInfoBean> check_info;
        /**
         * The wildcard element type means callers can read elements only as Object and can add
         * nothing but null through this reference, so the real element type is fixed by whoever
         * calls the setter.
         */
        private List<?> photo_info;
        private List<?> step_info;

        private String terminal_no;

        /**
         * Both visit times are raw Strings; no format is enforced or parsed here, so comparing
         * them as times requires the caller to parse them first.
         */
        private String visit_out_time;
        private String visit_in_time;

        public String getTerminal_type() {
            return terminal_type;
        }

        public void setTerminal_type(String terminal_type) {
            this.terminal_type = terminal_type;
        }

        public String getZzdhzxz() {
            return zzdhzxz;
        }

        public void setZzdhzxz(String zzdhzxz) {
            this.zzdhzxz = zzdhzxz;
        }

        public String getPosition_desc() {
            return position_desc;
        }

        public void setPosition_desc(String position_desc) {
            this.position_desc = position_desc;
        }

        public String getUnique_id() {
            return unique_id;
        }

        public void setUnique_id(String unique_id) {
            this.unique_id = unique_id;
        }

        public String getIf_top() {
            return if_top;
        }

        public void setIf_top(String if_top) {
            this.if_top = if_top;
        }

        public String getTerminal_no() {
            return terminal_no;
        }

        public void setTerminal_no(String terminal_no) {
            this.terminal_no = terminal_no;
        }

        public String getPartner_name() {
            return partner_name;
        }

        public void setPartner_name(String partner_name) {
            this.partner_name = partner_name;
        }

        public String getSale_org() {
            return sale_org;
        }

        public void setSale_org(String sale_org) {
            this.sale_org = sale_org;
        }

        public String getVisit_out_time() {
            return visit_out_time;
        }

        public void setVisit_out_time(String visit_out_time) {
            this.visit_out_time = visit_out_time;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getVisit_in_time() {
            return visit_in_time;
        }

        public void setVisit_in_time(String visit_in_time) {
            this.visit_in_time = visit_in_time;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getPartner() {
            return partner;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public String getTerminal_name() {
            return terminal_name;
        }

        public void setTerminal_name(String terminal_name) {
            this.terminal_name = terminal_name;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getSale_area() {
            return sale_area;
        }

        public void setSale_area(String sale_area) {
            this.sale_area = sale_area;
        }

        public String getSale_office() {
            return sale_office;
        }

        public void setSale_office(String sale_office) {
            this.sale_office = sale_office;
        }

        public String getLeaving_note() {
            return leaving_note;
        }

        public void setLeaving_note(String leaving_note) {
            this.leaving_note = leaving_note;
        }

        public String getSale_group() {
            return sale_group;
        }

        public void setSale_group(String sale_group) {
            this.sale_group = sale_group;
        }

        public String getFst_typ() {
            return fst_typ;
        }

        public void setFst_typ(String fst_typ) {
            this.fst_typ = fst_typ;
        }

        public List<?> getPhoto_info() {
            return photo_info;
        }

        public void setPhoto_info(List<?> photo_info) {
            this.photo_info = photo_info;
        }

        public List<?> getStep_info() {
            return step_info;
        }

        public void setStep_info(List<?> step_info) {
            this.step_info = step_info;
        }

        public List<CheckInfoBean> getCheck_info() {
            return check_info;
        }

        public void setCheck_info(List<CheckInfoBean> check_info) {
            this.check_info = check_info;
        }

        /**
         * One element of check_info, holding six String fields and no behavior. It repeats the
         * object_id, parent_id and record_id names found on EtVisitBean, but nothing in this class
         * ties those values together, so any matching is up to callers.
         */
        public static class CheckInfoBean {

            private String object_id;
            private String parent_id;
            private String step_id;
            private String step_name;
            private String step_result;
            private String record_id;

            public String getRecord_id() {
                return record_id;
            }

            public void setRecord_id(String record_id) {
                this.record_id = record_id;
            }

            public String getStep_result() {
                return step_result;
            }

            public void setStep_result(String step_result) {
                this.step_result = step_result;
            }

            public String getStep_name() {
                return step_name;
            }

            public void setStep_name(String step_name) {
                this.step_name = step_name;
            }

            public String getParent_id() {
                return parent_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public String getStep_id() {
                return step_id;
            }

            public void setStep_id(String step_id) {
                this.step_id = step_id;
            }

            public String getObject_id() {
                return object_id;
            }

            public void setObject_id(String object_id) {
                this.object_id = object_id;
            }

        }
    }

    /**
     * Parcelable row of seventeen String fields plus a String list. Its only constructor reads
     * from a Parcel, so new instances come from CREATOR or from code in this package or a
     * subclass.
     */
    public static class EtZsntjxskcBean implements Parcelable {
        private String zzbeizhu;
        private String zzjxsbm;
        private String zzlqjsl2;
        private String zzjcsl;
        private String zzjxsmc1;
        private String object_id;
        private String zzlqjsl1;
        private String record_id;
        private String zzprdtxt;
        private String zzprodid;
        private String parent_id;
        private String client;
        private String zzjxskcsj;
        private String zzcysl;
        private String zzdqkcl;
        private String zzlqjscrq1;
        private String zzlqjscrq2;
        /**
         * Written with writeStringList and rebuilt with createStringArrayList, so it comes back as
         * a new ArrayList; a null list is written as a -1 length and reads back as null.
         */
        private List<String> photo;

        /**
         * Reads the seventeen strings and then the photo list in exactly the order writeToParcel
         * writes them. A Parcel carries no field names, so swapping two reads here without
         * swapping the matching writes shifts values silently. For example, exchanging the first
         * two lines would put the zzjxsbm text into zzbeizhu.
         */
        protected EtZsntjxskcBean(Parcel in) {
            zzbeizhu = in.readString();
            zzjxsbm = in.readString();
            zzlqjsl2 = in.readString();
            zzjcsl = in.readString();
            zzjxsmc1 = in.readString();
            object_id = in.readString();
            zzlqjsl1 = in.readString();
            record_id = in.readString();
            zzprdtxt = in.readString();
            zzprodid = in.readString();
            parent_id = in.readString();
            client = in.readString();
            zzjxskcsj = in.readString();
            zzcysl = in.readString();
            zzdqkcl = in.readString();
            zzlqjscrq1 = in.readString();
            zzlqjscrq2 = in.readString();
            photo = in.createStringArrayList();
        }

        /**
         * Android requires this static CREATOR on Parcelable types; the outer constructor passes
         * it to createTypedArrayList to rebuild each element of et_zsntjxskc.
         */
        public static final Creator<EtZsntjxskcBean> CREATOR = new Creator<EtZsntjxskcBean>() {
            @Override
            public EtZsntjxskcBean createFromParcel(Parcel in) {
                return new EtZsntjxskcBean(in);
            }

            @Override
            public EtZsntjxskcBean[] newArray(int size) {
                // Returns an array of the requested length whose slots are all null; filling them
                // is left to the caller.
                return new EtZsntjxskcBean[size];
            }
        };

        public List<String> getPhoto() {
            return photo;
        }

        public void setPhoto(List<String> photo) {
            this.photo = photo;
        }

        public String getZzbeizhu() {
            return zzbeizhu;
        }

        public void setZzbeizhu(String zzbeizhu) {
            this.zzbeizhu = zzbeizhu;
        }

        public String getZzjxsbm() {
            return zzjxsbm;
        }

        public void setZzjxsbm(String zzjxsbm) {
            this.zzjxsbm = zzjxsbm;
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

        public String getZzjxsmc1() {
            return zzjxsmc1;
        }

        public void setZzjxsmc1(String zzjxsmc1) {
            this.zzjxsmc1 = zzjxsmc1;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getZzlqjsl1() {
            return zzlqjsl1;
        }

        public void setZzlqjsl1(String zzlqjsl1) {
            this.zzlqjsl1 = zzlqjsl1;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getZzprdtxt() {
            return zzprdtxt;
        }

        public void setZzprdtxt(String zzprdtxt) {
            this.zzprdtxt = zzprdtxt;
        }

        public String getZzprodid() {
            return zzprodid;
        }

        public void setZzprodid(String zzprodid) {
            this.zzprodid = zzprodid;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public String getZzjxskcsj() {
            return zzjxskcsj;
        }

        public void setZzjxskcsj(String zzjxskcsj) {
            this.zzjxskcsj = zzjxskcsj;
        }

        public String getZzcysl() {
            return zzcysl;
        }

        public void setZzcysl(String zzcysl) {
            this.zzcysl = zzcysl;
        }

        public String getZzdqkcl() {
            return zzdqkcl;
        }

        public void setZzdqkcl(String zzdqkcl) {
            this.zzdqkcl = zzdqkcl;
        }

        public String getZzlqjscrq1() {
            return zzlqjscrq1;
        }

        public void setZzlqjscrq1(String zzlqjscrq1) {
            this.zzlqjscrq1 = zzlqjscrq1;
        }

        public String getZzlqjscrq2() {
            return zzlqjscrq2;
        }

        public void setZzlqjscrq2(String zzlqjscrq2) {
            this.zzlqjscrq2 = zzlqjscrq2;
        }

        /**
         * Returning 0 declares that the flattened data holds no file descriptors, which matches a
         * layout made only of strings and a string list.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(zzbeizhu);
            dest.writeString(zzjxsbm);
            dest.writeString(zzlqjsl2);
            dest.writeString(zzjcsl);
            dest.writeString(zzjxsmc1);
            dest.writeString(object_id);
            dest.writeString(zzlqjsl1);
            dest.writeString(record_id);
            dest.writeString(zzprdtxt);
            dest.writeString(zzprodid);
            dest.writeString(parent_id);
            dest.writeString(client);
            dest.writeString(zzjxskcsj);
            dest.writeString(zzcysl);
            dest.writeString(zzdqkcl);
            dest.writeString(zzlqjscrq1);
            dest.writeString(zzlqjscrq2);
            // Written last, matching the constructor's final read; a new field must be appended at
            // the same position on both sides to keep the layout aligned.
            dest.writeStringList(photo);
        }
    }

    /**
     * Reads the lists in write order: visits, then EtZsntjxskcBean rows, then photos. Each
     * createTypedArrayList call consumes a length prefix and then that many elements through the
     * given CREATOR. Reordering only one side would make one list's bytes be parsed by another
     * type's CREATOR.
     */
    protected DealerMessageBean(Parcel in) {
        et_visit = in.createTypedArrayList(SaleMessageVisitEntity.CREATOR);
        // Uses the nested CREATOR above, so each row is read back with its own field-by-field
        // layout.
        et_zsntjxskc = in.createTypedArrayList(EtZsntjxskcBean.CREATOR);
        et_photos = in.createTypedArrayList(PhotoUploadEntity.CREATOR);
    }

    public static final Creator<DealerMessageBean> CREATOR = new Creator<DealerMessageBean>() {
        @Override
        public DealerMessageBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which is how the framework builds instances
            // even though no public constructor exists.
            return new DealerMessageBean(in);
        }

        @Override
        public DealerMessageBean[] newArray(int size) {
            return new DealerMessageBean[size];
        }
    };

    /**
     * Returns 0 because this bean writes no file descriptors of its own.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count and then each element's own writeToParcel
        // output, in list order; a null list becomes -1 and reads back as null.
        dest.writeTypedList(et_visit);
        dest.writeTypedList(et_zsntjxskc);
        dest.writeTypedList(et_photos);
    }
}
