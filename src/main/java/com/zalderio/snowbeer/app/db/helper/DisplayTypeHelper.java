/*
 * Holds one shared helper for the display-type table. getInstance creates it on first call and
 * fetches the DisplayTypesEntityDao from CreDbUtils' session.
 */
package com.zalderio.snowbeer.app.db.helper;

import com.zalderio.snowbeer.app.db.entity.DisplayTypesEntity;
import com.zalderio.snowbeer.app.db.greendao.DisplayTypesEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;

public class DisplayTypeHelper extends BaseDatabaseHelper<DisplayTypesEntity,DisplayTypesEntityDao> {


    private static DisplayTypeHelper helper;

    public DisplayTypeHelper() {
        dao = CreDbUtils.getDaoSession().getDisplayTypesEntityDao();
    }


    public static DisplayTypeHelper getInstance(){
        if(helper == null){
            helper =  new DisplayTypeHelper();
        }
        return helper;
    }

}
