/*
 * Finds the light-box row for a terminal code through a lazily created shared instance whose DAO
 * comes from the session at construction. The static field is typed as the base class, so
 * getInstance() casts it back.
 */
package com.zalderio.snowbeer.app.db.helper;

import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.LightBoxEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.entity.LightBoxEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class LightBoxHelper extends BaseDatabaseHelper<LightBoxEntity, LightBoxEntityDao> {

    protected static BaseDatabaseHelper helper;

    private LightBoxHelper() {
        DaoSession session = CreDbUtils.getDaoSession();
        if (session != null) {
            dao = session.getLightBoxEntityDao();
        }
    }

    public static LightBoxHelper getInstance() {
        if (helper == null) {
            helper = new LightBoxHelper();
        }
        return (LightBoxHelper) helper;
    }

    /**
     * Returns the first row whose Tmncd equals terminalId, or null when none matches or the DAO is
     * missing. The id itself is not checked for emptiness.
     */
    public LightBoxEntity queryLightbox(String terminalId) {
        if (dao == null)
            return null;
        List<LightBoxEntity> lightBoxEntities = dao.queryBuilder().
                where(LightBoxEntityDao.Properties.Tmncd.eq(terminalId)).list();
        if(Lists.isNotEmpty(lightBoxEntities)){
            return lightBoxEntities.get(0);
        }
        return null;
    }
}
