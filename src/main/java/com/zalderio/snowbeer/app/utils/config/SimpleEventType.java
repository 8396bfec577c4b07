/*
 * Declares int event codes that are told apart only by value, since the class has no methods or
 * state. Each field is a static final int set from a literal, so Java copies the number into every
 * class that reads it, and a changed value takes effect there only after that class is recompiled.
 * The file is not in numeric order, and codes do not form one range: 9000xx codes sit both at the
 * top and near the end. Many codes are an existing code with digits appended, which as ints are
 * wholly separate numbers.
 */
package com.zalderio.snowbeer.app.utils.config;

/**
 * Event type
 */
public class SimpleEventType {

    /**
     * These two follow BIG_STORE_CHANGE (900023) below, so the three big-store codes run 900023 to
     * 900025.
     */
    public static final int BIG_STORE_APPLY_FINISH = 900024;
    public static final int BIG_STORE_APPLY_SUBMIT = 900025;

    public static final int BIG_STORE_CHANGE = 900023;


    /**
     * The HIGH_PLAN, HIGH_REACHED and HIGH_PROPERTY codes run without gaps from 900015 to 900022,
     * picking up after HIGH_CHANGE_REFRESH (900014) near the end of the class.
     */
    public static final int HIGH_PLAN_EDIT_MODEL = 900015;
    public static final int HIGH_PLAN_EDIT_SUCCESS = 900016;

    public static final int HIGH_REACHED_EDIT_MODEL = 900017;

    public static final int HIGH_REACHED_EDIT_MODEL_EXIT = 900018;

    public static final int HIGH_PROPERTY_EDIT_MODEL_ING = 900019;
    public static final int HIGH_PROPERTY_EDIT_MODEL_EXIT = 900020;
    public static final int HIGH_PROPERTY_FINISH_LOAD_APPROVAL = 900021;
    public static final int HIGH_PROPERTY_EDIT_SUCCESS = 900022;


    /**
     * Both continue the 9000xx run past ENERGIZEADDPRODUCT_REFRESH3 (900037), the last field of
     * the class.
     */
    public static final int TERMINAL_ENEITY = 900038;
    public static final int SPECIALLTEM_PLAN = 900039;

    /**
     * 1545 breaks the step of 100 used by the codes from 1100 to 2200, falling between
     * ON_PHOTO_RESULT_EVENT (1500) and ON_FILTRATE_APPLICANT_RESULT_EVENT (1600).
     */
    public static final int ON_TERMINAL_ROUTE_EVENT                 = 1545;//选择终端后的route事件

    public static final int ON_DEALER_SELECT_EVENT                 = 1100;//选择经销商事件

    public static final int ON_TERMINAL_ROUTE_ORDER_EVENT                 = 1200;//选择终端后的路线跳转下单事件
    public static final int ON_BIG_SYSTEM_EVENT                 = 1300;//大的系统事件

    public static final int ON_ADDPRODUCT_EVENT                 = 1400;//添加商品的选中事件

    public static final int ON_PHOTO_RESULT_EVENT                 = 1500;//处理照片拍照信息

    public static final int ON_FILTRATE_APPLICANT_RESULT_EVENT = 1600;//处理申请人筛选信息

    public static final int ON_TYPE_TERMINAL_APPROVAL_SUCCESS = 1700;//终端审批成功后 更新

    public static final int ON_TYPE_CHANGE_NEWS_APPLY_SUCCESS = 1800;//终端 提交终端变更申请
    public static final int ON_TYPE_REPLAY_NEWS_APPLY_SUCCESS = 1900;//终端 提交补录申请
    public static final int ON_TYPE_REPLAY_CLOSE_APPLY_SUCCESS = 2100;//终端 提交关店申请
    public static final int ON_TYPE_TERMINAL_BEFORE_CHANGE_SUCCESS = 2200;//终端 提交申请之前 需要更新终端

    public static final int ON_TYPE_ROUTE_FINISH_STATE = 3100;//任务更新状态
    public static final int ON_TYPE_ROUTE_VISIT_XH_STATE = 3103;//拜访更新其它状态
    /**
     * 31031 and 31032 are 3103 with one digit appended, but as ints they are unrelated to
     * ON_TYPE_ROUTE_VISIT_XH_STATE, so a test for 3103 matches neither.
     */
    public static final int ON_TYPE_ROUTE_XL_SX_STATE = 31031;//拜访更新其它状态刷新陈列
    public static final int ON_TYPE_ROUTE_XL_LK_STATE = 31032;//拜访更新其它状态刷新拉卡
    public static final int ON_TYPE_JXS_CHOOSE_STATE = 3104;//经销商任务更新状态
    /**
     * 31014 has five digits, unlike its four-digit neighbours 3102 and 3104, so it is a code of
     * its own and not part of that run.
     */
    public static final int ON_TYPE_ADD_JXS_CHOOSE_STATE = 31014;//经销商任务更新状态
    public static final int ON_TYPE_KA_CHOOSE_STATE = 3102;//KA任务更新状态
    /**
     * Differs from ON_TYPE_TASK_P_R_STATE_LIST (32043), so a receiver checking one value does not
     * react to the other.
     */
    public static final int ON_TYPE_CHANGE_LOCATION_TERMINAL = 32045;//任务更新状态

    public static final int ON_TYPE_TASK_FINISH_STATE = 3200;//任务列表更新状态
    public static final int ON_TYPE_TASK_PEISION_CHECK = 3201;//提交审批后更新列表
    public static final int ON_TYPE_TASK_PEISION_CHECK_LIST = 3203;//提交审批后更新列表
    /**
     * 32031 is 3203 with a trailing 1 and, like 32003 below, is a separate code from every
     * four-digit 320x value.
     */
    public static final int ON_TYPE_TASK_PEISION_CHECK_LIST2 = 32031;//提交审批后更新列表 删除效验数
    public static final int ON_TYPE_TEMPLETE_LIST = 3205;//提交FlexModel模板后更新列表 删除效验数
    public static final int ON_TYPE_TEMPLETE_LIST2 = 3206;//提交FlexModel模板后更新申请
    public static final int ON_TYPE_TEMPLETE_LIST3 = 3207;//提交FlexModel模板后更新申请
    public static final int ON_TYPE_TASK_PEISION_DEL_LIST = 32003;//提交审批后更新列表 删除效验数
    public static final int ON_TYPE_TASK_SIZE_LIST = 3204;//提交审批后更新列表


    public static final int ON_TYPE_TASK_REFRESH_LIST = 32041;//提交审批后更新列表
    public static final int ON_TYPE_TASK_CHANGE_STATE_LIST = 32042;//提交审批后更新列表
    /**
     * 320410 is ON_TYPE_TASK_REFRESH_LIST (32041) with a 0 appended, and the two compare unequal.
     */
    public static final int ON_TYPE_TASK_D_REFRESH_LIST = 320410;
    public static final int ON_TYPE_TASK_P_R_STATE_LIST = 32043;//提交临促申请后更新列表
    public static final int ON_TYPE_TASK_P_R_STATE_ALL_LIST = 320434;//提交临促申请后更新列表
    public static final int ON_TYPE_TASK_P_B_STATE_LIST = 32044;//提交审批后更新列表
    public static final int ON_TYPE_WorkCircleSupervision_STATE_LIST = 320445;//提交点赞/评论 返回更新点赞

    /**
     * These codes, 330011 to 330014, read like ON_TYPE_SYSTEM_ALL (33001) with a digit added, but
     * they form a range separate from the 33001 to 33007 codes below.
     */
    public static final int ON_TYPE_SALE_MESSAGE = 330011;//销售助力信息通知
    public static final int ON_TYPE_WORKSUMMAR_MESSAGE = 330012;//工作总结信息通知
    public static final int ON_TYPE_READED_MESSAGE = 330013;//信息已读
    public static final int ON_TYPE_SEARCH_MESSAGE = 330014;//信息搜索

    public static final int ON_TYPE_SYSTEM_ALL = 33001;//刷新当前列表
    public static final int ON_TYPE_SYSTEM_TASK = 33002;//任务刷新
    public static final int ON_TYPE_SYSTEM_APPLYFOR = 33003;//申请刷新
    public static final int ON_TYPE_SYSTEM_MESSAGE = 33004;//消息刷新
    public static final int ON_TYPE_SYSTEM_REFRESH = 33005;//刷新 已处理
    public static final int ON_TYPE_OTHER_SYSTEM_REFRESH = 33006;//刷新 已处理 其它人
    public static final int ON_TYPE_YJ_MESSAGE_REFRESH = 33007;

    //终端成功事件
    public static final int ON_TYPE_TERMINAL_ADD = 34000;//终端添加
    public static final int ON_TYPE_TERMINAL_DEL_FINISH = 34001;//车销删除终端
    public static final int ON_TYPE_TERMINAL_PLAN_ROUTE_ADD = 34002;//计划添加路线
    public static final int ON_TYPE_TERMINAL_PLAN_ROUTE_ADD2 = 34003;//计划添加路线
    public static final int ON_TYPE_TERMINAL_DEL_ROUTE_ADD = 34003;//计划删除路线

    public static final int ON_CHOOSE_SECTION = 35000;//选择大片区（塞制界面）
    public static final int ON_CHOOSE_STATION = 35001;//选择营业所（塞制界面）

    public static final int ON_PROMOTER_REFRESH = 36000;//选择 促销员刷新

    public static final int ON_VISIT_PLAN = 37000;//拜访计划修改路线

    public static final int ON_ADD_ARRIVE_DETAIL = 38000;//拜访 添加促销
    public static final int ON_ADD_ARRIVE_DETAIL_END = 38001;//拜访 结束 更新数据


    public static final int ON_TERMINAL_VISIT_VIEW_OPTIONS = 39000;//终端拜访结束 打开前台

    /**
     * 40000 here and ON_ORDER_SUBMIT (400000) differ only by one zero, so an extra zero in this
     * literal would make it equal to the order code.
     */
    public static final int ON_DOWN_LOAD_START = 40000;//终端通知 开始下载

    public static final int ON_CANCEL_VISIT = 50000;//取消拜访
    /**
     * Differs from ON_CANCEL_VISIT (50000), so a receiver tells the two apart.
     */
    public static final int ON_OPEN_VISIT_DETAILS = 50001;//打开已拜访总结界面


    /**
     * 60000 to 60003 have five digits, while MSG_GARHER_ADD (600000) and ON_CONTRACT_SAVE (600032)
     * have six, and 600000 differs from 60000 here by a single zero.
     */
    public static final int ON_ELECTRON_DEALER = 60000;//电子签名修改处理商
    public static final int ON_ELECTRON_DEALER2 = 60001;//电子签名修改处理商

    public static final int ON_ELECTRON_SURE = 60002;//电子签名确定

    public static final int ON_ELECTRON_MONEYSURE = 60003;//电子签名确定

    public static final int ON_CONTRACT_SAVE = 600032;//保存合同

    public static final int ON_CONTRACT_PHOTO_DEL = 600033;//删除合同照片


    /**
     * Spelled PERSION, this 32033 is a different code from ON_TYPE_TASK_PEISION_CHECK_LIST (3203),
     * whose name differs by one letter, so the exact spelling picks the event.
     */
    public static final int ON_TYPE_TASK_PERSION_CHECK_LIST = 32033;


    public static final int ON_TYPE_TASK_REFLSH_PROMOTE_LIST = 320333;//促销员审批后刷新列表
    public static final int ON_TYPE_TASK_CHECK_TERMINAL_LIST = 320334;//终端考勤审批后刷新列表
    public static final int ON_TYPE_WORK_CIRCLE_SEARCH_TERMINAL = 320335;//工作圈标记搜索

    /**
     * Each of 3203341 to 3203344 is ON_TYPE_TASK_CHECK_TERMINAL_LIST (320334) with a final digit 1
     * to 4, and none of them equals 320334 itself.
     */
    public static final int ON_TYPE_CANLENT_CHECK_L = 3203341;//日志审批后刷新列表
    public static final int ON_TYPE_CANLENT_CHECK_R = 3203342;//日程审批后刷新列表
    public static final int ON_TYPE_CANLENT_CHECK_DAY = 3203343;//晚计划审批后刷新待审批的列表
    public static final int ON_TYPE_CANLENT_CHECK_DAYS = 3203344;//早计划审批后刷新待审批的列表

    /**
     * 3300000 has seven digits and lies outside both the 33001 to 33007 and the 330011 to 330014
     * ranges.
     */
    public static final int ON_TYPE_PROMOTER_TERMINAL_SUPERVISION = 3300000;

    public static final int ON_ORDER_SUBMIT = 400000; //订单提交成功

    public static final int ON_ORDER_ProceedOrderkSave = 410000; //订单提交成功

    public static final int ON_WORKPLAN_RECORD_SAVE = 420000; //提交 终端业代工作 发送接收通知

    public static final int REFRESH_LABEL = 500000; //刷新标签数据

    public static final int MSG_GARHER_ADD = 600000;//提交中转信息  过账云赛成功之后的处理
    public static final int MSG_GARHER_CHANGE = 600001;//中转信息状态的改变
    public static final int MSG_GARHER_DEL = 600002;//取消中转信息
    /**
     * 3204112 to 3204115 form a run of consecutive seven-digit codes that share leading digits
     * with ON_TYPE_TASK_REFRESH_LIST (32041) but never equal it.
     */
    public static final int ON_TYPE_COMMENT_REFRESH_LIST = 3204112;//评论刷新界面
    public static final int ON_TYPE_COMMENT_REFRESH_AFTER = 3204113;//评论刷新界面
    public static final int ON_TYPE_COMMENT_PERSON_CHECK = 3204114;//好友点赞刷新界面
    public static final int ON_TYPE_REF_NOREADED_COUNT = 3204115;//消息未读刷新

    public static final int ON_TYPE_PROMOTER_PEISION_CHECK = 700001;//促销员临促
    public static final int ON_TYPE_PROMOTER_PEISION_CHECK2 = 700002;//促销员批量排班
    public static final int ON_TERMINAL_ADD_CHANGE_DOWN = 800001;//终端列表下拉刷新

    public static final int ON_TERMINAL_ADD_CHANGE_DOWN_FINISH = 800002;//终端列表下拉刷新完成

    public static final int ON_PROMOTER_WORK_DATE = 800010;//更改促销员时间


    public static final int ON_PROMOTER_BATCH_SCHEDULING_SELECT_TERMINAL = 800011;//批量排班选中的促销员信息

    public static final int ON_PROMOTER_TIME_CHOOSE = 800012;//批量排班选中的时间段

    //-------------------------------------------------------
    public static final int ON_MANAGER_VISIT_PLAN = 900001;//首页 添加路线
    public static final int SEARCH_PRODUCT = 900002;//搜索产品本地
    public static final int REFRESH_ROUTE = 900003;//刷新数据库路线

    public static final int SUPPLYSELECT = 900004;

    /**
     * LABEL0 to LABEL7 run without gaps, so LABELn equals 900005 + n; LABEL3, for example, is
     * 900005 + 3 = 900008.
     */
    public static final int MESSAGEFRAGMENT_LABEL0=900005;
    public static final int MESSAGEFRAGMENT_LABEL1=900006;
    public static final int MESSAGEFRAGMENT_LABEL2=900007;
    public static final int MESSAGEFRAGMENT_LABEL3=900008;
    public static final int MESSAGEFRAGMENT_LABEL4=900009;
    public static final int MESSAGEFRAGMENT_LABEL5=900010;
    public static final int MESSAGEFRAGMENT_LABEL6=900011;
    public static final int MESSAGEFRAGMENT_LABEL7=900012;
    /**
     * 9000122 has seven digits: it is LABEL7's 900012 with a 2 appended, not the next code 900013,
     * which HIGH_CHANGE holds.
     */
    public static final int MESSAGE_FRAGMENT_DISTRIBUTOR=9000122;

    public static final int HIGH_CHANGE=900013;

    public static final int HIGH_CHANGE_REFRESH=900014;



    //能量活动商品选中事件
    public static final int ENERGIZEADDPRODUCT=900030;
    /**
     * Together with ENERGIZEADDPRODUCT these run 900030 to 900033, and the refresh codes below
     * start at 900035.
     */
    public static final int ENERGIZEADDPRODUCT2=900031;
    public static final int ENERGIZEADDPRODUCT3=900032;
    public static final int ENERGIZEADDPRODUCT4=900033;

//能量活动刷新事件
    public static final int ENERGIZEADDPRODUCT_REFRESH=900035;

    public static final int ENERGIZEADDPRODUCT_REFRESH2=900036;
    public static final int ENERGIZEADDPRODUCT_REFRESH3=900037;
}
