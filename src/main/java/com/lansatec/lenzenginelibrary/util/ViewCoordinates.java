package com.lansatec.lenzenginelibrary.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.lansatec.lenzenginelibrary.constants.CommonConstants;

public class ViewCoordinates {

    /**
     * Portrait camera preview size in pixels.
     */
    private static final int PREVIEW_WIDTH = 1080;
    private static final int PREVIEW_HEIGHT = 1920;

    /**
     * Scales a coordinate of the stitch matcher, which works on the preview shrunk by
     * SCALE_FACTOR, to the screen: x when isX, else y.
     */
    public static float scaleToView(Context context, int value, boolean isX) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        double screen = isX ? metrics.widthPixels : metrics.heightPixels;
        double preview = isX ? PREVIEW_WIDTH : PREVIEW_HEIGHT;
        return (float) (value * CommonConstants.SCALE_FACTOR * screen / preview);
    }
}
