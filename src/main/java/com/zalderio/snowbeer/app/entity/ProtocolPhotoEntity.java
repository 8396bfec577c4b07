/*
 * Describes one protocol photo, prefilling its cloud storage fields from the current user's
 * QingYunEntity when it is constructed.
 */
package com.zalderio.snowbeer.app.entity;

import com.zalderio.snowbeer.app.model.UserModel;

/**
 * 协议拍照
 */

public class ProtocolPhotoEntity {
    //云存储-图片桶名
    public String bucket;
    //云存储-标识符
    public String target;
    //云存储-源地址列表
    public String zones;
    //图片类别 -- 取拍照的序号第几张 字母
    public String photoid;

    public ProtocolPhotoEntity(){
        // Needs UserModel to already hold a QingYunEntity; photoid stays null until the caller
        // sets it.
        QingYunEntity mQingYunEntity = UserModel.getInstance().getQingYunEntity();
        target = mQingYunEntity.getTarget();
        zones = mQingYunEntity.getZone();
        bucket = mQingYunEntity.getBucket();
    }
}
