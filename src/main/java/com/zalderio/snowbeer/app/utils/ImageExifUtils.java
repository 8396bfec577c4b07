/*
 * Writes EXIF metadata into an image file at a given path. It records a capture time derived from
 * two values saved through SPUtils and the time elapsed since boot, the device model and maker,
 * and a description holding the raw timing values. The two overloads differ only in that the
 * second also stores its extra string as the artist tag. Every failure, including an unreadable
 * file, is swallowed silently.
 */
package com.zalderio.snowbeer.app.utils;

import android.annotation.SuppressLint;
import android.media.ExifInterface;
import android.os.SystemClock;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;

public class ImageExifUtils {
    public static void setImageExif(String path){
        try {
            if (TextUtils.isEmpty(path))
                return;
            long loadtime = SPUtils.getInstance().getLong("loadtime");
            long elapsedRealtime = SPUtils.getInstance().getLong("elapsedRealtime");

            long openelapsedRealtime = SystemClock.elapsedRealtime();
            ExifInterface exifInterface = new ExifInterface(path);

            // Time since the stored boot-relative reading is added to the stored loadtime:
            // loadtime 1,000,000 ms with stored 5,000 and current 65,000 gives 1,060,000. The tag
            // is skipped when either stored value is 0 or the current reading is not larger, as
            // after a reboot resets the clock.
            if (loadtime != 0 && elapsedRealtime != 0 && openelapsedRealtime > elapsedRealtime) {

                long datetime = loadtime + (openelapsedRealtime - elapsedRealtime);
                @SuppressLint("SimpleDateFormat")
                String data_camera = TimeUtils.millis2String(datetime, new SimpleDateFormat("yyyy:MM:dd HH:mm:ss"));
                exifInterface.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, data_camera);
            }

            String exif = "login time=" + loadtime + ";login open time=" + elapsedRealtime + ";take picture open time=" + openelapsedRealtime;
            exifInterface.setAttribute(ExifInterface.TAG_MODEL,DeviceUtils.getModel());
            exifInterface.setAttribute(ExifInterface.TAG_MAKE,DeviceUtils.getManufacturer());
            exifInterface.setAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION, exif);
            // Nothing reaches the file until saveAttributes rewrites it; an exception before this
            // leaves the file unchanged.
            exifInterface.saveAttributes();
        } catch (Exception e) {
        }
    }


    public static void setImageExif(String path,String respond){
        try {
            if (TextUtils.isEmpty(path))
                return;
            long loadtime = SPUtils.getInstance().getLong("loadtime");
            long elapsedRealtime = SPUtils.getInstance().getLong("elapsedRealtime");

            long openelapsedRealtime = SystemClock.elapsedRealtime();
            ExifInterface exifInterface = new ExifInterface(path);

            if (loadtime != 0 && elapsedRealtime != 0 && openelapsedRealtime > elapsedRealtime) {

                long datetime = loadtime + (openelapsedRealtime - elapsedRealtime);
                @SuppressLint("SimpleDateFormat")
                String data_camera = TimeUtils.millis2String(datetime, new SimpleDateFormat("yyyy:MM:dd HH:mm:ss"));
                exifInterface.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, data_camera);
            }

            String exif = "login time=" + loadtime + ";login open time=" + elapsedRealtime + ";take picture open time=" + openelapsedRealtime;
            exifInterface.setAttribute(ExifInterface.TAG_MODEL,DeviceUtils.getModel());
            exifInterface.setAttribute(ExifInterface.TAG_MAKE,DeviceUtils.getManufacturer());
            exifInterface.setAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION, exif);
            exifInterface.setAttribute(ExifInterface.TAG_ARTIST,respond);
            exifInterface.saveAttributes();
        } catch (Exception e) {
        }
    }
}
