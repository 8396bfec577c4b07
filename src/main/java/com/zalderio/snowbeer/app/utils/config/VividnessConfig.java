package com.zalderio.snowbeer.app.utils.config;

/**
 * Each string equals its constant's name, so renaming a constant leaves the key unchanged.
 */
public class VividnessConfig {

    public static final String ZZSDHMS = "ZZSDHMS";// 动销活动描述
    public static final String ZZSDHPZ = "ZZSDHPZ";//动销活动 品种 还是 产品 、、、
    public static final String ZZSDHLX = "ZZSDHLX";//赠品 还是 政策

    public static final String ZZSFDB = "ZZSFDB";//动销活动 是否达标 是 程度
    public static final String ZZREMARKDB = "ZZREMARKDB";//动销活动 是否达标 不达标原因
}
