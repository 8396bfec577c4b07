/*
 * Converts between city codes and city names stored in CityEntity rows, through a singleton built
 * on the shared greenDAO session. Both lookups return null when no DAO is available and "" for
 * blank input or no match. Otherwise they return the first matching row's value.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.CityEntity;
import com.zalderio.snowbeer.app.db.greendao.CityEntityDao;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CityHelper extends BaseDatabaseHelper<CityEntity, CityEntityDao> {
    protected static CityHelper helper;
    QueryBuilder builder;

    private CityHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (daoSession != null)
            dao = daoSession.getCityEntityDao();
    }

    public static CityHelper getInstance() {
        if (helper == null) {
            helper = new CityHelper();
        }
        return helper;
    }

    /**
     * 通过城市代码，获取城市名称
     *
     * @param code
     * @return
     */
    public String getCityname(String code) {
        // This null is distinct from the "" returned for blank input or no match, so callers can
        // tell an unavailable database apart from an unknown code.
        if (dao == null)
            return null;
        if (TextUtils.isEmpty(code))
            return "";
        QueryBuilder<CityEntity> builder = dao.queryBuilder();
        builder.where(CityEntityDao.Properties.ZCITY_NUM.eq(code));
        List<CityEntity> list = builder.list();
        if (!Lists.isEmpty(list)) {
            return list.get(0).getZCITY_NAME();
        }
        return "";
    }

    /**
     * 通过城市名称，获取城市代码
     *
     * @return
     */
    public String getCityCode(String cityname) {
        if (dao == null)
            return null;
        if (TextUtils.isEmpty(cityname))
            return "";
        QueryBuilder<CityEntity> builder = dao.queryBuilder();
        // Matching is exact string equality on ZCITY_NAME, so a name that differs only in spacing
        // or in a suffix finds nothing and yields "".
        builder.where(CityEntityDao.Properties.ZCITY_NAME.eq(cityname));
        List<CityEntity> list = builder.list();
        if (!Lists.isEmpty(list)) {
            return list.get(0).getZCITY_NUM();
        }
        return "";
    }
}
