/*
 * Groups seven lists of approval, route, employee, application, photo and distributor records,
 * plus the nested ApprovalRecord type used by the approval list. It has no logic: each list starts
 * null and is read and replaced only through its getter and setter, which pass the reference
 * straight through. ApprovalRecord is a plain holder of string fields.
 */
package com.zalderio.snowbeer.app.entity;

import com.zalderio.snowbeer.app.db.entity.TerminalEmployeeEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;

import java.util.List;

public class TerminalApprovalChangingEntity {
    /**
     * None of these lists is initialised, so a getter returns null until its setter runs; callers
     * must check before iterating.
     */
    private List<ApprovalRecord> et_list;
    private List<ItRoute> et_route;
    /**
     * Element type comes from the db.entity package, while PhotoUploadEntity comes from offline
     * and the other element types from this package.
     */
    private List<TerminalEmployeeEntity> et_employee;
    private List<CsTerapplicationEntity> et_terapplication;
    private List<CsZsntm0091Entity> et_zsntm0091;
    private List<PhotoUploadEntity> et_photos;
    private List<JxsMoreEntity> et_distributor;

    public List<JxsMoreEntity> getEt_distributor() {
        return et_distributor;
    }

    public void setEt_distributor(List<JxsMoreEntity> et_distributor) {
        this.et_distributor = et_distributor;
    }

    public List<CsZsntm0091Entity> getEt_zsntm0091() {
        return et_zsntm0091;
    }

    public void setEt_zsntm0091(List<CsZsntm0091Entity> et_zsntm0091) {
        this.et_zsntm0091 = et_zsntm0091;
    }

    /**
     * Uses the same PhotoUploadEntity type as the photo lists of the other entities here.
     */
    public List<PhotoUploadEntity> getEt_photos() {
        return et_photos;
    }

    public void setEt_photos(List<PhotoUploadEntity> et_photos) {
        this.et_photos = et_photos;
    }

    public List<CsTerapplicationEntity> getEt_terapplication() {
        return et_terapplication;
    }

    public void setEt_terapplication(List<CsTerapplicationEntity> et_terapplication) {
        this.et_terapplication = et_terapplication;
    }

    public List<TerminalEmployeeEntity> getEt_employee() {
        return et_employee;
    }

    public void setEt_employee(List<TerminalEmployeeEntity> et_employee) {
        this.et_employee = et_employee;
    }

    public List<ItRoute> getEt_route() {
        return et_route;
    }

    public void setEt_route(List<ItRoute> et_route) {
        this.et_route = et_route;
    }

    /**
     * et_list carries the ApprovalRecord entries defined below.
     */
    public List<ApprovalRecord> getEt_list() {
        return et_list;
    }

    public void setEt_list(List<ApprovalRecord> et_list) {
        this.et_list = et_list;
    }

    /**
     * Static nested class, so it can be created without an enclosing instance. All eleven fields
     * are strings, including the creation date and status, and nothing here parses or checks them.
     */
    public static class ApprovalRecord{
        private String zappid;//审批id
        private String zappname;//申请名称
        private String zaptype;//审批类型
        private String zspp_number;//SPP号码
        private String zlightbox_number;//灯箱
        private String zappddress;//申请事由
        private String bu_partner;//客户号码
        /**
         * The date stays as the raw string it was set with; any formatting or comparison happens
         * outside this class.
         */
        private String crdat;//创建日期
        private String createdby;//创建人
        private String createname;//创建人名字
        /**
         * Status is an unchecked string; this class defines no allowed values.
         */
        private String zappstatus;//申请状态

        public String getZappstatus() {
            return zappstatus;
        }

        public void setZappstatus(String zappstatus) {
            this.zappstatus = zappstatus;
        }

        public String getCrdat() {
            return crdat;
        }

        public void setCrdat(String crdat) {
            this.crdat = crdat;
        }

        public String getCreatedby() {
            return createdby;
        }

        public void setCreatedby(String createdby) {
            this.createdby = createdby;
        }

        public String getZlightbox_number() {
            return zlightbox_number;
        }

        public void setZlightbox_number(String zlightbox_number) {
            this.zlightbox_number = zlightbox_number;
        }

        public String getZspp_number() {
            return zspp_number;
        }

        public void setZspp_number(String zspp_number) {
            this.zspp_number = zspp_number;
        }

        public String getZappid() {
            return zappid;
        }

        public void setZappid(String zappid) {
            this.zappid = zappid;
        }

        public String getZappname() {
            return zappname;
        }

        public void setZappname(String zappname) {
            this.zappname = zappname;
        }

        public String getZaptype() {
            return zaptype;
        }

        public void setZaptype(String zaptype) {
            this.zaptype = zaptype;
        }

        public String getZappddress() {
            return zappddress;
        }

        public void setZappddress(String zappddress) {
            this.zappddress = zappddress;
        }

        public String getBu_partner() {
            return bu_partner;
        }

        public void setBu_partner(String bu_partner) {
            this.bu_partner = bu_partner;
        }

        public String getCreatename() {
            return createname;
        }

        public void setCreatename(String createname) {
            this.createname = createname;
        }
    }


}
