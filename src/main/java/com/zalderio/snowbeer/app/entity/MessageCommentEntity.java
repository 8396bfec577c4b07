/*
 * Holds one comment record in public string fields that also have getters and setters. Both routes
 * reach the same storage, so a direct field write is seen by the getter.
 */
package com.zalderio.snowbeer.app.entity;

public class MessageCommentEntity {
    public String mandt;
    public String id;
    public String acreatebt;
    /**
     * Creation date and time are kept in two separate strings, zcreateat and zcreatim, which are
     * neither parsed nor joined here.
     */
    public String zcreateat;
    public String zcreatim;
    public String usrname;
    public String zcomment;
    /**
     * zprais is held as text, and nothing here converts it.
     */
    public String zprais;

    public String getAcreatebt() {
        return acreatebt;
    }

    public void setAcreatebt(String acreatebt) {
        this.acreatebt = acreatebt;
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

    public String getMandt() {
        return mandt;
    }

    public void setMandt(String mandt) {
        this.mandt = mandt;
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

    public String getZcreatim() {
        return zcreatim;
    }

    public void setZcreatim(String zcreatim) {
        this.zcreatim = zcreatim;
    }

    public String getUsrname() {
        return usrname;
    }

    public void setUsrname(String usrname) {
        this.usrname = usrname;
    }
}
