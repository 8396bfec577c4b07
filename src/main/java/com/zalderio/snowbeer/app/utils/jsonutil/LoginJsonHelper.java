/*
 * Turns a logged-in user's record and its attached lists into JSON. getAppUsersEntityString writes
 * the user's scalar fields, then nests a storage-key object from getQingYunString, the tcskey
 * value from TokenInfoJsonHelper.getTCOSJson, the menu array from getMenusBeanString2 and the
 * et_ctf array from getEtCtfString. getMenusBeanString writes the same three menu keys as
 * getMenusBeanString2 but returns text, giving "" for empty input or failure where the
 * array-returning helpers give an empty array. No state is kept between calls.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.db.entity.AppUsersEntity;
import com.zalderio.snowbeer.app.entity.QingYunEntity;
import com.zalderio.snowbeer.app.entity.bean.EtCtfBean;
import com.zalderio.snowbeer.app.entity.bean.MenusBean;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginJsonHelper {

    /**
     * Text form for storing the menu list on its own. One MenusBean yields
     * "[{"cdpz":...,"fieldName":...,"fieldDesc":...}]", while no beans or any exception yields ""
     * instead of "[]".
     */
    public static String getMenusBeanString(List<MenusBean> list) {
        if (Lists.isEmpty(list)) {
            return "";
        }
        JSONArray jsonArray = new JSONArray();
        try {
            for (MenusBean bean : list) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cdpz", StringUtils.getLegalString(bean.getCdpz()));
                jsonObject.put("fieldName", StringUtils.getLegalString(bean.getFieldName()));
                jsonObject.put("fieldDesc", StringUtils.getLegalString(bean.getFieldDesc()));
                jsonArray.put(jsonObject);
            }
        } catch (Exception e) {
            return "";
        }

        return jsonArray.toString();
    }

    /**
     * Returns "" for a null entity or if any put throws, so a failing value discards the whole
     * user record rather than just that key.
     */
    public static String getAppUsersEntityString(AppUsersEntity entity) {
        if (entity == null) {
            return "";
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // id is put as returned by getId, not through getLegalString, so its JSON type follows
            // the getter's type.
            jsonObject.put("id", entity.getId());
            jsonObject.put("partner", StringUtils.getLegalString(entity.getPartner()));
            jsonObject.put("name", StringUtils.getLegalString(entity.getName()));
            jsonObject.put("appuser", StringUtils.getLegalString(entity.getAppuser()));
            jsonObject.put("message", StringUtils.getLegalString(entity.getMessage()));
            jsonObject.put("status", StringUtils.getLegalString(entity.getStatus()));
            jsonObject.put("sales_area", StringUtils.getLegalString(entity.getSales_area()));
            jsonObject.put("sales_org", StringUtils.getLegalString(entity.getSales_org()));
            jsonObject.put("sales_office", StringUtils.getLegalString(entity.getSales_office()));
            jsonObject.put("sales_group", StringUtils.getLegalString(entity.getSales_group()));
            jsonObject.put("llz", StringUtils.getLegalString(entity.getLlz()));
            jsonObject.put("app_version", StringUtils.getLegalString(entity.getApp_version()));
            jsonObject.put("pareaflag", StringUtils.getLegalString(entity.getPareaflag()));
            jsonObject.put("menues", StringUtils.getLegalString(entity.getMenues()));
            jsonObject.put("appxs", StringUtils.getLegalString(entity.getAppxs()));
            jsonObject.put("appgl", StringUtils.getLegalString(entity.getAppgl()));
            jsonObject.put("appdc", StringUtils.getLegalString(entity.getAppdc()));
            jsonObject.put("user_token", StringUtils.getLegalString(entity.getUser_token()));
            jsonObject.put("user_token_timeout", StringUtils.getLegalString(entity.getUser_token_timeout()));
            jsonObject.put("ex_potion", StringUtils.getLegalString(entity.getEx_potion()));
            jsonObject.put("ex_org_desc", StringUtils.getLegalString(entity.getEx_org_desc()));
            jsonObject.put("large_area", StringUtils.getLegalString(entity.getLarge_area()));
            jsonObject.put("user_position", StringUtils.getLegalString(entity.getUser_position()));
            jsonObject.put("business_department", StringUtils.getLegalString(entity.getBusiness_department()));
            jsonObject.put("sales_team", StringUtils.getLegalString(entity.getSales_team()));
            jsonObject.put("user_phone", StringUtils.getLegalString(entity.getUser_phone()));
            jsonObject.put("user_head", StringUtils.getLegalString(entity.getUser_head()));
            jsonObject.put("ex_group", StringUtils.getLegalString(entity.getEx_group()));
            jsonObject.put("sales_station", StringUtils.getLegalString(entity.getSales_station()));
            jsonObject.put("passwordtype", StringUtils.getLegalString(entity.getPasswordtype()));
            // qykey, menus and et_ctf hold JSON structures, so they appear as objects or arrays in
            // the output text rather than as quoted strings. qykey can instead be the empty
            // string; see getQingYunString.
            jsonObject.put("qykey", getQingYunString(entity.getQykey()));
            jsonObject.put("tcskey", TokenInfoJsonHelper.getTCOSJson(entity.getTcskey()));
            jsonObject.put("menus", getMenusBeanString2(entity.getMenus()));
            jsonObject.put("et_ctf", getEtCtfString(entity.getEt_ctf()));

        } catch (Exception e) {
            return "";
        }

        return jsonObject.toString();
    }

    /**
     * Each EtCtfBean becomes a desc/key/value object. An empty list or any exception yields an
     * empty array, so et_ctf is still written as an array.
     */
    public static JSONArray getEtCtfString(List<EtCtfBean> list) {
        if (Lists.isEmpty(list)) {
            return new JSONArray();
        }
        JSONArray jsonArray = new JSONArray();
        try {
            for (EtCtfBean bean : list) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("desc", StringUtils.getLegalString(bean.getDesc()));
                jsonObject.put("key", StringUtils.getLegalString(bean.getKey()));
                jsonObject.put("value", StringUtils.getLegalString(bean.getValue()));
                jsonArray.put(jsonObject);
            }
        } catch (Exception e) {
            return new JSONArray();
        }
        return jsonArray;
    }

    /**
     * Array form of getMenusBeanString, used for the nested menus key.
     */
    public static JSONArray getMenusBeanString2(List<MenusBean> list) {
        if (Lists.isEmpty(list)) {
            return new JSONArray();
        }
        JSONArray jsonArray = new JSONArray();
        try {
            for (MenusBean bean : list) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cdpz", StringUtils.getLegalString(bean.getCdpz()));
                jsonObject.put("fieldName", StringUtils.getLegalString(bean.getFieldName()));
                jsonObject.put("fieldDesc", StringUtils.getLegalString(bean.getFieldDesc()));
                jsonArray.put(jsonObject);
            }
        } catch (Exception e) {
            return new JSONArray();
        }
        return jsonArray;
    }


    /**
     * Declared as Object because it returns a JSONObject normally and {} for a null entity, but
     * the empty string "" when a put throws. The JSON type of the qykey value therefore depends on
     * which path ran.
     */
    public static Object getQingYunString(QingYunEntity entity) {
        if (entity == null) {
            return new JSONObject();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bucket", StringUtils.getLegalString(entity.getBucket()));
            jsonObject.put("domain", StringUtils.getLegalString(entity.getDomain()));
            // expires is put without getLegalString, so it keeps the getter's own type.
            jsonObject.put("expires", entity.getExpires());
            jsonObject.put("key", StringUtils.getLegalString(entity.getKey()));
            jsonObject.put("protocol", StringUtils.getLegalString(entity.getProtocol()));
            jsonObject.put("secret", StringUtils.getLegalString(entity.getSecret()));
            jsonObject.put("target", StringUtils.getLegalString(entity.getTarget()));
            jsonObject.put("zone", StringUtils.getLegalString(entity.getZone()));
        } catch (Exception e) {
            return "";
        }
        return jsonObject;
    }
}
