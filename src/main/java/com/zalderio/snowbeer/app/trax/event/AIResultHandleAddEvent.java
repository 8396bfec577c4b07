/*
 * Carries no data, so a receiver can tell it apart only by its type.
 */
package com.zalderio.snowbeer.app.trax.event;

public class AIResultHandleAddEvent {

}
