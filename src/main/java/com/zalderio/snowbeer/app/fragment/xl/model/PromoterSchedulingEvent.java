/*
 * Empty type with no fields or methods, so an instance carries nothing but its class.
 */
package com.zalderio.snowbeer.app.fragment.xl.model;

public class PromoterSchedulingEvent {
}
