package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.ImageEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.offline.ImageEntity;
import com.zalderio.snowbeer.app.utils.config.Global;

import java.util.List;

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
     * Removes only unfinished images (IsCompleted = 0) of this type and terminal whose Partner is
     * the current app user. Completed ones are kept. It does nothing if any key is empty.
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
        // Deletes the whole batch in one transaction. An empty list deletes nothing.
        dao.deleteInTx(imageEntityList);
    }
}
