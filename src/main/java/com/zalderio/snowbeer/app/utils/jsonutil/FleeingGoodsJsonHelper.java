/*
 * Serializes a list of FleeingGoodsEntity records into a JSON array string, one object per entity
 * with ten text keys and a photos value. Text fields pass through StringUtils.getLegalString,
 * while photos comes from PhotoUploadJsonHelper.getPhotoUploadArray and is put without conversion.
 * An empty list returns an empty string, not "[]", and any exception discards everything built so
 * far and also returns an empty string.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.entity.FleeingGoodsEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FleeingGoodsJsonHelper {

    /**
     * 获取窜货相应的Json
     */
    public static String getString(List<FleeingGoodsEntity> mFleeingGoodsEntities){
        if(Lists.isEmpty(mFleeingGoodsEntities)){
            return "";
        }
        JSONArray jsonArray = new JSONArray();
        try {
                for(FleeingGoodsEntity mFleeingGoodsEntity : mFleeingGoodsEntities){
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("zzddchmc", StringUtils.getLegalString(mFleeingGoodsEntity.zzddchmc));
                    jsonObject.put("zzcpxxdm",StringUtils.getLegalString(mFleeingGoodsEntity.zzcpxxdm));
                    jsonObject.put("zzddgmcp",StringUtils.getLegalString(mFleeingGoodsEntity.zzddgmcp));
                    jsonObject.put("zzddscbh",StringUtils.getLegalString(mFleeingGoodsEntity.zzddscbh));
                    jsonObject.put("zzddcd", StringUtils.getLegalString(mFleeingGoodsEntity.zzddcd));
                    jsonObject.put("zzddchbz",StringUtils.getLegalString(mFleeingGoodsEntity.zzddchbz));
                    jsonObject.put("zzddchpz",StringUtils.getLegalString(mFleeingGoodsEntity.zzddchpz));
                    jsonObject.put("zzddscrq",StringUtils.getLegalString(mFleeingGoodsEntity.zzddscrq));
                    jsonObject.put("zzddpc3",StringUtils.getLegalString(mFleeingGoodsEntity.zzddpc3));
                    jsonObject.put("zzsl",StringUtils.getLegalString(mFleeingGoodsEntity.zzsl));
                    jsonObject.put("photos",PhotoUploadJsonHelper.getPhotoUploadArray(mFleeingGoodsEntity.photos));
                    jsonArray.put(jsonObject);
                }

        }catch (Exception e){
            // Because the whole array is abandoned on failure, callers receive either every entity
            // or nothing; there is no partial output as in the array builders that swallow errors.
            return "";
        }
        return jsonArray.toString();
    }
}
