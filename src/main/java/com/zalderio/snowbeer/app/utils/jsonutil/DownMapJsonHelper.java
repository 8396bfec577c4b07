/*
 * Turns a string-keyed map into a JSON object string via the JSONObject(Map) constructor; null
 * input or a failure gives an empty string.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import java.util.HashMap;

import org.json.JSONObject;

public class DownMapJsonHelper {

    /**
     * Named apart from getContent because both parameter types erase to HashMap, which Java
     * overloading forbids.
     */
    public static String getContent_(HashMap<String, Boolean> dataBean){
        if(dataBean==null){
            return "";
        }
        try{
            JSONObject jsonObject=new JSONObject(dataBean);
            return jsonObject.toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    public static String getContent(HashMap<String, String> dataBean){
        if(dataBean==null){
            return "";
        }
        try{
            JSONObject jsonObject=new JSONObject(dataBean);
            return jsonObject.toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
}
