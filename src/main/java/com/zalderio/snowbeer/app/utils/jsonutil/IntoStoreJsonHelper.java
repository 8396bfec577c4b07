/*
 * Builds the JSON object string for one IntoStoreEntity from seven getter values, each passed
 * through StringUtils.getLegalString. A null entity or any exception while putting returns an
 * empty string, so callers receive either the complete object or nothing.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.offline.IntoStoreEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;

import org.json.JSONObject;

public class IntoStoreJsonHelper {

    /**
     * 获取进店相应的Json
     */
    public static String getString(IntoStoreEntity mIntoStoreEntity){
        if(mIntoStoreEntity == null){
            return "";
        }
        // The object is created before the try so toString can run after it; the catch path
        // returns on its own and never reaches that line.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("zzwlzt1",StringUtils.getLegalString(mIntoStoreEntity.getZzwlzt1()));
            jsonObject.put("zzsjsj1",StringUtils.getLegalString(mIntoStoreEntity.getZzsjsj1()));
            jsonObject.put("zzsjkjsj",StringUtils.getLegalString(mIntoStoreEntity.getZzsjkjsj()));
            jsonObject.put("zzfwqsj1",StringUtils.getLegalString(mIntoStoreEntity.getZzfwqsj1()));
            jsonObject.put("zzlatitude1",StringUtils.getLegalString(mIntoStoreEntity.getZzlatitude1()));
            jsonObject.put("zzlongitude1",StringUtils.getLegalString(mIntoStoreEntity.getZzlongitude1()));
            jsonObject.put("zzprecision1",StringUtils.getLegalString(mIntoStoreEntity.getZzprecision1()));

        }catch (Exception e){
            return "";
        }
        return jsonObject.toString();
    }
}
