/*
 * Holds one approval lookup result: a month number and a list of ApprovalBean records, exposed
 * through plain getters and setters with no parceling or checks. The nested EtListBean carries ten
 * string fields that match those in BigStoreApplyBean.EsHeadBean, minus position and month.
 */
package com.zalderio.snowbeer.app.entity.bean;

import java.util.List;

/**
 * 大店审批查看列表实体类
 */
public class BigStoreChangeLookBean {
    /**
     * Defaults to 0 until setEv_month is called. Nothing limits it to a month range.
     */
    private int ev_month;
    /**
     * Stays null until setEt_list is called. The getter returns this same reference, so changes
     * made through it affect this object.
     */
    private List<ApprovalBean> et_list;

    public List<ApprovalBean> getEt_list() {
        return et_list;
    }

    public void setEt_list(List<ApprovalBean> et_list) {
        this.et_list = et_list;
    }

    public int getEv_month() {
        return ev_month;
    }

    public void setEv_month(int ev_month) {
        this.ev_month = ev_month;
    }

    /**
     * Private, so only code inside BigStoreChangeLookBean can name it. Its getters and setters
     * store and return strings as given.
     */
    private static class EtListBean {
        private String zappid;
        private String partner;
        private String zappname;
        private String zappddress;
        private String createdby;
        private String createname;
        private String crdat;
        private String crtim;
        private String zappstatus;
        private String zapptype;

        public String getZappid() {
            return zappid;
        }

        public void setZappid(String zappid) {
            this.zappid = zappid;
        }

        public String getZapptype() {
            return zapptype;
        }

        public void setZapptype(String zapptype) {
            this.zapptype = zapptype;
        }

        public String getZappstatus() {
            return zappstatus;
        }

        public void setZappstatus(String zappstatus) {
            this.zappstatus = zappstatus;
        }

        public String getPartner() {
            return partner;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public String getZappname() {
            return zappname;
        }

        public void setZappname(String zappname) {
            this.zappname = zappname;
        }

        public String getZappddress() {
            return zappddress;
        }

        public void setZappddress(String zappddress) {
            this.zappddress = zappddress;
        }

        public String getCreatedby() {
            return createdby;
        }

        public void setCreatedby(String createdby) {
            this.createdby = createdby;
        }

        public String getCreatename() {
            return createname;
        }

        public void setCreatename(String createname) {
            this.createname = createname;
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
    }
}
