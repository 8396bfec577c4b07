/*
 * Finds the terminal organisation row whose Parent_id equals a given partner GUID and whose
 * Zzproperty is "02", through one lazily created instance holding the greenDAO DAO. It returns
 * null when there is no session, the argument is empty, or nothing matches.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.TerminalOrgEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.TerminalOrgEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class TerminalOrgEntityHelper extends BaseDatabaseHelper<TerminalOrgEntity, TerminalOrgEntityDao> {


    private static TerminalOrgEntityHelper terminalOrgEntityHelper;

    private TerminalOrgEntityHelper() {
        DaoSession session = CreDbUtils.getDaoSession();
        if (session != null) {
            dao = session.getTerminalOrgEntityDao();
        }
    }

    /**
     * 获取实例
     * @return
     */
    public static TerminalOrgEntityHelper getInstance() {

        if (terminalOrgEntityHelper == null) {
            terminalOrgEntityHelper = new TerminalOrgEntityHelper();
        }

        return terminalOrgEntityHelper;
    }


    /**
     * Both conditions in the where call are ANDed; if several rows match, only the first returned
     * is used.
     */
    public TerminalOrgEntity query(String partner_guid) {

        if (dao == null) {
            return null;
        }

        if (TextUtils.isEmpty(partner_guid)) {
            return null;
        }

        List<TerminalOrgEntity> list = dao.queryBuilder().where(
                TerminalOrgEntityDao.Properties.Zzproperty.eq("02"),
                TerminalOrgEntityDao.Properties.Parent_id.eq(partner_guid)).list();
        if (Lists.isNotEmpty(list)) {
            return list.get(0);
        }

        return null;
    }

}
