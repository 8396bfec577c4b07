/*
 * Empty event type that carries no data, so receivers can only tell it apart by its class.
 */
package com.zalderio.snowbeer.app.event;

public class AddRouteTermEvent {
}
