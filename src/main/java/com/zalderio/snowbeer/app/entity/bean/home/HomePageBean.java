/*
 * Holds the data for one home page as plain mutable fields: msg_tag and message, five count values
 * kept as strings, two nested groups of task lists (ManageBean and SupervisorTagBean), flat lists
 * of task entries, employees, summary types and warnings, and a notice. Each setter stores the
 * reference it is given, and each getter hands back that same object. A list read from the bean
 * and then changed is therefore changed inside the bean too. With only the implicit constructor,
 * every field starts null until its setter is called.
 */
package com.zalderio.snowbeer.app.entity.bean.home;

import com.zalderio.snowbeer.app.entity.EmployeeEntity;

import java.util.List;

public class HomePageBean {

    private String msg_tag;
    private String message;
    /**
     * The count fields here and below are Strings, not numbers, so any arithmetic or comparison
     * needs a parse first, and the caller must handle a null or non-numeric value.
     */
    private String approval_all_num;
    private String release_task_all_num;
    private String approval_deal_num;
    private String approval_all_num_fn;
    private String task_all_num;
    /**
     * Points to a ManageBean that carries its own five task lists; it stays null until
     * setManage_assistant is called.
     */
    private ManageBean manage_assistant;
    /**
     * Groups the supervisor lists, including supervision plans whose elements can be written to an
     * Android Parcel.
     */
    private SupervisorTagBean supervisor_tag;
    private List<TaskEntry> sales_assistant;
    private List<EmployeeEntity> employee;
    private NoticeBean notice;
    private List<SummaryTypeInfoLstEntity> summaryTypeInfoLst;
    /**
     * Holds one plain string per warning; the list itself may be null, so readers should check
     * before iterating.
     */
    private List<String> warningMessage;

    public String getMsg_tag() {
        return msg_tag;
    }

    public void setMsg_tag(String msg_tag) {
        this.msg_tag = msg_tag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getApproval_all_num() {
        return approval_all_num;
    }

    public void setApproval_all_num(String approval_all_num) {
        this.approval_all_num = approval_all_num;
    }

    public String getRelease_task_all_num() {
        return release_task_all_num;
    }

    public void setRelease_task_all_num(String release_task_all_num) {
        this.release_task_all_num = release_task_all_num;
    }

    public String getApproval_deal_num() {
        return approval_deal_num;
    }

    public void setApproval_deal_num(String approval_deal_num) {
        this.approval_deal_num = approval_deal_num;
    }

    public String getApproval_all_num_fn() {
        return approval_all_num_fn;
    }

    public void setApproval_all_num_fn(String approval_all_num_fn) {
        this.approval_all_num_fn = approval_all_num_fn;
    }

    public String getTask_all_num() {
        return task_all_num;
    }

    public void setTask_all_num(String task_all_num) {
        this.task_all_num = task_all_num;
    }

    public List<TaskEntry> getSales_assistant() {
        return sales_assistant;
    }

    public void setSales_assistant(List<TaskEntry> sales_assistant) {
        this.sales_assistant = sales_assistant;
    }

    public ManageBean getManage_assistant() {
        return manage_assistant;
    }

    public void setManage_assistant(ManageBean manage_assistant) {
        this.manage_assistant = manage_assistant;
    }

    public List<EmployeeEntity> getEmployee() {
        return employee;
    }

    public void setEmployee(List<EmployeeEntity> employee) {
        this.employee = employee;
    }

    public SupervisorTagBean getSupervisor_tag() {
        return supervisor_tag;
    }

    public void setSupervisor_tag(SupervisorTagBean supervisor_tag) {
        this.supervisor_tag = supervisor_tag;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    public void setNotice(NoticeBean notice) {
        this.notice = notice;
    }

    public List<SummaryTypeInfoLstEntity> getSummaryTypeInfoLst() {
        return summaryTypeInfoLst;
    }

    public void setSummaryTypeInfoLst(List<SummaryTypeInfoLstEntity> summaryTypeInfoLst) {
        this.summaryTypeInfoLst = summaryTypeInfoLst;
    }

    public List<String> getWarningMessage() {
        return warningMessage;
    }

    public void setWarningMessage(List<String> warningMessage) {
        this.warningMessage = warningMessage;
    }
}
