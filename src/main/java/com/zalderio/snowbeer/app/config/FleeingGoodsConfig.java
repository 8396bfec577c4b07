/*
 * Fixed key strings for goods-record fields.
 */
package com.zalderio.snowbeer.app.config;

public class FleeingGoodsConfig {
    public static final String ZZDDGMCP = "ZZDDGMCP";
    public static final String ZZDDPC3 = "ZZDDPC3";
    public static final String ZZDDCHMC = "ZZDDCHMC"; //产品名称
    public static final String ZZDDCD = "ZZDDCD";   //产地
    /**
     * Holds "ZZSL", not its own name.
     */
    public static final String ZSNECHSL = "ZZSL";   //铺货数量

}
