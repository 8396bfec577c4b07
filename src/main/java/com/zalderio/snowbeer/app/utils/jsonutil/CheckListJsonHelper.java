/*
 * Serializes a list of CheckListEntity records into a JSON array string, one object per entity
 * with fifteen string keys. getContent just delegates to getContentArray and calls toString. The
 * builder returns an empty array when Lists.isNotEmpty rejects the list, and on an exception keeps
 * the objects added so far while dropping the failing entity and everything after it.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.offline.CheckListEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckListJsonHelper {

    public static String getContent(List<CheckListEntity> res){
        JSONArray jsonArray=getContentArray(res);
        return jsonArray.toString();
    }

    /**
     * Public and returning the JSONArray itself, so the result can be put into another JSON
     * structure as an array; getContent only stringifies it.
     */
    public static JSONArray getContentArray(List<CheckListEntity> res){
        JSONArray jsonArray = new JSONArray();
        try{
            JSONObject jsonObject;
            if(Lists.isNotEmpty(res)) {
                for (CheckListEntity checkListEntity : res) {
                    jsonObject = new JSONObject();
                    jsonObject.put("zzddpdmc", StringUtils.getLegalString(checkListEntity.zzddpdmc));
                    jsonObject.put("zzddzmkc", StringUtils.getLegalString(checkListEntity.zzddzmkc));
                    jsonObject.put("zzddsjpd",StringUtils.getLegalString(checkListEntity.zzddsjpd));
                    jsonObject.put("zzddpdcy",StringUtils.getLegalString(checkListEntity.zzddpdcy));
                    jsonObject.put("zzfldpdprd",StringUtils.getLegalString(checkListEntity.zzfldpdprd) );
                    jsonObject.put("zzfldscrq",StringUtils.getLegalString(checkListEntity.zzfldscrq));
                    jsonObject.put("zzfldph",StringUtils.getLegalString(checkListEntity.zzfldph));
                    jsonObject.put("zzfldpabz", StringUtils.getLegalString(checkListEntity.zzfldpabz)) ;
                    jsonObject.put("zzfldpdpz",StringUtils.getLegalString(checkListEntity.zzfldpdpz));
                    jsonObject.put("photo",StringUtils.getLegalString(checkListEntity.photo));
                    jsonObject.put("zzlqjsl1",StringUtils.getLegalString(checkListEntity.zzlqjsl1));
                    jsonObject.put("zzlqjscrq2",StringUtils.getLegalString(checkListEntity.zzlqjscrq2));
                    jsonObject.put("zzlqjscrq1",StringUtils.getLegalString(checkListEntity.zzlqjscrq1));
                    jsonObject.put("zzlqjsl2",StringUtils.getLegalString(checkListEntity.zzlqjsl2));
                    jsonObject.put("productLastTime",StringUtils.getLegalString(checkListEntity.productLastTime));
                    // The object is appended only after all fifteen puts succeed, so a failing
                    // entity never leaves a half-filled object in the array.
                    jsonArray.put(jsonObject);
                }
            }
        }catch (Exception e){

        }

        return jsonArray;
    }
}
