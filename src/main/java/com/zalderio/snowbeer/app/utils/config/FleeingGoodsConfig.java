/*
 * Declares string key constants, and all but one equal their field name.
 */
package com.zalderio.snowbeer.app.utils.config;

public class FleeingGoodsConfig {

    public static final String ZZDDPC3 = "ZZDDPC3";
    public static final String ZZDDCD = "ZZDDCD";
    public static final String ZZDDCHPZ = "ZZDDCHPZ";
    public static final String ZZDDGMCP = "ZZDDGMCP";
    public static final String ZZDDCHBZ = "ZZDDCHBZ";
    public static final String ZZDDCHMC = "ZZDDCHMC";

    /**
     * ZSNECHSL differs from its name: its value is ZZSL.
     */
    public static final String ZSNECHSL = "ZZSL";
}
