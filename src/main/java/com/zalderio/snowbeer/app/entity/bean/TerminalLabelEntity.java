/*
 * A mutable label of a terminal, held as two plain strings.
 */
package com.zalderio.snowbeer.app.entity.bean;

/**
 * 终端列表标签：key 标签类别，values 标签值
 */
public class TerminalLabelEntity {
    private String key;
    /**
     * A single String, so if it ever carries several values, any splitting is left to the caller.
     */
    private String values;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }
}
