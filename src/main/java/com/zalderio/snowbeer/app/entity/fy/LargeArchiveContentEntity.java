/*
 * Holds one archive record to upload: region and asset codes, archive id, usage state, remark and
 * a list of PhotoUploadEntity images. Its getters and setters store and return references as
 * given.
 */
package com.zalderio.snowbeer.app.entity.fy;

import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;

import java.util.List;

/**
 * Desc 采集档案照片数据实体
 */
public class LargeArchiveContentEntity {
    private String regioncd;//代表处编号,
    private String assetcd;//编号,
    private String id;//档案编号,
    private String usestate;//使用状态,
    private String remark;//备注,
    private List<PhotoUploadEntity> images;

    public String getRegioncd() {
        return regioncd;
    }

    public void setRegioncd(String regioncd) {
        this.regioncd = regioncd;
    }

    public String getAssetcd() {
        return assetcd;
    }

    public void setAssetcd(String assetcd) {
        this.assetcd = assetcd;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsestate() {
        return usestate;
    }

    public void setUsestate(String usestate) {
        this.usestate = usestate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this entity; it is
     * null until setImages is called.
     */
    public List<PhotoUploadEntity> getImages() {
        return images;
    }

    public void setImages(List<PhotoUploadEntity> images) {
        this.images = images;
    }
}
