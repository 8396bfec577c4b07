/*
 * Queries route-term link rows from the local greenDAO store through one lazily created instance;
 * each row ties a route (zobjectid) to a partner number (zzpartnerno). The constructor sets dao
 * only when a DaoSession exists, so without one each query returns null. Lookups go by route, by
 * partner, by route plus a list of partners, or by route excluding one partner, and BY_SEQUENCE
 * sorts the results by their sequence field.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.VisitRouteTermEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.VisitRouteTermEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.utils.Lists;

import java.util.Comparator;
import java.util.List;

public class VisitRouteTermHelper extends BaseDatabaseHelper<VisitRouteTermEntity,VisitRouteTermEntityDao> {

    private VisitRouteTermHelper(){
        super();
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if(daoSession != null){
            dao = daoSession.getVisitRouteTermEntityDao();
        }
    }
    protected static BaseDatabaseHelper helper;
    public static VisitRouteTermHelper getInstance(){
        if(helper == null){
            helper = new VisitRouteTermHelper();
        }
        return (VisitRouteTermHelper) helper;
    }


    /**
     * Orders route terms by zzsequences as a number, so "2" comes before "10". A null term or a
     * sequence that is not a number sorts after the numbered ones.
     */
    public static final Comparator<VisitRouteTermEntity> BY_SEQUENCE = (o1, o2) -> Long.compare(sequence(o1), sequence(o2));

    /**
     * Integer.valueOf throws on a null entity, on a null or non-numeric string and on a number
     * outside the int range. Each of these is caught and mapped to Long.MAX_VALUE, so such terms
     * sort last and tie with each other. Example: "2" gives 2, "10" gives 10, and "x" gives
     * Long.MAX_VALUE.
     */
    private static long sequence(VisitRouteTermEntity entity) {
        try {
            return Integer.valueOf(entity.getZzsequences());
        } catch (Exception e) {
            return Long.MAX_VALUE;
        }
    }

    /**
     * 方法描述：查询路线对应的关联终端列表
     * @methodName: queryRouteList
     * @param zobjectid 路线id
     * @return:   List<VisitRouteTermEntity> 终端列表
     */
    public List<VisitRouteTermEntity> queryRouteList(String zobjectid){

        if(dao == null){
            return null;
        }

        // An empty or null route id gives null, not an empty list.
        if(TextUtils.isEmpty(zobjectid)){
            return null;
        }

        List<VisitRouteTermEntity> lists = dao.queryBuilder().where(
                VisitRouteTermEntityDao.Properties.Zobjectid.eq(zobjectid)
        ).list();

        return lists;
    }


    /**
     * 方法描述：根据终端id查询路线
     * @methodName: queryRouteTerminalList
     * @param zzpartnerno 终端id
     * @return:   List<VisitRouteTermEntity> 列表
     */
    public List<VisitRouteTermEntity > queryRouteTerminalList(String zzpartnerno){

        if(dao == null){
            return null;
        }

        // An empty or null partner number gives null; otherwise every link row of that partner is
        // returned, across all routes.
        if(TextUtils.isEmpty(zzpartnerno)){
            return null;
        }


        List<VisitRouteTermEntity> lists = dao.queryBuilder().where(VisitRouteTermEntityDao.Properties.Zzpartnerno.eq(zzpartnerno)).list();

        return lists;
    }


    /**
     * 方法描述：根据路线id查询路线下面的终端列表
     * @methodName: queryRouteOrderList
     * @param routeId 路线id
     * @return:   List<VisitRouteTermEntity> 列表
     */
    public List<VisitRouteTermEntity> queryRouteOrderList(String routeId){

        if(dao == null){
            return null;
        }


        // Unlike queryRouteList, routeId is not checked for empty before it goes into the query.
        List<VisitRouteTermEntity> lists = dao.queryBuilder().where(VisitRouteTermEntityDao.Properties.Zobjectid.eq(routeId)).list();

        return lists;
    }

    /**
     * 查询路线下面的关联终端
     * @param routeId
     * @param ids
     * @return
     */
    public List<VisitRouteTermEntity>  query(String routeId,List<String> ids) {
        if(dao == null){
            return null;
        }

        if (Lists.isEmpty(ids)){
            return Lists.newArrayList();
        }

        List<VisitRouteTermEntity> result =  Lists.newArrayList();
        // Each id gets its own query, matching both the partner and the route. The result holds
        // exactly one entry per id, in input order, so repeated ids give repeated entries.
        for (String id : ids) {
            List<VisitRouteTermEntity> lists = dao.queryBuilder().where(
                    VisitRouteTermEntityDao.Properties.Zzpartnerno.eq(id),
                    VisitRouteTermEntityDao.Properties.Zobjectid.eq(routeId)
                    ).list();

            if (Lists.isNotEmpty(lists)){
                // When several link rows match, only the first one returned is used.
                VisitRouteTermEntity termEntity = lists.get(0);
                result.add(termEntity);
            } else {
                // 本地没有关联记录，直接返回一个新的实体
                VisitRouteTermEntity termEntity = new VisitRouteTermEntity();
                // Without a stored link, a new entity that is not saved is built with the current
                // app user, the route id in objectids and the partner id; zobjectid is not set on
                // it here.
                termEntity.setAppuser(Global.getAppuser());
                termEntity.setObjectids(routeId);
                termEntity.setZzpartnerno(id);
                result.add(termEntity);
            }
        }

        return result;

    }


    /**
     * 查询路线下面非当前终端的数据
     * @param routeId
     * @param own
     * @return
     */
    public List<VisitRouteTermEntity> query(String routeId, String own) {

        if(dao == null){
            return null;
        }


        // Empty arguments give an empty list rather than null.
        if (TextUtils.isEmpty(routeId) || TextUtils.isEmpty(own)){
            return Lists.newArrayList();
        }


        // notEq becomes an SQL <> test, which does not match rows whose zzpartnerno is NULL, so
        // those rows are left out along with own's rows.
        List<VisitRouteTermEntity> list = dao.queryBuilder().where(
                VisitRouteTermEntityDao.Properties.Zzpartnerno.notEq(own),
                VisitRouteTermEntityDao.Properties.Zobjectid.eq(routeId)
        ).list();

        return list;
    }


}
