/*
 * Wraps a single HighMonthMaintainEntity under es_monthdata. The nested class is a flat holder of
 * fifteen String fields, each with a getter and a setter that store and return the value without
 * conversion or validation. Neither class implements Parcelable or Serializable, and neither fills
 * in any data itself: callers set and read every value through the accessors.
 */
package com.zalderio.snowbeer.app.entity.bean;

public class TerminalHighMonthMaintainEntity {

    /**
     * Null until setEs_monthdata runs, so callers must check it before reading nested values.
     */
    private HighMonthMaintainEntity es_monthdata;

    public HighMonthMaintainEntity getEs_monthdata() {
        return es_monthdata;
    }

    public void setEs_monthdata(HighMonthMaintainEntity es_monthdata) {
        this.es_monthdata = es_monthdata;
    }

    /**
     * A static nested class, so it can be built on its own without an outer instance and then
     * attached with setEs_monthdata.
     */
    public static class HighMonthMaintainEntity {

        /**
         * Every field defaults to null, so a getter for a field that was never set returns null,
         * not an empty string.
         */
        private String partner;
        private String zzrldc;
        private String zzrl;
        /**
         * These four are Strings like all the other fields, so a caller that needs them as numbers
         * must parse them itself and handle null or malformed text.
         */
        private String zzcorevolume;
        private String zzcorevolume1;
        private String zzcorevolume2;
        private String zzcorevolumemi;
        private String zzprodcoveract;
        private String zzactimageshop;
        private String zzfld00005v;
        private String zzmaincompbrand;
        private String zzmaincompstr;
        private String zzmaincompend;
        private String zzqjttheme;
        private String zzwdttheme;

        public String getPartner() {
            return partner;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public String getZzrldc() {
            return zzrldc;
        }

        public void setZzrldc(String zzrldc) {
            this.zzrldc = zzrldc;
        }

        public String getZzrl() {
            return zzrl;
        }

        public void setZzrl(String zzrl) {
            this.zzrl = zzrl;
        }

        public String getZzcorevolume() {
            return zzcorevolume;
        }

        public void setZzcorevolume(String zzcorevolume) {
            this.zzcorevolume = zzcorevolume;
        }

        public String getZzcorevolume1() {
            return zzcorevolume1;
        }

        public void setZzcorevolume1(String zzcorevolume1) {
            this.zzcorevolume1 = zzcorevolume1;
        }

        public String getZzcorevolume2() {
            return zzcorevolume2;
        }

        public void setZzcorevolume2(String zzcorevolume2) {
            this.zzcorevolume2 = zzcorevolume2;
        }

        public String getZzcorevolumemi() {
            return zzcorevolumemi;
        }

        public void setZzcorevolumemi(String zzcorevolumemi) {
            this.zzcorevolumemi = zzcorevolumemi;
        }

        public String getZzprodcoveract() {
            return zzprodcoveract;
        }

        public void setZzprodcoveract(String zzprodcoveract) {
            this.zzprodcoveract = zzprodcoveract;
        }

        public String getZzactimageshop() {
            return zzactimageshop;
        }

        public void setZzactimageshop(String zzactimageshop) {
            this.zzactimageshop = zzactimageshop;
        }

        public String getZzfld00005v() {
            return zzfld00005v;
        }

        public void setZzfld00005v(String zzfld00005v) {
            this.zzfld00005v = zzfld00005v;
        }

        public String getZzmaincompbrand() {
            return zzmaincompbrand;
        }

        public void setZzmaincompbrand(String zzmaincompbrand) {
            this.zzmaincompbrand = zzmaincompbrand;
        }

        public String getZzmaincompstr() {
            return zzmaincompstr;
        }

        public void setZzmaincompstr(String zzmaincompstr) {
            this.zzmaincompstr = zzmaincompstr;
        }

        public String getZzmaincompend() {
            return zzmaincompend;
        }

        public void setZzmaincompend(String zzmaincompend) {
            this.zzmaincompend = zzmaincompend;
        }

        public String getZzqjttheme() {
            return zzqjttheme;
        }

        public void setZzqjttheme(String zzqjttheme) {
            this.zzqjttheme = zzqjttheme;
        }

        public String getZzwdttheme() {
            return zzwdttheme;
        }

        /**
         * Like every setter here, it overwrites the previous value, and the getter then returns
         * that same String reference.
         */
        public void setZzwdttheme(String zzwdttheme) {
            this.zzwdttheme = zzwdttheme;
        }
    }
}
