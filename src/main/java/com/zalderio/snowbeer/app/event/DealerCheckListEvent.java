/*
 * Declares no fields, so posting an instance tells a receiver only that this event type occurred.
 */
package com.zalderio.snowbeer.app.event;

public class DealerCheckListEvent {
}
