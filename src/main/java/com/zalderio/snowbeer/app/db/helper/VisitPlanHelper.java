/*
 * Reads visit plans by guid through a lazily created instance whose dao is null when CreDbUtils
 * has no DaoSession, making both lookups return null.
 */
package com.zalderio.snowbeer.app.db.helper;

import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.VisitPlanEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class VisitPlanHelper extends BaseDatabaseHelper<VisitPlanEntity, VisitPlanEntityDao>{

    /**
     * Typed as the base class, so getInstance casts it back to VisitPlanHelper.
     */
    protected static BaseDatabaseHelper helper ;

    private VisitPlanHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (null != daoSession) {
            dao = daoSession.getVisitPlanEntityDao();
        }
    }

    public static VisitPlanHelper getInstance() {
        if (helper == null) {
            helper = new VisitPlanHelper();
        }
        return (VisitPlanHelper) helper;
    }

    /**
     * Returns the first plan whose Guid matches, or null when none does.
     */
    public VisitPlanEntity query(String guid) {
        if (null == dao) return null;
        List<VisitPlanEntity> visitPlanEntities = dao.queryBuilder()
                .where(VisitPlanEntityDao.Properties.Guid.eq(guid))
                .list();
        if (Lists.isNotEmpty(visitPlanEntities)){
            return visitPlanEntities.get(0);
        }

        return null;
    }

    /**
     * Matches objectId against the same Guid column as query, so both methods return the same row
     * for the same argument.
     */
    public VisitPlanEntity queryVIsitPlan(String objectId) {
        if (null == dao) return null;
        List<VisitPlanEntity> visitPlanEntities = dao.queryBuilder()
                .where(VisitPlanEntityDao.Properties.Guid.eq(objectId))
                .list();
        if (Lists.isNotEmpty(visitPlanEntities)){
            return visitPlanEntities.get(0);
        }

        return null;
    }
}
