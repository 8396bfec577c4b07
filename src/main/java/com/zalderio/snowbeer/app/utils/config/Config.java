/*
 * Empty subclass, so it offers only what BaseConfig itself declares.
 */
package com.zalderio.snowbeer.app.utils.config;

import com.zalderio.snowbeer.app.common.config.BaseConfig;

public class Config extends BaseConfig {
}
