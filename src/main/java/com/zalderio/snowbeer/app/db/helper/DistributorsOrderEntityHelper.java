/*
 * Reads per-user distributor order records, scoped to the app user from Global.getAppuser(),
 * through a lazily created shared instance whose DAO comes from the session at construction. The
 * no-argument query lists all of that user's rows, ordered by Count from highest to lowest. The
 * String overload fetches the user's row for one partner code.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.DistributorsOrderEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.DistributorsOrderEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class DistributorsOrderEntityHelper extends BaseDatabaseHelper<DistributorsOrderEntity, DistributorsOrderEntityDao> {

    protected static BaseDatabaseHelper helper;

    private DistributorsOrderEntityHelper() {
        DaoSession session = CreDbUtils.getDaoSession();
        if (session != null) {
            dao = session.getDistributorsOrderEntityDao();
        }
    }

    public static DistributorsOrderEntityHelper getInstance() {
        if (helper == null) {
            helper = new DistributorsOrderEntityHelper();
        }
        return (DistributorsOrderEntityHelper) helper;
    }

    /**
     * Returns null, not an empty list, when there is no DAO or no app user. Otherwise rows come
     * back sorted descending by Count, so the row with the largest Count is first.
     */
    public List<DistributorsOrderEntity> query() {
        String appUser = Global.getAppuser();

        if (dao == null || TextUtils.isEmpty(appUser))
            return null;

        return dao.queryBuilder().
                where(DistributorsOrderEntityDao.Properties.Appuser.eq(appUser)).
                orderDesc(DistributorsOrderEntityDao.Properties.Count).
                list();
    }

    /**
     * Matches both the app user and the partner code and returns the first match or null. Only the
     * code is checked for emptiness before querying; the app user is put into the condition as
     * returned by Global.
     */
    public DistributorsOrderEntity query(String code) {
        String appUser = Global.getAppuser();
        List<DistributorsOrderEntity> distributorsOrderEntities = Lists.newArrayList();
        if (dao == null || TextUtils.isEmpty(code))
            return null;

        distributorsOrderEntities = dao.queryBuilder().
                where(DistributorsOrderEntityDao.Properties.Appuser.eq(appUser),
                        DistributorsOrderEntityDao.Properties.Partner.eq(code)).
                list();

        if (Lists.isNotEmpty(distributorsOrderEntities)) {
            return distributorsOrderEntities.get(0);
        }
        return null;
    }

}
