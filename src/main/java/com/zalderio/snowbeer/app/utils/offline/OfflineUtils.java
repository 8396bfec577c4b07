/*
 * Stores and recovers offline business data as text files, and resolves status rows to file paths.
 * save writes an entity's param to the offline root, then the key, then interfaceName.txt. update
 * rewrites that file from a status row's param, and getParam reads it back. getFilePath joins
 * APP_BASE_PATH with dir1, dir2 and dir3. reInsertData rebuilds status rows from files on disk,
 * and getNotUploadData decodes queued text records of one type back into business objects.
 */
package com.zalderio.snowbeer.app.utils.offline;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zalderio.snowbeer.app.db.entity.OfflineFilesStatus;
import com.zalderio.snowbeer.app.db.helper.OfflineDataHelper;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.offline.OfflineEntity;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.platform.bugly.BuglyExceptionManager;
import com.britevel.cre.frame.config.LibConfig;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.List;

/**
 * 离线数据的存取
 */

public class OfflineUtils {


    /**
     * 存储数据到离线文件
     */
    public static void save(OfflineEntity entity) {

        if (entity == null) {
            return;
        }

        String uniqueKey = entity.getUniqueKey();

        // A missing key is only reported and nothing is written. OfflineHelper's later existence
        // check then logs the missing file as well.
        if (StringUtils.isEmpty(uniqueKey)) {
            BuglyExceptionManager.offlineDataSave("uniqueKey异常", entity.getType(), entity.toString());
            return;
        }

        // createDir returns the path even when creation failed, which is why the isDir check
        // follows.
        String path = OfflineFileUtis.createDir(uniqueKey);
        if (FileUtils.isDir(path)) {
            //离线存储数据
            String fileName = entity.getInterfaceName() + ".txt";
            String dataPath = OfflineFileUtis.getFilePath(uniqueKey, fileName);

            if (FileUtils.createOrExistsFile(dataPath)) {
                // false means overwrite, so saving the same interface twice under the same key
                // keeps only the latest param.
                OfflineFileUtis.writeData2File(dataPath, entity.getParam(), false);
            } else {
                BuglyExceptionManager.offlineDataSave("数据文件创建异常", entity.getType(), entity.toString());
                OfflineFileUtis.writeLog("用户=" + Global.getAppuser() + ",对象名称=" + entity.getDescribe() + ",异常描述=数据文件夹创建失败\n");
            }
        } else {
            BuglyExceptionManager.offlineDataSave("数据文件夹创建异常", entity.getType(), entity.toString());
            OfflineFileUtis.writeLog("用户=" + Global.getAppuser() + ",对象名称=" + entity.getDescribe() + ",异常描述=数据文件夹创建失败\n");
        }
    }

    public static void update(OfflineFilesStatus entity) {
        if (entity == null){
            return;
        }

        String filePath = getFilePath(entity);

        // update only rewrites a file that already exists, and only with a non-empty param;
        // otherwise it does nothing.
        if (TextUtils.isEmpty(filePath) || !FileUtils.isFileExists(filePath)) {
            return;
        }

        String param = entity.getParam();
        if (TextUtils.isEmpty(param)){
            return;
        }

        OfflineFileUtis.writeData2File(filePath, param, false);

    }

    public static void delete(int days){
        OfflineFileUtis.delete(days);

    }

    public static String getParam(OfflineFilesStatus offlineFilesStatus) {

        // null means there is no row or no file, while an existing empty file gives "".
        if (offlineFilesStatus == null) {
            return null;
        }

        String filePath = getFilePath(offlineFilesStatus);
        if (TextUtils.isEmpty(filePath) || !FileUtils.isFileExists(filePath)) {
            return null;
        }

        return OfflineFileUtis.readDataFromFile(filePath);
    }

    public static String getFilePath(OfflineFilesStatus offlineFilesStatus){
        // All three parts must be non-empty. For example, dir1 "offline", dir2 "k" and dir3
        // "a.txt" give APP_BASE_PATH + "offline/k/a.txt".
        if (offlineFilesStatus == null || TextUtils.isEmpty(offlineFilesStatus.getDir2())
                || TextUtils.isEmpty(offlineFilesStatus.getDir1())
                || TextUtils.isEmpty(offlineFilesStatus.getDir3())){
            return null;
        }

        return LibConfig.APP_BASE_PATH + offlineFilesStatus.getDir1() + File.separator
                + offlineFilesStatus.getDir2() + File.separator
                + offlineFilesStatus.getDir3();
    }

    public static void createOfflineDataDir(String uniqueKey) {
        OfflineFileUtis.createDir(uniqueKey);
    }


    //恢复丢失的离线数据
    public synchronized static void reInsertData() {

        List<File> dataDirs = FileUtils.listFilesInDir(OfflineFileUtis.getOfflineDir());
        if (Lists.isNotEmpty(dataDirs)) {
            for (File offlineDataDir : dataDirs) {
                String dirName = offlineDataDir.getName();
                // Only top-level entries whose name starts with U are scanned. Each file inside
                // becomes a new status row whose dir2 and dir3 point back to that file.
                if (dirName.startsWith("U")) {
                    List<File> dirs = FileUtils.listFilesInDir(offlineDataDir);
                    if (Lists.isNotEmpty(dirs)) {
                        for (File dir : dirs) {
                            OfflineFilesStatus entity = new OfflineFilesStatus();
                            entity.setUser(Global.getAppuser());
                            entity.setName_desc("找回丢失数据");
                            entity.setType("离线数据");
                            entity.setDir1("offline");
                            entity.setDir2(dirName);
                            entity.setDir3(dir.getName());
                            entity.setCreat_time(System.currentTimeMillis());
                            // The file's text, with line breaks dropped, becomes param, and the
                            // file's extension becomes ext.
                            entity.setParam(OfflineFileUtis.readDataFromFile(dir.getPath()));
                            entity.setExt(FileUtils.getFileExtension(dir));
                            OfflineDataHelper.getInstance().save(entity);
                        }
                    }
                }
            }
        }
    }

    /**
     * The business data (BUS_PARA's data) of this user's queued records of this type that are not
     * uploaded yet, newest first.
     */
    public static <T> List<T> getNotUploadData(String type, Class<T> dataClass) {
        List<T> list = Lists.newArrayList();
        // Each row returned for -1 and "txt" is kept only if its type matches, its finish time is
        // 0 and its file has a non-empty param.
        for (OfflineFilesStatus status : OfflineDataHelper.getInstance().queryList(-1, "txt")) {
            String param = getParam(status);
            if (TextUtils.equals(status.getType(), type) && status.getFinish_time() == 0 && !TextUtils.isEmpty(param)) {
                // The param is JSON for CRMRequestHttpData. Its REQUEST.BUS_PARA holds base64
                // text, which decodes to JSON for ResponseJson of dataClass, and that object's
                // data is added. A malformed record throws, which ends the whole call.
                CRMRequestHttpData request = GsonUtil.fromJson(param, CRMRequestHttpData.class);
                String para = new String(EncodeUtils.base64Decode(request.REQUEST.getBUS_PARA()));
                ResponseJson<T> json = GsonUtil.fromJson(para, TypeToken.getParameterized(ResponseJson.class, dataClass).getType());
                list.add(json.data);
            }
        }
        return list;
    }

}
