// Stand-in for the RxPicker image picker (com.caimuhao.rxpicker), not served here (its picking screen is not available):
// start() takes the device's newest images from MediaStore, at most the limit (one when single), and emits them on the
// main thread when there are at least the minimum; otherwise it completes without a pick, as when the user backs out.
package com.caimuhao.rxpicker;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.caimuhao.rxpicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxPicker {
    private boolean camera, single = true;
    private int minValue = 1, maxValue = 9;

    public static RxPicker of() {
        return new RxPicker();
    }

    public RxPicker camera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public RxPicker single(boolean single) {
        this.single = single;
        return this;
    }

    public RxPicker limit(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        return this;
    }

    public Observable<List<ImageItem>> start(Context context) {
        final Context app = context.getApplicationContext();
        final int max = single ? 1 : Math.max(1, maxValue), min = Math.max(1, Math.min(minValue, max));
        return Observable.<List<ImageItem>>create(emitter -> {
            List<ImageItem> items = new ArrayList<>();
            String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
            try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                while (c != null && c.moveToNext() && items.size() < max) {
                    items.add(new ImageItem(c.getInt(0), c.getString(1), c.getString(2), c.getLong(3)));
                }
            }
            if (items.size() >= min) emitter.onNext(items);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
