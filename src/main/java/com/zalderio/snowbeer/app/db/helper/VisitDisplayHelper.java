/*
 * Hands out a VisitDisplayHelper bound to VisitDisplaysEntityDao from CreDbUtils' shared session,
 * caching it in a field typed as BaseDatabaseHelper.
 */
package com.zalderio.snowbeer.app.db.helper;

import com.zalderio.snowbeer.app.db.entity.VisitDisplaysEntity;
import com.zalderio.snowbeer.app.db.greendao.VisitDisplaysEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;

public class VisitDisplayHelper extends BaseDatabaseHelper<VisitDisplaysEntity, VisitDisplaysEntityDao> {

    /**
     * Declared in this class, so it is separate from the same-named fields in other helpers.
     */
    protected static BaseDatabaseHelper helper;

    /**
     * Public, so a direct call yields a helper that getInstance does not store.
     */
    public VisitDisplayHelper() {
        dao = CreDbUtils.getDaoSession().getVisitDisplaysEntityDao();
    }

    public static VisitDisplayHelper getInstance() {
        if (helper == null) {
            helper = new VisitDisplayHelper();
        }
        return (VisitDisplayHelper) helper;
    }
}
