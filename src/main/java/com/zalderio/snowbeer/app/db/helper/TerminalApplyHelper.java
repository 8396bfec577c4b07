/*
 * Queries locally stored terminal applications through one lazily created instance. The instance
 * is kept in a static field typed as the base helper and cast back in getInstance. queryOfType
 * lists one application type, highest id first. loadPageOfType returns one page, optionally
 * filtered by type and state, with the newest creation date and time first.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.TerminalApplyEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.entity.TerminalApplyEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class TerminalApplyHelper extends BaseDatabaseHelper<TerminalApplyEntity, TerminalApplyEntityDao> {

    /**
     * Declared as BaseDatabaseHelper, so getInstance must cast it to TerminalApplyHelper.
     */
    protected static BaseDatabaseHelper helper;

    private TerminalApplyHelper() {
        DaoSession session = CreDbUtils.getDaoSession();
        if (session != null) {
            dao = session.getTerminalApplyEntityDao();
        }
    }

    public static TerminalApplyHelper getInstance() {
        if (helper == null) {
            helper = new TerminalApplyHelper();
        }
        return (TerminalApplyHelper) helper;
    }

    
    public List<TerminalApplyEntity> queryOfType(String type) {
        if (dao == null) {
            return null;
        }
        List<TerminalApplyEntity> temp = Lists.newArrayList();
        QueryBuilder<TerminalApplyEntity> qb = dao.queryBuilder();
        qb.where(TerminalApplyEntityDao.Properties.Zaptype.eq(type));
        // Sorting by descending Id puts the highest id first.
        return qb.orderDesc(TerminalApplyEntityDao.Properties.Id).list();
    }
    
    /**
     * page is zero-based: page 2 with size 20 gives offset 40 and returns rows 41 to 60 of the
     * sorted result. An empty type or state skips that filter.
     */
    public List<TerminalApplyEntity> loadPageOfType(int page, int size, String type, String state) {
        if (dao == null) {
            return null;
        }
        QueryBuilder<TerminalApplyEntity> qb = dao.queryBuilder();
        if (!TextUtils.isEmpty(type)) {
            qb.where(TerminalApplyEntityDao.Properties.Zaptype.eq(type));
        }
        if (!TextUtils.isEmpty(state)) {
            qb.where(TerminalApplyEntityDao.Properties.Zappstatus.eq(state));
        }
        // 排序
        qb.orderDesc(TerminalApplyEntityDao.Properties.Crdat);
        // Added after the date ordering, so time only breaks ties between rows with the same
        // Crdat.
        qb.orderDesc(TerminalApplyEntityDao.Properties.Crtim);
        // 只查一页
        List<TerminalApplyEntity> list = qb.offset(page * size).limit(size).list();
        return list;
    }
    
}
