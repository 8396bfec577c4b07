package com.zalderio.snowbeer.app.db.utils;

import android.content.Context;

import com.zalderio.snowbeer.app.db.greendao.DaoMaster;

/**
 * Open helper of the main database "crb_crm.db"; a schema version change rebuilds all tables.
 */
public class CreDbOpenHelper extends DaoMaster.DevOpenHelper {

    public CreDbOpenHelper(Context context, String name) {
        super(context, name);
    }
}
