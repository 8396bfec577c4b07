/*
 * Serializes a list of DeliveryDataEntity records into a JSON array string through getContent,
 * which stringifies the array built by getContentArray. Entities are mapped in list order; an
 * empty list gives an empty array, and an exception stops the loop but returns the objects already
 * added.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.entity.DeliveryDataEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeleveryDataJsonHelper {

    public static String getContent(List<DeliveryDataEntity> res){
        JSONArray jsonArray=getContentArray(res);
        return jsonArray.toString();
    }

    public static JSONArray getContentArray(List<DeliveryDataEntity> res){
        JSONArray jsonArray = new JSONArray();
        try{
            JSONObject jsonObject;
            if(Lists.isNotEmpty(res)) {
                for (DeliveryDataEntity entity : res) {
                    jsonObject = new JSONObject();
                    // id, day and sizeNum are put with their own types, while the text fields go
                    // through StringUtils.getLegalString.
                    jsonObject.put("id", entity.id);
                    jsonObject.put("day", entity.day);
                    jsonObject.put("productnm", StringUtils.getLegalString(entity.productnm));
                    jsonObject.put("time", StringUtils.getLegalString(entity.time));
                    jsonObject.put("ispass", StringUtils.getLegalString(entity.ispass));
                    jsonObject.put("content",StringUtils.getLegalString(entity.content));
                    jsonObject.put("sizeNum", entity.sizeNum);
                    jsonArray.put(jsonObject);
                }
            }
        }catch (Exception e){

        }

        return jsonArray;
    }
}
