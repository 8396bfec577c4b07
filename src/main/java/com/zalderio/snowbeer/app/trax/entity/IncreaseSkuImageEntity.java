/*
 * Holds the state of one photo slot for a supplementary SKU: which angle it covers, whether a
 * local picture has been chosen, where that file is, and the photo id returned once it is
 * uploaded. The three constructors match successive stages. The first is an empty slot with only a
 * name and angle. The second adds a picked local file. The third is a full entry with photo id and
 * upload flag. Every field has a plain setter, so callers update one instance as the photo moves
 * through picking and upload.
 */
package com.zalderio.snowbeer.app.trax.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * sku元素图片实体类
 */
public class IncreaseSkuImageEntity {

    /**
     * Kept only in source, so it marks which ints imgType may take for compile-time tools and
     * nothing reads it at runtime. Its constants run consecutively from 1000 to 1003, one per
     * photo angle.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SkuImageType {
        int SKU_IMAGES_TYPE_POSITIVE = 1000;
        int SKU_IMAGES_TYPE_BACK = 1001;
        int SKU_IMAGES_TYPE_SIDE_ONE = 1002;
        int SKU_IMAGES_TYPE_SIDE_ANOTHER = 1003;
    }

    /**
     * 是否已经选择图片
     */
    private boolean isImgPick;
    /**
     * 图片的名称描述 ，根据图片的角度定义
     */
    private String imgName;

    /**
     * 定义图片当前的类型，例如正面、背面、侧面等
     *
     * @see SkuImageType
     */
    private int imgType;

    /**
     * 图片的本地路径
     */
    private String imgLocalPath;

    /**
     * 图片上传后的photoId,通过photoId进行增补sku的识别
     */
    private String imgPhotoId;

    /**
     * 是否已经上传
     */
    private boolean isUploaded;

    /**
     * An empty slot: isImgPick and isUploaded default to false, and the local path and photo id
     * stay null until set.
     */
    public IncreaseSkuImageEntity(final String imgName, @SkuImageType int imgType) {
        this.imgName = imgName;
        this.imgType = imgType;
    }

    public IncreaseSkuImageEntity(final boolean isImgPick, final String imgName, @SkuImageType int imgType, final String imgLocalPath) {
        this.isImgPick = isImgPick;
        this.imgName = imgName;
        this.imgType = imgType;
        this.imgLocalPath = imgLocalPath;
    }

    /**
     * Sets every field, including the photo id and upload flag, so a slot can be rebuilt in any
     * stage at once.
     */
    public IncreaseSkuImageEntity(final boolean isImgPick, final String imgName, @SkuImageType int imgType, final String imgLocalPath, final String imgPhotoId, boolean uploaded) {
        this.isImgPick = isImgPick;
        this.imgName = imgName;
        this.imgType = imgType;
        this.imgLocalPath = imgLocalPath;
        this.imgPhotoId = imgPhotoId;
        isUploaded = uploaded;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public int getImgType() {
        return imgType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public String getImgLocalPath() {
        return imgLocalPath;
    }

    public void setImgLocalPath(String imgLocalPath) {
        this.imgLocalPath = imgLocalPath;
    }

    public boolean isImgPick() {
        return isImgPick;
    }

    public void setImgPick(boolean imgPick) {
        isImgPick = imgPick;
    }

    public String getImgPhotoId() {
        return imgPhotoId;
    }

    public void setImgPhotoId(String imgPhotoId) {
        this.imgPhotoId = imgPhotoId;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }
}
