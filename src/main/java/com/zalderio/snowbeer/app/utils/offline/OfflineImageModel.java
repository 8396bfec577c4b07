/*
 * Uploads queued offline images one at a time through QingYunUtils. start claims the isRun flag
 * under a lock, then startUpload takes the row returned by OfflineDataHelper.query("jpeg"). A row
 * whose file is missing is marked and skipped; otherwise the file is uploaded and the finish or
 * failure time is recorded. Each callback clears isRun and calls start again, so the chain goes on
 * until the query returns nothing, the network is down or a storage check fails.
 */
package com.zalderio.snowbeer.app.utils.offline;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.zalderio.snowbeer.app.db.entity.OfflineFilesStatus;
import com.zalderio.snowbeer.app.db.helper.OfflineDataHelper;
import com.zalderio.snowbeer.app.event.LoginOutEvent;
import com.zalderio.snowbeer.app.event.UploadPictureEvent;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传图片的模块
 */

public class OfflineImageModel {

    private static OfflineImageModel model;
    /**
     * volatile, so a clear made on a callback thread is seen by the next start. The flag is set
     * when a chain is claimed and cleared on every exit from the chain.
     */
    private static volatile boolean isRun = false;

    public static OfflineImageModel getInstance(){

        if (model == null){
            synchronized (UserModel.class) {
                model = new OfflineImageModel();
            }
        }

        return model;
    }


    private OfflineImageModel(){

    }

    public void start(){

        boolean claimed;
        // The test and the set happen in one block, so among concurrent callers only one goes on
        // to startUpload.
        synchronized (OfflineImageModel.class) {
            claimed = !isRun;
            isRun = true;
        }
        if (claimed){
            startUpload();
        }
    }

    private void startUpload(){

        isRun = true;

        OfflineFilesStatus offlineFilesStatus = OfflineDataHelper.getInstance().query("jpeg");

        if (offlineFilesStatus == null){
            isRun = false;
        } else {
            String path = OfflineUtils.getFilePath(offlineFilesStatus);
            if (TextUtils.isEmpty(path) || !FileUtils.isFileExists(path)){
                // A record whose file is gone gets finish time 666. The chain then moves on to the
                // next record.
                offlineFilesStatus.setFinish_time(666);
                OfflineDataHelper.getInstance().update(offlineFilesStatus);
                isRun = false;
                // start runs again on the same thread, so a run of records with missing files
                // nests one call per record.
                start();
            } else {
                upload(offlineFilesStatus);
            }

        }


    }

    private void upload(final OfflineFilesStatus offlineFilesStatus) {

        // With no network, the chain stops and the row is left untouched, so a later start picks
        // it up again.
        if (!NetworkUtils.isConnected() ) {
            isRun = false;
            return;
        }

        // If either storage service is unavailable, the chain stops and a LoginOutEvent is posted.
        if ( !UserModel.getInstance().isQingYunAvailable() || !UserModel.getInstance().isTCOSAvailable() ) {
            isRun = false;
            EventBus.getDefault().post(new LoginOutEvent());
            return;
        }

        // The update time is stamped before the upload begins, which marks the attempt.
        offlineFilesStatus.setUpdate_time(OfflineTimeUtils.getInstance().getNowMillis());
        update(offlineFilesStatus);

        final String path = OfflineUtils.getFilePath(offlineFilesStatus);
        final String key = FileUtils.getFileName(path);
        // Underscores are turned back into slashes, so the file "a_b.jpg" is uploaded under the
        // key "a/b.jpg". An underscore that was already in the original name also becomes a slash.
        QingYunUtils.putObject(UserModel.getInstance().getQingYunEntity(), path, key.replace("_", "/"),
                s -> {
                    offlineFilesStatus.setFinish_time(OfflineTimeUtils.getInstance().getNowMillis());
                    update(offlineFilesStatus);

                    isRun = false;
                    start();
                }
                , throwable -> {
                    // On failure, the count is increased and the time is stamped. The row stays
                    // unfinished, and start runs at once.
                    offlineFilesStatus.setFailed_times(offlineFilesStatus.getFailed_times() + 1);
                    offlineFilesStatus.setFailed_time(OfflineTimeUtils.getInstance().getNowMillis());
                    update(offlineFilesStatus);

                    isRun = false;
                    start();
                });

    }


    private void update(OfflineFilesStatus offlineFilesStatus){

        try {
            OfflineDataHelper.getInstance().update(offlineFilesStatus);

            EventBus.getDefault().post(new UploadPictureEvent());
        } catch (Exception e){
            // A failed database update only clears the flag, and the caller carries on.
            isRun = false;
        }

    }
}
