/*
 * Fetches the TodayIndictorEntity row for the current app user and today's date through one lazily
 * created helper.
 */
package com.zalderio.snowbeer.app.db.helper;

import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.db.entity.TodayIndictorEntity;
import com.zalderio.snowbeer.app.db.greendao.TodayIndictorEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;

public class TodayIndictorEntityHelper extends BaseDatabaseHelper<TodayIndictorEntity, TodayIndictorEntityDao> {

    private static TodayIndictorEntityHelper indictorEntityHelper;

    private TodayIndictorEntityHelper() {
        dao = CreDbUtils.getDaoSession().getTodayIndictorEntityDao();
    }

    public static TodayIndictorEntityHelper getInstance() {
        if (indictorEntityHelper == null) {
            indictorEntityHelper = new TodayIndictorEntityHelper();
        }
        return indictorEntityHelper;
    }

    public TodayIndictorEntity query() {

        // The Date column is compared as text, so it must hold dates written as yyyy-MM-dd, for
        // example 2024-03-05.
        String today = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd");
        // unique() returns null when nothing matches and throws if more than one row has this user
        // and date.
        return dao.queryBuilder().where(TodayIndictorEntityDao.Properties.Appuser.eq(Global.getAppuser()),
                TodayIndictorEntityDao.Properties.Date.eq(today)).unique();
    }
}
