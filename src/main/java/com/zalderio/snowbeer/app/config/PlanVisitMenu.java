/*
 * Defines the identifiers of the operation buttons offered during a plan visit, one public static
 * final String per button, with the button's label in the trailing comment. Every value here
 * equals its constant name, so a search for either finds the same uses.
 */
package com.zalderio.snowbeer.app.config;

/**
 * 计划拜访 操作按钮配置类
 */
public class PlanVisitMenu {

    public static final String ZSNDZQ = "ZSNDZQ"; //打折券
    public static final String ZSNTZDKF = "ZSNTZDKF"; //投诉终端客服
    public static final String ZSNDZCXP = "ZSNDZCXP"; //大宗寻好票
    public static final String ZSNTSDHDB = "ZSNTSDHDB"; //提升点活动报备
    public static final String ZSNCXZX = "ZSNCXZX"; //产寻中心
    public static final String ZSNXYZX = "ZSNXYZX"; //寻优中心
    public static final String ZSNS_SFA_XXHD = "ZSNS_SFA_XXHD"; //线下活动
    public static final String ZSNS_SFA_XLJC = "ZSNS_SFA_XLJC"; //销量竞赛
    public static final String ZSNS_SFA_RJHL = "ZSNS_SFA_RJHL"; //微信刮刮卡
    public static final String ZTAB0001CY = "ZTAB0001CY"; //进出条码标签生成
    public static final String ZTAB0001CK = "ZTAB0001CK"; //进出条码凭证生成
    public static final String ZTAB000193 = "ZTAB000193"; //订货2
    /**
     * ZTAB000192, ZTAB0001FS, ZTAB0001FE, ZTAB0001EZ and ZTAB0001FH are also declared with
     * identical strings in TerminalCheckConfig. The two copies are separate constants, each
     * inlined into its callers, so a changed value must be changed in both classes for them to
     * keep matching.
     */
    public static final String ZTAB000192 = "ZTAB000192"; //老酒2
    public static final String ZTAB0001E3 = "ZTAB0001E3"; //老酒展示
    public static final String ZTAB0001DC = "ZTAB0001DC"; //发货
    public static final String ZTAB0001H0 = "ZTAB0001H0"; //需求单
    public static final String ZTAB0001E6 = "ZTAB0001E6";//冰柜核销
    public static final String ZTAB0001PZ = "ZTAB0001PZ";//跟卡活动
    public static final String ZTAB0001KK = "ZTAB0001KK"; //投抬
    public static final String ZTAB0001AM = "ZTAB0001AM"; //费用冲抵
    public static final String ZTAB0001DT = "ZTAB0001DT"; //问题管理
    public static final String ZTAB0001BE = "ZTAB0001BE"; //账户查询
    public static final String ZTAB0001E7 = "ZTAB0001E7"; //试饮品牌维护
    public static final String ZTAB0001C6 = "ZTAB0001C6"; //美陈实施
    public static final String ZTAB0001A8 = "ZTAB0001A8"; //培训与示范
    public static final String ZTAB0001FS = "ZTAB0001FS"; //销售接触
    public static final String ZTAB0001FE = "ZTAB0001FE"; //产品管理
    public static final String ZTAB00017X = "ZTAB00017X"; //铺货及生动化
    public static final String ZTAB0001I6 = "ZTAB0001I6"; //终端活动
    public static final String ZTAB0001EZ = "ZTAB0001EZ"; //费用申请
    public static final String ZTAB0001FH = "ZTAB0001FH"; //TT活动
    public static final String ZTAB0001BS = "ZTAB0001BS";//竞品录入
}
