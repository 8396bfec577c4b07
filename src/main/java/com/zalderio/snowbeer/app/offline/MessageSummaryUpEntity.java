/*
 * Holds one record of private String values and one list of PhotoUploadEntity items, each behind a
 * plain getter and setter. The photos list starts as an empty ArrayList, so on a new instance its
 * getter returns a list rather than null, unlike the other fields, and callers may add to it
 * directly. setPhotos replaces that list with the caller's reference, which may be null.
 */
package com.zalderio.snowbeer.app.offline;

import java.util.ArrayList;
import java.util.List;

/**
 * PhotoUploadEntity is used without an import and no nested type of that name is declared here, so
 * it resolves to a class in this same package.
 */
public class MessageSummaryUpEntity {

    private String acreatebt;
    private String taskReceiver;

    private String terminal_name;

    private String terDisType;

    private String to_uid;

    /**
     * 任务ID
     */
    private String id;

    /**
     * 任务点赞
     */
    private String zprais;

    public String getTerDisType() {
        return terDisType;
    }

    public void setTerDisType(String terDisType) {
        this.terDisType = terDisType;
    }

    public String getTaskReceiver() {
        return taskReceiver;
    }

    public void setTaskReceiver(String taskReceiver) {
        this.taskReceiver = taskReceiver;
    }

    /**
     * Returns the live list, so additions made through the result change this object's photos.
     */
    public List<PhotoUploadEntity> getPhotos() {
        return photos;
    }

    /**
     * Replaces the initial empty list; passing null makes later getPhotos calls return null.
     */
    public void setPhotos(List<PhotoUploadEntity> photos) {
        this.photos = photos;
    }

    /**
     * 图片
     */
    private List<PhotoUploadEntity> photos = new ArrayList<>();

    public String getTerminal_name() {
        return terminal_name;
    }

    public void setTerminal_name(String terminal_name) {
        this.terminal_name = terminal_name;
    }

    private String type;


    public String getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    /**
     * 请求拜访人员ID
     */
    private String appuser;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * acreatebt is spelled differently from zcreateat below, and they are independent fields.
     */
    public String getAcreatebt() {
        return acreatebt;
    }

    public void setAcreatebt(String acreatebt) {
        this.acreatebt = acreatebt;
    }


    /**
     * 日期
     */
    private String zcreateat;

    /**
     * 时间
     */
    private String zcreatim;
    /**
     * 评论
     */
    private String zcomment;

    /**
     * zcreateat and zcreatim are separate strings with nothing tying them together, so a caller
     * needing one combined value must join them itself.
     */
    public String getZcreateat() {
        return zcreateat;
    }

    public void setZcreateat(String zcreateat) {
        this.zcreateat = zcreateat;
    }

    public String getZcreatim() {
        return zcreatim;
    }

    public void setZcreatim(String zcreatim) {
        this.zcreatim = zcreatim;
    }

    public String getZcomment() {
        return zcomment;
    }

    public void setZcomment(String zcomment) {
        this.zcomment = zcomment;
    }


    public String getZprais() {
        return zprais;
    }

    public void setZprais(String zprais) {
        this.zprais = zprais;
    }
}
