/*
 * Row model for a multi-type list adapter whose getItemType returns the itemType fixed at
 * construction. Header rows carry a title, while money and product reduction rows carry only their
 * type.
 */
package com.zalderio.snowbeer.app.entity.expensepolicy;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @ClassName ：ProtocolExecuteEntity
 * @Description : 协议执行核销
 */
public class ProtocolExecuteEntity implements MultiItemEntity {
    public static final int TYPE_HEADER = 1;//title
    public static final int TYPE_ITEM_MONEY_REDUCE = 2;//各项扣减
    public static final int TYPE_ITEM_PRODUCT_REDUCE = 3;//产品扣减

    public int itemType;
    public String title;

    public ProtocolExecuteEntity(String title, int itemType) {
        this.title = title;
        this.itemType = itemType;
    }

    public ProtocolExecuteEntity(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
