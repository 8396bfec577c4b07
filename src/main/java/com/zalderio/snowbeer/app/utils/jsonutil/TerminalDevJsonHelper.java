/*
 * Turns a terminal development entity into a two-key JSON object text, passing zzkfzt and zzdkfbz
 * through StringUtils.getLegalString, and returns "" for a null entity or if building throws.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.entity.TerminalDevEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;

import org.json.JSONObject;

public class TerminalDevJsonHelper {
    public static String getString(TerminalDevEntity mTerminalDevEntity) {
        JSONObject root;

        if (null == mTerminalDevEntity) {
            return "";
        }
        root = new JSONObject();
        try {
            root.put("zzkfzt", StringUtils.getLegalString(mTerminalDevEntity.zzkfzt));//转化状态
            root.put("zzdkfbz", StringUtils.getLegalString(mTerminalDevEntity.zzdkfbz));//是否是开发客户标志

        } catch (Exception e) {
            return "";
        }
        return root.toString();
    }


}
