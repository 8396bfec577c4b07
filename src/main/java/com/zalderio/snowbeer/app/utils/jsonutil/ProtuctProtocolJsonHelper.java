/*
 * Serializes one ProductProtectionEntity into JSON object text from its public fields, each passed
 * through StringUtils.getLegalString. The first twenty-eight keys match
 * ProductProtectionJsonHelper's output. This one adds client, zzdddm and the object, record and
 * parent ids. A null entity returns "".
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.entity.ProductProtectionEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;

import org.json.JSONObject;

//定级打分 > 产品保护 > 经销商产品保护协议

public class ProtuctProtocolJsonHelper {

    /**
     * Its failure handling differs from the other helpers. An exception stops at the failing key,
     * and the keys written before it are still returned as text.
     */
    public static String getProtocolProtocolJson(ProductProtectionEntity entity) {

        // The object is created before the null check, but a null entity still returns "" and
        // never reaches toString.
        JSONObject mObject = new JSONObject();

        if (entity == null) {
            return "";
        }
        try {
            // These keys are in the same order as ProductProtectionJsonHelper, so payloads from
            // both share their first twenty-eight keys.
            mObject.put("zzcklx", StringUtils.getLegalString(entity.zzcklx));
            mObject.put("zzfy", StringUtils.getLegalString(entity.zzfy));
            mObject.put("zzfs", StringUtils.getLegalString(entity.zzfs));
            mObject.put("zzdm", StringUtils.getLegalString(entity.zzdm));
            mObject.put("zztf", StringUtils.getLegalString(entity.zztf));
            mObject.put("zzfd", StringUtils.getLegalString(entity.zzfd));
            mObject.put("zzldglfh", StringUtils.getLegalString(entity.zzldglfh));
            mObject.put("zzsmxcfy", StringUtils.getLegalString(entity.zzsmxcfy));
            mObject.put("zzsmxcfs", StringUtils.getLegalString(entity.zzsmxcfs));
            mObject.put("zzwjs", StringUtils.getLegalString(entity.zzwjs));
            mObject.put("zzmffs", StringUtils.getLegalString(entity.zzmffs));
            mObject.put("zzxmfcg", StringUtils.getLegalString(entity.zzxmfcg));
            mObject.put("zzsxmfcg", StringUtils.getLegalString(entity.zzsxmfcg));
            mObject.put("zztzmfcg", StringUtils.getLegalString(entity.zztzmfcg));
            mObject.put("zzbzq", StringUtils.getLegalString(entity.zzbzq));
            mObject.put("zzdqgh", StringUtils.getLegalString(entity.zzdqgh));
            mObject.put("zzwgxc", StringUtils.getLegalString(entity.zzwgxc));
            mObject.put("zzwjtxc", StringUtils.getLegalString(entity.zzwjtxc));
            mObject.put("zzcpfhxg", StringUtils.getLegalString(entity.zzcpfhxg));
            mObject.put("zzczwt", StringUtils.getLegalString(entity.zzczwt));
            mObject.put("zzgjyj", StringUtils.getLegalString(entity.zzgjyj));

            mObject.put("zzbz", StringUtils.getLegalString(entity.zzbz));
            mObject.put("zzyxzgcd", StringUtils.getLegalString(entity.zzyxzgcd));
            mObject.put("zzxshc", StringUtils.getLegalString(entity.zzxshc));
            mObject.put("zzckshc", StringUtils.getLegalString(entity.zzckshc));
            mObject.put("zzypslc", StringUtils.getLegalString(entity.zzypslc));
            mObject.put("zzwpslc", StringUtils.getLegalString(entity.zzwpslc));

            // These two keys are specific to this payload and do not appear in the dealer guard
            // JSON.
            mObject.put("client", StringUtils.getLegalString(entity.client));
            mObject.put("zzdddm", StringUtils.getLegalString(entity.zzdddm));

            // The same three id keys also appear on each element from getPriceExeString.
            mObject.put("object_id", StringUtils.getLegalString(entity.object_id));
            mObject.put("record_id", StringUtils.getLegalString(entity.record_id));
            mObject.put("parent_id", StringUtils.getLegalString(entity.parent_id));

        } catch (Exception e) {
            // on failure the fields written so far are still returned
        }
        return mObject.toString();
    }
}
