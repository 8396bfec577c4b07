/*
 * Reads lookup lists stored as BaseDataBean rows: each row has a type and a content column holding
 * a JSON array of BaseDataContentEntity items, each with an i_if code and a description. Most
 * lookups take the first row of a type, parse its content with Gson and scan the items, either to
 * return the list, find the item for a code, or map a code to its description and back. The brand
 * lookups read both ZPBRAND and ZPBRAND1 rows, and the three-argument query also draws on
 * BrandHsHelper, BrandIsHelper and the current user's sales org. One lazily created instance holds
 * the DAO, and a missing DAO or input gives null, an empty value or the input, depending on the
 * method.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.BaseDataBean;
import com.zalderio.snowbeer.app.db.entity.BrandHsEntity;
import com.zalderio.snowbeer.app.db.entity.BrandIsEntity;
import com.zalderio.snowbeer.app.db.greendao.BaseDataBeanDao;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class BaseDataBeanHelper extends BaseDatabaseHelper<BaseDataBean, BaseDataBeanDao> {
    private static BaseDataBeanHelper helper;


    /**
     * A null DaoSession leaves dao null for the life of this singleton.
     */
    private BaseDataBeanHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();

        if (daoSession != null) {
            this.dao = daoSession.getBaseDataBeanDao();
        }
    }


    public static BaseDataBeanHelper getInstance() {

        if (helper == null) {
            helper = new BaseDataBeanHelper();
        }

        return helper;
    }


    /**
     * 根据type 查询 基础数据项
     *
     * @param type
     * @return
     */
    public List<BaseDataEntity.BaseDataContentEntity> query(String type) {
        // Returns null, not an empty list, when there is no DAO or type; a type with no row gives
        // an empty list instead.
        if (dao == null || TextUtils.isEmpty(type)) {
            return null;
        }

        List<BaseDataBean> list = dao.queryBuilder().where(BaseDataBeanDao.Properties.Type.eq(type)).list();
        if (Lists.isNotEmpty(list)) {
            // Only the first row of the type is parsed; any further rows with the same type are
            // ignored.
            return GsonUtil.fromJson(list.get(0).content,
                    new TypeToken<List<BaseDataEntity.BaseDataContentEntity>>() {
                    }.getType());
        } else {
            return new ArrayList<>();
        }
    }


    /**
     * 根据type，ifs 查询 ValueView
     *
     * @param type
     * @return
     */
    public String queryString(String type, String i_if) {
        // Every miss returns the code itself: no DAO, empty input, no row, empty content or no
        // matching item. Example: queryString(type, "X") with no item for "X" returns "X".
        if (dao == null || TextUtils.isEmpty(type) || TextUtils.isEmpty(i_if)) {
            return i_if;
        }

        List<BaseDataBean> list = dao.queryBuilder().where(BaseDataBeanDao.Properties.Type.eq(type)).list();

        if (Lists.isEmpty(list)) {
            return i_if;
        }

        List<BaseDataEntity.BaseDataContentEntity> base = GsonUtil.fromJson(list.get(0).content,
                new TypeToken<List<BaseDataEntity.BaseDataContentEntity>>() {
                }.getType());

        if (Lists.isEmpty(base)) {
            return i_if;
        }


        for (BaseDataEntity.BaseDataContentEntity item : base) {
            // TextUtils.equals treats two nulls as equal, and the first matching item wins.
            if (TextUtils.equals(item.getI_if(), i_if)) {
                return item.getDescription();
            }
        }

        return i_if;

    }


    /**
     * 获取全部基础数据项
     *
     * @return
     */
    public List<BaseDataEntity.BaseDataContentEntity> query() {
        // A missing DAO gives null, the same result as an exception while parsing below.
        if (dao == null) {
            return null;
        }
        try {
            // Parses the entries of every row in the table. Any exception here yields null.
            return entries(dao.queryBuilder().list());
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 根据type， ifs 查询 基础数据项
     *
     * @return
     */
    public BaseDataEntity.BaseDataContentEntity query(String type, String I_if) {
        // Returns null for a missing DAO, input, row or matching item; only the first row of the
        // type is searched.
        if (dao == null || TextUtils.isEmpty(type) || TextUtils.isEmpty(I_if)) {
            return null;
        }
        List<BaseDataBean> list = dao.queryBuilder().where(BaseDataBeanDao.Properties.Type.eq(type)).list();
        if (Lists.isNotEmpty(list)) {
            BaseDataBean baseDataBean = list.get(0);
            List<BaseDataEntity.BaseDataContentEntity> base = GsonUtil.fromJson(baseDataBean.content,
                    new TypeToken<List<BaseDataEntity.BaseDataContentEntity>>() {
                    }.getType());

            if (Lists.isNotEmpty(base)) {
                for (BaseDataEntity.BaseDataContentEntity entity : base) {
                    if (entity.getI_if().equals(I_if)) {
                        return entity;
                    }
                }
            }


        }
        return null;
    }

    /**
     * 根据type， ifs 查询 基础数据项
     *
     * @return
     */
    public String queryDescription(String type, String I_if) {
        // Works like query(type, I_if) but returns the description, with "" in place of null for
        // every miss.
        if (dao == null || TextUtils.isEmpty(type) || TextUtils.isEmpty(I_if)) {
            return "";
        }
        List<BaseDataBean> list = dao.queryBuilder().where(BaseDataBeanDao.Properties.Type.eq(type)).list();
        if (Lists.isNotEmpty(list)) {
            BaseDataBean baseDataBean = list.get(0);
            List<BaseDataEntity.BaseDataContentEntity> base = GsonUtil.fromJson(baseDataBean.content,
                    new TypeToken<List<BaseDataEntity.BaseDataContentEntity>>() {
                    }.getType());

            if (Lists.isNotEmpty(base)) {
                for (BaseDataEntity.BaseDataContentEntity entity : base) {
                    if (entity.getI_if().equals(I_if)) {
                        return entity.getDescription();
                    }
                }
            }


        }
        return "";
    }

    /**
     * 根据PO_ORG2， BRAND_TYPE ，MATERIAL 查询 基础数据项
     *
     * @return
     */
    public BaseDataEntity.BaseDataContentEntity query(String BRAND_TYPE, String MATERIAL, String i_if) {
        if (dao == null) {
            return null;
        }

        // All three inputs must be non-empty, otherwise the result is null.
        if (TextUtils.isEmpty(BRAND_TYPE)
                || TextUtils.isEmpty(MATERIAL)
                || TextUtils.isEmpty(i_if)
                ) {
            return null;
        }

        // BrandHsHelper and BrandIsHelper supply BrandIsEntity items for the user's sales org,
        // brand type and material, and their Zcontent values decide which ZPBRAND1 entries are
        // allowed.
        List<BrandHsEntity> brandHs = BrandHsHelper.getInstance().getBrandHs(Global.getUser().getSales_org(), BRAND_TYPE, MATERIAL);
        List<BrandIsEntity> brandIs = BrandIsHelper.getInstance().getBrandIs(brandHs);
        List<BaseDataEntity.BaseDataContentEntity> base = BaseDataBeanHelper.getInstance().query("ZPBRAND1");

        List<BaseDataEntity.BaseDataContentEntity> lists = Lists.newArrayList();

        // An entry is added once for each BrandIsEntity whose Zcontent matches, so lists may hold
        // repeats. The scan below returns the first allowed entry with the requested i_if, or null
        // when none has it.
        if (Lists.isNotEmpty(brandIs)) {
            for (BrandIsEntity brandIsEntity : brandIs) {
                if (Lists.isNotEmpty(base)) {
                    for (BaseDataEntity.BaseDataContentEntity baseDataContentEntity : base) {
                        if (TextUtils.equals(baseDataContentEntity.i_if, brandIsEntity.getZcontent())) {
                            lists.add(baseDataContentEntity);
                        }
                    }
                }
            }
        }

        for (BaseDataEntity.BaseDataContentEntity entity : lists) {
            if (TextUtils.equals(entity.getI_if(), i_if)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * 根据type 获取到对应的数据
     *
     * @param type
     * @return
     */
    public List<String> queryDescList(String type) {
        // The list is created first so every exit returns a non-null list, which is empty on any
        // miss.
        List<String> lists = Lists.newArrayList();

        if (dao == null || TextUtils.isEmpty(type)) {
            return lists;
        }

        List<BaseDataBean> list = dao.queryBuilder().where(BaseDataBeanDao.Properties.Type.eq(type)).list();

        if (Lists.isNotEmpty(list)) {
            BaseDataBean baseDataBean = list.get(0);
            List<BaseDataEntity.BaseDataContentEntity> base = GsonUtil.fromJson(baseDataBean.content,
                    new TypeToken<List<BaseDataEntity.BaseDataContentEntity>>() {
                    }.getType());

            if (Lists.isNotEmpty(base)) {
                for (BaseDataEntity.BaseDataContentEntity entity : base) {
                    // Descriptions keep the JSON array order of the type's first row.
                    lists.add(entity.description);
                }
            }


        }
        return lists;
    }


    /**
     * 根据type 获取到对应的数据
     *
     * @param type
     * @return
     */
    public List<BaseDataEntity.BaseDataContentEntity> queryType(String type) {
        // Returns the parsed entries of the type's first row in a new list, empty when there is no
        // DAO, type, row or entry.
        List<BaseDataEntity.BaseDataContentEntity> lists = Lists.newArrayList();

        if (dao == null || TextUtils.isEmpty(type)) {
            return lists;
        }

        List<BaseDataBean> list = dao.queryBuilder().where(BaseDataBeanDao.Properties.Type.eq(type)).list();

        if (Lists.isNotEmpty(list)) {
            BaseDataBean baseDataBean = list.get(0);
            List<BaseDataEntity.BaseDataContentEntity> base = GsonUtil.fromJson(baseDataBean.content,
                    new TypeToken<List<BaseDataEntity.BaseDataContentEntity>>() {
                    }.getType());

            if (Lists.isNotEmpty(base)) {
                for (BaseDataEntity.BaseDataContentEntity entity : base) {
                    lists.add(entity);
                }
            }


        }
        return lists;
    }


    /**
     * 查询所有的品牌
     */
    public List<BaseDataEntity.BaseDataContentEntity> queryBrand() {

        if (dao == null) {
            return null;
        }

        String ZPBRAND = "ZPBRAND";//经销品牌

        String ZPBRAND1 = "ZPBRAND1";//竞品品牌


        // Every returned row is parsed, so the result holds the entries of both types.
        List<BaseDataBean> list = dao.queryBuilder().whereOr(BaseDataBeanDao.Properties.Type.eq(ZPBRAND),
                BaseDataBeanDao.Properties.Type.eq(ZPBRAND1)).list();

        // No matching row gives an empty list, while no DAO gives null.
        return Lists.isNotEmpty(list) ? entries(list) : new ArrayList<>();
    }

    /**
     * The entries of every given row, in row order.
     */
    private List<BaseDataEntity.BaseDataContentEntity> entries(List<BaseDataBean> rows) {
        // Rows whose content parses to null or an empty array add nothing. The others add all
        // their entries in array order, so repeats across rows are kept.
        List<BaseDataEntity.BaseDataContentEntity> all = new ArrayList<>();
        for (BaseDataBean row : rows) {
            List<BaseDataEntity.BaseDataContentEntity> base = GsonUtil.fromJson(row.content,
                    new TypeToken<List<BaseDataEntity.BaseDataContentEntity>>() {
                    }.getType());
            if (Lists.isNotEmpty(base)) {
                all.addAll(base);
            }
        }
        return all;
    }

    /**
     * 查询所有的品牌
     *
     * @param description
     */
    public String queryId(String description) {
        // Reverse lookup: scans the entries of every ZPBRAND and ZPBRAND1 row in the order the
        // query returns them, and returns the i_if of the first entry whose description matches,
        // or null when none does or there is no DAO.
        if (dao == null) {
            return null;
        }

        String ZPBRAND = "ZPBRAND";//经销品牌
        String ZPBRAND1 = "ZPBRAND1";//竞品品牌
        List<BaseDataBean> list = dao.queryBuilder().whereOr(BaseDataBeanDao.Properties.Type.eq(ZPBRAND),
                BaseDataBeanDao.Properties.Type.eq(ZPBRAND1)).list();

        if (Lists.isNotEmpty(list)) {
            for (BaseDataBean baseDataBean : list) {
                List<BaseDataEntity.BaseDataContentEntity> base = GsonUtil.fromJson(baseDataBean.content,
                        new TypeToken<List<BaseDataEntity.BaseDataContentEntity>>() {
                        }.getType());
                if (Lists.isNotEmpty(base)) {
                    for (BaseDataEntity.BaseDataContentEntity entity : base) {
                        if (TextUtils.equals(entity.getDescription(), description)) {
                            return entity.getI_if();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * The brands of one type (ZPBRAND own, ZPBRAND1 competing); an empty type gives both.
     */
    public List<BaseDataEntity.BaseDataContentEntity> queryBrandType(String type) {
        if (!TextUtils.isEmpty(type)) {
            return queryType(type);
        }
        // queryType builds a new list on each call, so appending the ZPBRAND1 entries changes no
        // other caller's list; ZPBRAND entries come first.
        List<BaseDataEntity.BaseDataContentEntity> lists = queryType("ZPBRAND");
        lists.addAll(queryType("ZPBRAND1"));
        return lists;
    }
}
