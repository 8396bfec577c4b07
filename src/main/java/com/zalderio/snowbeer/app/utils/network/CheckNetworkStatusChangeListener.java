/*
 * Callback contract reporting connectivity as none, Wi-Fi or mobile.
 */
package com.zalderio.snowbeer.app.utils.network;

public interface CheckNetworkStatusChangeListener {
    void onEvent(Status status);
    enum Status {
        TYPE_UN_NETWORK, TYPE_WIFI, TYPE_MOBILE
    }
}
