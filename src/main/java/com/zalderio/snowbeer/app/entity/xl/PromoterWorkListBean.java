/*
 * Holds a list of schedule records for the promoter work module and lets the whole list pass
 * between Android components as a Parcel. The outer bean writes its list with writeTypedList,
 * which flattens each EtScheduleBean through that record's own writeToParcel. It reads the list
 * back with createTypedArrayList, which uses the nested CREATOR. Each record keeps its data as
 * strings plus two string lists, and it defines equality over a subset of those fields. Both
 * classes read fields in the same order they write them, and the record's only constructor reads
 * from a Parcel.
 */
package com.zalderio.snowbeer.app.entity.xl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

/**
 * 功能：促销员工作模块查询工作列表Bean
 */
public class PromoterWorkListBean implements Parcelable {

    /**
     * The schedule records. This may be null; writeTypedList then records a null list, and the
     * reading constructor restores null rather than an empty list.
     */
    private List<EtScheduleBean> et_schedule;

    /**
     * Rebuilds the list from a Parcel produced by writeToParcel. createTypedArrayList calls
     * EtScheduleBean.CREATOR once per element, so the Parcel must hold records written by
     * EtScheduleBean.writeToParcel.
     */
    protected PromoterWorkListBean(Parcel in) {
        et_schedule = in.createTypedArrayList(EtScheduleBean.CREATOR);
    }

    /**
     * Required by the Parcelable contract: Android looks up this static field by name when it
     * recreates the bean from a Parcel or Bundle.
     */
    public static final Creator<PromoterWorkListBean> CREATOR = new Creator<PromoterWorkListBean>() {
        @Override
        public PromoterWorkListBean createFromParcel(Parcel in) {
            return new PromoterWorkListBean(in);
        }

        @Override
        public PromoterWorkListBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework then fills.
            return new PromoterWorkListBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list length and then each element. A null list is written as a marker that
        // createTypedArrayList turns back into null.
        dest.writeTypedList(et_schedule);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this bean.
     */
    public List<EtScheduleBean> getEt_schedule() {
        return et_schedule;
    }

    public void setEt_schedule(List<EtScheduleBean> et_schedule) {
        // Stores the reference as given, with no copy and no null check.
        this.et_schedule = et_schedule;
    }

    /**
     * One schedule record. Every field is a String or a List<String>, read and written in one
     * fixed order. A new field must go in at the same position in both the Parcel constructor and
     * writeToParcel, or every later field would be read into the wrong slot.
     */
    public static class EtScheduleBean implements Parcelable {

        /**
         * guid takes no part in equals or hashCode. Two records that differ only in guid are
         * therefore equal and hash alike.
         */
        private String guid;
        private String user_bp;
        private String termial_bp;
        private String termial_desc;
        private String termial_ad;
        private String audit_stauts;
        private String plan_start_date;
        private String plan_start_time;
        private String plan_end_date;
        private String plan_end_time;
        private String actl_start_date;
        private String actl_start_time;
        /**
         * status_in and status_out are compared by equals, but the actual start and end dates and
         * times around them are not.
         */
        private String status_in;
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
        private String user_name;
        private String phone;
        private String user_head;
        private String isfull;
        /**
         * datas and guids travel through the Parcel, but like the date fields they are ignored by
         * equals and hashCode.
         */
        private List<String> datas;
        private List<String> guids;

        /**
         * Compares only user_bp, the three termial fields, audit_stauts, the planned start and end
         * times, status_in, status_out, duration, user_name, phone, user_head and isfull. The
         * dates, actual times, create and change fields and both lists are not compared. For
         * example, two records that differ only in plan_start_date count as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Uses getClass instead of instanceof, so an instance of a subclass never equals a
            // plain EtScheduleBean.
            if (o == null || getClass() != o.getClass()) return false;
            EtScheduleBean that = (EtScheduleBean) o;
            // Objects.equals treats two nulls as equal, so fields that were never set still
            // compare without throwing.
            return  Objects.equals(user_bp, that.user_bp) &&
                    Objects.equals(termial_bp, that.termial_bp) &&
                    Objects.equals(termial_desc, that.termial_desc) &&
                    Objects.equals(termial_ad, that.termial_ad) &&
                    Objects.equals(audit_stauts, that.audit_stauts) &&
                    Objects.equals(plan_start_time, that.plan_start_time) &&
                    Objects.equals(plan_end_time, that.plan_end_time) &&
                    Objects.equals(status_in, that.status_in) &&
                    Objects.equals(status_out, that.status_out) &&
                    Objects.equals(duration, that.duration) &&
                    Objects.equals(user_name, that.user_name) &&
                    Objects.equals(phone, that.phone) &&
                    Objects.equals(user_head, that.user_head) &&
                    Objects.equals(isfull, that.isfull);
        }

        @Override
        public int hashCode() {
            // Hashes the same fourteen fields that equals compares, which keeps equal records at
            // equal hash codes. Keep the two field lists in step whenever a field is added or
            // removed.
            return Objects.hash( user_bp, termial_bp, termial_desc, termial_ad, audit_stauts, plan_start_time, plan_end_time, status_in, status_out, duration, user_name, phone, user_head, isfull);
        }

        /**
         * Reads 27 strings and then the two lists, in exactly the order writeToParcel writes them.
         * readString returns null wherever null was written.
         */
        protected EtScheduleBean(Parcel in) {
            guid = in.readString();
            user_bp = in.readString();
            termial_bp = in.readString();
            termial_desc = in.readString();
            termial_ad = in.readString();
            audit_stauts = in.readString();
            plan_start_date = in.readString();
            plan_start_time = in.readString();
            plan_end_date = in.readString();
            plan_end_time = in.readString();
            actl_start_date = in.readString();
            actl_start_time = in.readString();
            status_in = in.readString();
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
            user_name = in.readString();
            phone = in.readString();
            user_head = in.readString();
            isfull = in.readString();
            // createStringArrayList returns null when a null list was written, so datas and guids
            // can come back null.
            datas = in.createStringArrayList();
            guids = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is the wire format and must mirror the constructor field for field.
            // Note that status_in sits between the actual start and end fields, not beside
            // status_out.
            dest.writeString(guid);
            dest.writeString(user_bp);
            dest.writeString(termial_bp);
            dest.writeString(termial_desc);
            dest.writeString(termial_ad);
            dest.writeString(audit_stauts);
            dest.writeString(plan_start_date);
            dest.writeString(plan_start_time);
            dest.writeString(plan_end_date);
            dest.writeString(plan_end_time);
            dest.writeString(actl_start_date);
            dest.writeString(actl_start_time);
            dest.writeString(status_in);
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
            dest.writeString(user_name);
            dest.writeString(phone);
            dest.writeString(user_head);
            dest.writeString(isfull);
            // A null list is written as a length marker and read back as null.
            dest.writeStringList(datas);
            dest.writeStringList(guids);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used both by the outer bean's createTypedArrayList and by any code that unparcels a
         * single record.
         */
        public static final Creator<EtScheduleBean> CREATOR = new Creator<EtScheduleBean>() {
            @Override
            public EtScheduleBean createFromParcel(Parcel in) {
                // Delegates to the protected constructor. This is how code outside the package,
                // other than subclasses, obtains a record.
                return new EtScheduleBean(in);
            }

            @Override
            public EtScheduleBean[] newArray(int size) {
                return new EtScheduleBean[size];
            }
        };

        /**
         * Plain accessors follow. None of them copy or validate anything, and the list getters
         * hand out the stored lists themselves.
         */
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

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUser_head() {
            return user_head;
        }

        public void setUser_head(String user_head) {
            this.user_head = user_head;
        }

        public String getIsfull() {
            return isfull;
        }

        public void setIsfull(String isfull) {
            this.isfull = isfull;
        }

        public List<String> getDatas() {
            return datas;
        }

        public void setDatas(List<String> datas) {
            this.datas = datas;
        }

        public List<String> getGuids() {
            return guids;
        }

        public void setGuids(List<String> guids) {
            this.guids = guids;
        }
    }
}
