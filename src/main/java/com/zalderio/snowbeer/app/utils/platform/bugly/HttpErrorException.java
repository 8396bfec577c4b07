/*
 * Unchecked exception, a subclass of UnsupportedOperationException, that carries the report
 * messages BuglyExceptionManager posts to Bugly; each constructor passes its arguments straight to
 * the superclass.
 */
package com.zalderio.snowbeer.app.utils.platform.bugly;

/**
 * 请求错误异常类
 * Bugly上传使用
 */
public class HttpErrorException extends UnsupportedOperationException {

    private static final long serialVersionUID = 9044436537681617930L;

    public HttpErrorException() {

    }

    public HttpErrorException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public HttpErrorException(String detailMessage) {
        super(detailMessage);
    }

    public HttpErrorException(Throwable throwable) {
        super(throwable);
    }
}
