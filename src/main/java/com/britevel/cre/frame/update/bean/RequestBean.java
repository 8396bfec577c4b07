package com.britevel.cre.frame.update.bean;

/**
 * Body of the update query: {"biz":..,"sys":..}.
 */
public class RequestBean {

    private BizBean biz;

    private SysBean sys;

    public void setBiz(BizBean biz) {
        this.biz = biz;
    }

    public void setSys(SysBean sys) {
        this.sys = sys;
    }
}
