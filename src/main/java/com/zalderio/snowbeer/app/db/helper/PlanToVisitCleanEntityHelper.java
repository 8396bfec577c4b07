/*
 * Lazily creates one shared helper for plan-to-visit clean rows and stores the session's DAO in
 * the inherited dao field for the base-class operations.
 */
package com.zalderio.snowbeer.app.db.helper;

import com.zalderio.snowbeer.app.db.entity.PlanToVisitCleanEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.PlanToVisitCleanEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;

public class PlanToVisitCleanEntityHelper extends BaseDatabaseHelper<PlanToVisitCleanEntity, PlanToVisitCleanEntityDao> {

    private static PlanToVisitCleanEntityHelper helper;

    /**
     * Private, so getInstance is the only way in; when no session is available the DAO is left
     * unset and the instance is still cached.
     */
    private PlanToVisitCleanEntityHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if  (daoSession != null) {
            dao = daoSession.getPlanToVisitCleanEntityDao();
        }
    }

    public static PlanToVisitCleanEntityHelper getInstance() {
        if (helper == null) {
            helper = new PlanToVisitCleanEntityHelper();
        }
        return helper;
    }

}
