package com.zalderio.snowbeer.app.db.entity;

/**
 * One drop-down list of the base data: type is the list name, content the list as JSON.
 */
public class BaseDataBean {

    private Long id;
    private String type;
    public String content;

    public BaseDataBean() {
    }

    public BaseDataBean(Long id, String type, String content) {
        this.id = id;
        this.type = type;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
