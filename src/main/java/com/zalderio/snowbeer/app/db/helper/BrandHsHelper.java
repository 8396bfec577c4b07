/*
 * Looks up BrandHsEntity rows through a lazily created singleton whose DAO comes from the shared
 * greenDAO session. Both query methods combine equality filters with AND, one filter for each
 * argument that is non-empty, so blank arguments widen the search instead of matching blank
 * columns.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.BrandHsEntity;
import com.zalderio.snowbeer.app.db.greendao.BrandHsEntityDao;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BrandHsHelper extends BaseDatabaseHelper<BrandHsEntity, BrandHsEntityDao> {
    private static BrandHsHelper helper;

    /**
     * The DAO is looked up only here, and getInstance caches the first instance, so if no session
     * existed at that moment dao stays unset and every query of the cached helper returns null.
     */
    private BrandHsHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (daoSession != null)
            dao = daoSession.getBrandHsEntityDao();
    }

    public static BrandHsHelper getInstance() {
        if (helper == null) {
            helper = new BrandHsHelper();
        }
        return helper;
    }

    public List<BrandHsEntity> getBrandHs(String zregion, String zsite) {
        if (dao == null)
            return null;
        QueryBuilder<BrandHsEntity> builder = dao.queryBuilder();
        // TextUtils.isEmpty is true for null or "", so getBrandHs("", "S1") filters by site alone
        // and getBrandHs(null, null) returns every row.
        if (!TextUtils.isEmpty(zregion)) {
            builder.where(BrandHsEntityDao.Properties.Zregion.eq(zregion));
        }

        if (!TextUtils.isEmpty(zsite)) {
            builder.where(BrandHsEntityDao.Properties.Zsite.eq(zsite));
        }
        return builder.list();
    }

    public List<BrandHsEntity> getBrandHs(String zregion, String zsite, String zcontype) {
        if (dao == null)
            return null;
        QueryBuilder<BrandHsEntity> builder = dao.queryBuilder();
        if (!TextUtils.isEmpty(zregion)) {
            builder.where(BrandHsEntityDao.Properties.Zregion.eq(zregion));
        }

        if (!TextUtils.isEmpty(zsite)) {
            builder.where(BrandHsEntityDao.Properties.Zsite.eq(zsite));
        }

        if (!TextUtils.isEmpty(zcontype)) {
            builder.where(BrandHsEntityDao.Properties.Zcontype.eq(zcontype));
        }
        return builder.list();
    }
}
