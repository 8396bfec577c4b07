/*
 * Holds location data as public Strings: a position and its precision, a terminal position and the
 * distance to it, plus three uncommented values. No parsing or distance calculation happens here.
 */
package com.zalderio.snowbeer.app.entity;

public class TerminalManageIntoEntity {
    /**
     * 定位-经度
     */
    public String zzlongitude2;

    /**
     * 定位-纬度
     */
    public String zzlatitude2;

    /**
     * 定位-精度
     */
    public String zzprecision2;

    public String zzjdsjsj;


    /**
     * 定位-经度(终端)
     */
    public String zzlongitude_zd2;

    /**
     * 定位-纬度(终端)
     */
    public String zzlatitude_zd2;

    /**
     * 距离(终端)
     */
    public String zzdistance2;

    public String tempfwqsjjd;

    public String zzfwqsjjd;

}
