/*
 * Helper over the distributor dealer DAO that searches by a substring of either the address or the
 * name, and looks up one row by dealer number. The constructor is public, so instances beyond the
 * cached one can be made, and each reads the DAO from the session when created.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.DistributorDealerEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.entity.DistributorDealerEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DistributorDealerEntityHelper extends BaseDatabaseHelper<DistributorDealerEntity, DistributorDealerEntityDao> {
    private static DistributorDealerEntityHelper helper;

    public DistributorDealerEntityHelper(){
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if(daoSession != null){
            dao  = daoSession.getDistributorDealerEntityDao();
        }
    }

    public static DistributorDealerEntityHelper getInstance(){
        if (helper == null) {
            helper = new DistributorDealerEntityHelper();
        }
        return helper;
    }



    /**
     * 通过名称和地址来查询 分销商分销信息数据
     */
    public List<DistributorDealerEntity> queryByNameWithAddress(String nameOrAddr) {
        // A missing DAO yields an empty list here, not null as in query.
        List<DistributorDealerEntity> list = Lists.newArrayList();
        if (dao == null) return list;
        // whereOr joins the two LIKE conditions with OR, so "abc" matches a row whose name
        // contains abc even if its address does not. An empty argument matches every row with a
        // non-null name or address, and a null argument becomes "%null%".
        QueryBuilder builder = dao.queryBuilder();
        builder.whereOr(
                DistributorDealerEntityDao.Properties.Zzjxsdz.like("%" + nameOrAddr + "%"),
                DistributorDealerEntityDao.Properties.Zzjxsmc.like("%" + nameOrAddr + "%")
        );
        list =  builder.list();
        return list;
    }


    public DistributorDealerEntity query(String zzjxsbh) {
        if(dao == null){
            return null;
        }

        // An empty number returns null without querying. Otherwise the first row with that Zzjxsbh
        // is returned, or null if none exists.
        if(TextUtils.isEmpty(zzjxsbh)) return null;

        List<DistributorDealerEntity> list = dao.queryBuilder()
                .where(
                        DistributorDealerEntityDao.Properties.Zzjxsbh.eq(zzjxsbh)
                ).list();
        if(Lists.isNotEmpty(list)){
            return list.get(0);
        }
        return null;
    }

}
