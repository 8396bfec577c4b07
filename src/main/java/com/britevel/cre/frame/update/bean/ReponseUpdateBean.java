/*
 * Fields Gson fills from the update reply; objectFromData builds a new Gson on each call and
 * returns null for null or empty input.
 */
package com.britevel.cre.frame.update.bean;

import com.google.gson.Gson;

/**
 * Decoded returnData of the update query.
 */
public class ReponseUpdateBean {

    public String appVersion;

    public String url;

    public String appDesc;

    public String isForcedUpdate;

    public static ReponseUpdateBean objectFromData(String str) {
        return new Gson().fromJson(str, ReponseUpdateBean.class);
    }
}
