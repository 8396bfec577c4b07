/*
 * Lazily creates one SalesvolumeHelper whose constructor points the inherited dao at
 * SalesvolumeEntityDao from CreDbUtils' shared session. Data access uses methods inherited from
 * BaseDatabaseHelper.
 */
package com.zalderio.snowbeer.app.db.helper;

import com.zalderio.snowbeer.app.db.entity.SalesvolumeEntity;
import com.zalderio.snowbeer.app.db.greendao.SalesvolumeEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;

public class SalesvolumeHelper extends BaseDatabaseHelper<SalesvolumeEntity,SalesvolumeEntityDao> {

    private static SalesvolumeHelper salesvolumeHelper;

    private SalesvolumeHelper(){
        dao = CreDbUtils.getDaoSession().getSalesvolumeEntityDao();
    }

    /**
     * Later calls return the stored instance and its DAO without asking CreDbUtils again.
     */
    public static SalesvolumeHelper getInstance(){
        if(salesvolumeHelper==null){
            salesvolumeHelper=new SalesvolumeHelper();
        }
        return salesvolumeHelper;
    }
}
