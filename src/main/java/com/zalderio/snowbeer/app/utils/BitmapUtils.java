/*
 * Bitmap helpers: one builds a Bitmap from a drawable resource, one decodes an image from a
 * content URI, and one reads the EXIF rotation of an image. The two URI methods open their own
 * stream through the content resolver and close it when done. Instead of throwing, they return
 * null or 0 on failure.
 */
package com.zalderio.snowbeer.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import java.io.InputStream;

public class BitmapUtils {

    public static Bitmap getBitmapFromDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        // A BitmapDrawable's own bitmap is returned, not a copy, so it may be shared and the
        // caller should not recycle it.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Checked after the instanceof test, because instanceof is false for null; a missing
        // resource returns null.
        if (drawable == null) {
            return null;
        }
        // Drawables such as colors or shapes can report an intrinsic size of -1, and createBitmap
        // throws on a size of 0 or less, so each side is at least 1; a -1 by -1 drawable becomes a
        // 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds fill the whole canvas, so the drawable is scaled to the bitmap it is drawn
        // into.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap getBitmapFromUri(Activity activity, Uri uri) {
        // try-with-resources closes the stream. An image that cannot be decoded gives null from
        // decodeStream, and any exception, such as a URI that cannot be opened, also gives null.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Rotation recorded in the image's EXIF data, in degrees. */
    public static int getDegreeFromUri(Activity activity, Uri uri) {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            ExifInterface exif = new ExifInterface(in);
            // A missing orientation tag counts as normal, so an image without EXIF data returns 0.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Mirrored and transposed orientations also fall here and return 0.
                default:
                    return 0;
            }
        } catch (Exception e) {
            // Any failure to open or parse the image returns 0, the same value as an upright
            // image.
            return 0;
        }
    }
}
