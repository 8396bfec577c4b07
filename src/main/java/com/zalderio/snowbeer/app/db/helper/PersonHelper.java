/*
 * Lazily creates one shared helper and stores the session's persons DAO in the inherited dao field
 * for the base-class operations.
 */
package com.zalderio.snowbeer.app.db.helper;

import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.PersonsEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;

public class PersonHelper extends BaseDatabaseHelper<PersonsEntity, PersonsEntityDao> {
    private static PersonHelper helper;
    /**
     * The constructor is private, so instances only come from getInstance; if no session exists
     * yet, dao stays unset.
     */
    private PersonHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if  (daoSession != null) {
            dao = daoSession.getPersonsEntityDao();
        }

    }

    public static PersonHelper getInstance() {
        if (helper == null) {
            helper = new PersonHelper();
        }
        return helper;
    }


}
