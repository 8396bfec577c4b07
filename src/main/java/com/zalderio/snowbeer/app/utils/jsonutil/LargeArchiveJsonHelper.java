/*
 * Serializes a list of LargeArchivalEntity records into a JSON array string, one object per entity
 * with fourteen keys read through getters. Every value, id included, goes through
 * StringUtils.getLegalString. Empty input and any exception both produce an empty string, so a
 * result is either the full array or nothing.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.db.entity.LargeArchivalEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LargeArchiveJsonHelper {

    /**
     * 序列化LargeArchivalEntity列表，为空时返回空串
     */
    public static String getString(List<LargeArchivalEntity> archivalEntities){
        // Lists.isEmpty decides the early return, so an empty list yields "" rather than "[]", and
        // callers expecting JSON text need to handle the empty string.
        if(Lists.isEmpty(archivalEntities)){
            return "";
        }
        JSONArray jsonArray = new JSONArray();
        try {
            for(LargeArchivalEntity archivalEntity : archivalEntities){
                // A new object per entity keeps entries independent; reusing one would make every
                // array slot refer to the same last values.
                JSONObject object = new JSONObject();
                object.put("id", StringUtils.getLegalString(archivalEntity.getId()));
                object.put("largeppcd",StringUtils.getLegalString(archivalEntity.getLargeppcd()));
                object.put("largeppnm",StringUtils.getLegalString(archivalEntity.getLargeppnm()));
                object.put("assetcd",StringUtils.getLegalString(archivalEntity.getAssetcd()));
                object.put("brand", StringUtils.getLegalString(archivalEntity.getBrand()));
                object.put("model",StringUtils.getLegalString(archivalEntity.getModel()));
                object.put("distributedate",StringUtils.getLegalString(archivalEntity.getDistributedate()));
                object.put("tmncd", StringUtils.getLegalString(archivalEntity.getTmncd()));
                object.put("tmnnm",StringUtils.getLegalString(archivalEntity.getTmnnm()));
                object.put("tpaddr", StringUtils.getLegalString(archivalEntity.getTpaddr()));
                object.put("remark",StringUtils.getLegalString(archivalEntity.getRemark()));
                object.put("usestate",StringUtils.getLegalString(archivalEntity.getUsestate()));
                object.put("creatednm", StringUtils.getLegalString(archivalEntity.getCreatednm()));
                object.put("regioncd",StringUtils.getLegalString(archivalEntity.getRegioncd()));
                jsonArray.put(object);
            }
        }catch (Exception e){
            // Returning here drops the objects already added, unlike the array builders that keep
            // partial results.
            return "";
        }

        return jsonArray.toString();
    }
}
