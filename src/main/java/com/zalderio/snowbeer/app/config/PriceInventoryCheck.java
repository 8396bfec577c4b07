/*
 * Defines the string keys for the price and stock check fields, one public static final String per
 * field, with its meaning in the trailing comment. Several names drop the leading ZZ that the
 * value carries, such as ZCXHLSJ for "ZZCXHLSJ" and ZPC1 for "ZZPC1", so search by value.
 */
package com.zalderio.snowbeer.app.config;

/**
 * 价格库存校验类配置
 */
public class PriceInventoryCheck {

    public static final String ZCXHLSJ = "ZZCXHLSJ";//产寻货类零售价（元）

    public static final String ZZMC = "ZZMC";//车号

    public static final String ZZFYTRBZ = "ZZFYTRBZ";//返佣单箱标准

    public static final String ZZSJJDJ = "ZZSJJDJ";//实际兑断价

    /**
     * ZZJLZK, ZZSCRQ1SL and ZZSCRQ2SL hold the same strings as the constants of those names in
     * TerminalCheckConfig.
     */
    public static final String ZZJLZK = "ZZJLZK";//经理折扣

    public static final String ZZLSJ = "ZZLSJ";//零售价

    public static final String ZZCFZDJ = "ZZCFZDJ";//常饮装单价

    public static final String ZCLLSJ = "ZZCXLSJ";//产寻类零售价

    public static final String ZZOTHER = "ZZOTHER";//金立返利单箱标准

    /**
     * The underscore appears only in the values, "ZZGKCL_XS" and "ZZGKNL_XS".
     */
    public static final String ZZGKCLXS = "ZZGKCL_XS";//供卡促量箱数

    public static final String ZZGKNLXS = "ZZGKNL_XS";//供卡能量箱数

    public static final String ZZGP = "ZZGP";//供配押金（元）

    public static final String ZZZXSJ = "ZZZXSJ";//赠箱数量（箱）

    public static final String ZZYGQJ = "ZZYGQJ";//压柜桶数数量（桶数）

    public static final String ZZYLQJ = "ZZYLQJ";//压笼桶数数量（桶数）

    public static final String ZZZXJJ = "ZZZXJJ";//赠箱奖金（元）

    public static final String ZPC1 = "ZZPC1";//批次1

    public static final String ZSCRQ2 = "ZZSCRQ2";//生产日期2

    public static final String ZPC2 = "ZZPC2";//批次2

    public static final String ZKCL = "ZZKCL";//库存量

    public static final String ZSCRQ = "ZZSCRQ";//生产日期

    public static final String ZZSCRQ1SL = "ZZSCRQ1SL";//生产日期库存量

    public static final String ZZSCRQ2SL = "ZZSCRQ2SL";//生产日期2库存量

    public static final String ZZBJ = "ZZBJ";//备注

    public static final String ZZHPJG = "ZZHPJG";//核批价格

    public static final String ZKPL = "ZZKPL";//空瓶

    public static final String ZZDPSJ = "ZZDPSJ";//大瓶数均价

    public static final String ZZXC = "ZZXC";
}
