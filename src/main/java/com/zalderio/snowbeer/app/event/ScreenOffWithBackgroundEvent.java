/*
 * Carries no data; its type alone is the signal to receivers.
 */
package com.zalderio.snowbeer.app.event;

public class ScreenOffWithBackgroundEvent {
}
