/*
 * Holds one person record as a Long id and eleven strings. It is filled either through the
 * all-argument constructor or through setters after the no-argument constructor. It is a plain
 * holder: no method validates, converts or combines values, and since it does not implement
 * Parcelable it cannot be written to a Parcel directly.
 */
package com.zalderio.snowbeer.app.db.entity;

public class CxyPersonEntity {
    /**
     * Unlike the other fields, id is public. It can therefore be changed directly as well as
     * through setId, and no accessor logic runs in either case.
     */
    public Long id;
    private String zorg3;
    private String userbp;
    private String zorg2;
    private String zorg_desc;
    private String zposition_txt;
    private String zposition;
    private String zorg1;
    private String usertxt;
    private String username;
    private String isfull;
    private String user_head;

    /**
     * Assigns each argument to the field of the same name. Every parameter except id is a String,
     * so swapped arguments still compile, and callers must follow this exact order.
     */
    public CxyPersonEntity(Long id, String zorg3, String userbp, String zorg2, String zorg_desc,
                           String zposition_txt, String zposition, String zorg1, String usertxt,
                           String username, String isfull, String user_head) {
        this.id = id;
        this.zorg3 = zorg3;
        this.userbp = userbp;
        this.zorg2 = zorg2;
        this.zorg_desc = zorg_desc;
        this.zposition_txt = zposition_txt;
        this.zposition = zposition;
        this.zorg1 = zorg1;
        this.usertxt = usertxt;
        this.username = username;
        this.isfull = isfull;
        this.user_head = user_head;
    }

    /**
     * Leaves all twelve fields null until the setters are called.
     */
    public CxyPersonEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getZorg3() {
        return zorg3;
    }

    public void setZorg3(String zorg3) {
        this.zorg3 = zorg3;
    }

    public String getUserbp() {
        return userbp;
    }

    public void setUserbp(String userbp) {
        this.userbp = userbp;
    }

    public String getZorg2() {
        return zorg2;
    }

    public void setZorg2(String zorg2) {
        this.zorg2 = zorg2;
    }

    public String getZorg_desc() {
        return zorg_desc;
    }

    public void setZorg_desc(String zorg_desc) {
        this.zorg_desc = zorg_desc;
    }

    public String getZposition_txt() {
        return zposition_txt;
    }

    public void setZposition_txt(String zposition_txt) {
        this.zposition_txt = zposition_txt;
    }

    public String getZposition() {
        return zposition;
    }

    public void setZposition(String zposition) {
        this.zposition = zposition;
    }

    public String getZorg1() {
        return zorg1;
    }

    public void setZorg1(String zorg1) {
        this.zorg1 = zorg1;
    }

    public String getUsertxt() {
        return usertxt;
    }

    public void setUsertxt(String usertxt) {
        this.usertxt = usertxt;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIsfull() {
        return isfull;
    }

    public void setIsfull(String isfull) {
        this.isfull = isfull;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }
}
