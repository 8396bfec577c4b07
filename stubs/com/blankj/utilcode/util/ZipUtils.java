// Stand-in for blankj AndroidUtilCode 1.2x (com.blankj:utilcode): zips a file or folder.
package com.blankj.utilcode.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {
    public static boolean zipFile(String srcFilePath, String zipFilePath) throws IOException {
        if (srcFilePath == null || zipFilePath == null) return false;
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFilePath))) {
            return zipFile(new File(srcFilePath), "", zos);
        }
    }

    private static boolean zipFile(File srcFile, String rootPath, ZipOutputStream zos) throws IOException {
        rootPath = rootPath + (rootPath.isEmpty() ? "" : File.separator) + srcFile.getName();
        if (srcFile.isDirectory()) {
            File[] files = srcFile.listFiles();
            if (files == null || files.length == 0) {
                zos.putNextEntry(new ZipEntry(rootPath + '/'));
                zos.closeEntry();
            } else {
                for (File file : files) {
                    if (!zipFile(file, rootPath, zos)) return false;
                }
            }
        } else {
            try (InputStream is = new BufferedInputStream(new FileInputStream(srcFile))) {
                zos.putNextEntry(new ZipEntry(rootPath));
                byte[] buffer = new byte[8192];
                int len;
                while ((len = is.read(buffer)) != -1) zos.write(buffer, 0, len);
                zos.closeEntry();
            }
        }
        return true;
    }
}
