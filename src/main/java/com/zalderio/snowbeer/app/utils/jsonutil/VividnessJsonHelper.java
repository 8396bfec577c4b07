/*
 * Serializes a list of VividnessEntity records into a JSON array string. Each entity becomes one
 * object holding its text fields, each passed through StringUtils.getLegalString, plus a "photos"
 * array built inline by copying the public fields of each PhotoUploadEntity in the entity's photo
 * list. A list that fails Lists.isNotEmpty gives "[]", and an exception during building is
 * swallowed so the caller still receives a string.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.entity.VividnessEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VividnessJsonHelper {

    /**
     * Never returns null: the array is created before the try block, so any failure still yields
     * at least "[]".
     */
    public static String getVividnessJson(List<VividnessEntity> dataList) {
        JSONArray array = new JSONArray();
        try {
            if (Lists.isNotEmpty(dataList)) {
                for (VividnessEntity model : dataList) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("zzsdhlx", StringUtils.getLegalString(model.getZzsdhlx()));
                    jsonObject.put("zzsdhms", StringUtils.getLegalString(model.getZzsdhms()));
                    jsonObject.put("zzsfdb", StringUtils.getLegalString(model.getZzsfdb()));
                    jsonObject.put("zzbtbz", StringUtils.getLegalString(model.getZzbtbz()));
                    jsonObject.put("zzdtbz", StringUtils.getLegalString(model.getZzdtbz()));
                    jsonObject.put("zzsgbz", StringUtils.getLegalString(model.getZzsgbz()));
                    jsonObject.put("zzhjbz", StringUtils.getLegalString(model.getZzhjbz()));
                    jsonObject.put("zzothbz", StringUtils.getLegalString(model.getZzothbz()));
                    jsonObject.put("zzaiin2", StringUtils.getLegalString(model.getZzaiin2()));
                    jsonObject.put("zzaifw", StringUtils.getLegalString(model.getZzaifw()));
                    jsonObject.put("zzaiout2", StringUtils.getLegalString(model.getZzaiout2()));
                    jsonObject.put("zzaizd2", StringUtils.getLegalString(model.getZzaizd2()));
                    jsonObject.put("zzremarkdb", StringUtils.getLegalString(model.getZzremarkdb()));
                    // 传递图片
                    JSONArray photoArray = new JSONArray();
                    if (Lists.isNotEmpty(model.photos)) {
                        // Photo values are read from the public fields of PhotoUploadEntity, not
                        // through getters, and each is normalized with StringUtils.getLegalString
                        // like the entity fields above.
                        for (PhotoUploadEntity photoModel : model.photos) {
                            JSONObject photoObject = new JSONObject();
                            photoObject.put("appuser", StringUtils.getLegalString(photoModel.appuser));
                            photoObject.put("zorg2", StringUtils.getLegalString(photoModel.zorg2));
                            photoObject.put("zorg3", StringUtils.getLegalString(photoModel.zorg3));
                            photoObject.put("zorg5", StringUtils.getLegalString(photoModel.zorg5));
                            photoObject.put("zorg6", StringUtils.getLegalString(photoModel.zorg6));
                            photoObject.put("zorg7", StringUtils.getLegalString(photoModel.zorg7));
                            photoObject.put("emplid", StringUtils.getLegalString(photoModel.emplid));
                            photoObject.put("target", StringUtils.getLegalString(photoModel.target));
                            photoObject.put("zones", StringUtils.getLegalString(photoModel.zones));
                            photoObject.put("bucket", StringUtils.getLegalString(photoModel.bucket));
                            photoObject.put("zappver", StringUtils.getLegalString(photoModel.zappver));
                            photoObject.put("zphotodate", StringUtils.getLegalString(photoModel.zphotodate));
                            photoObject.put("zphototime", StringUtils.getLegalString(photoModel.zphototime));
                            photoObject.put("photoid", StringUtils.getLegalString(photoModel.photoid));
                            photoObject.put("photo", StringUtils.getLegalString(photoModel.photo));
                            photoObject.put("ptype", StringUtils.getLegalString(photoModel.ptype));
                            photoObject.put("custid", StringUtils.getLegalString(photoModel.custid));
                            photoObject.put("detail", StringUtils.getLegalString(photoModel.detail));
                            photoObject.put("name_org1", StringUtils.getLegalString(photoModel.name_org1));

                            // Photos keep the order of model.photos, so the third photo in the
                            // list becomes element 2 of this entity's photos array.
                            photoArray.put(photoObject);
                        }
                    }
                    // The photos array is put only after every photo object is complete, and the
                    // entity object is appended after that; an exception while building either
                    // leaves this entity out of the result while earlier entities stay.
                    jsonObject.put("photos", photoArray);
                    array.put(jsonObject);
                }
            }
        } catch (Exception e) {
        }
        return array.toString();
    }
}
