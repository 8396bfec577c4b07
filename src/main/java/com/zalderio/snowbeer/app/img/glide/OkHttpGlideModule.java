/*
 * Routes every Glide network image load for a GlideUrl through a plain OkHttp client instead of
 * Glide's default HTTP stack; only component registration does anything, while builder options are
 * left as they are.
 */
package com.zalderio.snowbeer.app.img.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * OkHttp绘图
 */
public class OkHttpGlideModule implements GlideModule {

    /**
     * Left empty, so the GlideBuilder keeps all of Glide's defaults.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // 使用系统默认的证书校验与主机名校验
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        // The client is built once and shared by the loader factory for all image requests.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
