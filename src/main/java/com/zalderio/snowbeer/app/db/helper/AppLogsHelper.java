/*
 * Lazily creates one AppLogsHelper whose constructor points the inherited dao at the app-log DAO
 * from CreDbUtils' shared greenDAO session. Any data access goes through methods inherited from
 * BaseDatabaseHelper.
 */
package com.zalderio.snowbeer.app.db.helper;

import com.zalderio.snowbeer.app.db.entity.AppLogsEntity;
import com.zalderio.snowbeer.app.db.greendao.AppLogsEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;

public class AppLogsHelper extends BaseDatabaseHelper<AppLogsEntity,AppLogsEntityDao> {

    private static AppLogsHelper appLogsHelper;

    private AppLogsHelper(){
        dao = CreDbUtils.getDaoSession().getAppLogsEntityDao();
    }

    public static AppLogsHelper getInstance(){
        if(appLogsHelper==null){
            appLogsHelper=new AppLogsHelper();
        }
        return appLogsHelper;
    }
}
