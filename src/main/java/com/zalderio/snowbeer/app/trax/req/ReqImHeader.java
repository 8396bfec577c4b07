/*
 * Copies the five sales organisation codes of the current user from Global into a header object
 * when it is constructed.
 */
package com.zalderio.snowbeer.app.trax.req;

import com.zalderio.snowbeer.app.db.entity.AppUsersEntity;
import com.zalderio.snowbeer.app.utils.config.Global;

/**
 * 文件描述：im_header需要的实体
 */

public class ReqImHeader {

    private String salesArea;
    private String salesGroup;
    private String salesOffice;
    private String salesOrg;
    private String salesStation;

    public ReqImHeader() {
        AppUsersEntity usersEntity = Global.getUser();
        // With no user in Global the constructor returns early and leaves all five codes null
        // instead of failing.
        if(usersEntity == null) return;
        salesArea = usersEntity.getSales_area();
        salesGroup = usersEntity.getSales_group();
        salesOffice = usersEntity.getSales_office();
        salesOrg = usersEntity.getSales_org();
        salesStation = usersEntity.getSales_station();
    }

}
