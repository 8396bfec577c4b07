/*
 * Carries a sign type, a URL and a photo id, all set by the constructor and kept in public mutable
 * fields.
 */
package com.zalderio.snowbeer.app.event;

public class SignEvent {
    public String signType;

    public String url;

    public String photoId;

    public SignEvent(String signType, String url, String photoId) {
        this.signType = signType;
        this.url = url;
        this.photoId = photoId;
    }
}
