/*
 * Reads terminal label rows that match a Ywx value, through one lazily created instance whose DAO
 * comes from the shared greenDAO session. When no session was available, queryYwx returns an empty
 * list rather than null.
 */
package com.zalderio.snowbeer.app.db.helper;

import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.TerminalLabelDownEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.entity.TerminalLabelDownEntity;

import java.util.ArrayList;
import java.util.List;

public class TerminalLabelDownHelper extends BaseDatabaseHelper<TerminalLabelDownEntity, TerminalLabelDownEntityDao> {

    protected static BaseDatabaseHelper helper;

    private TerminalLabelDownHelper() {
        DaoSession session = CreDbUtils.getDaoSession();
        if (session != null) {
            dao = session.getTerminalLabelDownEntityDao();
        }
    }

    public static TerminalLabelDownHelper getInstance() {
        if (helper == null) {
            helper = new TerminalLabelDownHelper();
        }
        return (TerminalLabelDownHelper) helper;
    }

    /**
     * 查询 业务形态
     *
     * @return
     */
    public List<TerminalLabelDownEntity> queryYwx(String key) {
        // Pre-built empty list, so callers get a non-null result even without a DAO.
        List<TerminalLabelDownEntity> list = new ArrayList<>();
        if ( dao == null) {
            return list;
        }
        // Exact match on Ywx; the key is not checked for empty before querying.
        list = dao.queryBuilder().where(TerminalLabelDownEntityDao.Properties.Ywx.eq(key)).list();
        return list;
    }


}
