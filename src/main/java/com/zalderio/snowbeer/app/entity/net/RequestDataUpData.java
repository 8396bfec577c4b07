/*
 * The request body of the version check, carrying the app type and package name as plain strings.
 */
package com.zalderio.snowbeer.app.entity.net;

/**
 * 版本检查请求数据, sent as REQUEST_DATA of the version list call
 */
public class RequestDataUpData {

    private String appType;
    private String packageName;

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
