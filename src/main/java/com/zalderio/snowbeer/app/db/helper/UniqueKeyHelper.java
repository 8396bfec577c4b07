/*
 * Stores one unique key per type and reads it back by type, through a lazily created instance
 * whose dao is null if CreDbUtils has no DaoSession. Saving a key also asks OfflineHelper to
 * create the offline data directory named by that key, so the row and its directory are set up by
 * one call.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.UniqueKeyEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.UniqueKeyEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineHelper;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class UniqueKeyHelper extends BaseDatabaseHelper<UniqueKeyEntity,UniqueKeyEntityDao> {

    private static UniqueKeyHelper helper;

    private UniqueKeyHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (null != daoSession) {
            dao = daoSession.getUniqueKeyEntityDao();
        }
    }

    public static UniqueKeyHelper getInstance() {
        if (helper == null) {
            helper = new UniqueKeyHelper();
        }
        return helper;
    }

    //根据类型查询
    public String queryUniqueKey(String type){
        // A missing dao gives null, while an empty type or an unmatched type gives an empty
        // string, so callers can distinguish "no database" from "no key".
        if (dao == null){
            return null;
        }
        if (TextUtils.isEmpty(type)){
            return "";
        }
        List<UniqueKeyEntity> list = dao.queryBuilder().where(UniqueKeyEntityDao.Properties.Type.eq(type)).list();
        if (Lists.isNotEmpty(list)){
            return list.get(0).getUniqueKey();
        }else {
            return "";
        }
    }

    public void saveAndCreateDir(UniqueKeyEntity keyEntity){
        if (dao == null){
            return;
        }
        if (keyEntity == null){
            return;
        }
        // insertOrReplace overwrites a row with the same primary key; the directory is created
        // only after the write returns, and only for a non-null entity.
        dao.insertOrReplace(keyEntity);
        //创建对应的文件夹
        OfflineHelper.getInstance().createOfflineDataDir(keyEntity.getUniqueKey());
    }
}
