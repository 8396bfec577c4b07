/*
 * Serializes monthly capacity entities into JSON array text, one object per entity holding its
 * four zz fields after getLegalString.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.entity.MonthCapacityEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonthCapacityJsonHelper {

    public static String getContent(List<MonthCapacityEntity> monthCapacityEntities) {

        // No entities gives "" rather than "[]".
        if (Lists.isEmpty(monthCapacityEntities)) {
            return "";
        }

        JSONArray jsonArray = new JSONArray();

        try {
            for (MonthCapacityEntity monthCapacityEntity : monthCapacityEntities) {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("zzyrlxl", StringUtils.getLegalString(monthCapacityEntity.getZzyrlxl()));
                jsonObject.put("zzproductid", StringUtils.getLegalString(monthCapacityEntity.getZzproductid()));
                jsonObject.put("zzproductTxt", StringUtils.getLegalString(monthCapacityEntity.getZzproductTxt()));
                jsonObject.put("zzcprl", StringUtils.getLegalString(monthCapacityEntity.getZzcprl()));
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray.toString();
    }
}
