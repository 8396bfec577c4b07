/*
 * Bundles five lists of TaskEntry into one object. All five must be supplied together through the
 * only constructor, because no no-argument constructor exists. The accessors read and replace each
 * list by reference, without copying.
 */
package com.zalderio.snowbeer.app.entity.bean.home;

import java.util.List;

public class ManageBean {

    private List<TaskEntry> visit_manage; //销售助手／管理--选择模块／走店管理
    private List<TaskEntry> my_task;  //销售助手／管理--选择模块／我的任务
    private List<TaskEntry> mobile_approval; //销售助手／管理--选择模块／手机审批
    private List<TaskEntry> release_task; //销售助手／管理--选择模块／发布任务
    private List<TaskEntry> et_fnapprove; //销售助手／管理--选择模块／FN审批

    /**
     * Parameter order matters: the fourth argument, task_release, lands in release_task and the
     * fifth in et_fnapprove. All five share one type, so swapped arguments compile and silently
     * mix up the lists.
     */
    public ManageBean(List<TaskEntry> visit_manage, List<TaskEntry> my_task, List<TaskEntry> mobile_approval, List<TaskEntry> task_release, List<TaskEntry> et_fnapprove) {
        this.visit_manage = visit_manage;
        this.my_task = my_task;
        this.mobile_approval = mobile_approval;
        this.release_task = task_release;
        this.et_fnapprove = et_fnapprove;
    }

    public List<TaskEntry> getVisit_manage() {
        return visit_manage;
    }

    public void setVisit_manage(List<TaskEntry> visit_manage) {
        this.visit_manage = visit_manage;
    }

    public List<TaskEntry> getMy_task() {
        return my_task;
    }

    public void setMy_task(List<TaskEntry> my_task) {
        this.my_task = my_task;
    }

    public List<TaskEntry> getMobile_approval() {
        return mobile_approval;
    }

    public void setMobile_approval(List<TaskEntry> mobile_approval) {
        this.mobile_approval = mobile_approval;
    }

    public List<TaskEntry> getRelease_task() {
        return release_task;
    }

    public void setRelease_task(List<TaskEntry> task_release) {
        this.release_task = task_release;
    }

    /**
     * The accessor pair for et_fnapprove is named Fn_approve rather than after the field, so a
     * search by field name will not find it.
     */
    public List<TaskEntry> getFn_approve() {        return et_fnapprove; }

    public void setFn_approve(List<TaskEntry> fn_approve) {
        this.et_fnapprove = fn_approve;
    }
}
