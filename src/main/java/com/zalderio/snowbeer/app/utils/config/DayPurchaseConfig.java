/*
 * Holds string keys whose values equal their own field names, so a key reads the same in code and
 * in stored or sent data. Most share the ZZSNRJH_ prefix and mark line details; ZSNS_SFA_XLJC and
 * the two ZZ product keys stand apart from that group.
 */
package com.zalderio.snowbeer.app.utils.config;

public class DayPurchaseConfig {
   public static final String ZZSNRJH_PH = "ZZSNRJH_PH";//详批号
   public static final String ZZSNRJH_JCJG = "ZZSNRJH_JCJG";//详检测结果
   public static final String ZZSNRJH_CKLX = "ZZSNRJH_CKLX";//详仓库类型
   public static final String ZZSNRJH_CPMC = "ZZSNRJH_CPMC";//详产品名称
   public static final String ZZSNRJH_KPRQ = "ZZSNRJH_KPRQ";//详开票日期
   public static final String ZZSNRJH_SCRQ = "ZZSNRJH_SCRQ";//详生产日期
   public static final String ZZSNRJH_DJ = "ZZSNRJH_DJ";//单价
   public static final String ZZSNRJH_DW = "ZZSNRJH_DW";//计量单位
   public static final String ZZSNRJH_BZ = "ZZSNRJH_BZ";//币种
   public static final String ZZSNRJH_SL = "ZZSNRJH_SL";//数量
   public static final String ZSNS_SFA_XLJC = "ZSNS_SFA_XLJC";//详详检测结果码
   public static final String ZZCPMC = "ZZCPMC";//产品名称
   public static final String ZZCPSL = "ZZCPSL";//产品数量
}
