package com.lansatec.lenzenginelibrary.bean.parser;

import com.lansatec.lenzenginelibrary.exception.LenzException;

import org.json.JSONObject;

/**
 * Turns a reply's retData into T and receives the outcome on LenzHttp's handler thread.
 */
public interface ResponseJsonParser<T> {

    T parseObject(JSONObject retData) throws Exception;

    void onSuccess(T result);

    void onFailure(LenzException e);
}
