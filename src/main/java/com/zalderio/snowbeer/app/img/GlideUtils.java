/*
 * Loads an image path into an ImageView with Glide and shows the common default image while
 * loading and on error. The two methods differ only in how they scale the image and in the
 * thumbnail step.
 */
package com.zalderio.snowbeer.app.img;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalderio.snowbeer.app.R;

/**
 * @Package: com.zalderio.snowbeer.app.img
 */
public class GlideUtils {

    public static void display(Context context, String path, ImageView imageView) {
        // Center-crops the image to fill the view, and first shows a tenth-size thumbnail while
        // the full image loads.
        Glide.with(context)
                .load(path)
                .placeholder(R.mipmap.common_img_default)
                .error(R.mipmap.common_img_default)
                .centerCrop()
                .thumbnail(0.1f)
                .into(imageView);
    }

    public static void displayFitXy(Context context, String path, ImageView imageView) {
        // Fits the whole image inside the view without cropping and without a thumbnail step.
        Glide.with(context)
                .load(path)
                .placeholder(R.mipmap.common_img_default)
                .error(R.mipmap.common_img_default)
                .fitCenter()
                .into(imageView);
    }

}
