/*
 * Stores visit data per partner and type. query returns raw rows, and getDataBean parses the first
 * row's JSON content into a DataBean. delete removes every row of one type. Empty or null
 * arguments return null, or do nothing, before any query runs.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.config.HistoryType;
import com.zalderio.snowbeer.app.db.entity.VisitDataEntity;
import com.zalderio.snowbeer.app.db.greendao.VisitDataEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.VisitItemDataBean;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class VisitDataEntityHelper extends BaseDatabaseHelper<VisitDataEntity, VisitDataEntityDao> {
    private static VisitDataEntityHelper brandIsHelper;

    private VisitDataEntityHelper() {
        dao = CreDbUtils.getDaoSession().getVisitDataEntityDao();
    }


    public static VisitDataEntityHelper getInstance() {
        if (brandIsHelper == null) {
            brandIsHelper = new VisitDataEntityHelper();
        }
        return brandIsHelper;
    }

    /**
     * @param partner  拜访的人
     * @param identify 数据类型
     */
    public List<VisitDataEntity> query(String partner, String identify) {
        // An empty partner or identify returns null rather than an empty list, so callers must
        // check for null.
        if (TextUtils.isEmpty(partner) || TextUtils.isEmpty(identify)) {
            return null;
        }
        List<VisitDataEntity> resultList = dao.queryBuilder()
                .where(VisitDataEntityDao.Properties.Partner.eq(partner),
                        VisitDataEntityDao.Properties.Type.eq(identify)).list();
        return resultList;
    }


    /**
     * @param partner 拜访的人
     */
    public DataBean getDataBean(String partner, HistoryType type) {
        if (TextUtils.isEmpty(partner) || type == null) {
            return null;
        }
        List<VisitDataEntity> resultList = dao.queryBuilder()
                .where(VisitDataEntityDao.Properties.Partner.eq(partner),
                        VisitDataEntityDao.Properties.Type.eq(type.name())).
                list();
        if (Lists.isNotEmpty(resultList)) {
            // Only the first matching row is used; null results when no row matches, when its
            // content is empty, or when GsonUtil returns null.
            VisitDataEntity entity = resultList.get(0);
            if (!TextUtils.isEmpty(entity.getContent())) {
                VisitItemDataBean bean = GsonUtil.fromJson(entity.getContent(), VisitItemDataBean.class);
                if (bean != null) {
                    return bean.getData();
                }
            }
        }
        return null;
    }


    public void delete(String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // Matches on type alone, across all partners; deleteInTx removes the matches in one
        // transaction.
        List<VisitDataEntity> dataList = dao.queryBuilder()
                .where(VisitDataEntityDao.Properties.Type.eq(type)).build().list();

        dao.deleteInTx(dataList);
    }
}
