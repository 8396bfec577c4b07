/*
 * Holds a header record and a list of entry records, with getters and setters and no other logic.
 * The list getter and setter pass the reference itself, so the caller and this object share one
 * list and see each other's changes. A list that was never set stays null rather than empty.
 */
package com.zalderio.snowbeer.app.entity.bean;

import java.util.List;

public class WarningBean {

    /**
     * Null until setEs_head is called, so callers reading header fields must check for it first.
     */
    private EsHeadBean es_head;
    private List<EtListBean> et_list;

    public EsHeadBean getEs_head() {
        return es_head;
    }

    public void setEs_head(EsHeadBean es_head) {
        this.es_head = es_head;
    }

    public List<EtListBean> getEt_list() {
        return et_list;
    }

    public void setEt_list(List<EtListBean> et_list) {
        this.et_list = et_list;
    }

    public static class EsHeadBean {

        private String zdate;
        private String ztext;
        /**
         * Both warning values are ints that start at 0 when never set, and their setters accept
         * any value, including negatives.
         */
        private int zwarning1;
        private int zwarning2;

        public String getZdate() {
            return zdate;
        }

        public void setZdate(String zdate) {
            this.zdate = zdate;
        }

        public String getZtext() {
            return ztext;
        }

        public void setZtext(String ztext) {
            this.ztext = ztext;
        }

        public int getZwarning1() {
            return zwarning1;
        }

        public void setZwarning1(int zwarning1) {
            this.zwarning1 = zwarning1;
        }

        public int getZwarning2() {
            return zwarning2;
        }

        public void setZwarning2(int zwarning2) {
            this.zwarning2 = zwarning2;
        }
    }

    /**
     * Each entry holds seven strings, all null until set. The dates are kept as text and are never
     * parsed or checked here, so their format is whatever the caller stores.
     */
    public static class EtListBean {

        private String partner;
        private String warningtype;
        private String tmname;
        private String visitdate;
        private String warningdate;
        private String tmaddress;
        private String type_txt;

        public String getPartner() {
            return partner;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public String getTmaddress() {
            return tmaddress;
        }

        public void setTmaddress(String tmaddress) {
            this.tmaddress = tmaddress;
        }

        public String getTmname() {
            return tmname;
        }

        public void setTmname(String tmname) {
            this.tmname = tmname;
        }

        public String getType_txt() {
            return type_txt;
        }

        public void setType_txt(String type_txt) {
            this.type_txt = type_txt;
        }

        public String getVisitdate() {
            return visitdate;
        }

        public void setVisitdate(String visitdate) {
            this.visitdate = visitdate;
        }

        public String getWarningdate() {
            return warningdate;
        }

        public void setWarningdate(String warningdate) {
            this.warningdate = warningdate;
        }

        public String getWarningtype() {
            return warningtype;
        }

        public void setWarningtype(String warningtype) {
            this.warningtype = warningtype;
        }

    }
}
