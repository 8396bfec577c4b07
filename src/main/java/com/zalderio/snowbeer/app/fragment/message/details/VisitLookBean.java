/*
 * Carries one large result as a single Serializable object. It holds twenty-three lists and
 * seventeen boolean flags. Most lists hold one of the eighteen nested record classes below. Five
 * hold imported entity types, and one is typed List<?>. The class only stores and returns
 * references. It never fills, filters or checks anything, so the code that builds an instance
 * decides which lists are set and which stay null. No accessor depends on another, so they can be
 * called in any order. Fifteen of the nested records share the record_id, parent_id, client and
 * object_id String keys.
 */
package com.zalderio.snowbeer.app.fragment.message.details;

import com.zalderio.snowbeer.app.db.entity.EventReqsEntity;
import com.zalderio.snowbeer.app.entity.MonthCapacityEntity;
import com.zalderio.snowbeer.app.entity.YearCapacityEntity;
import com.zalderio.snowbeer.app.offline.PriceExecEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：巡店查看返回bean
 */

public class VisitLookBean implements Serializable {


    /**
     * No field in the outer class has an initializer except the flags, so every list starts null
     * rather than empty, and readers must null-check before iterating. Neither this class nor any
     * nested class declares serialVersionUID, so the JVM derives one from the class shape. Adding,
     * removing or retyping a field changes that value, and bytes written before the change then
     * fail to deserialize with InvalidClassException. Each EventreqsBean in et_event_req also
     * carries its own check list.
     */
    private List<EventreqsBean> et_event_req;
    /**
     * Its element type is the same EventReqsEntity.EventChksBean that EventreqsBean.eventchk uses.
     * One element object can therefore sit both in this flat list and in a request's nested list.
     * The bean neither copies nor links them, so a change to a shared element object is visible
     * from both places.
     */
    private List<EventReqsEntity.EventChksBean> et_event_chk;

    /**
     * eventreqs has the same element type as et_event_req but is a separate field with its own
     * accessors. Setting one never fills the other, so a reader has to use whichever one the
     * producer set.
     */
    private List<EventreqsBean> eventreqs;
    /**
     * et_zsntxljccp holds the imported MonthCapacityEntity and has no matching flag. The outer
     * class is Serializable, so Java serialization of a filled instance succeeds only if
     * MonthCapacityEntity and the concrete list class are serializable too. Otherwise
     * ObjectOutputStream throws NotSerializableException while writing.
     */
    private List<MonthCapacityEntity> et_zsntxljccp;
    /**
     * eventReqs differs from eventreqs only in the capital R, yet it holds a different element
     * type, the imported EventReqsEntity. Their accessors getEventReqs and getEventreqs differ in
     * the same way. Because the return types differ, picking the wrong one shows up as a compile
     * error wherever the element type is used.
     */
    private List<EventReqsEntity> eventReqs;


    /**
     * From here down to et_ztab0001pz, each list except et_photo has a boolean of nearly the same
     * name in the flag block, written in camel case (etZtab0001dc for et_ztab0001dc). The list and
     * its flag are independent fields. Filling a list leaves its flag false, and setting a flag
     * true does not create the list.
     */
    private List<EtZtab0001dcBean> et_ztab0001dc;
    /**
     * et_photo is the one list in this block without a flag. Its EtPhotoBean elements carry none
     * of record_id, parent_id or object_id, so nothing in this class ties a photo to a row of
     * another list.
     */
    private List<EtPhotoBean> et_photo;
    private List<EtJpfgBean> et_jpfg;
    private List<EtZtab00017xBean> et_ztab00017x;
    private List<EtZtab0001beBean> et_ztab0001be;
    private List<EtZtab0001bsBean> et_ztab0001bs;
    private List<EtZtab0001a8Bean> et_ztab0001a8;
    private List<EtZtab0001cyBean> et_ztab0001cy;
    /**
     * Holds the imported PriceExecEntity, not the nested EtZtab000192Bean declared further down.
     * Values read from its elements come from PriceExecEntity's own accessors.
     */
    private List<PriceExecEntity> et_ztab000192;
    private List<EtFppkc> et_fppkc;
    private List<EtSdhdbBean> et_sdhdb;
    /**
     * The wildcard lets a list of any element type be stored here. Readers see each element only
     * as Object and must cast it. Through this type the compiler rejects adding anything except
     * null. Its flag etZtab0001am stays false unless it is set separately.
     */
    private List<?> et_ztab0001am;
    private List<EtBpzhjcBean> et_bpzhjc;
    private List<EtZdkf> et_zdkf;
    private List<EtResonBean> et_reson;
    private List<EtZtab0001ckBean> et_ztab0001ck;
    /**
     * Holds the imported YearCapacityEntity rather than the nested EtZtab0001pzBean. Like the
     * other imported element types, it must be serializable for Java serialization of the whole
     * object to succeed.
     */
    private List<YearCapacityEntity> et_ztab0001pz;
    /**
     * Seventeen flags follow, one for each flagged list. The explicit = false matches Java's
     * default for a boolean field, so a fresh instance and one whose flags were never touched read
     * the same. Nothing in this class reads these flags, so what true means rests wholly on the
     * code that sets and tests them.
     */
    private boolean etZtab0001dc = false;
    private boolean etJpfg = false;
    private boolean etZtab00017x = false;
    private boolean etZtab0001be = false;
    private boolean etZtab0001bs = false;
    private boolean etZtab0001a8 = false;
    private boolean etZtab0001cy = false;
    private boolean etZtab000192 = false;
    private boolean etFppkc = false;
    private boolean etSdhdb = false;
    private boolean etZtab0001am = false;
    private boolean etBpzhjc = false;
    private boolean etZdkf = false;
    private boolean etReson = false;
    private boolean etZtab0001ck = false;
    private boolean etZtab0001pz = false;
    /**
     * Pairs with et_zsnts0002, which is declared after the flag block rather than with the other
     * lists. Declaration order has no effect on how either field is read or written through its
     * accessors.
     */
    private boolean etZsnts0002 = false;

    /**
     * Each MsgGarherBean element is a flat record of thirty-two String values. Like every list
     * here, this one stays null until its setter runs.
     */
    private List<MsgGarherBean> et_zsnts0002;

    /**
     * Returns the stored reference itself, not a copy, and every list getter in this class works
     * the same way. A caller that modifies the returned list changes what later callers see. The
     * result is null until the setter has been called.
     */
    public List<EventreqsBean> getEt_event_req() {
        return et_event_req;
    }

    /**
     * Stores the caller's list reference unchanged, as every list setter here does. Passing null
     * clears the field. Later edits the caller makes to its own list show through the getter. No
     * validation runs, so both an empty list and null are accepted, and readers can still tell
     * them apart.
     */
    public void setEt_event_req(List<EventreqsBean> et_event_req) {
        this.et_event_req = et_event_req;
    }

    public List<EventReqsEntity.EventChksBean> getEt_event_chk() {
        return et_event_chk;
    }

    public void setEt_event_chk(List<EventReqsEntity.EventChksBean> et_event_chk) {
        this.et_event_chk = et_event_chk;
    }

    /**
     * getEventreqs (lower-case r) returns the EventreqsBean list in eventreqs. getEventReqs
     * further on returns the EventReqsEntity list in eventReqs. The single changed letter is all
     * that separates the two call sites.
     */
    public List<EventreqsBean> getEventreqs() {
        return eventreqs;
    }

    public void setEventreqs(List<EventreqsBean> eventreqs) {
        this.eventreqs = eventreqs;
    }

    public List<MonthCapacityEntity> getEt_zsntxljccp() {
        return et_zsntxljccp;
    }

    public void setEt_zsntxljccp(List<MonthCapacityEntity> et_zsntxljccp) {
        this.et_zsntxljccp = et_zsntxljccp;
    }

    /**
     * Returns the list of imported EventReqsEntity objects. It shares nothing with getEventreqs
     * apart from the similar name, and either one can be null while the other is filled.
     */
    public List<EventReqsEntity> getEventReqs() {
        return eventReqs;
    }

    public void setEventReqs(List<EventReqsEntity> eventReqs) {
        this.eventReqs = eventReqs;
    }

    /**
     * These accessors sit ahead of the other list accessors even though the field is declared
     * last. The matching flag is read through isEtZsnts0002 at the end of the flag accessors.
     */
    public List<MsgGarherBean> getEt_zsnts0002() {
        return et_zsnts0002;
    }

    public void setEt_zsnts0002(List<MsgGarherBean> et_zsnts0002) {
        this.et_zsnts0002 = et_zsnts0002;
    }

    public List<EtZtab0001dcBean> getEt_ztab0001dc() {
        return et_ztab0001dc;
    }

    public void setEt_ztab0001dc(List<EtZtab0001dcBean> et_ztab0001dc) {
        this.et_ztab0001dc = et_ztab0001dc;
    }

    public List<EtPhotoBean> getEt_photo() {
        return et_photo;
    }

    public void setEt_photo(List<EtPhotoBean> et_photo) {
        this.et_photo = et_photo;
    }

    public List<EtJpfgBean> getEt_jpfg() {
        return et_jpfg;
    }

    public void setEt_jpfg(List<EtJpfgBean> et_jpfg) {
        this.et_jpfg = et_jpfg;
    }

    public List<EtZtab00017xBean> getEt_ztab00017x() {
        return et_ztab00017x;
    }

    public void setEt_ztab00017x(List<EtZtab00017xBean> et_ztab00017x) {
        this.et_ztab00017x = et_ztab00017x;
    }

    public List<EtZtab0001beBean> getEt_ztab0001be() {
        return et_ztab0001be;
    }

    public void setEt_ztab0001be(List<EtZtab0001beBean> et_ztab0001be) {
        this.et_ztab0001be = et_ztab0001be;
    }

    public List<EtZtab0001bsBean> getEt_ztab0001bs() {
        return et_ztab0001bs;
    }

    public void setEt_ztab0001bs(List<EtZtab0001bsBean> et_ztab0001bs) {
        this.et_ztab0001bs = et_ztab0001bs;
    }

    public List<EtZtab0001a8Bean> getEt_ztab0001a8() {
        return et_ztab0001a8;
    }

    public void setEt_ztab0001a8(List<EtZtab0001a8Bean> et_ztab0001a8) {
        this.et_ztab0001a8 = et_ztab0001a8;
    }

    public List<EtZtab0001cyBean> getEt_ztab0001cy() {
        return et_ztab0001cy;
    }

    public void setEt_ztab0001cy(List<EtZtab0001cyBean> et_ztab0001cy) {
        this.et_ztab0001cy = et_ztab0001cy;
    }

    /**
     * Returns PriceExecEntity elements. Code that expects the fields of the nested
     * EtZtab000192Bean must go through PriceExecEntity's accessors instead.
     */
    public List<PriceExecEntity> getEt_ztab000192() {
        return et_ztab000192;
    }

    public void setEt_ztab000192(List<PriceExecEntity> et_ztab000192) {
        this.et_ztab000192 = et_ztab000192;
    }

    public List<EtFppkc> getEt_fppkc() {
        return et_fppkc;
    }

    public void setEt_fppkc(List<EtFppkc> et_fppkc) {
        this.et_fppkc = et_fppkc;
    }

    public List<EtSdhdbBean> getEt_sdhdb() {
        return et_sdhdb;
    }

    public void setEt_sdhdb(List<EtSdhdbBean> et_sdhdb) {
        this.et_sdhdb = et_sdhdb;
    }

    /**
     * Returns the wildcard list as stored. Callers cast each element to the type they expect. A
     * wrong cast fails only at run time, with ClassCastException, when that element is read.
     */
    public List<?> getEt_ztab0001am() {
        return et_ztab0001am;
    }

    /**
     * Accepts a list of any element type, because List<?> matches every parameterised List. The
     * compiler therefore cannot stop a list of an unexpected type from being stored here.
     */
    public void setEt_ztab0001am(List<?> et_ztab0001am) {
        this.et_ztab0001am = et_ztab0001am;
    }

    public List<EtBpzhjcBean> getEt_bpzhjc() {
        return et_bpzhjc;
    }

    public void setEt_bpzhjc(List<EtBpzhjcBean> et_bpzhjc) {
        this.et_bpzhjc = et_bpzhjc;
    }

    public List<EtZdkf> getEt_zdkf() {
        return et_zdkf;
    }

    public void setEt_zdkf(List<EtZdkf> et_zdkf) {
        this.et_zdkf = et_zdkf;
    }

    public List<EtResonBean> getEt_reson() {
        return et_reson;
    }

    public void setEt_reson(List<EtResonBean> et_reson) {
        this.et_reson = et_reson;
    }

    public List<EtZtab0001ckBean> getEt_ztab0001ck() {
        return et_ztab0001ck;
    }

    public void setEt_ztab0001ck(List<EtZtab0001ckBean> et_ztab0001ck) {
        this.et_ztab0001ck = et_ztab0001ck;
    }

    /**
     * Returns YearCapacityEntity elements, so the numbered String fields of the nested
     * EtZtab0001pzBean are not reachable through this getter.
     */
    public List<YearCapacityEntity> getEt_ztab0001pz() {
        return et_ztab0001pz;
    }

    public void setEt_ztab0001pz(List<YearCapacityEntity> et_ztab0001pz) {
        this.et_ztab0001pz = et_ztab0001pz;
    }

    /**
     * Flag accessors use the is prefix, while list accessors use get with the underscore field
     * names. Under JavaBeans naming, the flag property is etZtab0001dc and the list property is
     * et_ztab0001dc, so tools that derive names from accessors see two unrelated properties.
     */
    public boolean isEtZtab0001dc() {
        return etZtab0001dc;
    }

    /**
     * Setting the flag touches only this boolean. The list et_ztab0001dc is unaffected, so a true
     * flag with a null list is a state the class allows, and so is a filled list with a false
     * flag.
     */
    public void setEtZtab0001dc(boolean etZtab0001dc) {
        this.etZtab0001dc = etZtab0001dc;
    }

    public boolean isEtJpfg() {
        return etJpfg;
    }

    public void setEtJpfg(boolean etJpfg) {
        this.etJpfg = etJpfg;
    }

    public boolean isEtZtab00017x() {
        return etZtab00017x;
    }

    public void setEtZtab00017x(boolean etZtab00017x) {
        this.etZtab00017x = etZtab00017x;
    }

    public boolean isEtZtab0001be() {
        return etZtab0001be;
    }

    public void setEtZtab0001be(boolean etZtab0001be) {
        this.etZtab0001be = etZtab0001be;
    }

    public boolean isEtZtab0001bs() {
        return etZtab0001bs;
    }

    public void setEtZtab0001bs(boolean etZtab0001bs) {
        this.etZtab0001bs = etZtab0001bs;
    }

    public boolean isEtZtab0001a8() {
        return etZtab0001a8;
    }

    public void setEtZtab0001a8(boolean etZtab0001a8) {
        this.etZtab0001a8 = etZtab0001a8;
    }

    public boolean isEtZtab0001cy() {
        return etZtab0001cy;
    }

    public void setEtZtab0001cy(boolean etZtab0001cy) {
        this.etZtab0001cy = etZtab0001cy;
    }

    public boolean isEtZtab000192() {
        return etZtab000192;
    }

    public void setEtZtab000192(boolean etZtab000192) {
        this.etZtab000192 = etZtab000192;
    }

    public boolean isEtFppkc() {
        return etFppkc;
    }

    public void setEtFppkc(boolean etFppkc) {
        this.etFppkc = etFppkc;
    }

    public boolean isEtSdhdb() {
        return etSdhdb;
    }

    public void setEtSdhdb(boolean etSdhdb) {
        this.etSdhdb = etSdhdb;
    }

    public boolean isEtZtab0001am() {
        return etZtab0001am;
    }

    public void setEtZtab0001am(boolean etZtab0001am) {
        this.etZtab0001am = etZtab0001am;
    }

    public boolean isEtBpzhjc() {
        return etBpzhjc;
    }

    public void setEtBpzhjc(boolean etBpzhjc) {
        this.etBpzhjc = etBpzhjc;
    }

    public boolean isEtZdkf() {
        return etZdkf;
    }

    public void setEtZdkf(boolean etZdkf) {
        this.etZdkf = etZdkf;
    }

    public boolean isEtReson() {
        return etReson;
    }

    public void setEtReson(boolean etReson) {
        this.etReson = etReson;
    }

    public boolean isEtZtab0001ck() {
        return etZtab0001ck;
    }

    public void setEtZtab0001ck(boolean etZtab0001ck) {
        this.etZtab0001ck = etZtab0001ck;
    }

    public boolean isEtZtab0001pz() {
        return etZtab0001pz;
    }

    public void setEtZtab0001pz(boolean etZtab0001pz) {
        this.etZtab0001pz = etZtab0001pz;
    }

    /**
     * This is the last flag accessor. Like the others, it returns false on a new instance until
     * setEtZsnts0002(true) is called.
     */
    public boolean isEtZsnts0002() {
        return etZsnts0002;
    }

    public void setEtZsnts0002(boolean etZsnts0002) {
        this.etZsnts0002 = etZsnts0002;
    }

    /**
     * Flat record of sixteen String values. It is one of three nested records without record_id,
     * parent_id and client, and the only one with object_guid beside object_id. It overrides
     * neither equals nor hashCode, which holds for every class in this file. Two instances with
     * identical values therefore compare unequal, and a HashSet keeps both, so deduplicating by
     * content means comparing fields explicitly.
     */
    public static class EtResonBean implements Serializable {

        private String sales_org;
        private String sales_office;
        private String sales_group;
        private String partner;
        private String terminal;
        private String partner_name;
        private String sales_area;
        private String crdat;
        private String zzterminreson;
        /**
         * zzzlongitude and zzzlatitude are Strings like every other field of this record. Any
         * numeric use needs parsing by the caller, which has to cope with null when a value was
         * never set and with text that does not parse.
         */
        private String zzzlongitude;
        private String zzdhzxz;
        private String zzzlatitude;
        private String visdat;
        private String zdbm;
        private String object_guid;
        private String object_id;

        /**
         * Accessors appear in a different order from the field declarations. Order has no effect:
         * each getter returns its field, or null if it was never set.
         */
        public String getZzzlongitude() {
            return zzzlongitude;
        }

        public void setZzzlongitude(String zzzlongitude) {
            this.zzzlongitude = zzzlongitude;
        }

        public String getCrdat() {
            return crdat;
        }

        public void setCrdat(String crdat) {
            this.crdat = crdat;
        }

        public String getZzdhzxz() {
            return zzdhzxz;
        }

        public void setZzdhzxz(String zzdhzxz) {
            this.zzdhzxz = zzdhzxz;
        }

        public String getSales_group() {
            return sales_group;
        }

        public void setSales_group(String sales_group) {
            this.sales_group = sales_group;
        }

        public String getZzzlatitude() {
            return zzzlatitude;
        }

        public void setZzzlatitude(String zzzlatitude) {
            this.zzzlatitude = zzzlatitude;
        }

        public String getPartner_name() {
            return partner_name;
        }

        public void setPartner_name(String partner_name) {
            this.partner_name = partner_name;
        }

        public String getSales_area() {
            return sales_area;
        }

        public void setSales_area(String sales_area) {
            this.sales_area = sales_area;
        }

        public String getZzterminreson() {
            return zzterminreson;
        }

        public void setZzterminreson(String zzterminreson) {
            this.zzterminreson = zzterminreson;
        }

        public String getTerminal() {
            return terminal;
        }

        public void setTerminal(String terminal) {
            this.terminal = terminal;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getZdbm() {
            return zdbm;
        }

        public void setZdbm(String zdbm) {
            this.zdbm = zdbm;
        }

        public String getVisdat() {
            return visdat;
        }

        public void setVisdat(String visdat) {
            this.visdat = visdat;
        }

        public String getObject_guid() {
            return object_guid;
        }

        public void setObject_guid(String object_guid) {
            this.object_guid = object_guid;
        }

        public String getSales_office() {
            return sales_office;
        }

        public void setSales_office(String sales_office) {
            this.sales_office = sales_office;
        }

        public String getPartner() {
            return partner;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public String getSales_org() {
            return sales_org;
        }

        public void setSales_org(String sales_org) {
            this.sales_org = sales_org;
        }
    }

    /**
     * Flat record of twenty-one String values. The eleven fields zzsnnrl_1yrl through
     * zzsnnrl_11yrl are separate members, not an array. Code that walks them must call each
     * accessor by name, and adding one means adding a field and its own getter and setter.
     */
    public static class EtZtab0001pzBean implements Serializable {

        private String client;
        private String object_id;
        private String parent_id;
        private String record_id;
        private String zzfld0000vl;
        private String zzprdsku;
        private String zzskutxt;
        private String zzsnnrl_10yrl;
        private String zzsnnrl_11yrl;
        private String zzsnnrl_1yrl;
        private String zzsnnrl_2yrl;
        private String zzsnnrl_3yrl;
        private String zzsnnrl_4yrl;
        private String zzsnnrl_5yrl;
        private String zzsnnrl_6yrl;
        private String zzsnnrl_7yrl;
        private String zzsnnrl_8yrl;
        private String zzsnnrl_9yrl;
        private String zzsnnrl_bnrlzl;
        private String zzsnnrl_jnrlzl;
        private String zzsnnrl_znrl;

        /**
         * The numbered accessors are not in numeric order: 3 comes first, then bnrlzl, 2, 4, 5 and
         * 1. To add or find one, search by name rather than by position.
         */
        public String getZzsnnrl_3yrl() {
            return zzsnnrl_3yrl;
        }

        public void setZzsnnrl_3yrl(String zzsnnrl_3yrl) {
            this.zzsnnrl_3yrl = zzsnnrl_3yrl;
        }

        public String getZzsnnrl_bnrlzl() {
            return zzsnnrl_bnrlzl;
        }

        public void setZzsnnrl_bnrlzl(String zzsnnrl_bnrlzl) {
            this.zzsnnrl_bnrlzl = zzsnnrl_bnrlzl;
        }

        public String getZzsnnrl_2yrl() {
            return zzsnnrl_2yrl;
        }

        public void setZzsnnrl_2yrl(String zzsnnrl_2yrl) {
            this.zzsnnrl_2yrl = zzsnnrl_2yrl;
        }

        public String getZzsnnrl_4yrl() {
            return zzsnnrl_4yrl;
        }

        public void setZzsnnrl_4yrl(String zzsnnrl_4yrl) {
            this.zzsnnrl_4yrl = zzsnnrl_4yrl;
        }

        public String getZzsnnrl_5yrl() {
            return zzsnnrl_5yrl;
        }

        public void setZzsnnrl_5yrl(String zzsnnrl_5yrl) {
            this.zzsnnrl_5yrl = zzsnnrl_5yrl;
        }

        public String getZzsnnrl_1yrl() {
            return zzsnnrl_1yrl;
        }

        public void setZzsnnrl_1yrl(String zzsnnrl_1yrl) {
            this.zzsnnrl_1yrl = zzsnnrl_1yrl;
        }

        public String getZzfld0000vl() {
            return zzfld0000vl;
        }

        public void setZzfld0000vl(String zzfld0000vl) {
            this.zzfld0000vl = zzfld0000vl;
        }

        public String getZzprdsku() {
            return zzprdsku;
        }

        public void setZzprdsku(String zzprdsku) {
            this.zzprdsku = zzprdsku;
        }

        public String getZzskutxt() {
            return zzskutxt;
        }

        public void setZzskutxt(String zzskutxt) {
            this.zzskutxt = zzskutxt;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getZzsnnrl_znrl() {
            return zzsnnrl_znrl;
        }

        public void setZzsnnrl_znrl(String zzsnnrl_znrl) {
            this.zzsnnrl_znrl = zzsnnrl_znrl;
        }

        public String getZzsnnrl_jnrlzl() {
            return zzsnnrl_jnrlzl;
        }

        public void setZzsnnrl_jnrlzl(String zzsnnrl_jnrlzl) {
            this.zzsnnrl_jnrlzl = zzsnnrl_jnrlzl;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getZzsnnrl_10yrl() {
            return zzsnnrl_10yrl;
        }

        public void setZzsnnrl_10yrl(String zzsnnrl_10yrl) {
            this.zzsnnrl_10yrl = zzsnnrl_10yrl;
        }

        public String getZzsnnrl_8yrl() {
            return zzsnnrl_8yrl;
        }

        public void setZzsnnrl_8yrl(String zzsnnrl_8yrl) {
            this.zzsnnrl_8yrl = zzsnnrl_8yrl;
        }

        public String getZzsnnrl_9yrl() {
            return zzsnnrl_9yrl;
        }

        public void setZzsnnrl_9yrl(String zzsnnrl_9yrl) {
            this.zzsnnrl_9yrl = zzsnnrl_9yrl;
        }

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public String getZzsnnrl_7yrl() {
            return zzsnnrl_7yrl;
        }

        public void setZzsnnrl_7yrl(String zzsnnrl_7yrl) {
            this.zzsnnrl_7yrl = zzsnnrl_7yrl;
        }

        public String getZzsnnrl_11yrl() {
            return zzsnnrl_11yrl;
        }

        public void setZzsnnrl_11yrl(String zzsnnrl_11yrl) {
            this.zzsnnrl_11yrl = zzsnnrl_11yrl;
        }

        public String getZzsnnrl_6yrl() {
            return zzsnnrl_6yrl;
        }

        public void setZzsnnrl_6yrl(String zzsnnrl_6yrl) {
            this.zzsnnrl_6yrl = zzsnnrl_6yrl;
        }
    }

    /**
     * Flat record of twelve String values, including the four shared keys. Nothing in this class
     * resolves parent_id to the row it names, so any lookup by it happens in the code that reads
     * the record.
     */
    public static class EtZtab0001ckBean implements Serializable {

        private String zzshrq;
        private String zzddsl;
        private String zzfhsms;
        private String record_id;
        private String zzcpms2;
        private String zzfhs;
        private String zzsku;
        private String zzdxgys;
        private String client;
        private String zzddglbz;
        private String parent_id;
        private String object_id;

        public String getZzcpms2() {
            return zzcpms2;
        }

        public void setZzcpms2(String zzcpms2) {
            this.zzcpms2 = zzcpms2;
        }

        public String getZzddglbz() {
            return zzddglbz;
        }

        public void setZzddglbz(String zzddglbz) {
            this.zzddglbz = zzddglbz;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getZzfhs() {
            return zzfhs;
        }

        public void setZzfhs(String zzfhs) {
            this.zzfhs = zzfhs;
        }

        public String getZzfhsms() {
            return zzfhsms;
        }

        public void setZzfhsms(String zzfhsms) {
            this.zzfhsms = zzfhsms;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getZzshrq() {
            return zzshrq;
        }

        public void setZzshrq(String zzshrq) {
            this.zzshrq = zzshrq;
        }

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public String getZzddsl() {
            return zzddsl;
        }

        public void setZzddsl(String zzddsl) {
            this.zzddsl = zzddsl;
        }

        public String getZzdxgys() {
            return zzdxgys;
        }

        public void setZzdxgys(String zzdxgys) {
            this.zzdxgys = zzdxgys;
        }

        public String getZzsku() {
            return zzsku;
        }

        public void setZzsku(String zzsku) {
            this.zzsku = zzsku;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }
    }
    /**
     * Flat record of six String values: the four shared keys plus zzkfzt and zzdkfbz. Unlike most
     * nested records it has no Bean suffix. The outer list et_zdkf holds these.
     */
    public static class EtZdkf implements Serializable {

        private String record_id;
        private String zzkfzt;
        private String client;
        private String object_id;
        private String zzdkfbz;
        private String parent_id;

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public String getZzdkfbz() {
            return zzdkfbz;
        }

        public void setZzdkfbz(String zzdkfbz) {
            this.zzdkfbz = zzdkfbz;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getZzkfzt() {
            return zzkfzt;
        }

        public void setZzkfzt(String zzkfzt) {
            this.zzkfzt = zzkfzt;
        }
    }

    /**
     * Flat record of seven String values: the four shared keys plus zzbprod, zzbptxt and zzsfys.
     * Each getter returns null until its setter has run.
     */
    public static class EtBpzhjcBean implements Serializable {

        private String zzbprod;
        private String record_id;
        private String parent_id;
        private String zzbptxt;
        private String client;
        private String object_id;
        private String zzsfys;

        public String getZzsfys() {
            return zzsfys;
        }

        public void setZzsfys(String zzsfys) {
            this.zzsfys = zzsfys;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getZzbptxt() {
            return zzbptxt;
        }

        public void setZzbptxt(String zzbptxt) {
            this.zzbptxt = zzbptxt;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getZzbprod() {
            return zzbprod;
        }

        public void setZzbprod(String zzbprod) {
            this.zzbprod = zzbprod;
        }

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }
    }

    /**
     * Flat record of thirteen String values. The four zzai fields, zzaifw, zzaiin2, zzaiout2 and
     * zzaizd2, are declared last and have their accessors last. New fields can follow the same
     * pattern without touching the earlier members.
     */
    public static class EtSdhdbBean implements Serializable {

        private String zzremarkdb;
        private String zzsdhms;
        private String zzsfdb;
        private String zzsdhpz;
        private String parent_id;
        private String client;
        private String object_id;
        private String zzsdhlx;
        private String zzaifw;
        private String zzaiin2;
        private String zzaiout2;
        private String zzaizd2;
        private String record_id;

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getZzsdhms() {
            return zzsdhms;
        }

        public void setZzsdhms(String zzsdhms) {
            this.zzsdhms = zzsdhms;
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

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public String getZzsdhpz() {
            return zzsdhpz;
        }

        public void setZzsdhpz(String zzsdhpz) {
            this.zzsdhpz = zzsdhpz;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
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

        public String getZzaifw() {
            return zzaifw;
        }

        public void setZzaifw(String zzaifw) {
            this.zzaifw = zzaifw;
        }

        public String getZzaiin2() {
            return zzaiin2;
        }

        public void setZzaiin2(String zzaiin2) {
            this.zzaiin2 = zzaiin2;
        }

        public String getZzaiout2() {
            return zzaiout2;
        }

        public void setZzaiout2(String zzaiout2) {
            this.zzaiout2 = zzaiout2;
        }

        public String getZzaizd2() {
            return zzaizd2;
        }

        public void setZzaizd2(String zzaizd2) {
            this.zzaizd2 = zzaizd2;
        }
    }

    /**
     * Flat record of eight String values: the four shared keys plus zzbpkc, zzfcompet, zzfcompnm
     * and zztohr. The outer list et_fppkc holds these, and the flag etFppkc sits beside it.
     */
    public static class EtFppkc implements Serializable {

        private String record_id;
        private String zzbpkc;
        private String client;
        private String parent_id;
        private String zzfcompet;
        private String object_id;
        private String zzfcompnm;
        private String zztohr;

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getZzbpkc() {
            return zzbpkc;
        }

        public void setZzbpkc(String zzbpkc) {
            this.zzbpkc = zzbpkc;
        }

        public String getZzfcompet() {
            return zzfcompet;
        }

        public void setZzfcompet(String zzfcompet) {
            this.zzfcompet = zzfcompet;
        }

        public String getZzfcompnm() {
            return zzfcompnm;
        }

        public void setZzfcompnm(String zzfcompnm) {
            this.zzfcompnm = zzfcompnm;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getZztohr() {
            return zztohr;
        }

        public void setZztohr(String zztohr) {
            this.zztohr = zztohr;
        }

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }
    }

    /**
     * The largest nested record here, with thirty-five String values. Several names come in
     * numbered pairs, such as zzpc1 and zzpc2, zzscrq and zzscrq2, or zzscrq1sl_xs and
     * zzscrq2sl_xs. Each member of a pair is an independent field, so setting one never sets the
     * other.
     */
    public static class EtZtab000192Bean implements Serializable {

        private String zzjlzk1;
        private String zzmc;
        private String zzpc2;
        private String record_id;
        private String zzcombopiece1;
        private String zzcomboprice1;
        private String parent_id;
        private String client;
        private String zzpc1;
        private String zzcxlsj;
        private String object_id;
        private String zzdozenprice1;
        private String zzbj;
        private String zzcpms1;
        private String zzylqj;
        private String zzlsj;
        private String zzdpsj;
        private String zzcfzdj;
        private String zzygqj;
        /**
         * Fields with the _xs suffix are ordinary Strings. Nothing in the class treats them
         * differently from the others.
         */
        private String zzscrq1sl_xs;
        private String zzscrq2;
        private String zzother;
        private String zzscrq2sl_xs;
        private String zzgkcl_xs;
        private String zzscrq;
        private String zzkcl;
        private String zzzxjj;
        private String zzgknl_xs;
        private String zzcxhlsj;
        private String zzhpjg;
        private String zzsjjdj;
        private String zzkpl;
        private String zzxc;
        private String zzgp;
        private String zzzxsj;

        /**
         * Accessors start with zzzxsj, the last field declared, and do not follow declaration
         * order. Each getter returns null until its setter has run.
         */
        public String getZzzxsj() {
            return zzzxsj;
        }

        public void setZzzxsj(String zzzxsj) {
            this.zzzxsj = zzzxsj;
        }

        public String getZzgp() {
            return zzgp;
        }

        public void setZzgp(String zzgp) {
            this.zzgp = zzgp;
        }

        public String getZzxc() {
            return zzxc;
        }

        public void setZzxc(String zzxc) {
            this.zzxc = zzxc;
        }

        public String getZzhpjg() {
            return zzhpjg;
        }

        public void setZzhpjg(String zzhpjg) {
            this.zzhpjg = zzhpjg;
        }

        public String getZzscrq() {
            return zzscrq;
        }

        public void setZzscrq(String zzscrq) {
            this.zzscrq = zzscrq;
        }

        public String getZzcxhlsj() {
            return zzcxhlsj;
        }

        public void setZzcxhlsj(String zzcxhlsj) {
            this.zzcxhlsj = zzcxhlsj;
        }

        public String getZzsjjdj() {
            return zzsjjdj;
        }

        public void setZzsjjdj(String zzsjjdj) {
            this.zzsjjdj = zzsjjdj;
        }

        public String getZzkpl() {
            return zzkpl;
        }

        public void setZzkpl(String zzkpl) {
            this.zzkpl = zzkpl;
        }

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public String getZzgknl_xs() {
            return zzgknl_xs;
        }

        public void setZzgknl_xs(String zzgknl_xs) {
            this.zzgknl_xs = zzgknl_xs;
        }

        public String getZzzxjj() {
            return zzzxjj;
        }

        public void setZzzxjj(String zzzxjj) {
            this.zzzxjj = zzzxjj;
        }

        public String getZzkcl() {
            return zzkcl;
        }

        public void setZzkcl(String zzkcl) {
            this.zzkcl = zzkcl;
        }

        public String getZzscrq2sl_xs() {
            return zzscrq2sl_xs;
        }

        public void setZzscrq2sl_xs(String zzscrq2sl_xs) {
            this.zzscrq2sl_xs = zzscrq2sl_xs;
        }

        public String getZzgkcl_xs() {
            return zzgkcl_xs;
        }

        public void setZzgkcl_xs(String zzgkcl_xs) {
            this.zzgkcl_xs = zzgkcl_xs;
        }

        public String getZzscrq2() {
            return zzscrq2;
        }

        public void setZzscrq2(String zzscrq2) {
            this.zzscrq2 = zzscrq2;
        }

        public String getZzother() {
            return zzother;
        }

        public void setZzother(String zzother) {
            this.zzother = zzother;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getZzpc1() {
            return zzpc1;
        }

        public void setZzpc1(String zzpc1) {
            this.zzpc1 = zzpc1;
        }

        public String getZzjlzk1() {
            return zzjlzk1;
        }

        public void setZzjlzk1(String zzjlzk1) {
            this.zzjlzk1 = zzjlzk1;
        }

        public String getZzpc2() {
            return zzpc2;
        }

        public void setZzpc2(String zzpc2) {
            this.zzpc2 = zzpc2;
        }

        public String getZzmc() {
            return zzmc;
        }

        public void setZzmc(String zzmc) {
            this.zzmc = zzmc;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getZzbj() {
            return zzbj;
        }

        public void setZzbj(String zzbj) {
            this.zzbj = zzbj;
        }

        public String getZzcpms1() {
            return zzcpms1;
        }

        public void setZzcpms1(String zzcpms1) {
            this.zzcpms1 = zzcpms1;
        }

        public String getZzylqj() {
            return zzylqj;
        }

        public void setZzylqj(String zzylqj) {
            this.zzylqj = zzylqj;
        }

        public String getZzlsj() {
            return zzlsj;
        }

        public void setZzlsj(String zzlsj) {
            this.zzlsj = zzlsj;
        }

        public String getZzdpsj() {
            return zzdpsj;
        }

        public void setZzdpsj(String zzdpsj) {
            this.zzdpsj = zzdpsj;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getZzcfzdj() {
            return zzcfzdj;
        }

        public void setZzcfzdj(String zzcfzdj) {
            this.zzcfzdj = zzcfzdj;
        }

        public String getZzygqj() {
            return zzygqj;
        }

        public void setZzygqj(String zzygqj) {
            this.zzygqj = zzygqj;
        }

        public String getZzscrq1sl_xs() {
            return zzscrq1sl_xs;
        }

        public void setZzscrq1sl_xs(String zzscrq1sl_xs) {
            this.zzscrq1sl_xs = zzscrq1sl_xs;
        }

        public String getZzcxlsj() {
            return zzcxlsj;
        }

        public void setZzcxlsj(String zzcxlsj) {
            this.zzcxlsj = zzcxlsj;
        }

        public String getZzdozenprice1() {
            return zzdozenprice1;
        }

        public void setZzdozenprice1(String zzdozenprice1) {
            this.zzdozenprice1 = zzdozenprice1;
        }

        /**
         * zzcomboprice1, zzcombopiece1 and zzdozenprice1 are plain Strings like the rest. The bean
         * does no arithmetic, so any computation over them falls to the caller, which must parse
         * the text and handle null.
         */
        public String getZzcomboprice1() {
            return zzcomboprice1;
        }

        public void setZzcomboprice1(String zzcomboprice1) {
            this.zzcomboprice1 = zzcomboprice1;
        }

        public String getZzcombopiece1() {
            return zzcombopiece1;
        }

        public void setZzcombopiece1(String zzcombopiece1) {
            this.zzcombopiece1 = zzcombopiece1;
        }
    }


    /**
     * Flat record of eight String values: the four shared keys plus zzghsku, zzgysmc, zzcpms and
     * zzgys. It is held by the outer list et_ztab0001cy.
     */
    public static class EtZtab0001cyBean implements Serializable {

        private String record_id;
        private String zzghsku;
        private String client;
        private String zzgysmc;
        private String zzcpms;
        private String object_id;
        private String parent_id;
        private String zzgys;

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getZzgys() {
            return zzgys;
        }

        public void setZzgys(String zzgys) {
            this.zzgys = zzgys;
        }

        public String getZzcpms() {
            return zzcpms;
        }

        public void setZzcpms(String zzcpms) {
            this.zzcpms = zzcpms;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public String getZzgysmc() {
            return zzgysmc;
        }

        public void setZzgysmc(String zzgysmc) {
            this.zzgysmc = zzgysmc;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getZzghsku() {
            return zzghsku;
        }

        public void setZzghsku(String zzghsku) {
            this.zzghsku = zzghsku;
        }
    }

    /**
     * Twelve values: ten Strings and two primitive longs, zzsjsj and zzfwqsj. An unset long reads
     * as 0 rather than null, so a real 0 cannot be told apart from a missing value.
     */
    public static class EtZtab0001a8Bean implements Serializable {

        private String zzwlzt;
        private long zzsjsj;
        private String zzldsfdb;
        private String zzjgsfdb;
        private String zzarlm;
        private String record_id;
        private String parent_id;
        private String client;
        private String zzldphoto;
        private long zzfwqsj;
        private String zzldbz;
        private String object_id;

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getZzwlzt() {
            return zzwlzt;
        }

        public void setZzwlzt(String zzwlzt) {
            this.zzwlzt = zzwlzt;
        }

        /**
         * Returns the primitive directly, so it never returns null. Callers that treat 0 as absent
         * must know the producer never sends a real 0.
         */
        public long getZzsjsj() {
            return zzsjsj;
        }

        public void setZzsjsj(long zzsjsj) {
            this.zzsjsj = zzsjsj;
        }

        public String getZzldsfdb() {
            return zzldsfdb;
        }

        public void setZzldsfdb(String zzldsfdb) {
            this.zzldsfdb = zzldsfdb;
        }

        public String getZzjgsfdb() {
            return zzjgsfdb;
        }

        public void setZzjgsfdb(String zzjgsfdb) {
            this.zzjgsfdb = zzjgsfdb;
        }

        public String getZzarlm() {
            return zzarlm;
        }

        public void setZzarlm(String zzarlm) {
            this.zzarlm = zzarlm;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getZzldphoto() {
            return zzldphoto;
        }

        public void setZzldphoto(String zzldphoto) {
            this.zzldphoto = zzldphoto;
        }

        public String getZzldbz() {
            return zzldbz;
        }

        public void setZzldbz(String zzldbz) {
            this.zzldbz = zzldbz;
        }

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public long getZzfwqsj() {
            return zzfwqsj;
        }

        public void setZzfwqsj(long zzfwqsj) {
            this.zzfwqsj = zzfwqsj;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }
    }

    /**
     * Flat record of eight String values. zzjpcxyls and zzjpcxyrs also appear in EtZtab0001beBean.
     * The names match, but the fields do not, so a value set on one record type is never visible
     * through the other.
     */
    public static class EtZtab0001bsBean implements Serializable {

        private String zzjpcxyls;
        private String zzzdbh;
        private String zzsfjxzx;
        private String record_id;
        private String zzjpcxyrs;
        private String parent_id;
        private String client;
        private String object_id;

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getZzjpcxyrs() {
            return zzjpcxyrs;
        }

        public void setZzjpcxyrs(String zzjpcxyrs) {
            this.zzjpcxyrs = zzjpcxyrs;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public String getZzsfjxzx() {
            return zzsfjxzx;
        }

        public void setZzsfjxzx(String zzsfjxzx) {
            this.zzsfjxzx = zzsfjxzx;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getZzjpcxyls() {
            return zzjpcxyls;
        }

        public void setZzjpcxyls(String zzjpcxyls) {
            this.zzjpcxyls = zzjpcxyls;
        }

        public String getZzzdbh() {
            return zzzdbh;
        }

        public void setZzzdbh(String zzzdbh) {
            this.zzzdbh = zzzdbh;
        }
    }

    /**
     * Flat record of eighteen String values. zzzdbh2 here and zzzdbh in EtZtab0001bsBean are
     * distinct fields in distinct classes. zzphoto is a String with no link in this class to any
     * EtPhotoBean entry.
     */
    public static class EtZtab0001beBean implements Serializable {

        private String zzcxyfk;
        private String zzcxyhq;
        private String zzcxyzg;
        private String zzcxyzx;
        private String zzcxypj;
        private String zzjpcxyls;
        private String zzsfzx;
        private String client;
        private String zzdrxl;
        private String zzphoto;
        private String object_id;
        private String record_id;
        private String parent_id;
        private String zzcxyyb;
        private String zzbpcxy;
        private String zzjpcxyrs;
        private String zzcxybz;
        private String zzzdbh2;

        public String getZzcxyzg() {
            return zzcxyzg;
        }

        public void setZzcxyzg(String zzcxyzg) {
            this.zzcxyzg = zzcxyzg;
        }

        public String getZzcxypj() {
            return zzcxypj;
        }

        public void setZzcxypj(String zzcxypj) {
            this.zzcxypj = zzcxypj;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getZzsfzx() {
            return zzsfzx;
        }

        public void setZzsfzx(String zzsfzx) {
            this.zzsfzx = zzsfzx;
        }

        public String getZzcxybz() {
            return zzcxybz;
        }

        public void setZzcxybz(String zzcxybz) {
            this.zzcxybz = zzcxybz;
        }

        public String getZzzdbh2() {
            return zzzdbh2;
        }

        public void setZzzdbh2(String zzzdbh2) {
            this.zzzdbh2 = zzzdbh2;
        }

        public String getZzcxyzx() {
            return zzcxyzx;
        }

        public void setZzcxyzx(String zzcxyzx) {
            this.zzcxyzx = zzcxyzx;
        }

        public String getZzphoto() {
            return zzphoto;
        }

        public void setZzphoto(String zzphoto) {
            this.zzphoto = zzphoto;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getZzbpcxy() {
            return zzbpcxy;
        }

        public void setZzbpcxy(String zzbpcxy) {
            this.zzbpcxy = zzbpcxy;
        }

        public String getZzdrxl() {
            return zzdrxl;
        }

        public void setZzdrxl(String zzdrxl) {
            this.zzdrxl = zzdrxl;
        }

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public String getZzcxyfk() {
            return zzcxyfk;
        }

        public void setZzcxyfk(String zzcxyfk) {
            this.zzcxyfk = zzcxyfk;
        }

        public String getZzcxyyb() {
            return zzcxyyb;
        }

        public void setZzcxyyb(String zzcxyyb) {
            this.zzcxyyb = zzcxyyb;
        }

        public String getZzcxyhq() {
            return zzcxyhq;
        }

        public void setZzcxyhq(String zzcxyhq) {
            this.zzcxyhq = zzcxyhq;
        }

        public String getZzjpcxyls() {
            return zzjpcxyls;
        }

        public void setZzjpcxyls(String zzjpcxyls) {
            this.zzjpcxyls = zzjpcxyls;
        }

        public String getZzjpcxyrs() {
            return zzjpcxyrs;
        }

        public void setZzjpcxyrs(String zzjpcxyrs) {
            this.zzjpcxyrs = zzjpcxyrs;
        }
    }

    /**
     * Eight values, with the same pairing of two primitive longs as EtZtab0001a8Bean but with a 1
     * suffix. zzsjsj1 and zzfwqsj1 default to 0 when unset, and zzwlzt1 and zzfld0000i7 are
     * Strings.
     */
    public static class EtZtab00017xBean implements Serializable {

        private String record_id;
        private String zzfld0000i7;
        private long zzsjsj1;
        private long zzfwqsj1;
        private String zzwlzt1;
        private String parent_id;
        private String client;
        private String object_id;

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getZzwlzt1() {
            return zzwlzt1;
        }

        public void setZzwlzt1(String zzwlzt1) {
            this.zzwlzt1 = zzwlzt1;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public long getZzfwqsj1() {
            return zzfwqsj1;
        }

        public void setZzfwqsj1(long zzfwqsj1) {
            this.zzfwqsj1 = zzfwqsj1;
        }

        /**
         * Unlike the String getters, this returns a primitive and never null. A value of 0 covers
         * both "never set" and a real zero.
         */
        public long getZzsjsj1() {
            return zzsjsj1;
        }

        public void setZzsjsj1(long zzsjsj1) {
            this.zzsjsj1 = zzsjsj1;
        }

        public String getZzfld0000i7() {
            return zzfld0000i7;
        }

        public void setZzfld0000i7(String zzfld0000i7) {
            this.zzfld0000i7 = zzfld0000i7;
        }
    }

    /**
     * Flat record of seven String values: the four shared keys plus zzjprd, zzsffg and zzjptxt.
     * The outer list et_jpfg holds these, and the flag etJpfg sits beside it.
     */
    public static class EtJpfgBean implements Serializable {

        private String zzjprd;
        private String record_id;
        private String parent_id;
        private String zzsffg;
        private String client;
        private String zzjptxt;
        private String object_id;

        public String getZzjprd() {
            return zzjprd;
        }

        public void setZzjprd(String zzjprd) {
            this.zzjprd = zzjprd;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getZzsffg() {
            return zzsffg;
        }

        public void setZzsffg(String zzsffg) {
            this.zzsffg = zzsffg;
        }

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public String getZzjptxt() {
            return zzjptxt;
        }

        public void setZzjptxt(String zzjptxt) {
            this.zzjptxt = zzjptxt;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }
    }

    /**
     * Flat record of five String values: bucket, photoid, ptype, zones and target. It is one of
     * three nested records without the shared keys, so a photo is tied to nothing else in this
     * class.
     */
    public static class EtPhotoBean implements Serializable {

        private String bucket;
        private String photoid;
        private String ptype;
        private String zones;
        private String target;

        public String getBucket() {
            return bucket;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public String getPhotoid() {
            return photoid;
        }

        public void setPhotoid(String photoid) {
            this.photoid = photoid;
        }

        public String getPtype() {
            return ptype;
        }

        public void setPtype(String ptype) {
            this.ptype = ptype;
        }

        public String getZones() {
            return zones;
        }

        public void setZones(String zones) {
            this.zones = zones;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }
    }

    /**
     * Flat record of twelve String values, including the four shared keys. zzsdhpic is a String
     * with no link in this class to any EtPhotoBean entry.
     */
    public static class EtZtab0001dcBean implements Serializable {

        private String record_id;
        private String zzsdhpic;
        private String zzsdhrx;
        private String zzsdhpf;
        private String zzsdhtj;
        private String zzsdhzx;
        private String zzremarkjc;
        private String zzsdhppms;
        private String parent_id;
        private String client;
        private String zzsdhpp;
        private String object_id;

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getZzsdhpic() {
            return zzsdhpic;
        }

        public void setZzsdhpic(String zzsdhpic) {
            this.zzsdhpic = zzsdhpic;
        }

        public String getZzsdhrx() {
            return zzsdhrx;
        }

        public void setZzsdhrx(String zzsdhrx) {
            this.zzsdhrx = zzsdhrx;
        }

        public String getZzsdhpf() {
            return zzsdhpf;
        }

        public void setZzsdhpf(String zzsdhpf) {
            this.zzsdhpf = zzsdhpf;
        }

        public String getZzsdhtj() {
            return zzsdhtj;
        }

        public void setZzsdhtj(String zzsdhtj) {
            this.zzsdhtj = zzsdhtj;
        }

        public String getZzsdhppms() {
            return zzsdhppms;
        }

        public void setZzsdhppms(String zzsdhppms) {
            this.zzsdhppms = zzsdhppms;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public String getZzsdhpp() {
            return zzsdhpp;
        }

        public void setZzsdhpp(String zzsdhpp) {
            this.zzsdhpp = zzsdhpp;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getZzsdhzx() {
            return zzsdhzx;
        }

        public void setZzsdhzx(String zzsdhzx) {
            this.zzsdhzx = zzsdhzx;
        }

        public String getZzremarkjc() {
            return zzremarkjc;
        }

        public void setZzremarkjc(String zzremarkjc) {
            this.zzremarkjc = zzremarkjc;
        }
    }

    /**
     * Flat record of thirty-two String values, the type held by et_zsnts0002. The blank line after
     * zzappid has no effect on the fields.
     */
    public static class MsgGarherBean implements Serializable {

        private String zzfld00006k;
        private String zzappid;

        private String client;
        private String zzunit1;
        private String zzproductitem;
        private String zzproduct_name2;
        private String zztpmobject;
        private String zznumber1;
        private String zzproduct_id1;
        private String object_id;
        private String zzobject_id1;
        private String zzsponsor;
        private String zzbrand1;
        private String zzpshort1;
        private String zzpromotionfrom;
        private String zzpromotionto;
        private String zzpromotiontype;
        private String zzproduct3;
        private String zzfld0000bx;
        private String zzfld0000by;
        private String zzdespription;
        private String zzfld00017q;
        private String zzfld00017r;
        private String zzfld00017s;
        private String zzfld00017t;
        private String zzfld00017u;
        private String zznumber2;
        private String zzpromotionitem;
        private String zzpromotiondes;
        private String record_id;
        private String parent_id;
        private String zzzremark;

        public String getZzfld00006k() {
            return zzfld00006k;
        }

        public void setZzfld00006k(String zzfld00006k) {
            this.zzfld00006k = zzfld00006k;
        }

        public String getZzappid() {
            return zzappid;
        }

        public void setZzappid(String zzappid) {
            this.zzappid = zzappid;
        }

        public String getZzproduct_id1() {
            return zzproduct_id1;
        }

        public void setZzproduct_id1(String zzproduct_id1) {
            this.zzproduct_id1 = zzproduct_id1;
        }

        public String getZzzremark() {
            return zzzremark;
        }

        public void setZzzremark(String zzzremark) {
            this.zzzremark = zzzremark;
        }

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public String getZzpromotionitem() {
            return zzpromotionitem;
        }

        public void setZzpromotionitem(String zzpromotionitem) {
            this.zzpromotionitem = zzpromotionitem;
        }

        public String getZzsponsor() {
            return zzsponsor;
        }

        public void setZzsponsor(String zzsponsor) {
            this.zzsponsor = zzsponsor;
        }

        public String getZzfld0000bx() {
            return zzfld0000bx;
        }

        public void setZzfld0000bx(String zzfld0000bx) {
            this.zzfld0000bx = zzfld0000bx;
        }

        public String getZznumber1() {
            return zznumber1;
        }

        public void setZznumber1(String zznumber1) {
            this.zznumber1 = zznumber1;
        }

        public String getZzproduct_name2() {
            return zzproduct_name2;
        }

        public void setZzproduct_name2(String zzproduct_name2) {
            this.zzproduct_name2 = zzproduct_name2;
        }

        public String getZzunit1() {
            return zzunit1;
        }

        public void setZzunit1(String zzunit1) {
            this.zzunit1 = zzunit1;
        }

        public String getZzfld0000by() {
            return zzfld0000by;
        }

        public void setZzfld0000by(String zzfld0000by) {
            this.zzfld0000by = zzfld0000by;
        }

        public String getZznumber2() {
            return zznumber2;
        }

        public void setZznumber2(String zznumber2) {
            this.zznumber2 = zznumber2;
        }

        public String getZzpromotionfrom() {
            return zzpromotionfrom;
        }

        public void setZzpromotionfrom(String zzpromotionfrom) {
            this.zzpromotionfrom = zzpromotionfrom;
        }

        /**
         * zzfld00017q through zzfld00017u are five independent fields whose accessors are
         * scattered: r, s and q here, then t and u at the end of the class. Nothing iterates over
         * them, so adding another means declaring a field and its own accessor pair.
         */
        public String getZzfld00017r() {
            return zzfld00017r;
        }

        public void setZzfld00017r(String zzfld00017r) {
            this.zzfld00017r = zzfld00017r;
        }

        public String getZzfld00017s() {
            return zzfld00017s;
        }

        public void setZzfld00017s(String zzfld00017s) {
            this.zzfld00017s = zzfld00017s;
        }

        public String getZzfld00017q() {
            return zzfld00017q;
        }

        public void setZzfld00017q(String zzfld00017q) {
            this.zzfld00017q = zzfld00017q;
        }

        public String getZzpromotiontype() {
            return zzpromotiontype;
        }

        public void setZzpromotiontype(String zzpromotiontype) {
            this.zzpromotiontype = zzpromotiontype;
        }

        public String getZzproduct3() {
            return zzproduct3;
        }

        public void setZzproduct3(String zzproduct3) {
            this.zzproduct3 = zzproduct3;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getZzpromotiondes() {
            return zzpromotiondes;
        }

        public void setZzpromotiondes(String zzpromotiondes) {
            this.zzpromotiondes = zzpromotiondes;
        }

        public String getZzdespription() {
            return zzdespription;
        }

        public void setZzdespription(String zzdespription) {
            this.zzdespription = zzdespription;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getZzpshort1() {
            return zzpshort1;
        }

        public void setZzpshort1(String zzpshort1) {
            this.zzpshort1 = zzpshort1;
        }

        public String getZzpromotionto() {
            return zzpromotionto;
        }

        public void setZzpromotionto(String zzpromotionto) {
            this.zzpromotionto = zzpromotionto;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getZzobject_id1() {
            return zzobject_id1;
        }

        public void setZzobject_id1(String zzobject_id1) {
            this.zzobject_id1 = zzobject_id1;
        }

        public String getZzproductitem() {
            return zzproductitem;
        }

        public void setZzproductitem(String zzproductitem) {
            this.zzproductitem = zzproductitem;
        }

        public String getZztpmobject() {
            return zztpmobject;
        }

        public void setZztpmobject(String zztpmobject) {
            this.zztpmobject = zztpmobject;
        }

        public String getZzbrand1() {
            return zzbrand1;
        }

        public void setZzbrand1(String zzbrand1) {
            this.zzbrand1 = zzbrand1;
        }

        public String getZzfld00017t() {
            return zzfld00017t;
        }

        public void setZzfld00017t(String zzfld00017t) {
            this.zzfld00017t = zzfld00017t;
        }

        public String getZzfld00017u() {
            return zzfld00017u;
        }

        public void setZzfld00017u(String zzfld00017u) {
            this.zzfld00017u = zzfld00017u;
        }
    }

    /**
     * Seven String values plus a nested list of checks. Like EtResonBean and EtPhotoBean it has no
     * object_id, record_id or parent_id. partner is the only field name it shares with
     * EtResonBean.
     */
    public static class EventreqsBean implements Serializable {

        private String partner;
        private String req_id;
        private String sub_id;
        private String chk_id;
        private String sub_txt;
        private String req_txt;
        private String chk_txt;
        /**
         * Null until setEventchks runs. The field name is singular, but the accessors use the
         * plural eventchks. Mapping by field name sees eventchk, while mapping by JavaBeans
         * accessors sees eventchks, so external data has to use whichever key matches the way this
         * bean is filled.
         */
        private List<EventReqsEntity.EventChksBean> eventchk;

        public String getPartner() {
            return partner;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public String getReq_id() {
            return req_id;
        }

        public void setReq_id(String req_id) {
            this.req_id = req_id;
        }

        public String getReq_txt() {
            return req_txt;
        }

        public void setReq_txt(String req_txt) {
            this.req_txt = req_txt;
        }

        public String getSub_id() {
            return sub_id;
        }

        public void setSub_id(String sub_id) {
            this.sub_id = sub_id;
        }

        public String getSub_txt() {
            return sub_txt;
        }

        public void setSub_txt(String sub_txt) {
            this.sub_txt = sub_txt;
        }

        public String getChk_id() {
            return chk_id;
        }

        public void setChk_id(String chk_id) {
            this.chk_id = chk_id;
        }

        public String getChk_txt() {
            return chk_txt;
        }

        public void setChk_txt(String chk_txt) {
            this.chk_txt = chk_txt;
        }

        /**
         * Returns the stored list itself, not a copy. Edits to it change this request's checks for
         * every later reader.
         */
        public List<EventReqsEntity.EventChksBean> getEventchks() {
            return eventchk;
        }

        /**
         * Stores the given list as it is. null is accepted and leaves the request with no checks
         * list at all, which readers must tell apart from an empty list.
         */
        public void setEventchks(List<EventReqsEntity.EventChksBean> eventchks) {
            this.eventchk = eventchks;
        }

    }
}
