// Stand-in for the Tiny image compressor (com.zxy.tiny), not served here: entry point and options; the work is done for real
// with Android's Bitmap (see core.BitmapCompressEngine).
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;

import com.zxy.tiny.core.CompressEngine;

import java.io.File;

public class Tiny {
    private static final Tiny INSTANCE = new Tiny();
    private Application application;
    private boolean debug;

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public Tiny debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public void init(Application application) {
        this.application = application;
    }

    public CompressEngine source(String path) {
        return new CompressEngine(path);
    }

    public CompressEngine source(File file) {
        return new CompressEngine(file);
    }

    public CompressEngine source(Bitmap bitmap) {
        return new CompressEngine(bitmap);
    }

    public static class BitmapCompressOptions {
        /** Longest side kept when no size is asked for. */
        public int baseline = 1280;
    }

    public static class FileCompressOptions extends BitmapCompressOptions {
        public int quality = 76;
        public boolean isKeepSampling;
        public boolean overrideSource;
        public String outfile;
    }
}
