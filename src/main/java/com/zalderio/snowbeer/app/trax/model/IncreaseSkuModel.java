/*
 * Runs the add-SKU flow for a screen: it checks a barcode, a product name and four photos, asks
 * for confirmation, uploads any photos not yet uploaded to object storage, then sends a new or
 * resubmitted application through the CRM AI general proxy. Submission re-enters itself: the
 * confirm dialog and the last finished upload each call the public submit methods again, and the
 * cached barcode, name and mApplyId carry state across those calls. It also loads an application's
 * detail, rebuilds image entities for editing, runs camera or gallery picking, stores the chosen
 * image, and checks barcode uniqueness. Results reach the UI only through EventBus events, toasts
 * and dialogs.
 */
package com.zalderio.snowbeer.app.trax.model;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.blankj.utilcode.util.SDCardUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.trax.entity.IncreaseSkuImageEntity;
import com.zalderio.snowbeer.app.trax.event.IncreaseSkuImgEvent;
import com.zalderio.snowbeer.app.trax.event.IncreaseSkuSubmitEvent;
import com.zalderio.snowbeer.app.trax.event.ScanSkuUniqueEvent;
import com.zalderio.snowbeer.app.trax.event.SkuDetailEvent;
import com.zalderio.snowbeer.app.trax.event.SkuEditOnceEvent;
import com.zalderio.snowbeer.app.trax.req.ReqIncreaseSku;
import com.zalderio.snowbeer.app.trax.req.ReqIncreaseSkuEditOnce;
import com.zalderio.snowbeer.app.trax.req.ReqSkuDetail;
import com.zalderio.snowbeer.app.trax.req.ReqSkuUnique;
import com.zalderio.snowbeer.app.trax.resp.RespCheckSkuUnique;
import com.zalderio.snowbeer.app.trax.resp.RespIncreaseSku;
import com.zalderio.snowbeer.app.trax.resp.RespIncreaseSkuRepeat;
import com.zalderio.snowbeer.app.trax.resp.RespSkuDetail;
import com.zalderio.snowbeer.app.utils.CameraUtils;
import com.zalderio.snowbeer.app.trax.fragment.sku.GoodsManageIncreaseSkuFragment;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.FileUtil;
import com.zalderio.snowbeer.app.utils.FileUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.img.ImageDisposeUtil;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.utils.img.tcos.TCosUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineFileUtis;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.utils.platform.bugly.BuglyExceptionManager;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.zalderio.snowbeer.app.widget.dialog.DownLoadingDialog;
import com.zalderio.snowbeer.app.widget.dialog.SnowDialog;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.PermissionUtils;
import com.britevel.cre.frame.utils.UIUtils;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the upload counters and dialogs of one submission at a time; a second submit started
 * before uploads finish shares the same fields.
 */
public class IncreaseSkuModel extends BaseAiModel {

    /**
     * Decremented on every callback but raised back on a failure, so once every callback has
     * arrived it equals the number of images still missing.
     */
    private int mNeedUploadCount = 0; // 待上传次数
    /**
     * Starts at the pending count and falls by one per callback, success or failure; reaching zero
     * is what ends an upload round.
     */
    private int mUploadTotalTimes = 0; // 计算所有图片上传结果的总次数（成功+失败）
    /**
     * Reset to zero whenever getIncreaseSkuNeedUploadCount recounts, so it only covers the current
     * round.
     */
    private int mUploadFailCount = 0; // 1~4 张图片的上传失败数

    private SnowDialog mDialogUploadUnFinished;
    /**
     * Also acts as the confirmation gate in submitSku: while this is non-null the confirm step is
     * skipped. Cancel clears it and confirm keeps it, so the re-entered submit passes straight
     * through.
     */
    private SnowDialog mDialogSubmitConfirm;
    private DownLoadingDialog mDialogUploadProgress;

    /**
     * Set only by submitIncreaseSkuEditOnce and not reset here; after uploads finish, a value
     * above -1 routes the resubmission to the edit path instead of a new application.
     */
    private long mApplyId = -1; // 编辑-重新上传
    /**
     * Barcode and name are cached so the confirm dialog and the end of uploading can call the
     * submit methods again without the caller.
     */
    private String mBarCode;
    private String mProductName;

    public IncreaseSkuModel(Activity activity) {
        super(activity);
    }

    /**
     * Records applyId before submitting so that, if photos still need uploading, the completion
     * handler knows to resubmit as an edit. Edit submissions always travel as repeat submissions.
     */
    public void submitIncreaseSkuEditOnce(long applyId, final String barCode, final String productName, boolean isSkuImagesNull, final List<IncreaseSkuImageEntity> skuImages) {
        mApplyId = applyId;
        submitSku(true, true, barCode, productName, isSkuImagesNull, skuImages, applyId);
    }

    /**
     * Same as a new submission but with the repeat flag set, for example after the user has seen
     * the duplicate list.
     */
    public void submitIncreaseSkuRepeat(final String barCode, final String productName, boolean isSkuImagesNull, final List<IncreaseSkuImageEntity> skuImages) {
        submitIncreaseSku(barCode, productName, isSkuImagesNull, skuImages, true);
    }

    public void submitIncreaseSku(final String barCode, final String productName, boolean isSkuImagesNull, final List<IncreaseSkuImageEntity> skuImages, boolean isRepeat) {
        submitSku(false, isRepeat, barCode, productName, isSkuImagesNull, skuImages, 0);
    }

    /**
     * Each call runs at most one stage and returns: validate, then show the confirmation (first
     * pass), then upload pending photos, then send the request. The confirm click and the end of
     * uploading call back in through the public methods, so a full submission can pass through
     * here up to three times.
     */
    private void submitSku(boolean isEditOnce, boolean isRepeatSubmit,
                           final String barCode, final String productName, boolean isSkuImagesNull, final List<IncreaseSkuImageEntity> skuImages, final long applyId) {

        if (TextUtils.isEmpty(barCode)) {
            SnowToast.showShort(R.string.toast_increase_sku_code_disable_null, false);
            return;
        }

        if (TextUtils.isEmpty(productName)) {
            SnowToast.showShort(R.string.toast_increase_sku_name_disable_null, false);
            return;
        }

        // The caller decides whether the image list counts as missing; this flag stops the submit
        // before the per-image checks.
        if (isSkuImagesNull) {
            SnowToast.showShort(R.string.toast_increase_sku_please_complete_apply, false);
            return;
        }

        mBarCode = barCode;
        mProductName = productName;
        String frontImg = null, backImg = null, sideOneImg = null, sideAnotherImg = null;

        // Every image must have been picked; the first unpicked one stops the submit with a toast
        // naming it. Ids read here are the ones stored at upload time, which is why the re-entered
        // pass after uploading sees the fresh ids.
        for (IncreaseSkuImageEntity image : skuImages) {
            if (!image.isImgPick()) {
                SnowToast.showShort(UIUtils.getString(R.string.toast_increase_sku_complete_sku_images_type, image.getImgName()), false);
                return;
            }

            // Type codes 1000 to 1003 each fill one slot; other codes are ignored and a repeated
            // code overwrites the earlier id.
            switch (image.getImgType()) {
                case 1000:
                    frontImg = image.getImgPhotoId();
                    break;

                case 1001:
                    backImg = image.getImgPhotoId();
                    break;

                case 1002:
                    sideOneImg = image.getImgPhotoId();
                    break;

                case 1003:
                    sideAnotherImg = image.getImgPhotoId();
                    break;

                default:
                    break;
            }
        }

        // On the first pass the dialog is created, shown, and the method returns; nothing is
        // uploaded or sent until the user confirms.
        if (mDialogSubmitConfirm == null) {
            mDialogSubmitConfirm = new SnowDialog(activity).setTitle(UIUtils.getString(R.string.txt_prompt))
                    .setMessage(UIUtils.getString(R.string.txt_increase_sku_confirm_dialog_content))
                    .setRight(UIUtils.getString(R.string.txt_confirm))
                    .setLeftClick(v -> {
                        mDialogSubmitConfirm.dismiss();
                        mDialogSubmitConfirm = null;
                    }).setRightClick(v -> {
                        // The field is left non-null here so the call below skips this block.
                        // isEditOnce, applyId and skuImages are the values captured when the
                        // dialog was built.
                        mDialogSubmitConfirm.dismiss();

                        if (isEditOnce) {
                            submitIncreaseSkuEditOnce(applyId, mBarCode, mProductName, false, skuImages);
                        } else {
                            submitIncreaseSku(mBarCode, mProductName, false, skuImages, isRepeatSubmit);
                        }
                    });
            mDialogSubmitConfirm.show();
            return;
        }

        // getIncreaseSkuNeedUploadCount also resets the upload counters. With pending photos the
        // request is deferred, and checkIncreaseSkuUploadProgress calls back in once all uploads
        // have reported.
        if (getIncreaseSkuNeedUploadCount(skuImages) > 0) {
            uploadIncreaseSkuImages(skuImages);
            return;
        }

        // Location and address come from the current user session at send time.
        ReqIncreaseSku reqIncreaseSku = new ReqIncreaseSku(barCode, productName,
                frontImg, backImg, sideOneImg, sideAnotherImg,
                isRepeatSubmit, UserModel.getInstance().getLongitude(),
                UserModel.getInstance().getLatitude(), UserModel.getInstance().getNowAddress());

        String submitSkuApi = "crmai.AIApprovalApi.addSKU";

        // Edit resubmission swaps in the reSubmit API and an edit request carrying applyId with
        // the repeat flag forced to true; it is assigned to the same variable, so it is a
        // ReqIncreaseSku subtype.
        if (isEditOnce) {
            submitSkuApi = "crmai.AIApprovalApi.reSubmit";
            reqIncreaseSku = new ReqIncreaseSkuEditOnce(applyId, barCode, productName,
                    frontImg, backImg, sideOneImg, sideAnotherImg, true,
                    UserModel.getInstance().getLongitude(),
                    UserModel.getInstance().getLatitude(), UserModel.getInstance().getNowAddress());
        }

        JsonCallback<ResponseJson<RespIncreaseSku>> callback = new JsonCallback<ResponseJson<RespIncreaseSku>>(activity) {

            @Override
            public void onSuccess(Response<ResponseJson<RespIncreaseSku>> response) {
                IncreaseSkuModel.this.dismissLoadingDialog();

                if (response == null || response.body() == null) {
                    return;
                }

                // resultCode true means the SKU was accepted; false carries the list of existing
                // products, which is posted for a new submission but dropped without notice for an
                // edit resubmission.
                if (response.body().isOk()) {
                    if (response.body().data.getResultCode()) {
                        // EventBus 成功
                        EventBus.getDefault().post(new IncreaseSkuSubmitEvent(true));
                    } else {
                        if (isEditOnce) {
                            return;
                        }

                        // 提示用户哪些产品已经存在
                        List<RespIncreaseSkuRepeat> skuRepeats = response.body().data.getResultData();
                        EventBus.getDefault().post(new IncreaseSkuSubmitEvent(false, skuRepeats));
                    }
                } else {
                    // A non-ok envelope shows the server message; the loading dialog has already
                    // been dismissed above.
                    SnowToast.showError(response.body().msg);
                }
            }

            @Override
            public void onError(Response<ResponseJson<RespIncreaseSku>> response) {
                // Error handling is left to JsonCallback; only the loading dialog is closed here.
                super.onError(response);
                IncreaseSkuModel.this.dismissLoadingDialog();
            }
        };

        showLoadingDialog();

        // The request goes to the general proxy endpoint: setData names the inner API and setPara
        // wraps the request body in a ResponseJson envelope. The activity is used as the OkGo tag.
        OkGo.<ResponseJson<RespIncreaseSku>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(getCRMAIRequestHttpData("crb.crbsys.appser.ai.generalProxy")
                        .setData(submitSkuApi)
                        .setPara(new ResponseJson<>().setData(reqIncreaseSku))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<RespIncreaseSku>>() {
                }.getType()));
    }

    /**
     * Counts images not yet uploaded and starts a fresh round: the number of callbacks expected
     * equals that count and failures reset to zero. For example, four images with one already
     * uploaded gives 3, and three callbacks are awaited.
     */
    private int getIncreaseSkuNeedUploadCount(List<IncreaseSkuImageEntity> skuImages) {
        mNeedUploadCount = 0;

        for (IncreaseSkuImageEntity skuImageEntity : skuImages) {
            if (!skuImageEntity.isUploaded()) {
                mNeedUploadCount++;
            }
        }

        mUploadTotalTimes = mNeedUploadCount;
        mUploadFailCount = 0;

        return mNeedUploadCount;
    }

    /**
     * The progress dialog is built once and cannot be cancelled. One upload is started per pending
     * image, all at once; nothing waits here, and completion is tracked only through the counters.
     */
    private void uploadIncreaseSkuImages(List<IncreaseSkuImageEntity> skuImages) {
        if (mDialogUploadProgress == null) {
            mDialogUploadProgress = DownLoadingDialog.with(activity);
            mDialogUploadProgress.setCanceled(false);
        }
        mDialogUploadProgress.show();
        // The first number is photos done out of four: with 3 pending it reads 1 done, 0 failed.
        // The four is fixed, matching the four image slots.
        mDialogUploadProgress.setMessage(UIUtils.getString(R.string.txt_increase_sku_upload_progress, (4 - mNeedUploadCount), 0));

        int skuImageEntitySize = skuImages.size();
        for (int i = 0; i < skuImageEntitySize; i++) {
            IncreaseSkuImageEntity skuImageEntity = skuImages.get(i);

            if (!skuImageEntity.isUploaded()) {
                // A new object id is made for each attempt from the list index, with no user part,
                // and stored on the entity before uploading so the final request sends it. A retry
                // gives a failed image a new id.
                String photoId = QingYunUtils.createQingYunPath("Z_SKU", null, String.valueOf(i));
                skuImageEntity.setImgPhotoId(photoId);

                // The success callback's string is later matched against local paths to mark the
                // right image; the failure callback carries no path.
                TCosUtils.uploadObject(skuImageEntity.getImgLocalPath(), skuImageEntity.getImgPhotoId(),
                        s -> checkIncreaseSkuUploadProgress(true, s, skuImages),
                        o -> checkIncreaseSkuUploadProgress(false, null, skuImages));
            }
        }
    }

    /**
     * Handles one upload callback. The work is routed through RxUtil.newThreadSubscribe with a
     * single emitted item, and the counter updates happen in its consumer.
     */
    private void checkIncreaseSkuUploadProgress(boolean isUploadSuccess, String imgLocalPath, List<IncreaseSkuImageEntity> skuImages) {
        RxUtil.newThreadSubscribe(Observable.create(source -> {
            if (source != null) {
                source.onNext("");
            }
        }), r -> {
            // Both counters drop on every callback; a failure then puts the image back into the
            // pending count. Trace with 3 pending, one success then one failure: need 3→2 and
            // total 3→2; then need 2→1→2, total 2→1, fails 1, and the dialog shows 2 done, 1
            // failed.
            mNeedUploadCount--;
            mUploadTotalTimes--;

            if (isUploadSuccess) {
                for (IncreaseSkuImageEntity item : skuImages) {
                    // Marks the first image whose local path equals the reported string; if none
                    // matches, nothing is marked and the recount below still treats that image as
                    // pending.
                    if (item.getImgLocalPath().equals(imgLocalPath)) {
                        item.setUploaded(true);
                        break;
                    }
                }
            } else {
                mUploadFailCount++;
                mNeedUploadCount++;
            }

            mDialogUploadProgress.setMessage(UIUtils.getString(R.string.txt_increase_sku_upload_progress, (4 - mNeedUploadCount), mUploadFailCount));

            // Zero means every upload started in this round has reported. The recount also resets
            // the counters for a possible retry.
            if (mUploadTotalTimes == 0) {
                int failCount = getIncreaseSkuNeedUploadCount(skuImages);

                if (failCount > 0) {
                    // Built once, so its retry action keeps the list passed when it was first
                    // created. A retry re-uploads only the images still not uploaded.
                    if (mDialogUploadUnFinished == null) {
                        mDialogUploadUnFinished = new SnowDialog(activity).setTitle(UIUtils.getString(R.string.txt_prompt))
                                .setMessage(UIUtils.getString(R.string.txt_increase_sku_dialog_upload_un_finished))
                                .setRight(UIUtils.getString(R.string.txt_confirm))
                                .setCanCanceledOnTouchOutside(false)
                                .setLeftClick(v -> mDialogUploadUnFinished.dismiss())
                                .setRightClick(v -> uploadIncreaseSkuImages(skuImages));
                    }

                    mDialogUploadUnFinished.show();
                    mDialogUploadProgress.dismiss();
                } else {
                    mDialogUploadProgress.dismiss();

                    // Any value above -1 routes to the edit submission; otherwise it is a new
                    // submission with the repeat flag false. Both calls run validation again and,
                    // since the confirm dialog field is still set, go straight on to sending.
                    if (mApplyId > -1) {
                        submitIncreaseSkuEditOnce(mApplyId, mBarCode, mProductName, false, skuImages);
                    } else {
                        submitIncreaseSku(mBarCode, mProductName, false, skuImages, false);
                    }
                }
            }
        });
    }

    /**
     * Pairs each name in the resource array with a type code by index, giving empty slots for a
     * new application. The array must have at most four entries or types[i] throws.
     */
    public List<IncreaseSkuImageEntity> getIncreaseSkuInitImages() {
        List<IncreaseSkuImageEntity> defaultImages = Lists.newArrayList();
        String[] names = activity.getResources().getStringArray(R.array.increase_sku_images_types);
        int[] types = {1000, 1001, 1002, 1003};
        for (int i = 0; i < names.length; i++) {
            defaultImages.add(new IncreaseSkuImageEntity(names[i], types[i]));
        }

        return defaultImages;
    }

    /**
     * 查询sku申请详情&编辑
     */
    public void loadSkuApplyDetail(long applyId) {
        // The loading dialog is shown before the request and closed in both callbacks.
        showLoadingDialog();

        JsonCallback<ResponseJson<RespSkuDetail>> callback = new JsonCallback<ResponseJson<RespSkuDetail>>(activity) {

            @Override
            public void onSuccess(Response<ResponseJson<RespSkuDetail>> response) {
                IncreaseSkuModel.this.dismissLoadingDialog();

                if (response == null || response.body() == null) {
                    return;
                }

                if (response.body().isOk()) {
                    RespSkuDetail entity = response.body().data;

                    //sku驳回
                    boolean isFail  = false;
                    // Comparing from the literal keeps a null status from throwing; any status
                    // other than "fail" counts as not rejected.
                    if("fail".equals(entity.getApprovalStatusType()))
                        isFail = true;

                    List<IncreaseSkuImageEntity> skuImages = Lists.newArrayList();
                    String[] names = UIUtils.getResources().getStringArray(R.array.increase_sku_images_types);
                    int[] types = {1000, 1001, 1002, 1003};

                    // Rebuilds the four slots from the stored object keys, turning each into a URL
                    // through TCosUtils.getObjectUrl, with the same name-to-code pairing as
                    // getIncreaseSkuInitImages.
                    for (int i = 0; i < names.length; i++) {
                        switch (types[i]) {
                            case 1000:
                                skuImages.add(new IncreaseSkuImageEntity(true, names[i], types[i], TCosUtils.getObjectUrl(entity.getFrontImg())));
                                break;

                            case 1001:
                                skuImages.add(new IncreaseSkuImageEntity(true, names[i], types[i], TCosUtils.getObjectUrl(entity.getBackImg())));
                                break;

                            case 1002:
                                skuImages.add(new IncreaseSkuImageEntity(true, names[i], types[i], TCosUtils.getObjectUrl(entity.getSide1Img())));
                                break;

                            case 1003:
                                skuImages.add(new IncreaseSkuImageEntity(true, names[i], types[i], TCosUtils.getObjectUrl(entity.getSide2Img())));
                                break;

                            default:
                                break;
                        }
                    }

                    EventBus.getDefault().post(new SkuDetailEvent(isFail,entity.getApprovalStatusDesc(), entity, skuImages));
                } else {
                    SnowToast.showError(response.body().msg);
                }
            }

            @Override
            public void onError(Response<ResponseJson<RespSkuDetail>> response) {
                super.onError(response);
                IncreaseSkuModel.this.dismissLoadingDialog();
            }
        };

        OkGo.<ResponseJson<RespSkuDetail>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(getCRMAIRequestHttpData("crb.crbsys.appser.ai.generalProxy")
                        .setData("crmai.AIApprovalApi.queryAppApprovalDetail")
                        .setPara(new ResponseJson<>().setData(new ReqSkuDetail(applyId)))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<RespSkuDetail>>() {
                }.getType()));
    }

    /**
     * SKU重新上传
     */
    public void loadSkuEditOnceInfo(RespSkuDetail entity) {
        // Runs locally with no request, turning an already loaded detail into editable image
        // entities.
        List<IncreaseSkuImageEntity> skuImages = Lists.newArrayList();
        String[] names = UIUtils.getResources().getStringArray(R.array.increase_sku_images_types);
        int[] types = {1000, 1001, 1002, 1003};

        for (int i = 0; i < names.length; i++) {
            switch (types[i]) {
                case 1000:
                    String frontUrl = TCosUtils.getObjectUrl(entity.getFrontImg());
                    // Unlike the detail view, each entity here gets the URL twice and a trailing
                    // true flag.
                    skuImages.add(new IncreaseSkuImageEntity(true, names[i], types[i], frontUrl, frontUrl, true));
                    break;

                case 1001:
                    String backUrl = TCosUtils.getObjectUrl(entity.getBackImg());
                    skuImages.add(new IncreaseSkuImageEntity(true, names[i], types[i], backUrl, backUrl, true));
                    break;

                case 1002:
                    String sideOneUrl = TCosUtils.getObjectUrl(entity.getSide1Img());
                    skuImages.add(new IncreaseSkuImageEntity(true, names[i], types[i], sideOneUrl, sideOneUrl, true));
                    break;

                case 1003:
                    String sideAnotherUrl = TCosUtils.getObjectUrl(entity.getSide2Img());
                    skuImages.add(new IncreaseSkuImageEntity(true, names[i], types[i], sideAnotherUrl, sideAnotherUrl, true));
                    break;

                default:
                    break;
            }
        }

        // The shortName field is passed as the product name for the edit form.
        EventBus.getDefault().post(new SkuEditOnceEvent(entity.getBarCode(), entity.getShortName(), skuImages));
    }

    /**
     * Both choices ask for storage and camera permission together; RxPermissions emits a single
     * boolean that is true only when every requested permission is granted. If the activity has no
     * RxPermissions, nothing happens.
     */
    public void pickSkuImage() {
        DialogUtils.createCameraDialog(activity, new DialogUtils.cameraClickLisener() {

            @SuppressLint("CheckResult")
            @Override
            public void album() {
                RxPermissions rxPermission = activity.getRxPermission();

                if (rxPermission != null) {
                    rxPermission
                            .request(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA)
                            .subscribe(
                                    granted -> {
                                        if (granted) {
                                            if (SDCardUtils.isSDCardEnable()) {
                                                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                                // REQUEST_PICK is the request code handled by the
                                                // gallery branch of onSkuImgActivityResult.
                                                activity.startActivityForResult(Intent.createChooser(intent,
                                                        UIUtils.getString(R.string.toast_increase_sku_please_pick_img)), GoodsManageIncreaseSkuFragment.REQUEST_PICK);
                                            } else {
                                                SnowToast.showShort(R.string.sdcard_not_enable, false);
                                            }
                                        } else {
                                            // On denial each still-denied permission gets its own
                                            // toast, so both can appear.
                                            if (PermissionUtils.getDeniedPermissions(activity, Manifest.permission.CAMERA).size() > 0) {
                                                SnowToast.showShort(R.string.please_open_camera_permission, false);
                                            }
                                            if (PermissionUtils.getDeniedPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE).size() > 0) {
                                                SnowToast.showShort(R.string.please_open_write_sdcard_permission, false);
                                            }
                                        }
                                    });
                }
            }

            @SuppressLint("CheckResult")
            @Override
            public void photograph() {
                RxPermissions rxPermission = activity.getRxPermission();

                if (rxPermission != null) {
                    rxPermission
                            .request(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA)
                            .subscribe(
                                    granted -> {
                                        if (granted) {
                                            if (SDCardUtils.isSDCardEnable()) {
                                                // onSkuImgActivityResult expects the camera result
                                                // under CameraUtils.REQUEST_CAMERA.
                                                CameraUtils.goCamera(activity);
                                            } else {
                                                SnowToast.showShort(R.string.sdcard_not_enable, false);
                                            }
                                        } else {
                                            if (PermissionUtils.getDeniedPermissions(activity, Manifest.permission.CAMERA).size() > 0) {
                                                SnowToast.showShort(R.string.please_open_camera_permission, false);
                                            }
                                            if (PermissionUtils.getDeniedPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE).size() > 0) {
                                                SnowToast.showShort(R.string.please_open_write_sdcard_permission, false);
                                            }
                                        }
                                    });
                }
            }
        });
    }

    /**
     * Turns a camera or gallery result into a file under the offline image path and posts that
     * path; any other request code or a non-OK result does nothing. The photo id here includes the
     * app user and the slot position, unlike the ids made at upload time.
     */
    public void onSkuImgActivityResult(int requestCode, int resultCode, Intent data, int position) {
        String photoId = QingYunUtils.createQingYunPath("Z_SKU", Global.getAppuser(), String.valueOf(position));

        if (requestCode == CameraUtils.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // The camera branch reads the captured file path from the "KEY_IMAGE_PATH" extra; an
            // empty path is reported through Bugly and no event is sent.
            String savePath = OfflineFileUtis.getImagePath(photoId, "新增sku草图");
            String imagePath = data.getStringExtra("KEY_IMAGE_PATH");

            if (!TextUtils.isEmpty(imagePath)) {
                // needDispose is static, so the value set here persists beyond this call.
                ImageDisposeUtil.needDispose = false;
                ImageDisposeUtil.disposeByTiny(data, imagePath,
                        savePath, "", "", "", "", r -> {

                            // The event is posted only after the image has been processed into
                            // savePath.
                            EventBus.getDefault().post(new IncreaseSkuImgEvent(savePath));
                        });
            } else {
                BuglyExceptionManager.pictureUriErrorException();
            }
        } else if (requestCode == GoodsManageIncreaseSkuFragment.REQUEST_PICK && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();

            if (uri == null) {
                return;
            }

            String mImgPath = FileUtil.getRealFilePathFromUri(LibApplication.getApplication(), uri);
            String savePath = OfflineFileUtis.getImagePath(photoId, "新增sku草图");

            // Splits the target into directory and file name at the last slash, e.g. /a/b/x.jpg
            // gives /a/b/ and x.jpg; with no slash the directory is empty and the whole path is
            // the name.
            int indexDirAndFile = savePath.lastIndexOf("/");
            String cacheDirPath = savePath.substring(0, indexDirAndFile + 1);
            String cacheFileName = savePath.substring(indexDirAndFile + 1);
            // The gallery image is copied, not processed, so the posted path points into the
            // offline image directory rather than the gallery.
            boolean isCopySuccess = FileUtils.copyFileToTargetDir(new File(mImgPath), cacheDirPath, cacheFileName);
            if (!isCopySuccess) {
                SnowToast.showShort(R.string.toast_increase_sku_please_pick_album_img_fail, false);
                return;
            }
            EventBus.getDefault().post(new IncreaseSkuImgEvent(savePath));
        }
    }

    /**
     * 扫一扫检验sku唯一性
     */
    public void checkSkuUnique(String barCode) {
        // Only onSuccess is overridden; errors fall through to JsonCallback's default handling.
        JsonCallback<ResponseJson<RespCheckSkuUnique>> callback = new JsonCallback<ResponseJson<RespCheckSkuUnique>>(activity) {

            @Override
            public void onSuccess(Response<ResponseJson<RespCheckSkuUnique>> response) {
                IncreaseSkuModel.this.dismissLoadingDialog();

                if (response == null || response.body() == null) {
                    return;
                }

                if (response.body().isOk()) {
                    List<RespIncreaseSkuRepeat> skuRepeats = response.body().data.getResponse();

                    // Only a non-empty duplicate list posts an event; a unique barcode produces no
                    // event at all.
                    if (Lists.isNotEmpty(skuRepeats)) {
                        EventBus.getDefault().post(new ScanSkuUniqueEvent(skuRepeats));
                    }
                }  else {
                    SnowToast.showError(response.body().msg);
                }
            }
        };

        ReqSkuUnique req = new ReqSkuUnique();
        req.setBarCode(barCode);

        OkGo.<ResponseJson<RespCheckSkuUnique>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(getCRMAIRequestHttpData("crb.crbsys.appser.ai.generalProxy")
                        .setData("crmai.AIApprovalApi.checkSKUUnique")
                        .setPara(new ResponseJson<>().setData(req))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<RespCheckSkuUnique>>() {
                }.getType()));
    }
}
