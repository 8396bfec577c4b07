/*
 * Manages locally stored image records queued for upload, through a lazily created shared instance
 * whose DAO comes from the session at construction. Records carry an IsCompleted state, a
 * StartUpload marker and the owning user in Partner. Images stay out of the upload queries while
 * StartUpload holds the hold-back marker. setEnableUpload clears that marker for a terminal, after
 * which getEnableUploadEntities and getNotUploadEntity pick up the current user's pending rows.
 * delete removes pending images of one type for one terminal.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.ImageEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.offline.ImageEntity;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ImageEntityHelper extends BaseDatabaseHelper<ImageEntity, ImageEntityDao> {

    private static ImageEntityHelper helper;

    private ImageEntityHelper() {
        DaoSession session = CreDbUtils.getDaoSession();
        if (session != null) {
            dao = session.getImageEntityDao();
        }
    }

    public static ImageEntityHelper getInstance() {
        if (helper == null) {
            helper = new ImageEntityHelper();
        }
        return helper;
    }

    /**
     * Removes only rows still at IsCompleted 0 that belong to the current app user, this terminal
     * and this type. An empty argument or an empty app user makes the call a no-op. deleteInTx
     * removes the whole batch in one transaction.
     */
    public void delete(String type, String terminalId) {
        if (dao == null)
            return;
        if (TextUtils.isEmpty(type))
            return;
        if (TextUtils.isEmpty(terminalId))
            return;
        if (TextUtils.isEmpty(Global.getAppuser()))
            return;
        List<ImageEntity> imageEntityList = dao.queryBuilder().
                where(ImageEntityDao.Properties.IsCompleted.eq(0),
                        ImageEntityDao.Properties.Partner.eq(Global.getAppuser()),
                        ImageEntityDao.Properties.TerminalId.eq(terminalId),
                        ImageEntityDao.Properties.Type.eq(type)).build().list();
        dao.deleteInTx(imageEntityList);
    }

    /**
     * Images held back ("10086") until their record was saved become uploadable.
     */
    public void setEnableUpload(String terminalId) {
        if (dao == null || TextUtils.isEmpty(terminalId))
            return;
        List<ImageEntity> list = dao.queryBuilder().where(ImageEntityDao.Properties.TerminalId.eq(terminalId),
                ImageEntityDao.Properties.StartUpload.eq("10086")).list();
        // Only rows of this terminal that carry the marker are touched. Null is a value both
        // upload queries accept, so these rows become eligible.
        for (ImageEntity entity : list) {
            entity.setStartUpload(null);
        }
        // The setter changes only the in-memory entities; this inherited call writes them back to
        // the table.
        update(list);
    }

    /**
     * Uploadable images of the current user that are not uploaded yet (0) or failed (2).
     */
    public List<ImageEntity> getEnableUploadEntities() {
        if (dao == null || TextUtils.isEmpty(Global.getAppuser()))
            return Lists.newArrayList();
        QueryBuilder<ImageEntity> qb = dao.queryBuilder();
        // The or() clause is needed because a SQL notEq test is not true for NULL, so rows with no
        // marker would be dropped without isNull(). With no DAO or no app user, this returns an
        // empty list rather than null.
        return qb.where(ImageEntityDao.Properties.Partner.eq(Global.getAppuser()),
                ImageEntityDao.Properties.IsCompleted.in(0, 2),
                qb.or(ImageEntityDao.Properties.StartUpload.isNull(),
                        ImageEntityDao.Properties.StartUpload.notEq("10086"))).list();
    }

    /**
     * The oldest uploadable image of the current user that is not uploaded yet, or null.
     */
    public ImageEntity getNotUploadEntity() {
        if (dao == null || TextUtils.isEmpty(Global.getAppuser()))
            return null;
        QueryBuilder<ImageEntity> qb = dao.queryBuilder();
        // Unlike getEnableUploadEntities, failed rows (IsCompleted 2) are excluded here. Sorting
        // Id ascending with limit(1) returns the single row with the smallest id.
        List<ImageEntity> list = qb.where(ImageEntityDao.Properties.Partner.eq(Global.getAppuser()),
                ImageEntityDao.Properties.IsCompleted.eq(0),
                qb.or(ImageEntityDao.Properties.StartUpload.isNull(),
                        ImageEntityDao.Properties.StartUpload.notEq("10086")))
                .orderAsc(ImageEntityDao.Properties.Id).limit(1).list();
        return Lists.isNotEmpty(list) ? list.get(0) : null;
    }
}
