/*
 * Fetches the stored OrderLoginEntity for the current app user, as reported by Global.getAppuser,
 * from the greenDAO session of CreDbUtils. The lazy singleton captures its DAO once, when it is
 * first constructed.
 */
package com.zalderio.snowbeer.app.db.helper.sales;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.OrderLoginEntityDao;
import com.zalderio.snowbeer.app.db.helper.BaseDatabaseHelper;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.entity.order.OrderLoginEntity;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class OrderLoginHelper extends BaseDatabaseHelper<OrderLoginEntity, OrderLoginEntityDao> {

    protected static OrderLoginHelper helper;

    private OrderLoginHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (daoSession != null) {
            this.dao = daoSession.getOrderLoginEntityDao();
        }
    }

    public static OrderLoginHelper getInstance() {
        if (helper == null) {
            helper = new OrderLoginHelper();
        }
        return helper;
    }

    /**
     * 查询当前用户的记录
     */
    public OrderLoginEntity query() {
        // The user is read on every call rather than cached, so after a user switch the same
        // helper instance returns the new user's row.
        String user = Global.getAppuser();

        // A missing DAO or an empty current user yields null, the same result as having no stored
        // row.
        if (dao == null || TextUtils.isEmpty(user)) {
            return null;
        }

        QueryBuilder<OrderLoginEntity> qb = dao.queryBuilder().where(OrderLoginEntityDao.Properties.UserLoginName.eq(user));
        List<OrderLoginEntity> list = qb.list();

        if (Lists.isNotEmpty(list)) {
            // If several rows share the login name, only the first is used; no ordering is
            // applied.
            return list.get(0);
        }

        return null;
    }


}
