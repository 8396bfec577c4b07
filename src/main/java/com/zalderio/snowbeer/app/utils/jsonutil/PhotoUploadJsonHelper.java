/*
 * Builds the JSON payload for photo uploads. getPhotoUploadArray turns each PhotoUploadEntity into
 * an object of its public fields: user and organisation levels, storage target, zones and bucket,
 * capture date and time, photo id and content, type, customer and display type. getPhotoUploadJson
 * serializes that array to text. Unlike several sibling helpers, empty input here produces "[]"
 * rather than an empty string.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhotoUploadJsonHelper {
    /**
     * Never returns an empty string, because empty input or a failure still serializes an array.
     */
    public static String getPhotoUploadJson(List<PhotoUploadEntity> photoUploadEntities) {
        JSONArray jsonArray = getPhotoUploadArray(photoUploadEntities);
        return jsonArray.toString();
    }

    /**
     * Returns a non-null array in every case. The emptiness check sits inside the try and the
     * catch swallows the exception, so a failure on one entity ends the loop and the array keeps
     * the objects added before it. Two good entities followed by a null element give a two-object
     * array.
     */
    public static JSONArray getPhotoUploadArray(List<PhotoUploadEntity> photoUploadEntities) {
        JSONArray jsonArray = new JSONArray();
        try {
            if (Lists.isNotEmpty(photoUploadEntities)) {
                for (PhotoUploadEntity photoUploadEntity : photoUploadEntities) {
                    JSONObject jsonObject = new JSONObject();
                    // Fields are read directly rather than through getters, and each value passes
                    // through getLegalString before it is put.
                    jsonObject.put("appuser", StringUtils.getLegalString(photoUploadEntity.appuser));
                    jsonObject.put("zorg2", StringUtils.getLegalString(photoUploadEntity.zorg2));
                    jsonObject.put("zorg3", StringUtils.getLegalString(photoUploadEntity.zorg3));
                    jsonObject.put("zorg5", StringUtils.getLegalString(photoUploadEntity.zorg5));
                    jsonObject.put("zorg6", StringUtils.getLegalString(photoUploadEntity.zorg6));
                    jsonObject.put("zorg7", StringUtils.getLegalString(photoUploadEntity.zorg7));
                    jsonObject.put("emplid", StringUtils.getLegalString(photoUploadEntity.emplid));
                    jsonObject.put("target", StringUtils.getLegalString(photoUploadEntity.target));
                    jsonObject.put("zones", StringUtils.getLegalString(photoUploadEntity.zones));
                    jsonObject.put("bucket", StringUtils.getLegalString(photoUploadEntity.bucket));
                    jsonObject.put("zappver", StringUtils.getLegalString(photoUploadEntity.zappver));
                    jsonObject.put("zphotodate", StringUtils.getLegalString(photoUploadEntity.zphotodate));
                    jsonObject.put("zphototime", StringUtils.getLegalString(photoUploadEntity.zphototime));
                    jsonObject.put("photoid", StringUtils.getLegalString(photoUploadEntity.photoid));
                    jsonObject.put("photo", StringUtils.getLegalString(photoUploadEntity.photo));
                    jsonObject.put("ptype", StringUtils.getLegalString(photoUploadEntity.ptype));
                    jsonObject.put("custid", StringUtils.getLegalString(photoUploadEntity.custid));
                    jsonObject.put("detail", StringUtils.getLegalString(photoUploadEntity.detail));
                    jsonObject.put("name_org1", StringUtils.getLegalString(photoUploadEntity.name_org1));
                    jsonObject.put("zdisptype", StringUtils.getLegalString(photoUploadEntity.zdisptype));
                    jsonArray.put(jsonObject);
                }
            }
        } catch (Exception e) {
        }
        return jsonArray;
    }
}
