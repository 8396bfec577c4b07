/*
 * An immutable pair of a month and a name, fixed by the constructor and readable only through the
 * getters.
 */
package com.zalderio.snowbeer.app.entity.bean;

public class CapacityTwoBean {

    private String month;
    private String name;

    public CapacityTwoBean(String month, String name) {
        this.month = month;
        this.name = name;
    }

    public String getMonth() {
        return month;
    }

    public String getName() {
        return name;
    }
}
