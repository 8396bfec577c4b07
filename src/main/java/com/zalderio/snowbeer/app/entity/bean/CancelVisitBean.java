/*
 * Declares an empty class with no fields, methods or state.
 */
package com.zalderio.snowbeer.app.entity.bean;

public class CancelVisitBean {
}
