/*
 * Shared fixed values for the app: key strings, type codes, status codes and switches, all static
 * finals. Most are literals, but VERSION_NAME and VERSION_NAME_DESC are computed once, when the
 * class is first loaded.
 */
package com.zalderio.snowbeer.app.config;

import com.blankj.utilcode.util.AppUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;

public class Constant {

    public static final String SICHUAN_AREA = "50002082";

    //是否是测试环境
    public static final boolean IS_LOCAL           = false;
    /**
     * In milliseconds, so 1000L is one second.
     */
    public static final long    DELAY_MILLIS_PERMISSION = 1000L;
    public static final String  SP_ACCOUNT = "account";
    public static final String  SP_PASSWORD = "password";
    public static final String  SP_UID = "uid";
    public static final String  SP_IMEI = "imei";
    public static final String  SP_ISCHECKED = "isChecked";
    public static final String  SP_PASSWORDTYPE = "passwordtype";
    public static final String  SP_PLAN_DESC = "plan_desc";
    public static final String  SP_PLAN_START_DATE = "plan_start_date";
    public static final String  SP_PLAN_END_DATE = "plan_end_date";
    public static final String  SP_LAST_LOGIN_TIME = "loadtime";

    //临时代码开关
    public static final boolean IS_TERMPORARY_CODE   = false;

    /**
     * Read from the installed package through AppUtils at class load, not written into the source.
     */
    public static final String  VERSION_NAME         = AppUtils.getAppVersionName() ;

    // 版本描述
    public static final String VERSION_PUBLISH_NAME = "[版本时间:" + "2019-5-23 下午" + "]";
    /**
     * Uses the clock when this class is first loaded in the running process, not a build time; the
     * pattern "yyyy-MM-dd a" adds a day-half marker after the date.
     */
    public static final String VERSION_NAME_DESC  = "[版本时间:" + TimeUtil.format(System.currentTimeMillis(),"yyyy-MM-dd a") + "]";

    /**
     * Each of these holds its own name as its value.
     */
    public static final String Z001 = "Z001";
    public static final String Z004 = "Z004";
    public static final String Z005 = "Z005";
    public static final String Z006 = "Z006";
    public static final String Z007 = "Z007";

    // 农商店
    public static final String TYPE_BRAND_PROTUCT = "10";//品牌
    public static final String TYPE_BRAND_COMPETITOR = "30";//竞品
    public static final String TYPE_KA = "ZSNM01";
    public static final String TYPE_TRADITION = "ZSNM02";
    public static final String TYPE_EVEN = "ZSNM03";
    public static final String TYPE_REST = "ZSNM04";
    public static final String TYPE_THIS_PRODUCT="Z0010001";
    public static final String TYPE_COMPETITIVE_PRODUCT="Z0020001";


    //陈列达标销量状态
    public static final String SALES = "01";  //实销陈列1
    public static final String SALE_FORCE_MIX = "02"; //强推混搭2
    public static final String SALE_WEAK_MIX = "03"; //弱推混搭3
    public static final String SALE_BLANK = "04"; //空白4
    public static final String SALE_ABSOLUTE_BLANK = "05"; //绝对空白5

    //网络类型
    public static final int    TYPE_NO = 0;//无网络状态
    /**
     * The network type starts at 0 for no network, so an int left at its default reads as offline.
     */
    public static final int    TYPE_NETWORK_WIFI = 1;//WIFI  状态
    public static final int    TYPE_NETWORK_FLOW = 2;//数据流量  状态

    //上传状态
    public static final int TYPE_NOT_UPLOAD = 0;//未上传
    /**
     * An int left at its default of 0 matches TYPE_NOT_UPLOAD.
     */
    public static final int    TYPE_UPLOAD_SUCCESS      = 1;//上传成功
    public static final int    TYPE_UPLOAD_FAILURE      = 2;//上传失败

    //Yes No
    public static final int    TYPE_YES = 1;//YES

    //访店类型
    public static final String TYPE_OTHER_VISIT = "other";//其他拜访

    //监督计划类型
    public static final String TYPE_SUPERVISOR_PLAN_CREATE = "0";//添加
    /**
     * The values "0" and "1" are reused by the create/modify pair and the terminal/dealer pair, so
     * only the context in which a value is read tells which meaning applies.
     */
    public static final String TYPE_SUPERVISOR_PLAN_MODIFY = "1";//调整
    public static final String TYPE_SUPERVISOR_PLAN_TERMINAL = "0";//终端计划
    public static final String TYPE_SUPERVISOR_PLAN_DEALER = "1";//经销商计划

    //计划列表页面打开类型
    public static final String TYPE_SUPERVISION_TERMINAL = "terminal";//终端列表
    public static final String TYPE_SUPERVISION_DEALER = "dealer";//经销商列表

    /**
     * A String, not an int: "10" rows per requested page.
     */
    public static final String PAGE_SIZE = "10";//请求LIST数据ROWS
}
