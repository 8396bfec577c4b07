/*
 * Generic reply envelope that Gson fills from JSON; setData chains for building replies and
 * toJsonString writes the whole envelope back as JSON.
 */
package com.britevel.cre.frame.http;

import com.britevel.cre.frame.utils.GsonUtil;

/**
 * Envelope of every backend reply and of BUS_PARA: {"errcode":..,"msg":..,"data":..,"ts":..}.
 */
public class ResponseJson<T> {

    public static final int CODE_OK = 200;

    public int errcode;

    public String msg;

    public T data;

    public long ts;

    public ResponseJson<T> setData(T data) {
        this.data = data;
        return this;
    }

    public boolean isOk() {
        // Only exactly 200 passes, so the default 0 of an unfilled envelope reads as failure.
        return errcode == CODE_OK;
    }

    public String toJsonString() {
        return GsonUtil.toJson(this);
    }
}
