/*
 * Declares an empty class with no fields or behaviour.
 */
package com.zalderio.snowbeer.app.entity;

public class TaskReceiverSection {
}
