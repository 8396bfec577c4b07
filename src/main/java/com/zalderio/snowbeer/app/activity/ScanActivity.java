/*
 * Opens a camera scanner for QR codes once camera permission is granted, and returns the first
 * decoded text to the caller as an activity result. The lifecycle hooks keep the ZXingView in
 * step: onResume restarts preview and recognition, onPause stops the camera, and onDestroy
 * releases the view.
 */
package com.zalderio.snowbeer.app.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.utils.zxing.QRCodeView;
import com.zalderio.snowbeer.app.utils.zxing.ZXingView;
import com.zalderio.snowbeer.app.widget.SnowToast;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {

    protected ZXingView mZXingView;
    protected TextView mBtnFlash;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_layout);
        mToolbar.setTitle(getString(R.string.text_scan));
        mZXingView = findViewById(R.id.zxingview);
        mBtnFlash = findViewById(R.id.action_flash);
        mZXingView.setDelegate(this);

        // If permission is already held, the scanner starts at once; otherwise it is requested,
        // and a refusal closes the screen.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

            initView();

        } else {

            getRxPermission()
                    .request(Manifest.permission.CAMERA)
                    .subscribe(b -> {
                        if (b) {
                            initView();
                        } else {
                            getWindow().setBackgroundDrawableResource(R.color.color_background);
                            finish();
                        }
                    });

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts preview and recognition each time the screen returns to the foreground, since
        // onPause stops the camera.
        if (mZXingView != null) {
            mZXingView.startCamera();
            mZXingView.startSpot();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mZXingView != null) {
            mZXingView.stopCamera();
        }
    }

    private void initView() {
        mZXingView.startCamera();
        // 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.showScanRect();
        // Recognition covers the whole preview, not only the drawn scan box.
        mZXingView.getScanBoxView().setOnlyDecodeScanBoxArea(false);

        mBtnFlash.setOnClickListener(v -> {
            // The button's selected state records whether the flashlight is on, and it flips after
            // each toggle.
            if (!mBtnFlash.isSelected()) {
                mZXingView.openFlashlight();
            } else {
                mZXingView.closeFlashlight();
            }
            mBtnFlash.setSelected(!mBtnFlash.isSelected());
        });
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        mZXingView.startSpot();
        // 返回扫描结果
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Callers receive result code 1, not RESULT_OK (-1), and read the text under response_key.
        bundle.putString("response_key", result);
        intent.putExtras(bundle);
        setResult(1, intent);
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 100 ms vibration marks a successful scan.
        vibrator.vibrate(100);
    }

    @Override
    protected void onDestroy() {
        // The scan view is released before super.onDestroy runs.
        if (mZXingView != null) {
            mZXingView.onDestroy(); // 销毁二维码扫描控件
        }
        super.onDestroy();
    }

    /**
     * 判断环境明暗的回调函数
     *
     * @param isDark 是否太暗，如果为 true 则需要开启闪光灯
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Only a dark reading shows a long toast; a bright reading does nothing.
        if (isDark) {
            SnowToast.showLong("环境过暗，请打开闪光灯", false);
        }
    }
}
