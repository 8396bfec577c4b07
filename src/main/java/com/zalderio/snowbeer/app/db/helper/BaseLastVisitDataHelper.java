/*
 * Reads last-visit records kept per partner, where each row's content column holds a JSON
 * VisitItemDataBean. One lazily created helper holds the DAO. query returns the raw row, while
 * getDataBean parses the row's content and returns its inner data; both use the first row found
 * for the partner.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.BaseLastVisitDataEntity;
import com.zalderio.snowbeer.app.db.greendao.BaseLastVisitDataEntityDao;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.VisitItemDataBean;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class BaseLastVisitDataHelper extends BaseDatabaseHelper<BaseLastVisitDataEntity, BaseLastVisitDataEntityDao> {

    /**
     * Holds this helper's single instance; it is set on the first getInstance call.
     */
    private static BaseLastVisitDataHelper brandIsHelper;


    private BaseLastVisitDataHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();

        if (daoSession != null) {
            this.dao = daoSession.getBaseLastVisitDataEntityDao();
        }
    }


    public static BaseLastVisitDataHelper getInstance() {

        if (brandIsHelper == null) {
            brandIsHelper = new BaseLastVisitDataHelper();
        }

        return brandIsHelper;
    }


    public BaseLastVisitDataEntity query(String partner) {
        // Gives null for a missing DAO, an empty partner or no row.
        if(dao==null || TextUtils.isEmpty(partner)){
            return null;
        }

        List<BaseLastVisitDataEntity> list = dao.queryBuilder()
                .where(BaseLastVisitDataEntityDao.Properties.Partner.eq(partner)).list();
        if (Lists.isNotEmpty(list)) {
           return list.get(0);
        }
        return null;
    }

    public DataBean getDataBean(String partner){
        if(dao==null || TextUtils.isEmpty(partner)){
            return null;
        }
        List<BaseLastVisitDataEntity> list = dao.queryBuilder()
                .where(BaseLastVisitDataEntityDao.Properties.Partner.eq(partner)).list();
        if (Lists.isNotEmpty(list)) {
            String content = list.get(0).getContent();
            // Empty content, a parse that gives null, or no row all end in null, so callers must
            // check the result.
            if(!TextUtils.isEmpty(content)){
                VisitItemDataBean visitItemDataBean = GsonUtil.fromJson(content, VisitItemDataBean.class);
                if(visitItemDataBean!=null){
                    return visitItemDataBean.getData();
                }
            }
        }
        return null;
    }
}
