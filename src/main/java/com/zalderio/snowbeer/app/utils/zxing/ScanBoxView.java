package com.zalderio.snowbeer.app.utils.zxing;

import android.content.Context;
import android.view.View;

/**
 * The scan box over the preview; with onlyDecodeScanBoxArea only the centre square is decoded.
 */
public class ScanBoxView extends View {
    private boolean mOnlyDecodeScanBoxArea;

    public ScanBoxView(Context context) {
        super(context);
    }

    public void setOnlyDecodeScanBoxArea(boolean onlyDecodeScanBoxArea) {
        mOnlyDecodeScanBoxArea = onlyDecodeScanBoxArea;
    }

    public boolean isOnlyDecodeScanBoxArea() {
        return mOnlyDecodeScanBoxArea;
    }
}
