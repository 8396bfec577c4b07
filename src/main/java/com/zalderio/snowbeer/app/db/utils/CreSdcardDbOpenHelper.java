package com.zalderio.snowbeer.app.db.utils;

import android.content.Context;

import com.zalderio.snowbeer.app.db.greendao.DaoMaster;

/**
 * Open helper of the file database "crb_crm_file.db" under LibConfig.APP_DATABASE_PATH.
 */
public class CreSdcardDbOpenHelper extends DaoMaster.DevOpenHelper {

    public CreSdcardDbOpenHelper(Context context, String name) {
        super(context, name);
    }
}
