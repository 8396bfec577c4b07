/*
 * Shares one thread-safe Gson instance for all conversions; the Type overload returns null for a
 * null type instead of passing it to Gson.
 */
package com.britevel.cre.frame.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtil {

    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Type type) {
        if (type == null) {
            return null;
        }
        return gson.fromJson(json, type);
    }
}
