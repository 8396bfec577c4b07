/*
 * Tracks offline records by their IsCompleted status, 0, 1 or 2, in the OfflineEntity table. The
 * query methods select rows by status or by type, and the delete methods remove them.
 * updateAllFailureData moves status-2 rows back to status 0, so getNotUpload and
 * getNotUploadEntity return them again. One lazily created instance holds the DAO.
 */
package com.zalderio.snowbeer.app.db.helper;

import com.zalderio.snowbeer.app.db.greendao.OfflineEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.offline.OfflineEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class OfflineEntityHelper extends BaseDatabaseHelper<OfflineEntity, OfflineEntityDao> {

    private static OfflineEntityHelper helper;

    private OfflineEntityHelper() {
        dao = CreDbUtils.getDaoSession().getOfflineEntityDao();
    }


    public static OfflineEntityHelper getInstance() {
        if (helper == null) {
            helper = new OfflineEntityHelper();
        }
        return helper;
    }

    @Override
    public void save(OfflineEntity item) {
        // insertOrReplace overwrites a row that has the same key instead of failing on the
        // primary-key constraint.
        dao.insertOrReplace(item);
    }

    /**
     * 获取未上传的数据
     */
    public List<OfflineEntity> getNotUpload() {
        List<OfflineEntity> result = dao.queryBuilder()
                .where(OfflineEntityDao.Properties.IsCompleted.eq(0))
                .build().list();
        return result;
    }


    /**
     * 获取上传完成数据
     */
    public List<OfflineEntity> getUploadComplete() {
        List<OfflineEntity> result = dao.queryBuilder()
                .where(OfflineEntityDao.Properties.IsCompleted.eq(1))
                .build().list();
        return result;
    }

    public List<OfflineEntity> getUploadFail() {
        // Selects rows whose IsCompleted is 2, the status updateAllFailureData resets.
        List<OfflineEntity> result = dao.queryBuilder()
                .where(OfflineEntityDao.Properties.IsCompleted.eq(2))
                .build().list();
        return result;
    }

    /**
     * 获取完成的数据
     */
    public List<OfflineEntity> getUploadEntities() {
        // Same filter as getUploadComplete; list() is called on the builder directly, without
        // build().
        List<OfflineEntity> result = dao.queryBuilder().where(OfflineEntityDao.Properties.IsCompleted.eq(1)).list();
        return result;
    }


    public List<OfflineEntity> queryOfType(String type) {
        List<OfflineEntity> result = com.britevel.cre.frame.utils.Lists.newArrayList();
        QueryBuilder<OfflineEntity> builder = dao.queryBuilder();

        builder.where(OfflineEntityDao.Properties.Type.eq(type));

        // Sorted by descending Id, so ids 3, 7, 5 come back as 7, 5, 3.
        result = builder.orderDesc(OfflineEntityDao.Properties.Id).list();

        return result;
    }

    /**
     * 删除指定状态的数据
     */
    public void deleteByStatus(int isCompleted) {

        List<OfflineEntity> datas = dao.queryBuilder().where(OfflineEntityDao.Properties.IsCompleted.eq(isCompleted)).list();
        // Skips the transaction when no row has the given status.
        if (datas != null && datas.size() > 0) {
            dao.deleteInTx(datas);
        }
    }

    public void deleteErrorEntity(OfflineEntity data) {
        dao.deleteInTx(data);
    }

    public OfflineEntity getNotUploadEntity() {
        List<OfflineEntity> result = dao.queryBuilder()
                .where(OfflineEntityDao.Properties.IsCompleted.eq(0))
                .build().list();

        // No order is set, so which status-0 row comes first is up to the database; null when none
        // remain.
        if (Lists.isNotEmpty(result)) {
            return result.get(0);
        }
        return null;
    }

    public void updateAllFailureData() {
        List<OfflineEntity> list = getUploadFail();
        for (OfflineEntity data : list) {
            // Setting SubmitCount to 0 and IsCompleted to 0 puts each row back into the status-0
            // set; update then saves the whole list.
            data.setSubmitCount(0);
            data.setIsCompleted(0);
        }
        update(list);
    }
}
