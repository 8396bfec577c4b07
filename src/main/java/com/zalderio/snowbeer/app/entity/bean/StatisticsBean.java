/*
 * An immutable pair of a type and a count, with the count kept as a string.
 */
package com.zalderio.snowbeer.app.entity.bean;

public class StatisticsBean {

    private String type;
    private String num;

    public StatisticsBean(String type, String num) {
        this.type = type;
        this.num = num;
    }

    public String getType() {
        return type;
    }

    public String getNum() {
        return num;
    }
}
