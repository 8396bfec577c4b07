/*
 * Collects one task submission to send: the user, task id, status, remark, a list of partner ids
 * and the photos to upload. It has only setters, so nothing here reads a value back, and any field
 * never set stays null.
 */
package com.zalderio.snowbeer.app.entity;

import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;

import java.util.List;

public class TaskCommitEntity {

    private String appuser;
    private String taskId;
    private String status;
    private String remark;
    private List<String> partnerId;
    /**
     * Photos go as PhotoUploadEntity items from the offline package, in list order.
     */
    private List<PhotoUploadEntity> it_photos;

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPartnerId(List<String> partnerId) {
        this.partnerId = partnerId;
    }

    public void setIt_photos(List<PhotoUploadEntity> it_photos) {
        this.it_photos = it_photos;
    }
}
