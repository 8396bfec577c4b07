/*
 * Builds JSON text for promoter data: an array for ThisPromotorEntity lists, an array for
 * CompetingPromotorEntity lists, and a flat object copied from a string map. The list methods
 * return "" when Lists.isEmpty reports the input empty, and all three return "" on any exception.
 * For ThisPromotorEntity, photo data is nested using PhotoUploadJsonHelper rather than stored as a
 * string.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.offline.CompetingPromotorEntity;
import com.zalderio.snowbeer.app.offline.ThisPromotorEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

// 促销员管理
public class PromoterManageJsonHelper {

    /**
     * Writes thirteen string fields per entity, then a photo entry. The elements keep the list's
     * order.
     */
    public static String getThisPromotorString(List<ThisPromotorEntity> mThisPromotorEntities) {
        if (Lists.isEmpty(mThisPromotorEntities)) {
            return "";
        }
        JSONArray jsonArray = new JSONArray();
        try {
            for (ThisPromotorEntity mThisPromotorEntity : mThisPromotorEntities) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("zzbpcxy", StringUtils.getLegalString(mThisPromotorEntity.getZzbpcxy()));
                jsonObject.put("zzcxyzg", StringUtils.getLegalString(mThisPromotorEntity.getZzcxyzg()));
                jsonObject.put("zzcxyyb", StringUtils.getLegalString(mThisPromotorEntity.getZzcxyyb()));
                jsonObject.put("zzcxypj", StringUtils.getLegalString(mThisPromotorEntity.getZzcxypj()));
                jsonObject.put("zzcxyhq", StringUtils.getLegalString(mThisPromotorEntity.getZzcxyhq()));
                jsonObject.put("zzcxyfk", StringUtils.getLegalString(mThisPromotorEntity.getZzcxyfk()));
                jsonObject.put("zzcxyzx", StringUtils.getLegalString(mThisPromotorEntity.getZzcxyzx()));
                jsonObject.put("zzdrxl", StringUtils.getLegalString(mThisPromotorEntity.getZzdrxl()));
                jsonObject.put("zzcxybz", StringUtils.getLegalString(mThisPromotorEntity.getZzcxybz()));

                // This group of keys differs from getCompetingPromotorString, where zzzdbh is
                // written without the trailing 2.
                jsonObject.put("zzsfzx", StringUtils.getLegalString(mThisPromotorEntity.getZzsfzx()));
                jsonObject.put("zzzdbh2", StringUtils.getLegalString(mThisPromotorEntity.getZzzdbh2()));
                jsonObject.put("zzjpcxyls", StringUtils.getLegalString(mThisPromotorEntity.getZzjpcxyls()));
                jsonObject.put("zzjpcxyrs", StringUtils.getLegalString(mThisPromotorEntity.getZzjpcxyrs()));

// 图片
                jsonObject.put("photo", PhotoUploadJsonHelper.getPhotoUploadArray(mThisPromotorEntity.getPhoto()));
                jsonArray.put(jsonObject);
            }
        } catch (Exception e) {
            // An exception from any element, including one from the photo helper, drops the whole
            // array.
            return "";
        }
        return jsonArray.toString();
    }

    /**
     * Copies a map's entries into one JSON object, key for key. Only a null map returns "". An
     * empty map returns "{}", which differs from the list methods.
     */
    public static String getString(HashMap<String, String> photoUpload) {
        if (photoUpload == null) {
            return "";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : photoUpload.entrySet()) {
                // Values are stored without getLegalString. An entry whose value is null is left
                // out, because put with null removes the key. A null key makes put throw, and the
                // catch then turns the whole result into "".
                jsonObject.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            return "";
        }
        return jsonObject.toString();
    }

    /**
     * Writes four keys per CompetingPromotorEntity, in list order.
     */
    public static String getCompetingPromotorString(ArrayList<CompetingPromotorEntity> mCompetingPromotorEntities) {
        if (Lists.isEmpty(mCompetingPromotorEntities)) {
            return "";
        }
        JSONArray jsonArray = new JSONArray();
        try {
            for (CompetingPromotorEntity mCompetingPromotorEntity : mCompetingPromotorEntities) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("zzcxyls", StringUtils.getLegalString(mCompetingPromotorEntity.getZzcxyls()));
                jsonObject.put("zzcxyrs", StringUtils.getLegalString(mCompetingPromotorEntity.getZzcxyrs()));
                jsonObject.put("zzsfzx", StringUtils.getLegalString(mCompetingPromotorEntity.getZzsfzx()));
                jsonObject.put("zzzdbh", StringUtils.getLegalString(mCompetingPromotorEntity.getZzzdbh()));
                jsonArray.put(jsonObject);
            }
        } catch (Exception e) {
            // A failure on any element discards elements already built.
            return "";
        }
        return jsonArray.toString();
    }
}
