/*
 * Fieldless marker type; only its class distinguishes it from other objects a receiver gets.
 */
package com.zalderio.snowbeer.app.trax.event;

public class AiImageUploadEvent {

}
