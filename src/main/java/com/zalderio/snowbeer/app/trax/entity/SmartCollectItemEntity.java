/*
 * One row of a multi-type photo-collection list. getItemType picks its layout, and the row may
 * carry image groups, a flat list of upload records and a business data id. Unlike the report
 * rows, the item type can be changed after construction. The lists and id stay null until set.
 */
package com.zalderio.snowbeer.app.trax.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;

import java.util.List;

/**
 * 智能采集图片
 */
public class SmartCollectItemEntity implements MultiItemEntity {

    private int itemType;
    private String businessDataId;


    public SmartCollectItemEntity(int itemType) {
        this.itemType = itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
    private List<TraxImageGroupEntity> groupEntities;

    public List<TraxImageGroupEntity> getGroupEntities() {
        return groupEntities;
    }

    public void setGroupEntities(List<TraxImageGroupEntity> groupEntities) {
        this.groupEntities = groupEntities;
    }
    private List<PhotoUploadEntity> list;

    public List<PhotoUploadEntity> getList() {
        return list;
    }

    public void setList(List<PhotoUploadEntity> list) {
        this.list = list;
    }

    public String getBusinessDataId() {
        return businessDataId;
    }

    public void setBusinessDataId(String businessDataId) {
        this.businessDataId = businessDataId;
    }
}
