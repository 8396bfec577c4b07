/*
 * Finds the open (not completed) dealer check records of the current user, whose id is read from
 * Global.getAppuser. Both queries combine their conditions with AND and return the first match or
 * null. When several open records exist, the one returned is not chosen by any ordering.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.greendao.CompleteddDealerCheckEntityDao;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.offline.CompleteddDealerCheckEntity;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CompletedDealerCheckHelper extends BaseDatabaseHelper<CompleteddDealerCheckEntity, CompleteddDealerCheckEntityDao> {
    protected static BaseDatabaseHelper helper;

    /**
     * The constructor is public, so an instance made directly bypasses the cached one, but it
     * still fetches its DAO from the session at that moment.
     */
    public CompletedDealerCheckHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (daoSession != null)
            dao = daoSession.getCompleteddDealerCheckEntityDao();
    }

    public static CompletedDealerCheckHelper getInstance() {
        if (helper == null) {
            helper = new CompletedDealerCheckHelper();
        }
        return (CompletedDealerCheckHelper) helper;
    }

    public CompleteddDealerCheckEntity queryCheck(String dealerId) {
        if (dao == null)
            return null;
        String userid = Global.getAppuser();
        if (TextUtils.isEmpty(dealerId) || TextUtils.isEmpty(userid))
            return null;
        QueryBuilder<CompleteddDealerCheckEntity> builder = dao.queryBuilder();
        // Any IsCompleted value other than 1 counts as open, and the Appuser condition keeps other
        // users' records out of the result.
        builder.where(CompleteddDealerCheckEntityDao.Properties.DealerId.eq(dealerId)
                , CompleteddDealerCheckEntityDao.Properties.IsCompleted.notEq(1)
                , CompleteddDealerCheckEntityDao.Properties.Appuser.eq(userid));
        List<CompleteddDealerCheckEntity> list = builder.list();
        if (Lists.isNotEmpty(list))
            return list.get(0);
        return null;
    }

    /**
     * Uses the same open-record filter without a dealer condition, so it returns any open dealer
     * check of the current user; a missing user id returns null before any query runs.
     */
    public CompleteddDealerCheckEntity queryCheck() {
        String userid = Global.getAppuser();
        if (dao == null || TextUtils.isEmpty(userid))
            return null;
        QueryBuilder<CompleteddDealerCheckEntity> builder = dao.queryBuilder();
        builder.where(CompleteddDealerCheckEntityDao.Properties.IsCompleted.notEq(1)
                , CompleteddDealerCheckEntityDao.Properties.Appuser.eq(userid));
        List<CompleteddDealerCheckEntity> list = builder.list();
        if (Lists.isNotEmpty(list))
            return list.get(0);
        return null;
    }
}
