/*
 * A comment record as read from the server: content, times, sender and receiver names, positions
 * and avatars, read counts and type. Every field is a String and read-only except is_read, so a
 * comment can be marked read locally. CommentDetailEntity extends this class.
 */
package com.zalderio.snowbeer.app.entity.comment;

public class ComentAboutEntity {

    private String id;
    private String content;
    private String ctime;
    private String ldsj;
    private String name;
    /**
     * Unread and read counts arrive as strings and must be parsed before any arithmetic. A blank
     * value would make Integer.parseInt throw.
     */
    private String no_read_num;
    private String read_num;
    private String partner_id;
    private String remake;
    private String to_name;
    private String to_position;
    private String to_user_head;
    private String type;
    private String from_name;
    private String from_user_head;
    /**
     * Like the counts, the read flag is a string. Its setter is the one mutation this class
     * allows, so flipping it changes only the local copy.
     */
    private String is_read;
    private String txt1;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public String getLdsj() {
        return ldsj;
    }

    public String getName() {
        return name;
    }

    public String getNo_read_num() {
        return no_read_num;
    }

    public String getRead_num() {
        return read_num;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public String getRemake() {
        return remake;
    }

    public String getTo_name() {
        return to_name;
    }

    public String getTo_position() {
        return to_position;
    }

    public String getTo_user_head() {
        return to_user_head;
    }

    public String getType() {
        return type;
    }

    public String getFrom_name() {
        return from_name;
    }

    public String getFrom_user_head() {
        return from_user_head;
    }

    public String getIs_read() {
        return is_read;
    }

    /**
     * Changing this does not notify anything; a list showing the entity has to be refreshed by its
     * owner.
     */
    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public String getTxt1() {
        return txt1;
    }
}
