/*
 * Defines the string keys used by the terminal visit check, one public static final String per
 * key, with no methods or other state. Each is a constant variable, so the compiler copies its
 * text into referring classes, and a changed value needs those classes recompiled. Most values
 * equal their names, but the ZSNE constants and two of the ZZFLD0000 constants hold different
 * text. Several keys repeat strings declared in PlanVisitMenu, PriceInventoryCheck and
 * PlanInformationCheck; these repeats are independent copies that must be kept in step by hand.
 */
package com.zalderio.snowbeer.app.config;

/**
 * 终端拜访检查
 */
public class TerminalCheckConfig {

    /**
     * ZZWJTXC and ZZWGXC are separate keys even though both describe an exterior photo; each must
     * be matched by its own value.
     */
    public static final String ZZWJTXC = "ZZWJTXC";  //外观图照

    public static final String ZZWGXC = "ZZWGXC";//外观照

    public static final String ZZWPSLC = "ZZWPSLC";//未铺书籍陈列

    public static final String ZZYPSLC = "ZZYPSLC";//已铺书籍陈列

    public static final String ZZWJS = "ZZWJS";//未接受原因

    /**
     * These five ZTAB keys have no description here; PlanVisitMenu declares the same five strings
     * and labels them there.
     */
    public static final String ZTAB000192 = "ZTAB000192";

    public static final String ZTAB0001FH = "ZTAB0001FH";

    public static final String ZTAB0001FE  = "ZTAB0001FE";

    public static final String ZTAB0001FS = "ZTAB0001FS";

    public static final String ZTAB0001EZ = "ZTAB0001EZ";

    /**
     * ZDTELGKCL and ZDTELGKNL describe the same quantities as PriceInventoryCheck.ZZGKCLXS and
     * ZZGKNLXS but hold different strings, so they are distinct keys.
     */
    public static final String ZDTELGKCL = "ZDTELGKCL";//供卡促量

    public static final String ZDTELGKNL = "ZDTELGKNL";//供卡能量

    /**
     * From here through ZSNESYXL, the constant names start with ZSNE while the values start with
     * ZZ, and some values also insert DD; for example, ZSNEKPL holds "ZZDDKPL". Match on the
     * value.
     */
    public static final String ZSNEKPL = "ZZDDKPL";//空瓶

    public static final String ZSNEDCJHSL = "ZZDCJHSL";//常寻酒提货数量

    public static final String ZSNEJHPC = "ZZJHPC";//批次1

    public static final String ZSNEKCJDSCRQ2 = "ZZKCJDSCRQ2";//生产日期2

    public static final String ZSNEPC2 = "ZZDDPC2";//批次2

    public static final String ZSNEPC1 = "ZZDDPC1";//厂寻活类供酒数量

    public static final String ZSNESYXL = "ZZDDSYXL";//单日消耗

    public static final String ZZMFFS = "ZZMFFS";//名烟名酒

    public static final String ZZMYJDJ = "ZZMYJDJ";//贸易进单价

    public static final String ZZDDGJRDH = "ZZDDGJRDH";//购进人电话

    public static final String ZZDDGJR = "ZZDDGJR";//购进人

    public static final String ZZFLD0000PP = "ZZFLD0000PP";//生产日期

    public static final String ZZFY = "ZZFY";//访问周期

    public static final String ZZFLD0000PS = "ZZFLD0000PS"; //道具数量

    public static final String ZZJHSL = "ZZJHSL"; //计划数量(箱)

    /**
     * Same string as PriceInventoryCheck.ZZSCRQ1SL; ZZSCRQ2SL further down likewise matches
     * PriceInventoryCheck.ZZSCRQ2SL.
     */
    public static final String ZZSCRQ1SL = "ZZSCRQ1SL"; //生产日期1库存量

    public static final String ZZXMFCG = "ZZXMFCG";//喜满分差供

    public static final String ZZTF = "ZZTF";//是否为特肥

    public static final String ZZJCJG = "ZZJCJG";//计出价格

    public static final String ZZDQGH = "ZZDQGH";//代群购货

    public static final String ZZFS = "ZZFS";//方式

    public static final String ZZTZMFCG = "ZZTZMFCG";//听炸门分差供

    public static final String ZZLDGLFH = "ZZLDGLFH";//连带管理费扣

    public static final String ZZFLD0000PY = "ZZFLD0000PY";//自行陈列计划开始时间

    /**
     * Unlike the other ZZFLD0000 constants, this one holds unrelated text, "ZZBZGG"; ZZFLD0000PR
     * below likewise holds "ZZDDZXSJ".
     */
    public static final String ZZFLD0000PV = "ZZBZGG";//包装规格

    public static final String ZZFLD0000PU = "ZZFLD0000PU";//FD活动生动化照片

    public static final String ZZDDCHBZ = "ZZDDCHBZ";//分销洞察-C283

    public static final String ZZSMXCFS = "ZZSMXCFS";//扫码箱重方数

    public static final String ZZSMXCFY = "ZZSMXCFY";//扫码箱重方金额(元)

    /**
     * The value ends in 1, so it differs from PriceInventoryCheck.ZZCFZDJ ("ZZCFZDJ"). ZZSJJDJ1,
     * ZZZXJJ1, ZZCXLSJ1 and ZZCXHLSJ1 stand in the same relation to the unsuffixed values declared
     * there.
     */
    public static final String ZZCFZDJ1 = "ZZCFZDJ1";//常饮装单价

    public static final String ZZYWLX = "ZZYWLX";//YUM活动-业务分类:执行前

    public static final String ZZFLD0000PQ = "ZZFLD0000PQ";//FD活动执行活动地址

    public static final String ZZFLD0000PT = "ZZFLD0000PT";//产寻陈列图片

    /**
     * No description is given for this key; its value equals its name.
     */
    public static final String ZZSL = "ZZSL";

    public static final String ZZZXJJ1 = "ZZZXJJ1";//赠箱奖金(元)

    public static final String ZZXSHC = "ZZXSHC";//现饮异常产品名称&批次号(提货异常次品冲减)

    public static final String ZZFLD0000PX = "ZZFLD0000PX";//陈列计划LLD服务县

    public static final String ZZDM = "ZZDM" ;//箱底码无码照片

    public static final String ZZGJYJ = "ZZGJYJ";//供酒原价

    public static final String ZZFLD0000PZ = "ZZFLD0000PZ";//FD活动销量

    public static final String ZZKDRQ = "ZZKDRQ";//开单日期

    public static final String ZZDDCKLX = "ZZDDCKLX";//仓库类型-C122

    public static final String ZZDW = "ZZDW";//单位

    public static final String ZZFLD0000PO = "ZZFLD0000PO";//陈列计划TT服务县

    public static final String ZZDJ = "ZZDJ";//DJ活动-签单知客流执行前

    /**
     * Holds the same string as PriceInventoryCheck.ZZJLZK.
     */
    public static final String ZZJLZK = "ZZJLZK";//经理折扣

    public static final String ZZSJJDJ1 = "ZZSJJDJ1";//实际兑断价 执行后

    /**
     * Holds "ZZDDZXSJ", not its own name; see ZZFLD0000PV above.
     */
    public static final String ZZFLD0000PR = "ZZDDZXSJ";//执行时间

    public static final String ZZPC = "ZZPC";//批次 执行后

    public static final String ZZCPID = "ZZCPID";//现饮异常产品名称ID 执行后

    public static final String ZZCD = "ZZCD";//SD活动 订单签收确认

    public static final String ZZFD = "ZZFD";//费用申请模块 是否返点 执行后

    /**
     * Holds the same string as PlanInformationCheck.ZZBZ.
     */
    public static final String ZZBZ = "ZZBZ";//备注

    public static final String ZZPZ = "ZZPZ";//品质

    public static final String ZZCPFHXG = "ZZCPFHXG";//产品返货现购

    public static final String ZZCXLSJ1 = "ZZCXLSJ1";//产寻类零售价

    public static final String ZZDDEJZDRX = "ZZDDEJZDRX";//二级终端热销

    /**
     * From here to the end, the constants carry no description and are ordered alphabetically by
     * value. The value, which equals the name in each of them, is all the code states.
     */
    public static final String ZTAB0001IK = "ZTAB0001IK";

    public static final String ZTAB0001IY = "ZTAB0001IY";

    public static final String ZZBZQ = "ZZBZQ";

    public static final String ZZCKLX = "ZZCKLX";

    public static final String ZZCKSHC = "ZZCKSHC";

    public static final String ZZCXHLSJ1 = "ZZCXHLSJ1";

    public static final String ZZCZWT = "ZZCZWT";

    public static final String ZZDDBFPC = "ZZDDBFPC";

    public static final String ZZDDBJ = "ZZDDBJ";

    public static final String ZZDDBZ = "ZZDDBZ";

    public static final String ZZDDCD = "ZZDDCD";

    public static final String ZZDDCHMC = "ZZDDCHMC";

    public static final String ZZDDCHPZ = "ZZDDCHPZ";

    public static final String ZZDDCPMC = "ZZDDCPMC";

    public static final String ZZDDCPRX = "ZZDDCPRX";

    public static final String ZZDDDQZDZT = "ZZDDDQZDZT";

    public static final String ZZDDGMCP = "ZZDDGMCP";

    public static final String ZZDDGMPZ = "ZZDDGMPZ";

    public static final String ZZDDGMSJ = "ZZDDGMSJ";

    public static final String ZZDDHPJ = "ZZDDHPJ";

    public static final String ZZDDJP = "ZZDDJP";

    public static final String ZZDDJP1 = "ZZDDJP1";

    public static final String ZZDDJXS = "ZZDDJXS";

    public static final String ZZDDKPJ = "ZZDDKPJ";

    public static final String ZZDDLSJ = "ZZDDLSJ";

    public static final String ZZDDPF = "ZZDDPF";

    public static final String ZZDDPP = "ZZDDPP";

    public static final String ZZDDPZ = "ZZDDPZ";

    public static final String ZZDDRX = "ZZDDRX";

    public static final String ZZDDSCBFSJ = "ZZDDSCBFSJ";

    public static final String ZZDDSCBH = "ZZDDSCBH";

    public static final String ZZDDSDHPZ = "ZZDDSDHPZ";

    public static final String ZZDDSFDD = "ZZDDSFDD";

    public static final String ZZDDSFRY = "ZZDDSFRY";

    public static final String ZZDDSFRYZW = "ZZDDSFRYZW";

    public static final String ZZDDSFYZ = "ZZDDSFYZ";

    public static final String ZZDDSHDSL = "ZZDDSHDSL";

    public static final String ZZDDSHMC = "ZZDDSHMC";

    public static final String ZZDDSHMC1 = "ZZDDSHMC1";

    public static final String ZZDDSHRQ = "ZZDDSHRQ";

    public static final String ZZDDSHSL = "ZZDDSHSL";

    public static final String ZZDDSJZDRX = "ZZDDSJZDRX";

    public static final String ZZDDSNZDZT = "ZZDDSNZDZT";

    public static final String ZZDDTJ = "ZZDDTJ";

    public static final String ZZDDXLCP = "ZZDDXLCP";

    public static final String ZZDDXLHJ = "ZZDDXLHJ";

    public static final String ZZDDYJZDRX = "ZZDDYJZDRX";

    public static final String ZZDDYYDH = "ZZDDYYDH";

    public static final String ZZDDYYZT = "ZZDDYYZT";

    public static final String ZZDDZD = "ZZDDZD";

    public static final String ZZDDZDDZ = "ZZDDZDDZ";

    public static final String ZZDDZDMC = "ZZDDZDMC";

    public static final String ZZDDZJLSJ = "ZZDDZJLSJ";

    /**
     * See ZZSCRQ1SL above for the matching PriceInventoryCheck key.
     */
    public static final String ZZSCRQ2SL = "ZZSCRQ2SL";

    public static final String ZZSFGMCP = "ZZSFGMCP";

    public static final String ZZSFZDYWYMZ = "ZZSFZDYWYMZ";

    public static final String ZZSXMFCG = "ZZSXMFCG";

    public static final String ZZYXZGCD = "ZZYXZGCD";

}
