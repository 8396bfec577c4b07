/*
 * Carries appuser, partner and longitude/latitude strings. It has no getters or setters, so the
 * constructor is the only place the values are set.
 */
package com.zalderio.snowbeer.app.entity;

public class ModifyTerminalLocationInfo {

    private String appuser;
    private String partner;
    private String zzlongitude;
    private String zzlatitude;

    public ModifyTerminalLocationInfo(String appuser, String partner, String zzlongitude, String zzlatitude) {
        this.appuser = appuser;
        this.partner = partner;
        this.zzlongitude = zzlongitude;
        this.zzlatitude = zzlatitude;
    }
}
