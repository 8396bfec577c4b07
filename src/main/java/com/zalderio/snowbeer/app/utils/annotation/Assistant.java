/*
 * Field annotation carrying an AssistantType, which is TYPE_ALL when omitted; runtime retention
 * lets reflection read it while the app runs.
 */
package com.zalderio.snowbeer.app.utils.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Assistant {
    AssistantType type() default AssistantType.TYPE_ALL;
}
