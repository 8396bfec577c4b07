/*
 * Holds a report as plain mutable data: a header of shop-level figures, a block of six counts,
 * three lists of product rows sharing one row type, and a list of EtZsntm entries. Every value is
 * a String or a list, and nothing here computes or checks anything. So the counts need not match
 * the list sizes, and any numeric or date-like text must be parsed by the reader. With no
 * constructor declared, every field starts null until its setter runs.
 */
package com.zalderio.snowbeer.app.trax.resp;

import java.util.List;

public class RespCircleAiReport {

    /**
     * A single object, not a list; null until setEs_count runs, so readers must check it before
     * reading any of its six values.
     */
    private EsCount es_count;
    private EsHead es_head;
    /**
     * The three EtProduct lists share one row type, and nothing in a row records which list holds
     * it, so a reader knows a row's group only by the getter it came from.
     */
    private List<EtProduct> et_insert;
    private List<EtProduct> et_miss;
    private List<EtProduct> et_normal;
    /**
     * The one list whose element type is not EtProduct. The digits belong to the name and are
     * repeated in getEt_zsntm0126 and setEt_zsntm0126, so a rename has to touch all three.
     */
    private List<EtZsntm> et_zsntm0126;

    /**
     * Accessors copy the underscored field names exactly (getEs_head, not getEsHead), and their
     * order here differs from the field order. A renamed field needs its getter and setter renamed
     * by hand.
     */
    public EsHead getEs_head() {
        return es_head;
    }

    public void setEs_head(EsHead es_head) {
        this.es_head = es_head;
    }

    public List<EtProduct> getEt_miss() {
        return et_miss;
    }

    /**
     * Stores the caller's list without copying; later changes to that list show through, and a
     * null argument makes getEt_miss return null.
     */
    public void setEt_miss(List<EtProduct> et_miss) {
        this.et_miss = et_miss;
    }

    public List<EtProduct> getEt_normal() {
        return et_normal;
    }

    public void setEt_normal(List<EtProduct> et_normal) {
        this.et_normal = et_normal;
    }

    public List<EtProduct> getEt_insert() {
        return et_insert;
    }

    public void setEt_insert(List<EtProduct> et_insert) {
        this.et_insert = et_insert;
    }

    public EsCount getEs_count() {
        return es_count;
    }

    /**
     * Replaces the whole counts object; individual counts are changed through the EsCount setters
     * on the object returned by getEs_count.
     */
    public void setEs_count(EsCount es_count) {
        this.es_count = es_count;
    }

    public List<EtZsntm> getEt_zsntm0126() {
        return et_zsntm0126;
    }

    /**
     * Stores the given list by reference, like the three EtProduct setters above.
     */
    public void setEt_zsntm0126(List<EtZsntm> et_zsntm0126) {
        this.et_zsntm0126 = et_zsntm0126;
    }

    /**
     * Six counts held as text, in snow and nosnow pairs for the prefixes nor, inst and miss.
     * Because they are Strings, nor_snow "4" + nor_nosnow "2" gives "42", while Integer.parseInt
     * on each gives 4 + 2 = 6. parseInt throws NumberFormatException for null or empty values, so
     * unset counts need a guard.
     */
    public static class EsCount {

        private String nor_nosnow;
        private String nor_snow;
        private String inst_nosnow;
        private String inst_snow;
        private String miss_snow;
        private String miss_nosnow;

        /**
         * Accessors here come in a different order from the fields (miss first, then nor, then
         * inst), which has no effect on behaviour.
         */
        public String getMiss_snow() {
            return miss_snow;
        }

        public void setMiss_snow(String miss_snow) {
            this.miss_snow = miss_snow;
        }

        public String getMiss_nosnow() {
            return miss_nosnow;
        }

        public void setMiss_nosnow(String miss_nosnow) {
            this.miss_nosnow = miss_nosnow;
        }

        public String getNor_snow() {
            return nor_snow;
        }

        public void setNor_snow(String nor_snow) {
            this.nor_snow = nor_snow;
        }

        public String getNor_nosnow() {
            return nor_nosnow;
        }

        public void setNor_nosnow(String nor_nosnow) {
            this.nor_nosnow = nor_nosnow;
        }

        public String getInst_snow() {
            return inst_snow;
        }

        public void setInst_snow(String inst_snow) {
            this.inst_snow = inst_snow;
        }

        public String getInst_nosnow() {
            return inst_nosnow;
        }

        public void setInst_nosnow(String inst_nosnow) {
            this.inst_nosnow = inst_nosnow;
        }
    }

    /**
     * Header figures for one report. Most have a twin ending in 2 (zmain_shelf and zmain_shelf2,
     * zsku and zsku2, and so on). Nothing links a twin to its partner, so each must be set and
     * read on its own.
     */
    public static class EsHead {

        private String zresult_id;
        private String zvisit_id;
        /**
         * A separate value from zvisit_id; setting one never fills the other.
         */
        private String zvisit_id2;
        private String zshop_id;
        private String zshop_name;
        private String zproduct_cover;
        private String zdistributed;
        private String zmain_shelf;
        private String zmain_shelf2;
        /**
         * Increase fields are stored as given next to their base figures; nothing here derives
         * zshelf_increase from zmain_shelf or any other field.
         */
        private String zshelf_increase;
        private String zshelf_increase2;
        private String zfacing_count;
        private String zfacing_increase;
        private String zfacing_count2;
        private String zfacing_increase2;
        private String zsku;
        private String zsku_increase;
        private String zsku2;
        private String zsku_increase2;
        private String znew_cover;
        private String znew_cover2;
        private String zmissing_cover;
        private String zmissing_cover2;
        /**
         * These six strings also appear with identical names at the end of EtProduct, so header
         * and row can be compared field by field, but no value is shared between them.
         */
        private String crusr;
        private String crdat;
        private String crtim;
        private String chusr;
        private String chdat;
        private String chtim;
        /**
         * Declared after the six fields above, but ordinary figures like the rest of the header;
         * their accessors come last as well.
         */
        private String zsnow_cover;
        private String zsnow_nocover;

        public String getZresult_id() {
            return zresult_id;
        }

        public void setZresult_id(String zresult_id) {
            this.zresult_id = zresult_id;
        }

        public String getZvisit_id() {
            return zvisit_id;
        }

        public void setZvisit_id(String zvisit_id) {
            this.zvisit_id = zvisit_id;
        }

        public String getZvisit_id2() {
            return zvisit_id2;
        }

        public void setZvisit_id2(String zvisit_id2) {
            this.zvisit_id2 = zvisit_id2;
        }

        public String getZshop_id() {
            return zshop_id;
        }

        public void setZshop_id(String zshop_id) {
            this.zshop_id = zshop_id;
        }

        public String getZshop_name() {
            return zshop_name;
        }

        public void setZshop_name(String zshop_name) {
            this.zshop_name = zshop_name;
        }

        public String getZproduct_cover() {
            return zproduct_cover;
        }

        public void setZproduct_cover(String zproduct_cover) {
            this.zproduct_cover = zproduct_cover;
        }

        public String getZdistributed() {
            return zdistributed;
        }

        public void setZdistributed(String zdistributed) {
            this.zdistributed = zdistributed;
        }

        public String getZmain_shelf() {
            return zmain_shelf;
        }

        public void setZmain_shelf(String zmain_shelf) {
            this.zmain_shelf = zmain_shelf;
        }

        public String getZmain_shelf2() {
            return zmain_shelf2;
        }

        public void setZmain_shelf2(String zmain_shelf2) {
            this.zmain_shelf2 = zmain_shelf2;
        }

        public String getZshelf_increase() {
            return zshelf_increase;
        }

        public void setZshelf_increase(String zshelf_increase) {
            this.zshelf_increase = zshelf_increase;
        }

        public String getZshelf_increase2() {
            return zshelf_increase2;
        }

        public void setZshelf_increase2(String zshelf_increase2) {
            this.zshelf_increase2 = zshelf_increase2;
        }

        public String getZfacing_count() {
            return zfacing_count;
        }

        public void setZfacing_count(String zfacing_count) {
            this.zfacing_count = zfacing_count;
        }

        public String getZfacing_increase() {
            return zfacing_increase;
        }

        public void setZfacing_increase(String zfacing_increase) {
            this.zfacing_increase = zfacing_increase;
        }

        public String getZsku() {
            return zsku;
        }

        public void setZsku(String zsku) {
            this.zsku = zsku;
        }

        public String getZsku_increase() {
            return zsku_increase;
        }

        public void setZsku_increase(String zsku_increase) {
            this.zsku_increase = zsku_increase;
        }

        public String getZnew_cover() {
            return znew_cover;
        }

        public void setZnew_cover(String znew_cover) {
            this.znew_cover = znew_cover;
        }

        public String getZmissing_cover() {
            return zmissing_cover;
        }

        public void setZmissing_cover(String zmissing_cover) {
            this.zmissing_cover = zmissing_cover;
        }

        public String getZfacing_count2() {
            return zfacing_count2;
        }

        /**
         * Setting a twin such as zfacing_count2 leaves zfacing_count untouched, so code that fills
         * one of a pair and reads the other gets null.
         */
        public void setZfacing_count2(String zfacing_count2) {
            this.zfacing_count2 = zfacing_count2;
        }

        public String getZfacing_increase2() {
            return zfacing_increase2;
        }

        public void setZfacing_increase2(String zfacing_increase2) {
            this.zfacing_increase2 = zfacing_increase2;
        }

        public String getZsku2() {
            return zsku2;
        }

        public void setZsku2(String zsku2) {
            this.zsku2 = zsku2;
        }

        public String getZsku_increase2() {
            return zsku_increase2;
        }

        public void setZsku_increase2(String zsku_increase2) {
            this.zsku_increase2 = zsku_increase2;
        }

        public String getZnew_cover2() {
            return znew_cover2;
        }

        public void setZnew_cover2(String znew_cover2) {
            this.znew_cover2 = znew_cover2;
        }

        public String getZmissing_cover2() {
            return zmissing_cover2;
        }

        public void setZmissing_cover2(String zmissing_cover2) {
            this.zmissing_cover2 = zmissing_cover2;
        }

        public String getCrusr() {
            return crusr;
        }

        public void setCrusr(String crusr) {
            this.crusr = crusr;
        }

        public String getCrdat() {
            return crdat;
        }

        public void setCrdat(String crdat) {
            this.crdat = crdat;
        }

        public String getCrtim() {
            return crtim;
        }

        public void setCrtim(String crtim) {
            this.crtim = crtim;
        }

        public String getChusr() {
            return chusr;
        }

        public void setChusr(String chusr) {
            this.chusr = chusr;
        }

        public String getChdat() {
            return chdat;
        }

        public void setChdat(String chdat) {
            this.chdat = chdat;
        }

        public String getChtim() {
            return chtim;
        }

        public void setChtim(String chtim) {
            this.chtim = chtim;
        }

        public String getZsnow_cover() {
            return zsnow_cover;
        }

        public void setZsnow_cover(String zsnow_cover) {
            this.zsnow_cover = zsnow_cover;
        }

        public String getZsnow_nocover() {
            return zsnow_nocover;
        }

        public void setZsnow_nocover(String zsnow_nocover) {
            this.zsnow_nocover = zsnow_nocover;
        }
    }

    /**
     * One product row, used for all three lists of the report. It holds two pairs, zzprd with
     * zzprdname and zzprd_crm with zzprd_crmname, which are kept apart and never checked against
     * each other.
     */
    public static class EtProduct {

        /**
         * zdata_id and zscene_id are plain strings; nothing here links zscene_id to a scene object
         * or checks that zdata_id is unique within a list.
         */
        private String zdata_id;
        private String zscene_id;
        private String zzprd;
        private String zzprdname;
        private String zztype;
        /**
         * zztype and zcover_type are two separate text fields; neither is restricted to a fixed
         * set of values here.
         */
        private String zcover_type;
        private String zfacing_change;
        /**
         * Text like every other field; zzlayer, zfacing_count and zfacing_change are stored
         * independently, with no arithmetic between them.
         */
        private String zfacing_count;
        private String zzlayer;
        /**
         * A String here, while ProductCoverEntity.isSnow is an Integer, so copying between them
         * needs parsing: Integer.valueOf("1") gives 1, and null or non-numeric text throws
         * NumberFormatException.
         */
        private String zis_snow;
        private String ztrax_code;
        /**
         * Free text with no allowed values enforced; changing it does not move the row between the
         * insert, miss and normal lists.
         */
        private String zstatus;
        private String zzprd_crm;
        private String zzprd_crmname;
        private String zbrand;
        /**
         * Six fields named as in EsHead. Each row holds its own copies, so setting them on the
         * header does not fill them on rows.
         */
        private String crusr;
        private String crdat;
        private String crtim;
        private String chusr;
        private String chdat;
        private String chtim;

        public String getZdata_id() {
            return zdata_id;
        }

        public void setZdata_id(String zdata_id) {
            this.zdata_id = zdata_id;
        }

        public String getZscene_id() {
            return zscene_id;
        }

        public void setZscene_id(String zscene_id) {
            this.zscene_id = zscene_id;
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

        public String getZztype() {
            return zztype;
        }

        public void setZztype(String zztype) {
            this.zztype = zztype;
        }

        public String getZcover_type() {
            return zcover_type;
        }

        public void setZcover_type(String zcover_type) {
            this.zcover_type = zcover_type;
        }

        public String getZfacing_change() {
            return zfacing_change;
        }

        public void setZfacing_change(String zfacing_change) {
            this.zfacing_change = zfacing_change;
        }

        public String getZfacing_count() {
            return zfacing_count;
        }

        public void setZfacing_count(String zfacing_count) {
            this.zfacing_count = zfacing_count;
        }

        public String getZzlayer() {
            return zzlayer;
        }

        public void setZzlayer(String zzlayer) {
            this.zzlayer = zzlayer;
        }

        public String getZis_snow() {
            return zis_snow;
        }

        public void setZis_snow(String zis_snow) {
            this.zis_snow = zis_snow;
        }

        public String getZtrax_code() {
            return ztrax_code;
        }

        /**
         * Setters here only assign, with no trimming or format check, so ztrax_code keeps any
         * surrounding whitespace it was given.
         */
        public void setZtrax_code(String ztrax_code) {
            this.ztrax_code = ztrax_code;
        }

        public String getZstatus() {
            return zstatus;
        }

        public void setZstatus(String zstatus) {
            this.zstatus = zstatus;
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

        public String getZbrand() {
            return zbrand;
        }

        public void setZbrand(String zbrand) {
            this.zbrand = zbrand;
        }

        public String getCrusr() {
            return crusr;
        }

        public void setCrusr(String crusr) {
            this.crusr = crusr;
        }

        public String getCrdat() {
            return crdat;
        }

        public void setCrdat(String crdat) {
            this.crdat = crdat;
        }

        public String getCrtim() {
            return crtim;
        }

        public void setCrtim(String crtim) {
            this.crtim = crtim;
        }

        public String getChusr() {
            return chusr;
        }

        public void setChusr(String chusr) {
            this.chusr = chusr;
        }

        public String getChdat() {
            return chdat;
        }

        public void setChdat(String chdat) {
            this.chdat = chdat;
        }

        public String getChtim() {
            return chtim;
        }

        public void setChtim(String chtim) {
            this.chtim = chtim;
        }
    }
}
