/*
 * Gathers many typed lists into one object: price execution rows, rows of classes nested in
 * VisitLookBean, month and year capacity rows, and event requirement entries. Each list has a
 * getter and setter. The nested EventreqsBean describes one requirement by partner plus id and
 * text pairs for requirement, sub-item and check, along with a list of
 * EventReqsEntity.EventChksBean. Every list starts null, and setters store the caller's reference
 * without copying or checking it.
 */
package com.zalderio.snowbeer.app.entity.supervision;

import com.zalderio.snowbeer.app.db.entity.EventReqsEntity;
import com.zalderio.snowbeer.app.entity.MonthCapacityEntity;
import com.zalderio.snowbeer.app.entity.YearCapacityEntity;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;
import com.zalderio.snowbeer.app.offline.PriceExecEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class does not implement Serializable; only the nested EventreqsBean does.
 */
public class LastVisitSubmitentity {


    private List<PriceExecEntity> it_ztab000192;
    /**
     * This list and the ones after it through it_zsnts0002 take element types nested in
     * VisitLookBean, so changes to those nested classes change what these lists hold.
     */
    private List<VisitLookBean.EtZtab0001beBean> it_ztab0001be;
    private List<VisitLookBean.EtZtab0001dcBean> it_ztab0001dc;
    private List<VisitLookBean.EtZtab0001ckBean> it_ztab0001ck;
    private List<VisitLookBean.EtZtab0001cyBean> it_ztab0001cy;
    private List<VisitLookBean.EtSdhdbBean> it_sdhdb;
    private List<VisitLookBean.EtJpfgBean> it_jpfg;
    private List<VisitLookBean.EtBpzhjcBean> it_bpzhjc;
    private List<VisitLookBean.EtZdkf> it_zdkf;
    private List<VisitLookBean.EtZtab0001bsBean> it_ztab0001bs;
    private List<VisitLookBean.EtFppkc> it_fppkc;
    private List<VisitLookBean.MsgGarherBean> it_zsnts0002;
    /**
     * MonthCapacityEntity rows; the YearCapacityEntity rows live in the separate list
     * it_ztab0001pz, and the two are not interchangeable.
     */
    private List<MonthCapacityEntity> it_zsntxljccp;

    private List<YearCapacityEntity> it_ztab0001pz;

    /**
     * The field is named it_event_req but its accessors are getEventReqs and setEventReqs. Tools
     * that map by field name see it_event_req, while tools that use bean properties see eventReqs,
     * so renaming either side changes what those tools produce.
     */
    private List<EventreqsBean> it_event_req;

    public List<PriceExecEntity> getIt_ztab000192() {
        return it_ztab000192;
    }

    /**
     * Stores the given list reference itself, so later changes to that list by the caller show up
     * here.
     */
    public void setIt_ztab000192(List<PriceExecEntity> it_ztab000192) {
        this.it_ztab000192 = it_ztab000192;
    }

    public List<VisitLookBean.EtZtab0001beBean> getIt_ztab0001be() {
        return it_ztab0001be;
    }

    public void setIt_ztab0001be(List<VisitLookBean.EtZtab0001beBean> it_ztab0001be) {
        this.it_ztab0001be = it_ztab0001be;
    }

    public List<VisitLookBean.EtZtab0001dcBean> getIt_ztab0001dc() {
        return it_ztab0001dc;
    }

    public void setIt_ztab0001dc(List<VisitLookBean.EtZtab0001dcBean> it_ztab0001dc) {
        this.it_ztab0001dc = it_ztab0001dc;
    }

    public List<VisitLookBean.EtZtab0001ckBean> getIt_ztab0001ck() {
        return it_ztab0001ck;
    }

    public void setIt_ztab0001ck(List<VisitLookBean.EtZtab0001ckBean> it_ztab0001ck) {
        this.it_ztab0001ck = it_ztab0001ck;
    }

    public List<VisitLookBean.EtZtab0001cyBean> getIt_ztab0001cy() {
        return it_ztab0001cy;
    }

    public void setIt_ztab0001cy(List<VisitLookBean.EtZtab0001cyBean> it_ztab0001cy) {
        this.it_ztab0001cy = it_ztab0001cy;
    }

    public List<VisitLookBean.EtSdhdbBean> getIt_sdhdb() {
        return it_sdhdb;
    }

    public void setIt_sdhdb(List<VisitLookBean.EtSdhdbBean> it_sdhdb) {
        this.it_sdhdb = it_sdhdb;
    }

    public List<VisitLookBean.EtJpfgBean> getIt_jpfg() {
        return it_jpfg;
    }

    public void setIt_jpfg(List<VisitLookBean.EtJpfgBean> it_jpfg) {
        this.it_jpfg = it_jpfg;
    }

    public List<VisitLookBean.EtBpzhjcBean> getIt_bpzhjc() {
        return it_bpzhjc;
    }

    public void setIt_bpzhjc(List<VisitLookBean.EtBpzhjcBean> it_bpzhjc) {
        this.it_bpzhjc = it_bpzhjc;
    }

    public List<VisitLookBean.EtZdkf> getIt_zdkf() {
        return it_zdkf;
    }

    public void setIt_zdkf(List<VisitLookBean.EtZdkf> it_zdkf) {
        this.it_zdkf = it_zdkf;
    }

    public List<VisitLookBean.EtZtab0001bsBean> getIt_ztab0001bs() {
        return it_ztab0001bs;
    }

    public void setIt_ztab0001bs(List<VisitLookBean.EtZtab0001bsBean> it_ztab0001bs) {
        this.it_ztab0001bs = it_ztab0001bs;
    }

    public List<VisitLookBean.EtFppkc> getIt_fppkc() {
        return it_fppkc;
    }

    public void setIt_fppkc(List<VisitLookBean.EtFppkc> it_fppkc) {
        this.it_fppkc = it_fppkc;
    }

    public List<VisitLookBean.MsgGarherBean> getIt_zsnts0002() {
        return it_zsnts0002;
    }

    public void setIt_zsnts0002(List<VisitLookBean.MsgGarherBean> it_zsnts0002) {
        this.it_zsnts0002 = it_zsnts0002;
    }

    public List<MonthCapacityEntity> getIt_zsntxljccp() {
        return it_zsntxljccp;
    }

    public void setIt_zsntxljccp(List<MonthCapacityEntity> it_zsntxljccp) {
        this.it_zsntxljccp = it_zsntxljccp;
    }

    public List<YearCapacityEntity> getIt_ztab0001pz() {
        return it_ztab0001pz;
    }

    public void setIt_ztab0001pz(List<YearCapacityEntity> it_ztab0001pz) {
        this.it_ztab0001pz = it_ztab0001pz;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<EventreqsBean> getEventReqs() {
        return it_event_req;
    }

    public void setEventReqs(List<EventreqsBean> eventReqs) {
        this.it_event_req = eventReqs;
    }

    /**
     * Static and Serializable, so it can be built and serialized without an outer
     * LastVisitSubmitentity instance. Serialization succeeds only if the elements of it_event_chk
     * are serializable as well.
     */
    public static class EventreqsBean implements Serializable {

        /**
         * Each _id field below is paired with a _txt field of the same prefix. Both are plain
         * strings, and nothing here keeps a pair consistent.
         */
        private String partner;
        private String req_id;
        private String req_txt;
        private String sub_id;
        private String sub_txt;
        private String chk_id;
        private String chk_txt;

        /**
         * Like it_event_req above, this field's accessors use a different name, getEventchks and
         * setEventchks, so field-based and property-based mapping see different names.
         */
        private List<EventReqsEntity.EventChksBean> it_event_chk;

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

        public List<EventReqsEntity.EventChksBean> getEventchks() {
            return it_event_chk;
        }

        public void setEventchks(List<EventReqsEntity.EventChksBean> eventchks) {
            this.it_event_chk = eventchks;
        }
    }
}
