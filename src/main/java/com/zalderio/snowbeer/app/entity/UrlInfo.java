/*
 * Wraps one uri string in an instance that only the static getUrlInfo factory can create, because
 * the constructor is private.
 */
package com.zalderio.snowbeer.app.entity;

public class UrlInfo {

    private String uri;

    public static UrlInfo getUrlInfo(String uri) {
        return new UrlInfo(uri);
    }

    private UrlInfo(String uri) {
        this.uri = uri;
    }
}
