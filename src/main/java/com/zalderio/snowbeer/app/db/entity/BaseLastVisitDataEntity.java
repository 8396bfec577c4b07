/*
 * Holds one stored row as three plain values: id, partner and content. They are set through the
 * all-args constructor or the setters, and no value is checked.
 */
package com.zalderio.snowbeer.app.db.entity;

/**
 * Last visit data of a terminal (partner), kept as the JSON of a VisitItemDataBean.
 */
public class BaseLastVisitDataEntity {

    /**
     * Long rather than long, so a new object has a null id until one is assigned.
     */
    private Long id;
    private String partner;
    /**
     * Kept as raw text; turning it back into an object is left to callers.
     */
    private String content;

    public BaseLastVisitDataEntity() {
    }

    /**
     * Copies the three values as given, nulls included.
     */
    public BaseLastVisitDataEntity(Long id, String partner, String content) {
        this.id = id;
        this.partner = partner;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
