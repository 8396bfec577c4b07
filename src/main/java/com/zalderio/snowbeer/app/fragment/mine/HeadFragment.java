/*
 * Lets the user replace their avatar. The toolbar action opens a dialog offering gallery or
 * camera, and either choice first requests storage and camera permission. Results come back
 * through onActivityResult, keyed by the REQUEST_* codes. A picked or captured image is sent to
 * ClipImageActivity for cropping, and the cropped file is shown in ivUserHead and uploaded to
 * QingYun storage. The camera path depends on gotoCamera setting tempFile before the
 * REQUEST_CAPTURE result arrives. After a successful upload, HeadModel receives the object key.
 */
package com.zalderio.snowbeer.app.fragment.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.ClipImageActivity;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.model.HeadModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.utils.FileUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.config.LibConfig;
import com.britevel.cre.frame.utils.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

/**
 * Typed on HeadModel, which onAttach creates as mModel before any view exists, so the upload
 * callback always has a model to call.
 */
public class HeadFragment extends BaseFragment<HeadModel> {


    /**
     * The three request codes route the results in onActivityResult and must stay distinct from
     * each other.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;

    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    Unbinder unbinder;

    /**
     * Holds the file the camera writes into. It is set in gotoCamera and read back when
     * REQUEST_CAPTURE returns.
     */
    private File tempFile;

    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;

    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;

    Intent intent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new model is built on every attach, using the hosting activity.
        mModel = new HeadModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Initializes the Baidu map SDK with the application context, not the activity, before the
        // layout is inflated.
        SDKInitializer.initialize(getContext().getApplicationContext());
        View view = inflater.inflate(R.layout.fragment_head, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.update_head);
        // Adds one toolbar item with id 0, always shown as an action. The findItem(0) lookup on
        // the next line depends on that same id.
        mToolbar.getMenu().add(0, 0, 0, R.string.udapte).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));
        // Displays the current avatar from the stored user's head URL, so the screen shows the old
        // picture until a new one is cropped.
        GlideUtils.displayPhoto(getBaseActivity(), Global.getUser().getUser_head(), ivUserHead);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a repeated onDestroyView harmless, because the generated
        // binding throws IllegalStateException if unbind is called twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled camera, pick or crop leaves the shown avatar
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAPTURE: //调用相机后返回
                    if (resultCode == Activity.RESULT_OK) {
                        //用相机返回的照片去调用剪裁也需要对Uri进行处理
                        Uri uri = Uri.fromFile(tempFile);
                        gotoClipActivity(uri);
                    }
                    break;
                case REQUEST_PICK:  //调用照片后返回
                    if (resultCode == Activity.RESULT_OK) {
                        // The picker returns the chosen image's content Uri in data.
                        // gotoClipActivity ends the flow if that Uri is null.
                        Uri uri = data.getData();
                        gotoClipActivity(uri);
                    }
                    break;
                case REQUEST_CROP_PHOTO:  //剪切图片返回
                    if (resultCode == Activity.RESULT_OK) {
                        final Uri uri = data.getData();
                        if (uri == null) {
                            return;
                        }
                        // Turns the crop result Uri into a filesystem path, so it can be both
                        // decoded for display and uploaded as a file.
                        String cropImagePath = FileUtil.getRealFilePathFromUri(LibApplication.getApplication(), uri);
                        Bitmap bitMap = BitmapFactory.decodeFile(cropImagePath);
                        // The preview is set before the upload starts, so it remains even when the
                        // upload is unavailable or fails.
                        ivUserHead.setImageBitmap(bitMap);
                        qyunUpload(cropImagePath);
                    }
                    break;
            }
        }
    }


    /**
     * Shows a message and returns when QingYun is unavailable, so the new avatar is only shown
     * locally. On success the model gets the object key, not the local path.
     */
    private void qyunUpload(String photoPath){
        if(!UserModel.getInstance().isQingYunAvailable()) { SnowToast.showShort("图片上传暂不可用",false); return; }
        // objectKey is captured by the success lambda, so the key handed to the model is exactly
        // the one the file was put under.
        String objectKey = QingYunUtils.createQingYunPath("Z1001", "0", "0");

        QingYunUtils.putObject(UserModel.getInstance().getQingYunEntity(), photoPath, objectKey,
                r->{
                    mModel.upload(objectKey);
                },
                e->{
                    // A failed upload only shows a toast. The local preview set earlier is not
                    // reverted, and the model is not called.
                    SnowToast.showShort("上传错误",false);
                });

    }

    @Override
    protected void submit() {
        super.submit();
        // Both dialog choices request WRITE_EXTERNAL_STORAGE and CAMERA together. They differ only
        // in whether gotoPhoto or gotoCamera follows, so even the gallery path needs camera
        // permission.
        DialogUtils.createCameraDialog(getBaseActivity(), new DialogUtils.cameraClickLisener() {
            @Override
            public void album() {
                RxPermissions mRxPermission = getBaseActivity().getRxPermission();
                // If the activity returns no RxPermissions, the choice silently does nothing.
                if (mRxPermission != null) {
                    mRxPermission
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .subscribe(aBoolean -> {
                                // With several permissions requested at once, RxPermissions emits
                                // true only when every one of them is granted.
                                if (aBoolean) {
                                    // If external storage is not mounted, the flow stops with a
                                    // toast instead of launching the picker.
                                    if (SDCardUtils.isSDCardEnable()) {
                                        gotoPhoto();
                                    } else {
                                        SnowToast.showShort(R.string.sdcard_not_enable, false);
                                    }
                                } else {
                                    // Each still-denied permission gets its own toast, so denying
                                    // both shows two messages in a row.
                                    if (PermissionUtils.getDeniedPermissions(getBaseActivity(), Manifest.permission.CAMERA).size() > 0) {
                                        SnowToast.showShort(R.string.please_open_camera_permission, false);
                                    }
                                    if (PermissionUtils.getDeniedPermissions(getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE).size() > 0) {
                                        SnowToast.showShort(R.string.please_open_write_sdcard_permission, false);
                                    }
                                }
                            });
                }
            }

            @Override
            public void photograph() {
                RxPermissions mRxPermission = getBaseActivity().getRxPermission();
                if (mRxPermission != null) {
                    mRxPermission
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    if (SDCardUtils.isSDCardEnable()) {
                                        gotoCamera();
                                    } else {
                                        SnowToast.showShort(R.string.sdcard_not_enable, false);
                                    }
                                } else {
                                    if (PermissionUtils.getDeniedPermissions(getBaseActivity(), Manifest.permission.CAMERA).size() > 0) {
                                        SnowToast.showShort(R.string.please_open_camera_permission, false);
                                    }
                                    if (PermissionUtils.getDeniedPermissions(getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE).size() > 0) {
                                        SnowToast.showShort(R.string.please_open_write_sdcard_permission, false);
                                    }
                                }
                            });
                }
            }
        });
    }

    final void gotoPhoto() {
        // Wrapped in a chooser so the user can pick which gallery app to use. The result arrives
        // as REQUEST_PICK.
        startActivityForResult(Intent.createChooser(
                new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                "请选择图片"), REQUEST_PICK);
    }

    /**
     * 调用相机拍照
     */
    final void gotoCamera() {
        //用于保存调用相机拍照后所生成的文件
        String path = LibConfig.APP_CACHE_PATH + OfflineTimeUtils.getInstance().getNowMillis() + ".jpg";
        // The path is the app cache directory plus the current time in milliseconds plus .jpg. For
        // example, a reading of 123456 gives 123456.jpg under APP_CACHE_PATH. The empty file is
        // created up front so the camera has a target to write into.
        FileUtils.createOrExistsFile(path);
        tempFile = new File(path);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //判断版本  
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The authority, which is the package name plus .fileProvider, must match the provider
            // declared in the manifest, or getUriForFile throws.
            Uri contentUri = FileProvider.getUriForFile(getBaseActivity(), AppUtils.getAppPackageName() + ".fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);

        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            // Before Android 7.0, a plain file Uri is accepted by the camera app.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // The photo lands in tempFile, and the REQUEST_CAPTURE branch then routes it to cropping.
        startActivityForResult(intent, REQUEST_CAPTURE);
    }


    public void gotoClipActivity(Uri uri) {
        // A null Uri, such as a pick that returned no data, ends the flow without cropping.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getBaseActivity(), ClipImageActivity.class);
        // The source image travels as the intent data. The cropped result comes back under
        // REQUEST_CROP_PHOTO.
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

}
