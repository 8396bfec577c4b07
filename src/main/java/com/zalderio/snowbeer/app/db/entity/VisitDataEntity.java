/*
 * Holds one stored row: a Long id, three Strings (partner, type, content), and a date kept as a
 * String next to a primitive long time. Nothing keeps date and time consistent with each other.
 */
package com.zalderio.snowbeer.app.db.entity;

/**
 * A visit of the history lists, kept as the JSON of a VisitItemDataBean.
 */
public class VisitDataEntity {

    /**
     * Long, so it can be null until assigned.
     */
    private Long id;
    private String partner;
    private String type;
    private String content;
    /**
     * Stored as text; this class neither parses it nor checks that it agrees with time.
     */
    private String date;
    /**
     * Primitive long, so it reads 0 when never set.
     */
    private long time;

    public VisitDataEntity() {
    }

    /**
     * Takes the six values in field order. Four of them are Strings, so swapped arguments compile
     * without any warning.
     */
    public VisitDataEntity(Long id, String partner, String type, String content, String date, long time) {
        this.id = id;
        this.partner = partner;
        this.type = type;
        this.content = content;
        this.date = date;
        this.time = time;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
