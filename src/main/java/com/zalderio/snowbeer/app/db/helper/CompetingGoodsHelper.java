/*
 * Supplies a lazily created singleton that gives access to the CompetingGoodsEntity DAO; it adds
 * no queries beyond those inherited from BaseDatabaseHelper.
 */
package com.zalderio.snowbeer.app.db.helper;

import com.zalderio.snowbeer.app.db.entity.CompetingGoodsEntity;
import com.zalderio.snowbeer.app.db.greendao.CompetingGoodsEntityDao;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;

public class CompetingGoodsHelper extends BaseDatabaseHelper<CompetingGoodsEntity, CompetingGoodsEntityDao> {
    /**
     * Declared as BaseDatabaseHelper, so getInstance must cast it back; the only assignment shown
     * stores a CompetingGoodsHelper, so the cast holds.
     */
    protected static BaseDatabaseHelper helper;

    private CompetingGoodsHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (daoSession != null)
            dao = daoSession.getCompetingGoodsEntityDao();
    }

    public static CompetingGoodsHelper getInstance() {
        if (helper == null) {
            helper = new CompetingGoodsHelper();
        }
        return (CompetingGoodsHelper) helper;
    }

}
