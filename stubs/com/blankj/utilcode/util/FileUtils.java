// Stand-in for blankj AndroidUtilCode 1.2x (com.blankj:utilcode): file operations.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FileUtils {
    public static File getFileByPath(String filePath) {
        return isSpace(filePath) ? null : new File(filePath);
    }

    public static boolean isFileExists(String filePath) {
        return isFileExists(getFileByPath(filePath));
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean isDir(String dirPath) {
        File file = getFileByPath(dirPath);
        return file != null && file.exists() && file.isDirectory();
    }

    public static boolean createOrExistsDir(String dirPath) {
        return createOrExistsDir(getFileByPath(dirPath));
    }

    private static boolean createOrExistsDir(File file) {
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    public static boolean createOrExistsFile(String filePath) {
        File file = getFileByPath(filePath);
        if (file == null) return false;
        if (file.exists()) return file.isFile();
        if (!createOrExistsDir(file.getParentFile())) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyFile(String srcFilePath, String destFilePath) {
        return copyFile(getFileByPath(srcFilePath), getFileByPath(destFilePath));
    }

    public static boolean copyFile(File srcFile, File destFile) {
        if (srcFile == null || destFile == null || srcFile.equals(destFile)) return false;
        if (!srcFile.exists() || !srcFile.isFile()) return false;
        if (destFile.exists() && !destFile.delete()) return false;
        if (!createOrExistsDir(destFile.getParentFile())) return false;
        try (InputStream in = new FileInputStream(srcFile); OutputStream out = new FileOutputStream(destFile)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean deleteFile(String srcFilePath) {
        File file = getFileByPath(srcFilePath);
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }

    public static boolean deleteDir(String dirPath) {
        return deleteDir(getFileByPath(dirPath));
    }

    public static boolean deleteDir(File dir) {
        if (dir == null) return false;
        if (!dir.exists()) return true;
        if (!dir.isDirectory()) return false;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() ? !file.delete() : !deleteDir(file)) return false;
            }
        }
        return dir.delete();
    }

    public static List<File> listFilesInDir(String dirPath) {
        return listFilesInDir(getFileByPath(dirPath));
    }

    public static List<File> listFilesInDir(File dir) {
        List<File> list = new ArrayList<>();
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) list.addAll(Arrays.asList(files));
        return list;
    }

    public static long getFileLastModified(File file) {
        return file == null ? -1 : file.lastModified();
    }

    public static String getFileName(String filePath) {
        if (isSpace(filePath)) return "";
        int lastSep = filePath.lastIndexOf(File.separator);
        return lastSep == -1 ? filePath : filePath.substring(lastSep + 1);
    }

    public static String getFileExtension(File file) {
        if (file == null) return "";
        String filePath = file.getPath();
        int lastPoi = filePath.lastIndexOf('.');
        int lastSep = filePath.lastIndexOf(File.separator);
        if (lastPoi == -1 || lastSep >= lastPoi) return "";
        return filePath.substring(lastPoi + 1);
    }

    private static boolean isSpace(String s) {
        return s == null || s.trim().length() == 0;
    }
}
