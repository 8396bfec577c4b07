/*
 * Converts capacity data into JSON. One year-capacity entity becomes a single object text, and a
 * list of month-capacity entities becomes an array or its text. String fields pass through
 * StringUtils.getLegalString. getContent relies on getContentArray always returning an array, so
 * it calls toString without a null check.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.entity.MonthCapacityEntity;
import com.zalderio.snowbeer.app.entity.YearCapacityEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VisitItemJsonHelper {

    /**
     * Builds the object from the entity's public fields: four record identifiers, the evaluation
     * time, the SKU and item text, the eleven numbered capacity fields from 1 to 11, three summary
     * capacity fields and two local status flags.
     */
    public static String getTearCapacityContent(YearCapacityEntity entity) {
        if (null == entity) {
            return "";
        }
        JSONObject jsonObject;

        try {

            jsonObject = new JSONObject();

            jsonObject.put("client", StringUtils.getLegalString(entity.client));
            jsonObject.put("object_id", StringUtils.getLegalString(entity.object_id));
            jsonObject.put("parent_id", StringUtils.getLegalString(entity.parent_id));
            jsonObject.put("record_id", StringUtils.getLegalString(entity.record_id));

            jsonObject.put("zzfld0000vl", StringUtils.getLegalString(entity.zzfld0000vl));//评测时间
            jsonObject.put("zzprdsku", StringUtils.getLegalString(entity.zzprdsku));//sku
            jsonObject.put("zzskutxt", StringUtils.getLegalString(entity.zzskutxt));//品项
            jsonObject.put("zzsnnrl_10yrl", StringUtils.getLegalString(entity.zzsnnrl_10yrl));//10YUL
            jsonObject.put("zzsnnrl_11yrl", StringUtils.getLegalString(entity.zzsnnrl_11yrl));//11YUL
            jsonObject.put("zzsnnrl_1yrl", StringUtils.getLegalString(entity.zzsnnrl_1yrl));//1YUL
            jsonObject.put("zzsnnrl_2yrl", StringUtils.getLegalString(entity.zzsnnrl_2yrl));//2YUL
            jsonObject.put("zzsnnrl_3yrl", StringUtils.getLegalString(entity.zzsnnrl_3yrl));//3YUL
            jsonObject.put("zzsnnrl_4yrl", StringUtils.getLegalString(entity.zzsnnrl_4yrl));//4YUL
            jsonObject.put("zzsnnrl_5yrl", StringUtils.getLegalString(entity.zzsnnrl_5yrl));//5YUL
            jsonObject.put("zzsnnrl_6yrl", StringUtils.getLegalString(entity.zzsnnrl_6yrl));//6YUL
            jsonObject.put("zzsnnrl_7yrl", StringUtils.getLegalString(entity.zzsnnrl_7yrl));//7YUL
            jsonObject.put("zzsnnrl_8yrl", StringUtils.getLegalString(entity.zzsnnrl_8yrl));//8YUL
            jsonObject.put("zzsnnrl_9yrl", StringUtils.getLegalString(entity.zzsnnrl_9yrl));//9YUL
            jsonObject.put("zzsnnrl_bnrlzl", StringUtils.getLegalString(entity.zzsnnrl_bnrlzl));//本年容量折率
            jsonObject.put("zzsnnrl_jnrlzl", StringUtils.getLegalString(entity.zzsnnrl_jnrlzl));
            jsonObject.put("zzsnnrl_znrl", StringUtils.getLegalString(entity.zzsnnrl_znrl));//Z年容量
            jsonObject.put("zzfld0000vl", StringUtils.getLegalString(entity.zzfld0000vl));
            jsonObject.put("zzfld0000vl", StringUtils.getLegalString(entity.zzfld0000vl));

            // isSave and isSubmit are put as their raw values, not through getLegalString, so
            // their JSON type follows the field type.
            jsonObject.put("isSave", entity.isSave);// 本地状态
            jsonObject.put("isSubmit", entity.isSubmit);// 本地状态

        } catch (Exception e) {
            // A failure prints its stack trace and yields "", so no partial object is returned.
            e.printStackTrace();
            return "";
        }

        return jsonObject.toString();

    }

    /**
     * Always returns JSON array text. A list that Lists.isNotEmpty rejects gives "[]", whereas the
     * other list helpers in this package return "" for empty input.
     */
    public static String getContent(List<MonthCapacityEntity> list) {
        JSONArray jsonArray = getContentArray(list);
        return jsonArray.toString();
    }

    /**
     * Appends one four-key object per entity, in list order; for example, two month entries yield
     * an array of two objects.
     */
    public static JSONArray getContentArray(List<MonthCapacityEntity> list) {
        JSONArray rootArray = new JSONArray();
        try {

            if (Lists.isNotEmpty(list)) {

                for (MonthCapacityEntity entity : list) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("zzyrlxl", StringUtils.getLegalString(entity.zzyrlxl));
                    jsonObject.put("zzproductid", StringUtils.getLegalString(entity.zzproductid));
                    jsonObject.put("zzproductTxt", StringUtils.getLegalString(entity.zzproductTxt));
                    jsonObject.put("zzcprl", StringUtils.getLegalString(entity.zzcprl));
                    rootArray.put((jsonObject));
                }

            }

        } catch (Exception e) {
        }

        // The catch is empty, so after an exception the array keeps the objects appended before it
        // and is still returned, never null.
        return rootArray;
    }

}
