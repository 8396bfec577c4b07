/*
 * Reads summary rows through a DAO held by a lazily created shared instance. getDay runs raw SQL
 * for rows created today and copies each row's columns into a new SummaryEntity by column name. It
 * returns null when no DAO was obtained and an empty list when nothing matches.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.database.Cursor;

import com.zalderio.snowbeer.app.db.entity.SummaryEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.SummaryEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Description:     小结信息工具类
 */
public class SummaryHelper extends BaseDatabaseHelper<SummaryEntity, SummaryEntityDao> {
    protected static BaseDatabaseHelper helper;

    public SummaryHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (daoSession != null) {
            dao = daoSession.getSummaryEntityDao();
        }
    }

    public static SummaryHelper getInstance() {
        if (helper == null) {
            helper = new SummaryHelper();
        }
        return (SummaryHelper) helper;
    }

    /**
     * 获取当天的小结
     * @return
     */
    public List<SummaryEntity> getDay(){
        if(dao == null) return null;

        // date('now','start of day') yields a 'YYYY-MM-DD' string for the current UTC day, so only
        // rows whose ZCREATEAT holds exactly that text match; a stored value with a time part
        // would not.
        String sql = "select * from SUMMARY_ENTITY where ZCREATEAT = date('now','start of day') ";
        List<SummaryEntity> completedVisitEntities = new CopyOnWriteArrayList<>();
        Cursor cursor = dao.getDatabase().rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                SummaryEntity summaryEntity = new SummaryEntity();
                summaryEntity.setZtext(cursor.getString(cursor.getColumnIndex("ZTEXT")));
                summaryEntity.setZcreateat(cursor.getString(cursor.getColumnIndex("ZCREATEAT")));
                summaryEntity.setAcreatebt(cursor.getString(cursor.getColumnIndex("ACREATEBT")));
                summaryEntity.setAppuser(cursor.getString(cursor.getColumnIndex("APPUSER")));
                summaryEntity.setZid(cursor.getString(cursor.getColumnIndex("ZID")));
                summaryEntity.setZkey(cursor.getString(cursor.getColumnIndex("ZKEY")));
                // The primary key is read from the _id column as a long, so the entity keeps its
                // row identity.
                summaryEntity.setId(cursor.getLong(cursor.getColumnIndex("_id")));
                completedVisitEntities.add(summaryEntity);
            }
            cursor.close();
        }
        return completedVisitEntities;
    }
}
