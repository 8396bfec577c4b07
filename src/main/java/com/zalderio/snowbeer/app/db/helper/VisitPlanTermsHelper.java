/*
 * Reads the terminals of visit plans (route entries), keyed by the plan's Objectid or by partner,
 * through a lazily created instance whose dao is null when CreDbUtils has no DaoSession. Besides
 * plain and paged lists, it sums the planned and performed visit counts stored as text on each
 * entry. One overload of queryVisitPlanTermsList filters an already loaded list in memory and
 * needs no dao.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.britevel.cre.frame.utils.Lists;
import com.zalderio.snowbeer.app.db.entity.VisitPlanTermsEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.VisitPlanTermsEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;

import java.util.List;

/**
 * 用来查询访销计划的拜访路线
 */
public class VisitPlanTermsHelper extends BaseDatabaseHelper<VisitPlanTermsEntity, VisitPlanTermsEntityDao> {

    private static VisitPlanTermsHelper helper;

    private VisitPlanTermsHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (null != daoSession) {
            dao = daoSession.getVisitPlanTermsEntityDao();
        }
    }

    public static VisitPlanTermsHelper getInstance() {
        if (helper == null) {
            helper = new VisitPlanTermsHelper();
        }
        return helper;
    }

    public List<VisitPlanTermsEntity> queryRouteList(String guid) {
        // A missing dao yields null rather than an empty list, so callers must check for both.
        if (null == dao) return null;
        List<VisitPlanTermsEntity> visitPlanEntities = dao.queryBuilder()
                .where(VisitPlanTermsEntityDao.Properties.Objectid.eq(guid))
                .list();
        return visitPlanEntities;
    }

    public List<VisitPlanTermsEntity> queryPlanTermsList(String partener) {
        if (null == dao) return null;
        List<VisitPlanTermsEntity> visitPlanEntities = dao.queryBuilder()
                .where(VisitPlanTermsEntityDao.Properties.Zzpartner1.eq(partener))
                .list();
        return visitPlanEntities;
    }

    public List<VisitPlanTermsEntity> queryRouteList(String guid, int page) {
        if (null == dao) return null;
        List<VisitPlanTermsEntity> visitPlanEntities = dao.queryBuilder()
                .where(VisitPlanTermsEntityDao.Properties.Objectid.eq(guid)).offset(page * 20).limit(20)
                .list();
        return visitPlanEntities;
    }

    //需要拜访的次数
    public int getPlanVisitCount(String guid) {
        if (null == dao) return 0;
        List<VisitPlanTermsEntity> entities = dao.queryBuilder()
                .where(VisitPlanTermsEntityDao.Properties.Objectid.eq(guid))
                .list();
        int result = 0;
        if (entities != null && entities.size() > 0) {
            for (VisitPlanTermsEntity entity : entities) {
                // Zzfrequency is text parsed per row; frequencies "2" and "3" give 5, while a null
                // or non-numeric value makes Integer.parseInt throw NumberFormatException.
                result = result + Integer.parseInt(entity.getZzfrequency());
            }
        }
        return result;
    }

    //已经执行次数
    public int getActualVisitCount(String guid) {
        if (null == dao) return 0;
        List<VisitPlanTermsEntity> entities = dao.queryBuilder()
                .where(VisitPlanTermsEntityDao.Properties.Objectid.eq(guid))
                .list();
        int result = 0;
        if (entities != null && entities.size() > 0) {
            for (VisitPlanTermsEntity entity : entities) {
                // Same summing as getPlanVisitCount but over Zzvisit3, the performed count; a
                // missing dao or no rows gives 0.
                result = result + Integer.parseInt(entity.getZzvisit3());
            }
        }
        return result;
    }

    /**
     * The terminals of one visit plan (its guid).
     */
    public List<VisitPlanTermsEntity> queryVisitPlanTermsList(String guid, List<VisitPlanTermsEntity> list) {
        // Filters the given list in memory by Objectid; a null list gives an empty result.
        List<VisitPlanTermsEntity> result = Lists.newArrayList();
        if (list != null) {
            for (VisitPlanTermsEntity entity : list) {
                if (TextUtils.equals(entity.getObjectid(), guid)) {
                    result.add(entity);
                }
            }
        }
        return result;
    }

    public List<VisitPlanTermsEntity> queryVisitPlanTermsList(String guid) {
        // Unlike the two-argument overload, this one queries the database and returns null when
        // the dao is missing.
        return queryRouteList(guid);
    }
}
