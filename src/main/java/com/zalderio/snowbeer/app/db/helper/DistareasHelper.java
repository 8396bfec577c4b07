/*
 * Singleton over the distribution area DAO. The three-id query needs both an office and a group
 * and narrows by Zzgzzid only when one is given. queryGz applies each non-empty id on its own, and
 * the one-argument query returns the first row whose Parentid equals the given id.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.DistareasEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.DistareasEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DistareasHelper extends BaseDatabaseHelper<DistareasEntity, DistareasEntityDao> {
    private static DistareasHelper distareasHelper ;

    private DistareasHelper(){
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (daoSession != null) {
            dao = daoSession.getDistareasEntityDao();
        }
    }

    public static DistareasHelper getInstance(){
        if(distareasHelper == null){
            distareasHelper = new DistareasHelper();
        }
        return distareasHelper;
    }


    /**
     *  获取分销商区域信息
     * @param Zzofficeid  大区ID
     * @param Zzgroupid   业务包ID
     * @param Zzgzzid     理货组ID
     */
    public List<DistareasEntity> query(String Zzofficeid, String Zzgroupid, String Zzgzzid) {
        // Null means there is no DAO; an empty list means the office or group id was empty or
        // nothing matched.
        if(dao == null) return null;

        List<DistareasEntity> list = Lists.newArrayList();
        // Example: ("", "B", "C") skips the query and returns an empty list, because the office id
        // is empty.
        if(!TextUtils.isEmpty(Zzofficeid) && !TextUtils.isEmpty(Zzgroupid) ){
            
            // Example: ("A", "B", "") filters on office and group only, while ("A", "B", "C") also
            // requires Zzgzzid = "C".
            if(TextUtils.isEmpty(Zzgzzid)){
                list = dao.queryBuilder()
                        .where(
                                DistareasEntityDao.Properties.Zzofficeid.eq(Zzofficeid),
                                DistareasEntityDao.Properties.Zzgroupid.eq(Zzgroupid))
                        .list();
            }else {
                list = dao.queryBuilder()
                        .where(
                                DistareasEntityDao.Properties.Zzofficeid.eq(Zzofficeid),
                                DistareasEntityDao.Properties.Zzgroupid.eq(Zzgroupid),
                                DistareasEntityDao.Properties.Zzgzzid.eq(Zzgzzid))
                        .list();
            }

            // Both return statements give the same variable; the outer one returns the still-empty
            // list.
            return list;
        }
        return list;
    }



    /**
     *  获取分销商区域信息，只按非空的条件过滤
     * @param Zzofficeid  大区ID
     * @param Zzgroupid   业务包ID
     * @param Zzgzzid     理货组ID
     */
    public List<DistareasEntity> queryGz(String Zzofficeid, String Zzgroupid, String Zzgzzid) {
        if(dao == null) return null;


        // Each where call adds an ANDed condition. With all three ids empty, no condition is added
        // and the whole table is returned; ("", "B", "") returns every row of group B across all
        // offices.
        QueryBuilder<DistareasEntity> builder = dao.queryBuilder();

        List<DistareasEntity> list = Lists.newArrayList();
        if( !TextUtils.isEmpty(Zzofficeid)){
            builder.where(DistareasEntityDao.Properties.Zzofficeid.eq(Zzofficeid));
        }

        if(!TextUtils.isEmpty(Zzgroupid)){
            builder.where(DistareasEntityDao.Properties.Zzgroupid.eq(Zzgroupid));
        }

        if( !TextUtils.isEmpty(Zzgzzid)){
            builder.where(DistareasEntityDao.Properties.Zzgzzid.eq(Zzgzzid));
        }
        list = builder.list();

        return list;
    }



    /**
     * 根据上级区域ID查询下级区域数据
     * @param partnerguid
     */
    public DistareasEntity query(String partnerguid) {
        if(dao == null) return null;
        if (TextUtils.isEmpty(partnerguid)) return null;

        // The given id is compared to Parentid, so this finds rows whose parent is that id; only
        // the first such row is returned.
        List<DistareasEntity> list = dao.queryBuilder()
                .where(DistareasEntityDao.Properties.Parentid.eq(partnerguid))
                .list();

        // Without an ordering, which child comes first is not fixed when several rows share the
        // parent.
        if (Lists.isNotEmpty(list))
            return list.get(0);
        else
            return null;
    }
}
