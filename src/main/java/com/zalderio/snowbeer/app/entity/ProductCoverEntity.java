/*
 * One row of a multi-type list: getItemType returns itemType, which a
 * BaseRecyclerViewAdapterHelper multi-item adapter uses to pick the row layout, while the public
 * string fields carry the row's product data.
 */
package com.zalderio.snowbeer.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * <p>产品铺市</p>
 */

public class ProductCoverEntity implements MultiItemEntity {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;

    public static final int TYPE_LINE_HEIGHT_10 = 3;

    /**
     * Values for productType, which is a separate scale from itemType. They reuse 1 and 2, so
     * TYPE_THIS_PRODUCT equals TYPE_HEADER and the two sets must not be swapped.
     */
    public static final int TYPE_THIS_PRODUCT = 1;
    public static final int TYPE_COMPETITIVE_PRODUCT = 2;

    public String zzaizd4;
    public String zzaizd5;
    public String zzaiin4;
    public String zzaiin5;
    public String zzaifw4;
    public String zzaiout4;
    public String zzaiout5;
    public String zzjptxt;
    public String zzbptxt;
    public String zzfwq5;
    public String zzjprd;
    public String zzbprod;
    public String zzsfys;
    public String zzsffg;
    public int productType;
    public String title;
    public int itemType;
    public boolean isLocal;
    public boolean isAdded;
    public boolean isAiResult; // ai识别 true  系统提取 false

    public ProductCoverEntity() {
    }
    public ProductCoverEntity(String title, int type) {
        this.title = title;
        this.itemType = type;
    }
    /**
     * Leaves title null; the no-argument constructor also leaves itemType at 0, which matches none
     * of the type constants.
     */
    public ProductCoverEntity( int type) {
        this.itemType = type;
    }



    @Override
    public int getItemType() {
        return itemType;
    }
}
