/*
 * Hands out a VisitPromoterHelper bound to VisitPromotersEntityDao from CreDbUtils' shared
 * session. Data access uses BaseDatabaseHelper's methods.
 */
package com.zalderio.snowbeer.app.db.helper;

import com.zalderio.snowbeer.app.db.entity.VisitPromotersEntity;
import com.zalderio.snowbeer.app.db.greendao.VisitPromotersEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;

public class VisitPromoterHelper extends BaseDatabaseHelper<VisitPromotersEntity, VisitPromotersEntityDao> {

    private static BaseDatabaseHelper helper;

    /**
     * Public, so helpers built directly are not stored in helper; only getInstance fills that
     * field.
     */
    public VisitPromoterHelper() {

        dao = CreDbUtils.getDaoSession().getVisitPromotersEntityDao();
    }

    public static VisitPromoterHelper getInstance() {
        if (helper == null) {
            helper = new VisitPromoterHelper();
        }
        // The cast works because helper is private and is set only here, to a VisitPromoterHelper.
        return (VisitPromoterHelper) helper;
    }
}
