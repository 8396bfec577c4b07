/*
 * Plain SQLiteOpenHelper, without greenDAO, that builds the OFFLINE_FILES_STATUS table and its
 * indexes in crb_crm_file.db. Android calls onCreate when the file has no schema, and onUpgrade
 * when the stored version is below DATABASE_VERSION. Both end in createTable, but upgrade drops
 * the table first, so an upgrade discards all rows. A double-checked singleton keeps one helper
 * for the process.
 */
package com.zalderio.snowbeer.app.db.utils;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SdcardDBHelper extends SQLiteOpenHelper {

    public static String DATABASE_NAME = "crb_crm_file.db";

    /**
     * Raising this number makes the next open of an older file run onUpgrade, which wipes the
     * table and rebuilds it.
     */
    public static int DATABASE_VERSION = 4;

    SdcardDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static SdcardDBHelper instance;

    /**
     * The context passed on the first call is kept; contexts passed on later calls are ignored.
     */
    public static SdcardDBHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (SdcardDBHelper.class) {
                if (instance == null) {
                    instance = new SdcardDBHelper(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    /**
     * 建表语句;
     */
    private void createTable(SQLiteDatabase db) {
        try {
            // NOT NULL ON CONFLICT ROLLBACK means a null USER, DIR1 or CREAT_TIME aborts the whole
            // open transaction, not only the statement. CREAT_TIME defaults to epoch seconds times
            // 1000, so its milliseconds part is always 000. SQLite treats NULLs as distinct in a
            // UNIQUE constraint, so two rows with equal DIR1 and a null DIR2 do not clash.
            String SQL_CREATE = "CREATE TABLE \"OFFLINE_FILES_STATUS\" (\n" +
                    "  \"ID\" INTEGER NOT NULL ON CONFLICT ROLLBACK PRIMARY KEY AUTOINCREMENT,\n" +
                    "  \"USER\" VARCHAR(100) NOT NULL ON CONFLICT ROLLBACK,\n" +
                    "  \"DIR1\" VARCHAR(256) NOT NULL ON CONFLICT ROLLBACK,\n" +
                    "  \"DIR2\" VARCHAR(256),\n" +
                    "  \"DIR3\" VARCHAR(256),\n" +
                    "  \"EXT\" VARCHAR(50),\n" +
                    "  \"CREAT_TIME\" INTEGER NOT NULL ON CONFLICT ROLLBACK DEFAULT (strftime('%s','now')*1000),\n" +
                    "  \"UPDATE_TIME\" INTEGER DEFAULT (0),\n" +
                    "  \"FINISH_TIME\" INTEGER DEFAULT (0),\n" +
                    "  \"FAILED_TIME\" integer DEFAULT (0),\n" +
                    "  \"FAILED_TIMES\" integer DEFAULT (0),\n" +
                    "  \"NAME_DESC\" VARCHAR(256),\n" +
                    "  \"ERROR_DESC\" VARCHAR(256),\n" +
                    "  \"TYPE\" VARCHAR(50),\n" +
                    "  \"GUID\" VARCHAR(100),\n" +
                    "  CONSTRAINT \"files_unique\" UNIQUE (\"DIR1\" ASC, \"DIR2\" ASC, \"DIR3\" ASC)\n" +
                    ")";
            db.execSQL(SQL_CREATE);


            // Each index reuses the name of its column; the time indexes are descending and the
            // text ones ascending.
            String SQL_INDEX_CREATE = "CREATE INDEX \"CREAT_TIME\"\n" +
                    "ON \"OFFLINE_FILES_STATUS\" (\n" +
                    "  \"CREAT_TIME\" DESC\n" +
                    ");";
            db.execSQL(SQL_INDEX_CREATE);

            db.execSQL("CREATE INDEX \"DIR1\"\n" +
                    "ON \"OFFLINE_FILES_STATUS\" (\n" +
                    "  \"DIR1\" ASC\n" +
                    ");");

            db.execSQL("CREATE INDEX \"DIR2\"\n" +
                    "ON \"OFFLINE_FILES_STATUS\" (\n" +
                    "  \"DIR2\" ASC\n" +
                    ");");

            db.execSQL("CREATE INDEX \"DIR3\"\n" +
                    "ON \"OFFLINE_FILES_STATUS\" (\n" +
                    "  \"DIR3\" ASC\n" +
                    ");");

            db.execSQL("CREATE INDEX \"FAILED_TIME\"\n" +
                    "ON \"OFFLINE_FILES_STATUS\" (\n" +
                    "  \"FAILED_TIME\" DESC\n" +
                    ");");

            db.execSQL("CREATE INDEX \"FINISH_TIME\"\n" +
                    "ON \"OFFLINE_FILES_STATUS\" (\n" +
                    "  \"FINISH_TIME\" DESC\n" +
                    ");");

            db.execSQL("CREATE INDEX \"UPDATE_TIME\"\n" +
                    "ON \"OFFLINE_FILES_STATUS\" (\n" +
                    "  \"UPDATE_TIME\" DESC\n" +
                    ");");
            db.execSQL("CREATE INDEX \"USER\"\n" +
                    "ON \"OFFLINE_FILES_STATUS\" (\n" +
                    "  \"USER\" ASC\n" +
                    ");");

        } catch (SQLException se) {
            // The first failing statement ends createTable, so the indexes after it are not
            // created; the error is only logged, and onCreate still returns normally.
            Log.e("TAG", "" + se.getMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The drop runs before createTable so that CREATE TABLE does not fail on an existing
        // table.
        db.execSQL("DROP TABLE IF EXISTS \"OFFLINE_FILES_STATUS\";");
        createTable(db);
    }



}
