/*
 * Collects the service identifiers the client names when it calls the server, as string constants
 * of the form service name, a dot, then the method. Most end in .get, while a few name a specific
 * method, such as baseDataService.getTerminal or visitingService.getPlan. baseDataService and
 * visitingService each appear under several constants with different methods, so the whole value,
 * not its service prefix, tells which call is meant.
 */
package com.zalderio.snowbeer.app.net;

/**
 * Every field is public static final with a literal value, so the Java compiler copies the text
 * into each class that reads it. After changing a value, those classes must be recompiled too. No
 * two constants share a value, so each can serve as a distinct key.
 */
public class ApiUrls {
    /**
     * KA活动
     */
    public static final String VISIT_KA_PROMOTION = "visitKAPromsService.get";
    /**
     * 陈列信息
     */
    public static final String VISIT_DISPLAY_INFORMATION = "visitDisplaysService.get";
    /**
     * 品牌HS量化配置
     */
    public static final String BRAND_HS_CONFIGURE = "brandHsService.get";

    /**
     * 终端类型-区域对照
     */
    public static final String TERMINAL_TYPE_DISTRICT_CONTRAST = "terminaltypesService.get";
    /**
     * 合作伙伴/渠道
     */
    public static final String VISIT_PARTNER = "visitpartnercpsService.get";
    /**
     * 门店促销
     */
    public static final String VISIT_PROMOTION = "visitPromotionsService.get";
    /**
     * 门店促销员
     */
    public static final String VISIT_PROMOTER = "visitPromotersService.get";
    /**
     * IS量化品牌配置
     */
    public static final String BRAND_IS_CONFIGURE = "brandIsService.get";
    /**
     * 陈列类型配置
     */
    public static final String DISPLAY_TYPE_CONFIGURE = "displaytypesService.get";
    /**
     * 竞品
     */
    public static final String COMPETING_GOOD = "compProdsService.get";
    /**
     * 经销商分销商的编辑
     */
    public static final String DEALER_AND_SUPPLIER = "supapplicationsService.get";
    /**
     * 本品
     */
    public static final String THIS_PRODUCT = "productsService.get";
    /**
     * 基础数据（含KA门店）
     */
    public static final String TERMINAL_DATA = "baseDataService.getTerminal";

    /**
     * 基础数据
     */
    public static final String APP_BASE_DATA = "baseDataService.get";

    /**
     * 终端拜访数据（含KA门店）
     */
    public static final String TERMINAL_VISIT_DATA = "baseDataService.getTerminalData";
    /**
     * 日志信息
     */
    public static final String APP_LOG = "appLogsService.get";
    /**
     * 已有客户的负责业务员
     */
    public static final String TERMINAL_SALE_PERSON = "personsService.get";
    /**
     * 已拜访客户的拜访路线
     */
    public static final String VISIT_ROUTE = "visitroutesService.get";
    /**
     * 已拜访客户的拜访小结
     */
    public static final String VISIT_HEADERS = "visitHeadersService.get";
    /**
     * 订单
     */
    public static final String VISIT_ORDER = "visitordersService.get";
    /**
     * 终端的促销活动
     */
    public static final String TERMINAL_PROMOTION = "promotionsService.get";
    /**
     * 拜访路线和终端关系数据
     */
    public static final String VISIT_ROUTE_TERMINAL_RELATION = "visitingService.getVisitrouteTerms";
    /**
     * 班次人员和终端关系数据
     */
    public static final String VISIT_PLAN_TERMINAL_RELATION = "visitPlanTermsService.get";
    /**
     * 配置数据业务员和终端关系
     */
    public static final String VISIT_PLAN = "visitingService.getPlan";
    /**
     * 汇总信息
     */
    public static final String SUMMARY_INFORMATION = "summarysService.get";
    /**
     * 配置计划数据
     */
    public static final String VISIT_PLAN_ACTS = "visitPlanActsService.get";
    /**
     * 配置数据
     */
    public static final String VISIT_CONFIG = "visitConfigService.getConfig";
    /**
     * 经销商配置分区及终端
     */
    public static final String DISTRIBUTOR_DISTRICT = "distareasService.get";
    /**
     * 销售量
     */
    public static final String SALE_VOLUME = "salesvolumeService.get";

    /**
     * 商品
     */
    public static final String VISIT_SERVICE_PRODUCT = "visitProductsService.get";

}
