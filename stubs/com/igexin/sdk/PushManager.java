// Stand-in for the Getui push SDK (com.igexin.sdk), not served here (no push service): keeps the alias this device is bound to.
package com.igexin.sdk;

import android.content.Context;
import android.text.TextUtils;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Context context;
    private String alias;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean bindAlias(Context context, String alias) {
        if (this.context == null || TextUtils.isEmpty(alias)) return false;
        this.alias = alias;
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        if (this.context == null || TextUtils.isEmpty(alias) || !alias.equals(this.alias)) return false;
        this.alias = null;
        return true;
    }
}
