/*
 * Fieldless marker type; only its class identity conveys anything to a receiver.
 */
package com.zalderio.snowbeer.app.trax.event;

public class DeleteAiImageEvent {

}
