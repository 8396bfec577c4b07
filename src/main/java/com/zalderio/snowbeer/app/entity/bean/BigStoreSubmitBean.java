/*
 * Holds two groups of string values for one submission, an info record and a plan record, each in
 * its own nested static class and reached through a getter and setter pair on the outer object.
 * The outer object only stores references. It neither creates the nested objects nor checks them,
 * so both stay null until a caller sets them. Each nested class declares its own partner,
 * plan_year and plan_note fields, and nothing here copies values between them, so a caller that
 * wants them to match must set both. Every scalar value, including the sales targets, is kept as a
 * String with no parsing or range check.
 */
package com.zalderio.snowbeer.app.entity.bean;

import java.util.List;

public class BigStoreSubmitBean {

    /**
     * Starts null, and getIs_large_shop_info returns it as stored, so a caller must set it before
     * reading its fields or guard against null.
     */
    private IS_LARGE_SHOP_INFO is_large_shop_info;
    /**
     * Same rule as the info field: it is null until setIs_large_shop_plan is called, and the
     * setter accepts null to clear it.
     */
    private IS_LARGE_SHOP_PLAN is_large_shop_plan;

    public IS_LARGE_SHOP_INFO getIs_large_shop_info() {
        return is_large_shop_info;
    }

    /**
     * Stores the given object itself, not a copy, so later changes made through the caller's
     * reference show up in this bean.
     */
    public void setIs_large_shop_info(IS_LARGE_SHOP_INFO is_large_shop_info) {
        this.is_large_shop_info = is_large_shop_info;
    }

    public IS_LARGE_SHOP_PLAN getIs_large_shop_plan() {
        return is_large_shop_plan;
    }

    public void setIs_large_shop_plan(IS_LARGE_SHOP_PLAN is_large_shop_plan) {
        this.is_large_shop_plan = is_large_shop_plan;
    }

    /**
     * Flat record of ten string fields with plain accessors. No constructor is declared, so the
     * implicit no-argument one leaves every field null.
     */
    public static class IS_LARGE_SHOP_INFO {

        /**
         * IS_LARGE_SHOP_PLAN also has a partner field, and the two are independent, so setting one
         * never changes the other.
         */
        private String partner;
        private String nameorg1;
        private String strsuppl1;//大店所在城市
        private String zzmaincompbrand;
        private String zzprotsign;
        private String zzclient;
        private String zzbp;
        private String zznote;
        /**
         * Kept as text, so any year format is up to the caller, since nothing here parses or
         * validates it.
         */
        private String plan_year;
        private String plan_note;

        public String getPartner() {
            return partner;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public String getNameorg1() {
            return nameorg1;
        }

        public void setNameorg1(String nameorg1) {
            this.nameorg1 = nameorg1;
        }

        public String getStrsuppl1() {
            return strsuppl1;
        }

        public void setStrsuppl1(String strsuppl1) {
            this.strsuppl1 = strsuppl1;
        }

        public String getZzmaincompbrand() {
            return zzmaincompbrand;
        }

        public void setZzmaincompbrand(String zzmaincompbrand) {
            this.zzmaincompbrand = zzmaincompbrand;
        }

        public String getZzprotsign() {
            return zzprotsign;
        }

        public void setZzprotsign(String zzprotsign) {
            this.zzprotsign = zzprotsign;
        }

        public String getZzclient() {
            return zzclient;
        }

        public void setZzclient(String zzclient) {
            this.zzclient = zzclient;
        }

        public String getZzbp() {
            return zzbp;
        }

        public void setZzbp(String zzbp) {
            this.zzbp = zzbp;
        }

        public String getZznote() {
            return zznote;
        }

        public void setZznote(String zznote) {
            this.zznote = zznote;
        }

        public String getPlan_year() {
            return plan_year;
        }

        public void setPlan_year(String plan_year) {
            this.plan_year = plan_year;
        }

        public String getPlan_note() {
            return plan_note;
        }

        public void setPlan_note(String plan_note) {
            this.plan_note = plan_note;
        }
    }

    /**
     * Plan record with budget and time strings, twelve numbered sales target slots, a cover value,
     * notes and a list of PlanMarketEnetity entries. Like the info class it has only the implicit
     * no-argument constructor, so every field, the list included, starts null.
     */
    public static class IS_LARGE_SHOP_PLAN {

        private String partner;
        private String plan_year;
        private String last_year_bud;
        private String displaces_bud;
        private String cooperate_time;
        private String cover_time;
        private String complete_time;
        /**
         * sales_target01 through sales_target12 are twelve separate fields, not an array, so code
         * that walks them must call each accessor by name. A value such as "1200" stays a string,
         * and any arithmetic needs the caller to parse it first.
         */
        private String sales_target01;
        private String sales_target02;
        private String sales_target03;
        private String sales_target04;
        private String sales_target05;
        private String sales_target06;
        private String sales_target07;
        private String sales_target08;
        private String sales_target09;
        private String sales_target10;
        private String sales_target11;
        private String sales_target12;
        private String plan_cover;
        private String plan_note;
        private String zzplancoopsta;
        /**
         * Null by default rather than an empty list, so callers must check for null before
         * iterating.
         */
        private List<PlanMarketEnetity> plan_marketing;

        public String getPartner() {
            return partner;
        }
        public void setPartner(String partner) {
            this.partner = partner;
        }

        public String getPlan_year() {
            return plan_year;
        }

        public void setPlan_year(String plan_year) {
            this.plan_year = plan_year;
        }

        public String getCooperate_time() {
            return cooperate_time;
        }

        public void setCooperate_time(String cooperate_time) {
            this.cooperate_time = cooperate_time;
        }

        public String getCover_time() {
            return cover_time;
        }

        public void setCover_time(String cover_time) {
            this.cover_time = cover_time;
        }

        public String getSales_target01() {
            return sales_target01;
        }

        public void setSales_target01(String sales_target01) {
            this.sales_target01 = sales_target01;
        }

        public String getSales_target02() {
            return sales_target02;
        }

        public void setSales_target02(String sales_target02) {
            this.sales_target02 = sales_target02;
        }

        public String getSales_target03() {
            return sales_target03;
        }

        public void setSales_target03(String sales_target03) {
            this.sales_target03 = sales_target03;
        }

        public String getSales_target04() {
            return sales_target04;
        }

        public void setSales_target04(String sales_target04) {
            this.sales_target04 = sales_target04;
        }

        public String getSales_target05() {
            return sales_target05;
        }

        public void setSales_target05(String sales_target05) {
            this.sales_target05 = sales_target05;
        }

        public String getSales_target06() {
            return sales_target06;
        }

        public void setSales_target06(String sales_target06) {
            this.sales_target06 = sales_target06;
        }

        public String getSales_target07() {
            return sales_target07;
        }

        public void setSales_target07(String sales_target07) {
            this.sales_target07 = sales_target07;
        }

        public String getSales_target08() {
            return sales_target08;
        }

        public void setSales_target08(String sales_target08) {
            this.sales_target08 = sales_target08;
        }

        public String getSales_target09() {
            return sales_target09;
        }

        public void setSales_target09(String sales_target09) {
            this.sales_target09 = sales_target09;
        }

        public String getSales_target10() {
            return sales_target10;
        }

        public void setSales_target10(String sales_target10) {
            this.sales_target10 = sales_target10;
        }

        public String getSales_target11() {
            return sales_target11;
        }

        public void setSales_target11(String sales_target11) {
            this.sales_target11 = sales_target11;
        }

        public String getSales_target12() {
            return sales_target12;
        }

        public void setSales_target12(String sales_target12) {
            this.sales_target12 = sales_target12;
        }

        public String getLast_year_bud() {
            return last_year_bud;
        }

        public void setLast_year_bud(String last_year_bud) {
            this.last_year_bud = last_year_bud;
        }

        public String getDisplaces_bud() {
            return displaces_bud;
        }

        public void setDisplaces_bud(String displaces_bud) {
            this.displaces_bud = displaces_bud;
        }

        public String getComplete_time() {
            return complete_time;
        }

        public void setComplete_time(String complete_time) {
            this.complete_time = complete_time;
        }

        public String getPlan_cover() {
            return plan_cover;
        }

        public void setPlan_cover(String plan_cover) {
            this.plan_cover = plan_cover;
        }

        public String getPlan_note() {
            return plan_note;
        }

        public void setPlan_note(String plan_note) {
            this.plan_note = plan_note;
        }

        public String getZzplancoopsta() {
            return zzplancoopsta;
        }

        public void setZzplancoopsta(String zzplancoopsta) {
            this.zzplancoopsta = zzplancoopsta;
        }

        /**
         * Returns the stored list itself, so adding to or removing from it changes this bean's
         * contents directly.
         */
        public List<PlanMarketEnetity> getPlan_marketing() {
            return plan_marketing;
        }

        /**
         * Keeps the caller's list reference without copying, so after the call the caller and this
         * bean share one list.
         */
        public void setPlan_marketing(List<PlanMarketEnetity> plan_marketing) {
            this.plan_marketing = plan_marketing;
        }

    }
}
