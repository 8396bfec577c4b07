/*
 * Keeps one static SdcardDBHelper, built on a DatabaseContext, and opens writable databases from
 * it. getHelper builds the helper on its first call and reuses it after that; getDatabase opens
 * the helper's database and turns any exception into a null return.
 */
package com.zalderio.snowbeer.app.db.utils;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

public class CRMSdcardUtils {

    public static SdcardDBHelper helper;//数据库帮助器的实例

    /**
     * The Activity argument is ignored; the helper is built without it.
     */
    public static void init(Activity activiy) {
        initDb();
    }

    private static void initDb() {
        //用自定义的DatabaseContext创建数据库帮助器
        DatabaseContext context = new DatabaseContext();
        helper = new SdcardDBHelper(context);
    }

    /**
     * 获取数据库帮助器的实例
     *
     * @return
     */
    public static SdcardDBHelper getHelper(Activity activity) {
        if (helper == null) {
            init(activity);
        }
        return helper;
    }

    /**
     * 通过数据库帮助器，调用getWritableDatabase()方法来创建或打开数据库
     *
     * @return
     */
    public static SQLiteDatabase getDatabase(Activity activiry) {
        try {
            return getHelper(activiry).getWritableDatabase();//调用getWritableDatabase()方法来创建或打开数据库
        } catch (Exception e) {
            // Callers must check the result for null.
            return null;
        }
    }
}
