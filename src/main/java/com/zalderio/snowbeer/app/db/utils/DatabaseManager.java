package com.zalderio.snowbeer.app.db.utils;

import android.database.sqlite.SQLiteDatabase;

/**
 * Shares one connection to "crb_crm_file.db" (SdcardDBHelper) among callers: each
 * getWritableDatabase must be paired with one closeDatabase, and the last close closes it.
 */
public class DatabaseManager {

    private static DatabaseManager instance;

    private final SdcardDBHelper helper;
    private SQLiteDatabase database;
    private int openCount;

    private DatabaseManager(SdcardDBHelper helper) {
        this.helper = helper;
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager(SdcardDBHelper.getInstance(new DatabaseContext()));
        }
        return instance;
    }

    public synchronized SQLiteDatabase getWritableDatabase() {
        openCount++;
        if (database == null || !database.isOpen()) {
            database = helper.getWritableDatabase();
        }
        return database;
    }

    public synchronized void closeDatabase() {
        if (openCount > 0 && --openCount == 0 && database != null) {
            database.close();
            database = null;
        }
    }
}
