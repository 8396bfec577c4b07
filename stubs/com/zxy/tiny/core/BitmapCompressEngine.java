// Stand-in for Tiny's bitmap compressor (com.zxy.tiny.core), not served here: on a worker thread, decodes the source with a
// power-of-two sample size and scales it so its longest side fits the baseline; with file options the result is also
// re-encoded as JPEG at the given quality. The callback runs on the main thread.
package com.zxy.tiny.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.BitmapCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;

public class BitmapCompressEngine {
    private final Object source;
    private Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();

    BitmapCompressEngine(Object source) {
        this.source = source;
    }

    public BitmapCompressEngine withOptions(Tiny.BitmapCompressOptions options) {
        if (options != null) this.options = options;
        return this;
    }

    public void compress(final BitmapCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap result = null;
            Throwable error = null;
            try {
                result = compress();
            } catch (Throwable t) {
                error = t;
            }
            final Bitmap bitmap = result;
            final Throwable t = error;
            if (callback != null) main.post(() -> callback.callback(bitmap != null, bitmap, t));
        }, "tiny-compress").start();
    }

    private Bitmap compress() throws FileNotFoundException {
        int baseline = options.baseline > 0 ? options.baseline : 1280;
        Bitmap bitmap;
        if (source instanceof Bitmap) {
            bitmap = (Bitmap) source;
        } else {
            String path = source instanceof File ? ((File) source).getAbsolutePath() : (String) source;
            if (path == null || !new File(path).isFile()) throw new FileNotFoundException(String.valueOf(path));
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            o.inSampleSize = 1;
            while (Math.max(o.outWidth, o.outHeight) / (o.inSampleSize * 2) >= baseline) o.inSampleSize *= 2;
            o.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(path, o);
            if (bitmap == null) throw new IllegalArgumentException("not an image: " + path);
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        boolean keepSampling = options instanceof Tiny.FileCompressOptions && ((Tiny.FileCompressOptions) options).isKeepSampling;
        if (longest > baseline && !keepSampling) {
            float scale = baseline / (float) longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        if (options instanceof Tiny.FileCompressOptions) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, ((Tiny.FileCompressOptions) options).quality, out);
            Bitmap decoded = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
            if (decoded != null) bitmap = decoded;
        }
        return bitmap;
    }
}
