/*
 * Reads products through a product DAO held by a lazily created shared instance. Two lookups first
 * ask ProductGuidHelper for the guid rows allowed for a terminal type and region, then query
 * products per guid row, so their results follow the guid rows' order. The third lookup matches on
 * productid alone. Every lookup returns null when no DAO was obtained.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.ProductEntity;
import com.zalderio.snowbeer.app.db.entity.ProductGuidEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.ProductEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ProductEntityHelper extends BaseDatabaseHelper<ProductEntity, ProductEntityDao> {

    protected static BaseDatabaseHelper helper;

    public ProductEntityHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (daoSession != null) {
            dao = daoSession.getProductEntityDao();
        }
    }

    public static ProductEntityHelper getInstance() {
        if (helper == null) {
            helper = new ProductEntityHelper();
        }
        return (ProductEntityHelper) helper;
    }

    /**
     * Returns the first row with this productid, or null for an empty id or no match.
     */
    public ProductEntity query(String productid) {
        if (dao == null) return null;
        if (TextUtils.isEmpty(productid)) return null;
        QueryBuilder<ProductEntity> qb = dao.queryBuilder();
        qb.where(ProductEntityDao.Properties.Productid.eq(productid));
        List<ProductEntity> list = qb.list();
        if (Lists.isNotEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 按终端类型和区域对应的产品组查询产品，每个产品组最多取一条
     *
     * @param termialType 终端类型
     * @param keyword     搜索关键字
     * @param prgroup     商品分类
     * @param rollout     品牌
     * @param qrCode      二维码
     * @param zzregion    区域
     * @return
     */
    public List<ProductEntity> query(String termialType, String keyword, String prgroup, String rollout, String qrCode, String zzregion) {
        if (dao == null) return null;


        // The guid rows fix both which products are eligible and the order of the result.
        List<ProductGuidEntity> productGuidEntities =
                ProductGuidHelper.getInstance().query(termialType, zzregion);
        List<ProductEntity> result = Lists.newArrayList();
        // No guid rows means nothing is eligible, so an empty list rather than null is returned.
        if (Lists.isEmpty(productGuidEntities)) {
            return result;
        }

        for (ProductGuidEntity productGuidEntity : productGuidEntities) {
            QueryBuilder<ProductEntity> qb = dao.queryBuilder();

            // Each later where call adds a condition ANDed with this one, and each or groups its
            // alternatives: the keyword may appear in Zz0010 or Prdesc, and rollout may equal
            // Zz0014 or Zz0037.
            qb.where(ProductEntityDao.Properties.Productguid.eq(productGuidEntity.getProductguid()));
            if (!TextUtils.isEmpty(keyword)) {
                qb.where(qb.or(ProductEntityDao.Properties.Zz0010.like("%" + keyword + "%"),
                        ProductEntityDao.Properties.Prdesc.like("%" + keyword + "%")));
            }

            if (!TextUtils.isEmpty(prgroup)) {
                qb.where(ProductEntityDao.Properties.Category.eq(prgroup));
            }

            if (!TextUtils.isEmpty(rollout)) {
                qb.where(qb.or(ProductEntityDao.Properties.Zz0014.eq(rollout),
                        ProductEntityDao.Properties.Zz0037.eq(rollout)));
            }

            // The scanned code may match any one of the three columns.
            if (!TextUtils.isEmpty(qrCode)) {
                qb.where(qb.or(ProductEntityDao.Properties.Zz0031.eq(qrCode),
                        ProductEntityDao.Properties.Zz0029.eq(qrCode),
                        ProductEntityDao.Properties.Zz0032.eq(qrCode)));
            }
            List<ProductEntity> list = qb.build().list();
            // Both branches add only the first match, so each guid row contributes at most one
            // product: with three rows matching 2, 0 and 1 products, the result holds 2 entries.
            if (Lists.isNotEmpty(list)) {
                if (list.size() > 1) {
                    result.add(list.get(0));
                } else {
                    result.addAll(list);
                }
            }
        }
        return result;
    }


    /**
     * 根据productid查询对象
     *
     * @param productid
     * @param termialType
     * @param zzregion
     * @return
     */
    public ProductEntity queryOfProductid(String productid, String termialType, String zzregion) {
        if (dao == null) return null;
        if (TextUtils.isEmpty(productid)) return null;
        List<ProductGuidEntity> productGuidEntities =
                ProductGuidHelper.getInstance().query(termialType, zzregion);
        // Guid rows are tried in their sorted order, and those with an empty guid are skipped. The
        // first row matching both productid and guid is returned, so an id listed under several
        // guids resolves to the earliest guid row.
        for (ProductGuidEntity productGuidEntity :
                productGuidEntities) {
            if (!TextUtils.isEmpty(productGuidEntity.getProductguid())) {
                QueryBuilder<ProductEntity> qb = dao.queryBuilder();
                qb.where(ProductEntityDao.Properties.Productid.eq(productid),
                        ProductEntityDao.Properties.Productguid.eq(productGuidEntity.getProductguid()));
                List<ProductEntity> list = qb.list();

                if (Lists.isNotEmpty(list)) return list.get(0);
            }
        }

        return null;
    }
}
