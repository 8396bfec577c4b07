/*
 * Pairs a permission name with the string resource id of its tip text.
 */
package com.zalderio.snowbeer.app.event;

import android.support.annotation.StringRes;

public class RequestPermission {

    public RequestPermission(String permission, @StringRes int tip) {
        this.permission = permission;
        this.tip = tip;
    }

    public String permission;

    /**
     * Must hold a string resource id, as the annotation requires, not literal text.
     */
    @StringRes
    public int tip;

}
