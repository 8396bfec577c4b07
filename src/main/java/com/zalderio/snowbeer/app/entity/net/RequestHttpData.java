/*
 * Envelope of API_ATTRS plus a RequestData body; both constructors create the two parts. The BUS_*
 * and App_key accessors forward to REQUEST_DATA, so after setREQUEST_DATA they act on the new
 * object.
 */
package com.zalderio.snowbeer.app.entity.net;

public class RequestHttpData {
    private APIATTRSBean API_ATTRS;
    private RequestData REQUEST_DATA;


    public RequestHttpData() {
        API_ATTRS = new APIATTRSBean();
        REQUEST_DATA = new RequestData();
    }
    /**
     * The type value is passed on to APIATTRSBean unchanged.
     */
    public RequestHttpData(int type) {
        API_ATTRS = new APIATTRSBean(type);
        REQUEST_DATA = new RequestData();
    }

    public APIATTRSBean getAPI_ATTRS() {
        return API_ATTRS;
    }

    public void setAPI_ATTRS(APIATTRSBean API_ATTRS) {
        this.API_ATTRS = API_ATTRS;
    }

    public RequestData getREQUEST_DATA() {
        return REQUEST_DATA;
    }

    public void setREQUEST_DATA(RequestData REQUEST_DATA) {
        this.REQUEST_DATA = REQUEST_DATA;
    }
    /**
     * Delegates to REQUEST_DATA, whose App_key starts as the resource value.
     */
    public String getApp_key() {
        return REQUEST_DATA.getApp_key();
    }

    public void setApp_key(String app_key) {
        REQUEST_DATA.setApp_key(app_key);
    }

    public String getBUS_DATA() {
        return REQUEST_DATA.getBUS_DATA();
    }

    public void setBUS_DATA(String BUS_DATA) {
        REQUEST_DATA.setBUS_DATA(BUS_DATA);
    }

    public String getBUS_PARA() {
        return REQUEST_DATA.getBUS_PARA();
    }

    public void setBUS_PARA(String BUS_PARA) {
        REQUEST_DATA.setBUS_PARA(BUS_PARA);
    }




}
