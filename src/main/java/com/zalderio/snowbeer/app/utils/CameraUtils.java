package com.zalderio.snowbeer.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.zalderio.snowbeer.app.activity.FragmentParentActivity;

/**
 * Opens the in-app camera of the hosted fragment (result 2335 with KEY_IMAGE_PATH), or the
 * system camera elsewhere.
 */
public class CameraUtils {
    public static final int REQUEST_CAMERA = 2335;

    public static void goCamera(Activity activity) {
        if (activity instanceof FragmentParentActivity) {
            ((FragmentParentActivity) activity).takePhoto();
        } else if (activity != null) {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        }
    }
}
