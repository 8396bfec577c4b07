/*
 * Holds a type string and a uniqueKey string as one stored pair, with a no-argument constructor,
 * an all-args constructor, and plain getters and setters.
 */
package com.zalderio.snowbeer.app.db.entity;

/**
 * The offline data folder key of a business type.
 */
public class UniqueKeyEntity {

    private String type;
    private String uniqueKey;

    public UniqueKeyEntity() {
    }

    /**
     * Copies both values without any null or format check.
     */
    public UniqueKeyEntity(String type, String uniqueKey) {
        this.type = type;
        this.uniqueKey = uniqueKey;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }
}
