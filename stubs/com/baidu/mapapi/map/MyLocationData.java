// Stand-in for the Baidu map SDK's my-location data (com.baidu.mapapi.map), not served here.
package com.baidu.mapapi.map;

/**
 * Holds only the position and accuracy; the SDK's data also carries direction and speed.
 */
public class MyLocationData {
    public final double latitude, longitude;
    public final float accuracy;

    MyLocationData(double latitude, double longitude, float accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }

    public static class Builder {
        private double latitude, longitude;
        private float accuracy;

        public Builder latitude(double latitude) { this.latitude = latitude; return this; }
        public Builder longitude(double longitude) { this.longitude = longitude; return this; }
        public Builder accuracy(float accuracy) { this.accuracy = accuracy; return this; }
        public MyLocationData build() { return new MyLocationData(latitude, longitude, accuracy); }
    }
}
