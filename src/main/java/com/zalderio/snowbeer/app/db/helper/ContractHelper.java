/*
 * Lazily created singleton that wraps the greenDAO contract DAO and looks up contract rows by
 * their Contractcd code, optionally narrowed by an exact Time value. The constructor takes the DAO
 * from the shared DaoSession. When no session exists at that moment, dao stays unset and every
 * query here returns null. The single-row lookups return the first row of an unordered result, so
 * when several rows share a code, which one comes back is not fixed.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.greendao.ContractEntityDao;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.entity.contract.ContractEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ContractHelper extends BaseDatabaseHelper<ContractEntity, ContractEntityDao>{
    /**
     * Typed as the base helper, so getInstance must cast it back. It is declared in this class, so
     * it is a separate field from the same-named one in DealerInStockDownEntityHelper; if both
     * classes shared one field, one of the casts would fail.
     */
    protected static BaseDatabaseHelper mBaseDatabaseHelper;

    private ContractHelper(){
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (daoSession != null) {
            dao = daoSession.getContractEntityDao();
        }
    }

    public static ContractHelper getInstance() {
        // Check-then-create without synchronization, so two threads can each build a helper. The
        // constructor's DAO lookup runs only for the instance that gets cached.
        if (mBaseDatabaseHelper == null) {
            mBaseDatabaseHelper = new ContractHelper();
        }
        return (ContractHelper) mBaseDatabaseHelper;
    }


    /**
     * 查询指定合同的详情
     * @param contractId 合同id
     */
    public ContractEntity queryOfTypeOne( String contractId){
        // Null covers both a missing DAO and an empty id, and also the no-match case below, so
        // callers cannot tell these apart.
        if(dao == null || TextUtils.isEmpty(contractId)){
            return null;
        }
        // This empty list is never used; builder.list() below replaces it.
        List<ContractEntity> list = Lists.newArrayList();
        QueryBuilder<ContractEntity> builder = dao.queryBuilder();
        builder.where(ContractEntityDao.Properties.Contractcd.eq(contractId));
        list = builder.list();

        if(Lists.isNotEmpty(list)){
            return list.get(0);
        }
        return null;
    }

    /**
     * 查询指定合同的所有记录
     * @param contractId 合同id
     */
    public List<ContractEntity> queryOfTypeList(String contractId){
        // Unlike the single-row lookup, a query with no hits returns an empty list here; null only
        // means there is no DAO or the id is empty.
        if(dao == null || TextUtils.isEmpty(contractId)){
            return null;
        }
        List<ContractEntity> list = Lists.newArrayList();
        QueryBuilder<ContractEntity> builder = dao.queryBuilder();
        builder.where(ContractEntityDao.Properties.Contractcd.eq(contractId));
        list = builder.list();

        return list;
    }

    /**
     * 查询指定合同在指定时间的详情
     * @param contractId 合同id
     * @param time 时间
     */
    public ContractEntity queryOfTypeOne( String contractId, String time){
        if(dao == null || TextUtils.isEmpty(contractId) || TextUtils.isEmpty(time)){
            return null;
        }
        List<ContractEntity> list = Lists.newArrayList();
        QueryBuilder<ContractEntity> builder = dao.queryBuilder();
        builder.where(ContractEntityDao.Properties.Contractcd.eq(contractId));
        // The two where calls are combined with AND, so a row must match both the code and the
        // time string exactly; for example, a different time format stored in the column gives no
        // hit.
        builder.where(ContractEntityDao.Properties.Time.eq(time));
        list = builder.list();

        if(Lists.isNotEmpty(list)){
            return list.get(0);
        }
        return null;
    }
}
