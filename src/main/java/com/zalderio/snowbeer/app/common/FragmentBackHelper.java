/*
 * Lets a fragment claim a back press; returning true stops further back handling.
 */
package com.zalderio.snowbeer.app.common;

public interface FragmentBackHelper {
    boolean onBackPressed();
}
