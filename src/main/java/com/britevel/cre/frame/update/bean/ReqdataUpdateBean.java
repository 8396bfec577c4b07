package com.britevel.cre.frame.update.bean;

/**
 * reqdata of the update query: the app's package name and type.
 */
public class ReqdataUpdateBean {

    private String packageName;

    private String appType;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }
}
