/*
 * Looks up temporarily saved entries belonging to the user returned by Global.getAppuser(),
 * through one lazily created instance holding the greenDAO DAO. Both queries restrict rows to that
 * user and return the first match. They return null when there is no match, and also when the DAO,
 * the user or any argument is missing.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.TempSaveEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.TempSaveEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class TempSaveEntityHelper extends BaseDatabaseHelper<TempSaveEntity, TempSaveEntityDao>{

	private static TempSaveEntityHelper tempSaveEntityHelper;
	
	private TempSaveEntityHelper() {
        DaoSession session = CreDbUtils.getDaoSession();
        if (session != null) {
            dao = session.getTempSaveEntityDao();
        }
    }
	
	public static TempSaveEntityHelper getInstance() {
		
		if(tempSaveEntityHelper == null) {
			tempSaveEntityHelper = new TempSaveEntityHelper();
		}
		
		return tempSaveEntityHelper;
	}
	
	/**
	 * 查询某一暂存
	 * @param type
	 * @param objectId
	 * @return
	 */
	public TempSaveEntity query(String type, String objectId) {
		String appuser = Global.getAppuser();
		// Any empty input returns null at once rather than running a query.
		if (dao == null || TextUtils.isEmpty(type) || TextUtils.isEmpty(appuser) || TextUtils.isEmpty(objectId)) {
            return null;
        }
        // The three conditions passed to one where call are ANDed: user, type and object id must
        // all match.
        List<TempSaveEntity> list = dao.queryBuilder().where(
        		TempSaveEntityDao.Properties.Appuser.eq(appuser),
        		TempSaveEntityDao.Properties.Type.eq(type),
        		TempSaveEntityDao.Properties.ObjectId.eq(objectId)).list();
        if (Lists.isNotEmpty(list)) {
            return list.get(0);
        }
        return null;
	}
	
	
	/**
	 * Returns the user's first saved entry of any type, or null.
	 */
	public TempSaveEntity query() {
		String appuser = Global.getAppuser();
		if (dao == null || TextUtils.isEmpty(appuser)) {
            return null;
        }
        List<TempSaveEntity> list = dao.queryBuilder().where(
        		TempSaveEntityDao.Properties.Appuser.eq(appuser)).list();
        if (Lists.isNotEmpty(list)) {
            return list.get(0);
        }
        return null;
	}
}
