/*
 * Stores and looks up visit show/hide configuration rows in the local greenDAO store through one
 * lazily created instance. Its dao stays null when no DaoSession exists, and then each method does
 * nothing or returns null. The save methods delete the rows of one supervision type, optionally
 * limited to one model id, before inserting the new list through the inherited save. The query
 * methods filter by structure, type, supervision type, bftyp and sometimes model id. Some terminal
 * and dealer queries then pass the rows through getMinOrgConfig, which keeps the most specific
 * organisational level that matches: sales group, then office, then organisation.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.db.entity.DistareasEntity;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalOrgEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.VisitShowHiddenEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.utils.Lists;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 拜访显示隐藏配置
 */
public class VisitShowHiddenHelper extends BaseDatabaseHelper<VisitShowHiddenEntity, VisitShowHiddenEntityDao> {


    /**
     * Set lazily by getInstance and then returned on every later call.
     */
    private static VisitShowHiddenHelper terminalHelpe;

    private VisitShowHiddenHelper() {
        super();

        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (daoSession != null) {
            dao = daoSession.getVisitShowHiddenEntityDao();
        }
    }


    /**
     * 保存
     *
     * @param list
     * @param supervisionVisitType
     */
    public void save(List<VisitShowHiddenEntity> list, String supervisionVisitType) {
        if (dao == null) {
            return;
        }

        // Every stored row of this supervision type is deleted, whatever model it belongs to. This
        // happens even when list is empty or null, since only dao is checked.
        List<VisitShowHiddenEntity> entities = dao.queryBuilder().where(VisitShowHiddenEntityDao.Properties.SupervisionType.eq(supervisionVisitType)).list();

        dao.deleteInTx(entities);

        this.save(list);
    }

    /**
     * 保存实体类（在新线程中先删除同类型配置再保存）
     *
     * @param list
     * @param supervisionVisitType
     */
    public void saveEntity(List<VisitShowHiddenEntity> list, String supervisionVisitType)
    {
        if (dao == null)
        {
            return;
        }

        if (list != null)
        {
            VisitShowHiddenHelper finalHelper = this;
            // observeOn moves the subscriber onto a new thread, so the method returns before the
            // delete and save run. Reads made right after the call can still see the old rows.
            Observable.just(list).observeOn(Schedulers.newThread()).subscribe(list1 -> {
                List<VisitShowHiddenEntity> entities = finalHelper.dao.queryBuilder().where(VisitShowHiddenEntityDao.Properties.SupervisionType.eq(
                        supervisionVisitType)).list();
                finalHelper.dao.deleteInTx(entities);
                finalHelper.save(list);
            });

        }
    }

    /**
     * 清空并保存模板对应的配置
     * @param list
     * @param supervisionVisitType
     */
    public void saveEntity2(List<VisitShowHiddenEntity> list, String supervisionVisitType,String act_id)
    {
        if (dao == null)
        {
            return;
        }

        // Nothing happens unless list has items and act_id is set. Then only rows of this
        // supervision type and this model id are deleted, so other models of the same type are
        // kept.
        if (Lists.isNotEmpty(list) && !TextUtils.isEmpty(act_id))
        {
            List<VisitShowHiddenEntity> entities = dao.queryBuilder().where(
                    VisitShowHiddenEntityDao.Properties.SupervisionType.eq(supervisionVisitType),
                    VisitShowHiddenEntityDao.Properties.Model_id.eq(act_id)
                    ).list();

            dao.deleteInTx(entities);
            save(list);
        }
    }


    public static VisitShowHiddenHelper getInstance() {
        if (terminalHelpe == null) {
            terminalHelpe = new VisitShowHiddenHelper();
        }

        return terminalHelpe;
    }

    /**
     * 按最小组织层级筛选配置：先按销售小组，再按办事处，最后按组织
     *
     * @param list
     * @param sales_org    组织架构
     * @param sales_office 办事处
     * @param sales_group  销售小组
     * @return
     */
    private <T extends VisitShowHiddenEntity> List<T> getMinOrgConfig(List<T> list, String sales_org, String sales_office, String sales_group) {
        if (dao == null) {
            return null;
        }

        // result is shared by all three levels. A later level is tried only when the earlier ones
        // added nothing, so it is still empty when that level starts.
        List<T> result = Lists.newArrayList();

        if (Lists.isNotEmpty(list)) {

            // 组规则
            if (!TextUtils.isEmpty(sales_group)) {
                String temp = sales_group;
                // Codes are compared in a stored form with an "O " prefix. A value that does not
                // contain "O " gets the prefix, so "1200" becomes "O 1200", while "O 1200" is used
                // as it is.
                if (!sales_group.contains("O ")) {
                    temp = "O " + sales_group;
                }
                // Group level: every row whose sales group equals the prefixed group is kept,
                // whatever its office and organisation are.
                for (T entity : list) {
                    if (TextUtils.equals(entity.getSales_group(), temp)) {
                        result.add(entity);
                    }
                }
            }

            if (Lists.isNotEmpty(result)) {
                return result;
            }

            // 办事处规则
            if (!TextUtils.isEmpty(sales_office)) {
                String temp = sales_office;
                if (!sales_office.contains("O ")) {
                    temp = "O " + sales_office;
                }


                // The office level needs both an organisation and an office. A row qualifies only
                // when it has no group and both its organisation and its office match, so an empty
                // sales_org makes this level add nothing.
                if(!TextUtils.isEmpty(sales_org)){
                    String tempSalesOrg = sales_org;
                    if (!sales_org.contains("O ")) {
                        tempSalesOrg = "O " + sales_org;
                    }
                    for (T entity : list) {
                        if (TextUtils.isEmpty(entity.getSales_group()) && TextUtils.equals(entity.getSales_org(),tempSalesOrg) && TextUtils.equals(entity.getSales_office(), temp)) {
                            result.add(entity);
                        }
                    }
                }

            }

            if (Lists.isNotEmpty(result)) {
                return result;
            }

            // 组织规则
            if (!TextUtils.isEmpty(sales_org)) {
                String temp = sales_org;
                if (!sales_org.contains("O ")) {
                    temp = "O " + sales_org;
                }
                for (T entity : list) {
                    // Organisation level: only rows with neither office nor group set count.
                    // Example: group "G1" matches no row, and office "F1" with org "M1" matches no
                    // group-less row, so a row with org "O M1" and empty office and group is
                    // returned.
                    if (TextUtils.equals(entity.getSales_org(), temp) && TextUtils.isEmpty(entity.getSales_office()) && TextUtils.isEmpty(entity.getSales_group())) {
                        result.add(entity);
                    }
                }
            }
        }
        // When no level matches, or list is null or empty, the result is an empty list.
        return result;
    }


    /**
     * 查询KA 和传统渠道配置
     *
     * @param modelid
     * @param terminalEntity
     * @return
     */
    public List<VisitShowHiddenEntity> querySalesTerminalConfig(String modelid, TerminalEntity terminalEntity) {
        if (dao == null) {
            return null;
        }

        if (terminalEntity == null) {
            return null;
        }
        String terminalType = terminalEntity.getZzstoretype1();
        String zdhzxz        = terminalEntity.getZzfld00005v();
        // A null terminal, an empty model id or an empty store type (zzstoretype1) gives null. The
        // store type becomes the Type condition.
        if (TextUtils.isEmpty(modelid) || TextUtils.isEmpty(terminalType)) {
            return null;
        }

        TerminalOrgEntity terminalOrgEntity = TerminalOrgEntityHelper.getInstance().query(terminalEntity.getPartnerguid());


        QueryBuilder<VisitShowHiddenEntity> builder = dao.queryBuilder();

        builder.where(VisitShowHiddenEntityDao.Properties.Structure.eq(modelid),
                VisitShowHiddenEntityDao.Properties.Type.eq(terminalType),
                VisitShowHiddenEntityDao.Properties.Bftyp.eq(BaseConfig.bftyp_X));

        // Only when the global area equals this code and the terminal's zzfld00005v is non-empty
        // is Zdhzxz added as a condition. It is combined with AND with the conditions already on
        // the builder.
        if (TextUtils.equals(Global.getArea(), "50002082")){
            if (!TextUtils.isEmpty(zdhzxz)){
                builder.where(VisitShowHiddenEntityDao.Properties.Zdhzxz.eq(zdhzxz));
            }
        }

        List<VisitShowHiddenEntity> list = null;
        // Organisation codes come from the TerminalOrgEntity stored for the terminal's partnerguid
        // when one exists: its market, office and group ids. Otherwise the terminal's own
        // sales_org, sales_office and sales_group are used.
        if (terminalOrgEntity != null) {
            list = builder.list();
            return getMinOrgConfig(list, terminalOrgEntity.getZzmaket_id(), terminalOrgEntity.getZzoffice_id(), terminalOrgEntity.getZzgroup_id());
        } else {
            list =  builder.list();
            return getMinOrgConfig(list, terminalEntity.getSales_org(), terminalEntity.getSales_office(), terminalEntity.getSales_group());
        }


    }


    public List<VisitShowHiddenEntity> queryTerminalVisitConfig(String modelid, SupervisionTerminalEntity terminalEntity) {
        if (dao == null) {
            return null;
        }

        if (terminalEntity == null) {
            return null;
        }

        // modelid is not checked here. Rows must have type KA_NUM, supervision type "other" and
        // bftyp G, and are then narrowed by the supervision terminal's organisation codes.
        List<VisitShowHiddenEntity> list = dao.queryBuilder().where(VisitShowHiddenEntityDao.Properties.Structure.eq(modelid),
                VisitShowHiddenEntityDao.Properties.Type.eq(BaseConfig.KA_NUM),
                VisitShowHiddenEntityDao.Properties.SupervisionType.eq("other"),
                VisitShowHiddenEntityDao.Properties.Bftyp.eq(BaseConfig.bftyp_G)).list();
        list = getMinOrgConfig(list, terminalEntity.getSales_org(), terminalEntity.getSales_office(), terminalEntity.getSales_group());
        // An empty narrowing result becomes a new empty list, so callers get null only when dao or
        // the terminal is missing.
        if (Lists.isEmpty(list)) {
            return Lists.newArrayList();
        }
        return list;
    }

    ///////////////////////巡店相关配置//////////////////////////////////

    //经销商稽查配置
    public List<VisitShowHiddenEntity> querySupervisionDealerConfig(String modelid, String model_id) {
        if (dao == null) {
            return null;
        }
        if (TextUtils.isEmpty(model_id)) {
            return null;
        }
        // Both the structure (modelid) and the model id must match, along with the dealer type,
        // supervision type "dealer" and bftyp C.
        return dao.queryBuilder().where(VisitShowHiddenEntityDao.Properties.Structure.eq(modelid), VisitShowHiddenEntityDao.Properties.Type.eq(BaseConfig.DEALER_CONFIG)
                , VisitShowHiddenEntityDao.Properties.SupervisionType.eq("dealer"),
                VisitShowHiddenEntityDao.Properties.Model_id.eq(model_id),
                VisitShowHiddenEntityDao.Properties.Bftyp.eq(BaseConfig.bftyp_C)).list();
    }

    //经销商稽查部门配置（不按模板过滤）
    public List<VisitShowHiddenEntity> querySupervisionDealerDepart(String modelid, String model_id) {
        if (dao == null) {
            return null;
        }
        // model_id must be non-empty, yet the query below does not use it. It returns every dealer
        // row with supervision type "dealer" and bftyp C for the structure.
        if (TextUtils.isEmpty(model_id)) {
            return null;
        }
        return dao.queryBuilder().where(VisitShowHiddenEntityDao.Properties.Structure.eq(modelid), VisitShowHiddenEntityDao.Properties.Type.eq(BaseConfig.DEALER_CONFIG)
                , VisitShowHiddenEntityDao.Properties.SupervisionType.eq("dealer")
                , VisitShowHiddenEntityDao.Properties.Bftyp.eq(BaseConfig.bftyp_C)).list();
    }

    //终端稽查配置
    public List<VisitShowHiddenEntity> querySupervisionTerminalConfig(String modelid, String model_id, String SupervisionType) {
        if (dao == null) {
            return null;
        }
        if (TextUtils.isEmpty(model_id)) {
            return null;
        }
        // Terminal checks follow the same pattern, with type KA_NUM and bftyp D, and the
        // supervision type given by the caller.
        return dao.queryBuilder().where(VisitShowHiddenEntityDao.Properties.Structure.eq(modelid), VisitShowHiddenEntityDao.Properties.Type.eq(BaseConfig.KA_NUM)
                , VisitShowHiddenEntityDao.Properties.SupervisionType.eq(SupervisionType),
                VisitShowHiddenEntityDao.Properties.Model_id.eq(model_id),
                VisitShowHiddenEntityDao.Properties.Bftyp.eq(BaseConfig.bftyp_D)).list();
    }


    /**
     * 查询经销商
     *
     * @param modelId
     * @param bftype
     * @param distributorsEntity
     * @return
     */
    public List<VisitShowHiddenEntity> queryDealerVisitConfig(String modelId, String bftype, DistributorsEntity distributorsEntity) {
        if (dao == null) {
            return null;
        }
        // distributorsEntity is read before any check, so it must be non-null. A distributor with
        // no DistareasEntity, or an empty modelId, gives null.
        DistareasEntity distareasEntity = DistareasHelper.getInstance().query(distributorsEntity.getPartnerguid());

        if (TextUtils.isEmpty(modelId) || distareasEntity == null) {
            return null;
        }
        QueryBuilder<VisitShowHiddenEntity> builder = dao.queryBuilder();
        builder.where(VisitShowHiddenEntityDao.Properties.Structure.eq(modelId),
                VisitShowHiddenEntityDao.Properties.Bftyp.eq(bftype),
                VisitShowHiddenEntityDao.Properties.SupervisionType.eq("other"),
                VisitShowHiddenEntityDao.Properties.Type.eq(BaseConfig.DEALER_CONFIG));

        List<VisitShowHiddenEntity> list;

        list = builder.list();
        // The organisation code comes from Global.getOrg(), while the office and group come from
        // the distributor's area record.
        return getMinOrgConfig(list, Global.getOrg(), distareasEntity.getZzofficeid(), distareasEntity.getZzgroupid());
    }


    /**
     * 查询未建档客户
     *
     * @param modelid
     * @param model_id
     * @return
     */
    public List<VisitShowHiddenEntity> queryUnRegistoryTerminalConfig(String modelid, String model_id) {
        if (dao == null) {
            return null;
        }

        if (TextUtils.isEmpty(model_id)) {
            return null;
        }

        // There is no organisational narrowing here. Every row matching the structure and model
        // id, with type KA_NUM, supervision type "terminal" and bftyp D, is returned.
        List<VisitShowHiddenEntity> list = dao.queryBuilder().where(
                VisitShowHiddenEntityDao.Properties.Structure.eq(modelid),
                VisitShowHiddenEntityDao.Properties.Type.eq(BaseConfig.KA_NUM),
                VisitShowHiddenEntityDao.Properties.SupervisionType.eq("terminal"),
                VisitShowHiddenEntityDao.Properties.Model_id.eq(model_id),
                VisitShowHiddenEntityDao.Properties.Bftyp.eq(BaseConfig.bftyp_D)).list();


        return list;
    }

}
