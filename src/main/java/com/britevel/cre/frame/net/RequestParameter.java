/*
 * Mutable name/value pair for a request; both parts can be replaced after construction through the
 * setters, and neither is checked for null.
 */
package com.britevel.cre.frame.net;

/**
 * One name/value request parameter.
 */
public class RequestParameter {

    private String name;

    private String value;

    public RequestParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
