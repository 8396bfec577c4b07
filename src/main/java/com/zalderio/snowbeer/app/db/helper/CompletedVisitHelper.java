/*
 * Answers questions about the current user's terminal visits stored as CompletedVisitEntity rows.
 * It finds the visit in progress (IS_COMPLETED 0), counts finished visits (IsCompleted 1) per
 * terminal or per visit plan, and lists a terminal's finished history. Every query is restricted
 * to Global.getAppuser, and a missing DAO or user id returns 0 or null before any query runs.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.greendao.CompletedVisitEntityDao;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CompletedVisitHelper extends BaseDatabaseHelper<CompletedVisitEntity, CompletedVisitEntityDao> {
    protected static BaseDatabaseHelper helper;

    public CompletedVisitHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (daoSession != null)
            dao = daoSession.getCompletedVisitEntityDao();
    }

    /**
     * Returns the cached instance, cast back from the BaseDatabaseHelper-typed field; the first
     * call fixes which DAO it holds.
     */
    public static CompletedVisitHelper getInstance() {
        if (helper == null) {
            helper = new CompletedVisitHelper();
        }
        return (CompletedVisitHelper) helper;
    }

    /**
     * 根据客户获取完成拜访
     *
     * @param pater
     * @return
     */
    public int querybyCompleted(String pater) {
        // Counts rows, so two finished visits of the same terminal give 2.
        if (dao == null || TextUtils.isEmpty(pater) || TextUtils.isEmpty(Global.getAppuser()))
            return 0;
        QueryBuilder<CompletedVisitEntity> queryBuilder = dao.queryBuilder();
        queryBuilder.where(CompletedVisitEntityDao.Properties.TerminalId.eq(pater)
                , CompletedVisitEntityDao.Properties.IsCompleted.eq(1)
                , CompletedVisitEntityDao.Properties.Appuser.eq(Global.getAppuser()));
        List<CompletedVisitEntity> list = queryBuilder.list();
        return Lists.listSize(list);
    }

    public CompletedVisitEntity queryVisit(String pater) {
        if (dao == null)
            return null;
        String userid = Global.getAppuser();
        if (TextUtils.isEmpty(pater) || TextUtils.isEmpty(userid))
            return null;
        // A raw where clause on database column names, with arguments bound in order to the
        // terminal, "0" and the user; it returns this terminal's in-progress visit or null.
        List<CompletedVisitEntity> list = dao.queryRaw("where TERMINAL_ID=? AND IS_COMPLETED=? AND APPUSER=?", pater, "0", userid);
        if (Lists.isNotEmpty(list))
            return list.get(0);
        return null;
    }

    /**
     * 获取正在拜访中的拜访
     *
     * @return
     */
    public CompletedVisitEntity queryNotComplete() {
        String userid = Global.getAppuser();
        if (dao == null || TextUtils.isEmpty(userid))
            return null;
        // Not tied to a terminal: it returns the first in-progress visit of the user, which shows
        // whether any visit is currently open.
        List<CompletedVisitEntity> list = dao.queryRaw("where IS_COMPLETED=? and APPUSER=?", "0", userid);
        if (Lists.isNotEmpty(list))
            return list.get(0);
        return null;
    }

    /**
     * 获取实际访问次数
     *
     * @param taskDetailid
     * @return
     */
    public int getActualVisitCount(String taskDetailid) {
        String userid = Global.getAppuser();
        if (dao == null || TextUtils.isEmpty(taskDetailid) || TextUtils.isEmpty(userid))
            return 0;
        QueryBuilder<CompletedVisitEntity> queryBuilder = dao.queryBuilder();
        // Counts finished visits of one visit plan across all terminals.
        queryBuilder.where(CompletedVisitEntityDao.Properties.IsCompleted.eq(1)
                , CompletedVisitEntityDao.Properties.VisitPlanId.eq(taskDetailid)
                , CompletedVisitEntityDao.Properties.Appuser.eq(userid));
        List<CompletedVisitEntity> list = queryBuilder.list();
        return Lists.listSize(list);
    }

    /**
     * 获取实际访问次数
     *
     * @param taskDetailid
     * @return
     */
    public int getActualTerminalVisitCount(String taskDetailid, String pater) {
        String userid = Global.getAppuser();
        if (dao == null || TextUtils.isEmpty(taskDetailid) || TextUtils.isEmpty(userid))
            return 0;
        QueryBuilder<CompletedVisitEntity> queryBuilder = dao.queryBuilder();
        // Adds a TerminalId condition to the getActualVisitCount query. For example, a plan with 3
        // finished visits, 2 of them at this terminal, gives 3 there and 2 here.
        queryBuilder.where(CompletedVisitEntityDao.Properties.IsCompleted.eq(1)
                , CompletedVisitEntityDao.Properties.TerminalId.eq(pater)
                , CompletedVisitEntityDao.Properties.VisitPlanId.eq(taskDetailid)
                , CompletedVisitEntityDao.Properties.Appuser.eq(userid));
        List<CompletedVisitEntity> list = queryBuilder.list();
        return Lists.listSize(list);
    }

    /**
     * Finished visits of the current user on one terminal, newest first.
     */
    public List<CompletedVisitEntity> querybyCompletedlist(String pater) {
        // Returns null, not an empty list, when the DAO, terminal or user id is missing.
        if (dao == null || TextUtils.isEmpty(pater) || TextUtils.isEmpty(Global.getAppuser()))
            return null;
        return dao.queryBuilder().where(CompletedVisitEntityDao.Properties.TerminalId.eq(pater)
                , CompletedVisitEntityDao.Properties.IsCompleted.eq(1)
                , CompletedVisitEntityDao.Properties.Appuser.eq(Global.getAppuser()))
                .orderDesc(CompletedVisitEntityDao.Properties.EndTime).list();
    }

    /**
     * The finished visit of the current user on one terminal that ended at endTime.
     */
    public CompletedVisitEntity queryVisitHistory(String pater, long endTime) {
        if (dao == null || TextUtils.isEmpty(pater) || TextUtils.isEmpty(Global.getAppuser()))
            return null;
        // Matches EndTime exactly, in the units stored, and applies no IsCompleted condition; if
        // two rows share the end time, the first one found is returned.
        List<CompletedVisitEntity> list = dao.queryBuilder().where(CompletedVisitEntityDao.Properties.TerminalId.eq(pater)
                , CompletedVisitEntityDao.Properties.EndTime.eq(endTime)
                , CompletedVisitEntityDao.Properties.Appuser.eq(Global.getAppuser())).list();
        return Lists.isNotEmpty(list) ? list.get(0) : null;
    }
}
