/*
 * Selects product guid rows for a terminal type and region and orders them by their Zzlist rank.
 * The filter depends on the current user from Global: one flag value bypasses the terminal type,
 * and otherwise the region is applied only when given. ProductEntityHelper uses the result to
 * decide which products are offered and in what order.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.ProductGuidEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.ProductGuidEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.utils.config.Global;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 产品品牌信息工具类
 */
public class ProductGuidHelper extends BaseDatabaseHelper<ProductGuidEntity, ProductGuidEntityDao> {
    private static ProductGuidHelper brandIsHelper;

    private ProductGuidHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (daoSession != null) {
            dao = daoSession.getProductGuidEntityDao();
        }
    }

    public static ProductGuidHelper getInstance() {
        if (brandIsHelper == null) {
            brandIsHelper = new ProductGuidHelper();
        }
        return brandIsHelper;
    }


    public List<ProductGuidEntity> query(String terminalType, String regionId) {
        if (dao == null) return null;
        List<ProductGuidEntity> productGuidEntities = new ArrayList<>();

        // When the user's isorg is "X", only rows with an empty region are taken, and terminalType
        // and regionId are ignored.
        if (TextUtils.equals(Global.getUser().getIsorg(), "X")) {
            productGuidEntities = dao.queryBuilder().where(ProductGuidEntityDao.Properties.Zzregion.eq(""))
                    .orderAsc(ProductGuidEntityDao.Properties.Zzlist).list();
        } else if (TextUtils.isEmpty(regionId)) {
            // A null terminal type is matched as an empty string.
            productGuidEntities = dao.queryBuilder().where(ProductGuidEntityDao.Properties.Zzbusiness.eq(terminalType == null ? "" : terminalType))
                    .orderAsc(ProductGuidEntityDao.Properties.Zzlist).list();
        } else if (!TextUtils.isEmpty(regionId)) {

            productGuidEntities = dao.queryBuilder().where(ProductGuidEntityDao.Properties.Zzbusiness.eq(terminalType == null ? "" : terminalType),
                    ProductGuidEntityDao.Properties.Zzregion.eq(regionId == null ? "" : regionId))
                    .orderAsc(ProductGuidEntityDao.Properties.Zzlist).list();
        }

        // Zzlist is text, so the SQL ascending order is by string; this sort reorders by integer
        // value, with empty or unparsable values counting as 0, e.g. "10", "2", "" become "", "2",
        // "10". Collections.sort is stable, so equal ranks keep the SQL order.
        Collections.sort(productGuidEntities, (o1, o2) -> {
            int zzlist1 = 0;
            int zzlist2 = 0;
            if (!TextUtils.isEmpty(o1.getZzlist())) {
                try {
                    zzlist1 = Integer.parseInt(o1.getZzlist());
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(o2.getZzlist())) {
                try {
                    zzlist2 = Integer.parseInt(o2.getZzlist());
                } catch (Exception e) {
                }
            }

            return zzlist1 - zzlist2;
        });

        return productGuidEntities;
    }
}
