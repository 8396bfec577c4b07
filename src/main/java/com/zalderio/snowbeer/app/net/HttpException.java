/*
 * Carries the server's return code, description and stamp as a checked exception. The values come
 * either from an already parsed response or from parsing the raw response text.
 */
package com.zalderio.snowbeer.app.net;

import com.britevel.cre.frame.utils.GsonUtil;
import com.google.gson.reflect.TypeToken;

public class HttpException extends Exception {
    public String RETURN_CODE;
    public String RETURN_DESC;
    public String RETURN_STAMP;

    public HttpException(CRMResponseHttpData responseHttpData) {
        RETURN_CODE = responseHttpData.RESPONSE.RETURN_CODE;
        RETURN_DESC = responseHttpData.RESPONSE.RETURN_DESC;
        RETURN_STAMP = responseHttpData.RESPONSE.RETURN_STAMP;
    }

    /**
     * Tries a String RETURN_DATA first and falls back to an Object one. If both parses yield null,
     * all three fields stay null.
     */
    public HttpException(String responseData) {
        CRMResponseHttpData responseHttpData = (CRMResponseHttpData) GsonUtil.fromJson(responseData, new TypeToken<CRMResponseHttpData<String>>() {
        }.getType());
        if (responseHttpData == null) {
            responseHttpData = (CRMResponseHttpData) GsonUtil.fromJson(responseData, new TypeToken<CRMResponseHttpData<Object>>() {
            }.getType());
        }
        if (responseHttpData != null) {
            RETURN_CODE = responseHttpData.RESPONSE.RETURN_CODE;
            RETURN_DESC = responseHttpData.RESPONSE.RETURN_DESC;
            RETURN_STAMP = responseHttpData.RESPONSE.RETURN_STAMP;
        }
    }
}
