/*
 * Searches stored TwoBatchDealerEntity rows by a text fragment matched against the organisation
 * name, partner and address detail columns. The singleton takes its DAO from CreDbUtils once, when
 * it is first built.
 */
package com.zalderio.snowbeer.app.db.helper.sales;

import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.TwoBatchDealerEntityDao;
import com.zalderio.snowbeer.app.db.helper.BaseDatabaseHelper;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.entity.order.TwoBatchDealerEntity;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class TwoBatchDealerHelper extends BaseDatabaseHelper<TwoBatchDealerEntity, TwoBatchDealerEntityDao> {

    protected static TwoBatchDealerHelper helper;

    private TwoBatchDealerHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (daoSession != null) {
            this.dao = daoSession.getTwoBatchDealerEntityDao();
        }
    }

    public static TwoBatchDealerHelper getInstance() {
        if (helper == null) {
            helper = new TwoBatchDealerHelper();
        }
        return helper;
    }

    public List<TwoBatchDealerEntity> query(String na){
        if (dao == null) {
            return null;
        }
        QueryBuilder<TwoBatchDealerEntity> qb = dao.queryBuilder();
        // whereOr makes a row match if any one of the three columns contains the text; for na "12"
        // each LIKE pattern becomes "%12%". The fragment is inserted as given, so any % or _
        // inside it acts as an SQL wildcard.
        qb.whereOr(TwoBatchDealerEntityDao.Properties.Name_org1.like("%" + na + "%"),
                TwoBatchDealerEntityDao.Properties.Partner.like("%" + na + "%"),
                TwoBatchDealerEntityDao.Properties.Zzadd_detail.like("%" + na + "%"));
        return qb.list();
    }



}
