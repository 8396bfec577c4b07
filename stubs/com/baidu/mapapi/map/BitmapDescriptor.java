// Stand-in for the Baidu map SDK's icon (com.baidu.mapapi.map), not served here: a bitmap, or a drawable resource resolved when drawn.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }

    public Bitmap getBitmap(Context context) {
        if (bitmap == null && resId != 0 && context != null) {
            Drawable d = context.getResources().getDrawable(resId, context.getTheme());
            int w = Math.max(1, d.getIntrinsicWidth()), h = Math.max(1, d.getIntrinsicHeight());
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            d.setBounds(0, 0, w, h);
            d.draw(new Canvas(bitmap));
        }
        return bitmap;
    }
}
