/*
 * Holds one EsSalesVolumeBean summary and a list of EtSalesvolumeBean rows, all as plain mutable
 * beans with getters and setters and no logic of their own. Values are only stored and returned:
 * nothing here computes, parses, validates or copies them. Callers fill the outer object through
 * its setters and read the summary and rows back through the getters.
 */
package com.zalderio.snowbeer.app.fragment.supervision.cxy;

import java.io.Serializable;
import java.util.List;

public class PromoterXlBean implements Serializable {

    /**
     * Null until setEs_sales_volume is called, because nothing here creates a default instance.
     */
    private EsSalesVolumeBean es_sales_volume;
    /**
     * Null until set, which is not the same as an empty list, so code that loops over the rows
     * must check for null first.
     */
    private List<EtSalesvolumeBean> et_salesvolume;

    public EsSalesVolumeBean getEs_sales_volume() {
        return es_sales_volume;
    }

    public void setEs_sales_volume(EsSalesVolumeBean es_sales_volume) {
        this.es_sales_volume = es_sales_volume;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes rows changes this bean's
     * contents.
     */
    public List<EtSalesvolumeBean> getEt_salesvolume() {
        return et_salesvolume;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show
     * through getEt_salesvolume.
     */
    public void setEt_salesvolume(List<EtSalesvolumeBean> et_salesvolume) {
        this.et_salesvolume = et_salesvolume;
    }

    /**
     * The numeric fields default to 0 when never set, while reach and confirm stay null.
     */
    public static class EsSalesVolumeBean {

        /**
         * Holds whole numbers only, whereas sales_volume can hold fractions; comparing the two
         * promotes the int to double.
         */
        private int sales_target;
        private double sales_volume;
        /**
         * Kept as text; nothing in this class parses or checks its content.
         */
        private String reach;
        private String confirm;

        public String getConfirm() {
            return confirm;
        }

        public void setConfirm(String confirm) {
            this.confirm = confirm;
        }

        public int getSales_target() {
            return sales_target;
        }

        public void setSales_target(int sales_target) {
            this.sales_target = sales_target;
        }

        public String getReach() {
            return reach;
        }

        public void setReach(String reach) {
            this.reach = reach;
        }

        public double getSales_volume() {
            return sales_volume;
        }

        public void setSales_volume(double sales_volume) {
            this.sales_volume = sales_volume;
        }
    }

    /**
     * One row: the double fields default to 0.0 and the String fields to null until set.
     */
    public static class EtSalesvolumeBean {

        private String ze_zpro_num;
        private double sales_volumes;
        /**
         * Like plan_start_time and plan_end_time, this is a plain string with no format enforced,
         * so parsing or ordering by it is left to the caller.
         */
        private String sales_date;
        private String termial_bp;
        private String termial_ad;
        private String termial_desc;
        private String user_bp;
        private double confirm_volumes;
        private String guid;
        private double roi_boxes;
        private String zpshort;
        private String plan_start_time;
        private String plan_end_time;
        private String status;
        private double boxes;
        private double litres;
        private String zbrand;

        public double getLitres() {
            return litres;
        }

        /**
         * The int argument is widened to double on assignment, so only whole values can be set
         * through this method even though getLitres returns a double.
         */
        public void setLitres(int litres) {
            this.litres = litres;
        }

        public double getBoxes() {
            return boxes;
        }

        /**
         * Takes a double, unlike setLitres, so a fractional value such as 2.5 is stored exactly as
         * given.
         */
        public void setBoxes(double boxes) {
            this.boxes = boxes;
        }

        public String getZbrand() {
            return zbrand;
        }

        public void setZbrand(String zbrand) {
            this.zbrand = zbrand;
        }

        public String getPlan_start_time() {
            return plan_start_time;
        }

        public void setPlan_start_time(String plan_start_time) {
            this.plan_start_time = plan_start_time;
        }

        public double getConfirm_volumes() {
            return confirm_volumes;
        }

        /**
         * Also takes an int: passing 12 makes getConfirm_volumes return 12.0.
         */
        public void setConfirm_volumes(int confirm_volumes) {
            this.confirm_volumes = confirm_volumes;
        }

        public double getSales_volumes() {
            return sales_volumes;
        }

        /**
         * Takes an int that is widened to double, so passing 3 makes getSales_volumes return 3.0.
         */
        public void setSales_volumes(int sales_volumes) {
            this.sales_volumes = sales_volumes;
        }

        public String getSales_date() {
            return sales_date;
        }

        public void setSales_date(String sales_date) {
            this.sales_date = sales_date;
        }

        public String getTermial_bp() {
            return termial_bp;
        }

        public void setTermial_bp(String termial_bp) {
            this.termial_bp = termial_bp;
        }

        public String getTermial_ad() {
            return termial_ad;
        }

        public void setTermial_ad(String termial_ad) {
            this.termial_ad = termial_ad;
        }

        public String getTermial_desc() {
            return termial_desc;
        }

        public void setTermial_desc(String termial_desc) {
            this.termial_desc = termial_desc;
        }

        public String getUser_bp() {
            return user_bp;
        }

        public void setUser_bp(String user_bp) {
            this.user_bp = user_bp;
        }

        public String getZe_zpro_num() {
            return ze_zpro_num;
        }

        public void setZe_zpro_num(String ze_zpro_num) {
            this.ze_zpro_num = ze_zpro_num;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public double getRoi_boxes() {
            return roi_boxes;
        }

        public void setRoi_boxes(double roi_boxes) {
            this.roi_boxes = roi_boxes;
        }

        public String getZpshort() {
            return zpshort;
        }

        public void setZpshort(String zpshort) {
            this.zpshort = zpshort;
        }

        public String getPlan_end_time() {
            return plan_end_time;
        }

        public void setPlan_end_time(String plan_end_time) {
            this.plan_end_time = plan_end_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
