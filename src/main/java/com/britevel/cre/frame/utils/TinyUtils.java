/*
 * Sets up the Tiny image-compression library and compresses an image file into a Bitmap that Tiny
 * hands to a callback. asBitmap uses the same Tiny singleton that init configures.
 */
package com.britevel.cre.frame.utils;

import android.app.Application;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.BitmapCallback;

public class TinyUtils {


    /**
     * 初始化 Tiny 图片压缩库
     */
    public static void init(boolean isDebug, Application application) {
        Tiny.getInstance().debug(isDebug).init(application);
    }

    public static void asBitmap(String imgpath, BitmapCallback callback) {
        // These are default options, so Tiny applies its own size and quality settings.
        Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();
        Tiny.getInstance().source(imgpath).asBitmap()
                .withOptions(options)
                .compress(callback);
    }
}
