/*
 * Owns the single greenDAO DaoSession for the main crb_crm.db database and hands it to the helper
 * singletons. init opens the file through CreDbOpenHelper, using the application from
 * LibApplication, and builds a session from it. Helpers read that session through getDaoSession in
 * their constructors, so init has to run before any helper's getInstance; otherwise that helper
 * keeps a null DAO. clearDataBases empties a fixed set of tables in the same session.
 */
package com.zalderio.snowbeer.app.db.utils;

import com.zalderio.snowbeer.app.db.greendao.DaoMaster;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.britevel.cre.frame.base.LibApplication;

import org.greenrobot.greendao.database.Database;

public class CreDbUtils {

    /**
     * Null until init succeeds; each successful init replaces it with a new session.
     */
    private static DaoSession session;

    public static void init() {
        // Any exception while opening or creating the database is caught and dropped, so a failed
        // init leaves session unchanged (null on a first call) and gives the caller no signal.
        try {
            DaoMaster.OpenHelper helper = new CreDbOpenHelper(LibApplication.getApplication(), "crb_crm.db");
            Database db = helper.getWritableDb();
            session = new DaoMaster(db).newSession();
        } catch (Exception e) {

        }
    }

    /**
     * Returns null when init has not run or has failed; the helpers check for that before taking a
     * DAO.
     */
    public static DaoSession getDaoSession() {
        return session;
    }

    /**
     * Deletes every row from each listed table but keeps the tables themselves. Tables not listed,
     * such as the one for AiWateredImageEntity, keep their rows.
     */
    public static void clearDataBases() {
        try {
            // The deletions run one after another with no transaction around them. If one throws,
            // the catch below skips all the rest, and the deletions already done stay done.
            if (session != null) {
                session.getBaseDataBeanDao().deleteAll();
                session.getBaseLastVisitDataEntityDao().deleteAll();
                session.getBrandHsEntityDao().deleteAll();
                session.getBrandIsEntityDao().deleteAll();
                session.getCityCountyEntityDao().deleteAll();
                session.getCityEntityDao().deleteAll();
                session.getCompetingGoodsEntityDao().deleteAll();
                session.getDealerAndSupplierEntityDao().deleteAll();
                session.getDisplayTypesEntityDao().deleteAll();
                session.getDistareasEntityDao().deleteAll();
                session.getDistributorsOrderEntityDao().deleteAll();
                session.getFyPromotorEntityDao().deleteAll();
                session.getHighPointEntityDao().deleteAll();
                session.getLargeArchivalEntityDao().deleteAll();
                session.getPersonsEntityDao().deleteAll();
                session.getPlanToVisitCleanEntityDao().deleteAll();
                session.getProductEntityDao().deleteAll();
                session.getProductGuidEntityDao().deleteAll();
                session.getProvinceCityEntityDao().deleteAll();
                session.getSummaryEntityDao().deleteAll();
                session.getSupervisionTerminalEntityDao().deleteAll();
                session.getTerminalEntityDao().deleteAll();
                session.getTerminalOrgEntityDao().deleteAll();
                session.getTerminalTypeEntityDao().deleteAll();
                session.getUniqueKeyEntityDao().deleteAll();
                session.getVisitPlanEntityDao().deleteAll();
                session.getVisitPlanTermsEntityDao().deleteAll();
                session.getVisitRouteEntityDao().deleteAll();
                session.getVisitRouteTermEntityDao().deleteAll();
                session.getDealerInStockDownEntityDao().deleteAll();
                session.getDistributorDealerEntityDao().deleteAll();
                session.getDistributorsEntityDao().deleteAll();
                session.getDistributorDealerEntityDao().deleteAll();
                session.getEmployeeEntityDao().deleteAll();
                session.getLightBoxEntityDao().deleteAll();
                session.getTerminalApplyEntityDao().deleteAll();
                session.getVisitIndexListEntityDao().deleteAll();
                session.getVisitShowHiddenEntityDao().deleteAll();
                session.getVividnessEntityDao().deleteAll();
                session.getCompleteddDealerCheckEntityDao().deleteAll();
                session.getCompletedTerminalCheckEntityDao().deleteAll();
                session.getCompletedVisitEntityDao().deleteAll();
                session.getImageEntityDao().deleteAll();
                session.getFileInfoDao().deleteAll();
                session.getOrderLoginEntityDao().deleteAll();
                session.getTwoBatchDealerEntityDao().deleteAll();
                session.getCxyPersonEntityDao().deleteAll();
                session.getCxyTerminalEntityDao().deleteAll();
            }
        } catch (Exception e) {

        }
    }

}
