/*
 * Pairs a type string with a content string for one stored row. content is a public field, so it
 * can also be read or changed directly, without the getter and setter.
 */
package com.zalderio.snowbeer.app.db.entity;

/**
 * A server answer kept for offline use, one row per type.
 */
public class OfflineUseDateEntity {

    private String type;
    /**
     * Public, unlike type, so writes to it bypass setContent.
     */
    public String content;

    public OfflineUseDateEntity() {
    }

    /**
     * Sets both values as given, with no null check.
     */
    public OfflineUseDateEntity(String type, String content) {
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
