/*
 * A menu the user may open, held as a field name, a description and a cdpz string, all plain and
 * mutable.
 */
package com.zalderio.snowbeer.app.entity.bean;

/**
 * A menu the user may open (menus in the login answer).
 */
public class MenusBean {

    private String fieldName;
    private String fieldDesc;
    /**
     * Kept as a raw string; nothing in this class parses or checks it.
     */
    private String cdpz;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldDesc() {
        return fieldDesc;
    }

    public void setFieldDesc(String fieldDesc) {
        this.fieldDesc = fieldDesc;
    }

    public String getCdpz() {
        return cdpz;
    }

    public void setCdpz(String cdpz) {
        this.cdpz = cdpz;
    }
}
