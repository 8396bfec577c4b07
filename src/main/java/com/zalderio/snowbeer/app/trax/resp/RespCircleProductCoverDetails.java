/*
 * Response bean made of one header object and a list of item objects, each a plain holder of
 * strings with getters and setters and no logic; the underscored field names carry through to the
 * accessor names.
 */
package com.zalderio.snowbeer.app.trax.resp;

import java.util.List;

/**
 * 铺市产品覆盖详情
 */

public class RespCircleProductCoverDetails {
   private Eshead es_head;
   /**
    * The setter keeps the caller's list reference and the getter returns that same reference, so
    * both sides share one list; it is null until set.
    */
   private List<EtList> et_list;

    public Eshead getEs_head() {
        return es_head;
    }

    public void setEs_head(Eshead es_head) {
        this.es_head = es_head;
    }

    public List<EtList> getEt_list() {
        return et_list;
    }

    public void setEt_list(List<EtList> et_list) {
        this.et_list = et_list;
    }

    /**
     * Item type of et_list, holding three independent string values.
     */
    public  static class  EtList{
        private String zzprd_crm;
        private String  zzprd_crmname;
        private String  zcover_type;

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

        public String getZcover_type() {
            return zcover_type;
        }

        public void setZcover_type(String zcover_type) {
            this.zcover_type = zcover_type;
        }
    }

    /**
     * Header type with two string values, reached through getEs_head.
     */
    public static class Eshead{
        private String zcover_prop;
        private String  zfgzh;

        public String getZfgzh() {
            return zfgzh;
        }

        public void setZfgzh(String zfgzh) {
            this.zfgzh = zfgzh;
        }

        public String getZcover_prop() {
            return zcover_prop;
        }

        public void setZcover_prop(String zcover_prop) {
            this.zcover_prop = zcover_prop;
        }
    }
}
