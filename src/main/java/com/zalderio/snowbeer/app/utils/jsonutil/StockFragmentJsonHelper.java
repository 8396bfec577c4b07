/*
 * Serializes one FppkcEntity into JSON object text with five string keys, each passed through
 * StringUtils.getLegalString. A null entity or any exception during building returns an empty
 * string.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.entity.FppkcEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;

import org.json.JSONObject;

public class StockFragmentJsonHelper {

    public static String getString(FppkcEntity fppkcEntity) {
        if (fppkcEntity == null) {
            return "";
        }
        JSONObject object = new JSONObject();
        try {
            object.put("zzbpkc", StringUtils.getLegalString(fppkcEntity.zzbpkc));
            object.put("zztohr", StringUtils.getLegalString(fppkcEntity.zztohr));
            object.put("zzfcompet", StringUtils.getLegalString(fppkcEntity.zzfcompet));
            object.put("zzfcompnm", StringUtils.getLegalString(fppkcEntity.zzfcompnm));
            // zzfcompetName sits alongside zzfcompet and zzfcompnm, so all three
            // competitor-related values go out together in one object.
            object.put("zzfcompetName", StringUtils.getLegalString(fppkcEntity.zzfcompetName));
        } catch (Exception e) {
            return "";
        }
        return object.toString();
    }

}
