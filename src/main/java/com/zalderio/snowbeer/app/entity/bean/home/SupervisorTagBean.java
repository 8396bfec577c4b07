/*
 * Groups seven lists, which are supplied all at once through the only constructor; setters can
 * replace any single list later. Four of the lists hold TaskEntry items. Of the rest,
 * supervision_plan holds parcelable SupervisionPlanBean records, et_schedule reuses the schedule
 * type nested in PromoterWorkListBean, and et_ctf holds EtCtfBean. No list is copied or checked
 * for null.
 */
package com.zalderio.snowbeer.app.entity.bean.home;

import com.zalderio.snowbeer.app.entity.xl.PromoterWorkListBean;

import java.util.List;

public class SupervisorTagBean {


    /** 督导助手／管理
     * my_supervision : []
     * supervision_track : []
     * et_attendance : []
     * supervision_plan : []
     */

    private List<TaskEntry> my_supervision;
    private List<TaskEntry> supervision_track;
    private List<TaskEntry> et_attendance;
    /**
     * Unlike the TaskEntry lists, these elements implement Parcelable, so a single plan can be
     * handed to another Android component on its own.
     */
    private List<SupervisionPlanBean> supervision_plan;
    private List<PromoterWorkListBean.EtScheduleBean> et_schedule;
    private List<EtCtfBean> et_ctf;
    /**
     * Supplied as the seventh and last constructor argument, after et_ctf.
     */
    private List<TaskEntry> et_fninspect;

    /**
     * Arguments bind by position, and four of the seven parameters share the type List<TaskEntry>.
     * Swapping my_supervision, supervision_track, et_attendance or et_fninspect therefore still
     * compiles but silently mislabels the data.
     */
    public SupervisorTagBean(List<TaskEntry> my_supervision, List<TaskEntry> supervision_track, List<TaskEntry> et_attendance, List<SupervisionPlanBean> supervision_plan,List<PromoterWorkListBean.EtScheduleBean> et_schedule,List<EtCtfBean> et_ctf, List<TaskEntry> et_fninspect) {
        this.my_supervision = my_supervision;
        this.supervision_track = supervision_track;
        this.et_attendance = et_attendance;
        this.supervision_plan = supervision_plan;
        this.et_schedule = et_schedule;
        this.et_ctf = et_ctf;
        this.et_fninspect = et_fninspect;
    }

    public List<TaskEntry> getMy_supervision() {
        return my_supervision;
    }

    public void setMy_supervision(List<TaskEntry> my_supervision) {
        this.my_supervision = my_supervision;
    }

    public List<TaskEntry> getSupervision_track() {
        return supervision_track;
    }

    public void setSupervision_track(List<TaskEntry> supervision_track) {
        this.supervision_track = supervision_track;
    }

    public List<TaskEntry> getEt_attendance() {
        return et_attendance;
    }

    public void setEt_attendance(List<TaskEntry> et_attendance) {
        this.et_attendance = et_attendance;
    }

    public List<SupervisionPlanBean> getSupervision_plan() {
        return supervision_plan;
    }

    public void setSupervision_plan(List<SupervisionPlanBean> supervision_plan) {
        this.supervision_plan = supervision_plan;
    }

    public List<PromoterWorkListBean.EtScheduleBean> getEt_schedule() {
        return et_schedule;
    }

    public void setEt_schedule(List<PromoterWorkListBean.EtScheduleBean> et_schedule) {
        this.et_schedule = et_schedule;
    }

    public List<EtCtfBean> getEt_ctf() {
        return et_ctf;
    }

    public void setEt_ctf(List<EtCtfBean> et_ctf) {
        this.et_ctf = et_ctf;
    }

    public List<TaskEntry> getEt_fninspect() {
        return et_fninspect;
    }

    public void setEt_fninspect(List<TaskEntry> et_fninspect) {
        this.et_fninspect = et_fninspect;
    }
}
