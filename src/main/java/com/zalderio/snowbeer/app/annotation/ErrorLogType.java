/*
 * Empty source-retained annotation; compiled classes carry no trace of it.
 */
package com.zalderio.snowbeer.app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ErrorLogType{

}
