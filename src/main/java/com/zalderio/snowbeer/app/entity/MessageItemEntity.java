/*
 * Holds one message entry as private fields behind getters and setters. The fields cover sender
 * and receiver ids, read state, comment text, creation stamps, the linked subject and comment ids,
 * and terminal and avatar text. Every field except create_date is a string that starts null, while
 * create_date is a long that starts at 0. Nothing here validates values or keeps related fields in
 * step.
 */
package com.zalderio.snowbeer.app.entity;

public class MessageItemEntity {

    private String type;
    private String from_uid;
    private String zcreatim;
    /**
     * empty is an ordinary string field with its own getter and setter, and its name gives it no
     * special behaviour here.
     */
    private String empty;
    private String usrname;
    /**
     * is_read is text, not a boolean, so callers compare its string value. An unset entry reads as
     * null rather than false.
     */
    private String is_read;
    private String zcomment;
    private String to_uid;
    /**
     * zcreateat and zcreatim are strings independent of create_date, and setting one never updates
     * the others. Code that sorts or shows times must choose which source to use.
     */
    private String zcreateat;
    private String terDisType;
    private String id;
    /**
     * This is the only numeric field. Because it is a long, an entry that was never given a date
     * reports 0 instead of null.
     */
    private long create_date;
    private String acreatebt;//头像地址
    private String sub_id;//题目id
    private String comment_id;//评论id
    private String terminal_name;
    /**
     * user_head is stored apart from acreatebt, and the two are not linked here.
     */
    private String user_head;
    private String zposition_txt;// 当前终端名称,
    private String zrfrom_position_txt; // 引荐终端名称,

    public String getTerDisType() {
        return terDisType;
    }

    public void setTerDisType(String terDisType) {
        this.terDisType = terDisType;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getTerminal_name() {
        return terminal_name;
    }

    public void setTerminal_name(String terminal_name) {
        this.terminal_name = terminal_name;
    }

    public String getZposition_txt() {
        return zposition_txt;
    }

    public void setZposition_txt(String zposition_txt) {
        this.zposition_txt = zposition_txt;
    }

    public String getZrfrom_position_txt() {
        return zrfrom_position_txt;
    }

    public void setZrfrom_position_txt(String zrfrom_position_txt) {
        this.zrfrom_position_txt = zrfrom_position_txt;
    }

    public String getAcreatebt() {
        return acreatebt;
    }

    public void setAcreatebt(String acreatebt) {
        this.acreatebt = acreatebt;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getSub_id() {
        return sub_id;
    }

    public void setSub_id(String sub_id) {
        this.sub_id = sub_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }

    public String getZcreatim() {
        return zcreatim;
    }

    public void setZcreatim(String zcreatim) {
        this.zcreatim = zcreatim;
    }

    public String getEmpty() {
        return empty;
    }

    public void setEmpty(String empty) {
        this.empty = empty;
    }

    public String getUsrname() {
        return usrname;
    }

    public void setUsrname(String usrname) {
        this.usrname = usrname;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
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

    public String getZcreateat() {
        return zcreateat;
    }

    public void setZcreateat(String zcreateat) {
        this.zcreateat = zcreateat;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getCreate_date() {
        return create_date;
    }

    public void setCreate_date(long create_date) {
        this.create_date = create_date;
    }
}
