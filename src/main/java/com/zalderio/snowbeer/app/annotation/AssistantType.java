/*
 * Lists the four values the Assistant annotation's type element accepts.
 */
package com.zalderio.snowbeer.app.annotation;

public enum AssistantType {
    TYPE_ALL,
    TYPE_SALE,
    TYPE_MANAGE,
    TYPE_STEER
}
