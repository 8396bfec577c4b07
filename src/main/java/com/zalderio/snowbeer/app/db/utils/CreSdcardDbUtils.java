/*
 * Keeps a second greenDAO session, for crb_crm_file.db opened through DatabaseContext and
 * CreSdcardDbOpenHelper, and reopens it on demand.
 */
package com.zalderio.snowbeer.app.db.utils;

import com.blankj.utilcode.util.FileUtils;
import com.zalderio.snowbeer.app.db.greendao.DaoMaster;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.britevel.cre.frame.config.LibConfig;

import org.greenrobot.greendao.database.Database;

public class CreSdcardDbUtils {

    private static DaoSession session;

    public static void init() {
        try {
            DaoMaster.OpenHelper helper = new CreSdcardDbOpenHelper(new DatabaseContext(), "crb_crm_file.db");
            Database db = helper.getWritableDb();
            session = new DaoMaster(db).newSession();
        } catch (Exception e) {

        }
    }

    public static DaoSession getDaoSession() {
        // If the file under LibConfig.APP_DATABASE_PATH is missing, for example after deletion,
        // init runs to open a new session. If session is still null after that, init is tried once
        // more, so a single call may attempt init twice.
        if (!FileUtils.isFileExists(LibConfig.APP_DATABASE_PATH + "crb_crm_file.db")) {
            init();
        }
        if(session == null){
            init();
        }
        return session;
    }

}
