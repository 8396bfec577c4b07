/*
 * Background service that keeps trying to upload offline data and images. Each start command makes
 * sure a one-thread executor exists and submits a loop that calls start() every 8 seconds until
 * onDestroy sets the volatile isShutDown flag. Each pass needs storage permission, otherwise it
 * posts a RequestPermission event and skips the upload, and it uploads only while the network is
 * connected.
 */
package com.zalderio.snowbeer.app.utils.offline;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.NetworkUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.event.RequestPermission;
import com.britevel.cre.frame.base.LibApplication;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * 后台定时上传离线数据的服务
 */
public class UploadService extends Service {

    private ExecutorService mService;
    /**
     * Written on the main thread and read by the worker loop, hence volatile; true means no loop
     * should keep running.
     */
    private volatile boolean isShutDown = true;

    public UploadService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mService == null) {
            mService = Executors.newFixedThreadPool(1);   // 单线程来处理
        }
        startService();
        return super.onStartCommand(intent, START_FLAG_REDELIVERY, startId);
    }

    private void startService() {
        // The pool has a single thread, so a loop submitted by a later start command waits in the
        // queue behind the one already running.
        if (!mService.isShutdown()) {
            isShutDown = false;
            mService.submit(() -> {
                while (!isShutDown) {
                    start();
                    try {
                        // An interrupt is only logged; the loop goes on and checks isShutDown
                        // again.
                        Thread.sleep(8000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mService != null && !mService.isShutdown()) {
            isShutDown = true;
            // shutdown() does not interrupt the running loop, which ends after its current sleep
            // once it sees isShutDown.
            mService.shutdown();
            mService = null;
        }
    }

    /**
     * 检查存储权限，有网络时上传离线数据和图片
     */
    private void start() {
        if (ContextCompat.checkSelfPermission(LibApplication.getApplication(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            EventBus.getDefault().post(new RequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.please_open_write_sdcard_permission));
            return;
        }

        if (NetworkUtils.isConnected()) {
            OfflineDataModel.getInstance().start();
            OfflineImageModel.getInstance().start();
        }
    }

}
