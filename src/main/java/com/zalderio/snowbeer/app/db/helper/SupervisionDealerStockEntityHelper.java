/*
 * Reads SupervisionDealerStockEntity rows through one lazily created helper that holds the DAO
 * from CreDbUtils' session.
 */
package com.zalderio.snowbeer.app.db.helper;

import com.zalderio.snowbeer.app.db.greendao.SupervisionDealerStockEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.entity.SupervisionDealerStockEntity;

import java.util.List;

public class SupervisionDealerStockEntityHelper extends BaseDatabaseHelper<SupervisionDealerStockEntity,SupervisionDealerStockEntityDao> {
    protected static BaseDatabaseHelper helper;


    private SupervisionDealerStockEntityHelper() {
        dao = CreDbUtils.getDaoSession().getSupervisionDealerStockEntityDao() ;
    }


    public static SupervisionDealerStockEntityHelper getInstance(){
        if(helper == null){
            helper =  new SupervisionDealerStockEntityHelper();
        }
        return (SupervisionDealerStockEntityHelper)helper;
    }


    /**
     * Returns every row whose Dtcd column equals dtcd exactly; with no match the list is empty.
     */
    public List<SupervisionDealerStockEntity> query(String dtcd){

        List<SupervisionDealerStockEntity> list = dao.queryBuilder().
                where(SupervisionDealerStockEntityDao.Properties.Dtcd.eq(dtcd)).list();

        return list;
    }
}
