/*
 * Reads visit routes from the local greenDAO store through one lazily created instance. Its
 * constructor sets dao only when CreDbUtils has a DaoSession, so without one every query returns
 * null. queryRoute turns route-term link rows into routes, loadPage reads routes twenty at a time,
 * and queryVisitRoutebyId fetches a single route.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteTermEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.VisitRouteEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

public class VisitRouteHelper extends BaseDatabaseHelper<VisitRouteEntity,VisitRouteEntityDao> {

    private VisitRouteHelper(){
        super();
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if(daoSession != null){
            dao = daoSession.getVisitRouteEntityDao();
        }
    }
    protected static BaseDatabaseHelper helper;
    public static VisitRouteHelper getInstance(){
        if(helper == null){
            helper = new VisitRouteHelper();
        }
        return (VisitRouteHelper) helper;
    }


    /**
     * 查询终端关联的路线列表
     */
    public ArrayList<VisitRouteEntity> queryRoute(List<VisitRouteTermEntity> termEntities){

        if(dao == null){
            return null;
        }

        ArrayList<VisitRouteEntity> list =  Lists.newArrayList();

        if (Lists.isNotEmpty(termEntities)){

            // For each link row, the route whose Id equals its zobjectid is loaded. Link rows with
            // no matching route add nothing, so the result can be shorter than the input, and an
            // empty input gives an empty list.
            for (VisitRouteTermEntity termEntity : termEntities) {


                List<VisitRouteEntity> entities = dao.queryBuilder().where(VisitRouteEntityDao.Properties.Id.eq(termEntity.getZobjectid())).list();

                if (Lists.isNotEmpty(entities)){
                    // Only the first matching route is kept. It gets the term's partner number,
                    // item and sequence, plus its own guid, on its itRoute; these changes stay on
                    // the loaded objects, as nothing here writes them back.
                    VisitRouteEntity entity = entities.get(0);

                    // 组装itroute
                    entity.getItRoute().setZzpartnerno(termEntity.getZzpartnerno());
                    entity.getItRoute().setZzlitem1s(termEntity.getZzlitem1s());
                    entity.getItRoute().setZzsequences(termEntity.getZzsequences());
                    entity.getItRoute().setObjectids(entity.getGuid());

                    list.add(entity);
                }
            }
        }

        return list;
    }

    /**
     * 分页查询，每页20条
     * @param page 页码
     * @return 当前页的路线列表
     */
    public List<VisitRouteEntity>  loadPage( int page){
        if(dao == null){
            return null;
        }

        // Pages start at zero: page 0 covers rows 0 to 19, and page 2 skips 40 rows and returns
        // rows 40 to 59. No ordering is set, so rows come in whatever order the database yields.
        int offset = page * 20;

        List<VisitRouteEntity> list = dao.queryBuilder().offset(offset).limit(20).list();
        return list;
    }

    /**
     * The route with this id, or null.
     */
    public VisitRouteEntity queryVisitRoutebyId(String id) {
        if (dao == null || TextUtils.isEmpty(id)) {
            return null;
        }
        List<VisitRouteEntity> list = dao.queryBuilder().where(VisitRouteEntityDao.Properties.Id.eq(id)).list();
        // When several rows share the id, only the first one returned is used.
        return Lists.isNotEmpty(list) ? list.get(0) : null;
    }
}
