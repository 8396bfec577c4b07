/*
 * Implements processData with one zxing MultiFormatReader. The reader decodes the luminance plane
 * of a frame, either the whole frame or a centred square, and returns the text, or null when
 * nothing is found.
 */
package com.zalderio.snowbeer.app.utils.zxing;

import android.content.Context;
import android.util.AttributeSet;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

/**
 * Decodes preview frames with zxing, all formats.
 */
public class ZXingView extends QRCodeView {
    private final MultiFormatReader mReader = new MultiFormatReader();

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String processData(byte[] data, int width, int height) {
        int left = 0, top = 0, w = width, h = height;
        if (mScanBoxView.isOnlyDecodeScanBoxArea()) {
            // The square's side is three quarters of the shorter edge, centred in the frame; a
            // 1280x720 frame gives side 540, left 370 and top 90.
            int side = Math.min(width, height) * 3 / 4;
            left = (width - side) / 2;
            top = (height - side) / 2;
            w = side;
            h = side;
        }
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, left, top, w, h, false);
            return mReader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            // The reader is reset after every attempt, found or not, so nothing carries over to
            // the next frame.
            mReader.reset();
        }
    }
}
