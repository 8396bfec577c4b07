/*
 * Looks up terminal format rows in the greenDAO table behind TerminalYtEntityDao through one
 * lazily created instance. Its dao is taken once from CreDbUtils' DaoSession and stays null if no
 * session exists; every query then returns null, an empty list or the placeholder text instead of
 * touching the database. The two-argument queryFrom finds one row by store type and optional
 * Zbn_type, queryFromLine returns all rows for a store type, and the one-argument queryFrom turns
 * a Zbn_type into its display text.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.TerminalYtEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.TerminalYtEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 终端业态表
 */
public class TerminalYtHelper extends BaseDatabaseHelper<TerminalYtEntity, TerminalYtEntityDao> {
    private static TerminalYtHelper helper;

    private TerminalYtHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (null != daoSession) {
            dao = daoSession.getTerminalYtEntityDao();
        }
    }

    public static TerminalYtHelper getInstance() {
        // The instance is built on the first call and reused after, so its dao reflects whether a
        // DaoSession existed at that first call.
        if (helper == null) {
            helper = new TerminalYtHelper();
        }
        return helper;
    }


    /**
     * 根据 zzstore_type1 和 zbn_type（可为空）查询对应的单个终端业态
     */
    public TerminalYtEntity queryFrom(String zzstore_type1, String zzbn_type) {
        if (null == dao) return null;
        TerminalYtEntity terminalEntity;
        QueryBuilder queryBuilder = dao.queryBuilder();
        queryBuilder.where(TerminalYtEntityDao.Properties.Zzstore_type1.eq(zzstore_type1));
        // An empty zzbn_type adds no second condition, so the first row of that store type is
        // taken whatever its Zbn_type.
        if (!TextUtils.isEmpty(zzbn_type))
            queryBuilder.where(TerminalYtEntityDao.Properties.Zbn_type.eq(zzbn_type));
        // No ordering is set, so "first" is whichever matching row the query returns first.
        if (Lists.isNotEmpty(queryBuilder.list())) {
            terminalEntity = (TerminalYtEntity) queryBuilder.list().get(0);
        } else {
            return null;
        }
        return terminalEntity;
    }

    public List<TerminalYtEntity> queryFromLine(String zzstore_type1) {
        List<TerminalYtEntity> terminalYtEntities = Lists.newArrayList();
        if (null == dao) return terminalYtEntities;
        List<TerminalYtEntity> typeInfoEntities = dao.queryBuilder()
                .where(TerminalYtEntityDao.Properties.Zzstore_type1.eq(zzstore_type1))
                .list();
        return typeInfoEntities;
    }

    public String queryFrom(String zbn_type) {
        List<TerminalYtEntity> terminalYtEntities = Lists.newArrayList();
        // The same placeholder text comes back for a missing dao, an empty zbn_type, or no
        // matching row, so callers cannot tell these apart.
        if (null == dao || TextUtils.isEmpty(zbn_type)) return "暂无数据";
        List<TerminalYtEntity> typeInfoEntities = dao.queryBuilder()
                .where(TerminalYtEntityDao.Properties.Zbn_type.eq(zbn_type))
                .list();
        if (Lists.isNotEmpty(typeInfoEntities)) {
            return typeInfoEntities.get(0).getZbn_type_txt();
        }
        return "暂无数据";
    }


}
