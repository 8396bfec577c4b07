/*
 * Maps between province codes and names using the province–city table, through a DAO held by a
 * lazily created shared instance. getProvince lists one row per province through raw SQL, while
 * getProvincename and getProvinceCode translate one way or the other with the query builder. All
 * three return null when no DAO was obtained, and the two translators return an empty string for
 * empty input or no match.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.database.Cursor;
import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.ProvinceCityEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.ProvinceCityEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.greendao.query.QueryBuilder;

public class ProvinceCityHelper extends BaseDatabaseHelper<ProvinceCityEntity, ProvinceCityEntityDao> {
    protected static BaseDatabaseHelper helper;
    private ProvinceCityHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if  (daoSession != null) {
            dao = daoSession.getProvinceCityEntityDao();
        }
    }

    public static ProvinceCityHelper getInstance() {
        if (helper == null) {
            helper = new ProvinceCityHelper();
        }
        return (ProvinceCityHelper) helper;
    }

    /**
     * 获取所有province
     * @return
     */
    public List<ProvinceCityEntity> getProvince(){
        if(dao == null) return null;
        // Grouping by ZPROVINCE__NUM yields one row per province, and the city columns come from
        // whichever row SQLite picks within each group. Rows whose ZPROVINCE__NUM is NULL fail the
        // where test and are left out.
        String sql = "select ZPROVINCE__NUM ,ZCITY__NAME,ZCITY__NUM, ZPROVINCE__NAME from PROVINCE_CITY_ENTITY where ZPROVINCE__NUM  group by ZPROVINCE__NUM";
        List<ProvinceCityEntity> provinceCityEntities = new CopyOnWriteArrayList<>();
        Cursor cursor = dao.getDatabase().rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ProvinceCityEntity provinceCityEntity = new ProvinceCityEntity();
                // Columns are looked up by name in the raw result, so a name that does not match
                // the table gives index -1 and the read fails; the entity setters use single
                // underscores.
                provinceCityEntity.setZCITY_NAME(cursor.getString(cursor.getColumnIndex("ZCITY__NAME")));
                provinceCityEntity.setZCITY_NUM(cursor.getString(cursor.getColumnIndex("ZCITY__NUM")));
                provinceCityEntity.setZPROVINCE_NAME(cursor.getString(cursor.getColumnIndex("ZPROVINCE__NAME")));
                provinceCityEntity.setZPROVINCE_NUM(cursor.getString(cursor.getColumnIndex("ZPROVINCE__NUM")));
                provinceCityEntities.add(provinceCityEntity);
            }
            // Closing releases the cursor; a null cursor yields an empty list.
            cursor.close();
        }
        return provinceCityEntities;
    }
    /**
     * 通过对应code获取省份名称
     * @param code
     * @return
     */
    public String getProvincename(String code){
        if(dao == null) return null;
        if(TextUtils.isEmpty(code)){
            return "";
        }
        QueryBuilder<ProvinceCityEntity> qb = dao.queryBuilder();
        qb.where(ProvinceCityEntityDao.Properties.ZPROVINCE_NUM.eq(code));
        List<ProvinceCityEntity> provinceCityEntities = qb.list();
        // Several rows may share a code; the first row's name is returned.
        if(!Lists.isEmpty(provinceCityEntities)){
            return provinceCityEntities.get(0).getZPROVINCE_NAME();
        }
        return "";
    }

    /**
     * 通过省份名称获取code
     * @param province
     * @return
     */
    public String getProvinceCode(String province){
        if(dao == null) return null;
        if(TextUtils.isEmpty(province)){
            return "";
        }
        QueryBuilder<ProvinceCityEntity> qb = dao.queryBuilder();
        qb.where(ProvinceCityEntityDao.Properties.ZPROVINCE_NAME.eq(province));
        List<ProvinceCityEntity> provinceCityEntities = qb.list();
        // Reverse of getProvincename: the first matching row's code is returned.
        if(!Lists.isEmpty(provinceCityEntities)){
            return provinceCityEntities.get(0).getZPROVINCE_NUM();
        }
        return "";
    }
}
