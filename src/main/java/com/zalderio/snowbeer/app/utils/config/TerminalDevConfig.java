/*
 * Two String key constants, each value equal to its name.
 */
package com.zalderio.snowbeer.app.utils.config;

public class TerminalDevConfig {
    public static final String ZZDKFBZ = "ZZDKFBZ";//备注
    public static final String ZZKFZT = "ZZKFZT";//开发状态
}
