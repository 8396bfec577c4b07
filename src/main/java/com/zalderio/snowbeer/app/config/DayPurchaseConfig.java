/*
 * Field-name strings for day purchase records: one main-table name and a set of child-table
 * columns, each holding its own constant name as its value.
 */
package com.zalderio.snowbeer.app.config;

public class DayPurchaseConfig {


    // 主表相关字段

    public static final String ZSNS_SFA_XLJC = "ZSNS_SFA_XLJC";

    // 子表相关字段
    public static final String ZZSNRJH_CPMC = "ZZSNRJH_CPMC";
    public static final String ZZSNRJH_PH = "ZZSNRJH_PH";
    public static final String ZZSNRJH_SCRQ = "ZZSNRJH_SCRQ";
    public static final String ZZSNRJH_CKLX = "ZZSNRJH_CKLX";
    public static final String ZZSNRJH_SL = "ZZSNRJH_SL";
    public static final String ZZSNRJH_DW = "ZZSNRJH_DW";
    public static final String ZZSNRJH_BZ = "ZZSNRJH_BZ";
    public static final String ZZSNRJH_KPRQ = "ZZSNRJH_KPRQ";
    public static final String ZZSNRJH_DJ = "ZZSNRJH_DJ";
    public static final String ZZSNRJH_JCJG = "ZZSNRJH_JCJG";

    //商品产品
    public static final String ZZCPMC = "ZZCPMC"; //商品产品名称
    public static final String ZZCPSL = "ZZCPSL"; //陈列数量

}
