/*
 * Stores and reads per-terminal check records of the current user, each tagged with a type and an
 * IsCompleted flag. queryCheck(terminalId, type) is the central lookup: saveLastVisit,
 * queryLastVisit and getVisitLook all use it to find the open record. They then read or write JSON
 * string fields on that record (the last visit and getOld8279), decoded with GsonUtil into
 * CompletedVisitEntity or VisitLookBean. queryCheckFinish searches completed records instead, and
 * delete_tmp removes every record of a terminal.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.greendao.CompletedTerminalCheckEntityDao;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CompletedTerminalCheckHelper extends BaseDatabaseHelper<CompletedTerminalCheckEntity, CompletedTerminalCheckEntityDao> {
    protected static CompletedTerminalCheckHelper helper;

    public CompletedTerminalCheckHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (daoSession != null)
            dao = daoSession.getCompletedTerminalCheckEntityDao();
    }

    public static CompletedTerminalCheckHelper getInstance() {
        if (helper == null) {
            helper = new CompletedTerminalCheckHelper();
        }
        return helper;
    }

    /**
     * 保存终端的上一次拜访
     *
     * @param last
     * @param pater
     */
    public void saveLastVisit(String last, String pater) {
        // The visit string is stored on the open SUPERVISION-type record, which is the same record
        // queryLastVisit reads it back from.
        if (!TextUtils.isEmpty(pater)) {
            CompletedTerminalCheckEntity checkEntity = queryCheck(pater, CompletedTerminalCheckEntity.SUPERVISION);
            checkEntity.setLastVisit(last);
            getInstance().update(checkEntity);
        }

    }

    /**
     * 根据终端id 查询上次拜访
     */
    public CompletedVisitEntity queryLastVisit(String pater) {
        // Every early exit returns an empty CompletedVisitEntity instead of null, so callers can
        // call its getters without a null check.
        if (dao == null || TextUtils.isEmpty(pater))
            return new CompletedVisitEntity();
        CompletedTerminalCheckEntity checkEntity = queryCheck(pater, CompletedTerminalCheckEntity.SUPERVISION);
        if (checkEntity == null)
            return new CompletedVisitEntity();
        else if (TextUtils.isEmpty(checkEntity.getLastVisit()))
            return new CompletedVisitEntity();
        CompletedVisitEntity bean = GsonUtil.fromJson(checkEntity.getLastVisit(), CompletedVisitEntity.class);
        return bean;
    }

    /**
     * 获取终端的拜访查看信息
     *
     * @param terminalId
     * @param type
     */
    public VisitLookBean getVisitLook(String terminalId, String type) {
        // The view data is the getOld8279 JSON of the open record of the given type; null is
        // returned when decoding yields null.
        CompletedTerminalCheckEntity entity = queryCheck(terminalId, type);
        if (entity != null) {
            VisitLookBean bean = GsonUtil.fromJson(entity.getOld8279(), VisitLookBean.class);
            if (bean != null) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 查询终端
     *
     * @param terminalId
     * @return
     */
    public CompletedTerminalCheckEntity queryCheck(String terminalId, String type) {
        // On every miss this returns a new, empty entity instead of null, unlike queryCheckFinish
        // and queryCheck(), which return null, so callers of this overload cannot test for null to
        // detect absence.
        if (dao == null)
            return new CompletedTerminalCheckEntity();
        String userid = Global.getAppuser();
        if (TextUtils.isEmpty(terminalId) || TextUtils.isEmpty(type) || TextUtils.isEmpty(userid))
            return new CompletedTerminalCheckEntity();
        QueryBuilder<CompletedTerminalCheckEntity> builder = dao.queryBuilder();
        // All four conditions are combined with AND: same terminal, same type, current user and
        // IsCompleted not equal to 1. Completed records of the terminal are therefore ignored.
        builder.where(CompletedTerminalCheckEntityDao.Properties.TerminalNo.eq(terminalId)
                , CompletedTerminalCheckEntityDao.Properties.IsCompleted.notEq(1)
                , CompletedTerminalCheckEntityDao.Properties.Type.eq(type)
                , CompletedTerminalCheckEntityDao.Properties.Appuser.eq(userid));
        List<CompletedTerminalCheckEntity> list = builder.list();
        if (Lists.isNotEmpty(list))
            return list.get(0);
        return new CompletedTerminalCheckEntity();
    }

    /**
     * 根据客户编号，类型，和拜访开始时间查询
     */
    public CompletedTerminalCheckEntity queryCheckFinish(String terminalId, String type, String imstartdate) {
        if (dao == null)
            return null;
        String userid = Global.getAppuser();
        if (TextUtils.isEmpty(terminalId) || TextUtils.isEmpty(type) || TextUtils.isEmpty(userid))
            return null;
        QueryBuilder<CompletedTerminalCheckEntity> builder = dao.queryBuilder();
        // This is the opposite flag to queryCheck: only records whose IsCompleted equals 1 are
        // considered.
        builder.where(CompletedTerminalCheckEntityDao.Properties.TerminalNo.eq(terminalId)
                , CompletedTerminalCheckEntityDao.Properties.IsCompleted.eq(1)
                , CompletedTerminalCheckEntityDao.Properties.Type.eq(type)
                , CompletedTerminalCheckEntityDao.Properties.Appuser.eq(userid));
        List<CompletedTerminalCheckEntity> list = builder.list();
        if (Lists.isNotEmpty(list)) {
            for (CompletedTerminalCheckEntity checkEntity : list) {
                // The start time is matched as a substring of the stored schedule string. A blank
                // imstartdate never matches, so the method returns null; with imstartdate "A" and
                // a schedule string "xAy", that record is returned.
                if (!TextUtils.isEmpty(imstartdate) && checkEntity.getEtScheduleBean() != null
                        && checkEntity.getEtScheduleBean().contains(imstartdate)) {
                    return checkEntity;
                }
            }
            return null;
        }

        return null;
    }

    /**
     * Returns the first open record of the current user for any terminal and type, or null.
     */
    public CompletedTerminalCheckEntity queryCheck() {
        String userid = Global.getAppuser();
        if (dao == null || TextUtils.isEmpty(userid))
            return null;
        QueryBuilder<CompletedTerminalCheckEntity> builder = dao.queryBuilder();
        builder.where(CompletedTerminalCheckEntityDao.Properties.IsCompleted.notEq(1)
                , CompletedTerminalCheckEntityDao.Properties.Appuser.eq(userid));
        List<CompletedTerminalCheckEntity> list = builder.list();
        if (Lists.isNotEmpty(list))
            return list.get(0);
        return null;
    }

    /**
     * 删除指定终端的检查数据
     *
     * @param pater
     */
    public void delete_tmp(String pater) {
        if (dao == null || TextUtils.isEmpty(pater))
            return;
        QueryBuilder<CompletedTerminalCheckEntity> builder = dao.queryBuilder();
        // Deletes by terminal only, ignoring user, type and completion.
        // executeDeleteWithoutDetachingEntities leaves entities already loaded in the session's
        // identity scope attached, so objects fetched earlier still exist in memory.
        builder.where(CompletedTerminalCheckEntityDao.Properties.TerminalNo.eq(pater))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

}
