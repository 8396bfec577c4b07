/*
 * Holds a type and content string pair for one stored row. Unlike OfflineUseDateEntity, content
 * here is private, so it is reached only through the getter and setter.
 */
package com.zalderio.snowbeer.app.db.entity;

/**
 * A setting kept as JSON, one row per type.
 */
public class TypeInfoEntity {

    private String type;
    private String content;

    public TypeInfoEntity() {
    }

    /**
     * Stores both values as given, nulls included.
     */
    public TypeInfoEntity(String type, String content) {
        this.type = type;
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
