/*
 * Looks up contact rows through a persons DAO taken from the database session and held by a lazily
 * created shared instance. Two lookups filter on Partner1, one of them also matching a name
 * fragment, and a third fetches a single row by the Partner column. Every lookup returns null when
 * no DAO was obtained.
 */
package com.zalderio.snowbeer.app.db.helper;

import com.blankj.utilcode.util.StringUtils;
import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.PersonsEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Description:     联系人信息工具类
 */
public class PersonsEntityHelper extends BaseDatabaseHelper<PersonsEntity, PersonsEntityDao> {
    /**
     * Each helper class declares its own static field, so this instance is not shared with other
     * helpers; getInstance casts it back.
     */
    protected static BaseDatabaseHelper helper;

    public PersonsEntityHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if  (daoSession != null) {
            dao = daoSession.getPersonsEntityDao();
        }
    }

    public static PersonsEntityHelper getInstance() {
        if (helper == null) {
            helper = new PersonsEntityHelper();
        }
        return (PersonsEntityHelper) helper;
    }


    /**
     * Conditions passed together to where are ANDed: a row needs Partner1 equal to terminalid and
     * Nameorg1 containing personName anywhere, e.g. "ang" matches "Wang".
     */
    public List<PersonsEntity> query(String terminalid, String personName) {
        if (dao == null) return null;
        List<PersonsEntity> list = Lists.newArrayList();

        QueryBuilder<PersonsEntity> qb = dao.queryBuilder();

        qb.where(PersonsEntityDao.Properties.Partner1.eq(terminalid),
                PersonsEntityDao.Properties.Nameorg1.like("%" + personName + "%")
                );

        return qb.list();
    }

    public List<PersonsEntity> queryByPartner(String terminalId) {
        if (dao == null) return null;
        List<PersonsEntity> list = Lists.newArrayList();

        QueryBuilder<PersonsEntity> qb = dao.queryBuilder();

        qb.where(PersonsEntityDao.Properties.Partner1.eq(terminalId));

        return qb.list();
    }

    /**
     * Filters on Partner, not Partner1. An empty partner returns null without querying, and when
     * several rows match, the first one the query returns is taken.
     */
    public PersonsEntity queryOfProductid(String partner) {
        if (dao == null) return null;
        if (StringUtils.isEmpty(partner)) return null;

        QueryBuilder<PersonsEntity> qb = dao.queryBuilder();
        qb.where(PersonsEntityDao.Properties.Partner.eq(partner));
        List<PersonsEntity> list = qb.list();

        if (Lists.isNotEmpty(list)) return list.get(0);

        return null;
    }
}
