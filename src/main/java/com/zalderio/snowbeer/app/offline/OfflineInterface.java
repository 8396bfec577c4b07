/*
 * Declares the offline download requests as String constants, tags each one through @Assistant
 * with the role that needs it, and reads those tags by reflection. initTotalRequestCount stores in
 * TOTAL_REQUEST_COUNT how many requests apply to the current user, and getRequestName returns
 * their labels. Both methods filter by the same Global role checks and the same
 * martetOrgRealTimestock preference, so the count lines up with the list length. Adding a constant
 * with an @Assistant tag adds it to both methods with no further change.
 */
package com.zalderio.snowbeer.app.offline;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.zalderio.snowbeer.app.utils.annotation.Assistant;
import com.zalderio.snowbeer.app.utils.annotation.AssistantType;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.utils.Lists;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 定义离线的接口类型和数量 给每个接口加注解，主要标记该接口是销量提报所需要还是工作提报所需
 * 作为注解标记
 */
public class OfflineInterface {

    /**
     * Static and mutable: it stays 0 until initTotalRequestCount runs and is not refreshed when
     * roles or the preference change later, so that method has to be called again after either
     * changes.
     */
    public static int TOTAL_REQUEST_COUNT;

    @Assistant(type = AssistantType.TYPE_ALL)
    public static final String BASE_DATA = "基础下拉数据";
    @Assistant(type = AssistantType.TYPE_ALL)
    public static final String TERMINAL_LABEL = "营销中心分类";
    @Assistant(type = AssistantType.TYPE_ALL)
    public static final String PRODUCT_DATA = "本品数据";
    @Assistant(type = AssistantType.TYPE_ALL)
    public static final String PRODUCT_GUID = "产品显示顺序";
    @Assistant(type = AssistantType.TYPE_ALL)
    public static final String PRODUCT_SERIES_IMPORT = "重点产品系列";
    @Assistant(type = AssistantType.TYPE_ALL)
    public static final String COMPETING_GOOD_DATA = "竞品数据";
    @Assistant(type = AssistantType.TYPE_ALL)
    public static final String TWO_BATCH_DEALER_DATA = "二批商数据";
    @Assistant(type = AssistantType.TYPE_ALL)
    public static final String LOCATION_DATA = "省市区数据";
    @Assistant(type = AssistantType.TYPE_ALL)
    public static final String DISTRIBUTOR_DATA = "渠道商数据";
    @Assistant(type = AssistantType.TYPE_ALL)
    public static final String DISTAREAS_DATA = "渠道商所属业务部";
    @Assistant(type = AssistantType.TYPE_ALL)
    public static final String VISIT_CONFIG = "配置数据";
    @Assistant(type = AssistantType.TYPE_ALL)
    public static final String MINI_AREA = "最小区域";
    @Assistant(type = AssistantType.TYPE_ALL)
    public static final String BRAND_HSIS = "营销中心可配置项";
    @Assistant(type = AssistantType.TYPE_ALL)
    public static final String TERMINAL_TYPE = "终端分类与区域对照";
    @Assistant(type = AssistantType.TYPE_ALL)
    public static final String DISPLAY_TYPES = "终端生动化配置";
    @Assistant(type = AssistantType.TYPE_SALE)
    public static final String PERSON_DATA = "促销员数据";
    @Assistant(type = AssistantType.TYPE_SALE)
    public static final String FY_PROMOTOR = "派工促销员";
    @Assistant(type = AssistantType.TYPE_SALE)
    public static final String TERMINAL_DATA = "终端门店数据";
    @Assistant(type = AssistantType.TYPE_SALE)
    public static final String TERMINAL_ORG = "终端组织";
    @Assistant(type = AssistantType.TYPE_SALE)
    public static final String VISIT_PLAN_DATA = "拜访计划";
    @Assistant(type = AssistantType.TYPE_SALE)
    public static final String VISIT_ROUTE_DATA = "拜访路线";
    @Assistant(type = AssistantType.TYPE_SALE)
    public static final String LIGHTBOX = "获取灯箱店招";
    @Assistant(type = AssistantType.TYPE_SALE)
    public static final String LAST_VISIT_DATA = "上次终端拜访数据";
    @Assistant(type = AssistantType.TYPE_SALE)
    public static final String SUMMARY_DATA = "工作小结";
    @Assistant(type = AssistantType.TYPE_SALE)
    public static final String LARGE_ARCHIVE = "大宗促销品";
    @Assistant(type = AssistantType.TYPE_SALE)
    public static final String SUPAPPLICATIONS = "经销商申请";
    @Assistant(type = AssistantType.TYPE_SALE)
    public static final String TERAPPLICATIONS = "终端变更";
    @Assistant(type = AssistantType.TYPE_STEER)
    public static final String SUPERVISION_TERMINAL = "获取督导终端";
    @Assistant(type = AssistantType.TYPE_STEER)
    public static final String CHECK_DEALER_lIST = "督查经销商列表";
    @Assistant(type = AssistantType.TYPE_CXY)
    public static final String CHECK_CXY_PERSON_lIST = "促销助手-促销员";
    @Assistant(type = AssistantType.TYPE_CXY)
    public static final String CHECK_CXY_TERMINAL_lIST = "促销助手-促销员终端";
    @Assistant(type = AssistantType.TYPE_ALL)
    public static final String DEALER_STOCK = "经销商库存";

    /**
     * 根据annotation计算需要请求的次数
     */
    public static void initTotalRequestCount() {
        // The instance serves only to reach the class. getDeclaredFields also returns
        // TOTAL_REQUEST_COUNT, which has no @Assistant and is skipped below.
        OfflineInterface offlineInterface = new OfflineInterface();
        Class clazz = offlineInterface.getClass();
        Field[] declaredFields = clazz.getDeclaredFields();
        int manageCount = 0, saleCount = 0, steerCount = 0, cxyCount = 0, count = 0;
        if (declaredFields != null && declaredFields.length > 0) {
            for (Field field : declaredFields) {
                if (field.isAnnotationPresent(Assistant.class)) {
                    Assistant assistant = field.getAnnotation(Assistant.class);
                    // First counts every field of the five listed types, then keeps a tally per
                    // role so that roles the user lacks can be subtracted; TYPE_ALL has no tally
                    // and is never subtracted.
                    if (assistant.type() == AssistantType.TYPE_MANAGE
                            || assistant.type() == AssistantType.TYPE_STEER
                            || assistant.type() == AssistantType.TYPE_SALE
                            || assistant.type() == AssistantType.TYPE_ALL
                            || assistant.type() == AssistantType.TYPE_CXY) {
                        count++;
                    }

                    if (assistant.type() == AssistantType.TYPE_MANAGE) {
                        manageCount++;
                    } else if (assistant.type() == AssistantType.TYPE_SALE) {
                        saleCount++;
                    } else if (assistant.type() == AssistantType.TYPE_STEER) {
                        steerCount++;
                    } else if (assistant.type() == AssistantType.TYPE_CXY) {
                        cxyCount++;
                    }
                }
            }
            // Worked example with the constants as declared: 16 TYPE_ALL, 12 TYPE_SALE, 2
            // TYPE_STEER, 2 TYPE_CXY and 0 TYPE_MANAGE give a count of 32; for a user who is only
            // sale, subtracting steer and cxy leaves 28.
            if (!Global.isSale()) {
                count -= saleCount;
            }
            if (!Global.isManage()) {
                count -= manageCount;
            }
            if (!Global.isSteer()) {
                count -= steerCount;
            }

            if (!Global.isCxy()) {
                count -= cxyCount;
            }

            // With real-time stock enabled, getRequestName skips DEALER_STOCK, so one request is
            // removed here to match (28 becomes 27 in the example). This relies on DEALER_STOCK
            // staying a TYPE_ALL field.
            boolean martetOrgRealTimestock = SPUtils.getInstance().getBoolean("martetOrgRealTimestock", false);
            if (martetOrgRealTimestock) {
                count--;
            }
        }
        // Assigned even when no fields were found, which leaves 0.
        TOTAL_REQUEST_COUNT = count;
    }

    /**
     * 根据具体身份类型添加
     */
    public static List<String> getRequestName() {
        // Collects the field values, that is the label texts, in the order getDeclaredFields
        // returns them; the reflection API does not promise that this is declaration order.
        List<String> name = Lists.newArrayList();
        OfflineInterface offlineInterface = new OfflineInterface();
        Class clazz = offlineInterface.getClass();
        Field[] declaredFields = clazz.getDeclaredFields();
        if (declaredFields != null && declaredFields.length > 0) {
            for (Field field : declaredFields) {
                if (field.isAnnotationPresent(Assistant.class)) {
                    Assistant assistant = field.getAnnotation(Assistant.class);
                    try {
                        // field.get ignores the instance for these static fields, and the cast
                        // holds because every annotated field is a String.
                        String value = (String) field.get(offlineInterface);
                        if (assistant.type() == AssistantType.TYPE_ALL) {
                            // The preference is read again for each TYPE_ALL field, so it reflects
                            // its value at the time of the call.
                            boolean martetOrgRealTimestock = SPUtils.getInstance().getBoolean("martetOrgRealTimestock", false);
                            if (martetOrgRealTimestock && TextUtils.equals(DEALER_STOCK, value)) {
                                //开启实时库存配置时不请求经销商库存
                                continue;
                            }
                            name.add(value);
                        } else if (assistant.type() == AssistantType.TYPE_MANAGE) {
                            if (Global.isManage()) {
                                name.add(value);
                            }
                        } else if (assistant.type() == AssistantType.TYPE_SALE) {
                            if (Global.isSale()) {
                                name.add(value);
                            }
                        } else if (assistant.type() == AssistantType.TYPE_STEER) {
                            if (Global.isSteer()) {
                                name.add(value);
                            }
                        } else if (assistant.type() == AssistantType.TYPE_CXY) {
                            if (Global.isCxy()) {
                                name.add(value);
                            }
                        }
                    } catch (IllegalAccessException e) {
                        // A field that cannot be read is logged and left out of the list, while
                        // initTotalRequestCount still counts it.
                        e.printStackTrace();
                    }
                }
            }
        }
        // Returns an empty list, never null, when no field qualifies.
        return name;
    }

}
