/*
 * Holds a single im_guid string with a getter and setter; it is null until set.
 */
package com.zalderio.snowbeer.app.entity.supervision;

public class LastVisitEntity {

    private String im_guid;

    public String getIm_guid() {
        return im_guid;
    }

    public void setIm_guid(String im_guid) {
        this.im_guid = im_guid;
    }
}
