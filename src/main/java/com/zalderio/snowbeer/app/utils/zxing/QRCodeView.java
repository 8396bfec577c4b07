/*
 * Three flags gate decoding: startCamera and startSpot set two of them, and stopCamera also clears
 * spotting and the flash. onDestroy then drops the delegate as well. onPreviewFrame hands a frame
 * to the subclass's processData only when the camera flag, spotting and a delegate are all
 * present. A non-empty result turns spotting off before the delegate is told, so startSpot must be
 * called again for another scan.
 */
package com.zalderio.snowbeer.app.utils.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Scanner view: while the camera runs and spotting is on, every preview frame is decoded and the
 * first code found goes to the delegate. The camera itself is a device; its preview frames
 * (Y plane first) come in through onPreviewFrame.
 */
public abstract class QRCodeView extends RelativeLayout {
    protected ScanBoxView mScanBoxView;
    protected Delegate mDelegate;
    protected boolean mCameraOn;
    protected boolean mSpotAble;
    protected boolean mFlashOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scan box is created hidden and stretched over the whole layout until showScanRect is
        // called.
        mScanBoxView = new ScanBoxView(context);
        mScanBoxView.setVisibility(GONE);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void showScanRect() {
        mScanBoxView.setVisibility(VISIBLE);
    }

    public void startCamera() {
        mCameraOn = true;
    }

    public void stopCamera() {
        stopSpot();
        closeFlashlight();
        mCameraOn = false;
    }

    public void startSpot() {
        mSpotAble = true;
    }

    public void stopSpot() {
        mSpotAble = false;
    }

    public void openFlashlight() {
        // The flash is marked on only while the camera flag is set; with the camera off this call
        // leaves it off.
        mFlashOn = mCameraOn;
    }

    public void closeFlashlight() {
        mFlashOn = false;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    public void onPreviewFrame(byte[] data, int width, int height) {
        if (!mCameraOn || !mSpotAble || mDelegate == null) {
            return;
        }
        String result = processData(data, width, height);
        if (result != null && result.length() > 0) {
            // Spotting is cleared before the callback, so frames that arrive after a success are
            // dropped until startSpot runs again.
            mSpotAble = false;
            mDelegate.onScanQRCodeSuccess(result);
        }
    }

    protected abstract String processData(byte[] data, int width, int height);

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
