/*
 * Classifies the device's active network into the three Status values. Only an available active
 * network of Wi-Fi or mobile type maps to TYPE_WIFI or TYPE_MOBILE. A missing ConnectivityManager,
 * no active network, an unavailable network or any other type all give TYPE_UN_NETWORK.
 */
package com.zalderio.snowbeer.app.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    public static CheckNetworkStatusChangeListener.Status getNetworkConnectionType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return CheckNetworkStatusChangeListener.Status.TYPE_UN_NETWORK;
        }

        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return CheckNetworkStatusChangeListener.Status.TYPE_WIFI;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return CheckNetworkStatusChangeListener.Status.TYPE_MOBILE;
            }
        }
        return CheckNetworkStatusChangeListener.Status.TYPE_UN_NETWORK;

    }

}
