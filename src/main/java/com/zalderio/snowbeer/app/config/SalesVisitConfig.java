/*
 * Defines six sales-visit setting keys as public static final Strings whose values equal their
 * names; each meaning is in its trailing comment.
 */
package com.zalderio.snowbeer.app.config;

/**
 * 销售拜访 操作按钮配置类
 */
public class SalesVisitConfig {


    public static final String ZZLDBZ = "ZZLDBZ";//联动备注
    public static final String ZZJGSFDB = "ZZJGSFDB";//集团是否导流到分子公司
    public static final String ZZLDSFDB = "ZZLDSFDB";//分子公司是否导流到经销商
    public static final String ZZLDPHOTO = "ZZLDPHOTO";//启用拍照
    public static final String ZZFLD0000I7 = "ZZFLD0000I7";//货源区域
    public static final String ZZARLM = "ZZARLM";//订货方式:集团(大公司)/分公司/灌装线
}
