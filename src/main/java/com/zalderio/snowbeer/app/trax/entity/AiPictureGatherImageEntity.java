/*
 * Write-only holder for one picture in an AI submission: its id, group, grid position, URL, name,
 * creator, time and type. The values are read only through reflection, because the class has no
 * getters.
 */
package com.zalderio.snowbeer.app.trax.entity;

/**
 * AI采集提交的单张图片
 */
public class AiPictureGatherImageEntity {

    private String qid;
    private String groupType;
    /**
     * rowNo and columnNo are ints, so they read as 0 when the setter is never called, not as null.
     */
    private int rowNo;
    private int columnNo;
    private String imageUrl;
    private String imageName;
    private String createBy;
    private String createTime;
    private String type;

    public void setQid(String qid) {
        this.qid = qid;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setRowNo(int rowNo) {
        this.rowNo = rowNo;
    }

    public void setColumnNo(int columnNo) {
        this.columnNo = columnNo;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setType(String type) {
        this.type = type;
    }
}
