package com.zalderio.snowbeer.app.config;

/**
 * Values match their constant names and no two values here are the same, so each field keeps its
 * own key.
 */
public class DealerCheckConfig {

    /**
     * A plain "ID" with no ZZ prefix, unlike the other keys.
     */
    public static final String ID = "ID";

    // 经销商稽查字段
    public static final String ZTAB0001FH = "ZTAB0001FH";//法定数字模板类型（经销商数量）
    public static final String ZZCPFHXG = "ZZCPFHXG"; //ZZCPFHXG 铺货效果数字模板类型 (检查结果) -农商店麦客数量+农商店铺货效果
    public static final String ZZDQGH = "ZZDQGH"; //ZZDQGH 年数字量 数字模板类型 (检查结果) - 爱库存数量麦客继续加入
    public static final String ZTAB0001I6 = "ZTAB0001I6"; //ZTAB0001I6 月数字量 数字模板类型 (检查结果) - 爱库存数量进销存
    public static final String ZZCZWT = "ZZCZWT"; //ZZCZWT 操作问题 富文本 (检查结果) - 爱库存操作问题本原因
    public static final String ZZLDGLFH = "ZZLDGLFH"; //ZZLDGLFH 铺货回复 富文本 (检查结果) - 冷冻冰柜管理+农商店铺货方法
    /**
     * Consumer poster count. It is a different key from ZZXMFCG further down, even though both
     * carry the same label.
     */
    public static final String ZZSXMFCG = "ZZSXMFCG"; //ZZSXMFCG 消费者海报张贴数量 数字模板类型 (检查结果) - 业代消费者海报张贴数量
    public static final String ZZTZMFCG = "ZZTZMFCG"; //ZZTZMFCG 终端海报张贴数量 数字模板类型 (检查结果) - 业代终端海报张贴数量
    public static final String ZTAB0001HS = "ZTAB0001HS"; //ZTAB0001HS 菜单类型(不在业务类型) 菜单选择 (检查结果) - 沃客备货返架天数
    public static final String ZTAB0001HE = "ZTAB0001HE"; //ZTAB0001HE 菜单类型(不在业务类型) 菜单选择 (检查结果) - 沃客陈列返架天数
    public static final String ZZDDRQ = "ZZDDRQ"; //ZZDDRQ 到店日期
    public static final String ZZDDSJPD = "ZZDDSJPD"; //ZZDDSJPD 到店时间评定
    public static final String ZZDDLLZ = "ZZDDLLZ"; //ZZDDLLZ 路线 文本(检查结果) - 到店路线
    public static final String ZZDDXTMC = "ZZDDXTMC"; //ZZDDXTMC 系统名称 文本(检查结果) - 到店系统
    public static final String ZZDDCKXT = "ZZDDCKXT"; //ZZDDCKXT 渠道 文本(检查结果) - 到店渠道
    public static final String ZZDDDC = "ZZDDDC"; //ZZDDDC 大C 文本 (检查结果) - 到店DC
    public static final String ZZDDCK = "ZZDDCK"; //ZZDDCK 仓库 文本 (检查结果) - 到店仓库
    public static final String ZZDDPDCY = "ZZDDPDCY"; //ZZDDPDCY 盘点仓库 文本 (检查结果) - 到店盘点仓库
    /**
     * Its own key, separate from the stock-check warehouse key ZZDDPDCY above.
     */
    public static final String ZZDDPDMC = "ZZDDPDMC";
    public static final String ZZDDJXSMC = "ZZDDJXSMC"; //ZZDDJXSMC 主门店 文本 (检查结果) - 主门店
    public static final String ZZDDJXSQM = "ZZDDJXSQM"; //ZZDDJXSQM 法定老板 文本 (检查结果) - 主门店法定老板
    public static final String ZZDDQM = "ZZDDQM"; //ZZDDQM 签字图片 文本 (检查结果)
    public static final String ZZDDJXSZRKP = "ZZDDJXSZRKP"; //ZZDDJXSZRKP 【主门店】主任客户爸爸 文本 (检查结果)
    public static final String ZZDDJXSDNZJKP = "ZZDDJXSDNZJKP"; //ZZDDJXSDNZJKP 【主门店】当年件上客户爸爸 文本 (检查结果)
    public static final String ZZDDZDJS = "ZZDDZDJS"; //ZZDDZDJS 滞销规格计算 文本 (检查结果)
    public static final String ZZDDZMKC = "ZZDDZMKC"; //ZZDDZMKC 滞销数量计算 文本 (检查结果)
    public static final String ZZDDKFDZ1 = "ZZDDKFDZ1"; //ZZDDKFDZ1 开放单子1 文本 (检查结果)
    public static final String ZZDDKFDZ2 = "ZZDDKFDZ2"; //ZZDDKFDZ2 开放单子2 文本 (检查结果)
    public static final String ZZDDKFDZ3 = "ZZDDKFDZ3"; //ZZDDKFDZ3 开放单子3 文本 (检查结果)
    public static final String ZZDDQDBM = "ZZDDQDBM"; //ZZDDQDBM 渠道编码 文本 (检查结果)
    public static final String ZZCKSHC = "ZZCKSHC"; //ZZCKSHC 单店拜访工单图片 文本 (检查结果)
    public static final String ZZXSHC = "ZZXSHC";
    /**
     * Same text as the tail of DayPurchaseConfig.ZZSNRJH_CKLX, but a separate key.
     */
    public static final String ZZCKLX = "ZZCKLX";
    public static final String ZZDM = "ZZDM";

    /***********稽查任务Start***************/
    public static final String ZZFLDJXSBZ= "ZZFLDJXSBZ";//经销商备注
    public static final String ZZFLDPABZ= "ZZFLDPABZ";//盘点备注
    /**
     * These ZZFLD keys mix yes/no checks, free-text remarks and the variety field ZZFLDPDPZ.
     */
    public static final String ZZFLDPDPRD= "ZZFLDPDPRD";//盘点是否有过期产品
    public static final String ZZFLDJXC= "ZZFLDJXC";//进销存是否正确
    public static final String ZZFLDPDPZ= "ZZFLDPDPZ";//盘点品种
    public static final String ZZFLDECM= "ZZFLDECM";//二次码
    public static final String ZZFLDDB = "ZZFLDDB";
    public static final String ZZFLDSFJP = "ZZFLDSFJP";

    //工艺检查字段
    public static final String ZZTF = "ZZTF"; //ZZTF 光亮度 文本(检查结果)
    public static final String ZZFD = "ZZFD"; //ZZFD 发灰度 文本(检查结果)
    public static final String ZZYXZGCD = "ZZYXZGCD"; //ZZYXZGCD 新陈代谢 文本(检查结果)
    public static final String ZZFLDPH = "ZZFLDPH"; //ZZFLDPH 品质 文本(检查结果)
    /**
     * Kept apart from ZZFLDPDPZ; only the PD part of the name differs.
     */
    public static final String ZZFLDPZ = "ZZFLDPZ"; //ZZFLDPZ 品种 文本(检查结果)

    //稽查物品字段
    public static final String ZZMFFS = "ZZMFFS"; //ZZMFFS 门锁 文本(检查结果) - 免费冰箱是否能锁或无锁,物品类型为免费冰箱
    public static final String ZZBZQ = "ZZBZQ"; //ZZBZQ 标注清晰度 文本(检查结果) - 免费冰箱标注清晰度，物品类型为免费冰箱
    public static final String ZZGJYJ = "ZZGJYJ"; //ZZGJYJ 滞销产品录入订单后是否回退 文本(检查结果) - 滞销产品录入订单后是否回退，物品类型为滞销产品撤销
    public static final String ZZBZ = "ZZBZ"; //ZZBZ 保质期 文本(检查结果) - 单店备货和陈列稽查，物品类型为经销商终端备货和陈列稽查,包含

    //日期计算
    public static final String ZZFY = "ZZFY"; //ZZFY 返员 文本(检查结果) - 本次访员
    public static final String ZZWGXC = "ZZWGXC"; //ZZWGXC 未跟进陈列 文本(检查结果) - 本次访员
    public static final String ZZWPSLC = "ZZWPSLC"; //ZZWPSLC 未跟进陈列数量 文本(检查结果) - 本次访员
    public static final String ZZYPSLC = "ZZYPSLC"; //ZZYPSLC 一跟点赞数量 文本(检查结果) - 本次访员
    public static final String ZZWJTXC = "ZZWJTXC"; //ZZWJTXC 未加气陈列 文本(检查结果) - 本次访员
    public static final String ZZSMXCFS = "ZZSMXCFS"; //ZZSMXCFS 是否能陈列0812啤酒 文本(检查结果) - 本次访员

    //稽查任务界面
    public static final String ZZWWSRYYJXSDZQK = "ZZWWSRYYJXSDZQK"; //ZZWWSRYYJXSDZQK 未完善月移货经销商信息，物品类型为滞销产品
    public static final String ZZFS = "ZZFS"; //ZZFS 反水换扎啤桶 文本(检查结果) - 代客户同步 物品类型为扎啤设备故障
    /**
     * Separate from ZZSXMFCG even though both describe consumer poster counts.
     */
    public static final String ZZXMFCG = "ZZXMFCG"; //ZZXMFCG 消费者海报张贴数量 数字模板(检查结果) - 消费者海报张贴数量 物品类型为消费者海报张贴
    public static final String ZZFLDSCRQ = "ZZFLDSCRQ"; //ZZFLDSCRQ 生产日期
    public static final String ZZFLDZYJXS = "ZZFLDZYJXS"; //ZZFLDZYJXS 该经销商是否加气1月1号订货 文本(检查结果)
    public static final String ZZWJS = "ZZWJS"; //ZZWJS 未加气陈列判断客户类型为何 文本(检查结果)
    public static final String ZZSMXCFY = "ZZSMXCFY"; //ZZSMXCFY 点赞商钱提示 文本(检查结果)
}
