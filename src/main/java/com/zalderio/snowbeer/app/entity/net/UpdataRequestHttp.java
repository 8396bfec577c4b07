/*
 * Upload envelope like RequestHttpData, except REQUEST_DATA is an already-encoded string that
 * stays null until set.
 */
package com.zalderio.snowbeer.app.entity.net;

public class UpdataRequestHttp {
    private APIATTRSBean API_ATTRS;
    private String REQUEST_DATA;


    public UpdataRequestHttp() {
        API_ATTRS = new APIATTRSBean();
    }
    public UpdataRequestHttp(int type) {
        API_ATTRS = new APIATTRSBean(type);
    }

    public APIATTRSBean getAPI_ATTRS() {
        return API_ATTRS;
    }

    public void setAPI_ATTRS(APIATTRSBean API_ATTRS) {
        this.API_ATTRS = API_ATTRS;
    }

    public String getREQUEST_DATA() {
        return REQUEST_DATA;
    }

    public void setREQUEST_DATA(String REQUEST_DATA) {
        this.REQUEST_DATA = REQUEST_DATA;
    }



}
