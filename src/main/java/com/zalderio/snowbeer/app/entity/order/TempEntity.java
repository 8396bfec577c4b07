/*
 * A list item for BaseRecyclerViewAdapterHelper's multi-type adapters: getItemType reports which
 * item type to render, contentRes stores an int supplied with the type, and isCheck records a
 * selection flag that starts false.
 */
package com.zalderio.snowbeer.app.entity.order;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TempEntity implements MultiItemEntity {

    private int contentRes;
    public int getContentRes() {
        return contentRes;
    }

    public void setContentRes(int contentRes) {
        this.contentRes = contentRes;
    }

    private boolean isCheck;
    //item类型
    private int itemType;
    public TempEntity(int itemType, int contentRes) {
        this.itemType=itemType;
        this.contentRes =contentRes;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
    @Override
    public int getItemType() {
        return itemType;
    }
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
