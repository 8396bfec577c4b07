/*
 * Holds a response model made of four lists of nested record types, all Parcelable, so the whole
 * tree can be put in a Bundle or Intent. The outer object writes its four lists with
 * writeTypedList and reads them back with createTypedArrayList in the same fixed order. Each
 * nested type does the same for its own fields, through its own CREATOR. EtScheduleBean also
 * derives thumbs-up summaries from its thumbups_tab list: a count, whether a given uid gave one,
 * and a joined name string. Every constructor declared here takes a Parcel, so none has a
 * no-argument form.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * 功  能:推广返回-爬楼梯
 */
public class GZPromoterVisitEntity implements Parcelable {


    /**
     * First list in the parcel layout; its elements are the only ones here with derived helper
     * methods (like count, like check, joined names).
     */
    private List<EtScheduleBean> et_schedule;
    /**
     * Second list in the parcel layout; element type is LtSdhOytBean, and that spelling must be
     * kept wherever the type is referenced.
     */
    private List<LtSdhOytBean> lt_sdh_out;
    /**
     * Third list in the parcel layout, holding LtQtOutBean records.
     */
    private List<LtQtOutBean> lt_qt_out;
    /**
     * Fourth and last list in the parcel layout; the element class name starts with a lower-case
     * letter and must be written that way.
     */
    private List<ltSalesvoBean> lt_salesvo;

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this entity directly.
     */
    public List<EtScheduleBean> getEt_schedule() {
        return et_schedule;
    }

    /**
     * Stores the given reference as is; null is accepted, and writeTypedList writes a null marker
     * for it, so it is rebuilt as null rather than as an empty list.
     */
    public void setEt_schedule(List<EtScheduleBean> et_schedule) {
        this.et_schedule = et_schedule;
    }

    public List<LtSdhOytBean> getLt_sdh_out() {
        return lt_sdh_out;
    }

    public void setLt_sdh_out(List<LtSdhOytBean> lt_sdh_out) {
        this.lt_sdh_out = lt_sdh_out;
    }

    public List<LtQtOutBean> getLt_qt_out() {
        return lt_qt_out;
    }

    public void setLt_qt_out(List<LtQtOutBean> lt_qt_out) {
        this.lt_qt_out = lt_qt_out;
    }

    public List<ltSalesvoBean> getLt_salesvo() {
        return lt_salesvo;
    }

    public void setLt_salesvo(List<ltSalesvoBean> lt_salesvo) {
        this.lt_salesvo = lt_salesvo;
    }


    /**
     * Reads the four lists in exactly the order writeToParcel writes them; swapping any two lines
     * would make each list be decoded with the wrong CREATOR and corrupt or fail the read.
     */
    protected GZPromoterVisitEntity(Parcel in) {
        et_schedule = in.createTypedArrayList(EtScheduleBean.CREATOR);
        lt_sdh_out = in.createTypedArrayList(LtSdhOytBean.CREATOR);
        lt_qt_out = in.createTypedArrayList(LtQtOutBean.CREATOR);
        lt_salesvo = in.createTypedArrayList(ltSalesvoBean.CREATOR);
    }

    /**
     * Each writeTypedList call writes the list size and then calls writeToParcel on every element;
     * the flags argument is not used here or passed on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(et_schedule);
        dest.writeTypedList(lt_sdh_out);
        dest.writeTypedList(lt_qt_out);
        dest.writeTypedList(lt_salesvo);
    }

    /**
     * Zero means no file descriptors or other special objects are carried in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android Parcelable mechanism looks up this public static field named CREATOR to rebuild
     * instances; renaming or removing it breaks unparcelling of this type.
     */
    public static final Creator<GZPromoterVisitEntity> CREATOR = new Creator<GZPromoterVisitEntity>() {
        @Override
        public GZPromoterVisitEntity createFromParcel(Parcel in) {
            return new GZPromoterVisitEntity(in);
        }

        @Override
        public GZPromoterVisitEntity[] newArray(int size) {
            // Only allocates an empty array of the requested size; the framework fills it through
            // createFromParcel.
            return new GZPromoterVisitEntity[size];
        }
    };

    /**
     * One record that carries its own thumbs-up and comment lists and a photo list, and derives
     * display values from the thumbs-up list; every scalar field is a plain string with no parsing
     * or validation here.
     */
    public static class EtScheduleBean implements Parcelable {
        private String guid;
        private String user_bp;
        private String user_name;
        private String termial_bp;
        private String termial_desc;
        private String termial_ad;
        private String audit_stauts;
        /**
         * Planned and actual start and end values are kept as separate date and time strings;
         * nothing in this class combines or compares them.
         */
        private String plan_start_date;
        private String user_head;
        private String zzstore_type1;
        private String plan_start_time;
        private String plan_end_date;
        private String plan_end_time;
        private String actl_start_date;
        private String actl_start_time;
        private String status_in;
        private String status;
        private String actl_end_date;
        private String actl_end_time;
        private String status_out;
        private String duration;
        private String create_at;
        private String create_im;
        private String create_by;
        private String change_at;
        private String change_im;
        private String change_by;
        private String photo_in;
        private String photo_out;
        private ArrayList<CrmSaveImageEntity> photo_info;           //照片
        /**
         * These two count strings are stored independently of the list sizes; getLikeCount
         * computes its number from thumbups_tab instead, so the two can differ.
         */
        private String thumbups_count;
        private String comments_count;
        /**
         * Comments and thumbs-ups share the TaskCommentEntity type; the helper methods below read
         * only thumbups_tab.
         */
        private List<TaskCommentEntity> comments_tab;
        private List<TaskCommentEntity> thumbups_tab;
        private String salesvo;                                     //是否含有销量明细模块


        /**
         * Reads thirty-five values in a fixed order of strings with three typed lists interleaved;
         * this order must stay identical to writeToParcel, including the positions of the list
         * reads.
         */
        protected EtScheduleBean(Parcel in) {
            guid = in.readString();
            user_bp = in.readString();
            user_name = in.readString();
            termial_bp = in.readString();
            termial_desc = in.readString();
            termial_ad = in.readString();
            audit_stauts = in.readString();
            plan_start_date = in.readString();
            user_head = in.readString();
            zzstore_type1 = in.readString();
            plan_start_time = in.readString();
            plan_end_date = in.readString();
            plan_end_time = in.readString();
            actl_start_date = in.readString();
            actl_start_time = in.readString();
            status_in = in.readString();
            status = in.readString();
            actl_end_date = in.readString();
            actl_end_time = in.readString();
            status_out = in.readString();
            duration = in.readString();
            create_at = in.readString();
            create_im = in.readString();
            create_by = in.readString();
            change_at = in.readString();
            change_im = in.readString();
            change_by = in.readString();
            photo_in = in.readString();
            photo_out = in.readString();
            // A typed list read needs the element type's CREATOR; if the writer stored a null
            // list, this yields null rather than an empty list.
            photo_info = in.createTypedArrayList(CrmSaveImageEntity.CREATOR);
            thumbups_count = in.readString();
            comments_count = in.readString();
            // Both tab lists are decoded with the same TaskCommentEntity CREATOR, so their
            // relative order is the only thing that keeps comments and thumbs-ups apart.
            comments_tab = in.createTypedArrayList(TaskCommentEntity.CREATOR);
            thumbups_tab = in.createTypedArrayList(TaskCommentEntity.CREATOR);
            salesvo = in.readString();
        }

        /**
         * Mirrors the constructor's read order field for field; adding a field means adding it at
         * the same position in both methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(guid);
            dest.writeString(user_bp);
            dest.writeString(user_name);
            dest.writeString(termial_bp);
            dest.writeString(termial_desc);
            dest.writeString(termial_ad);
            dest.writeString(audit_stauts);
            dest.writeString(plan_start_date);
            dest.writeString(user_head);
            dest.writeString(zzstore_type1);
            dest.writeString(plan_start_time);
            dest.writeString(plan_end_date);
            dest.writeString(plan_end_time);
            dest.writeString(actl_start_date);
            dest.writeString(actl_start_time);
            dest.writeString(status_in);
            dest.writeString(status);
            dest.writeString(actl_end_date);
            dest.writeString(actl_end_time);
            dest.writeString(status_out);
            dest.writeString(duration);
            dest.writeString(create_at);
            dest.writeString(create_im);
            dest.writeString(create_by);
            dest.writeString(change_at);
            dest.writeString(change_im);
            dest.writeString(change_by);
            dest.writeString(photo_in);
            dest.writeString(photo_out);
            // The photo list sits between photo_out and thumbups_count; moving it here without
            // moving the matching read shifts every later value.
            dest.writeTypedList(photo_info);
            dest.writeString(thumbups_count);
            dest.writeString(comments_count);
            dest.writeTypedList(comments_tab);
            dest.writeTypedList(thumbups_tab);
            dest.writeString(salesvo);
        }

        @Override
        public int describeContents() {
            return 0;
        }



        /**
         * Counts thumbs-up entries whose zprais is exactly "Y" and whose usrname is not null. For
         * example, three entries (Y, "a"), (N, "b"), (Y, null) give 1. Names are not
         * de-duplicated, so two "Y" entries with the same name count as 2, and an empty name still
         * counts. It returns 0 when Lists.isNotEmpty reports no entries.
         */
        public int getLikeCount() {
            if (Lists.isNotEmpty(getThumbups_tab())) {
                // The trimmed names are collected only so their number can be taken; the list
                // itself is discarded.
                List<String> likeList = Lists.newArrayList();
                for (int i = 0; i < getThumbups_tab().size(); i++) {
                    // TextUtils.equals with the literal first is null-safe, so a null zprais
                    // simply fails the test; the separate usrname null check guards the trim call
                    // below.
                    if (TextUtils.equals("Y", getThumbups_tab().get(i).getZprais()) &&
                            getThumbups_tab().get(i).getUsrname() != null) {
                        likeList.add(getThumbups_tab().get(i).getUsrname().trim());
                    }
                }

                return likeList.size();
            }
            return 0;
        }

        /**
         * Returns true as soon as one thumbs-up entry has a from_uid equal to the given uid and
         * zprais equal to "Y"; the first match ends the scan. A "Y" entry for a different uid, or
         * an entry for this uid with any other zprais, does not count.
         */
        public boolean getIsLike(String uid) {
            if (Lists.isNotEmpty(getThumbups_tab())) {
                for (int i = 0; i < getThumbups_tab().size(); i++) {
                    // Entries with a null or empty from_uid are skipped, so a null or empty uid
                    // argument can never produce a match.
                    if (TextUtils.isEmpty(getThumbups_tab().get(i).getFrom_uid())) {
                        continue;
                    }
                    if (TextUtils.equals(uid, getThumbups_tab().get(i).getFrom_uid()) &&
                            TextUtils.equals("Y", getThumbups_tab().get(i).getZprais())) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Builds a display string of the names from thumbs-up entries that pass the same test as
         * getLikeCount, joined in list order. For example, names " u1 " and "u2" with zprais "Y"
         * and one "N" entry give "u1、u2". It returns an empty string when Lists.isNotEmpty reports
         * no entries or no entry qualifies.
         */
        public String getCommentString() {
            String commentString = "";
            if (Lists.isNotEmpty(getThumbups_tab())) {
                // Filtering into a list first lets the join loop know which item is last, so no
                // trailing separator is written.
                List<String> likeList = Lists.newArrayList();
                for (int i = 0; i < getThumbups_tab().size(); i++) {
                    if (TextUtils.equals("Y", getThumbups_tab().get(i).getZprais()) &&
                            getThumbups_tab().get(i).getUsrname() != null) {
                        likeList.add(getThumbups_tab().get(i).getUsrname().trim());
                    }
                }

                // The separator "、" goes after every name except the last; with one name there is
                // no separator, and an empty trimmed name still takes a slot, which gives adjacent
                // separators.
                for (int i = 0; i < likeList.size(); i++) {
                    commentString += likeList.get(i).trim();
                    if (i != likeList.size() - 1) {
                        commentString += "、";
                    }
                }
            }
            return commentString;
        }


        /**
         * Required by the Parcelable mechanism for this nested type; the outer constructor passes
         * it to createTypedArrayList to rebuild et_schedule elements.
         */
        public static final Creator<EtScheduleBean> CREATOR = new Creator<EtScheduleBean>() {
            @Override
            public EtScheduleBean createFromParcel(Parcel in) {
                return new EtScheduleBean(in);
            }

            @Override
            public EtScheduleBean[] newArray(int size) {
                return new EtScheduleBean[size];
            }
        };

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getUser_bp() {
            return user_bp;
        }

        public void setUser_bp(String user_bp) {
            this.user_bp = user_bp;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getTermial_bp() {
            return termial_bp;
        }

        public void setTermial_bp(String termial_bp) {
            this.termial_bp = termial_bp;
        }

        public String getTermial_desc() {
            return termial_desc;
        }

        public void setTermial_desc(String termial_desc) {
            this.termial_desc = termial_desc;
        }

        public String getTermial_ad() {
            return termial_ad;
        }

        public void setTermial_ad(String termial_ad) {
            this.termial_ad = termial_ad;
        }

        public String getAudit_stauts() {
            return audit_stauts;
        }

        public void setAudit_stauts(String audit_stauts) {
            this.audit_stauts = audit_stauts;
        }

        public String getPlan_start_date() {
            return plan_start_date;
        }

        public void setPlan_start_date(String plan_start_date) {
            this.plan_start_date = plan_start_date;
        }

        public String getUser_head() {
            return user_head;
        }

        public void setUser_head(String user_head) {
            this.user_head = user_head;
        }

        public String getZzstore_type1() {
            return zzstore_type1;
        }

        public void setZzstore_type1(String zzstore_type1) {
            this.zzstore_type1 = zzstore_type1;
        }

        public String getPlan_start_time() {
            return plan_start_time;
        }

        public void setPlan_start_time(String plan_start_time) {
            this.plan_start_time = plan_start_time;
        }

        public String getPlan_end_date() {
            return plan_end_date;
        }

        public void setPlan_end_date(String plan_end_date) {
            this.plan_end_date = plan_end_date;
        }

        public String getPlan_end_time() {
            return plan_end_time;
        }

        public void setPlan_end_time(String plan_end_time) {
            this.plan_end_time = plan_end_time;
        }

        public String getActl_start_date() {
            return actl_start_date;
        }

        public void setActl_start_date(String actl_start_date) {
            this.actl_start_date = actl_start_date;
        }

        public String getActl_start_time() {
            return actl_start_time;
        }

        public void setActl_start_time(String actl_start_time) {
            this.actl_start_time = actl_start_time;
        }

        public String getStatus_in() {
            return status_in;
        }

        public void setStatus_in(String status_in) {
            this.status_in = status_in;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getActl_end_date() {
            return actl_end_date;
        }

        public void setActl_end_date(String actl_end_date) {
            this.actl_end_date = actl_end_date;
        }

        public String getActl_end_time() {
            return actl_end_time;
        }

        public void setActl_end_time(String actl_end_time) {
            this.actl_end_time = actl_end_time;
        }

        public String getStatus_out() {
            return status_out;
        }

        public void setStatus_out(String status_out) {
            this.status_out = status_out;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public String getCreate_im() {
            return create_im;
        }

        public void setCreate_im(String create_im) {
            this.create_im = create_im;
        }

        public String getCreate_by() {
            return create_by;
        }

        public void setCreate_by(String create_by) {
            this.create_by = create_by;
        }

        public String getChange_at() {
            return change_at;
        }

        public void setChange_at(String change_at) {
            this.change_at = change_at;
        }

        public String getChange_im() {
            return change_im;
        }

        public void setChange_im(String change_im) {
            this.change_im = change_im;
        }

        public String getChange_by() {
            return change_by;
        }

        public void setChange_by(String change_by) {
            this.change_by = change_by;
        }

        public String getPhoto_in() {
            return photo_in;
        }

        public void setPhoto_in(String photo_in) {
            this.photo_in = photo_in;
        }

        public String getPhoto_out() {
            return photo_out;
        }

        public void setPhoto_out(String photo_out) {
            this.photo_out = photo_out;
        }

        /**
         * Typed as ArrayList rather than List, so callers passing a List must supply an ArrayList
         * instance.
         */
        public ArrayList<CrmSaveImageEntity> getPhoto_info() {
            return photo_info;
        }

        public void setPhoto_info(ArrayList<CrmSaveImageEntity> photo_info) {
            this.photo_info = photo_info;
        }

        public String getThumbups_count() {
            return thumbups_count;
        }

        public void setThumbups_count(String thumbups_count) {
            this.thumbups_count = thumbups_count;
        }

        public String getComments_count() {
            return comments_count;
        }

        public void setComments_count(String comments_count) {
            this.comments_count = comments_count;
        }

        public List<TaskCommentEntity> getComments_tab() {
            return comments_tab;
        }

        public void setComments_tab(List<TaskCommentEntity> comments_tab) {
            this.comments_tab = comments_tab;
        }

        /**
         * The three helper methods read the list through this getter on every loop step, so a
         * value given to setThumbups_tab is what they count and join.
         */
        public List<TaskCommentEntity> getThumbups_tab() {
            return thumbups_tab;
        }

        public void setThumbups_tab(List<TaskCommentEntity> thumbups_tab) {
            this.thumbups_tab = thumbups_tab;
        }

        public String getSalesvo() {
            return salesvo;
        }

        public void setSalesvo(String salesvo) {
            this.salesvo = salesvo;
        }
    }

    /**
     * A record of fourteen string fields plus a photo list and a list of JctypInfoBean, with field
     * names kept as given; it parcels its values in the fixed order shown in the constructor and
     * writeToParcel.
     */
    public static class LtSdhOytBean implements Parcelable {
        private String guischel;
        private String guid;
        private String user_bp;
        private String user_name;
        private String cheate_at;
        private String cheate_im;
        private String cheate_by;
        private String record_id;
        private String zzcxpp;
        private String zzcxppms;
        private String zzcxrx;
        private String zzcxsl;
        private String zzbz2;
        private String photoid;
        private ArrayList<CrmSaveImageEntity> photo_info;     //照片
        private ArrayList<JctypInfoBean> jctyp_info;


        /**
         * Reads fourteen strings in declaration order; the order must match writeToParcel exactly,
         * or every later value lands in the wrong field.
         */
        protected LtSdhOytBean(Parcel in) {
            guischel = in.readString();
            guid = in.readString();
            user_bp = in.readString();
            user_name = in.readString();
            cheate_at = in.readString();
            cheate_im = in.readString();
            cheate_by = in.readString();
            record_id = in.readString();
            zzcxpp = in.readString();
            zzcxppms = in.readString();
            zzcxrx = in.readString();
            zzcxsl = in.readString();
            zzbz2 = in.readString();
            photoid = in.readString();
        }

        /**
         * Writes the same fourteen strings in the same order the constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(guischel);
            dest.writeString(guid);
            dest.writeString(user_bp);
            dest.writeString(user_name);
            dest.writeString(cheate_at);
            dest.writeString(cheate_im);
            dest.writeString(cheate_by);
            dest.writeString(record_id);
            dest.writeString(zzcxpp);
            dest.writeString(zzcxppms);
            dest.writeString(zzcxrx);
            dest.writeString(zzcxsl);
            dest.writeString(zzbz2);
            dest.writeString(photoid);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by the outer class to rebuild lt_sdh_out elements through createTypedArrayList.
         */
        public static final Creator<LtSdhOytBean> CREATOR = new Creator<LtSdhOytBean>() {
            @Override
            public LtSdhOytBean createFromParcel(Parcel in) {
                return new LtSdhOytBean(in);
            }

            @Override
            public LtSdhOytBean[] newArray(int size) {
                return new LtSdhOytBean[size];
            }
        };

        public String getGuischel() {
            return guischel;
        }

        public void setGuischel(String guischel) {
            this.guischel = guischel;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getUser_bp() {
            return user_bp;
        }

        public void setUser_bp(String user_bp) {
            this.user_bp = user_bp;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getCheate_at() {
            return cheate_at;
        }

        public void setCheate_at(String cheate_at) {
            this.cheate_at = cheate_at;
        }

        public String getCheate_im() {
            return cheate_im;
        }

        public void setCheate_im(String cheate_im) {
            this.cheate_im = cheate_im;
        }

        public String getCheate_by() {
            return cheate_by;
        }

        public void setCheate_by(String cheate_by) {
            this.cheate_by = cheate_by;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getZzcxpp() {
            return zzcxpp;
        }

        public void setZzcxpp(String zzcxpp) {
            this.zzcxpp = zzcxpp;
        }

        public String getZzcxppms() {
            return zzcxppms;
        }

        public void setZzcxppms(String zzcxppms) {
            this.zzcxppms = zzcxppms;
        }

        public String getZzcxrx() {
            return zzcxrx;
        }

        public void setZzcxrx(String zzcxrx) {
            this.zzcxrx = zzcxrx;
        }

        public String getZzcxsl() {
            return zzcxsl;
        }

        public void setZzcxsl(String zzcxsl) {
            this.zzcxsl = zzcxsl;
        }

        public String getZzbz2() {
            return zzbz2;
        }

        public void setZzbz2(String zzbz2) {
            this.zzbz2 = zzbz2;
        }

        public String getPhotoid() {
            return photoid;
        }

        public void setPhotoid(String photoid) {
            this.photoid = photoid;
        }

        public ArrayList<CrmSaveImageEntity> getPhoto_info() {
            return photo_info;
        }

        public void setPhoto_info(ArrayList<CrmSaveImageEntity> photo_info) {
            this.photo_info = photo_info;
        }

        /**
         * Holds JctypInfoBean items, each with its own isLook flag that can be set separately
         * through the bean's setter.
         */
        public ArrayList<JctypInfoBean> getJctyp_info() {
            return jctyp_info;
        }

        public void setJctyp_info(ArrayList<JctypInfoBean> jctyp_info) {
            this.jctyp_info = jctyp_info;
        }
    }

    /**
     * Same leading fields as LtSdhOytBean, plus zzbz3, photoid and a photo list; it parcels ten
     * strings in a fixed order.
     */
    public static class LtQtOutBean implements Parcelable {
        private String guischel;
        private String guid;
        private String user_bp;
        private String user_name;
        private String cheate_at;
        private String cheate_im;
        private String cheate_by;
        private String record_id;
        private String zzbz3;
        private String photoid;
        private ArrayList<CrmSaveImageEntity> photo_info;


        /**
         * Reads ten strings in declaration order; keep this order in step with writeToParcel.
         */
        protected LtQtOutBean(Parcel in) {
            guischel = in.readString();
            guid = in.readString();
            user_bp = in.readString();
            user_name = in.readString();
            cheate_at = in.readString();
            cheate_im = in.readString();
            cheate_by = in.readString();
            record_id = in.readString();
            zzbz3 = in.readString();
            photoid = in.readString();
        }

        /**
         * Writes the same ten strings in the order the constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(guischel);
            dest.writeString(guid);
            dest.writeString(user_bp);
            dest.writeString(user_name);
            dest.writeString(cheate_at);
            dest.writeString(cheate_im);
            dest.writeString(cheate_by);
            dest.writeString(record_id);
            dest.writeString(zzbz3);
            dest.writeString(photoid);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by the outer class to rebuild lt_qt_out elements through createTypedArrayList.
         */
        public static final Creator<LtQtOutBean> CREATOR = new Creator<LtQtOutBean>() {
            @Override
            public LtQtOutBean createFromParcel(Parcel in) {
                return new LtQtOutBean(in);
            }

            @Override
            public LtQtOutBean[] newArray(int size) {
                return new LtQtOutBean[size];
            }
        };

        public String getGuischel() {
            return guischel;
        }

        public void setGuischel(String guischel) {
            this.guischel = guischel;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getUser_bp() {
            return user_bp;
        }

        public void setUser_bp(String user_bp) {
            this.user_bp = user_bp;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getCheate_at() {
            return cheate_at;
        }

        public void setCheate_at(String cheate_at) {
            this.cheate_at = cheate_at;
        }

        public String getCheate_im() {
            return cheate_im;
        }

        public void setCheate_im(String cheate_im) {
            this.cheate_im = cheate_im;
        }

        public String getCheate_by() {
            return cheate_by;
        }

        public void setCheate_by(String cheate_by) {
            this.cheate_by = cheate_by;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getZzbz3() {
            return zzbz3;
        }

        public void setZzbz3(String zzbz3) {
            this.zzbz3 = zzbz3;
        }

        public String getPhotoid() {
            return photoid;
        }

        public void setPhotoid(String photoid) {
            this.photoid = photoid;
        }

        public ArrayList<CrmSaveImageEntity> getPhoto_info() {
            return photo_info;
        }

        public void setPhoto_info(ArrayList<CrmSaveImageEntity> photo_info) {
            this.photo_info = photo_info;
        }
    }

    /**
     * Five-string record parcelled in declaration order; the lower-case class name is used as is
     * in the outer field and constructor.
     */
    public static class ltSalesvoBean implements Parcelable {
        private String ze_zpro_num;
        private String zpshort;
        private String sales_volumes;
        private String litres;
        private String zzpro_type;

        /**
         * Reads the five strings in the exact order writeToParcel writes them.
         */
        protected ltSalesvoBean(Parcel in) {
            ze_zpro_num = in.readString();
            zpshort = in.readString();
            sales_volumes = in.readString();
            litres = in.readString();
            zzpro_type = in.readString();
        }

        /**
         * Writes the five strings in the order the constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ze_zpro_num);
            dest.writeString(zpshort);
            dest.writeString(sales_volumes);
            dest.writeString(litres);
            dest.writeString(zzpro_type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by the outer class to rebuild lt_salesvo elements through createTypedArrayList.
         */
        public static final Creator<ltSalesvoBean> CREATOR = new Creator<ltSalesvoBean>() {
            @Override
            public ltSalesvoBean createFromParcel(Parcel in) {
                return new ltSalesvoBean(in);
            }

            @Override
            public ltSalesvoBean[] newArray(int size) {
                return new ltSalesvoBean[size];
            }
        };

        /**
         * All five values are kept as strings with no numeric parsing, so any formatting or
         * arithmetic happens in the caller.
         */
        public String getZe_zpro_num() {
            return ze_zpro_num;
        }

        public void setZe_zpro_num(String ze_zpro_num) {
            this.ze_zpro_num = ze_zpro_num;
        }

        public String getZpshort() {
            return zpshort;
        }

        public void setZpshort(String zpshort) {
            this.zpshort = zpshort;
        }

        public String getSales_volumes() {
            return sales_volumes;
        }

        public void setSales_volumes(String sales_volumes) {
            this.sales_volumes = sales_volumes;
        }

        public String getLitres() {
            return litres;
        }

        public void setLitres(String litres) {
            this.litres = litres;
        }

        public String getZzpro_type() {
            return zzpro_type;
        }

        public void setZzpro_type(String zzpro_type) {
            this.zzpro_type = zzpro_type;
        }
    }

    /**
     * 稽查推广
     */

    public static class JctypInfoBean implements Parcelable {
        /**
         * Four parcelled strings plus one boolean view flag.
         */
        private String zzcxrxms;
        private String zzbz2;
        private String zzcxsl;
        private String zzcxrx;
        /**
         * Only the four strings go through the parcel, so an instance built from a Parcel keeps
         * this initial value of false.
         */
        private boolean isLook = false;

        /**
         * Reads the four strings in the same order writeToParcel writes them; isLook is not read.
         */
        protected JctypInfoBean(Parcel in) {
            zzcxrxms = in.readString();
            zzbz2 = in.readString();
            zzcxsl = in.readString();
            zzcxrx = in.readString();
        }

        /**
         * Writes only the four strings; the boolean flag is not part of the parcel layout.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(zzcxrxms);
            dest.writeString(zzbz2);
            dest.writeString(zzcxsl);
            dest.writeString(zzcxrx);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds JctypInfoBean items from a parcel; a parcel-built item starts with isLook
         * false.
         */
        public static final Creator<JctypInfoBean> CREATOR = new Creator<JctypInfoBean>() {
            @Override
            public JctypInfoBean createFromParcel(Parcel in) {
                return new JctypInfoBean(in);
            }

            @Override
            public JctypInfoBean[] newArray(int size) {
                return new JctypInfoBean[size];
            }
        };

        public String getZzcxrxms() {
            return zzcxrxms;
        }

        public void setZzcxrxms(String zzcxrxms) {
            this.zzcxrxms = zzcxrxms;
        }

        public String getZzbz2() {
            return zzbz2;
        }

        public void setZzbz2(String zzbz2) {
            this.zzbz2 = zzbz2;
        }

        public String getZzcxsl() {
            return zzcxsl;
        }

        public void setZzcxsl(String zzcxsl) {
            this.zzcxsl = zzcxsl;
        }

        public String getZzcxrx() {
            return zzcxrx;
        }

        public void setZzcxrx(String zzcxrx) {
            this.zzcxrx = zzcxrx;
        }

        /**
         * Bean-style accessor pair: the getter is isLook() and the setter is setLook(), matching
         * the boolean-property naming pattern rather than the field name.
         */
        public boolean isLook() {
            return isLook;
        }

        /**
         * Only changes this in-memory flag; the value is lost when the object is parcelled and
         * rebuilt.
         */
        public void setLook(boolean look) {
            isLook = look;
        }
    }
}
