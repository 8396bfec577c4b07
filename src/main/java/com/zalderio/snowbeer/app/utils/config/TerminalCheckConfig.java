/*
 * Declares String keys, most equal to their own constant names and a few whose value differs from
 * the name. A field always yields its value, so where the two differ, the value is the key that
 * travels. All are compile-time constants copied into each class that reads them, so a changed
 * value needs those classes rebuilt. Keys read at run time should be compared with equals rather
 * than ==, since only literal strings are sure to be interned.
 */
package com.zalderio.snowbeer.app.utils.config;

public class TerminalCheckConfig {

    /**
     * Names starting ZSNE hold ZZ-prefixed text: ZSNEKCJDSCRQ2 yields "ZZKCJDSCRQ2" and ZSNEPC1
     * yields "ZZDDPC1", so searching stored data for the text ZSNE finds none of these keys.
     */
    public static final String ZSNEKCJDSCRQ2 = "ZZKCJDSCRQ2";
    public static final String ZSNEPC1 = "ZZDDPC1";
    public static final String ZSNEPC2 = "ZZDDPC2";
    public static final String ZSNESYXL = "ZZDDSYXL";
    public static final String ZSNEKPL = "ZZDDKPL";
    public static final String ZSNEJHPC = "ZZJHPC";
    public static final String ZSNEDCJHSL = "ZZDCJHSL";
    public static final String ZZDDHPJ = "ZZDDHPJ";
    public static final String ZZDDKPJ = "ZZDDKPJ";
    public static final String ZZDDJXS = "ZZDDJXS";
    public static final String ZZDDJP = "ZZDDJP";
    public static final String ZZDDPZ = "ZZDDPZ";
    public static final String ZZDDZDDZ = "ZZDDZDDZ";
    public static final String ZZDDZDMC = "ZZDDZDMC";
    public static final String ZZDDCPRX = "ZZDDCPRX";
    public static final String ZZDDXLHJ = "ZZDDXLHJ";
    public static final String ZZDDCHPZ = "ZZDDCHPZ";
    public static final String ZZDDRX = "ZZDDRX";
    public static final String ZZDDLSJ = "ZZDDLSJ";
    public static final String ZZDDCHMC = "ZZDDCHMC";
    public static final String ZZDDCHBZ = "ZZDDCHBZ";

    /**
     * ZZDDCKLX and ZZCKLX are two separate keys that differ only by the DD after ZZ. The same
     * holds for ZZDDCD and ZZCD, ZZDDBZ and ZZBZ, and ZZDDPZ and ZZPZ.
     */
    public static final String ZZDDCKLX = "ZZDDCKLX";
    public static final String ZZCKLX = "ZZCKLX";

    public static final String ZZDDSHMC = "ZZDDSHMC";
    /**
     * The trailing 1 makes ZZDDSHMC1 a different key from ZZDDSHMC, as it also does for ZZDDJP and
     * ZZDDJP1.
     */
    public static final String ZZDDSHMC1 = "ZZDDSHMC1";
    public static final String ZZDDSHRQ = "ZZDDSHRQ";
    public static final String ZZDDBFPC = "ZZDDBFPC";
    /**
     * The name ends in PR but the value is "ZZDDZXSJ", so this key does not follow the
     * name-equals-value pattern of the ZZFLD0000 keys further down.
     */
    public static final String ZZFLD0000PR = "ZZDDZXSJ";
    public static final String ZZSCRQ1SL = "ZZSCRQ1SL";
    public static final String ZZSCRQ2SL = "ZZSCRQ2SL";

    public static final String ZZDDCD = "ZZDDCD";
    public static final String ZZDDYYDH = "ZZDDYYDH";//营业电话批量后台处理
    public static final String ZZCPID = "ZZCPID";//产品ID
    public static final String ZZSFGMCP = "ZZSFGMCP";//是否购买产品
    public static final String ZZSL = "ZZSL";//数量
    public static final String ZZCKSHC = "ZZCKSHC";//参考生化池
    public static final String ZZCZWT = "ZZCZWT";//操作问题
    public static final String ZZWJS = "ZZWJS";//未进店
    public static final String ZZWGXC = "ZZWGXC";//未购陈列
    public static final String ZZWJTXC = "ZZWJTXC";//未进桶陈列
    public static final String ZZLDGLFH = "ZZLDGLFH";//冷冻柜理货
    public static final String ZZCD = "ZZCD";
    public static final String ZZBZ = "ZZBZ";//备注 压缩
    public static final String ZZJHSL = "ZZJHSL";//计划数量
    public static final String ZZBZQ = "ZZBZQ";//备注 近期活动
    public static final String ZZWPSLC = "ZZWPSLC";// 维普数量 陈
    public static final String ZZYPSLC = "ZZYPSLC";//压盘数量 陈
    public static final String ZZGJYJ = "ZZGJYJ";//改进意见 安全心情

    //压盘
    public static final String ZZYXZGCD = "ZZYXZGCD";//有效暂估成单
    public static final String ZZJCJG = "ZZJCJG";//建采价格

    //近期活动
    public static final String ZZDW = "ZZDW";//	实物单位	待定
    public static final String ZZDJ = "ZZDJ";//单价
    public static final String ZZCXLSJ1 = "ZZCXLSJ1";//	沉箱零售价	产品陈列拍照
    public static final String ZZCXHLSJ1 = "ZZCXHLSJ1";//	沉箱核零售价	
    public static final String ZZZXJJ1 = "ZZZXJJ1";//	资源激进价	产品陈列拍照
    public static final String ZZSJJDJ1 = "ZZSJJDJ1";//	实际进单价	
    public static final String ZZCFZDJ1 = "ZZCFZDJ1";//	产品返折点价	
    public static final String ZZMFFS = "ZZMFFS";//	买赠或返现 买赠 返现
    public static final String ZZFY = "ZZFY";
    public static final String ZZDQGH = "ZZDQGH";

    /**
     * 拍照选中存此id
     */
    public static final String ZZSMXCFS = "ZZSMXCFS";
    public static final String ZZSMXCFY = "ZZSMXCFY";
    public static final String ZZTF = "ZZTF";
    public static final String ZZXSHC = "ZZXSHC";
    public static final String ZZPRICEREACH = "ZZPRICEREACH";

    /**
     * 上月终端信息
     */
    public static final String ZZREMARKPR1 = "ZZREMARKPR1";
    public static final String ZZREMARKST1 = "ZZREMARKST1";
    public static final String ZZREMARKJC1 = "ZZREMARKJC1";
    public static final String ZZREMARKJK = "ZZREMARKJK";


    //KPI存储
    public static final String ZZFLD0000PO = "ZZFLD0000PO";
    /**
     * Of the keys from ZZFLD0000PO to ZZFLD0000PZ, each holds its own name except ZZFLD0000PV,
     * whose value is "ZZBZGG".
     */
    public static final String ZZFLD0000PP = "ZZFLD0000PP";
    public static final String ZZFLD0000PQ = "ZZFLD0000PQ";
    public static final String ZZFLD0000PS = "ZZFLD0000PS";
    public static final String ZZFLD0000PT = "ZZFLD0000PT";//消化局
    public static final String ZZFLD0000PU = "ZZFLD0000PU";//消化局 家
    public static final String ZZFLD0000PV = "ZZBZGG";
    public static final String ZZFLD0000PX = "ZZFLD0000PX";//支持力度 人力物力
    public static final String ZZFLD0000PY = "ZZFLD0000PY";//促销素材落地情况
    public static final String ZZFLD0000PZ = "ZZFLD0000PZ";//品质维护
    public static final String ZZFLD00015R = "ZZPROTOCOL";// 推广方案：只允许一条，否则显示不完整
    public static final String ZZFLD00015S = "ZZFLD00015S";// 品质体验渠道
    public static final String ZZFLD00015T = "ZZFLD00015T";// 推广、TME绑定信息
    public static final String ZZFLD00017O = "ZZFLD00017O";// 渠道品牌支持力度
    public static final String ZZPROTOCOL = "ZZFLD00015R";// 推广方案，只允许一条数据
    public static final String ZZFLD00017P = "ZZFLD00017P";// 备注

    //选中的保存
    public static final String ZZCOMBOPIECE1 = "ZZCOMBOPIECE2";//当前套盒量
    public static final String ZZCOMBOPRICE1 = "ZZCOMBOPRICE2";//当前套盒价
    public static final String ZZDOZENPRICE1 = "ZZDOZENPRICE2";//当前打 零售价


    //------------------------
    public static final String ZZDDPP = "ZZDDPP";//	品牌 为了统一终端拜访
    public static final String ZZDDSCBH = "ZZDDSCBH";//	生产编号
    public static final String ZZDDJP1 = "ZZDDJP1";//	酒品	
    public static final String ZZDDSCBFSJ = "ZZDDSCBFSJ";//	生产包覆时间	
    public static final String ZZDDEJZDRX = "ZZDDEJZDRX";//	二级指定仁信
    /**
     * ZZDDEJZDRX, ZZDDYJZDRX and ZZDDSJZDRX differ only in the letter before JZDRX, so a
     * one-letter slip selects another key.
     */
    public static final String ZZDDYJZDRX = "ZZDDYJZDRX";
    public static final String ZZDDSJZDRX = "ZZDDSJZDRX";
    public static final String ZZDDBJ = "ZZDDBJ";//	标记	
    public static final String ZZDDBZ = "ZZDDBZ";
    public static final String ZZDDGJR = "ZZDDGJR";
    public static final String ZZDDGJRDH = "ZZDDGJRDH";
    public static final String ZZDDGMCP = "ZZDDGMCP";
    public static final String ZZDDGMPZ = "ZZDDGMPZ";
    public static final String ZZDDGMSJ = "ZZDDGMSJ";
    public static final String ZZDDPF = "ZZDDPF";
    public static final String ZZDDSDHPZ = "ZZDDSDHPZ";
    public static final String ZZDDSFDD = "ZZDDSFDD";
    public static final String ZZDDSFRY = "ZZDDSFRY";
    public static final String ZZDDSFRYZW = "ZZDDSFRYZW";
    public static final String ZZDDSFYZ = "ZZDDSFYZ";
    public static final String ZZDDSHDSL = "ZZDDSHDSL";
    public static final String ZZDDSHSL = "ZZDDSHSL";
    public static final String ZZDDTJ = "ZZDDTJ";
    public static final String ZZDDXLCP = "ZZDDXLCP";
    public static final String ZZDDYYZT = "ZZDDYYZT";
    public static final String ZZDDZD = "ZZDDZD";
    public static final String ZZDDZJLSJ = "ZZDDZJLSJ";
    public static final String ZZDM = "ZZDM";
    public static final String ZZFS = "ZZFS";
    public static final String ZZJLZK = "ZZJLZK";
    public static final String ZZKDRQ = "ZZKDRQ";
    public static final String ZZSFZDYWYMZ = "ZZSFZDYWYMZ";
    public static final String ZZSXMFCG = "ZZSXMFCG";
    public static final String ZZTZMFCG = "ZZTZMFCG";
    public static final String ZZXMFCG = "ZZXMFCG";

    public static final String ZZMYJDJ = "ZZMYJDJ";//	布附投影机	
    public static final String ZZPC = "ZZPC";//	批次
    public static final String ZZYWLX = "ZZYWLX";//	业务类型	
    public static final String ZZCPFHXG = "ZZCPFHXG";//	产品赋核销工
    public static final String ZZPZ = "ZZPZ";//	品种	

    public static final String ZZDDDQZDZT = "ZZDDDQZDZT";
    public static final String ZZDDSNZDZT = "ZZDDSNZDZT";

    /**
     * Unlike most keys here, these two start with ZD rather than ZZ, and they differ from each
     * other by a single letter, N or C.
     */
    public static final String ZDTELGKNL = "ZDTELGKNL";//终端冰柜库存能量
    public static final String ZDTELGKCL = "ZDTELGKCL";//终端冰柜库存陈列

    /**
     * 基础数据
     */
    public static final String ZZDDCPMC = "ZZDDCPMC";//产品名称

    //烟酒难  TAB000192
    public static final String ZTAB000192 = "ZTAB000192";
    /**
     * Every ZTAB key is ZTAB followed by six characters, as in ZTAB0001FS, and each value equals
     * its constant name.
     */
    public static final String ZTAB0001IY = "ZTAB0001IY";
    public static final String ZTAB0001FS = "ZTAB0001FS";//限价子表
    public static final String ZTAB0001FH = "ZTAB0001FH";
    public static final String ZTAB0001EZ = "ZTAB0001EZ";
    public static final String ZTAB0001FE = "ZTAB0001FE";
    public static final String ZTAB0001IK = "ZTAB0001IK"; //促销活动子表

    public static final String ZZFD = "ZZFD";


}
