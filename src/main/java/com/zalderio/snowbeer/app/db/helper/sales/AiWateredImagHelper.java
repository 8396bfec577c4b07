/*
 * Checks whether a watermarked copy of an AI photo is already stored, by matching both a photo id
 * and a type string in the greenDAO table. Like the other helpers it is a lazy singleton whose DAO
 * is captured once from CreDbUtils when first built.
 */
package com.zalderio.snowbeer.app.db.helper.sales;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.AiWateredImageEntity;
import com.zalderio.snowbeer.app.db.greendao.AiWateredImageEntityDao;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.helper.BaseDatabaseHelper;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AiWateredImagHelper extends BaseDatabaseHelper<AiWateredImageEntity, AiWateredImageEntityDao> {

    /**
     * Protected rather than private, so code in this package or a subclass can read or replace the
     * cached instance.
     */
    protected static AiWateredImagHelper helper;

    private AiWateredImagHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (daoSession != null) {
            this.dao = daoSession.getAiWateredImageEntityDao();
        }
    }

    public static AiWateredImagHelper getInstance() {
        if (helper == null) {
            helper = new AiWateredImagHelper();
        }
        return helper;
    }

    /**
     * 查询是否有水印图片
     */
    public AiWateredImageEntity queryIsWatered(String aiphotoid, String type) {
        // Both arguments must be non-empty; if either is empty, or there is no DAO, the method
        // returns null without querying.
        if (dao != null && !TextUtils.isEmpty(aiphotoid) && !TextUtils.isEmpty(type)) {
            QueryBuilder<AiWateredImageEntity> qb = dao.queryBuilder().where(AiWateredImageEntityDao.Properties.Aiphotoid.eq(aiphotoid), AiWateredImageEntityDao.Properties.Type.eq(type));
            List<AiWateredImageEntity> list = qb.list();
            if (Lists.isNotEmpty(list)){
                // When several rows match the pair, only the first is returned, and the query
                // applies no ordering.
                return list.get(0);
            }
            return null;
        }
        return null;
    }


}
