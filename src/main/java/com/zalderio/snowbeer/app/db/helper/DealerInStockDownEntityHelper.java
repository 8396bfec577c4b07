/*
 * Singleton wrapper over the in-stock DAO. It reads rows for one dealer code and replaces all rows
 * of one Type with a new list. saveEntity returns before its delete and insert run on a new
 * thread, so a query issued right after it may still see the old rows.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.DealerInStockDownEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.entity.DealerInStockDownEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.britevel.cre.frame.utils.Lists;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DealerInStockDownEntityHelper extends BaseDatabaseHelper<DealerInStockDownEntity, DealerInStockDownEntityDao> {
    /**
     * Declared in this class and cast back in getInstance; it is a separate field from the
     * same-named field in ContractHelper.
     */
    protected static BaseDatabaseHelper mBaseDatabaseHelper;

    private DealerInStockDownEntityHelper(){
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (daoSession != null) {
            dao = daoSession.getDealerInStockDownEntityDao();
        }
    }

    public static DealerInStockDownEntityHelper getInstance() {
        if (mBaseDatabaseHelper == null) {
            mBaseDatabaseHelper = new DealerInStockDownEntityHelper();
        }
        return (DealerInStockDownEntityHelper)mBaseDatabaseHelper;
    }


    /**
     * 查询跟当前 经销商一样的 商品列表数据
     * @param str 经销商编号，补零到10位后查询
     */
    public List<DealerInStockDownEntity> query(String str){
        if(dao == null || TextUtils.isEmpty(str) ){
            return null;
        }

        // The code is passed through StringUtils.exToLengthZero with length 10 before it is
        // compared to Dtcd, so callers pass the raw code and rows are stored in the padded form.
        List<DealerInStockDownEntity> list = dao.queryBuilder().where(
                DealerInStockDownEntityDao.Properties.Dtcd.eq(StringUtils.exToLengthZero(10,str)))
                .list();

        return list;
    }


    /**
     * 保存 是 删除目前的 类型数据， 再添加
     * @param entityList
     * @param Type
     */
    public void saveEntity(final List<DealerInStockDownEntity> entityList, final String Type) {
        if(dao == null) return ;
        // An empty list or empty type returns without deleting anything, so the stored rows of
        // that type stay as they were.
        if(!Lists.isNotEmpty(entityList) || TextUtils.isEmpty(Type)){
            return;
        }

        // observeOn(Schedulers.newThread()) moves the consumer onto a new thread. No error
        // consumer is passed, so an exception thrown in accept goes to RxJava's global error
        // handler, and the returned Disposable is dropped.
        Observable.just(entityList).observeOn(Schedulers.newThread()).subscribe(new Consumer<List<DealerInStockDownEntity>>() {
            @Override
            public void accept(@NonNull List<DealerInStockDownEntity> list) throws Exception {
                // Only rows whose Type equals the argument are deleted. The delete and the save
                // are separate calls, so if save throws, the old rows are already gone. All of
                // entityList is then saved, including entries whose own Type differs.
                List<DealerInStockDownEntity> entityLists = dao.queryBuilder().where(
                        DealerInStockDownEntityDao.Properties.Type.eq(Type))
                        .list();
                dao.deleteInTx(entityLists);
                save(entityList);
            }
        });
    }
}
