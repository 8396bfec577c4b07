// Stand-in for the Baidu map SDK's geocoder (com.baidu.mapapi.search.geocode), not served here (no search service):
// answers a reverse geocoding on the main thread with the administrative area in the static settings below
// and an address made of that area and the coordinates.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class GeoCoder {
    public static String province = "北京市", city = "北京市", district = "东城区", street = "东长安街";

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed) throw new IllegalStateException("searcher has been destroyed");
        if (option == null || option.location == null) throw new IllegalArgumentException("option or location can not be null");
        final LatLng ll = option.location;
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = ll;
        if (Math.abs(ll.latitude) > 90 || Math.abs(ll.longitude) > 180 || (ll.latitude == 0 && ll.longitude == 0)) {
            result.error = ReverseGeoCodeResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            ReverseGeoCodeResult.AddressComponent a = new ReverseGeoCodeResult.AddressComponent();
            a.province = province;
            a.city = city;
            a.district = district;
            a.street = street;
            result.addressDetail = a;
            result.address = String.format(Locale.US, "%s%s%s%s(%.6f,%.6f)", province, city.equals(province) ? "" : city, district, street, ll.latitude, ll.longitude);
        }
        main.post(() -> {
            if (!destroyed && listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
