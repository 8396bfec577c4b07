/*
 * Runs a camera preview and capture flow inside a dialog for the fragments that extend this class.
 * takePhoto builds the dialog and wires the flash, camera-switch, tap-to-focus and shutter
 * listeners. The surface callback opens the camera when the preview surface is created and
 * releases it when the surface is destroyed. initCamera picks a picture size that matches
 * ImageDisposeUtil.size. The shutter's picture callback releases the camera and hands the JPEG
 * bytes, the angle from the accelerometer and the camera id on as a result. The fields camera,
 * cameraId, type_flash and angle are shared by all of these paths.
 */
package com.zalderio.snowbeer.app.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.blankj.utilcode.util.FileUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.utils.AngleUtil;
import com.zalderio.snowbeer.app.utils.img.ImageDisposeUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.CrmTakePhotoDialog;
import com.zalderio.snowbeer.app.utils.CameraUtils;
import com.britevel.cre.frame.config.LibConfig;
import com.jakewharton.rxbinding2.view.RxView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

/**
 * Hosts a camera preview inside a dialog opened by takePhoto(). The captured JPEG bytes come back
 * through this fragment's own onActivityResult with request code REQUEST_CAMERA, not from another activity.
 */
public class BaseTakePhotoFragment<T extends BaseModel> extends BaseFragment<T> implements FragmentBackHelper {

    /**
     * The three codes are consecutive, so the flash button can step through them with ++ and wrap
     * from OFF back to AUTO.
     */
    private static final int TYPE_FLASH_AUTO = 0x21;
    private static final int TYPE_FLASH_ON = 0x22;
    private static final int TYPE_FLASH_OFF = 0x23;
    private StreamConfigurationMap mMap;
    private SurfaceView mSurfaceView;
    private ImageButton mBtnRecord;
    private ImageView mFlashLamp;
    private ImageView mIvSwitch;
    private CrmTakePhotoDialog mDialog;
    /**
     * Starts at OFF, and takePhoto does not reset it, so the last choice carries over to later
     * dialogs and to camera switches.
     */
    private int type_flash = TYPE_FLASH_OFF;

    private Camera.Parameters parameters = null;
    private String[] mCameraIds;
    /**
     * Index passed to Camera.open. takePhoto resets it to 0 and switchCamera toggles it between 0
     * and 1 only.
     */
    private int cameraId = 0;

    /**
     * Holds the requested size until initCamera replaces it with the chosen supported picture
     * size; pushPhoto sends its width as KEY_PICTURE_SIZE_WIDTH.
     */
    protected Size mSize;
    /**
     * Latest device angle written by the accelerometer listener and read when a photo is
     * delivered.
     */
    private int angle;

    private Camera camera;

    /**
     * Set by savePixel from pixel.properties.
     */
    private int cameraModify;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Seeds mSize from the shared static size that initCamera also reads.
        mSize = ImageDisposeUtil.size;
        // Turns image processing on each time the view is created, whatever value was set before.
        ImageDisposeUtil.needDispose = true;
    }

    /**
     * Makes sure pixel.properties exists under the app base path. On first use it writes
     * camera_modify=0 and sets cameraModify to 0; otherwise it parses the stored value. A missing
     * key, a non-numeric value or an I/O error is only printed and leaves cameraModify unchanged.
     */
    private void savePixel() {
        try {
            FileUtils.createOrExistsDir(LibConfig.APP_BASE_PATH);
            File file = new File(LibConfig.APP_BASE_PATH, "pixel.properties");
            if (!FileUtils.isFileExists(file)) {

                file.createNewFile();
                Properties pro = new Properties();
                FileOutputStream oFile = new FileOutputStream(file, false);

                pro.put("camera_modify", "0");
                pro.store(oFile, "init file");
                oFile.close();
                cameraModify = 0;
            } else {
                Properties props = new Properties();
                InputStream in = new BufferedInputStream(new FileInputStream(file));
                props.load(in);
                cameraModify = Integer.parseInt(props.get("camera_modify").toString());
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void takePhoto() {
        // Resets to camera 0 on every call, so a camera switched in an earlier dialog is not
        // remembered.
        savePixel();
        cameraId = 0;
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        mDialog = new CrmTakePhotoDialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.take_picture_layout, null);
        mSurfaceView = (SurfaceView) view.findViewById(R.id.surface_view);
        mBtnRecord = (ImageButton) view.findViewById(R.id.btn_record);
        mFlashLamp = (ImageView) view.findViewById(R.id.image_flash);
        // Cycles AUTO → ON → OFF → AUTO: from OFF, ++ gives one past OFF, which wraps back to
        // AUTO.
        mFlashLamp.setOnClickListener(v -> {
            type_flash++;
            if (type_flash > TYPE_FLASH_OFF) {
                type_flash = TYPE_FLASH_AUTO;
            }
            setFlashRes();
        });
        mIvSwitch = (ImageView) view.findViewById(R.id.iv_switch_camera);
        mIvSwitch.setOnClickListener(v -> switchCamera());
        mSurfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        //设置手机屏幕常亮
        mSurfaceView.getHolder().setKeepScreenOn(true);
        // The camera is opened only from this callback, once the dialog's surface actually exists.
        mSurfaceView.getHolder().addCallback(new SurfaceCallback());
        setFocus();
        addListener();
        mDialog.show();
        mDialog.setCancelable(true);

        mDialog.setContentView(view);

    }

    private void setFocus() {
        // Tap-to-focus: maps the touch to the camera's area coordinates and restarts autofocus
        // there.
        mSurfaceView.setOnTouchListener((v, event) -> {
            if (null == camera) {
                return false;
            }
            try {
                vibrator.vibrate(30);
                // Maps the view to the camera's −1000..1000 range. For example, a tap at x=540 on
                // a 1080-wide view gives 0.5×2000−1000 = 0, the centre.
                int x = (int) ((event.getX() / mSurfaceView.getWidth()) * 2000) - 1000;
                int y = (int) ((event.getY() / mSurfaceView.getHeight()) * 2000) - 1000;
                Rect rect = new Rect();
                // Builds a 200×200 box around the tap, clamped to the edges: a tap at x=−950 gives
                // left −1000 and right −850.
                rect.left = Math.max(x - 100, -1000);
                rect.top = Math.max(y - 100, -1000);
                rect.right = Math.min(x + 100, 1000);
                rect.bottom = Math.min(y + 100, 1000);
                Camera.Area area = new Camera.Area(rect, 1000);
                List<Camera.Area> meteringAreas = new ArrayList<>();
                List<Camera.Area> focusAreas = new ArrayList<>();
                Camera.Parameters mParameters = camera.getParameters();
                // The tap area is added only when metering areas are supported; otherwise both
                // lists stay empty and the camera uses its default areas.
                if (mParameters.getMaxNumMeteringAreas() > 0) {
                    meteringAreas.add(area);
                    focusAreas.add(area);
                }
                mParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                mParameters.setFocusAreas(focusAreas);
                mParameters.setMeteringAreas(meteringAreas);
                // Cancels any running autofocus before applying the new parameters and starting
                // focus again.
                camera.cancelAutoFocus();
                camera.setParameters(mParameters);
                camera.autoFocus(afcb);
            } catch (Exception e) {
            }
            // Any camera error above is ignored, and returning false leaves the touch unconsumed.
            return false;
        });
    }
    /**
     * 处理onBackPress
     *
     * @return true表示处理了，false表示未处理
     */
    @Override
    public boolean onBackPressed() {
        // Consumes back only while the dialog is showing; clearing mDialog stops pushPhoto from
        // dismissing it again.
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
            return true;
        }
        return false;
    }

    /**
     * Ties the camera's lifetime to the preview surface.
     */
    private final class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            openCamera();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            releaseCamera();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

    }

    /**
     * Opens the camera at cameraId, attaches the preview and then configures it. Errors are only
     * printed; if Camera.open throws, camera keeps its old value, which is null after
     * releaseCamera.
     */
    private void openCamera() {
        try {
            camera = Camera.open(cameraId);
            camera.setPreviewDisplay(mSurfaceView.getHolder());
            camera.startPreview();
            camera.autoFocus(afcb);
            initCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Chooses a picture size whose aspect ratio equals the shared requested size and applies
     * picture size, flash and focus settings.
     */
    private void initCamera() {
        parameters = camera.getParameters();
        camera.setDisplayOrientation(90);
        // For a requested 1920×1080 this is 16/9 ≈ 1.778.
        float targetRatio = (float) ImageDisposeUtil.size.getWidth() / ImageDisposeUtil.size.getHeight();
        parameters.getSupportedPreviewSizes();
        List<Camera.Size> suportPs = parameters.getSupportedPictureSizes();

        // Sorts widest first, so the loop picks the largest exact-ratio size that fits within
        // the requested size in both dimensions.
        Collections.sort(suportPs, (o1, o2) -> {
            if (o1.width > o2.width) {
                return -1;
            } else if (o1.width == o2.width) {
                return 0;
            } else {
                return 1;
            }
        });

        // Fallback when no size matches: the middle of the sorted list, e.g. index 5 of 10 sizes.
        int target = suportPs.size() >> 1;
        for (int i = 0; i < suportPs.size(); i++) {
            Camera.Size pw = suportPs.get(i);
            float ratio = (float) pw.width / pw.height;

            // Compares exact float ratios, so 1920×1080 and 1280×720 match 16:9, but a size whose
            // ratio differs slightly does not.
            if (ratio == targetRatio) {
                if (ImageDisposeUtil.size.getHeight() >= pw.height && ImageDisposeUtil.size.getWidth() >= pw.width) {
                    Log.e("TAG1", "pw w=" + suportPs.get(i).width + " h=" + suportPs.get(i).height);
                    target = i;
                    break;
                }
            }
        }

        // mSize now holds the chosen supported size rather than the requested one.
        mSize = new Size(suportPs.get(target).width, suportPs.get(target).height);

        // The picture size set below is that same mSize.
        Size size = getWidthAndHight();

        parameters.setPictureSize(size.getWidth(), size.getHeight());

        // Every open, including after a camera switch, first sets the flash off; the current flash
        // setting is applied again at the end.
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        // Continuous focus here matches the focus mode set by tap-to-focus.
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        camera.cancelAutoFocus();
        camera.setParameters(parameters);
        camera.autoFocus(afcb);
        // Applies the current flash choice to the freshly opened camera and refreshes the icon.
        setFlashRes();

    }

    //自动聚焦
    Camera.AutoFocusCallback afcb = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (success) {
                System.out.println("可以拍照");
            }
        }
    };

    private Size getWidthAndHight() {
        return mSize;
    }


    /**
     * Can be called repeatedly; setting camera to null makes the tap, flash and shutter handlers
     * see that there is no open camera.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Receives the JPEG bytes from takePicture.
     */
    private final class MyPictureCallback implements Camera.PictureCallback {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            try {
                // Frees the camera before the result is delivered and the dialog closes.
                releaseCamera();
                pushPhoto(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Closes the dialog and sends the photo bytes with capture details to onActivityResult, as if
     * another activity had returned them.
     */
    public void pushPhoto(byte[] imagePhoto) {
        // Re-enables the surface view that the shutter click disabled.
        mSurfaceView.setClickable(true);
        if (null != mDialog) {
            mDialog.dismiss();
            mDialog = null;
        }

        Intent intent = new Intent();
        // Only the extension is passed; no file path is built here.
        intent.putExtra("KEY_IMAGE_PATH", ".jpg");
        intent.putExtra("KEY_IMAGE_DATA", imagePhoto);
        // Camera 0 uses the sensor angle as it is; other cameras add 180, e.g. 90 becomes 270.
        intent.putExtra("KEY_ANGREE", cameraId == 0 ? angle : angle + 180);
        intent.putExtra("KEY_PICTURE_SIZE_WIDTH", mSize.getWidth());
        intent.putExtra("KEY_CAMERA_ID", cameraId);
        onActivityResult(CameraUtils.REQUEST_CAMERA, Activity.RESULT_OK, intent);
    }

    Vibrator vibrator;

    void addListener() {
        // throttleFirst lets only the first shutter click in each 1.5 s window through, so
        // repeated taps cannot call takePicture again during capture.
        RxView.clicks(mBtnRecord)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    try {
                        mSurfaceView.setClickable(false);
                        // If no camera is open, this throws and the user sees the toast instead.
                        camera.takePicture(null, null, new MyPictureCallback());
                    } catch (Exception e) {
                        SnowToast.showLong("拍照功能初始化异常,请退出重新进入拍照页面", false);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Angle tracking runs only while the fragment is resumed; onPause stops it.
        registerSensorManager(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterSensorManager(getActivity());
    }

    /**
     * 处理角度
     */
    private SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Only accelerometer events update the angle.
            if (Sensor.TYPE_ACCELEROMETER != event.sensor.getType()) {
                return;
            }
            float[] values = event.values;
            angle = AngleUtil.getSensorAngle(values[0], values[1]);
        }
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };
    private SensorManager sm = null;

    /**
     * Gets the SensorManager lazily and reuses it; the same lookup in unregisterSensorManager
     * means either call can come first.
     */
    void registerSensorManager(Context context) {
        if (sm == null) {
            sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
        if (sm != null && sensorEventListener != null) {
            sm.registerListener(sensorEventListener, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    void unregisterSensorManager(Context context) {
        if (sm == null) {
            sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
        if (sm != null && sensorEventListener != null) {
            sm.unregisterListener(sensorEventListener);
        }
    }

    /**
     * Updates the flash icon and applies the matching camera flash mode; an unknown code changes
     * nothing.
     */
    private void setFlashRes() {
        switch (type_flash) {
            case TYPE_FLASH_AUTO:
                mFlashLamp.setImageResource(R.drawable.ic_flash_auto);
                setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                break;
            case TYPE_FLASH_ON:
                mFlashLamp.setImageResource(R.drawable.ic_flash_on);
                setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                break;
            case TYPE_FLASH_OFF:
                mFlashLamp.setImageResource(R.drawable.ic_flash_off);
                setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                break;
            default:
                break;
        }
    }

    /**
     *  设置闪光灯模式
     * @param flashMode
     */
    public void setFlashMode(String flashMode) {
        // With no open camera only the icon changes; initCamera applies the mode again once a
        // camera opens.
        if (camera == null) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        params.setFlashMode(flashMode);
        camera.setParameters(params);
    }

    //切换前后置摄像头
    private void switchCamera() {
        // Releases the current camera first, because the camera API does not allow opening another
        // while one is held.
        releaseCamera();
        if(cameraId == 1) {
            cameraId = 0;
        } else {
            cameraId = 1;
        }
        openCamera();
    }
}
