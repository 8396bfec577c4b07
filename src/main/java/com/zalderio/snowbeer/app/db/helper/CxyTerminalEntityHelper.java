/*
 * Singleton holder for the terminal DAO, which it reads from the shared DaoSession when first
 * constructed. It defines no queries of its own, so all data access goes through the inherited
 * BaseDatabaseHelper methods. dao stays unset if no session exists at that moment.
 */
package com.zalderio.snowbeer.app.db.helper;

import com.zalderio.snowbeer.app.db.entity.CxyTerminalEntity;
import com.zalderio.snowbeer.app.db.greendao.CxyTerminalEntityDao;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;

public class CxyTerminalEntityHelper extends BaseDatabaseHelper<CxyTerminalEntity, CxyTerminalEntityDao> {
    private static CxyTerminalEntityHelper vividnessEntityHelper;

    private CxyTerminalEntityHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (daoSession != null) {
            dao = daoSession.getCxyTerminalEntityDao();
        }
    }

    public static CxyTerminalEntityHelper getInstance() {
        // Not synchronized, so simultaneous first calls may build more than one helper.
        if (vividnessEntityHelper == null) {
            vividnessEntityHelper = new CxyTerminalEntityHelper();
        }
        return vividnessEntityHelper;
    }

}
