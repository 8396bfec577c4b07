/*
 * Serializes two kinds of base-data lists into JSON arrays, one object per list element. Each
 * String-returning method only calls its matching array builder and stringifies the result. The
 * builders start with an empty array, fill it only when Lists.isNotEmpty accepts the list, and
 * swallow any exception, so callers always get an array, possibly empty or short.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.db.entity.TerminalYtEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseDataContentJsonHelper {
    public static String getDataContentJson(List<BaseDataEntity.BaseDataContentEntity> res){
        JSONArray jsonArray=getDataContentArray(res);
        return jsonArray.toString();
    }

    public static String getDataContentYTJson(List<TerminalYtEntity> res){
        JSONArray jsonArray=getDataContentYtArray(res);
        return jsonArray.toString();
    }

    /**
     * Copies the three type fields of each TerminalYtEntity in list order; if one element fails,
     * the objects already added stay and the rest of the list is skipped.
     */
    public static JSONArray getDataContentYtArray(List<TerminalYtEntity> res){
        JSONArray basicjsonArray = new JSONArray();
        try{
            JSONObject jsonObject;
            if(Lists.isNotEmpty(res)) {
                for (TerminalYtEntity terminalYt : res) {
                    jsonObject=new JSONObject();
                    jsonObject.put("zzstore_type1",StringUtils.getLegalString(terminalYt.getZzstore_type1()));
                    jsonObject.put("zbn_type_txt",StringUtils.getLegalString(terminalYt.getZbn_type_txt()));
                    jsonObject.put("zbn_type",StringUtils.getLegalString(terminalYt.getZbn_type()));
                    basicjsonArray.put(jsonObject);
                }
            }
        }catch (Exception e){

        }

        return basicjsonArray;
    }

    /**
     * Same pattern as the Yt builder, mapping five BaseDataContentEntity fields per element.
     */
    public static JSONArray getDataContentArray(List<BaseDataEntity.BaseDataContentEntity> res){
        JSONArray basicjsonArray = new JSONArray();
        try{
            JSONObject jsonObject;
            if(Lists.isNotEmpty(res)) {
                for (BaseDataEntity.BaseDataContentEntity baseDataContent : res) {
                    jsonObject=new JSONObject();
                    jsonObject.put("appuser",StringUtils.getLegalString(baseDataContent.appuser));
                    jsonObject.put("description",StringUtils.getLegalString(baseDataContent.description));
                    jsonObject.put("field",StringUtils.getLegalString(baseDataContent.field));
                    jsonObject.put("i_if",StringUtils.getLegalString(baseDataContent.i_if));
                    // isChoose is put as-is, unlike the other four fields, which pass through
                    // StringUtils.getLegalString.
                    jsonObject.put("isChoose",baseDataContent.isChoose);
                    basicjsonArray.put(jsonObject);
                }
            }
        }catch (Exception e){

        }

        return basicjsonArray;
    }
}
