/*
 * A key/value setting with a description, all plain mutable strings.
 */
package com.zalderio.snowbeer.app.entity.bean;

/**
 * A key/value setting of the user (et_ctf in the login answer).
 */
public class EtCtfBean {

    private String key;
    /**
     * The value is a string whatever the key, so each caller parses it according to the key it
     * looked up.
     */
    private String value;
    private String desc;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
