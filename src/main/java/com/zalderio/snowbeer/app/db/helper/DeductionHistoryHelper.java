/*
 * Singleton over the deduction history DAO. It finds the logged-in user's unsubmitted record for
 * one terminal and contract in the current month, and it deletes records by contract. The user
 * comes from Global.getAppuser and the month from the device clock, so the same arguments give
 * different results after a change of user or a month rollover.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.DeductionHistoryEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.DeductionHistoryEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class DeductionHistoryHelper extends BaseDatabaseHelper<DeductionHistoryEntity, DeductionHistoryEntityDao> {
    private static DeductionHistoryHelper deductionHistoryHelper ;

    public static DeductionHistoryHelper getInstance(){
        if(deductionHistoryHelper == null){
            deductionHistoryHelper = new DeductionHistoryHelper();
        }
        return deductionHistoryHelper;
    }
    private DeductionHistoryHelper(){
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (daoSession != null) {
            dao = daoSession.getDeductionHistoryEntityDao();
        }
    }

    /**
     * 查询当前的扣款历史记录
     * 查询当前终端，当前月份，当前合同的足迹
     * @param terminalid
     * @param contractId
     */
    public DeductionHistoryEntity query(String terminalid, String contractId){
        // The user is read before the checks, so an empty logged-in user also yields null.
        String appuser = Global.getAppuser();
        if(dao == null || TextUtils.isEmpty(terminalid) || TextUtils.isEmpty(contractId) || TextUtils.isEmpty(appuser)){
            return null;
        }


        // The current time is formatted as a yyyyMM string: four-digit year then two-digit month.
        // Stored Date values must use the same form to match.
        String date = TimeUtil.format(System.currentTimeMillis(),"yyyyMM");
        // All five conditions are ANDed. IsSubmit false leaves out records that are already
        // submitted, and only the first match is returned.
        List<DeductionHistoryEntity> list = dao.queryBuilder()
                .where(
                        DeductionHistoryEntityDao.Properties.Appuser.eq(appuser),
                        DeductionHistoryEntityDao.Properties.TerminalNo.eq(terminalid),
                        DeductionHistoryEntityDao.Properties.ProtocolNo.eq(contractId),
                        DeductionHistoryEntityDao.Properties.Date.eq(date),
                        DeductionHistoryEntityDao.Properties.IsSubmit.eq(false)
                )
                .list();


        if(Lists.isNotEmpty(list)){
            return list.get(0);
        }
        return null;
    }


    /**
     * 删除协议对应的扣款明细
     * @param contractId
     */
    public void deleteByProtocolId(String contractId){
        if(TextUtils.isEmpty(contractId) || dao == null){
            return;
        }

        // The delete runs in SQL for every user and month with this ProtocolNo, not only the
        // current user's. Because it skips detaching, entities already loaded into greenDAO's
        // identity scope stay cached and can still be returned by later loads by key.
        dao.queryBuilder()
                .where(
                        DeductionHistoryEntityDao.Properties.ProtocolNo.eq(contractId)
                )
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
}
