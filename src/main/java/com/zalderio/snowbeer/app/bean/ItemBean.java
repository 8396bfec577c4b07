/*
 * Holds an int key and a String value, set once in the constructor and only read afterwards.
 */
package com.zalderio.snowbeer.app.bean;

public class ItemBean {

    private int key;
    private String value;

    public ItemBean(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
