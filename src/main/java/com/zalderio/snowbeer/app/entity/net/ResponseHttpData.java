/*
 * Reply envelope fields plus the return codes that JsonCallback dispatches on; the two helpers
 * test RETURN_CODE against the success codes.
 */
package com.zalderio.snowbeer.app.entity.net;

/**
 * Description
 * API回复参数
 */
public class ResponseHttpData<T> {

    /**
     * Starts as an empty string so the equals calls in isSuccessful have a non-null receiver
     * unless null is assigned.
     */
    public String RETURN_CODE = "";
    public String RETURN_STAMP;
    public String RETURN_DESC;
    public T RETURN_DATA;

    public static final String SUCCESS_CODE = "S1A00000"; // 请求完美成功
    public static final String SUCCESS_CODE2 = "S0A00000"; // 请求完美成功
    public static final String ERROR_CODE = "S1B00000"; // 请求成功，业务处理有异常
    /**
     * This constant and the next are matched against ResponseJson.errcode in JsonCallback, not
     * against RETURN_CODE.
     */
    public static final String APPSERVER_TOKEN_NO_AUTHORITY = "1112"; // token 没有权限
    public static final String APPSERVER_TOKEN_ILLEGAL = "1113"; // token 非法
    public static final String OPENAPI_CRM_EROOR_CODE = "E0S00005"; // 请求成功，CRM报错
    public static final String APP_TOKEN_IS_FAIL = "E0MI0002"; // token失效
    public static final String APP_TOKEN_IS_FAIL_1 = "E0MI0001"; // token失效
    public static final String APP_TOKEN_IS_EXPIRED = "E0MI0003"; // token过期


    public boolean isSuccessful() {
        return RETURN_CODE.equals(SUCCESS_CODE);
    }
    public boolean isSuccessful2() {
        return RETURN_CODE.equals(SUCCESS_CODE2);
    }
}
