/*
 * Queries stored file records by their path, optionally together with a Type value, through a
 * lazily created shared instance whose DAO comes from the session at first use. Both lookups
 * return null when the DAO is missing. Otherwise they return greenDAO's result list, which is
 * empty when nothing matches.
 */
package com.zalderio.snowbeer.app.db.helper;

import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.FileInfoDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.entity.bean.FileInfo;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class FileInfoHelper extends BaseDatabaseHelper<FileInfo, FileInfoDao> {

    private static FileInfoHelper fileInfoHelper;

    private FileInfoHelper() {
        DaoSession session = CreDbUtils.getDaoSession();
        if (session != null) {
            dao = session.getFileInfoDao();
        }
    }

    public static FileInfoHelper getInstance() {
        if (fileInfoHelper == null) {
            fileInfoHelper = new FileInfoHelper();
        }
        return fileInfoHelper;
    }

    /**
     * The two where() calls are ANDed, so a row needs Type equal to actionId and a FilePath
     * containing fileName anywhere. For example, fileName "a.jpg" matches the path /x/a.jpg.
     */
    public List<FileInfo> queryFileBy(String actionId, String fileName) {
        if (dao == null)
            return null;
        List<FileInfo> FileEntitys = Lists.newArrayList();
        QueryBuilder queryBuilder = dao.queryBuilder();
        queryBuilder.where(FileInfoDao.Properties.Type.eq(actionId));
        queryBuilder.where(FileInfoDao.Properties.FilePath.like("%" + fileName + "%"));

        FileEntitys = queryBuilder.list();
        return FileEntitys;
    }

    /**
     * Exact match on the whole FilePath, unlike the two-argument overload's substring match.
     */
    public List<FileInfo> queryFileBy(String fileName) {
        if (dao == null)
            return null;
        QueryBuilder<FileInfo> queryBuilder = dao.queryBuilder();
        queryBuilder.where(FileInfoDao.Properties.FilePath.eq(fileName));

        return queryBuilder.list();
    }

}
