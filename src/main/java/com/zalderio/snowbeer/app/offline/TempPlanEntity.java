/*
 * Write-only holder for the data of a new visit plan: who made it, the partner, the text, the
 * start and end dates, type and status fields, and the list of terminal ids. It has setters but no
 * getters, so its values are read only through reflection, for example by a serializer that reads
 * fields.
 */
package com.zalderio.snowbeer.app.offline;

import java.util.List;

/**
 * 新建拜访计划提交的数据
 */
public class TempPlanEntity {

    private String appuser;
    private String appuser2;
    private String partner_no;
    private String content;
    private String startDate;
    private String endDate;
    private String processType;
    private String planType;
    private String source;
    private String status;
    /**
     * The list is kept as passed, not copied, so later changes the caller makes to it show up in
     * this object.
     */
    private List<String> terminalIds;

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public void setAppuser2(String appuser2) {
        this.appuser2 = appuser2;
    }

    public void setPartner_no(String partner_no) {
        this.partner_no = partner_no;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTerminalIds(List<String> terminalIds) {
        this.terminalIds = terminalIds;
    }
}
