/*
 * Forwards every broadcast it receives to one listener and offers two lookups of the active
 * network. The listener is held in a static field, so setNetStateListener on any instance replaces
 * it for all instances. onReceive passes no context or intent data, so the listener must query the
 * state itself, for example through getNetworkState or isNetworkState. Both lookups read
 * ConnectivityManager's active network on each call and keep no state.
 */
package com.zalderio.snowbeer.app.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.zalderio.snowbeer.app.R;

/**
 * 广播监听
 */

public class NetStatusReceiver extends BroadcastReceiver {
    private static INetStatusListener mINetStatusListener; //实例接口
    @Override
    public void onReceive(Context context, Intent intent) {
        if (mINetStatusListener != null) {
            mINetStatusListener.getNetState();
        }
    }

    public void setNetStateListener(INetStatusListener iNetStatusListener) {
        mINetStatusListener = iNetStatusListener;
    }

    public String getNetworkState(Context context) {
        String stateString = context.getString(R.string.text_network_state_0);


        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection, and the state_0 string set above is returned
        // as it is; active types other than Wi-Fi and mobile also keep it.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return stateString;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            stateString = context.getString(R.string.text_network_state_1);

        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            int networkType = networkInfo.getSubtype();

            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Since && binds tighter than ||, the roaming check in the next two branches applies
            // only to EVDO_0 and CDMA; for example, UMTS while roaming still gives state_3, while
            // LTE while roaming matches no branch and ends in the else with state_2.
            if (networkType == TelephonyManager.NETWORK_TYPE_LTE && !telephonyManager.isNetworkRoaming()) {
                // 4G
                stateString = context.getString(R.string.text_network_state_4);
            } else if (networkType == TelephonyManager.NETWORK_TYPE_UMTS
                    || networkType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || networkType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !telephonyManager.isNetworkRoaming()) {
                // 3G
                stateString = context.getString(R.string.text_network_state_3);
            } else if (networkType == TelephonyManager.NETWORK_TYPE_GPRS
                    || networkType == TelephonyManager.NETWORK_TYPE_EDGE
                    || networkType == TelephonyManager.NETWORK_TYPE_CDMA && !telephonyManager.isNetworkRoaming()) {
                // 2G
                stateString = context.getString(R.string.text_network_state_2);
            } else {
                stateString = context.getString(R.string.text_network_state_2);
            }
        }

        return stateString;
    }

    /**
     * 判断是否有网络
     */
    public boolean isNetworkState(Context context){
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        // Returns true only for an active Wi-Fi or mobile network; any other active type, such as
        // Ethernet, gives false.
        if (mNetworkInfo != null) {
            int nType = mNetworkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI
                    || nType == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return  false;
    }
    //自定义接口
    public interface INetStatusListener {
        void getNetState();
    }
}
