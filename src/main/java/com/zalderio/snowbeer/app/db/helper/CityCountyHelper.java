/*
 * Translates between county codes and county names in the CityCountyEntity table, in both
 * directions, through a cached singleton. Each lookup is an exact equality match that takes the
 * first row found. A blank input, an absent DAO or no match comes back as "".
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.CityCountyEntity;
import com.zalderio.snowbeer.app.db.greendao.CityCountyEntityDao;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CityCountyHelper extends BaseDatabaseHelper<CityCountyEntity, CityCountyEntityDao> {
    /**
     * Holds the instance created by the first getInstance call; because it is protected, code in
     * this package can also reach it.
     */
    protected static CityCountyHelper helper;

    private CityCountyHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (daoSession != null)
            dao = daoSession.getCityCountyEntityDao();
    }


    public static CityCountyHelper getInstance() {
        if (helper == null) {
            helper = new CityCountyHelper();
        }
        return helper;
    }
    /**
     * 通过区县行政编码获取区县名称
     * @param countyId
     * @return
     */
    public String getCountyname(String countyId) {
        // Unlike CityHelper.getCityname, a missing DAO here yields "" rather than null.
        if (dao != null) {
            if (TextUtils.isEmpty(countyId))
                return "";
            QueryBuilder<CityCountyEntity> builder = dao.queryBuilder();
            builder.where(CityCountyEntityDao.Properties.ZCOUNTY_NUM.eq(countyId));
            List<CityCountyEntity> list = builder.list();
            if (Lists.isNotEmpty(list)) {
                return list.get(0).getZCOUNTY_NAME();
            }
            return "";
        }
        return "";
    }

    /**
     * 通过区县行政名称获取区县编码
     * @param zcounty
     * @return
     */
    public String getCountyCode(String zcounty) {
        if (dao != null) {
            if (!TextUtils.isEmpty(zcounty)) {
                // If several counties share a name, only the first row's code is returned, and
                // this query does not order the rows.
                QueryBuilder<CityCountyEntity> builder = dao.queryBuilder();
                builder.where(CityCountyEntityDao.Properties.ZCOUNTY_NAME.eq(zcounty));
                List<CityCountyEntity> list = builder.list();
                if (Lists.isNotEmpty(list)) {
                    return list.get(0).getZCOUNTY_NUM();
                }
                return "";
            }
            return "";
        }
        return "";
    }

}
