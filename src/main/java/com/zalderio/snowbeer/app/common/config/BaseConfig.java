/*
 * Holds app-wide constants on top of LibConfig: storage names, AES cipher settings, answer codes,
 * string status and business-type codes, and date/time patterns in SimpleDateFormat syntax. Fields
 * declared without final are public static and can be reassigned at runtime by any code, so
 * readers see whatever value was last written.
 */
package com.zalderio.snowbeer.app.common.config;

import com.britevel.cre.frame.config.LibConfig;

public class BaseConfig extends LibConfig {

    public static final String SP_NAME = "cre_crb_crm";

    public static final boolean SP_ENCRYPT = false;

    //AES加密模式及填充模式
    public static final String AES_TRANSFORMATION = "AES/ECB/PKCS5Padding";

    //AES加密密钥  key的长度限制为16、24 或32 个字符，分别对应 AES-128、AES-192 或AES-256 加密算法。
    public static final String AES_KEY = "AES_KEY_16_CHARS";

    public static final String DB_NAME = "crb_crm.db";

    public static final String OFFLINE_DB_NAME = "crb_crm_file.db";

    //问题对应的答案代号
    public static String KA_NUM = "ZSNM01";
    public static String TRADITION_NUM = "ZSNM02";
    public static String EVENING_SHOW_NUM = "ZSNM03";
    public static String RESTAURANT_NUM = "ZSNM04";
    public static String DEALER_CONFIG = "ZSNM06";
    // 不为空 正确 错误
    public static final String empty = "0";
    /**
     * The status codes are the strings "0" to "3", not numbers, so compare them with equals rather
     * than ==.
     */
    public static final String correct = "1";
    public static final String error = "2";
    public static final String norequire = "3";

    // 业务类型
    public static String bftyp_X = "X";// 陈列
    public static String bftyp_D = "D";//促销单 宣导
    /**
     * The constant name says DC but the value is "A", so code that matches this business type must
     * compare against "A".
     */
    public static String bftyp_DC = "A";//促销单 陈列
    public static String bftyp_J = "J";
    public static String bftyp_C = "C";//采集
    public static String bftyp_G = "G";//铺货
    public static String bftyp_S = "S";//装卸

    public static String tmp = "tmp";

    /**
     * These hold the same strings as bftyp_D and bftyp_J, so a value matches either constant of
     * its pair.
     */
    public static String TYPE_D = "D";
    public static String TYPE_J = "J";

    public static String DD = "DD";
    public static String ZF = "ZF";

    public static final String DATE_FORMAT = "yyyy-MM-dd";

    public static final String DATE_FORMAT_HOUR_MINUTE = "HH:mm";

    public static final String DATE_FORMAT_YEAR = "yyyy";

    /**
     * In SimpleDateFormat, lowercase mm is minute of hour, so this pattern gives "05" for 09:05.
     */
    public static final String DATE_FORMAT_MM = "mm";

    public static final String FORMAT_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";

    public static final String DATE_FORMAT_YEAR_MONTH = "yyyy-MM";

    public static final String TIME_FORMAT_Nosymbol = "yyyyMMddHHmmss";

    public static final String TIME_FORMAT_24 = "HH:mm:ss";

    public static final String YYYY_MM_DD = "yyyyMMdd";

    public static final String YYYY_MM = "yyyyMM";

    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * The milliseconds follow a colon rather than a dot, so the time part of 08:05:09.007 is
     * printed as 08:05:09:007.
     */
    public static final String YYYY_MM_DD_HH_MM_SS_SSS ="yyyy-MM-dd HH:mm:ss:SSS";

    /**
     * Lowercase hh is the 12-hour clock with no AM/PM marker, so 15:30:00 prints as 03:30:00,
     * unlike TIME_FORMAT_24.
     */
    public static final String TIME_FORMAT = "hh:mm:ss";

    public static final String YEAR_DATE_TEXT = "yyyy年MM月dd日";

    public static final String DATE_TEXT = "MM月dd日";
}
