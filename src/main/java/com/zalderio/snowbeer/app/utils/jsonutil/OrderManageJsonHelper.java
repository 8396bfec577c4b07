/*
 * Converts order rows into a JSON array string, one object per OrderManageEntity carrying its
 * eight zz fields, each passed through StringUtils.getLegalString.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.offline.OrderManageEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description: 订单
 */

public class OrderManageJsonHelper {
    /**
     * Returns "" both when there are no entities and when any exception occurs, so callers cannot
     * tell an empty order list from a failed conversion. Otherwise the result is the full array
     * text, for example three entities give three objects in list order.
     */
    public static String getOrderSting(List<OrderManageEntity> orderManageEntities) {
        if (Lists.isEmpty(orderManageEntities)) {
            return "";
        }
        JSONArray jsonArray = new JSONArray();
        try {
            for (OrderManageEntity entity : orderManageEntities) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("zzsku", StringUtils.getLegalString(entity.getZzsku()));
                jsonObject.put("zzddsl", StringUtils.getLegalString(entity.getZzddsl()));
                jsonObject.put("zzfhs", StringUtils.getLegalString(entity.getZzfhs()));
                jsonObject.put("zzshrq", StringUtils.getLegalString(entity.getZzshrq()));
                jsonObject.put("zzddglbz", StringUtils.getLegalString(entity.getZzddglbz()));
                jsonObject.put("zzdxgys", StringUtils.getLegalString(entity.getZzdxgys()));
                jsonObject.put("zzcpms2", StringUtils.getLegalString(entity.getZzcpms2()));
                jsonObject.put("zzfhsms", StringUtils.getLegalString(entity.getZzfhsms()));
                jsonArray.put(jsonObject);
            }
        } catch (Exception e) {
            return "";
        }
        return jsonArray.toString();
    }
}
