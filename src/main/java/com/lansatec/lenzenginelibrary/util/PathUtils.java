package com.lansatec.lenzenginelibrary.util;

import android.content.Context;

import java.io.File;

public class PathUtils {

    /**
     * The folder (created if needed) where the images of one business data id are kept.
     */
    public static String getBusinessDataDir(Context context, String businessDataId) {
        File dir = new File(new File(context.getFilesDir(), "lenz"), businessDataId);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
