/*
 * Every field is a String set through its own setter, and none has a getter. Fields that are never
 * set stay null, which Gson by default leaves out of the JSON it writes. Flags, identifiers and
 * tokens are all kept as plain text, with no format checked.
 */
package com.britevel.cre.frame.update.bean;

/**
 * System part of the update query.
 */
public class SysBean {

    private String apicode;
    private String appcode;
    private String keycode;
    private String token;
    private String emapsn;
    private String devicetype;
    private String deviceid;
    private String apiversion;
    private String usertoken;
    private String networktype;
    /**
     * Coordinates are kept as strings, so this class checks no number format or range.
     */
    private String locationx;
    private String locationy;
    private String isencrypt;

    public void setApicode(String apicode) {
        this.apicode = apicode;
    }

    public void setAppcode(String appcode) {
        this.appcode = appcode;
    }

    public void setKeycode(String keycode) {
        this.keycode = keycode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setEmapsn(String emapsn) {
        this.emapsn = emapsn;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public void setApiversion(String apiversion) {
        this.apiversion = apiversion;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public void setNetworktype(String networktype) {
        this.networktype = networktype;
    }

    public void setLocationx(String locationx) {
        this.locationx = locationx;
    }

    public void setLocationy(String locationy) {
        this.locationy = locationy;
    }

    public void setIsencrypt(String isencrypt) {
        this.isencrypt = isencrypt;
    }
}
