/*
 * Uploads stored images one after another while the device is online. Each success marks the image
 * 1, saves it and calls start again to take the next one. A failure saves the image unchanged and
 * stops the chain. With no usable key, a fetch is started and nothing is uploaded until start is
 * called again.
 */
package com.zalderio.snowbeer.app.model;

import com.blankj.utilcode.util.NetworkUtils;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.offline.ImageEntity;

/**
 * @描述 离线图片上传
 */

public class OfflinePictureModel {
    private static OfflinePictureModel offlineModel;
    /**
     * 最大提交次数
     */
    private final int MAX_SUBMIT_COUNT = 3;
    /**
     * 是否正在运行
     */
    private boolean isRun = false;

    private OfflinePictureModel() {
    }

    public static OfflinePictureModel getInstance() {
        if (offlineModel == null) {
            synchronized (UserModel.class) {
                if (offlineModel == null) {
                    offlineModel = new OfflinePictureModel();
                }
            }
        }
        return offlineModel;
    }

    /**
     * 获取一条未完成的数据
     *
     * @return
     */
    public ImageEntity getNotUploadEntity() {
        return ImageEntityHelper.getInstance().getNotUploadEntity();
    }

    public void start() {
        // Without a network connection nothing starts, and isRun is left as it is.
        if (!NetworkUtils.isConnected()){
            return;
        }
        if (!isRun) {
            startUpload();
        }
    }

    private void startUpload() {
        if (!NetworkUtils.isConnected()){
            isRun = false;
            return;
        }
        ImageEntity entity = getNotUploadEntity();
        if (entity == null) {
            isRun = false;
            return;
        }
        isRun = true;
        upload(entity);
    }

    public void upload(final ImageEntity imageEntity) {
        //青云秘钥不可用时需要重新获取
        if (!UserModel.getInstance().isQingYunAvailable()) {
            isRun = false;
            ImageModel.getQingYunKey();
            return;
        }
        QingYunUtils.putObject(UserModel.getInstance().getQingYunEntity(), imageEntity.getLocalUrl(), imageEntity.getPhotoId(), s -> {
            // isRun is cleared before start is called, so the chain can continue with the next
            // pending image.
            isRun = false;
            imageEntity.setIsCompleted(1);
            ImageEntityHelper.getInstance().save(imageEntity);
            start();
        }, list -> {
            ImageEntityHelper.getInstance().save(imageEntity);
            isRun = false;
        });
    }
}
