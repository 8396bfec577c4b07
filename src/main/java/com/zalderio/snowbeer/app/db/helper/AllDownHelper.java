/*
 * Looks up rows of the AllDownEntity table, each tagged by a Field value and tied to parent codes
 * through up_id1, up_id2 and up_id3, to fill dependent choice lists and to turn stored ids back
 * into descriptions. One lazily created instance holds the DAO. When there is no DAO, every list
 * query returns a new empty list and each name lookup returns its input. The chain queries build
 * on one another: queryCompanyName narrows queryComparyName through CHAIN_BRAND rows, while
 * queryLssx mixes fixed fallback codes with the caller's own.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.greendao.AllDownEntityDao;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.entity.AllDownEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AllDownHelper extends BaseDatabaseHelper<AllDownEntity, AllDownEntityDao> {


    /**
     * Typed as the base class, so getInstance casts it back; it is set on the first call and then
     * reused.
     */
    protected static BaseDatabaseHelper helper;

    /**
     * If getDaoSession returns null here, dao stays null for the life of the singleton and each
     * query falls back to its empty result.
     */
    private AllDownHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();

        if (daoSession != null) {
            this.dao = daoSession.getAllDownEntityDao();
        }
    }


    public static AllDownHelper getInstance() {

        if (helper == null) {
            helper = new AllDownHelper();
        }

        return (AllDownHelper) helper;
    }

    /**
     * 迷你商圈
     * @return
     */
    public List<AllDownEntity> queryMiniArea(String field) {
        if (dao == null) {
            return new ArrayList<AllDownEntity>();
        }
        // Matches on Field alone, so every row of that field is returned whatever its parent
        // codes.
        List<AllDownEntity> list = dao.queryBuilder().where(AllDownEntityDao.Properties.Field.eq(field)).list();
        // A null or empty result is replaced by a new empty list, so callers never receive null.
        if (Lists.isNotEmpty(list)) {
            return list;
        }
        return new ArrayList<AllDownEntity>();
    }

    /**
     * 连锁名称
     *
     * @param up_id1
     * @param up_id2
     * @return
     */
    public List<AllDownEntity> queryComparyName(String up_id1,String up_id2) {
        if (dao == null) {
            return new ArrayList<AllDownEntity>();
        }

        // All three conditions in one where call are joined with AND.
        List<AllDownEntity> list = dao.queryBuilder()
                .where(AllDownEntityDao.Properties.Field.eq("CHAIN_NAME"),
                        AllDownEntityDao.Properties.Up_id1.eq(up_id1),
                        AllDownEntityDao.Properties.Up_id2.eq(up_id2)).list();
        if (Lists.isNotEmpty(list)) {
            return list;
        }
        return new ArrayList<AllDownEntity>();
    }

    /**
     * 公司名称
     *
     * @param up_id1
     * @param up_id2
     * @return
     */
    public List<AllDownEntity> queryCompanyName(String up_id1,String up_id2,String up_id3) {
        if (dao == null) {
            return new ArrayList<AllDownEntity>();
        }
        // With no up_id3 the result is the same as queryComparyName: every CHAIN_NAME row under
        // the two parent codes.
        if(TextUtils.isEmpty(up_id3)){
            return queryComparyName(up_id1,up_id2);
        }
        // Selects CHAIN_BRAND rows whose own id equals up_id3, then gathers their up_id3 values,
        // which are used below as CHAIN_NAME ids.
        List<AllDownEntity> list = dao.queryBuilder()
                .where(AllDownEntityDao.Properties.Field.eq("CHAIN_BRAND"),
                        AllDownEntityDao.Properties.Up_id1.eq(up_id1),
                        AllDownEntityDao.Properties.Up_id2.eq(up_id2),
                        AllDownEntityDao.Properties.Id.eq(up_id3)).list();

        List<String> ids = Lists.newArrayList();
        if(list!=null){
            for (AllDownEntity allDownEntity : list) {
                ids.add(allDownEntity.up_id3);
            }
        }
        // The brand list is emptied and refilled with matching CHAIN_NAME rows, so the method
        // returns chain rows, not brand rows. Example: if the brand row with id up_id3 carries
        // up_id3 "X", only the CHAIN_NAME row with id "X" under up_id1 and up_id2 is returned.
        if(list!=null){
            list.clear();
        }else{
            list = new ArrayList<>();
        }
        List<AllDownEntity> allDownEntities = queryComparyName(up_id1,up_id2);
        for(AllDownEntity e:allDownEntities){
            // Each chain row is checked once, so repeated values in ids never add the same chain
            // row twice.
            if(ids.contains(e.id)){
                list.add(e);
            }
        }
        return  list;
    }

    /**
     * 商圈等级
     *
     * @param up_id1
     * @return
     */
    public List<AllDownEntity> queryCOMMPOINTLEV(String up_id1) {
        if (dao == null) {
            return new ArrayList<AllDownEntity>();
        }
        // Filters on up_id1 only; up_id2 and up_id3 play no part.
        List<AllDownEntity> list = dao.queryBuilder()
                .where(AllDownEntityDao.Properties.Field.eq("COMMPOINTLEV"), AllDownEntityDao.Properties.Up_id1.eq(up_id1))
                .list();
        if (Lists.isNotEmpty(list)) {
            return list;
        }
        return new ArrayList<AllDownEntity>();
    }


    /**
     * 品牌名称
     *
     * @param up_id1
     * @param up_id2
     * @param compary
     * @return
     */
    public List<AllDownEntity>  queryBrandName(String up_id1, String up_id2, String compary) {
        if (dao == null) {
            return new ArrayList<AllDownEntity>();
        }
        List<AllDownEntity> list ;
        // An empty compary drops the up_id3 condition, giving every brand under up_id1 and up_id2.
        if(TextUtils.isEmpty(compary)){
            list = dao.queryBuilder()
                    .where(AllDownEntityDao.Properties.Field.eq("CHAIN_BRAND"),
                            AllDownEntityDao.Properties.Up_id1.eq(up_id1),
                            AllDownEntityDao.Properties.Up_id2.eq(up_id2))
                    .list();
        }else{
            list = dao.queryBuilder()
                    .where(AllDownEntityDao.Properties.Field.eq("CHAIN_BRAND"),
                            AllDownEntityDao.Properties.Up_id1.eq(up_id1),
                            AllDownEntityDao.Properties.Up_id2.eq(up_id2),
                            AllDownEntityDao.Properties.Up_id3.eq(compary))
                    .list();
        }
        if (Lists.isNotEmpty(list)) {
            return list;
        }
        return new ArrayList<AllDownEntity>();
    }

    /**
     * 连锁属性
     *
     * @param up_id1
     * @param up_id2
     * @param up_id3
     * @return
     */
    public List<AllDownEntity> queryLssx(String up_id1, String up_id2, String up_id3) {
        if (dao == null) {
            return new ArrayList<AllDownEntity>();
        }
        // Each where call adds conditions ANDed with the earlier ones; each whereOr adds one OR
        // group, which is itself ANDed in.
        QueryBuilder<AllDownEntity> queryBuilder = dao.queryBuilder()
                .where(AllDownEntityDao.Properties.Field.eq("CHAIN_TYPE"),
                        AllDownEntityDao.Properties.Up_id1.eq(up_id1));
        // Rows whose id is 01, 02 or 03 are always excluded.
        queryBuilder.where(AllDownEntityDao.Properties.Id.notEq("01"),
                AllDownEntityDao.Properties.Id.notEq("02"),
                AllDownEntityDao.Properties.Id.notEq("03"));
        // Rows with up_id2 B000 are always eligible, and a given up_id2 adds its own rows beside
        // them; up_id3 below works the same way with 01. Example: up_id2 "A1" with an empty up_id3
        // gives up_id2 in (A1, B000) and up_id3 = 01.
        if(TextUtils.isEmpty(up_id2)){
            queryBuilder.where(AllDownEntityDao.Properties.Up_id2.eq("B000"));
        } else {
            queryBuilder.whereOr(AllDownEntityDao.Properties.Up_id2.eq(up_id2),AllDownEntityDao.Properties.Up_id2.eq("B000"));
        }

        if(TextUtils.isEmpty(up_id3)){
            queryBuilder.where(AllDownEntityDao.Properties.Up_id3.eq("01"));
        } else {
            queryBuilder.whereOr(AllDownEntityDao.Properties.Up_id3.eq(up_id3),AllDownEntityDao.Properties.Up_id3.eq("01"));
        }

        List<AllDownEntity> list= queryBuilder.list();
        if (Lists.isNotEmpty(list)) {
            // The HashSet drops rows that are equal by AllDownEntity's equals and hashCode, and it
            // does not keep the query order.
            return new ArrayList<>(new HashSet<>(list)) ;
        }
        return new ArrayList<AllDownEntity>();
    }


    /**
     * Turns a stored id into its description for one field and up_id1. An empty id gives "", while
     * no match or no DAO gives the id back unchanged, so the caller has something to show either
     * way.
     */
    public String queryMiniAreaName(String real,String fields,String lineNum){
        if(TextUtils.isEmpty(real)){
            return "";
        }
        if(dao==null){
            return real;
        }
        List<AllDownEntity> list = dao.queryBuilder()
                .where(AllDownEntityDao.Properties.Id.eq(real),
                        AllDownEntityDao.Properties.Field.eq(fields), AllDownEntityDao.Properties.Up_id1.eq(lineNum)).list();
        // When several rows match, the first one's description is used.
        if (Lists.isNotEmpty(list)) {
            return list.get(0).getDescription();
        }
        return real;
    }

    /**
     * Same lookup without the up_id1 filter, so any row of the field with that id can supply the
     * description.
     */
    public String queryMiniAreaName(String real,String field){
        if(TextUtils.isEmpty(real)){
            return "";
        }
        if(dao==null){
            return real;
        }
        List<AllDownEntity> list = dao.queryBuilder()
                .where(AllDownEntityDao.Properties.Id.eq(real),
                        AllDownEntityDao.Properties.Field.eq(field)).list();
        if (Lists.isNotEmpty(list)) {
            return list.get(0).getDescription();
        }
        return real;
    }
}
