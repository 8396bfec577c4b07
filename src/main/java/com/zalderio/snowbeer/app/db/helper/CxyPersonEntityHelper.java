/*
 * Singleton wrapper over the person DAO that finds people by an exact Isfull value and a substring
 * of Usertxt. It returns null when no DaoSession was available when the singleton was built.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.CxyPersonEntity;
import com.zalderio.snowbeer.app.db.greendao.CxyPersonEntityDao;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;

import java.util.List;

public class CxyPersonEntityHelper extends BaseDatabaseHelper<CxyPersonEntity, CxyPersonEntityDao> {
    private static CxyPersonEntityHelper vividnessEntityHelper;

    private CxyPersonEntityHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (daoSession != null) {
            dao = daoSession.getCxyPersonEntityDao();
        }
    }

    public static CxyPersonEntityHelper getInstance() {
        if (vividnessEntityHelper == null) {
            vividnessEntityHelper = new CxyPersonEntityHelper();
        }
        return vividnessEntityHelper;
    }


    public List<CxyPersonEntity> query(String isFully, String str) {
        if(dao == null){
            return null;
        }
        // Both conditions are ANDed. A null or empty isFully is compared as the empty string, so
        // rows whose Isfull is NULL never match. An empty str gives the pattern "%%", which
        // matches every non-null Usertxt. A null str becomes "%null%" through string
        // concatenation. Percent or underscore characters inside str act as LIKE wildcards.
        return dao.queryBuilder().where(
                CxyPersonEntityDao.Properties.Isfull.eq(TextUtils.isEmpty(isFully)?"":isFully),
                CxyPersonEntityDao.Properties.Usertxt.like("%" + str + "%"))
                .list();
    }


}
