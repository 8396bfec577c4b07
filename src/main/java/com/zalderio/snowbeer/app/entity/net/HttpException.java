/*
 * Exception carrying the RETURN_CODE, RETURN_DESC and RETURN_STAMP copied from the RESPONSE part
 * of a server reply, taken either from a parsed envelope or from raw JSON.
 */
package com.zalderio.snowbeer.app.entity.net;

import com.britevel.cre.frame.utils.GsonUtil;
import com.google.gson.reflect.TypeToken;

/**
 * 请求返回的http异常
 */
public class HttpException extends Exception {
    public HttpException(CRMResponseHttpData data) {
        this.RETURN_CODE = data.RESPONSE.RETURN_CODE;
        this.RETURN_DESC = data.RESPONSE.RETURN_DESC;
        this.RETURN_STAMP = data.RESPONSE.RETURN_STAMP;
    }

    public HttpException(String data) {
        // Parses first as a String-typed envelope and, if that gives null, again with Object as
        // the body type; the raw type lets that second result be assigned. If both give null, the
        // three fields stay null.
        CRMResponseHttpData<String>  strData = GsonUtil.fromJson(data, new TypeToken<CRMResponseHttpData<String>>() {}.getType());
        if (strData == null) {
            CRMResponseHttpData gsonData = GsonUtil.fromJson(data, new TypeToken<CRMResponseHttpData<Object>>() {}.getType());
            if (gsonData != null) {
                strData = gsonData;
            }
        }

        if (strData != null) {
            this.RETURN_CODE = strData.RESPONSE.RETURN_CODE;
            this.RETURN_DESC = strData.RESPONSE.RETURN_DESC;
            this.RETURN_STAMP = strData.RESPONSE.RETURN_STAMP;
        }
    }


    public String RETURN_CODE;
    public String RETURN_DESC;
    public String RETURN_STAMP;

}
