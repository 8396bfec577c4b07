/*
 * Holds file helpers with no shared state. One hashes the app's installed package file with SHA-1,
 * two copy a file into a directory by channel transfer, and one hands a local office document to
 * an installed viewer app. The copy methods build the target path by plain string concatenation
 * and report success as a boolean instead of throwing; the hash returns an empty string on any
 * failure.
 */
package com.zalderio.snowbeer.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.zalderio.snowbeer.app.common.base.AppApplication;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.base.LibApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class FileUtils {
    /**
     * 获取APK的 SHA 值
     * 数字签名[SHA1]
     */
    public static String getApkSHA() {
        // getPackageCodePath is the path of the installed APK, so the hash covers the whole
        // package file.
        String apkPath = AppApplication.getApplication().getPackageCodePath();
        try {
            // 获得一个SHA-1的消息摘要
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            // 打开一个文件，然后将文件的字节串更新给消息摘要
            byte[] ch = new byte[1024];
            int byteCount;
            FileInputStream fis = new FileInputStream(new File(apkPath));
            try {
                // read returns -1 at end of stream, which ends the loop; each pass feeds only the
                // bytes actually read, so a short last chunk adds no stale buffer contents.
                while ((byteCount = fis.read(ch)) > 0) {
                    sha1.update(ch, 0, byteCount);
                }
            } finally {
                // 关闭输入流
                fis.close();
            }
            // 获得SHA-1加密后的字节串
            byte[] sha1Bytes = sha1.digest();
            // Signum 1 makes the 20 digest bytes a positive number; toString(16) drops leading
            // zeros, so a digest starting with byte 0x0a yields a string starting with "a" that is
            // shorter than 40 characters.
            BigInteger bi = new BigInteger(1, sha1Bytes);
            return bi.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 从资源路径拷贝文件到目标路径
     */
    public static boolean copyFile(File file, String outPath, String name) {
        File outFile;
        boolean result = false;
        FileChannel fc = null;
        FileChannel out = null;
        // Returns false at once for a null file or empty outPath. The name is appended without a
        // separator, so outPath "dir/" with name "a.doc" targets "dir/a.doc", while "dir" would
        // target "dira.doc".
        if (file == null || TextUtils.isEmpty(outPath)) {
            return false;
        }
        File tarpath = new File(outPath);
        // A plain file sitting at outPath is deleted; if outPath is missing or already a
        // directory, mkdirs creates any missing directories and does nothing when they exist.
        if (tarpath.exists() && !tarpath.isDirectory()) {

            tarpath.delete();
        } else {
            try {
                tarpath.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An existing target is deleted and a missing one is created empty; either way the
        // FileOutputStream below creates or truncates it before writing.
        if (new File(outPath.concat(name)).exists()) {
            outFile = new File(outPath.concat(name));
            outFile.delete();
        } else {
            outFile = new File(outPath.concat(name));
            try {
                outFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            fc = new FileInputStream(file).getChannel();
            out = new FileOutputStream(outFile).getChannel();
            // result becomes true only when the transfer returns without an exception; any open or
            // transfer failure is printed and leaves it false.
            fc.transferTo(0, fc.size(), out);
            result = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (fc != null) {
                fc.close();
            }
            if (out != null) {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Does nothing for an empty path. Only the types doc, xls, xlsx and ppt start an activity,
     * each with its MIME type; any other fileTyepe, including null, returns without opening
     * anything.
     */
    public static void openFileIntent(Context context, String filePath, String fileTyepe) {
        if (!TextUtils.isEmpty(filePath)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri uri = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context,
                        LibApplication.getApplication().getPackageName() + ".provider",
                        new File(filePath));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(new File(filePath));
            }


            // NEW_TASK lets a non-activity context, such as the application, start the viewer.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                if (TextUtils.equals(fileTyepe, "doc")) {
                    //doc
                    intent.setDataAndType(uri, "application/msword");
                    context.startActivity(intent);
                } else if (TextUtils.equals(fileTyepe, "xls")) {
                    //xls
                    intent.setDataAndType(uri, "application/vnd.ms-excel");
                    context.startActivity(intent);
                } else if (TextUtils.equals(fileTyepe, "xlsx")) {
                    //xlsx
                    intent.setDataAndType(uri, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                    context.startActivity(intent);
                } else if (TextUtils.equals(fileTyepe, "ppt")) {
                    //ppt
                    intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                // Reached when no installed app handles the Uri and type.
                SnowToast.showShort("没有找到打开该文件的应用程序", false);
            }
        }
    }

    /**
     * 拷贝资源到指定路径
     *
     * @param file          需要拷贝的资源
     * @param targetDirPath 目标文件夹路径
     * @param targetFileName 目标文件名称
     * @return 是否拷贝成功
     */
    public static boolean copyFileToTargetDir(File file, String targetDirPath, String targetFileName) {
        // Same rules as copyFile: a null file or empty dir returns false, and targetDirPath must
        // end with a separator because the name is concatenated directly. As in copyFile, an
        // existing target directory is left in place.
        boolean result = false;
        if (file == null || TextUtils.isEmpty(targetDirPath)) {
            return false;
        }


        File targetDirFile = new File(targetDirPath);
        if (!targetDirFile.exists()) {
            try {
                targetDirFile.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //当前目标文件清理或者创建
        File targetFile = new File(targetDirPath.concat(targetFileName));
        if (targetFile.exists()) {
            targetFile.delete();
        }
        try {
            targetFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        FileChannel fcIn = null;
        FileChannel fcOut = null;
        try {
            // 获取文件输入通道
            fcIn = new FileInputStream(file).getChannel();
            // 获取文件输出通道
            fcOut = new FileOutputStream(targetFile).getChannel();
            fcIn.transferTo(0, fcIn.size(), fcOut);
            result = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (fcIn != null) {
                fcIn.close();
            }
            if (fcOut != null) {
                fcOut.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }
}
