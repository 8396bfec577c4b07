/*
 * Plain holder for four string fields with getters and setters and no other logic; every field
 * starts null and nothing checks or derives any value, so callers must handle null themselves.
 */
package com.zalderio.snowbeer.app.entity.bean;

public class TerminalLeaderBean {
    private String user_bp;
    private String user_txt;
    private String username;
    private String xxyd;

    public String getUser_bp() {
        return user_bp;
    }

    public void setUser_bp(String user_bp) {
        this.user_bp = user_bp;
    }

    public String getUser_txt() {
        return user_txt;
    }

    public void setUser_txt(String user_txt) {
        this.user_txt = user_txt;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getXxyd() {
        return xxyd;
    }

    public void setXxyd(String xxyd) {
        this.xxyd = xxyd;
    }
}
