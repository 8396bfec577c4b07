/*
 * Lazily creates one helper bound to the DeliveryDataEntity DAO from CreDbUtils' shared session.
 * On top of BaseDatabaseHelper it adds two lookups: one row by its Time value, or every row in the
 * table.
 */
package com.zalderio.snowbeer.app.db.helper;

import com.zalderio.snowbeer.app.db.greendao.DeliveryDataEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.entity.DeliveryDataEntity;

import java.util.List;

public class DeliveryDataEntityHelper extends BaseDatabaseHelper<DeliveryDataEntity,DeliveryDataEntityDao> {

    private static DeliveryDataEntityHelper brandIsHelper;

    private DeliveryDataEntityHelper(){
        dao = CreDbUtils.getDaoSession().getDeliveryDataEntityDao();
    }

    public static DeliveryDataEntityHelper getInstance(){
        if(brandIsHelper==null){
            brandIsHelper=new DeliveryDataEntityHelper();
        }
        return brandIsHelper;
    }

    /**
     * greenDAO's unique() returns null when no row has this time and throws when more than one row
     * does.
     */
    public DeliveryDataEntity query(String time){
        return dao.queryBuilder()
                .where(DeliveryDataEntityDao.Properties.Time.eq(time))
                .unique();
    }

    /**
     * Without an orderBy, rows come back in whatever order the database returns them.
     */
    public List<DeliveryDataEntity> query(){
        return dao.queryBuilder().list();
    }

}
