/*
 * Holds the fields that describe one app release as plain getter and setter properties: names,
 * version, size, download and QR-code URLs, description, update flags and three untyped lists.
 * Nothing here validates or converts a value. The class is Serializable, so
 * SharePreferencesUtils.setObject can write an instance with ObjectOutputStream and getObject can
 * read it back.
 */
package com.britevel.cre.frame.http;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape. Adding, removing or
 * retyping a field makes copies stored earlier fail to deserialize, and getObject then returns
 * null.
 */
public class ReponseUpDateBean implements Serializable {

    private String id;
    private String appName;
    private String packageName;
    private String appFileName;
    private String appVersion;
    /**
     * The size is kept as text, not a number, so any arithmetic needs the caller to parse it
     * first.
     */
    private String appSize;
    private String osLowVersion;
    private String appMD5;
    private String url;
    private String qrCodeUrl;
    private String appDesc;
    /**
     * Both this flag and isForcedUpdate are strings, so callers must compare text rather than test
     * a boolean.
     */
    private String isDefaultVersion;
    private String isForcedUpdate;
    /**
     * Unlike the string flags, this one is an int, so it reads as 0 when nothing has set it.
     */
    private int isGrayRelease;
    /**
     * These wildcard lists don't fix an element type. For setObject to store the bean, every
     * element must itself be Serializable. Otherwise writeObject throws NotSerializableException,
     * which setObject logs, and nothing is saved.
     */
    private List<?> unitLlist;
    private List<?> resPackageList;
    private List<?> supportDeviceList;
    /**
     * The update time is also text. CRETimeUtils.stringToLong can turn it into epoch milliseconds,
     * given the pattern it was written in.
     */
    private String appUpdateTime;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIsForcedUpdate() {
        return isForcedUpdate;
    }

    public void setIsForcedUpdate(String isForcedUpdate) {
        this.isForcedUpdate = isForcedUpdate;
    }

    public String getAppUpdateTime() {
        return appUpdateTime;
    }

    public void setAppUpdateTime(String appUpdateTime) {
        this.appUpdateTime = appUpdateTime;
    }

    public String getAppSize() {
        return appSize;
    }

    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAppFileName() {
        return appFileName;
    }

    public void setAppFileName(String appFileName) {
        this.appFileName = appFileName;
    }

    public String getIsDefaultVersion() {
        return isDefaultVersion;
    }

    public void setIsDefaultVersion(String isDefaultVersion) {
        this.isDefaultVersion = isDefaultVersion;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public int getIsGrayRelease() {
        return isGrayRelease;
    }

    public void setIsGrayRelease(int isGrayRelease) {
        this.isGrayRelease = isGrayRelease;
    }

    public String getAppMD5() {
        return appMD5;
    }

    public void setAppMD5(String appMD5) {
        this.appMD5 = appMD5;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getOsLowVersion() {
        return osLowVersion;
    }

    public void setOsLowVersion(String osLowVersion) {
        this.osLowVersion = osLowVersion;
    }

    public List<?> getSupportDeviceList() {
        return supportDeviceList;
    }

    public void setSupportDeviceList(List<?> supportDeviceList) {
        this.supportDeviceList = supportDeviceList;
    }

    public List<?> getUnitLlist() {
        return unitLlist;
    }

    public void setUnitLlist(List<?> unitLlist) {
        this.unitLlist = unitLlist;
    }

    public List<?> getResPackageList() {
        return resPackageList;
    }

    public void setResPackageList(List<?> resPackageList) {
        this.resPackageList = resPackageList;
    }

}
