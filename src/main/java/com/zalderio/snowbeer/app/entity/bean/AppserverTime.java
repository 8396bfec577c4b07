/*
 * Holds one string value, appserver_time, with a plain getter and setter and no parcel support.
 */
package com.zalderio.snowbeer.app.entity.bean;

public class AppserverTime {
   private String appserver_time;

    public String getAppserver_time() {
        return appserver_time;
    }

    public void setAppserver_time(String appserver_time) {
        this.appserver_time = appserver_time;
    }
}
