/*
 * Lazily creates one VisitKAPromsHelper whose constructor points the inherited dao at
 * VisitKAPromsEntityDao from CreDbUtils' shared session. Data access uses methods inherited from
 * BaseDatabaseHelper.
 */
package com.zalderio.snowbeer.app.db.helper;

import com.zalderio.snowbeer.app.db.entity.VisitKAPromsEntity;
import com.zalderio.snowbeer.app.db.greendao.VisitKAPromsEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;

public class VisitKAPromsHelper  extends BaseDatabaseHelper<VisitKAPromsEntity, VisitKAPromsEntityDao> {

    private static VisitKAPromsHelper  visitKAPromsHelper;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private VisitKAPromsHelper(){
        dao = CreDbUtils.getDaoSession().getVisitKAPromsEntityDao();
    }

    public static VisitKAPromsHelper getInstance(){
        if(visitKAPromsHelper==null){
            visitKAPromsHelper=new VisitKAPromsHelper();
        }
        return visitKAPromsHelper;
    }
}
