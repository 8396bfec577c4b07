// Stand-in for the Baidu location SDK's fix (com.baidu.location), not served here: one position as LocationClient reports it.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    private final double latitude, longitude;
    private final float radius;
    private final int locType;
    private final String addrStr, street;

    BDLocation(double latitude, double longitude, float radius, int locType, String addrStr, String street) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.locType = locType;
        this.addrStr = addrStr;
        this.street = street;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getRadius() { return radius; }
    public int getLocType() { return locType; }
    public String getAddrStr() { return addrStr; }
    public String getStreet() { return street; }
}
