/*
 * Fetches the offline-use date record stored for a given type, through a lazily created shared
 * instance whose DAO is taken from the session when it is first built.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.OfflineUseDateEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.OfflineUseDateEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class OfflneUseDataEntityHelper extends BaseDatabaseHelper<OfflineUseDateEntity, OfflineUseDateEntityDao> {

    private static OfflneUseDataEntityHelper offlneUseDataEntityHelper;

    private OfflneUseDataEntityHelper() {
        DaoSession session = CreDbUtils.getDaoSession();
        if (session != null) {
            dao = session.getOfflineUseDateEntityDao();
        }
    }

    public static OfflneUseDataEntityHelper getInstance() {
        if (offlneUseDataEntityHelper == null) {
            offlneUseDataEntityHelper = new OfflneUseDataEntityHelper();
        }
        return offlneUseDataEntityHelper;
    }

    /**
     * Returns null for a missing DAO, an empty type or no match. If several rows share the type,
     * the first in query order is returned.
     */
    public OfflineUseDateEntity query(String type) {
        List<OfflineUseDateEntity> offlineUseDateEntities = Lists.newArrayList();
        if (dao == null || TextUtils.isEmpty(type))
            return null;
        offlineUseDateEntities = dao.queryBuilder().
                where(OfflineUseDateEntityDao.Properties.Type.eq(type)).list();
        if (Lists.isNotEmpty(offlineUseDateEntities)) {
            return offlineUseDateEntities.get(0);
        }
        return null;
    }

}
