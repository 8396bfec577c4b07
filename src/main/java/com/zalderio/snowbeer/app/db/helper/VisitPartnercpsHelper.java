/*
 * Hands out one lazily created helper for VisitPartnercpsEntity rows, using the
 * VisitPartnercpsEntityDao that CreDbUtils' session supplies.
 */
package com.zalderio.snowbeer.app.db.helper;

import com.zalderio.snowbeer.app.db.entity.VisitPartnercpsEntity;
import com.zalderio.snowbeer.app.db.greendao.VisitPartnercpsEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;

public class VisitPartnercpsHelper extends BaseDatabaseHelper<VisitPartnercpsEntity, VisitPartnercpsEntityDao> {

    private static VisitPartnercpsHelper visitPartnercpsHelper;

    private VisitPartnercpsHelper() {
        dao = CreDbUtils.getDaoSession().getVisitPartnercpsEntityDao();
    }


    public static VisitPartnercpsHelper getInstance() {
        if (visitPartnercpsHelper == null) {
            visitPartnercpsHelper = new VisitPartnercpsHelper();
        }
        return visitPartnercpsHelper;
    }
}
