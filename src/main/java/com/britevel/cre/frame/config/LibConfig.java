package com.britevel.cre.frame.config;

import android.os.Build;
import android.os.Environment;

import com.britevel.cre.frame.base.LibApplication;

import java.io.File;

/**
 * config info
 */
public class LibConfig {
    /**
     * debug mode
     */
    public final static boolean DEBUG = false;
    /**
     * 应用根路径 外部存储器路径
     */
    public final static String APP_BASE_PATH = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q ? LibApplication.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath() : Environment.getExternalStorageDirectory().getPath()) + File.separator + "xuehua" + File.separator;
    /**
     * 缓存数据路径
     */
    public final static String APP_CACHE_PATH = LibApplication.getApplication().getExternalCacheDir().getPath() + File.separator;
    /**
     * http 缓存路径
     */
    public final static String APP_HTTP_CACHE_PATH = APP_CACHE_PATH + "http" + File.separator;
    /**
     * 下载路径
     */
    public final static String APP_DOWNLOAD_PATH =
            LibApplication.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator;
    /**
     * 离线数据路径
     */
    public final static String APP_OFFLINE_PATH = APP_BASE_PATH + "offline" + File.separator;
    /**
     * 数据库文件路径
     */
    public final static String APP_DATABASE_PATH = APP_BASE_PATH + "database" + File.separator;

    /**
     * 帮助文档路径
     */
    public final static String APP_HELP_PATH = APP_BASE_PATH + "help";

    /**
     * 圈子图片加载本地或者设置临时文件夹
     */
    public final static String APP_CRICLE_DA_PATH = APP_BASE_PATH + "image";

    /**
     * 圈子营销加载图片本地或者设置临时文件夹
     */
    public final static String APP_CRICLE_DATA_PATH = APP_CRICLE_DA_PATH + "/thumb";
    /**
     * 圈子图片小图加载本地或者设置临时文件夹
     */
    public final static String APP_CRICLE_DATA_PATH_NORMAL = APP_CRICLE_DA_PATH + "/normogram";

    /**
     * 圈子图片加载本地或者设置头像文件夹
     */
    public final static String APP_CRICLE_DATA_PATH_HEAD = APP_CRICLE_DA_PATH + "/head";

    /**
     * 营销任务加载本地或者设置临时文件夹
     */
    public final static String APP_CRICLE_DATA_PATH_TASK = APP_CRICLE_DA_PATH + "/task";


}
