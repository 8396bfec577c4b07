/*
 * Singleton holder for the relations DAO, which it takes from the shared DaoSession the first time
 * getInstance runs. It adds no queries of its own, so callers get only what BaseDatabaseHelper
 * provides. If no session exists then, dao stays unset for this instance.
 */
package com.zalderio.snowbeer.app.db.helper;

import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.RelationsEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.entity.xl.RelationsEntity;

public class CxyRelationsHelper extends BaseDatabaseHelper<RelationsEntity, RelationsEntityDao> {
    private static CxyRelationsHelper vividnessEntityHelper;

    private CxyRelationsHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (daoSession != null) {
            dao = daoSession.getRelationsEntityDao();
        }
    }

    public static CxyRelationsHelper getInstance() {
        // Lazy check-then-create with no synchronization; concurrent first calls can each
        // construct a helper, and the last assignment wins.
        if (vividnessEntityHelper == null) {
            vividnessEntityHelper = new CxyRelationsHelper();
        }
        return vividnessEntityHelper;
    }



}
