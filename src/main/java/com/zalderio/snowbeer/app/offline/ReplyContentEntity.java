/*
 * Mutable holder for one reply record. Every value is a String, exposed through plain getters and
 * setters that neither validate nor convert, and every field is null until set.
 */
package com.zalderio.snowbeer.app.offline;

public class ReplyContentEntity {

    private String type;
    private String appuser;
    private String id;
    /**
     * comment_id is stored separately from id, and this class does not relate the two.
     */
    private String comment_id;
    /**
     * Creation date and time sit in two separate strings, zcreateat and zcreatim, and nothing ties
     * them together.
     */
    private String zcreateat;
    private String zcreatim;
    private String zcomment;
    private String to_uid;

    /**
     * Declared without an access modifier, so classes in this package can read or write it
     * directly as well as through its getter and setter.
     */
    String  terDisType;

    /**
     * Plain string with no format check; an empty value and null are kept as given.
     */
    private String taskReceiver;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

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

    public String getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }
}
