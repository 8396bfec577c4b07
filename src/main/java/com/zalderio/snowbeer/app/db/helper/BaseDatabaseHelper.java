/*
 * Gives each table helper a common set of save, update, delete and load operations on one greenDAO
 * DAO, which the subclass assigns in its constructor. Each operation does nothing, or returns an
 * empty list, while that DAO is null. The bulk savers differ in thread and effect: saveEntity and
 * saveEntitySync replace the table content, while the saveEx variants only insert or replace rows,
 * on a new thread for each call.
 */
package com.zalderio.snowbeer.app.db.helper;

import com.britevel.cre.frame.utils.Lists;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public abstract class BaseDatabaseHelper<T,V extends AbstractDao> {
    protected V dao;

    /**
     * 保存集合
     *
     * @param list
     */
    public void saveEntity(List<T> list) {
        if (list == null) {
            return;
        }

        // Runs on a shared background thread, in call order, and returns before the rows are written.
        // The table is cleared first, in the same transaction, so the list replaces all content.
        Observable.just(list).observeOn(Schedulers.single())
                .subscribe(list1 -> {
                    if (dao == null) {
                        return;
                    }
                    dao.getSession().runInTx(() -> {
                        deleteAll();
                        save(list);
                    });
                });
    }

    /**
     * 保存集合
     *
     * @param list
     */
    public void saveEntitySync(List<T> list) {
        if (list == null) {
            return;
        }

        // Runs on the caller's thread; an empty list only clears the table, since save skips empty
        // lists.
        deleteAll();
        save(list);
    }

    /**
     * 保存集合
     *
     * @param list
     */
    public void saveEx(List<T> list) {
        if (list == null) {
            return;
        }

        // Nothing is deleted first, and each call gets its own new thread, so two calls may write
        // at the same time.
        Observable.just(list).observeOn(Schedulers.newThread())
                .subscribe(list1 -> save(list));
    }


    public void save(List<T> list) {
        if (dao != null && Lists.isNotEmpty(list)) {
            // insertOrReplace overwrites rows with the same key, so saving one entity again does
            // not duplicate it.
            dao.insertOrReplaceInTx(list);
        }
    }


    public void save(T data) {
        if (dao != null && data != null) {
            dao.insertOrReplaceInTx(data);
        }
    }

    public void update(T data) {
        if (dao != null && data != null) {
            dao.updateInTx(data);
        }
    }

    public void update(List<T> data) {
        if (dao != null && Lists.isNotEmpty(data)) {
            dao.updateInTx(data);
        }
    }

    public void deleteAll() {
        if (dao != null) {
            dao.deleteAll();
        }
    }

    public List<T> loadAll() {
        if (dao != null) {
            // The raw AbstractDao type makes this an unchecked cast.
            return (List<T>) dao.loadAll();
        }
        return Lists.newArrayList();
    }

    public void delete(T data) {
        if (dao != null && data != null) {
            dao.deleteInTx(data);
        }
    }

    public void delete(List<T> data) {
        if (dao != null && Lists.isNotEmpty(data)) {
            dao.deleteInTx(data);
        }
    }

    /**
     * Like saveEx(list), then tells consumer on the saving thread whether the rows were written.
     */
    public void saveEx(List<T> list, Consumer<Boolean> consumer) {
        if (list == null) {
            return;
        }
        Observable.just(list).observeOn(Schedulers.newThread())
                .subscribe(list1 -> {
                    save(list);
                    // The flag is dao != null, so an empty list still reports true.
                    consumer.accept(dao != null);
                });
    }
}
