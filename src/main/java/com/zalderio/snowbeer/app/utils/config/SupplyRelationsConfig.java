/*
 * Three String key constants, each value equal to its own name.
 */
package com.zalderio.snowbeer.app.utils.config;

public class SupplyRelationsConfig {
    public static final String ZZGYS = "ZZGYS";
    public static final String ZZCPMS = "ZZCPMS";
    public static final String ZZGHSKU = "ZZGHSKU";

}
