/*
 * Five distinct int codes, 1 through 5, held as plain constants rather than an enum.
 */
package com.zalderio.snowbeer.app.utils.annotation;

public class CrmTypeConstant {
    public static final int TYPE_ALL = 1;
    public static final int TYPE_NOT_CHINESE = 2;
    public static final int TYPE_NOT_FUHAO = 3;
    public static final int TYPE_TERMINAL_NAME = 4;
    public static final int TYPE_NUM = 5;
}
