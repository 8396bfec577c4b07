/*
 * Wraps the application context so that a database opened through its openOrCreateDatabase
 * overloads is created under LibConfig.APP_DATABASE_PATH instead of the app's private database
 * folder. Both overloads resolve the name through getDatabasePath.
 */
package com.zalderio.snowbeer.app.db.utils;

import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.config.LibConfig;

import java.io.File;

/**
 * Application context whose databases live in LibConfig.APP_DATABASE_PATH, so they outlast a
 * reinstall of the app.
 */
public class DatabaseContext extends ContextWrapper {

    /**
     * Wraps the object returned by LibApplication.getApplication(), so that call must already
     * return a context when this is built.
     */
    public DatabaseContext() {
        super(LibApplication.getApplication());
    }

    @Override
    public File getDatabasePath(String name) {
        File dir = new File(LibConfig.APP_DATABASE_PATH);
        // Creates the folder, parents included, on first use so SQLite can create the file inside
        // it.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        // The mode argument is not passed on. The name is resolved into the shared folder and that
        // file is opened or created.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
                                               DatabaseErrorHandler errorHandler) {
        // Same as the overload above, but the path is passed as a String so the error handler can
        // go with it.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory, errorHandler);
    }
}
