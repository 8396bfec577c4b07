/*
 * Turns lists of PriceExecEntity, PdEntity, SupplyEntity and SupplierEntity objects into JSON
 * array text, with one flat JSONObject per element and a fixed set of keys. All four static
 * methods follow the same path. If Lists.isEmpty reports the input empty, they return an empty
 * string. Otherwise they build a JSONArray, put each getter's value under a fixed key, and return
 * the array's text. The methods share no state, so they can be called in any order, and any
 * exception while building gives an empty string instead of partial output.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.offline.PdEntity;
import com.zalderio.snowbeer.app.offline.PriceExecEntity;
import com.zalderio.snowbeer.app.offline.SupplierEntity;
import com.zalderio.snowbeer.app.offline.SupplyEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields and no instances are needed; every member is a static method whose output
 * depends only on its argument.
 */
public class PriceAndInventotyJsonHelper {

    /**
     * Produces the widest payload here: one object per PriceExecEntity carrying every price, date,
     * stock and AI-related field the entity exposes. Renaming any key changes what the receiving
     * side reads.
     */
    public static String getPriceExeString(List<PriceExecEntity> mPriceExecEntities) {
        // Empty input gives "" rather than "[]", so callers that parse the result must treat an
        // empty string as no rows.
        if (Lists.isEmpty(mPriceExecEntities)) {
            return "";
        }
        JSONArray jsonArray = new JSONArray();
        try {
            // Elements are appended in list order, so index i of the JSON array always corresponds
            // to element i of the input.
            for (PriceExecEntity mPriceExecEntity : mPriceExecEntities) {
                JSONObject object = new JSONObject();
                // Text fields pass through StringUtils.getLegalString before being stored, so the
                // value written is that helper's result and not the raw getter value.
                object.put("zzmc", StringUtils.getLegalString(mPriceExecEntity.getZzmc()));
                object.put("zzdpsj", StringUtils.getLegalString(mPriceExecEntity.getZzdpsj()));
                object.put("zzzxsj", StringUtils.getLegalString(mPriceExecEntity.getZzzxsj()));
                object.put("zzddzjlsj", StringUtils.getLegalString(mPriceExecEntity.getZzddzjlsj()));
                object.put("zzzxjj", StringUtils.getLegalString(mPriceExecEntity.getZzzxjj()));
                object.put("zzcpmc", StringUtils.getLegalString(mPriceExecEntity.getZzcpmc()));
                object.put("zzsfys", StringUtils.getLegalString(mPriceExecEntity.getZzsfys()));
                object.put("zzsjjdj", StringUtils.getLegalString(mPriceExecEntity.getZzsjjdj()));
                object.put("zzcxhlsj", StringUtils.getLegalString(mPriceExecEntity.getZzcxhlsj()));
                object.put("zzcxlsj", StringUtils.getLegalString(mPriceExecEntity.getZzcxlsj()));
                object.put("zzscrq", StringUtils.getLegalString(mPriceExecEntity.getZzscrq()));
                object.put("zzscrq2", StringUtils.getLegalString(mPriceExecEntity.getZzscrq2()));
                object.put("zzkcl", StringUtils.getLegalString(mPriceExecEntity.getZzkcl()));
                object.put("zzpc1", StringUtils.getLegalString(mPriceExecEntity.getZzpc1()));
                object.put("zzpc2", StringUtils.getLegalString(mPriceExecEntity.getZzpc2()));
                object.put("zzcpms1", StringUtils.getLegalString(mPriceExecEntity.getZzcpms1()));
                object.put("zzkpl", StringUtils.getLegalString(mPriceExecEntity.getZzkpl()));
                object.put("zzlsj", StringUtils.getLegalString(mPriceExecEntity.getZzlsj()));
                object.put("zzbj", StringUtils.getLegalString(mPriceExecEntity.getZzbj()));
                object.put("zzhpjg", StringUtils.getLegalString(mPriceExecEntity.getZzhpjg()));
                object.put("zzcfzdj", StringUtils.getLegalString(mPriceExecEntity.getZzcfzdj()));
                object.put("zzjlzk1", StringUtils.getLegalString(mPriceExecEntity.getZzjlzk1()));

                object.put("zzylqj", StringUtils.getLegalString(mPriceExecEntity.getZzylqj()));
                object.put("zzygqj", StringUtils.getLegalString(mPriceExecEntity.getZzygqj()));
                object.put("zzgys", StringUtils.getLegalString(mPriceExecEntity.getZzgys()));
                object.put("zzfytrbz", StringUtils.getLegalString(mPriceExecEntity.getZzfytrbz()));
                object.put("zzxc", StringUtils.getLegalString(mPriceExecEntity.getZzxc()));
                object.put("zzgp", StringUtils.getLegalString(mPriceExecEntity.getZzgp()));
                object.put("zzother", StringUtils.getLegalString(mPriceExecEntity.getZzother()));
                // Key spellings follow the getter names exactly, including "z0014" here against
                // "zz0014" in getPdEString. A consumer has to match each spelling as written.
                object.put("productType", StringUtils.getLegalString(mPriceExecEntity.getProductType()));
                object.put("z0014", StringUtils.getLegalString(mPriceExecEntity.getZ0014()));
                object.put("zz0037", StringUtils.getLegalString(mPriceExecEntity.getZz0037()));
                object.put("client", StringUtils.getLegalString(mPriceExecEntity.getClient()));
                object.put("zzgknl_xs", StringUtils.getLegalString(mPriceExecEntity.getZzgknl_xs()));
                object.put("zzscrq2sl_xs", StringUtils.getLegalString(mPriceExecEntity.getZzscrq2sl_xs()));
                object.put("zzgkcl_xs", StringUtils.getLegalString(mPriceExecEntity.getZzgkcl_xs()));
                // The same three identifier keys, object_id, record_id and parent_id, also appear
                // in ProtuctProtocolJsonHelper's output.
                object.put("object_id", StringUtils.getLegalString(mPriceExecEntity.getObject_id()));
                object.put("record_id", StringUtils.getLegalString(mPriceExecEntity.getRecord_id()));
                object.put("parent_id", StringUtils.getLegalString(mPriceExecEntity.getParent_id()));
                object.put("zzscrq1sl_xs", StringUtils.getLegalString(mPriceExecEntity.getZzscrq1sl_xs()));
                object.put("zzaiin", StringUtils.getLegalString(mPriceExecEntity.getZzaiin()));
                object.put("zzfwq", StringUtils.getLegalString(mPriceExecEntity.getZzfwq()));
                object.put("zzaiout", StringUtils.getLegalString(mPriceExecEntity.getZzaiout()));
                object.put("zzaizd", StringUtils.getLegalString(mPriceExecEntity.getZzaizd()));
                object.put("zzremarkpr", StringUtils.getLegalString(mPriceExecEntity.getZzremarkpr()));
                object.put("zzremarkst", StringUtils.getLegalString(mPriceExecEntity.getZzremarkst()));

//                箱外价/件/元
                object.put("zzdozenprice1", StringUtils.getLegalString(mPriceExecEntity.getZzdozenprice1()));
//                箱内价/件/元
                object.put("zzcomboprice1", StringUtils.getLegalString(mPriceExecEntity.getZzcomboprice1()));
//                箱内件数
                object.put("zzcombopiece1", StringUtils.getLegalString(mPriceExecEntity.getZzcombopiece1()));

                // These three values skip getLegalString, so each keeps the getter's own type in
                // the JSON. If one of them is null, JSONObject.put removes the key instead of
                // writing a value, and the key is then missing from that element.
                object.put("isAiResult",mPriceExecEntity.isAiResult());
                object.put("zzylqj2",mPriceExecEntity.getZzylqj2());

                object.put("zzfld0001bu", mPriceExecEntity.getZzfld0001bu());

                // The object is added only after all its keys are set. A failure part-way through
                // an element therefore never adds a half-filled object.
                jsonArray.put(object);
            }
        } catch (Exception e) {
            // Any exception thrown by a getter or by put throws away every element built so far,
            // including ones that were already complete.
            return "";
        }

        // Returns compact JSON text with no indentation.
        return jsonArray.toString();
    }

    /**
     * Maps each PdEntity to nine string keys, from product identity and supplier fields through to
     * category.
     */
    public static String getPdEString(List<PdEntity> pdEntities) {
        if (Lists.isEmpty(pdEntities)) {
            return "";
        }
        JSONArray jsonArray = new JSONArray();
        try {
            for (PdEntity pdEntity : pdEntities) {
                JSONObject object = new JSONObject();

                object.put("productId", StringUtils.getLegalString(pdEntity.getProductId()));
                object.put("productName", StringUtils.getLegalString(pdEntity.getProductName()));
                object.put("productType", StringUtils.getLegalString(pdEntity.getProductType()));
                object.put("productDescribe", StringUtils.getLegalString(pdEntity.getProductDescribe()));
                object.put("productGys", StringUtils.getLegalString(pdEntity.getProductGys()));
                object.put("productGysName", StringUtils.getLegalString(pdEntity.getProductGysName()));

                // The key is written as "zz0014", which matches the PdEntity getter name.
                object.put("zz0014", StringUtils.getLegalString(pdEntity.getZz0014()));
                object.put("zz0037", StringUtils.getLegalString(pdEntity.getZz0037()));
                object.put("category", StringUtils.getLegalString(pdEntity.getCategory()));
                jsonArray.put(object);
            }
        } catch (Exception e) {
            return "";
        }
        return jsonArray.toString();
    }

    /**
     * Emits four keys per SupplyEntity: zzghsku, zzgys, zzcpms and zzgysmc.
     */
    public static String getSupplyString(List<SupplyEntity> supplyEntities) {
        if (Lists.isEmpty(supplyEntities)) {
            return "";
        }
        JSONArray jsonArray = new JSONArray();
        try {
            for (SupplyEntity supplyEntity : supplyEntities) {
                JSONObject object = new JSONObject();
                object.put("zzghsku", StringUtils.getLegalString(supplyEntity.getZzghsku()));
                object.put("zzgys", StringUtils.getLegalString(supplyEntity.getZzgys()));
                object.put("zzcpms", StringUtils.getLegalString(supplyEntity.getZzcpms()));
                object.put("zzgysmc", StringUtils.getLegalString(supplyEntity.getZzgysmc()));
                jsonArray.put(object);
            }
        } catch (Exception e) {
            return "";
        }
        return jsonArray.toString();
    }

    /**
     * Emits exactly the same four keys as getSupplyString, only from SupplierEntity, so the output
     * of either method has the same per-element shape.
     */
    public static String getSupplierString(List<SupplierEntity> mSupplierEntities) {
        if (Lists.isEmpty(mSupplierEntities)) {
            return "";
        }
        JSONArray jsonArray = new JSONArray();
        try {
            for (SupplierEntity mSupplierEntity : mSupplierEntities) {
                JSONObject object = new JSONObject();
                object.put("zzghsku", StringUtils.getLegalString(mSupplierEntity.getZzghsku()));
                object.put("zzgys", StringUtils.getLegalString(mSupplierEntity.getZzgys()));
                object.put("zzcpms", StringUtils.getLegalString(mSupplierEntity.getZzcpms()));
                object.put("zzgysmc", StringUtils.getLegalString(mSupplierEntity.getZzgysmc()));
                jsonArray.put(object);
            }
        } catch (Exception e) {
            return "";
        }
        return jsonArray.toString();
    }
}
