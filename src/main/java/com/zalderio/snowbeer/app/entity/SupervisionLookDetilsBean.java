/*
 * Holds a two-level tree for Java serialization: a list of EtPlanDTO, each with planned and actual
 * counts, a description, an id and a list of ItemsDTO rows of string fields. Every class in the
 * tree implements Serializable. Writing the outer bean needs that, because serialization walks
 * into every nested object.
 */
package com.zalderio.snowbeer.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and changing
 * fields makes earlier serialized copies unreadable.
 */
public class SupervisionLookDetilsBean implements Serializable {


    /**
     * Stays null until set; when the outer bean is serialized, the list instance itself must also
     * be serializable, as ArrayList is.
     */
    private List<EtPlanDTO> et_plan;

    public List<EtPlanDTO> getEt_plan() {
        return et_plan;
    }

    public void setEt_plan(List<EtPlanDTO> et_plan) {
        this.et_plan = et_plan;
    }

    /**
     * Static nested, so instances hold no link to an outer bean and can be serialized on their
     * own.
     */
    public static class EtPlanDTO implements Serializable {
        /**
         * An int rather than an Integer, so a plan built without a value reads 0, not null.
         */
        private int count_plan;
        private int count_act;
        private String description;
        private String objectid;
        private List<ItemsDTO> items;

        public int getCount_plan() {
            return count_plan;
        }

        public void setCount_plan(int count_plan) {
            this.count_plan = count_plan;
        }

        public int getCount_act() {
            return count_act;
        }

        public void setCount_act(int count_act) {
            this.count_act = count_act;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getObjectid() {
            return objectid;
        }

        public void setObjectid(String objectid) {
            this.objectid = objectid;
        }

        public List<ItemsDTO> getItems() {
            return items;
        }

        public void setItems(List<ItemsDTO> items) {
            this.items = items;
        }

        /**
         * Also static and Serializable; all seven fields are strings and are null when absent.
         */
        public static class ItemsDTO implements Serializable {
            private String guid;
            private String name_org1;
            private String zzbn_type;
            private String str_suppl1;
            private String partner;
            private String zzstore_type1;
            private String zzstore_type2;

            public String getPartner() {
                return partner;
            }

            public void setPartner(String partner) {
                this.partner = partner;
            }

            public String getZzstore_type1() {
                return zzstore_type1;
            }

            public void setZzstore_type1(String zzstore_type1) {
                this.zzstore_type1 = zzstore_type1;
            }

            public String getZzstore_type2() {
                return zzstore_type2;
            }

            public void setZzstore_type2(String zzstore_type2) {
                this.zzstore_type2 = zzstore_type2;
            }

            public String getName_org1() {
                return name_org1;
            }

            public void setName_org1(String name_org1) {
                this.name_org1 = name_org1;
            }

            public String getZzbn_type() {
                return zzbn_type;
            }

            public void setZzbn_type(String zzbn_type) {
                this.zzbn_type = zzbn_type;
            }

            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public String getStr_suppl1() {
                return str_suppl1;
            }

            public void setStr_suppl1(String str_suppl1) {
                this.str_suppl1 = str_suppl1;
            }
        }
    }
}
