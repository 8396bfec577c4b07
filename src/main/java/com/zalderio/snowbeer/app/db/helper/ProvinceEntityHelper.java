/*
 * Gives shared, lazily created access to the province/city/county table through the
 * ProvinceCityCountyEntityDao from CreDbUtils.
 */
package com.zalderio.snowbeer.app.db.helper;

import com.zalderio.snowbeer.app.db.entity.ProvinceCityCountyEntity;
import com.zalderio.snowbeer.app.db.greendao.ProvinceCityCountyEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;

public class ProvinceEntityHelper extends BaseDatabaseHelper<ProvinceCityCountyEntity,ProvinceCityCountyEntityDao> {
    /**
     * Typed as BaseDatabaseHelper, so getInstance must cast it back to ProvinceEntityHelper.
     */
    protected static BaseDatabaseHelper helper;


    private ProvinceEntityHelper() {
        dao = CreDbUtils.getDaoSession().getProvinceCityCountyEntityDao() ;
    }


    public static ProvinceEntityHelper getInstance(){
        if(helper == null){
            helper =  new ProvinceEntityHelper();
        }
        return (ProvinceEntityHelper)helper;
    }

}
