/*
 * Looks up FyPromotorEntity rows by the Tmncd column, using the greenDAO session held by
 * CreDbUtils. A single lazily created instance takes its DAO once, when it is first built.
 * CreDbUtils.init must therefore have run before the first getInstance call; otherwise dao stays
 * null for the life of the instance and every query returns null.
 */
package com.zalderio.snowbeer.app.db.helper.fy;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.fy.FyPromotorEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.FyPromotorEntityDao;
import com.zalderio.snowbeer.app.db.helper.BaseDatabaseHelper;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;

import java.util.List;

public class FyPromotorHelper extends BaseDatabaseHelper<FyPromotorEntity, FyPromotorEntityDao> {

    private static FyPromotorHelper helper;

    private FyPromotorHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (daoSession != null) {
            this.dao = daoSession.getFyPromotorEntityDao();
        }
    }

    public static FyPromotorHelper getInstance() {
        if (helper == null) {
            helper = new FyPromotorHelper();
        }
        return helper;
    }

    /**
     * 根据经销商查询
     */
    public List<FyPromotorEntity> queryByPartner(String departmentNumber) {
        // Null, not an empty list, covers both a missing DAO and a null or empty number, so
        // callers must null-check the result before iterating.
        if (dao == null || TextUtils.isEmpty(departmentNumber)) {
            return null;
        }

        return dao.queryBuilder().where(FyPromotorEntityDao.Properties.Tmncd.eq(departmentNumber)).list();
    }

}
