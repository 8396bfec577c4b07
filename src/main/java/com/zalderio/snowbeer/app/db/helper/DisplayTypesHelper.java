/*
 * Singleton over the display types DAO. It offers three lookups: the first row matching a detail
 * and a store type, a list filtered by store type, sales org and a substring of the description,
 * and the first row with an exact description. Each returns null when the DAO is missing.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.DisplayTypesEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.DisplayTypesEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class DisplayTypesHelper extends BaseDatabaseHelper<DisplayTypesEntity, DisplayTypesEntityDao> {
    /**
     * The field has the same name as the class, so inside this class the bare name in an
     * expression refers to this variable; only constructor calls such as new DisplayTypesHelper()
     * refer to the type.
     */
    private static DisplayTypesHelper DisplayTypesHelper ;

    private DisplayTypesHelper(){
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (daoSession != null) {
            dao = daoSession.getDisplayTypesEntityDao();
        }
    }

    public static DisplayTypesHelper getInstance(){
        if(DisplayTypesHelper == null){
            DisplayTypesHelper = new DisplayTypesHelper();
        }
        return DisplayTypesHelper;
    }

    public DisplayTypesEntity queryOfId(String zzdetail,  String zzstoretype2) {
        if(dao == null){
            return null;
        }
        // Both keys must be non-empty; otherwise null is returned without querying.
        if(TextUtils.isEmpty(zzstoretype2) || TextUtils.isEmpty(zzdetail)){
            return null;
        }

        // The zzstoretype2 argument is matched against the Zzstoretype1 column, and zzdetail
        // against Zzdetail; the first row of an unordered result is returned.
        List<DisplayTypesEntity> list =dao.queryBuilder()
                .where(
                        DisplayTypesEntityDao.Properties.Zzdetail.eq(zzdetail),
                        DisplayTypesEntityDao.Properties.Zzstoretype1.eq(zzstoretype2)
                ).list();
        if(Lists.isNotEmpty(list)){
            return list.get(0);
        }
        return null;
    }

    /**
     * Here zzdetail filters the Zzstoretype1 column, not Zzdetail. There are no empty-argument
     * checks: an empty zdetaildes gives "%%", which matches any non-null description, and a null
     * one becomes "%null%".
     */
    public List<DisplayTypesEntity> query(String zzdetail, String zsalesorg, String zdetaildes) {
        if(dao == null) return null;

        return dao.queryBuilder()
                .where(
                        DisplayTypesEntityDao.Properties.Zzstoretype1.eq(zzdetail),
                        DisplayTypesEntityDao.Properties.Zsalesorg.eq(zsalesorg),
                        DisplayTypesEntityDao.Properties.Zdetaildes.like("%"+zdetaildes+"%")
                )
                .list();
    }

    /**
     * Exact match on the description; the first of several equal rows is returned in no fixed
     * order.
     */
    public DisplayTypesEntity query(String zzdetaildes){
        if(dao == null || TextUtils.isEmpty(zzdetaildes)){
            return null;
        }

        List<DisplayTypesEntity> list = dao.queryBuilder()
                .where(
                        DisplayTypesEntityDao.Properties.Zdetaildes.eq(zzdetaildes)
                )
                .list();

        if(Lists.isNotEmpty(list)){
            return list.get(0);
        }
        return null;
    }

}
