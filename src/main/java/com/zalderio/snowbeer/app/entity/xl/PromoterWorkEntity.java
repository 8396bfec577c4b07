/*
 * Represents one user's work entry with identity, phone, a user_head string, planned times,
 * duration, an isfull string, an int status and a list of EtTimeBean time slots, and moves all of
 * it between Android components as a Parcelable. writeToParcel and the Parcel constructor handle
 * the fields in the same order, with the nested list written by writeTypedList and rebuilt through
 * EtTimeBean.CREATOR. Equality and hashing look only at user_bp and user_name, so collections
 * treat entries for the same user as duplicates whatever their times or status.
 */
package com.zalderio.snowbeer.app.entity.xl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public class PromoterWorkEntity implements Parcelable {


    /**
     * Starts at -1 only for the no-arg constructor; the Parcel constructor overwrites it with the
     * int written last, so -1 survives a round trip only if it was still set.
     */
    private int status = -1;
    private String user_bp;
    private String user_head;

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

    private String phone;

    private String user_name;
    private String plan_start_time;
    private String plan_end_time;
    private String duration;
    private String isfull;
    /**
     * Stays null until setBeans is called; writeToParcel then writes a null marker and the Parcel
     * constructor reads null back.
     */
    private List<EtTimeBean> beans;

    public List<EtTimeBean> getBeans() {
        return beans;
    }

    public void setBeans(List<EtTimeBean> beans) {
        this.beans = beans;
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

    public String getPlan_start_time() {
        return plan_start_time;
    }

    public void setPlan_start_time(String plan_start_time) {
        this.plan_start_time = plan_start_time;
    }

    public String getPlan_end_time() {
        return plan_end_time;
    }

    public void setPlan_end_time(String plan_end_time) {
        this.plan_end_time = plan_end_time;
    }

    /**
     * Concatenating with an empty string means a null duration is returned as the four-letter text
     * null, so this getter never returns null but callers may see that word.
     */
    public String getDuration() {
        return "" + duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * A planned start and end, split into date and time strings, plus status_in, status_out and an
     * actual end date and time; all eight fields are parcelled in declaration order.
     */
    public static class EtTimeBean implements Parcelable {

        private String plan_start_date;
        private String plan_start_time;
        private String plan_end_date;
        private String plan_end_time;
        private String status_in;

        public String getStatus_in() {
            return status_in;
        }

        public void setStatus_in(String status_in) {
            this.status_in = status_in;
        }

        private String actl_end_date;
        private String actl_end_time;
        private String status_out;

        public String getStatus_out() {
            return status_out;
        }

        public void setStatus_out(String status_out) {
            this.status_out = status_out;
        }

        public EtTimeBean() {

        }

        /**
         * Public, unlike the outer class's Parcel constructor; the eight reads must match the
         * writes in writeToParcel one for one.
         */
        public EtTimeBean(Parcel in) {
            plan_start_date = in.readString();
            plan_start_time = in.readString();
            plan_end_date = in.readString();
            plan_end_time = in.readString();
            status_in = in.readString();
            actl_end_date = in.readString();
            actl_end_time = in.readString();
            status_out = in.readString();
        }

        public static final Creator<EtTimeBean> CREATOR = new Creator<EtTimeBean>() {
            @Override
            public EtTimeBean createFromParcel(Parcel in) {
                return new EtTimeBean(in);
            }

            @Override
            public EtTimeBean[] newArray(int size) {
                return new EtTimeBean[size];
            }
        };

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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the same eight strings in the order the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(plan_start_date);
            dest.writeString(plan_start_time);
            dest.writeString(plan_end_date);
            dest.writeString(plan_end_time);
            dest.writeString(status_in);
            dest.writeString(actl_end_date);
            dest.writeString(actl_end_time);
            dest.writeString(status_out);
        }
    }

    public PromoterWorkEntity() {
    }

    /**
     * Reads beans before status, matching writeToParcel; moving the int read ahead of the list
     * would misread both.
     */
    protected PromoterWorkEntity(Parcel in) {
        user_bp = in.readString();
        user_head = in.readString();
        user_name = in.readString();
        phone = in.readString();
        plan_start_time = in.readString();
        plan_end_time = in.readString();
        duration = in.readString();
        isfull = in.readString();
        // Needs EtTimeBean.CREATOR; returns null if a null list was written.
        beans = in.createTypedArrayList(EtTimeBean.CREATOR);
        status = in.readInt();
    }

    public static final Creator<PromoterWorkEntity> CREATOR = new Creator<PromoterWorkEntity>() {
        @Override
        public PromoterWorkEntity createFromParcel(Parcel in) {
            return new PromoterWorkEntity(in);
        }

        @Override
        public PromoterWorkEntity[] newArray(int size) {
            return new PromoterWorkEntity[size];
        }
    };

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIsfull() {
        return isfull;
    }

    public void setIsfull(String isfull) {
        this.isfull = isfull;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_bp);
        dest.writeString(user_head);
        dest.writeString(user_name);
        dest.writeString(phone);
        dest.writeString(plan_start_time);
        dest.writeString(plan_end_time);
        dest.writeString(duration);
        dest.writeString(isfull);
        dest.writeTypedList(beans);
        dest.writeInt(status);
    }

    /**
     * Compares only user_bp and user_name via Objects.equals, so two nulls match; status, times
     * and beans are ignored, and the getClass check keeps subclasses unequal to this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PromoterWorkEntity that = (PromoterWorkEntity) o;
        return Objects.equals(user_bp, that.user_bp) &&
                Objects.equals(user_name, that.user_name);
    }

    /**
     * Hashes the same two fields as equals, keeping the pair consistent for hash-based
     * collections; a change to one must be made to the other.
     */
    @Override
    public int hashCode() {
        return Objects.hash(user_bp, user_name);
    }
}
