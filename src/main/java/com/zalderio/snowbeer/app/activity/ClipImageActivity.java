/*
 * A read failure closes the screen at once with an error toast. A save failure leaves the screen
 * open, so the user can confirm again or cancel.
 */
package com.zalderio.snowbeer.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.britevel.cre.frame.config.LibConfig;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Crops the image given as the intent's data Uri to its centre square; confirming saves it as a
 * JPEG in the cache folder and returns that file's Uri as the result data.
 */
public class ClipImageActivity extends BaseActivity {
    private Bitmap mBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        // Any failure lands in the catch, which toasts and finishes; this includes a Uri that
        // cannot be opened and a stream that does not decode to a bitmap.
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            Bitmap source = BitmapFactory.decodeStream(in);
            int side = Math.min(source.getWidth(), source.getHeight());
            // The offsets centre the square: a 4000x3000 image gives side 3000, x offset 500 and y
            // offset 0.
            mBitmap = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        } catch (Exception e) {
            SnowToast.showError("图片读取失败");
            finish();
            // return stops the rest of onCreate, since finish does not end the method and mBitmap
            // is unset.
            return;
        }
        ((ImageView) findViewById(R.id.iv_clip)).setImageBitmap(mBitmap);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // The current millis in the name gives each save its own file unless two saves fall in
            // the same millisecond.
            File file = new File(LibConfig.APP_CACHE_PATH + OfflineTimeUtils.getInstance().getNowMillis() + "_clip.jpg");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                SnowToast.showError("图片保存失败");
                // Returning here keeps the screen open without setting a result.
                return;
            }
            setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            finish();
        });
    }
}
