/*
 * Serializes a list of VividCheckEntity records into a JSON array string, one object per entity,
 * with each text field passed through StringUtils.getLegalString and the entity's photo value
 * converted by PhotoUploadJsonHelper.getPhotoUploadArray.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.offline.VividCheckEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VividCheckJsonHelper {

    /**
     * Returns "[]" when the list fails the Lists.isNotEmpty check; otherwise elements keep the
     * input order, so entity k becomes array element k.
     */
    public static String getVividCheckJson(List<VividCheckEntity> mList) {
        JSONArray array = new JSONArray();
        try {
            if (Lists.isNotEmpty(mList)) {
                for (VividCheckEntity entity : mList) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("zzsdhpp", StringUtils.getLegalString(entity.getZzsdhpp()));
                    jsonObject.put("zzsdhppms", StringUtils.getLegalString(entity.getZzsdhppms()));
                    jsonObject.put("zzsdhrx", StringUtils.getLegalString(entity.getZzsdhrx()));
                    jsonObject.put("zzsdhpf", StringUtils.getLegalString(entity.getZzsdhpf()));
                    jsonObject.put("zzsdhpfdesc", StringUtils.getLegalString(entity.getZzsdhpfdesc()));
                    jsonObject.put("zzsdhtj", StringUtils.getLegalString(entity.getZzsdhtj()));
                    jsonObject.put("zzsdhzx", StringUtils.getLegalString(entity.getZzsdhzx()));
                    jsonObject.put("zid", StringUtils.getLegalString(entity.getZid()));
                    jsonObject.put("zzremarkjc", StringUtils.getLegalString(entity.getZzremarkjc()));
                    jsonObject.put("zzremarkjc1", StringUtils.getLegalString(entity.getZzremarkjc1()));
                    jsonObject.put("zzaiin3", StringUtils.getLegalString(entity.getZzaiin3()));
                    jsonObject.put("zzaifw3", StringUtils.getLegalString(entity.getZzaifw3()));
                    jsonObject.put("zzaiout3", StringUtils.getLegalString(entity.getZzaiout3()));
                    jsonObject.put("zzaizd3", StringUtils.getLegalString(entity.getZzaizd3()));
                    // The photo value is whatever PhotoUploadJsonHelper.getPhotoUploadArray builds
                    // from the entity's photo field, nested inside this object.
                    jsonObject.put("photo", PhotoUploadJsonHelper.getPhotoUploadArray(entity.getPhoto()));

                    // Each object is appended only after all its fields are put, so if a put
                    // throws, the swallowed exception ends the loop and the returned string holds
                    // just the entities finished before it.
                    array.put(jsonObject);
                }
            }
        } catch (Exception e) {
        }
        return array.toString();
    }
}
