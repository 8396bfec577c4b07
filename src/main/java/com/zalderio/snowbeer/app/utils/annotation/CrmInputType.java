/*
 * Marker annotation with no elements, kept only in source and so invisible to reflection at run
 * time.
 */
package com.zalderio.snowbeer.app.utils.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CrmInputType {


}
