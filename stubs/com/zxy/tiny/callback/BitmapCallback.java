// Stand-in for Tiny's bitmap result callback (com.zxy.tiny.callback), not served here.
package com.zxy.tiny.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void callback(boolean isSuccess, Bitmap bitmap, Throwable t);
}
