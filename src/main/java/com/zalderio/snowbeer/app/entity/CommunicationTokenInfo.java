/*
 * Holds token details as plain strings: type, scope, refresh key, expiry, access token and a
 * lastTime value. Each field has only a getter and a setter; nothing is parsed, checked or
 * compared.
 */
package com.zalderio.snowbeer.app.entity;

public class CommunicationTokenInfo {
    private String Token_Type;
    private String Token_Scope;
    private String User_Refresh_key;
    /**
     * Stored as text, so any expiry comparison needs the caller to parse it first.
     */
    private String Token_Expires;
    private String User_Access_Token;
    /**
     * Has no link to Token_Expires in this class; callers decide how the two relate.
     */
    private String lastTime;

    public String getToken_Type() {
        return Token_Type;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setToken_Type(String Token_Type) {
        this.Token_Type = Token_Type;
    }

    public String getToken_Scope() {
        return Token_Scope;
    }

    public void setToken_Scope(String Token_Scope) {
        this.Token_Scope = Token_Scope;
    }

    public String getUser_Refresh_key() {
        return User_Refresh_key;
    }

    public void setUser_Refresh_key(String User_Refresh_key) {
        this.User_Refresh_key = User_Refresh_key;
    }

    public String getToken_Expires() {
        return Token_Expires;
    }

    public void setToken_Expires(String Token_Expires) {
        this.Token_Expires = Token_Expires;
    }

    public String getUser_Access_Token() {
        return User_Access_Token;
    }

    public void setUser_Access_Token(String User_Access_Token) {
        this.User_Access_Token = User_Access_Token;
    }
}
