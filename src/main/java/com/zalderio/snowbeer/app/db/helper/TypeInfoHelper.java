/*
 * Resolves a type code to its TypeInfoEntity through a lazily created instance whose dao comes
 * from CreDbUtils' DaoSession and stays null if there is none.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.TypeInfoEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.TypeInfoEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class TypeInfoHelper extends BaseDatabaseHelper<TypeInfoEntity, TypeInfoEntityDao> {

    protected static TypeInfoHelper helper;

    private TypeInfoHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (null != daoSession) {
            dao = daoSession.getTypeInfoEntityDao();
        }
    }

    public static TypeInfoHelper getInstance() {
        if (helper == null) {
            helper = new TypeInfoHelper();
        }
        return helper;
    }
    /**
     * Returns the first row whose Type equals type, or null when the dao is missing, type is empty
     * or nothing matches.
     */
    public TypeInfoEntity getTypeInfoEntity(String type) {
        if (dao == null || TextUtils.isEmpty(type)){
            return null;
        }
        List<TypeInfoEntity> list = dao.queryBuilder().where(TypeInfoEntityDao.Properties.Type.eq(type)).list();
        if (Lists.isNotEmpty(list)){
            return list.get(0);
        }else {
            return null;
        }
    }

}
