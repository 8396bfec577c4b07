/*
 * Collects the BrandIsEntity rows linked to a list of BrandHsEntity rows by their shared zid
 * value. It runs one query per input row and concatenates the results in input order.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.BrandHsEntity;
import com.zalderio.snowbeer.app.db.entity.BrandIsEntity;
import com.zalderio.snowbeer.app.db.greendao.BrandIsEntityDao;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BrandIsHelper extends BaseDatabaseHelper<BrandIsEntity, BrandIsEntityDao> {
    private static BrandIsHelper brandIsHelper;

    /**
     * The DAO is fetched only once, because getInstance keeps the first instance it builds.
     */
    private BrandIsHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (daoSession != null)
            dao = daoSession.getBrandIsEntityDao();
    }

    public static BrandIsHelper getInstance() {
        if (brandIsHelper == null) {
            brandIsHelper = new BrandIsHelper();
        }
        return brandIsHelper;
    }

    /**
     * Returns null only when the DAO is missing; a null or empty input gives an empty list. Rows
     * whose zid is empty are skipped, and a zid that appears twice in the input adds its matches
     * twice, because nothing removes duplicates.
     */
    public List<BrandIsEntity> getBrandIs(List<BrandHsEntity> brandHs) {
        if (dao == null)
            return null;
        List<BrandIsEntity> list = Lists.newArrayList();
        if (Lists.isNotEmpty(brandHs)) {
            for (BrandHsEntity brandHsEntity : brandHs) {
                String zid = brandHsEntity.getZid();
                if (!TextUtils.isEmpty(zid)) {
                    QueryBuilder<BrandIsEntity> builder = dao.queryBuilder();
                    builder.where(BrandIsEntityDao.Properties.Zid.eq(zid));
                    List<BrandIsEntity> listTmp = builder.list();
                    list.addAll(listTmp);
                }
            }
        }
        return list;
    }


}
