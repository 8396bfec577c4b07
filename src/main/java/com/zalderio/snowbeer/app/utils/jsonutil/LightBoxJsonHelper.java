/*
 * Builds a JSON array that holds only the appuser field of each MakingsBean, read directly from
 * the public field rather than through a getter. getContent serializes the array that
 * getContentArray returns.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.entity.bean.LightBoxBean;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *
 * 描述：灯箱json
 */

public class LightBoxJsonHelper {

    public static String getContent( List<LightBoxBean.MakingsBean> entities) {

        JSONArray jsonArray = getContentArray(entities);
        return jsonArray.toString();
    }

    /**
     * Returns a non-null array in every case. With no entities it stays empty, so getContent
     * yields "[]". If an exception stops the loop, the catch swallows it and the array keeps the
     * rows added before the failure.
     */
    public static JSONArray getContentArray(List<LightBoxBean.MakingsBean> entities) {
        JSONArray jsonArray = new JSONArray();

        try {
            if (Lists.isNotEmpty(entities)) {
                for (LightBoxBean.MakingsBean entitiy : entities) {

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("appuser", StringUtils.getLegalString(entitiy.appuser));
                    jsonArray.put(jsonObject);
                }
            }
        } catch (Exception e) {
        }
        return jsonArray;
    }
}
