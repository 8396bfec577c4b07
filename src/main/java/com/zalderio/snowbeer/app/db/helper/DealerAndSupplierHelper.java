/*
 * Helper over the dealer and supplier DAO that either pages through rows newest Crdat first,
 * optionally filtered by Zappstatus, or loads them all in that order. The constructor is public,
 * so extra instances can exist beside the one cached by getInstance. Each instance reads the DAO
 * from the session when it is created.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.DealerAndSupplierEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.DealerAndSupplierEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 供销商表
 */
public class DealerAndSupplierHelper extends BaseDatabaseHelper<DealerAndSupplierEntity, DealerAndSupplierEntityDao> {
    private static DealerAndSupplierHelper helper ;

    public DealerAndSupplierHelper(){
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (daoSession != null) {
            dao = daoSession.getDealerAndSupplierEntityDao();
        }
    }

    public static DealerAndSupplierHelper getInstance(){
        if(helper == null){
            helper = new DealerAndSupplierHelper();
        }
        return helper;
    }


    /**
     * currentPage is zero-based. Page 0 skips nothing, and page 2 with pageSize 20 skips 40 rows
     * and returns rows 41 to 60. A page past the end gives an empty list, and a missing DAO gives
     * null.
     */
    public List<DealerAndSupplierEntity> loadPageOfType(int currentPage, int pageSize, String type) {
        if(dao == null){
            return null;
        }

        List<DealerAndSupplierEntity> list = Lists.newArrayList();
        QueryBuilder<DealerAndSupplierEntity> builder = dao.queryBuilder();

        // An empty type means no status filter, so all statuses are paged together.
        if(!TextUtils.isEmpty(type)){
            builder.where(DealerAndSupplierEntityDao.Properties.Zappstatus.eq(type));
        }

        // Ordering is set before the offset is applied, so pages follow Crdat descending; rows
        // with equal Crdat have no tie-breaker and may shift between pages.
        builder.orderDesc(DealerAndSupplierEntityDao.Properties.Crdat);

        //limit表示每页最多加载多少数据 ，offset 表示跳过前面多少数据去取数据
        list = builder.offset(currentPage * pageSize)
                .limit(pageSize).list();
        return list;
    }

    /**
     * All rows, newest Crdat first.
     */
    public List<DealerAndSupplierEntity> loadAllNoteByOrder() {
        // Returns an empty list rather than null here, unlike loadPageOfType.
        if (dao == null) {
            return Lists.newArrayList();
        }
        return dao.queryBuilder().orderDesc(DealerAndSupplierEntityDao.Properties.Crdat).list();
    }
}
