/*
 * Shared constants for the offline upload code: count keys, file-type values, matching suffixes,
 * and directory and marker names. TYPE_EXT_JPEG is the type OfflineAiImageModel queries and
 * TYPE_EXT_TXT the one OfflineDataModel queries.
 */
package com.zalderio.snowbeer.app.utils.offline;

public class OfflineConstant {
    public static final String TOTAL_COUNT = "TOTAL_COUNT";
    public static final String ERROR_COUNT = "ERROR_COUNT";
    public static final String SUCCESS_COUNT = "SUCCESS_COUNT";
    public static final String NOT_UPLOAD_COUNT = "NOT_UPLOAD_COUNT";
    public static final int UPLOAD_COUNT = 5;
    public static final int FILE_SAVE_DAYS = 30;

    public final static String RETAKING_NAME = ".retaking";
    public final static String OFFLINE_DIR_ANME = "offline";
    public final static String TYPE_EXT_JPEG = "jpeg";
    public final static String TYPE_EXT_TXT = "txt";
    public final static String END_WITH_JPEG = ".jpeg";
    public final static String END_WITH_TXT = ".txt";


    public final static String AI = "AI";
}
