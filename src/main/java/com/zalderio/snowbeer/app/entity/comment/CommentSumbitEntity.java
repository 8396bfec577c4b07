/*
 * Carries the fields of one comment as plain strings, each with a getter and a setter. Nothing
 * here checks, converts or gives defaults, so every field is null until it is set.
 */
package com.zalderio.snowbeer.app.entity.comment;

public class CommentSumbitEntity {

    /**
     * appuser : 1000000
     * zcomment : 2.4.0
     * partner : 100000165
     * from_position : ANDROID
     * ctime : 2017-06-08 10:17
     * commend_id : 1111111111111111111111111111
     * from_uid : 20170602009
     */

    private String appuser;
    private String zcomment;
    private String partner;
    private String from_position;
    /**
     * ctime is text only. In the sample it reads year-month-day hour:minute, and nothing here
     * parses or checks it.
     */
    private String ctime;
    private String commend_id;
    /**
     * from_name is not among the keys in the sample above, and like the other fields it stays null
     * unless setFrom_name is called.
     */
    private String from_name;
    private String from_uid;

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public String getZcomment() {
        return zcomment;
    }

    public void setZcomment(String zcomment) {
        this.zcomment = zcomment;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getFrom_position() {
        return from_position;
    }

    public void setFrom_position(String from_position) {
        this.from_position = from_position;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getCommend_id() {
        return commend_id;
    }

    public void setCommend_id(String commend_id) {
        this.commend_id = commend_id;
    }

    public String getFrom_name() {
        return from_name;
    }

    public void setFrom_name(String from_name) {
        this.from_name = from_name;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }
}
