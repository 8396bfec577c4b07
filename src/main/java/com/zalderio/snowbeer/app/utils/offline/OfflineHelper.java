/*
 * Moves queued images and one business record into offline storage and then starts the uploaders.
 * save drains the pending image table and records each image in the offline status table and the
 * file-info table. When an entity is given, save assigns it a unique key, writes its param to a
 * text file through OfflineUtils, and records that file as well. Status rows locate files through
 * dir1, dir2 and dir3, which OfflineUtils.getFilePath joins under the base path. Unless an
 * exception is thrown, save ends by posting upload events and, when a context is given, by
 * starting UploadService.
 */
package com.zalderio.snowbeer.app.utils.offline;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.zalderio.snowbeer.app.db.entity.OfflineFilesStatus;
import com.zalderio.snowbeer.app.db.helper.FileInfoHelper;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.OfflineDataHelper;
import com.zalderio.snowbeer.app.db.helper.UniqueKeyHelper;
import com.zalderio.snowbeer.app.entity.bean.FileInfo;
import com.zalderio.snowbeer.app.event.UploadDataEvent;
import com.zalderio.snowbeer.app.event.UploadPictureEvent;
import com.zalderio.snowbeer.app.offline.ImageEntity;
import com.zalderio.snowbeer.app.offline.OfflineEntity;
import com.zalderio.snowbeer.app.utils.ImageExifUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.platform.bugly.BuglyExceptionManager;
import com.britevel.cre.frame.config.LibConfig;
import com.britevel.cre.frame.utils.Lists;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 离线数据的操作类
 */

public class OfflineHelper {

    private static OfflineHelper helper;

    private OfflineHelper() {
    }

    public static OfflineHelper getInstance() {
        if (helper == null) {
            helper = new OfflineHelper();
        }
        return helper;
    }

    /**
     * Without an entity, this only moves pending images and starts the uploads.
     */
    public void save(Context context) {
        save(context, null);
    }

    public void save(Context context, OfflineEntity offlineEntity) {
        try {
            ImageEntityHelper helper = ImageEntityHelper.getInstance();

            //2.获取图片flag表中的数据
            List<ImageEntity> images = helper.loadAll();
            // Pending rows are removed as soon as they are loaded, so a later call to save does
            // not hand the same images on again.
            helper.delete(images);
            String uniqueKey = "";
            if (Lists.isNotEmpty(images)) {
                List<FileInfo> fileInfos = Lists.newArrayList();
                for (ImageEntity imageEntity : images) {
                    //3.保存未上传图片数据
                    uniqueKey = imageEntity.getUniqueKey();
                    // The status row reuses the file name from the local URL, so its path resolves
                    // to the base path, then offline, then the key, then that name.
                    OfflineFilesStatus entity = saveImage(imageEntity.getDesc(), imageEntity.getType(), imageEntity.getUniqueKey(),
                            FileUtils.getFileName(imageEntity.getLocalUrl()));

                    FileInfo fileInfo = new FileInfo();
                    String filePath = OfflineUtils.getFilePath(entity);
                    // Only images whose file exists at the resolved path are added to the
                    // file-info list. Images whose file is missing still keep the status row saved
                    // above.
                    if (FileUtils.isFileExists(filePath)) {
                        fileInfo.filePath = filePath;
                        fileInfo.setType("IMAGE_TYPE_NORMAL");
                        fileInfos.add(fileInfo);
                    }
                }
                FileInfoHelper.getInstance().save(fileInfos);
            }
            if (offlineEntity != null) {
                // An entity without a key takes the last image's key, otherwise the key stored for
                // its type, otherwise a newly generated one. For example, with no images and a
                // stored key for the type, the stored key is used.
                if (TextUtils.isEmpty(offlineEntity.getUniqueKey())) {
                    String uniqueKey2 = UniqueKeyHelper.getInstance().queryUniqueKey(offlineEntity.getType());
                    if (!TextUtils.isEmpty(uniqueKey)) {
                        offlineEntity.setUniqueKey(uniqueKey);
                    } else {
                        if (!TextUtils.isEmpty(uniqueKey2)) {
                            offlineEntity.setUniqueKey(uniqueKey2);
                        } else {
                            offlineEntity.setUniqueKey(UniqueKeyUtils.getUniqueKey());
                        }
                    }
                }
                //1.保存未上传数据
                OfflineUtils.save(offlineEntity);
                //4.保存离线数据记录
                OfflineFilesStatus entity = new OfflineFilesStatus();
                entity.setUser(Global.getAppuser());
                entity.setName_desc(offlineEntity.getDescribe());
                entity.setType(offlineEntity.getType());
                entity.setDir1("offline");
                entity.setDir2(offlineEntity.getUniqueKey());
                // dir3 must match the name OfflineUtils.save writes, interfaceName + ".txt", or
                // getFilePath would resolve to a different file.
                entity.setDir3(offlineEntity.getInterfaceName() + ".txt");
                entity.setCreat_time(System.currentTimeMillis());
                entity.setExt("txt");
                entity.setParam(offlineEntity.getParam());
                entity.setGuid(offlineEntity.getGuid());
                OfflineDataHelper.getInstance().save(entity);

                if (Lists.isNotEmpty(images)) {
                    for (int i = 0; i < images.size(); i++) {
                        ImageEntity imageEntity = images.get(i);
                        String url = imageEntity.getLocalUrl();
                        if (!TextUtils.isEmpty(url)) {
                            // Only images whose local URL contains one of these three codes get
                            // the entity's param written into their EXIF data.
                            if (url.contains("Z0002") || url.contains("Z0014") || url.contains("Z0031")) {
                                ImageExifUtils.setImageExif(url, offlineEntity.getParam());
                            }
                        }
                    }
                }
                // This path is built from APP_OFFLINE_PATH, the same root the write used, not from
                // the status row.
                String filePath = LibConfig.APP_OFFLINE_PATH + offlineEntity.getUniqueKey()
                        + File.separator + offlineEntity.getInterfaceName() + ".txt";
                if (!FileUtils.isFileExists(filePath)) {
                    BuglyExceptionManager.offlineDataSave("数据文件不存在", offlineEntity.getType(), offlineEntity.toString());
                    OfflineFileUtis.writeLog("用户=" + Global.getAppuser() + ",对象名称=" + offlineEntity.getDescribe() + ",异常描述=数据文件不存在\n");
                }
            }

            if (context != null) {
                try {
                    // Failures to start the service are swallowed, so the events below are still
                    // posted.
                    context.startService(new Intent(context, UploadService.class));
                } catch (Exception e) {
                }
            }
            EventBus.getDefault().post(new UploadDataEvent());
            EventBus.getDefault().post(new UploadPictureEvent());

        } catch (Exception e) {
            // Any exception in the steps above is reported with the entity's type, or with a fixed
            // placeholder when there is no entity. The upload events are not posted in that case.
            BuglyExceptionManager.offlineDataSave("离线数据存储异常:" + e.getMessage(), offlineEntity != null ? offlineEntity.getType() : "离线数据为空", offlineEntity != null ? offlineEntity.toString() : "");
        }
    }

    public void delete(final int days) {
        // The pruning is wrapped in an Observable and passed to RxUtil.newThreadSubscribe. The
        // empty string only signals that pruning has returned.
        RxUtil.newThreadSubscribe(Observable.create((ObservableOnSubscribe<String>) e -> {
            OfflineUtils.delete(days);
            e.onNext("");
        }));
    }

    public void createOfflineDataDir(String uniqueKey) {
        OfflineUtils.createOfflineDataDir(uniqueKey);
    }

    /**
     * Saves a jpeg status row with no param. The image file itself is neither checked nor written
     * here.
     */
    public OfflineFilesStatus saveImage(String desc, String type, String uniqueKey, String name) {
        OfflineFilesStatus entity = new OfflineFilesStatus();
        entity.setUser(Global.getAppuser());
        entity.setName_desc(desc);
        entity.setType(type);
        entity.setDir1("offline");
        entity.setDir2(uniqueKey);
        entity.setDir3(name);
        entity.setCreat_time(System.currentTimeMillis());
        entity.setExt("jpeg");
        OfflineDataHelper.getInstance().save(entity);
        return entity;
    }

}
