/*
 * Implements RxPicker's image-loader hook with Glide, loading a path into the given view.
 */
package com.zalderio.snowbeer.app.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caimuhao.rxpicker.utils.RxPickerImageLoader;
import com.zalderio.snowbeer.app.R;

/**
 * 图片加载框架 Glide实现
 */

public class GlideImageLoader implements RxPickerImageLoader {

    @Override
    public void display(ImageView imageView, String path, int width, int height) {
        // Decodes at a fixed 100 by 100 pixels whatever width and height are passed, and shows the
        // default image on failure.
        RequestOptions myOptions = new RequestOptions().override(100, 100).error(R.mipmap.common_img_default);
        Glide.with(imageView.getContext())
                .load(path)
                .apply(myOptions)
                .into(imageView);
    }
}
