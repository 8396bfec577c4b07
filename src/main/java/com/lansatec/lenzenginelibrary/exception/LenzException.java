/*
 * Checked exception carrying a numeric code beside its message; callers read the code through
 * getCode.
 */
package com.lansatec.lenzenginelibrary.exception;

public class LenzException extends Exception {

    private final int code;

    public LenzException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
