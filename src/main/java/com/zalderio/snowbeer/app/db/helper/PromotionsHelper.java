/*
 * Lazily creates one PromotionsHelper whose constructor points the inherited dao at
 * PromotionsEntityDao from CreDbUtils' shared session. Data access uses methods inherited from
 * BaseDatabaseHelper.
 */
package com.zalderio.snowbeer.app.db.helper;

import com.zalderio.snowbeer.app.db.entity.PromotionsEntity;
import com.zalderio.snowbeer.app.db.greendao.PromotionsEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;

public class PromotionsHelper extends BaseDatabaseHelper<PromotionsEntity,PromotionsEntityDao> {

    private static PromotionsHelper promotionsHelper;

    private PromotionsHelper(){
        dao = CreDbUtils.getDaoSession().getPromotionsEntityDao();
    }

    /**
     * The first call builds the instance, so CreDbUtils.getDaoSession() is first reached from
     * here.
     */
    public static PromotionsHelper getInstance(){
        if(promotionsHelper==null){
            promotionsHelper=new PromotionsHelper();
        }
        return promotionsHelper;
    }
}
