package com.zalderio.snowbeer.app.entity.bean.home;

/**
 * A key/value setting of the supervisor tag on the home page (et_ctf).
 */
public class EtCtfBean {

    private String key;
    private String value;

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
}
