/*
 * Collects the app's shared constants: keys for stored settings and passed extras, codes for
 * document types, states and priorities, and a few display labels. Nothing is computed except the
 * two version strings, which read the app version and the current time when the class is
 * initialized. Values are grouped by comment rather than by type, and many groups reuse the same
 * literals, such as "00" to "08", so a value means something only together with the field or
 * request it belongs to.
 */
package com.zalderio.snowbeer.app.utils.config;

import com.blankj.utilcode.util.AppUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;

/**
 * Reading a literal final field does not initialize this class, but reading VERSION_NAME,
 * VERSION_NAME_DESC or any non-final field does, and that runs the version and time lookups below.
 */
public class Constant {

    /**
     * Fixed at true as a compile-time constant, so switching it off needs a rebuild rather than a
     * runtime setting.
     */
    public static final boolean IS_SAVE_FILE = true;//是否sd卡保存命名为file文件夹的文件

    /**
     * Holds the same size, 20, as ON_LIST_PAGE_SIZE but as a String; the two are separate
     * literals, so changing one leaves the other at 20.
     */
    public static final String ON_PAGE_SIZE = "20";//离线下的pagesize

    public static final int ON_LIST_PAGE_SIZE = 20;

    /**
     * Page size "10" as a String, half of ON_PAGE_SIZE.
     */
    public static final String PAGE_SIZE = "10";

    public static final String ldsj = "ldsj";//领导审批一级的长传传的值

    public static final String Z001 = "Z001";//自营KA客户需要多传的参数

    public static final String Z004 = "Z004";//C渠道 ZB两种经销商需要多传的参数

    public static final String Z005 = "Z005";//C渠道 KA两种经销商需要多传的参数

    public static final String Z006 = "Z006";//领导审批最后一级的长传传的值

    public static final String Z007 = "Z007";//领导审批第二级的长传传的值

    /**
     * Relative paths with no leading slash, all under the Help folder, each ending in .pdf.
     */
    public static final String CRM_HELPER = "Help/crm_helper.pdf";

    public static final String DEALER_HELPER = "Help/dealer_helper.pdf";

    public static final String PROMOTER_HELPER = "Help/promoter_helper.pdf";

    public static final String ET_CTF = "et_ctf";

    public static final String SEARCH_PRODUCT = "search_product";

    public static final String SP_SHOWNOTICE = "shownotice";//弹窗提示

    public static final String SP_SHOWNOTICETIME = "shownoticetime";//弹窗提示

    /**
     * These keys are lowercase and equal to their field names, so the field name and the stored
     * key read the same.
     */
    public final static String sales_station = "sales_station";//办事处
    public final static String sales_office = "sales_office";//营业所
    public final static String sales_group = "sales_group";//营业组
    public final static String parent_id = "parent_id";//上级id
    public final static String is_xuehua = "is_xuehua";//是否是雪花，否则嘉士伯
    public final static String name = "name";//姓名
    public final static String partner_id = "partner_id";//经销商编码
    public final static String to_name = "to_name";//退回人姓名
    public final static String to_position = "to_position";//退回人职位
    public final static String to_uid = "to_uid";//退回人uid
    public final static String remake = "remake";//不通过原因、审批意见

    /**
     * Keys in the SP_ group are matched by their string value, not the field name: renaming a
     * field changes nothing, while editing a value stops lookups from finding anything saved under
     * the old one.
     */
    public static final String SP_APPUSER = "appuser";

    /**
     * isLook and isLook1 carry the same note but are different keys, so each holds its own flag.
     */
    public static final String SP_ISLOOK = "isLook";//建单是否全部可见

    public static final String SP_BUS_WX_TOKEN = "bus_wx_token";

    public static final String SP_MARTETORGREALTIMESTOCK = "martetOrgRealTimestock";//办事处二维码code

    public static final String SP_ISLOOK1 = "isLook1";//建单是否全部可见

    public static final String SP_UID = "uid";

    public static final String SP_USER = "user";

    public static final String SP_PASSWORD = "password";

    public static final String SP_PASSWORDTYPE = "passwordtype";//密码加密方式

    public static final String SP_ADDRESS = "address";

    public static final String SP_ACCOUNT = "account";

    public static final String SP_ORG = "sp_org";

    public static final String SP_IMEI = "imei";//登录用唯一标识：用户的 imei

    public static final String SP_SERIAL_NUM = "SP_SERIAL_NUM";//设备序列号

    public static final String SP_ISOFFLINE = "isoffline";//是否为离线模式,true:离线；false:在线

    public static final String SP_ISCHECKED = "isChecked";

    public static final String SP_ISOFFLINECHOOSE = "isofflineChoose";//离线模式下是否可以在线登录：true:不可以在线登陆；false:可以在线登录

    /**
     * KEY_TERMINAL_CHECK_VISIT and VISITITEM_TERMINALENTITY share a note but not a value, so data
     * stored under one is not found under the other.
     */
    public static final String KEY_TERMINAL_CHECK_VISIT = "KEY_TERMINAL_CHECK_VISIT";//改参数保存第一次拜访的终端
    public static final String TERMINAL_CHECK_VISIT = "TERMINAL_CHECK_VISIT";
    public static final String TERMINAL_CHECK_DEALEAR = "TERMINAL_CHECK_DEALEAR";

    public static final String VISITITEM_TERMINALENTITY = "VISITITEM_TERMINALENTITY";//改参数保存第一次拜访的终端

    public static final String SP_LATITUDE = "latitude";

    public static final String SP_LONGITUDE = "longitude";

    public static final String SP_DB_VERSION = "db_version";
    /**
     * Field name and value differ: the stored key is "loadtime", so searching saved data for the
     * field name finds nothing.
     */
    public static final String SP_LAST_LOGIN_TIME = "loadtime";
    public static final String SP_ELAPSED_REAL_TIME = "elapsedRealtime";
    /**
     * Distinct ints 1 and 2; neither constant in this pair takes 0.
     */
    public static final int PROMOTER_GO_TIME = 1;
    public static final int PROMOTER_DOWN_TIME = 2;

    public static final String TERMINAL_TYPE = "TYPE_TERMINAL";

    /**
     * "01" is also ENERGIZE_DSP, TYPE_ZDBF, TASK_READ, TASK_LOOK and TASK_CLZ, so codes are
     * distinct only within their own group.
     */
    public static final String SALES = "01";  //销售政策

    public static final String SICHUAN_AREA="50002082";//四川的regio,

    /**
     * ENERGIZE codes run "0" and then "01" to "07"; "0" has one digit and is not equal to "00", so
     * it must be compared exactly as written.
     */
    public static final String ENERGIZE_ALL = "0";  //动力执行综合

    public static final String ENERGIZE_DSP = "01";//待审批

    public static final String ENERGIZE_DPG = "02";//待评估

    public static final String ENERGIZE_KJC = "03";//可建畅

    public static final String ENERGIZE_YZX = "04";//已执行

    public static final String ENERGIZE_WZX = "05";//未执行

    public static final String ENERGIZE_BBH = "06";//被驳回

    public static final String ENERGIZE_YZF = "07";//已作废

    /**
     * Mix codes start at "02", with no "01" in this group, and end with SALE_ABSOLUTE_BLANK at
     * "05".
     */
    public static final String SALE_FORCE_MIX = "02";//强混

    public static final String SALE_WEAK_MIX = "03";//弱混

    public static final String SALE_BLANK = "04";//空白

    public static final String SALE_ABSOLUTE_BLANK = "05";

    /**
     * Compared as the exact string "X", so a lowercase "x" would not equal it under String.equals.
     */
    public static final String FLAG_HOME_SETTING_ENABLE = "X";

    /**
     * These four values are Chinese display titles, not codes; any equality check against them
     * depends on the exact characters shown.
     */
    public static final String TYPE_TITLE_NAME_PASS = "验收通过";
    public static final String TYPE_TITLE_NAME_DO = "处理中";
    public static final String TYPE_TITLE_NAME_NOTACCEPT = "未接收";
    public static final String TYPE_TITLE_NAME_NOTGET = "待验收";

    public static final String KEY_ID = "KEY_ID";//专用于首页跳转的ID
    public static final String KEY_TIME = "KEY_TIME";//时间的key
    public static final String CHOOSE_DATA = "CHOOSE_DATA";
    public static final String KEY_BUNDLE = "KEY_BUNDLE";
    public static final String KEY_ENTITY = "KEY_TERMINAL";
    public static final String KEY_TERMINAL_TYPE = "KEY_TERMINAL_TYPE";
    public static final String KEY_SHOWHIDDEN_ENTITY = "ShowHidden";
    public static final String KEY_workPlanID = "KEY_workPlanID";
    public static final String KEY_keyWorkID = "KEY_keyWorkID";
    public static final String KEY_COOP_STATE = "KEY_COOP_STATE";
    /**
     * The names are descriptive but the values are short uppercase codes, ZREVISAB and ZSELECTOFF,
     * and only the value takes part in comparisons.
     */
    public static final String KEY_HOME_SETTING_DISTRIBUTE_BUSINESS_PERSON_CHANGE_TERMINAL = "ZREVISAB";//维护代表
    public static final String KEY_HOME_SETTING_TERMINAL_BUSINESS_PERSON_PICK_ALL = "ZSELECTOFF";//选单

    public static final String TERMINAL_SUPERVISION_LASTVISIT = "TERMINAL_SUPERVISION_LASTVISIT";//最后一次拜访记录

    /**
     * Declared out of numeric order: sorted by value the states run pending 20, returned 30,
     * passed 40, voided 50, so a check such as state < 40 covers both pending and returned.
     */
    public static final int STATE_APPLY_PENDING = 20;//申请状态 --- 待审批
    public static final int STATE_APPLY_PASS = 40;//申请状态 --- 走审批通过
    public static final int STATE_APPLY_RETURN = 30;//申请状态 --- 退回
    public static final int STATE_APPLY_CANCEL = 50;//申请状态 --- 作废

    public final static String USER_PHONE = "USER_PHONE";
    public final static String USER_NAME = "USER_NAME";
    public final static String USER_HEAD = "USER_HEAD";
    public final static String USER_BP = "USER_BP";

    public static final String DESC = "DESC";//汇率表排序使用
    public static final String CHOOSE_TYPE = "CHOOSE_TYPE";//1:已选择，2：未选择
    public static final String PRIORITY = "PRIORITY";
    public static final String START_TIME = "START_TIME";
    public static final String END_TIME = "END_TIME";
    public static final String DAY = "DAY";
    /**
     * Measured in days as a double; in milliseconds 8 × 24 × 60 × 60 × 1000 = 691,200,000, which
     * still fits below the int limit of 2,147,483,647.
     */
    public static final double LOGMAXKEEPTIME = 8;// 日志文件最大保留时长(Day)

    /**
     * Priority codes are single-digit strings, so "8" > "7" > "6" holds both as text and as
     * numbers; a two-digit code would break text order, since "10" sorts before "6".
     */
    public static final String PRIORITY_EMERGENCY = "8";//紧急
    public static final String PRIORITY_INSTANCY = "7";//急
    public static final String PRIORITY_GENRAL = "6";//一般

    /**
     * TYPE_TERMINAL is the int 1 and TYPE_DEALER the int 2, while TERMINAL_TYPE above is the
     * String "TYPE_TERMINAL"; the names share a word but not a type or value.
     */
    public static final int TYPE_DEALER = 2;//经销商
    public static final int TYPE_TERMINAL = 1;//终端
    public static final String TYPE_PLAN_CREATE = "PLAN_CREATE";
    public static final String TYPE_APPROVAL = "TYPE_APPROVAL";//退回、审批区分
    public static final String TYPE_APPLY = "TYPE_APPLY";//申请区分

    /**
     * Per the notes, 1, 2 and 3 follow a document from draft box to pending-submit box to
     * submitted, so a larger value marks a later stage.
     */
    public static final int TYPE_AI_NOT_DOWNLOAD = 1;//AI查询配置的buddle等（单据存在草稿箱状态）
    public static final int TYPE_AI_DOWNLOAD = 2;//AI查询下载的buddle等（单据存在待提交箱状态）
    public static final int TYPE_AI_SUBMITED = 3;//AI查询下载的buddle等（单据存在已提交 状态）

    public static final String TYPE_ADD = "TYPE_ADD";
    public static final String TYPE_DETAIL = "TYPE_DETAIL";
    public static final String TYPE_FROM = "TYPE_FROM";
    public static final String TYPE_FROM_DETAIL = "TYPE_FROM_DETAIL";
    public static final String TYPE_FROM_LIST = "TYPE_FROM_LIST";

    public static final String TYPE_NAME = "TYPE_NAME";
    public static final String TYPE_POSITION = "TYPE_POSITION";

    public static final String TYPE_ROUTE_ADD = "ROUTE_ADD";

    public static final String TYPE_ROUTE_DELETE = "ROUTE_DELETE";

    public static final String TYPE_ROUTE_DETAIL = "TYPE_ROUTE_DETAIL";

    public static final String TYPE_DISPLAY = "TYPE_DISPLAY";

    public static final String TYPE_DISPLAY_ONLY_VIEW = "TYPE_DISPLAY_ONLY_VIEW";

    public static final String TYPE_TO_Relay = "TYPE_TO_RELAY";
    public static final String TYPE_TO_VOID = "TYPE_TO_VOID";
    public static final String TYPE_REPLAY_CHANGE_APPLY = "TYPE_REPLAY_CHANGE_APPLY";
    /**
     * Document action codes are "10", "20", "30" and "40"; "10" also appears as TYPE_BRAND_PROTUCT
     * and "30" as TYPE_BRAND_COMPETITOR, so compare only within the right group.
     */
    public static final String TYPE_DEALER_NEW = "40";//建档
    public static final String TYPE_TERMINAL_NEW = "10";//新增
    public static final String TYPE_TERMINAL_CHANGE = "20";//变更
    public static final String TYPE_TERMINAL_CLOSE = "30";//关闭
    public static final String TYPE_BRAND_PROTUCT = "10";//自营品牌
    public static final String TYPE_BRAND_COMPETITOR = "30";//竞品
    /**
     * Counting TYPE_ZDDC, TYPE_GZXJ and TYPE_GZRW declared below, the visit and record codes cover
     * "01" to "08" with no gaps and no repeats.
     */
    public static final String TYPE_ZDBF = "01";//终端拜访
    public static final String TYPE_JXSBF = "04";//经销商拜访
    public static final String TYPE_ZDZF = "05";//终端整仓
    public static final String TYPE_JXSZF = "06";//经销商整仓
    public static final String TYPE_JXSDC = "08";//经销商动销

    public static final String TYPE_ZDDC = "07";//终端调查

    /**
     * Same value "ZSNM01" as TYPE_KA below, so either constant matches the same channel code.
     */
    public static final String TYPE_TERMINAL_ZSNM01 = "ZSNM01";//终端建档自营KA渠道
    public static final String TYPE_DEALER_ZSNM06 = "ZSNM06";//终端建档传统渠道
    public static final String TYPE_GZXJ = "03";//工作心得
    public static final String TYPE_GZRW = "02";//工作计划
    public static final String TYPE_CHANGE_APPLY = "TYPE_CHANGE_APPLY";
    public static final String TYPE_CHANGE_APPROVAL = "TYPE_CHANGE_APPROVAL";
    public static final String TYPE_TERMINAL_APPLY = "TYPE_TERMINAL_APPLY";//终端
    public static final String TYPE_TERMINAL_APPROVAL = "TYPE_TERMINAL_APPROVAL";
    public static final String TYPE_TERMINAL_APPROVAL_SUCCESS = "TYPE_TERMINAL_APPROVAL_SUCCESS";
    public static final String TYPE_CLOSE_APPROVAL = "TYPE_CLOSE_APPROVAL";
    public static final String TYPE_TASK_FEEDBACK = "TYPE_TASK_FEEDBACK";
    public static final String TYPE_MYTASK_FEEDBACK = "TYPE_MYTASK_FEEDBACK";
    public static final String TYPE_CHANGE_CLOSE_APPLY = "TYPE_CHANGE_CLOSE_APPLY";
    public static final String TYPE_DEALER_APPLY = "TYPE_DEALER_APPLY";//经销商申请（功能和终端的一样，但是代码要分开）
    public static final String TYPE_DEALER_APPROVAL = "TYPE_DEALER_APPROVAL";
    /**
     * The value is "TYPE_ADD_APPLY" while the field name ends in APPROVAL, so matching must go
     * through this constant, not a literal built from the name.
     */
    public static final String TYPE_ADD_APPROVAL = "TYPE_ADD_APPLY";

    /**
     * Eight-character codes with different prefixes, compared as whole strings.
     */
    public static final String TYPE_COMPETITIVE_PRODUCT = "Z0020001";//竞品
    public static final String TYPE_THIS_PRODUCT = "Z0010001";//自己品牌

    public static final int TYPE_GROUP = 1;
    public static final String TYPE_PLAN_ADD = "PLAN_ADD";
    public static final String TYPE_PLAN_DETAIL = "TYPE_PLAN_DETAIL";

    /**
     * Computed once when Constant is initialized rather than being a compile-time constant, so
     * reading it triggers that initialization.
     */
    public final static String VERSION_NAME = AppUtils.getAppVersionName();
    /**
     * Holds the date from OfflineTimeUtils at the moment Constant is first initialized, not a
     * build date; an exception thrown here fails the whole class initialization, after which the
     * non-literal fields of Constant cannot be used in that process.
     */
    public final static String VERSION_NAME_DESC = "[版本时间:" + TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(), "yyyy-MM-dd a") + "]";

    /**
     * KEY_TASK and the four task fields below are not final, so any code can reassign them and
     * every reader sees the latest value; reading one also triggers class initialization.
     */
    public static String KEY_TASK = "KEY_TASK";
    public static final String TYPE_KA = "ZSNM01";
    public static final String TYPE_TRADITION = "ZSNM02";
    public static final String TYPE_EVEN = "ZSNM03";
    public static final String TYPE_REST = "ZSNM04";
    public static String TASK_READ = "01";    //任务被查看
    public static String TASKCOMMIT = "02";   //任务已响应
    public static String TASK_FINISH = "03";  //任务已完成
    public static String TASK_REFUSE = "00";  //任务被拒绝
    /**
     * Aliases share literals: "00" for TASK_WJS and TASK_UNLOOK, "01" for TASK_LOOK and TASK_CLZ,
     * "02" for TASK_SUMBIT and TASK_DYS, "03" for TASK_YSTG and TASK_COMPLETE; two aliases cannot
     * both be case labels in one switch, because the duplicate value will not compile.
     */
    public static final String TASK_WJS = "00";    //未阅读、拒绝
    public static final String TASK_UNLOOK = "00";
    public static final String TASK_LOOK = "01";  //查看、处理中
    public static final String TASK_SUMBIT = "02"; //反馈
    public static final String TASK_DYS = "02";   //待验收
    public static final String TASK_YSTG = "03";  //验收通过
    public static final String TASK_CLZ = "01";   //处理中
    public static final String TASK_COMPLETE = "03";  //完成

    /**
     * Zero-based values 0 to 2, while the names count from 1.
     */
    public static final int TYPE_REPORT_MENU_1 = 0;
    public static final int TYPE_REPORT_MENU_2 = 1;
    public static final int TYPE_REPORT_MENU_3 = 2;

    public static final String TYPE = "TYPE";
    public static final String TYPE_SELECT_SINGLE = "TYPE_SELECT_SINGLE";
    public static final String TYPE_SELECT_MULTIPLE = "TYPE_SELECT_MULTIPLE";
    public static final String TYPE_NEAR_OTHER_VISIT = "nearterminal";
    public static final String TYPE_OTHER_VISIT = "other";

    /**
     * TYPE_ALL, TYPE_SUPERVISION_TOTAL and TYPE_REGION are all 0, so a test for one also matches
     * the others; 1 is unused in this run, and CrmTypeConstant.TYPE_ALL is a separate constant
     * equal to 1.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_SUPERVISION_TOTAL = 0;//按区域统计
    public static final int TYPE_REGION = 0;//按区域统计
    public static final int TYPE_STATION = 2;
    public static final int TYPE_SALESMAN = 3;

    public static final String TYPE_SUPERVISION_TERMINAL = "terminal";
    public static final String TYPE_SUPERVISION_DEALER = "dealer";

    /**
     * 0 leaves the order unchanged; 1 and 2 choose descending and ascending order.
     */
    public static final int TYPE_NOT_SORT = 0;
    public static final int TYPE_MORE_TO_LESS = 1;//从多到少
    public static final int TYPE_LESS_TO_MORE = 2;//从少到多

    public static final int TYPE_TODAY = 40;
    public static final int TYPE_MONTH = 20;

    public static final int TYPE_COLLECT_NORMAL = 1;
    public static final int TYPE_COLLECT_SPLICING = 2;
    public static final int TYPE_COLLECT_RETAKING = 3;

    /**
     * Source codes 0 to 8 are each distinct, so a screen can branch on where it was opened from
     * without two sources colliding.
     */
    public static final int FROM_HOME_LOOK = 0;//首页拜访查询
    public static final int FROM_VISIT = 1;//拜访了过来的查询
    public static final int FROM_MANGER_SP = 2;
    public static final int FROM_MANGER_ENERGIZE_JC = 3;//从动力建畅跳转过来的查询
    public static final int FROM_MANGER_SUPER = 4;//从领导主管过来的
    public static final int FROM_MANGER_ENERGIZE_LOOK = 5;//从动力executeService查询的
    public static final int FROM_SUPER_LOOK = 6;//从销代｜ｂｄ的executeService.queryCommitterService查询的
    public static final int FROM_SUPER_ENERGIZE_JC = 7;//从销代｜ｂｄ的executeService.queryCommitterService
    public static final int FROM_SUPER_ENERGIZE_LOOK = 8;//从销代｜ｂｄ的executeService.queryCommitterService查询的

    /**
     * Two independent pairs reuse 0 and 1, create/modify and terminal/dealer, so a value alone
     * does not say which pair it belongs to.
     */
    public static final int TYPE_SUPERVISOR_PLAN_CREATE = 0;//经销商督导计划新增区分
    public static final int TYPE_SUPERVISOR_PLAN_MODIFY = 1;//经销商督导计划修改区分
    public static final int TYPE_SUPERVISOR_PLAN_TERMINAL = 0;//终端督导
    public static final int TYPE_SUPERVISOR_PLAN_DEALER = 1;//经销商督导

    public static final int TYPE_PROBLEM_TRACK = 1;//问题追踪
    public static final String TYPE_PROMOTER_BATCH_SCHEDULING="TYPE_PROMOTER_BATCH_SCHEDULING";//批量

    public static final int VISIT_PLAN_NUM = 0;
}
