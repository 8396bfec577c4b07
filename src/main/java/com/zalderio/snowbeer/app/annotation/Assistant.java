/*
 * Field annotation carrying an AssistantType, readable by reflection at runtime; an omitted type
 * means TYPE_ALL.
 */
package com.zalderio.snowbeer.app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Assistant {
    AssistantType type() default AssistantType.TYPE_ALL;
}
