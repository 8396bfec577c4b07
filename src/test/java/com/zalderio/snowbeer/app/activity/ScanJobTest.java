/*
 * Feeds the scanner view two synthetic frames directly through onPreviewFrame, so no camera is
 * involved. An all-white frame must leave ScanActivity open; a rendered QR code must finish it
 * with result code 1 and the decoded text. The camera permission is granted before the activity is
 * built.
 */
package com.zalderio.snowbeer.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.utils.zxing.ZXingView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ScanActivity hands the decoded code back under "response_key" with result code 1. */
@RunWith(RobolectricTestRunner.class)
public class ScanJobTest {

    /**
     * Renders text as a size x size QR code and returns one luminance byte per pixel, row by row,
     * with dark modules 0 and light ones 255, laid out like the luminance plane of a camera
     * preview frame.
     */
    private static byte[] frame(String text, int size) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        byte[] y = new byte[size * size];
        for (int r = 0; r < size; r++) {
            for (int c = 0; c < size; c++) {
                // BitMatrix.get takes x then y, so the column comes first; r*size+c gives
                // row-major order, so row 1, column 3 at size 240 is index 243.
                y[r * size + c] = (byte) (m.get(c, r) ? 0 : 255);
            }
        }
        return y;
    }

    @Test
    public void scannedCodeIsReturnedAndABlankFrameIsIgnored() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        ZXingView view = scan.findViewById(R.id.zxingview);

        // Every byte 255 makes a uniformly light frame with no code to find.
        byte[] blank = new byte[240 * 240];
        Arrays.fill(blank, (byte) 255);
        view.onPreviewFrame(blank, 240, 240);
        assertFalse(scan.isFinishing());

        view.onPreviewFrame(frame("6901234567892", 240), 240, 240);
        assertTrue(scan.isFinishing());
        assertEquals(1, shadowOf(scan).getResultCode());
        assertEquals("6901234567892", shadowOf(scan).getResultIntent().getStringExtra("response_key"));
    }
}
