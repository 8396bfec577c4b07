package com.zalderio.snowbeer.app.entity.bean;

/**
 * A generic wrapper pairing a type string with data of type T. It has no setters or constructor
 * arguments, so both fields stay null unless a deserializer writes them.
 */
public class ReportEntity<T> {

    private String type;
    private T data;

    public String getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
