/*
 * Provides a static initTbs entry point that takes a Context and runs no statements.
 */
package com.zalderio.snowbeer.app.utils;

import android.content.Context;

public class TbsUtils {

    public static void initTbs(Context context) {
    }

}
