/*
 * Converts between a rotation angle in degrees and the EXIF orientation tag of an image file.
 * savePictureDegree writes the tag and readPictureDegree reads it back as 0, 90, 180 or 270. Both
 * methods open the file anew through ExifInterface on each call and share no state.
 */
package com.zalderio.snowbeer.app.img;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * @Package: com.zalderio.snowbeer.app.img
 */
public class ExifInterfaceUtil {

    /**
     * 保存图片的旋转角度
     *
     * @param filepath 文件地址
     * @param degree   旋转角度
     */
    public static void savePictureDegree(String filepath, int degree) {
        try {
            ExifInterface exifInterface = new ExifInterface(filepath);            //（路径）得到ExifInterface的对象
            // Only 90, 180 and 270 set the tag. Any other degree, 0 included, leaves the existing
            // tag as it was, though the attributes are still saved. An IOException from opening or
            // saving is swallowed, so the caller gets no sign of failure.
            switch (degree) {
                case 90:
                    exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, Integer.toString(ExifInterface.ORIENTATION_ROTATE_90));
                    break;
                case 180:
                    exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, Integer.toString(ExifInterface.ORIENTATION_ROTATE_180));
                    break;
                case 270:
                    exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, Integer.toString(ExifInterface.ORIENTATION_ROTATE_270));
                    break;
            }

            exifInterface.saveAttributes();
        } catch (IOException e1) {
        }
    }

    /**
     * 获取图片的旋转角度
     *
     * @param filepath 路径
     * @return
     */
    public static int readPictureDegree(String filepath) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(filepath);
            // A missing tag counts as normal. Flip and transpose orientations match no case and
            // leave degree at 0, as does a read error, so 0 is also the result on failure.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    degree = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

}
