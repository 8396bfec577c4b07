/*
 * Reads and replaces visit guide configuration rows, filtered by visit type (Bftyp), supervision
 * type, Type and model id, mostly sorted by Zindex. The terminal, dealer and store-patrol queries
 * pass their rows through getMinOrgConfig, which keeps only the rows bound to the most specific
 * sales organisation level that has matches: group, then office with org, then org alone. The save
 * methods first delete the rows of one supervision type, and for saveEntity2 one model id, before
 * saving the new list. The instance is lazily created and its dao is null when CreDbUtils has no
 * DaoSession, in which case queries return null and saves do nothing.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.db.entity.DistareasEntity;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalOrgEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.VisitIndexListEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.VisitIndexListEntity;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.utils.Lists;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class VisitIndexListHelper extends BaseDatabaseHelper<VisitIndexListEntity, VisitIndexListEntityDao> {
    private static VisitIndexListHelper indexListHelper;

    private VisitIndexListHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (null != daoSession) {
            dao = daoSession.getVisitIndexListEntityDao();
        }
    }

    public static VisitIndexListHelper getInstance() {
        if (indexListHelper == null) {
            indexListHelper = new VisitIndexListHelper();
        }
        return indexListHelper;
    }

    /**
     * 获取终端拜访指引配置  bftyp=X
     */
   public List<VisitIndexListEntity> querySalesTerminalConfig(TerminalEntity terminalEntity){
        // Null comes back for a missing dao, a null terminal or an empty store type; an empty list
        // means rows existed but none matched the terminal's organisation.
        if (dao == null){
            return null;
        }
        if (terminalEntity == null){
            return null;
        }
        String type = terminalEntity.getZzstoretype1();
        String zdhzxz = terminalEntity.getZzfld00005v();

        String terminalId = terminalEntity.getPartnerguid();

       if (TextUtils.isEmpty(type)){
           return null;
       }
       // The terminal's organisation row, looked up by partner guid, takes precedence over the
       // sales org fields on the terminal itself.
       TerminalOrgEntity orgEntity = TerminalOrgEntityHelper.getInstance().query(terminalId);

       QueryBuilder<VisitIndexListEntity> queryBuilder = dao.queryBuilder()
               .where(VisitIndexListEntityDao.Properties.Type.eq(type),VisitIndexListEntityDao.Properties.Bftyp.eq(BaseConfig.bftyp_X));
       // Only when the current area equals that code and the terminal has a zzfld00005v value is
       // the Zdhzxz filter added; elsewhere all rows of the type qualify.
       if (TextUtils.equals(Global.getArea(),"50002082") && !TextUtils.isEmpty(zdhzxz)){ //该区域下，如果zdhzxz不为空，需要按zdhzxz过滤
           queryBuilder.where(VisitIndexListEntityDao.Properties.Zdhzxz.eq(zdhzxz));
       }

       // getMinOrgConfig keeps rows in list order, so this Zindex sort carries through to the
       // result.
       queryBuilder.orderAsc(VisitIndexListEntityDao.Properties.Zindex);

       if (orgEntity != null){
           return getMinOrgConfig(queryBuilder.list(),orgEntity.getZzmaket_id(),orgEntity.getZzoffice_id(),orgEntity.getZzgroup_id());
       }else {
           return getMinOrgConfig(queryBuilder.list(),terminalEntity.getSales_org(),terminalEntity.getSales_office(),terminalEntity.getSales_group());

       }


   }

   //返回组织机构最小的配置
    private List<VisitIndexListEntity> getMinOrgConfig(List<VisitIndexListEntity> allList,String sales_org,String sales_office,String sales_group){
        // Tries three levels and returns at the first that yields rows. Each input gets "O "
        // prepended unless it already contains "O ". Example: group "1234" matches rows with
        // Sales_group "O 1234"; if none, office "A" and org "B" match rows with empty Sales_group,
        // Sales_org "O B" and Sales_office "O A"; if none, rows with Sales_org "O B" and empty
        // office and group. A null or empty allList, or no match at any level, gives an empty
        // list, never null.
        List<VisitIndexListEntity> resultList = Lists.newArrayList();
        if (Lists.isNotEmpty(allList)){
            //sales_group 不为空
            if (!TextUtils.isEmpty(sales_group)){
                String tempSalesGroup = sales_group.contains("O ") ? sales_group :"O "+sales_group;
                for (VisitIndexListEntity visitIndexListEntity : allList){
                    if (TextUtils.equals(visitIndexListEntity.getSales_group(),tempSalesGroup)){
                        resultList.add(visitIndexListEntity);
                    }
                }
            }
            //判断一下数组是否为空
            if (Lists.isNotEmpty(resultList)){
                return resultList;
            }
            //sales_group 不存在，判断sales_office  sales_office 和sales_org 要同时存在才有效
            if (!TextUtils.isEmpty(sales_office) && !TextUtils.isEmpty(sales_org)){
                String tempSalesOffice= sales_office.contains("O ") ? sales_office:"O "+sales_office;
                String tempSalesOrg= sales_org.contains("O ") ? sales_org:"O "+sales_org;
                for (VisitIndexListEntity visitIndexListEntity : allList){
                    // The office level ignores rows that carry any sales group, so group-specific
                    // rows never leak into an office-level result.
                    if (TextUtils.isEmpty(visitIndexListEntity.getSales_group()) && TextUtils.equals(visitIndexListEntity.getSales_org(),tempSalesOrg) && TextUtils.equals(visitIndexListEntity.getSales_office(),tempSalesOffice)){
                        resultList.add(visitIndexListEntity);
                    }
                }
            }
            //判断一下数组是否为空
            if (Lists.isNotEmpty(resultList)){
                return resultList;
            }

            //sales_org 不为空，直接获取sales_org
            if (!TextUtils.isEmpty(sales_org)){
                String tempSalesOrg = sales_org.contains("O ") ? sales_org :"O "+sales_org;
                for (VisitIndexListEntity visitIndexListEntity : allList){
                    // Only rows defined purely at org level qualify here; rows with an office or
                    // group set are left out.
                    if (TextUtils.equals(visitIndexListEntity.getSales_org(),tempSalesOrg) && TextUtils.isEmpty(visitIndexListEntity.getSales_office()) && TextUtils.isEmpty(visitIndexListEntity.getSales_group())){
                        resultList.add(visitIndexListEntity);
                    }
                }
            }

        }

        return resultList;
    }

   /**
    * 获取经销商拜访指引配置  bftyp=S，supervisionType=other,type=DEALER_CONFIG
    */
    public List<VisitIndexListEntity> queryDealerVisitConfig(DistributorsEntity distributorsEntity){
       if (dao == null){
           return null;
       }
        // The office and group come from the area row found by the distributor's partner guid, the
        // org from the user. Without that row the result is null.
        DistareasEntity areasEntity = DistareasHelper.getInstance().query(distributorsEntity.getPartnerguid());

       if (areasEntity == null){
           return null;
       }
       // Unlike the other queries this one sets no Zindex ordering, so the result keeps whatever
       // order the query returns.
       QueryBuilder<VisitIndexListEntity> queryBuilder = dao.queryBuilder()
               .where(VisitIndexListEntityDao.Properties.Bftyp.eq(BaseConfig.bftyp_S),
                       VisitIndexListEntityDao.Properties.SupervisionType.eq("other"),
                       VisitIndexListEntityDao.Properties.Type.eq(BaseConfig.DEALER_CONFIG));

        // The org comes from the logged-in user via Global.getOrg(), not from the distributor.
        return getMinOrgConfig(queryBuilder.list(),Global.getOrg(),areasEntity.getZzofficeid(),areasEntity.getZzgroupid());
   }

    /**
     * 巡店拜访指引配置  bftyp=G，supervisionType=other,type=KA_NUM
     */
    public List<VisitIndexListEntity> queryTerminalVisitConfig(SupervisionTerminalEntity terminalEntity){
        if (dao == null){
            return null;
        }
        if (terminalEntity == null){
            return null;
        }
        // Same filter as queryTerminalVisitConfigC except for Bftyp G here, narrowed by the
        // supervision terminal's own org, office and group.
        QueryBuilder<VisitIndexListEntity> queryBuilder = dao.queryBuilder()
                .where(VisitIndexListEntityDao.Properties.Bftyp.eq(BaseConfig.bftyp_G),
                        VisitIndexListEntityDao.Properties.SupervisionType.eq("other"),
                        VisitIndexListEntityDao.Properties.Type.eq(BaseConfig.KA_NUM));
        queryBuilder.orderAsc(VisitIndexListEntityDao.Properties.Zindex);
        List<VisitIndexListEntity> tempList = queryBuilder.list();
        return getMinOrgConfig(tempList,terminalEntity.getSales_org(),terminalEntity.getSales_office(),terminalEntity.getSales_group());

    }

    /**
     * 巡店拜访指引配置  bftyp=DC，supervisionType=other,type=KA_NUM
     */
    public List<VisitIndexListEntity> queryTerminalVisitConfigC(SupervisionTerminalEntity terminalEntity){
        if (dao == null){
            return null;
        }
        if (terminalEntity == null){
            return null;
        }
        // Differs from queryTerminalVisitConfig only in using Bftyp DC.
        QueryBuilder<VisitIndexListEntity> queryBuilder = dao.queryBuilder()
                .where(VisitIndexListEntityDao.Properties.Bftyp.eq(BaseConfig.bftyp_DC),
                        VisitIndexListEntityDao.Properties.SupervisionType.eq("other"),
                        VisitIndexListEntityDao.Properties.Type.eq(BaseConfig.KA_NUM));
        queryBuilder.orderAsc(VisitIndexListEntityDao.Properties.Zindex);
        List<VisitIndexListEntity> tempList = queryBuilder.list();
        return getMinOrgConfig(tempList,terminalEntity.getSales_org(),terminalEntity.getSales_office(),terminalEntity.getSales_group());

    }

    /**
     * 督导巡店拜访, 经销商指引  bftyp=C, supervisionType=dealer, type=DEALER_CONFIG
     */
    public List<VisitIndexListEntity> querySupervisionDealerConfig(String modelId){
        if (dao == null){
            return null;
        }
        if (TextUtils.isEmpty(modelId)){
            return null;
        }
        // Returns every row for the model id without organisation narrowing; null for a missing
        // dao or empty modelId.
        QueryBuilder<VisitIndexListEntity> queryBuilder = dao.queryBuilder()
                .where(VisitIndexListEntityDao.Properties.Bftyp.eq(BaseConfig.bftyp_C),
                        VisitIndexListEntityDao.Properties.SupervisionType.eq("dealer"),
                        VisitIndexListEntityDao.Properties.Type.eq(BaseConfig.DEALER_CONFIG),
                        VisitIndexListEntityDao.Properties.Model_id.eq(modelId));
        queryBuilder.orderAsc(VisitIndexListEntityDao.Properties.Zindex);
        return queryBuilder.list();
    }

    /**
     * 督导巡店拜访, 终端指引  bftyp=D, supervisionType=传入的type, type=KA_NUM
     */
    public List<VisitIndexListEntity> querySupervisionTerminalConfig(String modelId,String type){
        if (dao == null){
            return null;
        }
        if (TextUtils.isEmpty(modelId)){
            return null;
        }
        // The caller's type becomes the SupervisionType filter, and the result is not narrowed by
        // organisation.
        QueryBuilder<VisitIndexListEntity> queryBuilder = dao.queryBuilder()
                .where(VisitIndexListEntityDao.Properties.Bftyp.eq(BaseConfig.bftyp_D),
                        VisitIndexListEntityDao.Properties.SupervisionType.eq(type),
                        VisitIndexListEntityDao.Properties.Type.eq(BaseConfig.KA_NUM),
                        VisitIndexListEntityDao.Properties.Model_id.eq(modelId));
        queryBuilder.orderAsc(VisitIndexListEntityDao.Properties.Zindex);
        return queryBuilder.list();
    }

    /**
     * 督导巡店拜访, 终端指引  bftyp=DC, supervisionType=传入的type, type=KA_NUM
     */
    public List<VisitIndexListEntity> querySupervisionTerminalConfigC(String modelId,String type){
        if (dao == null){
            return null;
        }
        if (TextUtils.isEmpty(modelId)){
            return null;
        }
        // Same as querySupervisionTerminalConfig with Bftyp DC instead of D.
        QueryBuilder<VisitIndexListEntity> queryBuilder = dao.queryBuilder()
                .where(VisitIndexListEntityDao.Properties.Bftyp.eq(BaseConfig.bftyp_DC),
                        VisitIndexListEntityDao.Properties.SupervisionType.eq(type),
                        VisitIndexListEntityDao.Properties.Type.eq(BaseConfig.KA_NUM),
                        VisitIndexListEntityDao.Properties.Model_id.eq(modelId));
        queryBuilder.orderAsc(VisitIndexListEntityDao.Properties.Zindex);
        return queryBuilder.list();
    }

    /**
     * 删除该supervisionType下的旧指引后保存新指引
     */
    public void save(List<VisitIndexListEntity> visitIndexListEntities, String sup_vis_idx1){
       if (dao == null){
           return;
       }
       //查询所有，并删除
        List<VisitIndexListEntity> temp = dao.queryBuilder().where(VisitIndexListEntityDao.Properties.SupervisionType.eq(sup_vis_idx1)).list();
        dao.deleteInTx(temp);
        // The base class save is called explicitly so this two-argument overload does not recurse.
        super.save(visitIndexListEntities);
    }

    /**
     * 在新线程中删除该supervisionType下的旧指引后保存新指引
     */
    public void saveEntity(List<VisitIndexListEntity> visitIndexListEntities, String sup_vis_idx1){
        if (dao == null){
            return;
        }
        if (visitIndexListEntities == null) return;
        // observeOn moves the delete and save onto a new thread, so this method returns before the
        // old rows are gone; callers that read right after may still see old data. Inside the
        // lambda, save with one argument resolves to the inherited save, not this class's
        // two-argument overload.
        Observable.just(visitIndexListEntities).observeOn(Schedulers.newThread()).subscribe(visitIndexListEntities1 -> {
            List<VisitIndexListEntity> temp = dao.queryBuilder().where(VisitIndexListEntityDao.Properties.SupervisionType.eq(sup_vis_idx1)).list();
            dao.deleteInTx(temp);
            save(visitIndexListEntities);
        });
    }

    /**
     * 删除该supervisionType和act_id下的旧指引后保存新指引
     */
    public void saveEntity2(List<VisitIndexListEntity> visitIndexListEntities, String sup_vis_idx1,String act_id){
        if (dao == null){
            return;
        }
        // Nothing is deleted when the new list is empty or act_id is empty, so existing guides
        // survive an empty download.
        if (Lists.isNotEmpty(visitIndexListEntities) && !TextUtils.isEmpty(act_id)){
            // Only rows of this supervision type and this model id are replaced; other model ids
            // of the same type stay.
            List<VisitIndexListEntity> temp = dao.queryBuilder()
                    .where(VisitIndexListEntityDao.Properties.SupervisionType.eq(sup_vis_idx1),VisitIndexListEntityDao.Properties.Model_id.eq(act_id)).list();

            dao.deleteInTx(temp);
            save(visitIndexListEntities);

        }
    }


    /**
     * 督导巡店拜访, 终端指引  bftyp=D, supervisionType=terminal, type=KA_NUM
     */
    public List<VisitIndexListEntity> queryUnRegistoryTerminalConfig(String modelId){
        if (dao == null){
            return null;
        }
        if (TextUtils.isEmpty(modelId)){
            return null;
        }
        // Fixed to the "terminal" supervision type, unlike querySupervisionTerminalConfig which
        // takes it as an argument.
        QueryBuilder<VisitIndexListEntity> queryBuilder = dao.queryBuilder()
                .where(VisitIndexListEntityDao.Properties.Bftyp.eq(BaseConfig.bftyp_D),
                        VisitIndexListEntityDao.Properties.SupervisionType.eq("terminal"),
                        VisitIndexListEntityDao.Properties.Type.eq(BaseConfig.KA_NUM),
                        VisitIndexListEntityDao.Properties.Model_id.eq(modelId));
        queryBuilder.orderAsc(VisitIndexListEntityDao.Properties.Zindex);
        return queryBuilder.list();
    }

}
