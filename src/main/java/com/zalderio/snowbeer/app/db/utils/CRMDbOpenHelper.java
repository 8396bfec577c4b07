/*
 * Database open helper that extends greenDAO's generated DevOpenHelper, passing the name through
 * and leaving schema upgrades entirely to the parent.
 */
package com.zalderio.snowbeer.app.db.utils;

import android.content.Context;

import com.zalderio.snowbeer.app.db.greendao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * 重写DaoMaster中的DevOpenHelper方法
 */

public class CRMDbOpenHelper extends DaoMaster.DevOpenHelper {

    public CRMDbOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // No extra migration runs here.
        super.onUpgrade(db, oldVersion, newVersion);
    }
}
