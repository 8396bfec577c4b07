/*
 * Provides a lazily created single instance that binds the base database helper to the greenDAO
 * DAO for TerminalLabelDwonHeadEntity.
 */
package com.zalderio.snowbeer.app.common.holder;

import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.TerminalLabelDwonHeadEntityDao;
import com.zalderio.snowbeer.app.db.helper.BaseDatabaseHelper;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.entity.TerminalLabelDwonHeadEntity;

/**
 * 标注属性对应的帮助类
 *
 */

public class TerminalLabelDownHeadHolder extends BaseDatabaseHelper<TerminalLabelDwonHeadEntity, TerminalLabelDwonHeadEntityDao> {
    protected static BaseDatabaseHelper helper;
    /**
     * The DAO is assigned only when CreDbUtils returns a session; otherwise dao keeps whatever the
     * base class gives it.
     */
    private TerminalLabelDownHeadHolder(){
        DaoSession daoSession= CreDbUtils.getDaoSession();
        if (daoSession!=null) {
            dao=daoSession.getTerminalLabelDwonHeadEntityDao();
        }
    }

    /**
     * Created on the first call and cached in the static helper field, so later calls reuse it.
     */
    public static TerminalLabelDownHeadHolder getInstance() {
        if (helper == null) {
            helper = new TerminalLabelDownHeadHolder();
        }
        return (TerminalLabelDownHeadHolder) helper;
    }
}
