/*
 * Finds an employee row by its Employee column through a lazily created shared instance whose DAO
 * is taken from the session when the instance is first built. If no session existed then, every
 * lookup returns null.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.EmployeeEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.entity.EmployeeEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class EmployeeHelper extends BaseDatabaseHelper<EmployeeEntity, EmployeeEntityDao> {
    private static EmployeeHelper helper;

    private EmployeeHelper() {
        DaoSession session = CreDbUtils.getDaoSession();
        if (session != null) {
            dao = session.getEmployeeEntityDao();
        }
    }

    public static EmployeeHelper getInstance() {
        if (helper == null) {
            helper = new EmployeeHelper();
        }
        return helper;
    }

    /**
     * Returns null for a missing DAO, an empty username or no match. When several rows share the
     * Employee value, the first in query order is returned.
     */
    public EmployeeEntity getEmployeeFromBy(String username) {
        if (dao == null)
            return null;
        if (TextUtils.isEmpty(username)) {
            return null;
        }
        List<EmployeeEntity> userEntityList = dao.queryBuilder()
                .where(EmployeeEntityDao.Properties.Employee.eq(username))
                .build()
                .list();

        if (Lists.isNotEmpty(userEntityList)) {
            return userEntityList.get(0);
        }
        return null;
    }

}
