/*
 * Turns a request payload into the string sent as API attributes: a RequestData becomes a JSON
 * object of its seven fields, a String is passed through StringUtils.getLegalString, and anything
 * else yields an empty string.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.entity.net.RequestData;
import com.zalderio.snowbeer.app.utils.StringUtils;

import org.json.JSONObject;

public class ApiAttrsJsonHelper {

    public static String getContent(Object object){
        if(object instanceof RequestData){
            if(object==null){
                return "";
            }
            RequestData dataBean= (RequestData) object;
            // Every field goes through StringUtils.getLegalString before being put; if building
            // the object throws, the stack trace is printed and control drops to the final
            // empty-string return.
            try{
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("App_Version", StringUtils.getLegalString(dataBean.App_Version));
                jsonObject.put("App_key", StringUtils.getLegalString(dataBean.getApp_key()));
                jsonObject.put("BUS_DATA", StringUtils.getLegalString(dataBean.getBUS_DATA())) ;
                jsonObject.put("BUS_PARA", StringUtils.getLegalString(dataBean.getBUS_PARA())) ;
                jsonObject.put("SIGN", StringUtils.getLegalString(dataBean.SIGN));
                jsonObject.put("SNO", StringUtils.getLegalString(dataBean.SNO));
                jsonObject.put("USER_TOKEN", StringUtils.getLegalString(dataBean.USER_TOKEN));
                return jsonObject.toString();
            }catch (Exception e){
                e.printStackTrace();
            }

        }else if(object instanceof String){
            return StringUtils.getLegalString((String)object);
        }
        return "";
    }

}
