/*
 * Converts one YearCapacityEntity into a JSON object string: identifier fields, product fields,
 * the zzsnnrl_* series and two status flags. Text values go through StringUtils.getLegalString,
 * while the flags are put as the entity returns them.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.entity.YearCapacityEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;

import org.json.JSONObject;

public class YearCapacityJsonHelper {

    /**
     * Returns an empty string, not "{}", both for a null entity and when any put throws, so
     * callers must treat "" as no data; otherwise the complete object string is returned.
     */
    public static String getString(YearCapacityEntity yearCapacityEntity) {
        if(yearCapacityEntity == null) {
            return "";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", StringUtils.getLegalString(yearCapacityEntity.getClient()));
            jsonObject.put("object_id", StringUtils.getLegalString(yearCapacityEntity.getObject_id()));
            jsonObject.put("parent_id", StringUtils.getLegalString(yearCapacityEntity.getParent_id()));
            jsonObject.put("record_id", StringUtils.getLegalString(yearCapacityEntity.getRecord_id()));
            jsonObject.put("zzfld0000vl", StringUtils.getLegalString(yearCapacityEntity.getZzfld0000vl()));
            jsonObject.put("zzprdsku", StringUtils.getLegalString(yearCapacityEntity.getZzprdsku()));
            jsonObject.put("zzskutxt", StringUtils.getLegalString(yearCapacityEntity.getZzskutxt()));

            // The numbered zzsnnrl keys are put in the order 10, 11, then 1 to 9; JSONObject does
            // not promise any key order in its output, so receivers must look keys up by name.
            jsonObject.put("zzsnnrl_10yrl", StringUtils.getLegalString(yearCapacityEntity.getZzsnnrl_10yrl()));
            jsonObject.put("zzsnnrl_11yrl", StringUtils.getLegalString(yearCapacityEntity.getZzsnnrl_11yrl()));
            jsonObject.put("zzsnnrl_1yrl", StringUtils.getLegalString(yearCapacityEntity.getZzsnnrl_1yrl()));
            jsonObject.put("zzsnnrl_2yrl", StringUtils.getLegalString(yearCapacityEntity.getZzsnnrl_2yrl()));
            jsonObject.put("zzsnnrl_3yrl", StringUtils.getLegalString(yearCapacityEntity.getZzsnnrl_3yrl()));
            jsonObject.put("zzsnnrl_4yrl", StringUtils.getLegalString(yearCapacityEntity.getZzsnnrl_4yrl()));
            jsonObject.put("zzsnnrl_5yrl", StringUtils.getLegalString(yearCapacityEntity.getZzsnnrl_5yrl()));
            jsonObject.put("zzsnnrl_6yrl", StringUtils.getLegalString(yearCapacityEntity.getZzsnnrl_6yrl()));
            jsonObject.put("zzsnnrl_7yrl", StringUtils.getLegalString(yearCapacityEntity.getZzsnnrl_7yrl()));
            jsonObject.put("zzsnnrl_8yrl", StringUtils.getLegalString(yearCapacityEntity.getZzsnnrl_8yrl()));
            jsonObject.put("zzsnnrl_9yrl", StringUtils.getLegalString(yearCapacityEntity.getZzsnnrl_9yrl()));
            jsonObject.put("zzsnnrl_bnrlzl", StringUtils.getLegalString(yearCapacityEntity.getZzsnnrl_bnrlzl()));
            jsonObject.put("zzsnnrl_jnrlzl", StringUtils.getLegalString(yearCapacityEntity.getZzsnnrl_jnrlzl()));
            jsonObject.put("zzsnnrl_znrl", StringUtils.getLegalString(yearCapacityEntity.getZzsnnrl_znrl()));

            // isSave and isSubmit skip StringUtils.getLegalString, so they are stored with the
            // types their accessors return rather than as normalized text.
            jsonObject.put("isSave", yearCapacityEntity.isSave());
            jsonObject.put("isSubmit", yearCapacityEntity.getIsSubmit());
        } catch (Exception e) {
            return "";
        }
        return jsonObject.toString();
    }
}
