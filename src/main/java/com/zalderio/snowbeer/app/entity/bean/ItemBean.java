/*
 * An int key with a string value and an optional int unit, fixed at construction.
 */
package com.zalderio.snowbeer.app.entity.bean;

public class ItemBean {

    private int key;
    private String value;
    private int unit;

    public ItemBean(int key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Delegates to the two-argument constructor and then sets unit. Built through that shorter
     * form, unit stays 0.
     */
    public ItemBean(int key, String value, int unit) {
        this(key, value);
        this.unit = unit;
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public int getUnit() {
        return unit;
    }
}
