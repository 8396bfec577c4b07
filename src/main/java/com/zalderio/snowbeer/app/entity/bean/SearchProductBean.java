/*
 * Serializable holder of one String and one long with plain accessors; a new instance holds null
 * and 0 until the setters run.
 */
package com.zalderio.snowbeer.app.entity.bean;

import java.io.Serializable;

public class SearchProductBean implements Serializable {

    private String context;
    private long   times;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public long getTimes() {
        return times;
    }

    public void setTimes(long times) {
        this.times = times;
    }
}
