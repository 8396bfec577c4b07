/*
 * Assembles the payload for submitting AI result data. The outer object carries the current app
 * user, a fixed interface code and one SubmitAiResultBusData, which in turn carries four row
 * lists, one per nested row class. Callers build the row objects, collect them into lists, wrap
 * the lists in SubmitAiResultBusData and pass that to the outer constructor. Every row class has a
 * parent_id field, so rows in the four lists can be matched to each other by that value. Only the
 * head-row class turns empty text into ""; the other row classes keep whatever they are given,
 * including null.
 */
package com.zalderio.snowbeer.app.trax.req;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.utils.config.Global;

import java.util.List;

public class ReqSubmitAiResult {

    /**
     * Set by the constructor and replaceable through setBusdata; the outer class does not check it
     * for null.
     */
    private SubmitAiResultBusData busdata;
    /**
     * Read once from Global when the object is built, so a later change in Global does not reach a
     * request that already exists.
     */
    private String                appuser;
    private String                intyp;

    public ReqSubmitAiResult(SubmitAiResultBusData busdata) {
        this.busdata = busdata;
        this.appuser = Global.getAppuser();
        // The interface code is fixed here and has no setter, so every instance of this class
        // sends the same code.
        this.intyp = "IF8223";
    }

    public SubmitAiResultBusData getBusdata() {
        return busdata;
    }

    public void setBusdata(SubmitAiResultBusData busdata) {
        this.busdata = busdata;
    }

    /**
     * Container of the four row lists. Each list reference is stored as passed, so a null or empty
     * list stays that way, and later changes the caller makes to a passed list show up here too.
     */
    public static class SubmitAiResultBusData {

        private List<AiResultHeadInfo>    lt_zsntm0102;
        private List<AiResultProductCover>     lt_zsntm0103;
        private List<AiResultVividness>        lt_zsntm0104;
        private List<AiResultResponseId> lt_zsntm0114;

        /**
         * Each argument goes to the field of the same name with no copying or checking. The
         * constructor accepts lists of different lengths, and nothing here checks that their
         * parent_id values line up.
         */
        public SubmitAiResultBusData(List<AiResultHeadInfo> lt_zsntm0102, List<AiResultProductCover> lt_zsntm0103, List<AiResultVividness> lt_zsntm0104, List<AiResultResponseId> lt_zsntm0114) {
            this.lt_zsntm0102 = lt_zsntm0102;
            this.lt_zsntm0103 = lt_zsntm0103;
            this.lt_zsntm0104 = lt_zsntm0104;
            this.lt_zsntm0114 = lt_zsntm0114;
        }

        public List<AiResultHeadInfo> getLt_zsntm0102() {
            return lt_zsntm0102;
        }

        public void setLt_zsntm0102(List<AiResultHeadInfo> lt_zsntm0102) {
            this.lt_zsntm0102 = lt_zsntm0102;
        }

        public List<AiResultProductCover> getLt_zsntm0103() {
            return lt_zsntm0103;
        }

        public void setLt_zsntm0103(List<AiResultProductCover> lt_zsntm0103) {
            this.lt_zsntm0103 = lt_zsntm0103;
        }

        public List<AiResultVividness> getLt_zsntm0104() {
            return lt_zsntm0104;
        }

        public void setLt_zsntm0104(List<AiResultVividness> lt_zsntm0104) {
            this.lt_zsntm0104 = lt_zsntm0104;
        }

        public List<AiResultResponseId> getLt_zsntm0114() {
            return lt_zsntm0114;
        }

        public void setLt_zsntm0114(List<AiResultResponseId> lt_zsntm0114) {
            this.lt_zsntm0114 = lt_zsntm0114;
        }
    }


    //102表头
    public static class AiResultHeadInfo {

        /**
         * parent_id is the one text field not run through the empty-to-"" rule, so a null here
         * stays null.
         */
        private String parent_id;//CarryoverAiResult的主键
        private String zproduct_cover;
        private String zdistributed;
        private String zmain_shelf;//后排主主道
        private String zmain_shelf2;//堆英堆
        /**
         * The paired fields (zmain_shelf/zmain_shelf2, zsum/zsum2, zfacing_count/zfacing_count2)
         * are set independently; nothing in this class ties one value of a pair to the other.
         */
        private String zsum;
        private String zsum2;
        private String zfacing_count;
        private String zfacing_count2;
        private String zsku_sum;
        private String zsku_fac;

        /**
         * Every text argument except parent_id passes through TextUtils.isEmpty, which is true for
         * both null and "", so both become "". For example, zsum null gives "" and zsum "12" stays
         * "12". A single space " " is kept because its length is 1.
         */
        public AiResultHeadInfo(String parent_id, String zproduct_cover, String zdistributed, String zmain_shelf, String zmain_shelf2, String zsum, String zsum2, String zfacing_count, String zfacing_count2, String zsku_sum, String zsku_fac) {
            this.parent_id = parent_id;
            this.zproduct_cover = TextUtils.isEmpty(zproduct_cover) ? "" : zproduct_cover;
            this.zdistributed = TextUtils.isEmpty(zdistributed) ? "" : zdistributed;
            this.zmain_shelf = TextUtils.isEmpty(zmain_shelf) ? "" : zmain_shelf;
            this.zmain_shelf2 = TextUtils.isEmpty(zmain_shelf2) ? "" : zmain_shelf2;
            this.zsum = TextUtils.isEmpty(zsum) ? "" : zsum;
            this.zsum2 = TextUtils.isEmpty(zsum2) ? "" : zsum2;
            this.zfacing_count = TextUtils.isEmpty(zfacing_count) ? "" : zfacing_count;
            this.zfacing_count2 = TextUtils.isEmpty(zfacing_count2) ? "" : zfacing_count2;
            this.zsku_sum = TextUtils.isEmpty(zsku_sum) ? "" : zsku_sum;
            this.zsku_fac = TextUtils.isEmpty(zsku_fac) ? "" : zsku_fac;
        }

        /**
         * Only three fields have setters, and each repeats the constructor's empty-to-"" rule, so
         * a later update cannot put null back into them. The class has no getters.
         */
        public void setZproduct_cover(String zproduct_cover) {
            this.zproduct_cover = TextUtils.isEmpty(zproduct_cover) ? "" : zproduct_cover;
        }

        public void setZdistributed(String zdistributed) {
            this.zdistributed = TextUtils.isEmpty(zdistributed) ? "" : zdistributed;
        }

        public void setZmain_shelf(String zmain_shelf) {
            this.zmain_shelf = TextUtils.isEmpty(zmain_shelf) ? "" : zmain_shelf;
        }
    }

    //103产品覆盖率
    public static class AiResultProductCover {

        private String parent_id;//外键CarryoverAiResult的主键
        private String zzprd;
        private String zzprdname;
        private String zzprd_crm;
        private String zzprd_crmname;
        /**
         * Counts and positions (zzfacing_count, zzlayer, zzindex_oflayer) are held as text, so any
         * numeric parsing or range check must happen outside this class.
         */
        private String zzfacing_count;
        private String zzlayer;
        private String zzindex_oflayer;
        /**
         * A boxed Integer, so it may be null, unlike a primitive int. Code that unboxes it into an
         * int must handle the null case first.
         */
        private Integer   zzcof_high;
        private String zztype;//产品类型

        /**
         * Copies each argument unchanged, with no empty-to-"" rule, so null text fields stay null
         * in this row type.
         */
        public AiResultProductCover(String parent_id, String zzprd, String zzprdname, String zzprd_crm, String zzprd_crmname, String zzfacing_count, String zzlayer, String zzindex_oflayer, Integer zzcof_high, String zztype) {
            this.parent_id = parent_id;
            this.zzprd = zzprd;
            this.zzprdname = zzprdname;
            this.zzprd_crm = zzprd_crm;
            this.zzprd_crmname = zzprd_crmname;
            this.zzfacing_count = zzfacing_count;
            this.zzlayer = zzlayer;
            this.zzindex_oflayer = zzindex_oflayer;
            this.zzcof_high = zzcof_high;
            this.zztype = zztype;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getZzprd() {
            return zzprd;
        }

        public void setZzprd(String zzprd) {
            this.zzprd = zzprd;
        }

        public String getZzprdname() {
            return zzprdname;
        }

        public void setZzprdname(String zzprdname) {
            this.zzprdname = zzprdname;
        }

        public String getZzprd_crm() {
            return zzprd_crm;
        }

        public void setZzprd_crm(String zzprd_crm) {
            this.zzprd_crm = zzprd_crm;
        }

        public String getZzprd_crmname() {
            return zzprd_crmname;
        }

        public void setZzprd_crmname(String zzprd_crmname) {
            this.zzprd_crmname = zzprd_crmname;
        }

        public String getZzfacing_count() {
            return zzfacing_count;
        }

        public void setZzfacing_count(String zzfacing_count) {
            this.zzfacing_count = zzfacing_count;
        }

        public String getZzlayer() {
            return zzlayer;
        }

        public void setZzlayer(String zzlayer) {
            this.zzlayer = zzlayer;
        }

        public String getZzindex_oflayer() {
            return zzindex_oflayer;
        }

        public void setZzindex_oflayer(String zzindex_oflayer) {
            this.zzindex_oflayer = zzindex_oflayer;
        }

        public Integer getZzcof_high() {
            return zzcof_high;
        }

        public void setZzcof_high(Integer zzcof_high) {
            this.zzcof_high = zzcof_high;
        }

        public String getZztype() {
            return zztype;
        }

        public void setZztype(String zztype) {
            this.zztype = zztype;
        }
    }

    //104产品生动化
    public static class AiResultVividness {

        private String parent_id;//CarryoverAiResult的主键
        private String zzsdhlx;
        private String zzcjid;
        /**
         * zzcjxh is a boxed Integer like zzcof_high below, so either may be null; the other fields
         * are strings stored exactly as given.
         */
        private Integer   zzcjxh;
        private String zzsfdb;
        private String zzremarkdb;
        private String zzprd;
        private String zzfacing_count;
        private String zzlayer;
        private String zzindex_oflayer;
        private Integer   zzcof_high;

        /**
         * Stores each argument unchanged. Unlike AiResultHeadInfo, no null or empty value is
         * rewritten, so a caller that needs "" must pass it.
         */
        public AiResultVividness(String parent_id, String zzsdhlx, String zzcjid, Integer zzcjxh, String zzsfdb, String zzremarkdb, String zzprd, String zzfacing_count, String zzlayer, String zzindex_oflayer, Integer zzcof_high) {
            this.parent_id = parent_id;
            this.zzsdhlx = zzsdhlx;
            this.zzcjid = zzcjid;
            this.zzcjxh = zzcjxh;
            this.zzsfdb = zzsfdb;
            this.zzremarkdb = zzremarkdb;
            this.zzprd = zzprd;
            this.zzfacing_count = zzfacing_count;
            this.zzlayer = zzlayer;
            this.zzindex_oflayer = zzindex_oflayer;
            this.zzcof_high = zzcof_high;
        }


        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getZzsdhlx() {
            return zzsdhlx;
        }

        public void setZzsdhlx(String zzsdhlx) {
            this.zzsdhlx = zzsdhlx;
        }

        public String getZzcjid() {
            return zzcjid;
        }

        public void setZzcjid(String zzcjid) {
            this.zzcjid = zzcjid;
        }

        public Integer getZzcjxh() {
            return zzcjxh;
        }

        public void setZzcjxh(Integer zzcjxh) {
            this.zzcjxh = zzcjxh;
        }

        public String getZzsfdb() {
            return zzsfdb;
        }

        public void setZzsfdb(String zzsfdb) {
            this.zzsfdb = zzsfdb;
        }

        public String getZzremarkdb() {
            return zzremarkdb;
        }

        public void setZzremarkdb(String zzremarkdb) {
            this.zzremarkdb = zzremarkdb;
        }

        public String getZzprd() {
            return zzprd;
        }

        public void setZzprd(String zzprd) {
            this.zzprd = zzprd;
        }

        public String getZzfacing_count() {
            return zzfacing_count;
        }

        public void setZzfacing_count(String zzfacing_count) {
            this.zzfacing_count = zzfacing_count;
        }

        public String getZzlayer() {
            return zzlayer;
        }

        public void setZzlayer(String zzlayer) {
            this.zzlayer = zzlayer;
        }

        public String getZzindex_oflayer() {
            return zzindex_oflayer;
        }

        public void setZzindex_oflayer(String zzindex_oflayer) {
            this.zzindex_oflayer = zzindex_oflayer;
        }

        public Integer getZzcof_high() {
            return zzcof_high;
        }

        public void setZzcof_high(Integer zzcof_high) {
            this.zzcof_high = zzcof_high;
        }
    }

    //114 ResponseId
    public static class AiResultResponseId {

        /**
         * Each row pairs one parent_id with one response_id. Several rows with the same parent_id
         * are allowed and are not merged here.
         */
        private String parent_id;//CarryoverAiResult的主键
        private String response_id;

        public AiResultResponseId(String parent_id, String response_id) {
            this.parent_id = parent_id;
            this.response_id = response_id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getResponse_id() {
            return response_id;
        }

        public void setResponse_id(String response_id) {
            this.response_id = response_id;
        }
    }
}
