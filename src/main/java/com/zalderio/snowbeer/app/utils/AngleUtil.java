package com.zalderio.snowbeer.app.utils;

/**
 * Device rotation (0, 90, 180, 270) from the accelerometer's x and y values.
 */
public class AngleUtil {

    public static int getSensorAngle(float x, float y) {
        if (Math.abs(x) > Math.abs(y)) {
            if (x > 4) {
                return 270;
            } else if (x < -4) {
                return 90;
            }
            return 0;
        }
        if (y < -7) {
            return 180;
        }
        return 0;
    }
}
