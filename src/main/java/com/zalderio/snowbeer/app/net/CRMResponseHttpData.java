package com.zalderio.snowbeer.app.net;

/**
 * 响应数据的封装
 * <p>
 * <T> RETURN_DATA 的数据类型
 */
public class CRMResponseHttpData<T> {
    /**
     * 响应部分
     */
    public ResponseHttpData<T> RESPONSE;

}
