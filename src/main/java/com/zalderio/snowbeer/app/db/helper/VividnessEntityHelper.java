/*
 * Looks up a vividness record by its parent_id through one lazily created instance backed by the
 * local greenDAO store. The dao is set only when a DaoSession exists, and without it query returns
 * null.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.VividnessEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.entity.VividnessEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class VividnessEntityHelper extends BaseDatabaseHelper<VividnessEntity, VividnessEntityDao> {
    private static VividnessEntityHelper vividnessEntityHelper;

    private VividnessEntityHelper() {
        super();
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (daoSession != null) {
            dao = daoSession.getVividnessEntityDao();
        }
    }


    public static VividnessEntityHelper getInstance() {
        if (vividnessEntityHelper == null) {
            vividnessEntityHelper = new VividnessEntityHelper();
        }
        return vividnessEntityHelper;
    }

    /**
     * Returns the first record whose parent_id equals partnerguid, or null for an empty id, a
     * missing dao or no match.
     */
    public VividnessEntity query(String partnerguid) {
        if (TextUtils.isEmpty(partnerguid) || dao == null) {
            return null;
        }

        List<VividnessEntity> vividnessEntities = dao.queryBuilder().where(
                VividnessEntityDao.Properties.Parent_id.eq(partnerguid)
        ).list();

        if (Lists.isNotEmpty(vividnessEntities)){
            return vividnessEntities.get(0);
        }

        return null;
    }

}
