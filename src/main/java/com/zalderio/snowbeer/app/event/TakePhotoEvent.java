/*
 * Carries one public flag, takePhoto, which stays false until it is set after construction.
 */
package com.zalderio.snowbeer.app.event;

public class TakePhotoEvent{
    public boolean takePhoto;
}
