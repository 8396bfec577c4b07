/*
 * On every broadcast it receives, classifies the current connection with NetworkUtil and passes
 * the result to the registered NetChangeLister. Broadcasts that arrive before setLister is called
 * are dropped.
 */
package com.zalderio.snowbeer.app.utils.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetWorkChangeReceiver extends BroadcastReceiver {
    public interface NetChangeLister {
        public void change(CheckNetworkStatusChangeListener.Status status);
    }

    public NetChangeLister lister;

    public void setLister(NetChangeLister lister) {
        this.lister = lister;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (lister != null) {
            CheckNetworkStatusChangeListener.Status status = NetworkUtil.getNetworkConnectionType(context);
            lister.change(status);
        }
    }
}
