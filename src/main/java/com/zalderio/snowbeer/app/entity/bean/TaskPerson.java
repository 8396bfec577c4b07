/*
 * Groups four lists that travel together: three nested bean types whose zorg code and text pairs
 * grow by one level per type, and a list of TaskPersonBean entries. The outer class and three of
 * its nested types only hold values through accessors and do not implement Parcelable; EtSubBean
 * is the only Parcelable type here. Every list starts null until its setter runs. The getters
 * return the same list reference that was set, so a change made through either side is seen by
 * both.
 */
package com.zalderio.snowbeer.app.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TaskPerson {

    private List<EtSalesOfficeBean> et_sales_office;
    private List<EtSalesStationBean> et_sales_station;
    private List<EtSalesGroupBean> et_sales_group;
    /**
     * Holds TaskPersonBean rather than the nested EtSubBean, so entries here carry the list-row
     * fields, the item type and the checked flags, which EtSubBean lacks.
     */
    private List<TaskPersonBean> et_sub;

    public List<EtSalesOfficeBean> getEt_sales_office() {
        return et_sales_office;
    }

    public void setEt_sales_office(List<EtSalesOfficeBean> et_sales_office) {
        this.et_sales_office = et_sales_office;
    }

    public List<EtSalesStationBean> getEt_sales_station() {
        return et_sales_station;
    }

    public void setEt_sales_station(List<EtSalesStationBean> et_sales_station) {
        this.et_sales_station = et_sales_station;
    }

    public List<EtSalesGroupBean> getEt_sales_group() {
        return et_sales_group;
    }

    public void setEt_sales_group(List<EtSalesGroupBean> et_sales_group) {
        this.et_sales_group = et_sales_group;
    }

    public List<TaskPersonBean> getEt_sub() {
        return et_sub;
    }

    public void setEt_sub(List<TaskPersonBean> et_sub) {
        this.et_sub = et_sub;
    }

    /**
     * The narrowest of the three level beans: only the zorg1 code and its zorg1_txt text.
     */
    public static class EtSalesOfficeBean {

        private String zorg1;
        private String zorg1_txt;

        public String getZorg1_txt() {
            return zorg1_txt;
        }

        public void setZorg1_txt(String zorg1_txt) {
            this.zorg1_txt = zorg1_txt;
        }

        public String getZorg1() {
            return zorg1;
        }

        public void setZorg1(String zorg1) {
            this.zorg1 = zorg1;
        }
    }

    /**
     * The widest level bean, carrying zorg1, zorg2 and zorg3, each with a matching _txt string;
     * EtSalesGroupBean has the first two of these pairs and EtSalesOfficeBean only the first.
     */
    public static class EtSalesStationBean {

        private String zorg1;
        private String zorg1_txt;
        private String zorg3;
        private String zorg2;
        private String zorg3_txt;
        private String zorg2_txt;

        public String getZorg1_txt() {
            return zorg1_txt;
        }

        public void setZorg1_txt(String zorg1_txt) {
            this.zorg1_txt = zorg1_txt;
        }

        public String getZorg3() {
            return zorg3;
        }

        public void setZorg3(String zorg3) {
            this.zorg3 = zorg3;
        }

        public String getZorg2() {
            return zorg2;
        }

        public void setZorg2(String zorg2) {
            this.zorg2 = zorg2;
        }

        public String getZorg1() {
            return zorg1;
        }

        public void setZorg1(String zorg1) {
            this.zorg1 = zorg1;
        }

        public String getZorg3_txt() {
            return zorg3_txt;
        }

        public void setZorg3_txt(String zorg3_txt) {
            this.zorg3_txt = zorg3_txt;
        }

        public String getZorg2_txt() {
            return zorg2_txt;
        }

        public void setZorg2_txt(String zorg2_txt) {
            this.zorg2_txt = zorg2_txt;
        }
    }

    /**
     * Carries the zorg1 and zorg2 pairs, one level short of EtSalesStationBean.
     */
    public static class EtSalesGroupBean {

        private String zorg1;
        private String zorg1_txt;
        private String zorg2;
        private String zorg2_txt;

        public String getZorg1_txt() {
            return zorg1_txt;
        }

        public void setZorg1_txt(String zorg1_txt) {
            this.zorg1_txt = zorg1_txt;
        }

        public String getZorg2() {
            return zorg2;
        }

        public void setZorg2(String zorg2) {
            this.zorg2 = zorg2;
        }

        public String getZorg1() {
            return zorg1;
        }

        public void setZorg1(String zorg1) {
            this.zorg1 = zorg1;
        }

        public String getZorg2_txt() {
            return zorg2_txt;
        }

        public void setZorg2_txt(String zorg2_txt) {
            this.zorg2_txt = zorg2_txt;
        }
    }

    /**
     * A ten-string Parcelable whose fields match the strings of TaskPersonBean, but its parcel
     * holds only those strings. A parcel written by one of the two types therefore can't be read
     * by the other's CREATOR, because the TaskPersonBean stream starts with an int and a byte.
     */
    public static class EtSubBean implements Parcelable {

        private String zorg3;
        private String userbp;
        private String zorg2;
        private String zorg_desc;
        private String zposition_txt;
        private String zposition;
        private String zorg1;
        private String usertxt;
        private String username;
        private String user_head;

        /**
         * No no-arg constructor is declared, so code outside this package and its subclasses gets
         * instances only through CREATOR. The read order here must equal the write order in
         * writeToParcel, zorg3 first and user_head last.
         */
        protected EtSubBean(Parcel in) {
            zorg3 = in.readString();
            userbp = in.readString();
            zorg2 = in.readString();
            zorg_desc = in.readString();
            zposition_txt = in.readString();
            zposition = in.readString();
            zorg1 = in.readString();
            usertxt = in.readString();
            username = in.readString();
            user_head = in.readString();
        }

        /**
         * Rebuilds an instance by handing the Parcel to the protected constructor; newArray
         * returns an array of nulls of the requested size.
         */
        public static final Creator<EtSubBean> CREATOR = new Creator<EtSubBean>() {
            @Override
            public EtSubBean createFromParcel(Parcel in) {
                return new EtSubBean(in);
            }

            @Override
            public EtSubBean[] newArray(int size) {
                return new EtSubBean[size];
            }
        };

        public String getZorg3() {
            return zorg3;
        }

        public void setZorg3(String zorg3) {
            this.zorg3 = zorg3;
        }

        public String getUserbp() {
            return userbp;
        }

        public void setUserbp(String userbp) {
            this.userbp = userbp;
        }

        public String getZorg2() {
            return zorg2;
        }

        public void setZorg2(String zorg2) {
            this.zorg2 = zorg2;
        }

        public String getZorg_desc() {
            return zorg_desc;
        }

        public void setZorg_desc(String zorg_desc) {
            this.zorg_desc = zorg_desc;
        }

        public String getZposition_txt() {
            return zposition_txt;
        }

        public void setZposition_txt(String zposition_txt) {
            this.zposition_txt = zposition_txt;
        }

        public String getZposition() {
            return zposition;
        }

        public void setZposition(String zposition) {
            this.zposition = zposition;
        }

        public String getZorg1() {
            return zorg1;
        }

        public void setZorg1(String zorg1) {
            this.zorg1 = zorg1;
        }

        public String getUsertxt() {
            return usertxt;
        }

        public void setUsertxt(String usertxt) {
            this.usertxt = usertxt;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUser_head() {
            return user_head;
        }

        public void setUser_head(String user_head) {
            this.user_head = user_head;
        }

        @Override
        public int describeContents() {
            // Zero because the parcel carries only strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel.writeString accepts null, and readString returns it as null, so unset fields
            // survive the round trip as null.
            dest.writeString(zorg3);
            dest.writeString(userbp);
            dest.writeString(zorg2);
            dest.writeString(zorg_desc);
            dest.writeString(zposition_txt);
            dest.writeString(zposition);
            dest.writeString(zorg1);
            dest.writeString(usertxt);
            dest.writeString(username);
            dest.writeString(user_head);
        }
    }
}
