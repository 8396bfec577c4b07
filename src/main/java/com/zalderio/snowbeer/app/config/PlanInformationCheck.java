/*
 * Defines the string keys for the fields checked on a terminal's information during a plan visit,
 * each a public static final String, with no methods or other state. Callers read the keys
 * directly. Each one is a constant variable set from a literal, so the compiler copies its text
 * into every class that refers to it, and a changed value only reaches those callers once they are
 * recompiled. Most values match their constant names, but several do not and some carry a "_LOCAL"
 * suffix. To find where a key is used, search for its value rather than its name.
 */
package com.zalderio.snowbeer.app.config;

/**
 * 计划拜访 终端信息校验类配置
 */
public class PlanInformationCheck {

    /**
     * The stored text ends in "_LOCAL", as do the values of ZZDYWXS, ZZXXDZ, ZZZDBH, ZZZDSQR,
     * ZZZDMC, ZZ_SSQ, ZZJXS01, ZZHZQK, ZZQDXSMSS and ZZRX. An equals comparison against text
     * without that suffix will not match, so the suffix must stay exactly as written.
     */
    public static final String KABIGSYSTEMS = "KABIGSYSTEMS_LOCAL";//KA大系统

    public static final String CASHNUMBER = "ZZSYTSL";//收银台数量

    public static final String OPERATING = "ZZJYTS";//经营天数

    public static final String ANNUALCAPACITY = "ZZNRL";  //年容量

    public static final String CAPITACONSUMPTION = "ZZRJXF"; //人均消费

    public static final String CUISINE = "ZZCX";  //菜系

    public static final String BUSINESSHOURS = "ZZYYSJ"; //营业时间

    public static final String GEOGRAPHICDESCRIPTION = "ZZDLMS";//地理描述

    /**
     * PRINCIPAL and ZZFHS carry the same description, yet their values differ ("ZZPERSON" and
     * "ZZFHS"), so they name two separate keys; choose by the value the caller needs, not by the
     * comment.
     */
    public static final String PRINCIPAL = "ZZPERSON";//法人代表/负责人

    public static final String ZZQXHD = "ZZQXHD";  //签订协议

    public static final String ZZRLDC = "ZZRLDC";//餐位数

    public static final String ZZDRXL = "ZZDRXL";//单日消耗

    public static final String ZZDYWXS = "ZZDYWXS_LOCAL";//订业务代表

    public static final String ZZBFPC = "ZZBFPC"; //费用（元）

    /**
     * The name and the value differ here: ZZYYMJ holds "ZZMDYYMJ", so a text search for the
     * literal "ZZYYMJ" will not find where this key is compared.
     */
    public static final String ZZYYMJ = "ZZMDYYMJ"; //营业面积

    public static final String ZZCXYHQ = "ZZCXYHQ"; //是否在相应区域内

    public static final String ZZCXYLS = "ZZCXYLS"; //不能送货的原因

    public static final String ZZBZ = "ZZBZ"; //备注

    public static final String ZZTELPHONE = "ZZTELPHONE"; //电话号码

    public static final String ZZXXDZ = "ZZXXDZ_LOCAL"; //详细地址

    public static final String ZZCXYZX = "ZZCXYZX"; //经营的主营产品

    public static final String ZZCXYFK = "ZZCXYFK";//是否有冻柜

    public static final String ZZCXYBZ = "ZZCXYBZ"; //具体数量

    public static final String ZZCXYZG = "ZZCXYZG"; //冰柜所有权

    public static final String ZZCXYRS = "ZZCXYRS"; //如果否拜访17个问题

    public static final String ZZCXYYB = "ZZCXYYB";//冰柜月租金

    public static final String ZZBFSX = "ZZBFSX";//实际冰柜数

    public static final String ZZZDBH = "ZZZDBH_LOCAL"; //终端编号

    public static final String ZZZDSQR = "ZZZDSQR_LOCAL"; //终端申请人

    public static final String ZZZDMC = "ZZZDMC_LOCAL";//终端名称

    public static final String ZZLX = "ZZLX";  //类型

    public static final String ZZFHS = "ZZFHS";//法人代表/负责人

    public static final String ZZ_SSQ = "ZZ_SSQ_LOCAL";//冷冻室申请逻辑

    /**
     * The trailing 01 exists only in the constant name; the value is "ZZJXS_LOCAL".
     */
    public static final String ZZJXS01 = "ZZJXS_LOCAL";//经销商

    public static final String ZZQTSM = "ZZQTSM";//其他说明

    /**
     * From here to the end, the keys have no description and are ordered alphabetically by
     * constant name.
     */
    public static final String AGREEMENTPARTY = "ZZXYF";

    /**
     * AGREEMENTSHOP holds the same value as XYD further down. Since both are "ZZSFXYD", a string
     * comparison cannot tell them apart, and editing one without the other makes them name
     * different keys.
     */
    public static final String AGREEMENTSHOP = "ZZSFXYD";

    public static final String BEERAREA = "ZZPJQDTG";

    public static final String BESTTIMEVISIT = "ZZZJBFSJ";

    public static final String BOOTHNUMBER = "ZZKZSL";

    public static final String BOX = "ZZBXG";

    public static final String CHAINNUMBER = "ZZLSJS";

    public static final String CHAINPROPERTY = "ZZLSDXZ";

    public static final String CHAINTYPE = "ZZLSDLX";

    public static final String CODECABINET = "ZZFLG";

    public static final String COLORCOALPRICE = "ZZSMJG";

    public static final String DAILYTURNOVER = "ZZRYYE";

    public static final String DELIVERYMODE = "ZZPSFS";

    public static final String DRINKSUPERMARKETAREA = "ZZJSCSMJ";

    public static final String EMAIL = "ZZDZYX";

    public static final String FACSIMILE = "ZZCZ";

    public static final String FREESERSNUMBER = "ZZBPBZGTRSL";

    public static final String FREEZER = "ZZBGG";

    public static final String HALLAREA = "ZZDTMJ";

    public static final String HIGHPOINT = "ZZZGDFL";

    public static final String INITIALPRODUCTCODE = "ZZQBCPBH";

    public static final String INITIALPRODUCTGRADE = "ZZQBCPDC";

    public static final String INITIALPRODUCTNAME = "ZZQBCPMC";

    public static final String INSTORESAREA = "ZZDNYYMJ";

    /**
     * The key-person fields come in three numbered sets. A name with no digit maps to the PER1
     * value, and names ending in 2 and 3 map to PER2 and PER3. Birthday, duty, name and phone are
     * here; the hobby and role keys for the same three sets follow further down, with names equal
     * to their values.
     */
    public static final String KEYPERSONBIRTHDAY = "ZZPER1_BIR";

    public static final String KEYPERSONBIRTHDAY2 = "ZZPER2_BIR";

    public static final String KEYPERSONBIRTHDAY3 = "ZZPER3_BIR";

    public static final String KEYPERSONDUTY = "ZZPER1_PO";

    public static final String KEYPERSONDUTY2 = "ZZPER2_PO";

    public static final String KEYPERSONDUTY3 = "ZZPER3_PO";

    public static final String KEYPERSONNAME = "ZZPER1_NAME";

    public static final String KEYPERSONNAME2 = "ZZPER2_NAME";

    public static final String KEYPERSONNAME3 = "ZZPER3_NAME";

    public static final String KEYPERSONPHONE = "ZZPER1_TEL";

    public static final String KEYPERSONPHONE2 = "ZZPER2_TEL";

    public static final String KEYPERSONPHONE3 = "ZZPER3_TEL";

    public static final String LARGEROOM = "ZZDBFSL";

    public static final String MARKETPRODUCT = "ZZZXCPMC";

    public static final String MASTERBEERGRADE = "ZZZXCPDC";

    public static final String MAXIMUMSTOCK = "ZZZDCHL";

    public static final String MEDIUMROOM = "ZZZBFSL";

    public static final String NATURALPERSONNAME = "ZZLSGSMC";

    public static final String NATUREPERSONTELEPHONE = "ZZLSGSDH";

    public static final String NONBEERAREA = "ZZFPJQDTG";

    public static final String OUTSIDEAREA = "ZZDWYYMJ";

    public static final String PARKSPACE = "ZZTCWG";

    public static final String POSITIONDESCRIPTION = "ZZWZMS";

    public static final String PRINCIPALNUMBER = "ZZZXCPBH";

    public static final String PRINTDELIVERYORDER = "ZZSFDYSHD";

    public static final String PRODUCTOWNERSHIP = "ZZZXCPGSDW";

    public static final String SEATING = "ZZZWS";

    public static final String SHELVESBEERNUMBER = "ZZPJQHJSL";

    public static final String SHIPPINGADDRESS = "ZZSHDZ";

    public static final String SMALLROOM = "ZZXBFSL";

    public static final String SPREADNUMBERS = "ZZSTS";

    public static final String STORAGEAREA = "ZZCCMJ";

    public static final String TERMINALCHARACTERISTICS = "ZZDLTZ";

    public static final String VEHICLERESTRICTIONS = "ZZSHCLXZSM";

    public static final String WEBSITE = "ZZWZ";

    public static final String WHETHERCHAIN = "ZZSFLS";

    public static final String WINEAREA = "ZZJSQMJ";

    /**
     * Holds the same value as AGREEMENTSHOP; see the note there.
     */
    public static final String XYD = "ZZSFXYD";

    public static final String ZZBPCXY = "ZZBPCXY";

    public static final String ZZCXYPJ = "ZZCXYPJ";

    public static final String ZZDDCL = "ZZDDCL";

    public static final String ZZDDGLBZ = "ZZDDGLBZ";

    public static final String ZZDDSL = "ZZDDSL";

    public static final String ZZDLGS = "ZZDLGS";

    public static final String ZZDXGYS = "ZZDXGYS";

    public static final String ZZHZQK = "ZZHZQK_LOCAL";

    public static final String ZZHZYX = "ZZHZYX";

    public static final String ZZPER1_HOBBY = "ZZPER1_HOBBY";

    public static final String ZZPER1_ROLE = "ZZPER1_ROLE";

    public static final String ZZPER2_HOBBY = "ZZPER2_HOBBY";

    public static final String ZZPER2_ROLE = "ZZPER2_ROLE";

    public static final String ZZPER3_HOBBY = "ZZPER3_HOBBY";

    public static final String ZZPER3_ROLE = "ZZPER3_ROLE";

    public static final String ZZQDXSMSS = "ZZQDXSMSS_LOCAL";

    /**
     * The value "ZZSTORE_TYPE11_LOCAL" shares no text with the name ZZRX, so only the value
     * identifies the key.
     */
    public static final String ZZRX = "ZZSTORE_TYPE11_LOCAL";

    public static final String ZZSDHPF = "ZZSDHPF";

    public static final String ZZSDHPIC = "ZZSDHPIC";

    public static final String ZZSDHTJ = "ZZSDHTJ";

    public static final String ZZSHRQ = "ZZSHRQ";

    public static final String ZZYYDH = "ZZYYDH";

    public static final String ZZZSFSCL = "ZZZSFSCL";

    public static final String ZZZSFSSHH = "ZZZSFSSHH";

    public static final String ZZZSNEPHOTO = "ZZZSNEPHOTO";

    public static final String ZZZYQSN = "ZZZYQSN";
}
