/*
 * Empty subclass that adds nothing to what BaseConfig provides.
 */
package com.zalderio.snowbeer.app.config;

import com.zalderio.snowbeer.app.common.config.BaseConfig;

public class Config extends BaseConfig {
}
