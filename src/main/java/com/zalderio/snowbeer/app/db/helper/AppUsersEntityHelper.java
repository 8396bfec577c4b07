/*
 * Keeps the stored app user record through one lazily created helper, whose save replaces the
 * whole table content with the single given user.
 */
package com.zalderio.snowbeer.app.db.helper;

import com.zalderio.snowbeer.app.db.entity.AppUsersEntity;
import com.zalderio.snowbeer.app.db.greendao.AppUsersEntityDao;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;

public class AppUsersEntityHelper extends BaseDatabaseHelper<AppUsersEntity, AppUsersEntityDao> {

    private static AppUsersEntityHelper appUsersEntityHelper;


    private AppUsersEntityHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();

        if (daoSession != null) {
            this.dao = daoSession.getAppUsersEntityDao();
        }
    }


    public static AppUsersEntityHelper getInstance() {

        if (appUsersEntityHelper == null) {
            appUsersEntityHelper = new AppUsersEntityHelper();
        }

        return appUsersEntityHelper;
    }


    /**
     * The table is cleared before inserting, so at most one user stays stored. A null user still
     * clears the table, because super.save skips null. Without a DAO nothing happens.
     */
    @Override
    public void save(AppUsersEntity appUsersEntity) {
        if(dao != null)
        {
            dao.deleteAll();
            super.save(appUsersEntity);
        }
    }

}
