/*
 * Holds reqdata, the business payload string of an update query body.
 */
package com.britevel.cre.frame.update.bean;

public class BizBean {

    private String reqdata;

    public void setReqdata(String reqdata) {
        this.reqdata = reqdata;
    }
}
