/*
 * Keeps retrying picture uploads in the background. Each start ensures a three-thread pool exists
 * and restarts a 500 ms timer. On every tick, on the main thread, it queries the uploadable image
 * entities and submits one upload task per entity. A task skips entities still inside their retry
 * wait, and fetches a key when none is available. Otherwise it uploads the local file, marking
 * success and posting UploadDataEvent, or records a failure with a new wait.
 */
package com.zalderio.snowbeer.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.event.UploadDataEvent;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.model.ImageModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.ImageEntity;
import com.britevel.cre.frame.utils.Lists;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class UploadPictureService extends Service {

    private ExecutorService mService;

    private Disposable mDisposable;

    public UploadPictureService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused, so the service works only through start commands.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mService = Executors.newFixedThreadPool(3);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onDestroy shuts the pool down, so a shut-down or missing pool is replaced before any
        // task is submitted.
        if (mService != null) {
            if (mService.isShutdown()) {
                mService = Executors.newFixedThreadPool(3);
            }

        } else {
            mService = Executors.newFixedThreadPool(3);
        }


        // Each start disposes the previous timer, subscribes to a new 500 ms timer and stores its
        // Disposable in mDisposable.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        interval(500L);
        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mService != null) {
            mService.shutdown();
        }
    }

    private void interval(long peried) {
        Observable.interval(peried, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long value) {
                        start();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    private void start() {
        if (!NetworkUtils.isConnected()) {
            return;
        }

        List<ImageEntity> unUploadEntities = getEnableUploadEntity();
        if (Lists.isNotEmpty(unUploadEntities)) {
            for (ImageEntity entity : unUploadEntities) {
                // Every entity returned on this tick is submitted. The pool runs at most three
                // uploads at once and queues the rest.
                mService.submit(() -> startUpload(entity));
            }
        }
    }

    public void startUpload(ImageEntity entity) {

        if (!NetworkUtils.isConnected()) {
            return;
        }

        // 上传失败且仍在等待重试间隔内
        if (entity.getIsCompleted() == 2
                && entity.getInitTime() * 1000 + entity.getLastUploadTime() > System.currentTimeMillis()) {
            // initTime counts seconds. With initTime 5 and a failure at time T, the entity is
            // skipped until T + 5000 ms; with initTime 0 there is no wait.
            return;
        }

        if (!UserModel.getInstance().isQingYunAvailable()) {
            // A key is requested, but this attempt is still recorded as a failure, so the entity
            // waits out a retry interval first.
            ImageModel.getQingYunKey();

            updateErrorConditation(entity);
            return;
        }

        QingYunUtils.putObject(UserModel.getInstance().getQingYunEntity(),
                entity.getLocalUrl(),
                entity.getPhotoId(),
                (r) -> {
                    // isCompleted 1 marks success, just as 2 marks failure below; the entity is
                    // saved with that state.
                    entity.setIsCompleted(1);
                    ImageEntityHelper.getInstance().save(entity);

                    EventBus.getDefault().post(new UploadDataEvent());
                }, (e) -> updateErrorConditation(entity));
    }

    // 更新不合适的数据
    private void updateErrorConditation(ImageEntity entity) {
        // On Wi-Fi the wait resets to 5 s. Elsewhere, 5 drops to 0, and any other positive wait
        // doubles until it would reach 3600, then drops to 0. For example, 2560 doubles to 5120,
        // which is at least 3600, so it becomes 0. A wait of 0 or less stays as it is.
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI) {
            entity.setInitTime(5);
            entity.setNetworkType(1);
        } else {
            int tempUploadTime = entity.getInitTime();
            // 如果登陆以后没什么问题, 应该不可能小于0的, 就特别预防一下
            if (tempUploadTime > 0) {
                if (tempUploadTime == 5) {  // 等待最小值的时候 应该清0
                    entity.setInitTime(0);
                } else {
                    tempUploadTime *= 2;
                    if (tempUploadTime < 3600) {
                        entity.setInitTime(tempUploadTime); // 延迟乘以2
                    } else {
                        entity.setInitTime(0);
                    }
                }
            }
            entity.setNetworkType(2);
        }
        // Every branch ends by stamping the entity as failed at the current time, which
        // startUpload adds initTime seconds to before retrying.
        entity.setIsUploading(0);
        entity.setLastUploadTime(System.currentTimeMillis());
        entity.setIsCompleted(2);
        ImageEntityHelper.getInstance().save(entity);
    }

    public List<ImageEntity> getEnableUploadEntity() {
        return ImageEntityHelper.getInstance().getEnableUploadEntities();
    }

}
