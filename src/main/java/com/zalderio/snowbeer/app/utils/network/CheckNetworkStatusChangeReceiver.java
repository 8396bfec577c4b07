/*
 * Holds one listener, fixed at construction, and on each broadcast asks NetworkUtil for the
 * connection type of the given context, without reading the intent itself.
 */
package com.zalderio.snowbeer.app.utils.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes the connection type to its listener on every connectivity broadcast.
 */
public class CheckNetworkStatusChangeReceiver extends BroadcastReceiver {

    private final CheckNetworkStatusChangeListener listener;

    public CheckNetworkStatusChangeReceiver(CheckNetworkStatusChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With a null listener every broadcast is dropped.
        if (listener != null) {
            listener.onEvent(NetworkUtil.getNetworkConnectionType(context));
        }
    }
}
