/*
 * A version-check answer holding the newest app version and its download url, both mutable
 * strings.
 */
package com.zalderio.snowbeer.app.entity.bean;

/**
 * A version check answer holding the newest app's version and download url.
 */
public class VersionUpdate {

    private AppInfo appInfo;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public static class AppInfo {
        /**
         * The version is a string. Comparing version strings as text misorders them: "1.10" sorts
         * before "1.9". The parts need numeric parsing.
         */
        private String appVersion;
        private String url;

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
