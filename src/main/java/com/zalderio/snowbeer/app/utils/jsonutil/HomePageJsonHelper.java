/*
 * Parses a response envelope, reads its data field as a string and maps it to HomePageBean through
 * GsonUtil.fromJson.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.entity.bean.home.HomePageBean;
import com.britevel.cre.frame.utils.GsonUtil;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePageJsonHelper {
    public static HomePageBean getHomePage(String shareHouseString){
        // The empty bean is returned when Gson yields null or a JSON or Gson parse error is
        // caught; other exceptions propagate.
        HomePageBean bean = new HomePageBean();
        try {
            JSONObject object = new JSONObject(shareHouseString);
            String data = object.getString("data");
            HomePageBean parsed = GsonUtil.fromJson(data, HomePageBean.class);
            if (parsed != null) {
                bean = parsed;
            }
        } catch (JSONException | JsonParseException e) {
            e.printStackTrace();
        }
        return bean;

    }
}
