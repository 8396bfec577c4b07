/*
 * Empty annotation kept only in source; compiled classes drop it.
 */
package com.zalderio.snowbeer.app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CrmInputType {
}
