/*
 * Gets or sets a field by name through reflection, starting at the target's runtime class and
 * walking up its superclasses, with accessibility forced on.
 */
package com.zalderio.snowbeer.app.utils;

import java.lang.reflect.Field;

/**
 * Reads and writes a declared field by name, searching up the class hierarchy.
 */
public class ReflectionUtils {

    private static Field findField(Object target, String name) {
        // The first class that declares the name wins, so a subclass field hides a superclass
        // field of the same name.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    public static Object getFieldValue(Object target, String name) {
        Field field = target == null ? null : findField(target, name);
        try {
            // null means a null target, no such field, an access failure or a field that really
            // holds null; callers cannot tell these apart.
            return field == null ? null : field.get(target);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    public static void setFieldValue(Object target, String name, Object value) {
        Field field = target == null ? null : findField(target, name);
        try {
            if (field != null) {
                field.set(target, value);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
