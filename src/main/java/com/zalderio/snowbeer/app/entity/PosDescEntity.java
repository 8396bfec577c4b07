/*
 * Wraps a single description string that is set by the only constructor and can be replaced later
 * through the setter.
 */
package com.zalderio.snowbeer.app.entity;

/**
 * <p>职位描述</p>
 */

public class PosDescEntity {
    private String positiondesc;

    public PosDescEntity(String positiondesc) {
        this.positiondesc = positiondesc;
    }

    public String getPositiondesc() {
        return positiondesc;
    }

    public void setPositiondesc(String positiondesc) {
        this.positiondesc = positiondesc;
    }
}
