/*
 * Row model for a multi-type list adapter. getItemType returns itemType, which picks a header row
 * (title set) or a promotion or wine cost row that fills the bill fields.
 */
package com.zalderio.snowbeer.app.entity.expensepolicy;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @ClassName ：ElectronicSignEntity
 * @Description : 电子签收
 */
public class ElectronicSignEntity implements MultiItemEntity {
    public static final int TYPE_HEADER = 1;//title
    public static final int TYPE_ITEM_PROMOTION_COST = 2;//促销费用
    public static final int TYPE_ITEM_WINE_COST = 3;//酒赠费用

    public int itemType;
    public String title;

    public String signbillid,month,cost,actalcost,remark,productnm,count,actualcount,productcd;

    /**
     * Header rows use this constructor; item rows use the one-argument form and leave title null.
     */
    public ElectronicSignEntity(String title, int itemType) {
        this.title = title;
        this.itemType = itemType;
    }

    public ElectronicSignEntity(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
