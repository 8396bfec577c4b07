/*
 * Converts a list of ProductCoverEntity objects into JSON array text, with one object per entity
 * read straight from its public fields. Most values pass through StringUtils.getLegalString, while
 * productType and itemType are stored as they are. An empty list, or any exception while building,
 * gives an empty string.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.entity.ProductCoverEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//产品覆盖
public class ProductCoverJsonHelper {

    /**
     * Walks the list by index, so element order in the output matches the list. The two AI-related
     * groups of four fields, suffixed 4 and 5, are written side by side into the same flat object.
     */
    public static String getProductCoverString(List<ProductCoverEntity> mProductCoverEntities) {
        if (Lists.isEmpty(mProductCoverEntities)) {
            return "";
        }
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < mProductCoverEntities.size(); i++) {
                ProductCoverEntity mProductCoverEntity = mProductCoverEntities.get(i);
                JSONObject object = new JSONObject();
                object.put("title", StringUtils.getLegalString(mProductCoverEntity.title));
                // Put without getLegalString, so the JSON keeps this field's own type. A null
                // value leaves the key out.
                object.put("productType", mProductCoverEntity.productType);
                object.put("zzbprod", StringUtils.getLegalString(mProductCoverEntity.zzbprod));
                object.put("zzbptxt", StringUtils.getLegalString(mProductCoverEntity.zzbptxt));
                object.put("zzsfys", StringUtils.getLegalString(mProductCoverEntity.zzsfys));
                object.put("zzjprd", StringUtils.getLegalString(mProductCoverEntity.zzjprd));
                object.put("zzjptxt", StringUtils.getLegalString(mProductCoverEntity.zzjptxt));
                object.put("zzsffg", StringUtils.getLegalString(mProductCoverEntity.zzsffg));

//                1L
                object.put("zzaiin4", StringUtils.getLegalString(mProductCoverEntity.zzaiin4));
//                客户覆盖度
                object.put("zzaifw4", StringUtils.getLegalString(mProductCoverEntity.zzaifw4));
//                输出覆盖度
                object.put("zzaiout4", StringUtils.getLegalString(mProductCoverEntity.zzaiout4));
//                智动打分
                object.put("zzaizd4", StringUtils.getLegalString(mProductCoverEntity.zzaizd4));

//                下单量
                object.put("zzaiin5", StringUtils.getLegalString(mProductCoverEntity.zzaiin5));
//                覆盖度
                object.put("zzfwq5", StringUtils.getLegalString(mProductCoverEntity.zzfwq5));
//                输出量
                object.put("zzaiout5", StringUtils.getLegalString(mProductCoverEntity.zzaiout5));
//                智动陈列得分
                object.put("zzaizd5", StringUtils.getLegalString(mProductCoverEntity.zzaizd5));

                // Like productType, stored raw. When it is null, the key is absent from that
                // element.
                object.put("itemType", mProductCoverEntity.itemType);
                jsonArray.put(object);
            }
        } catch (Exception e) {
            // A failure on any element discards the whole array, including elements already
            // finished.
            return "";
        }
        return jsonArray.toString();
    }
}
