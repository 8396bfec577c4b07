/*
 * Lazily creates one VisitPromotionsHelper whose constructor points the inherited dao at
 * VisitPromotionsEntityDao from CreDbUtils' shared session. Data access uses inherited methods.
 */
package com.zalderio.snowbeer.app.db.helper;

import com.zalderio.snowbeer.app.db.entity.VisitPromotionsEntity;
import com.zalderio.snowbeer.app.db.greendao.VisitPromotionsEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;

public class VisitPromotionsHelper extends BaseDatabaseHelper<VisitPromotionsEntity, VisitPromotionsEntityDao> {

    /**
     * Typed as BaseDatabaseHelper and protected, so getInstance casts it back to
     * VisitPromotionsHelper on return.
     */
    protected static BaseDatabaseHelper helper;

    private VisitPromotionsHelper() {
        dao = CreDbUtils.getDaoSession().getVisitPromotionsEntityDao();
    }

    public static VisitPromotionsHelper getInstance() {
        if (helper == null) {
            helper = new VisitPromotionsHelper();
        }
        return (VisitPromotionsHelper) helper;
    }
}
