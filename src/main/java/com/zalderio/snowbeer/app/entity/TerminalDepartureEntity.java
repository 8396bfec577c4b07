package com.zalderio.snowbeer.app.entity;

/**
 * All values, including coordinates, distances and times, are Strings. Nothing here parses or
 * checks them.
 */
public class TerminalDepartureEntity {
 public String zzfwqsjld;      //服务器时间离店
 public String zzldsj;         //离店时间
 public String zzdistance4;    //离店距离偏差
 public String zzprecision4;   //离店精确度
 public String zzlatitude4;    //纬度
 public String zzlongitude4;   //经度
 public String zzlatitude_zd4; //预计纬度;
 public String zzlongitude_zd4;//预计经度
 public String zzddldbz;       //超距标注;
}
