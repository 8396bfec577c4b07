/*
 * Holds one String, appserver_time, through a plain getter and setter, unparsed and unvalidated.
 */
package com.zalderio.snowbeer.app.bean;

public class AppserverTime {

    private String appserver_time;

    public String getAppserver_time() {
        return appserver_time;
    }

    public void setAppserver_time(String appserver_time) {
        this.appserver_time = appserver_time;
    }

}
