/*
 * Preference keys; ENV_FORMAL_CONFIG_KEY stores NetConfigHelper's environment flag.
 */
package com.lansatec.lenzenginelibrary.constants;

public interface PreferenceKeys {

    String CONTINUE_TIPS_KEY = "continue_tips";

    String STITCH_DIRECTION_TIPS_KEY = "stitch_direction_tips";

    String ENV_FORMAL_CONFIG_KEY = "lenz_env_formal_config";
}
