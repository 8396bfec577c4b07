/*
 * Holds one static flag that starts false. It is shared across the whole process rather than held
 * per instance.
 */
package com.zalderio.snowbeer.app.event;

public class LoginOutEvent {
    public static boolean isLogin = false;
}
