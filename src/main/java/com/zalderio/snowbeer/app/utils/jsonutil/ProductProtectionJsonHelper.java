/*
 * Serializes one DealerProductGuardEntity into JSON object text, not an array. It copies
 * twenty-eight public fields, each through StringUtils.getLegalString, under keys identical to the
 * field names. A null entity or any exception gives an empty string.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.offline.DealerProductGuardEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;

import org.json.JSONObject;

//产品保护
public class ProductProtectionJsonHelper {

    /**
     * The key set is the same as the first twenty-eight keys ProtuctProtocolJsonHelper writes for
     * ProductProtectionEntity. That method adds client, zzdddm and the three id keys, which this
     * one omits.
     */
    public static String getDealerProductGuardString(DealerProductGuardEntity mDpge) {
        // The null check comes first, so no JSONObject is created for a missing entity.
        if (mDpge == null) {
            return "";
        }
        JSONObject object = new JSONObject();
        try {
            object.put("zzcklx", StringUtils.getLegalString(mDpge.zzcklx));
            object.put("zzfy", StringUtils.getLegalString(mDpge.zzfy));
            object.put("zzfs", StringUtils.getLegalString(mDpge.zzfs));
            object.put("zzdm", StringUtils.getLegalString(mDpge.zzdm));
            object.put("zztf", StringUtils.getLegalString(mDpge.zztf));
            object.put("zzfd", StringUtils.getLegalString(mDpge.zzfd));
            object.put("zzldglfh", StringUtils.getLegalString(mDpge.zzldglfh));
            object.put("zzsmxcfy", StringUtils.getLegalString(mDpge.zzsmxcfy));
            object.put("zzsmxcfs", StringUtils.getLegalString(mDpge.zzsmxcfs));
            object.put("zzwjs", StringUtils.getLegalString(mDpge.zzwjs));
            object.put("zzmffs", StringUtils.getLegalString(mDpge.zzmffs));
            object.put("zzxmfcg", StringUtils.getLegalString(mDpge.zzxmfcg));
            object.put("zzsxmfcg", StringUtils.getLegalString(mDpge.zzsxmfcg));
            object.put("zztzmfcg", StringUtils.getLegalString(mDpge.zztzmfcg));
            object.put("zzbzq", StringUtils.getLegalString(mDpge.zzbzq));
            object.put("zzdqgh", StringUtils.getLegalString(mDpge.zzdqgh));
            object.put("zzwgxc", StringUtils.getLegalString(mDpge.zzwgxc));
            object.put("zzwjtxc", StringUtils.getLegalString(mDpge.zzwjtxc));
            object.put("zzcpfhxg", StringUtils.getLegalString(mDpge.zzcpfhxg));
            object.put("zzczwt", StringUtils.getLegalString(mDpge.zzczwt));
            object.put("zzgjyj", StringUtils.getLegalString(mDpge.zzgjyj));
            object.put("zzbz", StringUtils.getLegalString(mDpge.zzbz));
            object.put("zzyxzgcd", StringUtils.getLegalString(mDpge.zzyxzgcd));
            object.put("zzxshc", StringUtils.getLegalString(mDpge.zzxshc));
            object.put("zzckshc", StringUtils.getLegalString(mDpge.zzckshc));
            object.put("zzypslc", StringUtils.getLegalString(mDpge.zzypslc));
            object.put("zzwpslc", StringUtils.getLegalString(mDpge.zzwpslc));
            // photo is treated as a plain string here, unlike the promoter helper, which nests a
            // value from PhotoUploadJsonHelper.
            object.put("photo", StringUtils.getLegalString(mDpge.photo));
        } catch (Exception e) {
            // Unlike ProtuctProtocolJsonHelper, a failure here returns "" and not the fields
            // written before the error.
            return "";
        }
        return object.toString();
    }

}
