/*
 * Reads and writes plain text files, builds the per-key directory and file paths that the other
 * offline classes use, and prunes old entries under the offline root. A data path is the offline
 * root, then a key directory, then a file name, so getDataDir, getFilePath, createDir and the
 * image path helpers share one layout. Writes and reads only act on files that already exist, so
 * callers such as writeLog create the file first. Reading drops line breaks, so content written
 * with newlines comes back joined into one line.
 */
package com.zalderio.snowbeer.app.utils.offline;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zalderio.snowbeer.app.db.helper.UniqueKeyHelper;
import com.britevel.cre.frame.config.LibConfig;
import com.britevel.cre.frame.utils.Lists;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

/**
 * <pre>
 *     desc  : utils about data to file
 * </pre>
 */
public class OfflineFileUtis {

    /**
     * 写数据到文件
     *
     * @param filePath file path
     * @param content  valid content
     * @param isAppend whether append content to original data
     */
    public static void writeData2File(String filePath, String content, boolean isAppend) {
        // Both the utility check and the File.exists check must pass. A missing file, or null or
        // "" content, returns without writing or creating anything.
        if (!FileUtils.isFileExists(filePath) || TextUtils.isEmpty(content)) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        BufferedWriter bw = null;
        try {
            // With isAppend false the file is truncated before writing; with true the content goes
            // after the current bytes.
            bw = new BufferedWriter(new FileWriter(file, isAppend));
            bw.write(content);
            bw.flush();
        } catch (IOException e) {
            // A failed write is only printed, and the caller gets no signal.
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // rewrite the whole content once if an append left the file empty
                    String data = readDataFromFile(filePath);
                    // This check runs after every append that opened the stream, not only after a
                    // failed close. A file that already held data skips it. The retry always
                    // overwrites with the same non-empty content.
                    if (isAppend && TextUtils.isEmpty(data)) {
                        // The retry passes false, so it cannot reach this branch again and
                        // recurses at most once.
                        writeData2File(filePath, content, false);
                    }
                }
            }
        }
    }

    /**
     * 从文件读取数据
     *
     * @param filePath file path
     * @return data string
     */
    public static String readDataFromFile(String filePath) {
        // A missing path gives "" rather than null, so callers can test the result with
        // TextUtils.isEmpty.
        if (!FileUtils.isFileExists(filePath)) {
            return "";
        }
        StringBuffer data = new StringBuffer();
        File file = new File(filePath);
        if (!file.exists()) {
            return data.toString();
        }
        BufferedReader bw = null;
        try {
            bw = new BufferedReader(new FileReader(file));
            String content;
            // readLine strips line terminators, so a file holding "a\nb" is returned as "ab".
            while ((content = bw.readLine()) != null) {
                data.append(content);
            }
        } catch (IOException e) {
            // On a read error, the text read up to that point is still returned.
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return data.toString();
    }

    /**
     * A key "abc" gives APP_OFFLINE_PATH + "abc" + separator. The trailing separator lets callers
     * append a file name directly.
     */
    public static String getDataDir(String uniqueKey) {
        return LibConfig.APP_OFFLINE_PATH + uniqueKey + File.separator;
    }

    public static String getOfflineDir() {
        return LibConfig.APP_OFFLINE_PATH;
    }

    /**
     * The path is returned even if creation failed, so callers such as OfflineUtils.save check
     * isDir themselves.
     */
    public static String createDir(String uniqueKey) {
        String dirPath = getDataDir(uniqueKey);
        if (!FileUtils.isDir(dirPath)) {
            FileUtils.createOrExistsDir(dirPath);
        }
        return dirPath;
    }

    /**
     * 获取文件路径
     *
     * @return file path
     */
    public static String getFilePath(String uniqueKey, String fileName) {
        String dirPath = getDataDir(uniqueKey);
        return dirPath + fileName;
    }

    /**
     * 获取log文件路径
     *
     * @return file path
     */
    public static String getLogPath() {
        return LibConfig.APP_BASE_PATH + "log.txt";
    }

    /**
     * 写log
     *
     * @param logMsg logMsg
     */
    public static void writeLog(String logMsg) {
        // The file must be created first because writeData2File skips missing files. Each message
        // is appended to the end.
        String path = getLogPath();
        FileUtils.createOrExistsFile(path);
        writeData2File(path, logMsg, true);
    }

    /**
     * Each entry directly under the offline root is deleted when its age in whole days reaches
     * days, or when its name starts with S or E, whatever its age.
     */
    public static void delete(int days) {
        String offlinePath = getOfflineDir();
        if (FileUtils.isDir(offlinePath)) {
            List<File> files = FileUtils.listFilesInDir(offlinePath);
            if (Lists.isNotEmpty(files)) {
                for (File file : files) {
                    long lastModified = FileUtils.getFileLastModified(file);
                    long nowTime = OfflineTimeUtils.getInstance().getNowMillis();

                    long diff = nowTime - lastModified;
                    long diffSecond = diff / 1000;
                    // Age is truncated to whole days. An entry modified 47 hours ago gives 169200
                    // seconds and 1 day, so with days 2 it is kept.
                    long dif = diffSecond / 24 / 60 / 60;
                    if (dif >= days || file.getName().startsWith("S") || file.getName().startsWith("E")) {
                        FileUtils.deleteDir(file);
                    }

                }
            }
        }
    }

    /**
     * 获取离线图片路径
     *
     * @return path
     */
    public static String getImagePath(String name, String type) {
        String uniqueKey = UniqueKeyHelper.getInstance().queryUniqueKey(type);
        String dirPath = getDataDir(uniqueKey);
        FileUtils.createOrExistsDir(dirPath);
        if (!StringUtils.isEmpty(name)) {
            // Slashes in the name become underscores, so "a/b.jpg" is stored as the single file
            // "a_b.jpg". OfflineImageModel turns the underscores back into slashes to build the
            // upload key.
            return dirPath + name.replace("/", "_");
        } else {
            // Without a name, the file is named from the current millis plus ".jpeg", so two calls
            // in the same millisecond get the same path.
            return dirPath + OfflineTimeUtils.getInstance().getNowMillis() + ".jpeg";
        }
    }

    /**
     * 获取离线图片路径
     *
     * @return path
     */
    public static String getImagePathByUniqueKey(String name, String uniqueKey) {
        // Works like getImagePath but takes a key the caller already holds, instead of looking it
        // up by type.
        String dirPath = getDataDir(uniqueKey);
        FileUtils.createOrExistsDir(dirPath);
        if (!StringUtils.isEmpty(name)) {
            return dirPath + name.replace("/", "_");
        } else {
            return dirPath + OfflineTimeUtils.getInstance().getNowMillis() + ".jpeg";
        }
    }


    /**
     * 删除对应类型的文件目录
     */
    public static void deleteDir(String type) {
        String uniqueKey = UniqueKeyHelper.getInstance().queryUniqueKey(type);
        // An empty key would make getDataDir return the offline root itself, so this check keeps
        // the whole root from being deleted.
        if (!TextUtils.isEmpty(uniqueKey)) {
            FileUtils.deleteDir(getDataDir(uniqueKey));
        }
    }
}
