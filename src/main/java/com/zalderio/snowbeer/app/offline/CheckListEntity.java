/*
 * A field-only holder of fifteen public strings with no methods, so callers assign and read them
 * directly and every field is null until set.
 */
package com.zalderio.snowbeer.app.offline;

public class CheckListEntity {
    public String zzddpdmc;
    public String zzddsjpd;
    public String zzddzmkc;
    public String zzddpdcy;


    public String productLastTime;
    public String zzfldpdprd;
    public String zzlqjsl1;
    public String zzlqjscrq1;
    public String zzlqjsl2;
    public String zzlqjscrq2;

    public String zzfldpdpz;
    public String zzfldph;
    public String zzfldscrq;
    public String zzfldpabz;


    public String photo;
}
