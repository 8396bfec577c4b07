/*
 * The outgoing payload for a new comment, made up of setters only. Many of its field names match
 * ComentAboutEntity, and it adds sender and receiver uids, a guid, appuser and users. Any field
 * never set stays null.
 */
package com.zalderio.snowbeer.app.entity.comment;

public class CommentAddEntity {

    private String appuser;
    private String content;
    private String ctime;
    private String from_name;
    /**
     * Uids go alongside the display names, so both from_uid and from_name (and to_uid with
     * to_name) need setting for a complete payload.
     */
    private String from_uid;
    private String guid;
    private String ldsj;
    private String name;
    private String partner_id;
    private String remake;
    private String to_name;
    private String to_position;
    private String to_uid;
    private String txt1;
    private String type;
    /**
     * A single string, not a list; nothing here joins or splits it.
     */
    private String users;

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setFrom_name(String from_name) {
        this.from_name = from_name;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setLdsj(String ldsj) {
        this.ldsj = ldsj;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public void setTo_name(String to_name) {
        this.to_name = to_name;
    }

    public void setTo_position(String to_position) {
        this.to_position = to_position;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    public void setTxt1(String txt1) {
        this.txt1 = txt1;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsers(String users) {
        this.users = users;
    }
}
