/*
 * Looks up distributor rows in the local greenDAO store through one lazily created shared
 * instance, whose DAO is taken from the session when that instance is built. Callers use
 * getInstance() and then a query method. Every query first checks the DAO, because it stays null
 * if no session existed at first construction and the cached instance is never rebuilt. Lookups go
 * by partner id (queryName, queryById), by the Partnerguid matching area parent ids (query), or by
 * a substring of the name together with the phone or the address.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.DistareasEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.DistributorsEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DistributorsHelper extends BaseDatabaseHelper<DistributorsEntity, DistributorsEntityDao> {

    /**
     * Typed as the base class, so getInstance() casts it back to DistributorsHelper; once set, it
     * holds the single instance for the process.
     */
    protected static BaseDatabaseHelper helper;

    private DistributorsHelper() {
        DaoSession session = CreDbUtils.getDaoSession();
        if (session != null) {
            dao = session.getDistributorsEntityDao();
        }
    }

    public static DistributorsHelper getInstance() {
        if (helper == null) {
            helper = new DistributorsHelper();
        }
        return (DistributorsHelper) helper;
    }

    /**
     * Maps each area with a non-empty parent id to the first distributor whose Partnerguid equals
     * that id. Areas without a parent id or without a match add nothing, so the result can be
     * shorter than the input, and two areas sharing a parent id add the same distributor twice. A
     * null or empty input gives an empty list; null comes back only when the DAO is missing.
     */
    public List<DistributorsEntity> query(List<DistareasEntity> distAreasEntity) {
        if (dao == null)
            return null;
        List<DistributorsEntity> distributorsEntities = Lists.newArrayList();

        if (Lists.isNotEmpty(distAreasEntity)) {
            for (DistareasEntity distareasEntity : distAreasEntity) {
                if(!TextUtils.isEmpty(distareasEntity.getParentid())) {
                    List<DistributorsEntity> distributorsList = dao.queryBuilder().
                            where(DistributorsEntityDao.Properties.Partnerguid.eq(distareasEntity.getParentid())).
                            list();
                    if (Lists.isNotEmpty(distributorsList)) {
                        distributorsEntities.add(distributorsList.get(0));
                    }
                }
            }
        }

        return distributorsEntities;
    }

    /**
     * Substring match (SQL LIKE with % on both sides) on phone OR name: info "138" matches a phone
     * 13812345678 as well as any name containing 138. Returns null when there is no DAO.
     */
    public List<DistributorsEntity> queryByNameWithPhone(String info) {
        if (dao == null)
            return null;
        List<DistributorsEntity> distributorsEntities = Lists.newArrayList();
        QueryBuilder queryBuilder = dao.queryBuilder();
        queryBuilder.whereOr(DistributorsEntityDao.Properties.Zztelphone.like("%" + info + "%"),
                DistributorsEntityDao.Properties.Nameorg1.like("%" + info + "%"));

        distributorsEntities = queryBuilder.list();
        return distributorsEntities;
    }

    /**
     * Same LIKE search as queryByNameWithPhone, but against the detail address instead of the
     * phone. It returns an empty list rather than null when the DAO is missing.
     */
    public List<DistributorsEntity> queryByNameWithAddress(String info) {
        List<DistributorsEntity> distributorsEntities = Lists.newArrayList();
        if (dao == null)
            return distributorsEntities;
        QueryBuilder queryBuilder = dao.queryBuilder();
        queryBuilder.whereOr(DistributorsEntityDao.Properties.Zzadddetail.like("%" + info + "%"),
                DistributorsEntityDao.Properties.Nameorg1.like("%" + info + "%"));

        distributorsEntities = queryBuilder.list();
        return distributorsEntities;
    }

    /**
     * Returns the Nameorg1 of the distributor whose Partner equals gysid. The result is null for a
     * missing DAO or an empty id, and an empty string when no row matches or the stored name is
     * null.
     */
    public String queryName(String gysid) {
        if (dao == null)
            return null;
        if(TextUtils.isEmpty(gysid))
            return null;

        String gys = "";


        QueryBuilder<DistributorsEntity> distributorsEntityQueryBuilder = dao.queryBuilder();
        distributorsEntityQueryBuilder.where(DistributorsEntityDao.Properties.Partner.eq(gysid));
        // unique() expects at most one row per Partner value; greenDAO throws if the query yields
        // more than one.
        DistributorsEntity distributorsEntity = distributorsEntityQueryBuilder.unique();
        if(distributorsEntity != null) {
            if(distributorsEntity.getNameorg1() != null) {
                gys = distributorsEntity.getNameorg1();
            }
        }

        return gys;
    }

    /**
     * Unlike queryName, this tolerates several rows with the same Partner by listing them and
     * taking the first; it returns null when none match.
     */
    public DistributorsEntity queryById(String id) {
        if (dao == null)
            return null;
        if(TextUtils.isEmpty(id))
            return null;

        List<DistributorsEntity> distributorsEntities = dao.queryBuilder().
                where(DistributorsEntityDao.Properties.Partner.eq(id)).
                list();
        if(Lists.isNotEmpty(distributorsEntities))
            return distributorsEntities.get(0);
        else
            return null;
    }
}
