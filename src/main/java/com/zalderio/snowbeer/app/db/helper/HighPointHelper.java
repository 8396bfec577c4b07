/*
 * Reads high-point rows through a lazily created shared instance whose DAO is obtained from the
 * session at construction. Rows are looked up by HEIGHT alone, by HEIGHT together with ZZGDFJ, by
 * SALEORG equal to the current user's sales area, or all at once. The single-row lookups differ on
 * a miss: geHipointBycode gives null, while gethighpointbycode gives an empty new entity.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.HighPointEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.HighPointEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class HighPointHelper extends BaseDatabaseHelper<HighPointEntity, HighPointEntityDao> {

    private static HighPointHelper helper;

    private HighPointHelper() {
        DaoSession session = CreDbUtils.getDaoSession();
        if (session != null) {
            dao = session.getHighPointEntityDao();
        }
    }

    public static HighPointHelper getInstance() {
        if (helper == null) {
            helper = new HighPointHelper();
        }
        return helper;
    }

    /**
     * Needs both codes non-empty. It matches HEIGHT = code1 AND ZZGDFJ = code2 and returns the
     * first row, or null.
     */
    public HighPointEntity geHipointBycode(String code1,String code2) {
        if (dao == null)
            return null;
        List<HighPointEntity> highPointEntities = Lists.newArrayList();
        if (TextUtils.isEmpty(code1)||TextUtils.isEmpty(code2)) {
            return null;
        }
        highPointEntities = dao.queryBuilder()
                .where(HighPointEntityDao.Properties.HEIGHT.eq(code1),HighPointEntityDao.Properties.ZZGDFJ.eq(code2)).list();

        if(highPointEntities!=null&&highPointEntities.size()>0)
            return highPointEntities.get(0);
        return null;
    }

    /**
     * Once the DAO exists this never returns null: an empty code or no match yields a fresh
     * HighPointEntity, so callers can read its fields without a null check.
     */
    public HighPointEntity gethighpointbycode(String code) {
        List<HighPointEntity> highPointEntities = Lists.newArrayList();
        if (dao == null)
            return null;
        if (TextUtils.isEmpty(code)) {
            return  new HighPointEntity();
        } else {
            highPointEntities = dao.queryBuilder().where(HighPointEntityDao.Properties.HEIGHT.eq(code)).list();
        }
        if(highPointEntities!=null&&highPointEntities.size()>0)
            return  highPointEntities.get(0);
        return new HighPointEntity();
    }

    /**
     * Filters SALEORG by the sales area of the user held in Global, so the result depends on who
     * is signed in.
     */
    public List<HighPointEntity> gethighpoints() {
        List<HighPointEntity> highPointEntities = Lists.newArrayList();
        if (dao == null)
            return null;
          highPointEntities = dao.queryBuilder().where(HighPointEntityDao.Properties.SALEORG.eq(Global.getUser().getSales_area())).list();
        return  highPointEntities;
    }

    /**
     * Loads every row, with no sales-organisation filter.
     */
    public List<HighPointEntity> gethighpoints_() {
        List<HighPointEntity> highPointEntities = Lists.newArrayList();
        if (dao == null)
            return null;
        highPointEntities = dao.queryBuilder().list();
        return  highPointEntities;
    }
}
