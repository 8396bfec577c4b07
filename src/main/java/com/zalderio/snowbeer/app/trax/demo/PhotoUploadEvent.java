/*
 * An empty class with no fields or methods; any use relies on its type alone.
 */
package com.zalderio.snowbeer.app.trax.demo;

public class PhotoUploadEvent {
}
