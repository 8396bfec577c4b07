/*
 * Defines the string codes that tag a captured image with the business step it belongs to, and
 * maps a code back to a readable label. The constants serve both as values passed around by
 * callers and as case labels in getTypeName. getTypeName matches a code exactly and returns its
 * label, or an empty string when no case covers it. The class keeps no instance state; every
 * member is static, so it needs no setup or call order.
 */
package com.zalderio.snowbeer.app.offline;

/**
 * Every constant must stay static final with a literal initializer. The switch in getTypeName
 * accepts only compile-time constants as case labels, so dropping final or computing a value would
 * stop it compiling.
 */
public class ImageType {
    public static final String IMAGE_TYPE_QXBF = "Z0001";//取消拜访
    public static final String IMAGE_TYPE_BFJD = "Z0002";//拜访进店
    public static final String IMAGE_TYPE_BFBBSQ = "Z0003";//拜访变更申请
    public static final String IMAGE_TYPE_BFXLJC = "Z0004";//拜访销量记录
    public static final String IMAGE_TYPE_BFZCZX = "Z0005";//拜访政策执行
    public static final String IMAGE_TYPE_BFSDHJC = "Z0006";//拜访生动化检查
    public static final String IMAGE_TYPE_BFDXDZ = "Z0007";//拜访灯箱店招
    public static final String IMAGE_TYPE_BFXYZDSJHZFS = "Z0008";
    public static final String IMAGE_TYPE_BFZDZTPGZB = "Z0009";
    public static final String IMAGE_TYPE_BFBPCXY = "Z0010";//拜访本品促销员检查
    /**
     * The value "Z011" has three digits, so it is a different code from "Z0011" on
     * IMAGE_TYPE_BFDZCXP. An exact-match lookup never treats the two as equal.
     */
    public static final String IMAGE_TYPE_CXY_XDZP = "Z011";
    public static final String IMAGE_TYPE_CXY_XDZP1 = "Z0064";
    public static final String IMAGE_TYPE_CXY_XDZP2 = "Z0065";
    public static final String IMAGE_TYPE_CXY_XDZP3 = "Z0066";
    public static final String IMAGE_TYPE_CXY_XDZP4 = "Z0067";
    public static final String IMAGE_TYPE_CXY_XDZP5 = "Z0068";
    public static final String IMAGE_TYPE_CXY_JD = "Z0069";
    public static final String IMAGE_TYPE_BFCHCCPH = "Z0028";
    public static final String IMAGE_TYPE_BFSHD = "Z0026";//拜访送货单
    public static final String IMAGE_TYPE_BFSFZYJXS = "Z0012";//拜访是否专营经销商
    public static final String IMAGE_TYPE_BFLD = "Z0046";//销售离店
    public static final String IMAGE_TYPE_BFDZCXP = "Z0011";
    public static final String IMAGE_TYPE_DDZDDZ = "Z0016";//督导终端地址
    public static final String IMAGE_TYPE_DDZDDM = "Z0015";//督导终端店名
    public static final String IMAGE_TYPE_DDJD = "Z0014";//督导进店
    public static final String IMAGE_TYPE_GLJDZP = "Z0031";//管理进店
    public static final String IMAGE_TYPE_DDPD = "Z0013";//督导盘点
    public static final String IMAGE_TYPE_DDCHCP = "Z0020";//督导串货产品
    public static final String IMAGE_TYPE_DDSDHJC = "Z0019";//督导生动化检查
    public static final String IMAGE_TYPE_DDSHD = "Z0018";
    public static final String IMAGE_TYPE_DDGM = "Z0017";//督导关门
    public static final String IMAGE_TYPE_DDZDPGZTPG = "Z0022";//督导终端状态评估
    public static final String IMAGE_TYPE_DDZM = "Z0025";//督导字模
    public static final String IMAGE_TYPE_DDLD = "Z0024";//督导离店
    public static final String IMAGE_TYPE_DDSJHZFS = "Z0021";
    public static final String IMAGE_TYPE_DDZCZX = "Z0023";
    /**
     * The trailing letter makes "Z0061A" distinct from IMAGE_TYPE_CONTRACT's "Z0061". Because
     * getTypeName compares whole strings, "Z0061A" yields its own label and never the contract
     * label.
     */
    public static final String IMAGE_TYPE_PROCEED = "Z0061A";//新增收款
    public static final String IMAGE_TYPE_GLGM = "Z0034";//管理关门
    public static final String IMAGE_TYPE_GLPD = "Z0030";//管理盘点
    public static final String IMAGE_TYPE_GLZDZTPGZB = "Z0039";
    public static final String IMAGE_TYPE_GLSHS = "Z0035";//管理送货单
    public static final String IMAGE_TYPE_GLZDDM = "Z0032";//管理终端店名
    public static final String IMAGE_TYPE_GLZDDZ = "Z0033";//管理终端地址
    public static final String IMAGE_TYPE_GLSFCYJXS = "Z0029";
    public static final String IMAGE_TYPE_GLSJHZFS = "Z0038";
    public static final String IMAGE_TYPE_GLLD = "Z0041";//管理离店
    public static final String IMAGE_TYPE_GLSDHJC = "Z0036";//管理生动化检查
    public static final String IMAGE_TYPE_GLZCZX = "Z0040";
    public static final String IMAGE_TYPE_CHCP = "Z0037";//管理窜货产品
    public static final String IMAGE_TYPE_CHXC = "Z0027";
    public static final String IMAGE_TYPE_FONT = "Z0042";//临时字模
    public static final String IMAGE_TYPE_ADDTERMINAL = "Z0043";//新增终端
    public static final String IMAGE_TYPE_CLOSETERMINAL = "Z0044";//关闭终端
    public static final String IMAGE_TYPE_ENERGIZE = "Z0073";//通电
    public static final String IMAGE_TYPE_CREATTASK = "Z0045";//创建任务
    /**
     * This code, like the Z_AI and Z_AI_RETAKING codes, is not numeric. None of the three has a
     * case in getTypeName, so looking them up returns an empty string.
     */
    public static final String IMAGE_TYPE_INCREASE_SKU = "Z_SKU";
    public static final String IMAGE_TYPE_DEALER_VISIT = "Z0047";
    public static final String IMAGE_TYPE_DEALER_VISIT_SIGN = "Z0048";//经销商拜访签字
    public static final String IMAGE_TYPE_DEALER_VISIT_STOCK = "Z0052";//拜访库存
    public static final String IMAGE_TYPE_TERMINAL_SIGN = "Z0049";//终端负责人签字
    public static final String IMAGE_TYPE_DDRY_SIGN = "Z0050";//督导人员签名
    public static final String IMAGE_TYPE_VIVIDNESS = "Z0051";//生动化达标
    public static final String IMAGE_TYPE_AI = "Z_AI";//AI
    public static final String IMAGE_TYPE_AI_RETAKING = "Z_AI_RETAKING";//Ai重新拍摄
    public static final String IMAGE_TYPE_HEAD = "Z1001";
    public static final String IMAGE_TYPE_TERMINAL_DEV = "Z1000";//促销执行
    /**
     * "Z051" differs from IMAGE_TYPE_VIVIDNESS's "Z0051" by one digit. The two are separate keys,
     * and only "Z0051" has a case in getTypeName.
     */
    public static final String IMAGE_TYPE_DEALER_MANAGEMENT_STOCK = "Z051";//管理库存
    public static final String IMAGE_TYPE_FEEDBACK = "Z1002";
    /**
     * The value is the label text itself rather than a Z code. Its case in getTypeName therefore
     * returns the same text it was given.
     */
    public static final String IMAGE_OFFLINE_DATA = "离线数据";
    public static final String IMAGE_TYPE_COMPLETE_TASK = "Z0056";//任务完成
    public static final String IMAGE_TYPE_CREAT_TASK = "Z0053";//新建工作任务
    public static final String IMAGE_TYPE_FEEDBACK_TASK = "Z0055";//任务反馈
    public static final String IMAGE_TYPE_ZZCPFH = "Z0057";//产品防护
    public static final String IMAGE_TYPE_DEALER_SIMMARY= "Z0054";
    /**
     * Shares the value "Z0024" with IMAGE_TYPE_DDLD, so the value alone cannot tell the two apart.
     * Switch case labels must be unique, so only one of them can appear in getTypeName. It is
     * currently IMAGE_TYPE_DDLD, so getTypeName("Z0024") returns that constant's label whichever
     * name the caller used.
     */
    public static final String IMAGE_TYPE_DEALER_STEER = "Z0024";
    public  static final String IMAGE_TYPE_DEALER_MANAGE = "Z0060";//经销商维护
    public static final String IMAGE_TYPE_DEALER_SUMMARY = "Z0059";
    public static final String IMAGE_TYPE_CONTRACT = "Z0061";//合同上传
    public static final String IMAGE_TYPE_VISIT_GARHER = "Z0070";//促销政策
    /**
     * Resolves a code to its display label with one switch over the constants above. Only about
     * two thirds of the constants have a case. For example, "Z0002" matches IMAGE_TYPE_BFJD and
     * returns its label, while "Z0008" (IMAGE_TYPE_BFXYZDSJHZFS) or "Z1001" (IMAGE_TYPE_HEAD)
     * matches nothing and returns an empty string. Adding a label for a constant means adding a
     * case here with a unique value.
     */
    public static String getTypeName(String code){
        // Serves as the result whenever no case matches, since the switch has no default branch.
        String msg = "";
        // A switch on a String compares by hashCode and then equals, so matching is exact and
        // case-sensitive: "z0001" or " Z0001" returns the empty string. A null code throws
        // NullPointerException here before any case is tried.
        switch (code) {
            case ImageType.IMAGE_TYPE_QXBF:
                msg = "取消拜访";
                break;
            case ImageType.IMAGE_TYPE_BFJD:
                msg = "拜访进店";
                break;
            case ImageType.IMAGE_TYPE_BFBBSQ:
                msg = "拜访变更申请";
                break;
            case ImageType.IMAGE_TYPE_BFXLJC:
                msg = "拜访销量记录";
                break;
            case ImageType.IMAGE_TYPE_BFZCZX:
                msg = "拜访政策执行";
                break;
            case ImageType.IMAGE_TYPE_BFSDHJC:
                msg = "拜访生动化检查";
                break;
            case ImageType.IMAGE_TYPE_BFDXDZ:
                msg = "拜访灯箱店招";
                break;
            case ImageType.IMAGE_TYPE_BFBPCXY:
                msg = "拜访本品促销员检查";
                break;
            case ImageType.IMAGE_TYPE_BFSHD:
                msg = "拜访送货单";
                break;
            case ImageType.IMAGE_TYPE_BFSFZYJXS:
                msg = "拜访是否专营经销商";
                break;
            case ImageType.IMAGE_TYPE_BFLD:
                msg = "销售离店";
                break;
            case IMAGE_TYPE_DDZDDZ:
                msg = "督导终端地址";
                break;
            case IMAGE_TYPE_DDZDDM:
                msg = "督导终端店名";
                break;
            case IMAGE_TYPE_DDJD:
                msg = "督导进店";
                break;
            case IMAGE_TYPE_GLJDZP:
                msg = "管理进店";
                break;
            case IMAGE_TYPE_DDPD:
                msg = "督导盘点";
                break;
            case IMAGE_TYPE_DDCHCP:
                msg = "督导串货产品";
                break;
            case IMAGE_TYPE_DDSDHJC:
                msg = "督导生动化检查";
                break;
            case IMAGE_TYPE_DDGM:
                msg = "督导关门";
                break;
            case IMAGE_TYPE_DDZDPGZTPG:
                msg = "督导终端状态评估";
                break;
            case IMAGE_TYPE_DDZM:
                msg = "督导字模";
                break;
            case IMAGE_TYPE_DDLD:
                msg = "督导离店";
                break;
            case IMAGE_TYPE_PROCEED:
                msg = "新增收款";
                break;
            case IMAGE_TYPE_TERMINAL_SIGN:
                msg = "终端负责人签字";
                break;
            case IMAGE_TYPE_DDRY_SIGN:
                msg = "督导人员签名";
                break;
            case IMAGE_TYPE_GLGM:
                msg = "管理关门";
                break;
            case IMAGE_TYPE_GLPD:
                msg = "管理盘点";
                break;
            case IMAGE_TYPE_GLSHS:
                msg = "管理送货单";
                break;
            case IMAGE_TYPE_GLZDDM:
                msg = "管理终端店名";
                break;
            case IMAGE_TYPE_GLZDDZ:
                msg = "管理终端地址";
                break;
            case IMAGE_TYPE_GLLD:
                msg = "管理离店";
                break;
            case IMAGE_TYPE_GLSDHJC:
                msg = "管理生动化检查";
                break;
            case IMAGE_TYPE_CHCP:
                msg = "管理窜货产品";
                break;
            case IMAGE_TYPE_FONT:
                msg = "临时字模";
                break;
            case IMAGE_TYPE_ADDTERMINAL:
                msg = "新增终端";
                break;
            case IMAGE_TYPE_CLOSETERMINAL:
                msg = "拜访关闭终端";
                break;
            case IMAGE_TYPE_VIVIDNESS:
                msg = "生动化达标";
                break;
            case IMAGE_TYPE_DEALER_VISIT_SIGN:
                msg = "经销商拜访签字";
                break;
            // Because this constant's value is its own label, this case maps the text to itself.
            case IMAGE_OFFLINE_DATA:
                msg = "离线数据";
                break;
            case IMAGE_TYPE_CREAT_TASK:
                msg = "新建工作任务";
                break;
            case IMAGE_TYPE_VISIT_GARHER:
                msg = "促销政策";
                break;
            case IMAGE_TYPE_TERMINAL_DEV:
                msg = "促销执行";
                break;
            case IMAGE_TYPE_FEEDBACK_TASK:
                msg = "任务反馈";
                break;
            case IMAGE_TYPE_COMPLETE_TASK:
                msg = "任务完成";
                break;
            case IMAGE_TYPE_ZZCPFH:
                msg = "产品防护";
                break;
            case IMAGE_TYPE_CONTRACT:
                msg = "合同上传";
                break;
        }
        // Returns either a label from a matched case or the untouched empty initial value. Callers
        // need to check for an empty result to detect a code this method does not cover.
        return msg;
    }
}
