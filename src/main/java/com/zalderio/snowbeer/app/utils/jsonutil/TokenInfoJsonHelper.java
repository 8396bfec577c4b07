/*
 * Serializes four small settings entities into JSON object texts: an access-token record, a typed
 * content record, and two storage settings records with bucket, domain and zone fields. Each
 * method returns "" for a null entity, otherwise copying getter values unchanged under fixed keys
 * into a new object. Exceptions are swallowed, so the text then holds only the keys put before the
 * failure.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.db.entity.TypeInfoEntity;
import com.zalderio.snowbeer.app.entity.CommunicationTokenInfo;
import com.zalderio.snowbeer.app.entity.QingYunEntity;
import com.zalderio.snowbeer.app.entity.TCOSEntity;

import org.json.JSONObject;

public class TokenInfoJsonHelper {

    public static String getTokenInfoJson(CommunicationTokenInfo entity) {
        if (null == entity) {
            return "";
        }
        JSONObject root = new JSONObject();
        try {
            // Getter values go in as returned. With org.json a null value removes the key, so
            // token fields that are null simply do not appear in the text.
            root.put("lastTime", entity.getLastTime());
            root.put("Token_Type", entity.getToken_Type());
            root.put("Token_Scope", entity.getToken_Scope());
            root.put("User_Refresh_key", entity.getUser_Refresh_key());
            root.put("Token_Expires", entity.getToken_Expires());
            root.put("User_Access_Token", entity.getUser_Access_Token());

        } catch (Exception e) {
        }

        return root.toString();
    }

    public static String getTokenInfoContentJson(TypeInfoEntity entity) {
        if (null == entity) {
            return "";
        }
        JSONObject root = new JSONObject();
        try {
            // Only type and content are kept; if both getters return null, the result is "{}", not
            // "".
            root.put("type", entity.getType());
            root.put("content", entity.getContent());

        } catch (Exception e) {
        }

        return root.toString();
    }

    public static String getQingYunJson(QingYunEntity qingYunEntity) {
        if (null == qingYunEntity) {
            return "";
        }
        JSONObject root = new JSONObject();
        try {
            root.put("bucket", qingYunEntity.getBucket());
            root.put("domain", qingYunEntity.getDomain());
            root.put("expires", qingYunEntity.getExpires());
            root.put("key", qingYunEntity.getKey());
            root.put("protocol", qingYunEntity.getProtocol());
            root.put("secret", qingYunEntity.getSecret());
            root.put("target", qingYunEntity.getTarget());
            root.put("zone", qingYunEntity.getZone());
        } catch (Exception e) {
        }
        return root.toString();
    }

    /**
     * Writes the same eight keys as getQingYunJson plus appid, so the two outputs differ only by
     * that key.
     */
    public static String getTCOSJson(TCOSEntity tcosEntity) {
        if (null == tcosEntity) {
            return "";
        }
        JSONObject root = new JSONObject();
        try {
            root.put("bucket", tcosEntity.getBucket());
            root.put("domain", tcosEntity.getDomain());
            root.put("expires", tcosEntity.getExpires());
            root.put("key", tcosEntity.getKey());
            root.put("protocol", tcosEntity.getProtocol());
            root.put("secret", tcosEntity.getSecret());
            root.put("target", tcosEntity.getTarget());
            root.put("zone", tcosEntity.getZone());
            root.put("appid", tcosEntity.getAppid());
        } catch (Exception e) {
        }

        return root.toString();
    }

}
