/*
 * Pairs the common attribute block with the signed request data. It forwards the key, payload and
 * parameter accessors to the request data, so the outer request can set them directly.
 */
package com.zalderio.snowbeer.app.net;

public class RequestHttpData {
    /**
     * 公共属性
     */
    private APIATTRSBean API_ATTRS;
    private RequestData REQUEST_DATA;
    public RequestHttpData() {
        this.API_ATTRS = new APIATTRSBean();
        this.REQUEST_DATA = new RequestData();
    }

    /**
     * The type is handed to APIATTRSBean to choose its initializer; the request data is built the
     * same way in both constructors.
     */
    public RequestHttpData(int type) {
        this.API_ATTRS = new APIATTRSBean(type);
        this.REQUEST_DATA = new RequestData();
    }

    public APIATTRSBean getAPI_ATTRS() {
        return this.API_ATTRS;
    }

    public void setAPI_ATTRS(APIATTRSBean API_ATTRS) {
        this.API_ATTRS = API_ATTRS;
    }

    public RequestData getREQUEST_DATA() {
        return this.REQUEST_DATA;
    }

    public void setREQUEST_DATA(RequestData REQUEST_DATA) {
        this.REQUEST_DATA = REQUEST_DATA;
    }

    /**
     * The key accessors act only on REQUEST_DATA's copy of the key; the attribute signature is
     * computed with a key read separately from resources.
     */
    public String getApp_key() {
        return this.REQUEST_DATA.getApp_key();
    }

    public void setApp_key(String App_key) {
        this.REQUEST_DATA.setApp_key(App_key);
    }

    public String getBUS_DATA() {
        return this.REQUEST_DATA.getBUS_DATA();
    }

    public void setBUS_DATA(String BUS_DATA) {
        this.REQUEST_DATA.setBUS_DATA(BUS_DATA);
    }

    public String getBUS_PARA() {
        return this.REQUEST_DATA.getBUS_PARA();
    }

    public void setBUS_PARA(String BUS_PARA) {
        this.REQUEST_DATA.setBUS_PARA(BUS_PARA);
    }
}
