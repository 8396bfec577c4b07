/*
 * Reads and deletes large-archive rows keyed by the terminal code in Tmncd, through a lazily
 * created shared instance whose DAO is taken from the session at construction. Besides lookup and
 * delete by terminal, queryByNameOrAddr searches for a substring of the name or the address. An
 * empty search term falls back to all rows.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.LargeArchivalEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.LargeArchivalEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;

import java.util.List;

public class LargeArchiveHelper extends BaseDatabaseHelper<LargeArchivalEntity, LargeArchivalEntityDao> {

    private static LargeArchiveHelper helper;

    private LargeArchiveHelper() {
        DaoSession session = CreDbUtils.getDaoSession();
        if (session != null) {
            dao = session.getLargeArchivalEntityDao();
        }
    }

    public static LargeArchiveHelper getInstance() {
        if (helper == null) {
            helper = new LargeArchiveHelper();
        }
        return helper;
    }

    /**
     * Returns null for a missing DAO or an empty terminal id; otherwise every row with that Tmncd,
     * which may be an empty list.
     */
    public List<LargeArchivalEntity> query(String terminalId) {
        if (dao == null)
            return null;
        if(TextUtils.isEmpty(terminalId))
            return null;
        List<LargeArchivalEntity> largeArchivalEntities = dao.queryBuilder().
                where(LargeArchivalEntityDao.Properties.Tmncd.eq(terminalId)).list();

        return largeArchivalEntities;
    }

    /**
     * executeDeleteWithoutDetachingEntities leaves entities already cached in the session in
     * place, so objects loaded earlier still exist in memory after their rows are gone.
     */
    public void delete(String terminalId) {
        if (dao == null)
            return;
        // Deletes the rows of this terminal; the table has no primary key, so by a delete query.
        dao.queryBuilder().where(LargeArchivalEntityDao.Properties.Tmncd.eq(terminalId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * An empty term returns the inherited loadAll(). Otherwise it runs LIKE %term% on address OR
     * name, so "Main" matches an address "12 Main St".
     */
    public List<LargeArchivalEntity> queryByNameOrAddr(String actionId) {
        if (dao == null)
            return null;
        if (TextUtils.isEmpty(actionId)) {
            return loadAll();
        }
        return dao.queryBuilder().whereOr(LargeArchivalEntityDao.Properties.Tpaddr.like("%" + actionId + "%"),
                LargeArchivalEntityDao.Properties.Tmnnm.like("%" + actionId + "%")).list();
    }
}
