/*
 * Unchecked exception type whose four constructors each pass their arguments straight to the
 * matching UnsupportedOperationException constructor, so callers need not declare it. The fixed
 * serialVersionUID keeps its serialized form stable.
 */
package com.zalderio.snowbeer.app.platform.bugly.exception;

/**
 * Http 遇到错误状态码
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
