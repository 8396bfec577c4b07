/*
 * Declares string key constants, each equal to its own field name, with no state or behaviour.
 */
package com.zalderio.snowbeer.app.utils.config;

public class OrderManagementConfig {
    public static final String ZZSKU = "ZZSKU";
    public static final String ZZDDSL = "ZZDDSL";
    public static final String ZZSHRQ = "ZZSHRQ";
    public static final String ZZFHS = "ZZFHS";
    public static final String ZZDDGLBZ = "ZZDDGLBZ";
    public static final String ZZCPMS2 = "ZZCPMS2";
    public static final String ZZDXGYS = "ZZDXGYS";
}
