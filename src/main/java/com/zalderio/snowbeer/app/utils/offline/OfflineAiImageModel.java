/*
 * Uploads stored AI images one at a time, using the static volatile isRun flag as a single-upload
 * gate. startUpload spawns a thread that waits 100 ms and calls start. start claims the flag under
 * a class lock, loads the jpeg record for the given guid, checks the file and then calls upload.
 * Each path that ends clears isRun again, and finished or failed uploads post AiImageUploadEvent.
 * cancel keeps the flag set so no new upload is claimed until setEnableRun clears it.
 */
package com.zalderio.snowbeer.app.utils.offline;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.zalderio.snowbeer.app.db.entity.OfflineFilesStatus;
import com.zalderio.snowbeer.app.db.helper.OfflineDataHelper;
import com.zalderio.snowbeer.app.event.LoginOutEvent;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.trax.event.AiImageUploadEvent;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * AI图片上传单例模式
 * 保证当前没有图片上传
 * 同意 上传 一张
 */

public class OfflineAiImageModel {

    private static volatile boolean isRun = false;
    private static OfflineAiImageModel model;

    public static OfflineAiImageModel getInstance() {
        if (model == null) {
            synchronized (UserModel.class) {
                model = new OfflineAiImageModel();
            }
        }
        return model;
    }

    private OfflineAiImageModel() {

    }

    public void startUpload(String guid) {
        // This unlocked check only avoids spawning a thread. The real claim happens in start, so
        // two quick calls can both spawn threads but only one of them claims.
        if (!isRun) {
            new Thread(() -> {
                try {
                    Thread.sleep(100);
                    start(guid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }

    private void start(String guid) {
        boolean claimed;
        synchronized (OfflineAiImageModel.class) {
            claimed = !isRun;
            isRun = true;
        }
        if (claimed) {
            OfflineFilesStatus entity = OfflineDataHelper.getInstance().queryOneByGuid(guid, OfflineConstant.TYPE_EXT_JPEG);
            if (entity == null) {
                isRun = false;
            } else {
                String filePath = OfflineUtils.getFilePath(entity);
                if (TextUtils.isEmpty(filePath) || !FileUtils.isFileExists(filePath)) {
                    // A record whose file is missing gets finish_time 666 and is saved, and no
                    // upload is attempted.
                    entity.setFinish_time(666);
                    OfflineDataHelper.getInstance().update(entity);
                    isRun = false;
                } else {
                    upload(entity);
                }
            }
        }
    }

    private void upload(OfflineFilesStatus entity) {
        if (!NetworkUtils.isConnected()) {
            isRun = false;
            return;
        }
        // If either storage availability check fails, the flag is released and LoginOutEvent is
        // posted.
        if (!UserModel.getInstance().isQingYunAvailable() || !UserModel.getInstance().isTCOSAvailable()) {
            isRun = false;
            EventBus.getDefault().post(new LoginOutEvent());
            return;
        }
        entity.setUpdate_time(OfflineTimeUtils.getInstance().getNowMillis());
        OfflineDataHelper.getInstance().update(entity);
        String filePath = OfflineUtils.getFilePath(entity);
        String name = FileUtils.getFileName(filePath);
        // The object key is the file name with underscores turned into slashes, so "a_b.jpeg" is
        // stored as "a/b.jpeg".
        QingYunUtils.putObject(UserModel.getInstance().getQingYunEntity(), filePath, name.replace("_", "/"), result -> {
            entity.setFinish_time(OfflineTimeUtils.getInstance().getNowMillis());
            update(entity);
            isRun = false;
        }, error -> {
            entity.setFailed_times(entity.getFailed_times() + 1);
            entity.setFailed_time(OfflineTimeUtils.getInstance().getNowMillis());
            update(entity);
            isRun = false;
        });
    }

    /**
     * Save failures are swallowed and only release the flag; in that case no event is posted.
     */
    private void update(OfflineFilesStatus entity) {
        try {
            OfflineDataHelper.getInstance().update(entity);
            EventBus.getDefault().post(new AiImageUploadEvent());
        } catch (Exception e) {
            isRun = false;
        }
    }

    public void cancel() {
        isRun = true;
    }

    public void setEnableRun() {
        isRun = false;
    }

    public boolean isRun() {
        return isRun;
    }
}
