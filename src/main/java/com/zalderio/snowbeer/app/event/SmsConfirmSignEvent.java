/*
 * Carries a type and a photo id, both set by the constructor in public fields.
 */
package com.zalderio.snowbeer.app.event;

public class SmsConfirmSignEvent {
    public String type;

    public String photoId;

    public SmsConfirmSignEvent(String type, String photoId) {
        this.type = type;
        this.photoId = photoId;
    }
}
