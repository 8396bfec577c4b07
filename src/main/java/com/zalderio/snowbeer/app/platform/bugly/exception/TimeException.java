/*
 * Unchecked exception that callers need not declare. Its constructors mirror
 * UnsupportedOperationException's four, and the fixed serialVersionUID pins its serialized form.
 */
package com.zalderio.snowbeer.app.platform.bugly.exception;

/**
 * 时间异常 应该返回正常时间时, 却返回了异常的时间
 */

public class TimeException extends UnsupportedOperationException {

    private static final long serialVersionUID = -7834982268332860454L;

    public TimeException() {
    }

    public TimeException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public TimeException(String detailMessage) {
        super(detailMessage);
    }

    public TimeException(Throwable throwable) {
        super(throwable);
    }
}
