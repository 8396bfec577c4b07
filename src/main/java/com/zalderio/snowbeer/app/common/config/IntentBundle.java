/*
 * Shared extra keys and request/response codes that screens use to pass results back through
 * intents.
 */
package com.zalderio.snowbeer.app.common.config;

public class IntentBundle {
    public final static String RESPONSE_KEY = "response_key";
    public final static String RESPONSE_KEY1 = "response_key1";
    public final static String RESPONSE_KEY2 = "response_key2";

    public final static int RESPONSE_CODE_0 = 0x10;
    public final static int RESPONSE_CODE_1 = 0x11;
    public final static int REQUEST_CODE = 0x01;


}
