/*
 * Holds one task's string fields together with a list of mark entries and a list of comments, read
 * and written only through plain getters and setters. Unlike the other two entities here, it does
 * not implement Parcelable.
 */
package com.zalderio.snowbeer.app.entity;

import java.util.List;

/**
 * Every field defaults to null and no getter substitutes an empty value, so callers must handle
 * null strings and lists themselves.
 */
public class TaskDetailEntity {


    private String created_name;
    private String created_at_time;
    private String zzbegaintime;
    private String zzendtime;
    /**
     * Held alongside separate created_at_date and created_at_time strings; nothing in the class
     * keeps the three consistent with each other.
     */
    private String created_at;
    private String description;
    private String created_by;
    private String zzenddate;
    private String zzbegaindate;
    private String created_at_date;
    private String objectid;
    private String status;
    private List<WorkTaskMarkVoEntity> et_mark;

    public String getCreated_name() {
        return created_name;
    }

    public void setCreated_name(String created_name) {
        this.created_name = created_name;
    }

    public String getCreated_at_time() {
        return created_at_time;
    }

    public void setCreated_at_time(String created_at_time) {
        this.created_at_time = created_at_time;
    }

    public String getZzbegaintime() {
        return zzbegaintime;
    }

    public void setZzbegaintime(String zzbegaintime) {
        this.zzbegaintime = zzbegaintime;
    }

    public String getZzendtime() {
        return zzendtime;
    }

    public void setZzendtime(String zzendtime) {
        this.zzendtime = zzendtime;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getZzenddate() {
        return zzenddate;
    }

    public void setZzenddate(String zzenddate) {
        this.zzenddate = zzenddate;
    }

    public String getZzbegaindate() {
        return zzbegaindate;
    }

    public void setZzbegaindate(String zzbegaindate) {
        this.zzbegaindate = zzbegaindate;
    }

    public String getCreated_at_date() {
        return created_at_date;
    }

    public void setCreated_at_date(String created_at_date) {
        this.created_at_date = created_at_date;
    }

    public String getObjectid() {
        return objectid;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }




    /**
     * Returns the stored list reference itself, which stays null until setEt_mark is called.
     */
    public List<WorkTaskMarkVoEntity> getEt_mark() {
        return et_mark;
    }

    public void setEt_mark(List<WorkTaskMarkVoEntity> et_mark) {
        this.et_mark = et_mark;
    }

    /**
     * Each element is a TaskCommentEntity whose own replys list can nest further comments.
     */
    public List<TaskCommentEntity> getComments_tab() {
        return comments_tab;
    }

    public void setComments_tab(List<TaskCommentEntity> comments_tab) {
        this.comments_tab = comments_tab;
    }

    /**
     * Declared after its accessors, yet it is an ordinary instance field; its position in the
     * class has no effect on its initialization, and it starts as null.
     */
    private List<TaskCommentEntity> comments_tab;
}
