/*
 * Carries a single imgLocalPath String, stored and returned exactly as passed, with no check that
 * the path exists.
 */
package com.zalderio.snowbeer.app.trax.event;

public class IncreaseSkuImgEvent {

    private String imgLocalPath;

    public IncreaseSkuImgEvent(String imgLocalPath) {
        this.imgLocalPath = imgLocalPath;
    }

    public String getImgLocalPath() {
        return imgLocalPath;
    }

    public void setImgLocalPath(String imgLocalPath) {
        this.imgLocalPath = imgLocalPath;
    }
}
