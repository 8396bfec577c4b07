/*
 * Hands out one lazily created helper for VisitOrderEntity rows, typed as the base helper and cast
 * back on return.
 */
package com.zalderio.snowbeer.app.db.helper;

import com.zalderio.snowbeer.app.db.entity.VisitOrderEntity;
import com.zalderio.snowbeer.app.db.greendao.VisitOrderEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;

public class VisitOrderHelper extends BaseDatabaseHelper<VisitOrderEntity,VisitOrderEntityDao> {
    protected static BaseDatabaseHelper helper;


    private VisitOrderHelper() {
       dao = CreDbUtils.getDaoSession().getVisitOrderEntityDao();
    }


    public static VisitOrderHelper getInstance(){
        if(helper == null){
            helper =  new VisitOrderHelper();
        }
        return (VisitOrderHelper)helper;
    }


}
