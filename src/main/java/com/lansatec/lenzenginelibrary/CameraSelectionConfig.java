package com.lansatec.lenzenginelibrary;

import com.lansatec.lenzenginelibrary.constants.CommonConstants;

/**
 * The one set of camera options that the engine copies into the camera screen's intent.
 */
public class CameraSelectionConfig {

    public boolean checkTilt;
    public double tiltValue;
    public boolean checkBlurry;
    public double blurryValue;
    public int compressLevel;
    public boolean blackModel;
    public boolean timingModel;
    public boolean checkRemake;

    private static final CameraSelectionConfig INSTANCE = new CameraSelectionConfig();

    private CameraSelectionConfig() {
    }

    public static CameraSelectionConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Resets the options to their defaults and returns the instance.
     */
    public static CameraSelectionConfig getCleanInstance() {
        INSTANCE.checkTilt = true;
        INSTANCE.tiltValue = CommonConstants.DEFAULT_THIRTY;
        INSTANCE.checkBlurry = true;
        INSTANCE.blurryValue = CommonConstants.DEFAULT_RATIO;
        INSTANCE.compressLevel = CommonConstants.DEFAULT_COMPRESS_LEVEL;
        INSTANCE.blackModel = false;
        INSTANCE.timingModel = false;
        INSTANCE.checkRemake = false;
        return INSTANCE;
    }
}
