/*
 * Response envelope whose single RESPONSE field holds the typed body.
 */
package com.zalderio.snowbeer.app.entity.net;

public class CRMResponseHttpData<T>{

    public ResponseHttpData<T> RESPONSE;
}
