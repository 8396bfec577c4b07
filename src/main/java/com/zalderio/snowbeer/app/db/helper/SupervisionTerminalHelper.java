/*
 * Reads and replaces the local table of supervision terminals through a greenDAO DAO taken once
 * from the shared session. One lazily created instance holds that DAO. If no session exists, the
 * DAO stays null: the query methods then return null, queryByNameOrAddr returns an empty list, and
 * save does nothing. queryByMap turns two maps of checked options into OR groups and ANDs them
 * with an optional protocol filter and a text search. The other queries filter by exact fields or
 * by name and address text. save wipes the table before inserting, so only the latest batch
 * remains.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.SupervisionTerminalEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.greendao.query.QueryBuilder;

public class SupervisionTerminalHelper extends BaseDatabaseHelper<SupervisionTerminalEntity, SupervisionTerminalEntityDao> {


    /**
     * The single instance, created on the first getInstance call and reused afterwards.
     */
    private static SupervisionTerminalHelper helper;

    /**
     * Private, so instances come only from getInstance; dao is left null when CreDbUtils has no
     * session.
     */
    private SupervisionTerminalHelper() {
        DaoSession session = CreDbUtils.getDaoSession();
        if (session != null) {
            dao = session.getSupervisionTerminalEntityDao();
        }
    }

    /**
     * 获取实例
     *
     * @return
     */
    public static SupervisionTerminalHelper getInstance() {

        if (helper == null) {
            helper = new SupervisionTerminalHelper();
        }
        return helper;
    }

    /**
     * Only keys whose value is true become filter values: lMap supplies Cooperation values and
     * rMap supplies Ywx values. Values are unboxed, so they must be non-null. Values inside one
     * map are ORed, and the two maps are ANDed together. For example, lMap {A:true, B:false}, an
     * empty rMap, searchType 2 and key "x" give Cooperation = A AND Zzprotocol = '01' AND (name,
     * address or terminal number LIKE %x%).
     */
    public List<SupervisionTerminalEntity> queryByMap(Map<String, Boolean> lMap, Map<String, Boolean> rMap, String searchKey, int searchType) {
        if (dao == null) {
            return null;
        }
        List<String> l =new ArrayList<String>();
        List<String> r = new ArrayList<String>();
        List<String> temp = Lists.newArrayList();
        Set<String> lkeys =  lMap.keySet();
        Iterator<String> iteratorL = lkeys.iterator();
        Set<String> rkeys =  rMap.keySet();
        Iterator<String> iteratorR = rkeys.iterator();

        // Gathers the checked cooperation keys; a map with no true value adds no cooperation
        // filter at all.
        while(iteratorL.hasNext()) {
            String string = iteratorL.next();
            if (lMap.get(string)){
                l.add(string);
            }
            
        }
       
        while(iteratorR.hasNext()) {
           
            String string = iteratorR.next();
            if (rMap.get(string)){
                r.add(string);
            }
        }
        QueryBuilder<SupervisionTerminalEntity> qb = dao.queryBuilder();
        if (l.size()>0){
            // greenDAO's whereOr needs at least two conditions, so a single selected value goes
            // through a plain where.
            if(l.size()==1){
                qb.where(SupervisionTerminalEntityDao.Properties.Cooperation.eq(l.get(0)));
            }
            if(l.size()==2){
                qb.whereOr(SupervisionTerminalEntityDao.Properties.Cooperation.eq(l.get(0)),
                        SupervisionTerminalEntityDao.Properties.Cooperation.eq(l.get(1)));
            }
            if(l.size()==3){
                qb.whereOr(SupervisionTerminalEntityDao.Properties.Cooperation.eq(l.get(0))
                        ,SupervisionTerminalEntityDao.Properties.Cooperation.eq(l.get(1))
                        ,SupervisionTerminalEntityDao.Properties.Cooperation.eq(l.get(2)));
            }

            if(l.size()==4){
                qb.whereOr(SupervisionTerminalEntityDao.Properties.Cooperation.eq(l.get(0))
                        ,SupervisionTerminalEntityDao.Properties.Cooperation.eq(l.get(1))
                        ,SupervisionTerminalEntityDao.Properties.Cooperation.eq(l.get(2))
                        ,SupervisionTerminalEntityDao.Properties.Cooperation.eq(l.get(3)));
            }
            if(l.size()==5){
                qb.whereOr(SupervisionTerminalEntityDao.Properties.Cooperation.eq(l.get(0))
                        ,SupervisionTerminalEntityDao.Properties.Cooperation.eq(l.get(1))
                        ,SupervisionTerminalEntityDao.Properties.Cooperation.eq(l.get(2))
                        ,SupervisionTerminalEntityDao.Properties.Cooperation.eq(l.get(3))
                        ,SupervisionTerminalEntityDao.Properties.Cooperation.eq(l.get(4)));
            }
            if(l.size()==6){
                qb.whereOr(SupervisionTerminalEntityDao.Properties.Cooperation.eq(l.get(0))
                        ,SupervisionTerminalEntityDao.Properties.Cooperation.eq(l.get(1))
                        ,SupervisionTerminalEntityDao.Properties.Cooperation.eq(l.get(2))
                        ,SupervisionTerminalEntityDao.Properties.Cooperation.eq(l.get(3))
                        ,SupervisionTerminalEntityDao.Properties.Cooperation.eq(l.get(4))
                        ,SupervisionTerminalEntityDao.Properties.Cooperation.eq(l.get(5)));
            }
        }
        // Same pattern for the Ywx values from rMap, ANDed with the cooperation group built above.
        if (r.size()>0){
            if(r.size()==1){
                qb.where(SupervisionTerminalEntityDao.Properties.Ywx.eq(r.get(0)));
            }
            else if(r.size()==2){
                qb.whereOr(SupervisionTerminalEntityDao.Properties.Ywx.eq(r.get(0))
                        ,SupervisionTerminalEntityDao.Properties.Ywx.eq(r.get(1)));
            }
            else if(r.size()==3){
                qb.whereOr(SupervisionTerminalEntityDao.Properties.Ywx.eq(r.get(0))
                        ,SupervisionTerminalEntityDao.Properties.Ywx.eq(r.get(1))
                        ,SupervisionTerminalEntityDao.Properties.Ywx.eq(r.get(2)));
            }
            else if(r.size()==4){
                qb.whereOr(SupervisionTerminalEntityDao.Properties.Ywx.eq(r.get(0))
                        ,SupervisionTerminalEntityDao.Properties.Ywx.eq(r.get(1))
                        ,SupervisionTerminalEntityDao.Properties.Ywx.eq(r.get(2))
                        ,SupervisionTerminalEntityDao.Properties.Ywx.eq(r.get(3)));
            }
        }

        // Type 2 keeps protocol "01" and type 3 keeps "02"; type 1 and any other value add no
        // protocol condition.
        switch (searchType) {
            case 1://所有
                break;
            case 2:
                qb.where(SupervisionTerminalEntityDao.Properties.Zzprotocol.eq("01"));
                break;
            case 3:
                qb.where(SupervisionTerminalEntityDao.Properties.Zzprotocol.eq("02"));
                break;
        }

        // Always applied, ANDed with the earlier conditions. An empty searchKey gives the pattern
        // %%, which matches rows where at least one of the three columns is non-null.
        qb.whereOr(SupervisionTerminalEntityDao.Properties.Zzddzdmc.like("%" + searchKey + "%")
                , SupervisionTerminalEntityDao.Properties.Zzdddz.like("%" + searchKey + "%")
                , SupervisionTerminalEntityDao.Properties.Zzddzdbh.like("%" + searchKey + "%"))
                ;

        return qb.list();
    }

    /**
     * Each non-empty argument adds an exact-match condition, and all of them are ANDed; with all
     * three empty the result is every row.
     */
    public List<SupervisionTerminalEntity> query(String cooperation, String business_types, String agreement) {
        if (dao == null) {
            return null;
        }
        List<SupervisionTerminalEntity> temp = Lists.newArrayList();
        QueryBuilder<SupervisionTerminalEntity> qb = dao.queryBuilder();

        if (!TextUtils.isEmpty(cooperation)) {
            qb.where(SupervisionTerminalEntityDao.Properties.Cooperation.eq(cooperation));
        }

        if (!TextUtils.isEmpty(business_types)) {
            qb.where(SupervisionTerminalEntityDao.Properties.Ywx.eq(business_types));
        }

        if (!TextUtils.isEmpty(agreement)) {
            qb.where(SupervisionTerminalEntityDao.Properties.Zzprotocol.eq(agreement));
        }
        temp = qb.list();
        return temp;
    }

    /**
     * 根据终端ID 获取终端信息
     *
     * @param terminaId
     * @return
     */
    public SupervisionTerminalEntity query(String terminaId) {
        if (dao == null) {
            return null;
        }
        if (terminaId == null) {
            return null;
        }
        // Matches on the terminal number; if several rows share it, only the first returned row is
        // used.
        List<SupervisionTerminalEntity> list = dao.queryBuilder().where(SupervisionTerminalEntityDao.Properties.Zzddzdbh.eq(terminaId)).list();

        if (Lists.isNotEmpty(list)) {
            return list.get(0);
        } else {
            return null;
        }

    }

    /**
     * 根据 terminaId  zzact_id, zzfld0000ts, zzfld0000ts_text 查询终端信息
     */
    public SupervisionTerminalEntity query(String terminaId, String zzact_id, String zzfld0000ts, String desc) {
        if (dao == null) {
            return null;
        }
        if (terminaId == null) {
            return null;
        }
        // All four equalities must hold; a null terminaId is rejected earlier, while the other
        // three are passed straight to eq.
        List<SupervisionTerminalEntity> list = dao.queryBuilder()
                .where(SupervisionTerminalEntityDao.Properties.Zzddzdbh.eq(terminaId))
                .where(SupervisionTerminalEntityDao.Properties.Zzact_id.eq(zzact_id))
                .where(SupervisionTerminalEntityDao.Properties.Zzfld0000ts.eq(zzfld0000ts))
                .where(SupervisionTerminalEntityDao.Properties.Zzfld0000ts_text.eq(desc))
                .list();
        if (Lists.isNotEmpty(list)) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * Clearing first means terminals missing from list do not survive the save. insertOrReplace
     * lets a later entry in list with the same key overwrite an earlier one.
     */
    @Override
    public void save(List<SupervisionTerminalEntity> list) {
        if (dao == null) {
            return;
        }
        // 删除所有
        dao.deleteAll();

        // 保存所有
        dao.insertOrReplaceInTx(list);
    }

    /**
     * Terminals whose name or address contains key; an empty key gives all.
     */
    public List<SupervisionTerminalEntity> queryByNameOrAddr(String key) {
        if (dao == null) {
            return Lists.newArrayList();
        }
        // An empty key loads every row directly, instead of using %%, which would drop rows whose
        // name and address are both null.
        if (TextUtils.isEmpty(key)) {
            return dao.loadAll();
        }
        QueryBuilder<SupervisionTerminalEntity> builder = dao.queryBuilder();
        // Name OR address contains the key; unlike queryByMap, the terminal number is not searched
        // here.
        return builder.whereOr(SupervisionTerminalEntityDao.Properties.Zzddzdmc.like("%" + key + "%"),
                SupervisionTerminalEntityDao.Properties.Zzdddz.like("%" + key + "%")).list();
    }
}
