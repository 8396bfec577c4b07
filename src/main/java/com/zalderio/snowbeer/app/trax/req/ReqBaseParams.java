/*
 * Base request that copies the logged-in user into every subclass. Its no-argument constructor
 * runs before any subclass constructor body and fills the app user, a new ReqImHeader and the
 * user's name from Global.
 */
package com.zalderio.snowbeer.app.trax.req;

import com.zalderio.snowbeer.app.utils.config.Global;

/**
 * 文件描述： 基础请求 附带上了登录用户的信息
 */

public class ReqBaseParams {
    private String appuser;
    private ReqImHeader imHeader;
    private String      username;

    public ReqBaseParams() {
        appuser = Global.getAppuser();
        imHeader = new ReqImHeader();
        username = Global.getUser().getName();
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public ReqImHeader getImHeader() {
        return imHeader;
    }

    public void setImHeader(ReqImHeader imHeader) {
        this.imHeader = imHeader;
    }
}
