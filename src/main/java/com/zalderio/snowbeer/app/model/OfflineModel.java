/*
 * Replays requests that were stored while offline, one per start call, and records each result on
 * its OfflineEntity. start picks an entity not yet uploaded, and upload resends its stored JSON
 * with a fresh timestamp. The reply sets isCompleted to 1 on success or to 2 with an error code on
 * listed failures, then posts UploadDataEvent. isRun blocks new starts while a request is in
 * flight and is cleared in onFinish; nothing here moves on to the next entity. uploadErrorLog
 * sends an ErrorLogEntity separately and deletes the related entity once the server accepts it.
 */
package com.zalderio.snowbeer.app.model;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.db.helper.OfflineEntityHelper;
import com.zalderio.snowbeer.app.entity.ErrorLogEntity;
import com.zalderio.snowbeer.app.event.LoginOutEvent;
import com.zalderio.snowbeer.app.event.UploadDataEvent;
import com.zalderio.snowbeer.app.manager.BuglyExceptionManager;
import com.zalderio.snowbeer.app.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.net.CRMResponseHttpData;
import com.zalderio.snowbeer.app.offline.OfflineEntity;
import com.zalderio.snowbeer.app.utils.GZIPUtil;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.text.SimpleDateFormat;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 离线上传或者上报
 */

public class OfflineModel {
    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static OfflineModel offlineModel;
    /**
     * 最大提交次数
     */
    private final int MAX_SUBMIT_COUNT = 1;
    /**
     * 是否正在运行
     */
    private boolean isRun = false;

    private OfflineModel() {
    }

    public static OfflineModel getInstance() {
        if (offlineModel == null) {
            // The lock is UserModel.class, the same lock OfflinePictureModel.getInstance uses.
            synchronized (UserModel.class) {
                if (offlineModel == null) {
                    offlineModel = new OfflineModel();
                }
            }
        }
        return offlineModel;
    }


    /**
     * 获取一条未完成的数据
     *
     * @return
     */
    public OfflineEntity getNotUploadEntity() {
        return OfflineEntityHelper.getInstance().getNotUploadEntity();
    }

    public void start() {
        // A call made while an upload is in flight is dropped, not queued.
        if (!isRun) {
            startUpload();
        }
    }

    private void startUpload() {
        final OfflineEntity entity = getNotUploadEntity();
        if (entity == null) {
            isRun = false;
            return;
        }
        // isRun is set only once an entity exists. With nothing pending it stays false, so later
        // start calls still check the store.
        isRun = true;
        upload(entity);
    }

    public void upload(final OfflineEntity offlineEntity) {
        // The entity's param holds the complete request as JSON; it is parsed back and sent again.
        CRMRequestHttpData requestHttpData = GsonUtil.fromJson(offlineEntity.getParam(), new TypeToken<CRMRequestHttpData>() {
        }.getType());
        // The stored timestamp is replaced with the send time, with milliseconds appended after a
        // colon, in the pattern shown.
        requestHttpData.REQUEST.getAPI_ATTRS().setTime_Stamp(TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS")));
        OkGo.<String>post(LibApplication.getApplication().getResources().getString(R.string.OPENAPI))
                .upJson(requestHttpData.toJsonOffline())
                .execute(new AbsCallback() {
                    @Override
                    public void onStart(Request request) {
                        super.onStart(request);
                    }

                    @Override
                    public CRMResponseHttpData convertResponse(Response response) throws Throwable {
                        // On a non-2xx status the entity is left untouched and no event is posted.
                        if (response.isSuccessful()) {
                            String responseStr = response.body().string();
                            if (responseStr != null) {
                                // An empty JSON object in RETURN_DATA is rewritten as an empty
                                // string. A JSON object cannot be read into the String type
                                // parameter, so without this such a reply would not parse.
                                if (responseStr.contains("\"RETURN_DATA\":{}")) {
                                    responseStr = responseStr.replace("\"RETURN_DATA\":{}", "\"RETURN_DATA\":\"\"");
                                }
                                CRMResponseHttpData<String> responseData = GsonUtil.fromJson(responseStr, new TypeToken<CRMResponseHttpData<String>>() {
                                }.getType());
                                if (responseData != null) {
                                    if (responseData.RESPONSE.isSuccessful()) {
                                        // Success marks the entity 1 and saves it.
                                        offlineEntity.setIsCompleted(1);
                                        OfflineEntityHelper.getInstance().save(offlineEntity);
                                    } else {
                                        // For these two codes the entity is marked 2 with the
                                        // server's code and description and a submit count of 1. A
                                        // RETURN_DATA payload is then base64-decoded into a
                                        // ResponseJson, and errcode 1112 or 1113 is reported and
                                        // forces a logout. errcode is compared as text, so it
                                        // matches whether the server sends a number or a string.
                                        if (TextUtils.equals(responseData.RESPONSE.RETURN_CODE, "S1B00000")
                                                || TextUtils.equals(responseData.RESPONSE.RETURN_CODE, "E0S00005")) {
                                            offlineEntity.setErrorCode(responseData.RESPONSE.RETURN_CODE);
                                            offlineEntity.setErrorDesc(responseData.RESPONSE.RETURN_DESC);
                                            offlineEntity.setIsCompleted(2);
                                            offlineEntity.setSubmitCount(1);
                                            OfflineEntityHelper.getInstance().save(offlineEntity);
                                            EventBus.getDefault().post(new UploadDataEvent());
                                            if (responseData.RESPONSE.RETURN_DATA != null) {
                                                ResponseJson responseJson = GsonUtil.fromJson(new String(EncodeUtils.base64Decode(responseData.RESPONSE.RETURN_DATA)), ResponseJson.class);
                                                if (responseJson != null && (TextUtils.equals("1112", responseJson.errcode + "") || TextUtils.equals("1113", responseJson.errcode + ""))) {
                                                    BuglyExceptionManager.uploadNotAppserverAuthority((requestHttpData != null ? requestHttpData.REQUEST.getBUS_DATA() : ""),
                                                            (requestHttpData != null ? requestHttpData.toJsonOffline() : ""), responseJson.errcode + "", responseJson.msg);
                                                    EventBus.getDefault().post(new LoginOutEvent());
                                                }
                                            } else {
                                                BuglyExceptionManager.uploadVisitFailedException(responseData.RESPONSE.RETURN_DESC, responseData.RESPONSE.RETURN_CODE, requestHttpData.toJsonOffline());
                                            }
                                        } else if (TextUtils.equals(responseData.RESPONSE.RETURN_CODE, "E0MI0002") ||
                                                TextUtils.equals(responseData.RESPONSE.RETURN_CODE, "E0MI0003") ||
                                                TextUtils.equals(responseData.RESPONSE.RETURN_CODE, "E0MI0001")) {
                                            BuglyExceptionManager.uploadVisitFailedException(responseData.RESPONSE.RETURN_DESC, responseData.RESPONSE.RETURN_CODE, requestHttpData.toJsonOffline());
                                            ToastUtils.showShort(R.string.token_expired);
                                            EventBus.getDefault().post(new LoginOutEvent());
                                        } else {
                                            BuglyExceptionManager.uploadVisitFailedException(responseData.RESPONSE.RETURN_DESC, responseData.RESPONSE.RETURN_CODE, requestHttpData.toJsonOffline());
                                        }
                                    }
                                }
                                // Posted after every parsed body, including a null parse, so the
                                // two-code branch above posts UploadDataEvent twice.
                                EventBus.getDefault().post(new UploadDataEvent());
                            }
                        }
                        // Always returns null. The outcome is recorded by the side effects above,
                        // and onSuccess only logs.
                        return null;
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response response) {
                        Log.e("TAG1", "success");
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response response) {
                        // Also reached when the request fails or convertResponse throws. The
                        // entity is marked 2 with code "00000000" and a network-error description.
                        // The submit count is set to 1, not incremented.
                        offlineEntity.setErrorCode("00000000");
                        offlineEntity.setErrorDesc("网络异常,请检查网络状况");
                        offlineEntity.setIsCompleted(2);
                        offlineEntity.setSubmitCount(1);
                        OfflineEntityHelper.getInstance().save(offlineEntity);
                        EventBus.getDefault().post(new UploadDataEvent());
                        BuglyExceptionManager.uploadVisitFailedException(response.getException().getMessage(), "00000000", requestHttpData.toJsonOffline());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error and frees start for the next call.
                        isRun = false;
                    }
                });
    }

    /**
     * 上传错误日志
     *
     * @param errorLogEntity
     */
    public void uploadErrorLog(final OfflineEntity offlineEntity, ErrorLogEntity errorLogEntity) {
        // Independent of isRun, so it can run while an upload is in flight.
        OkGo.<CRMRequestHttpData>post(LibApplication.getApplication().getResources().getString(R.string.OPENAPI))
                .upJson(new CRMRequestHttpData()
                        .setData("appLog.save")
                        .setPara(new ResponseJson().setData(errorLogEntity))
                        .toJson())
                .execute(new AbsCallback() {
                    @Override
                    public void onStart(Request request) {
                        super.onStart(request);
                        ToastUtils.showShort(R.string.start_upload);
                    }

                    @Override
                    public CRMRequestHttpData convertResponse(Response response) throws Throwable {
                        if (response.isSuccessful()) {
                            String responseStr = response.body().string();
                            if (responseStr != null) {
                                CRMResponseHttpData<String> responseData = GsonUtil.fromJson(responseStr, new TypeToken<CRMResponseHttpData<String>>() {
                                }.getType());
                                // A missing body, a failing RESPONSE or a null parse all end with
                                // the upload_fail toast.
                                if (responseData != null && responseData.RESPONSE != null && responseData.RESPONSE.isSuccessful()) {
                                    // RETURN_DATA is base64-decoded, then GZIP-decompressed, and
                                    // only then parsed. Only a ResponseJson that reports isOk
                                    // removes the entity from the store.
                                    String returnStr = new String(EncodeUtils.base64Decode(responseData.RESPONSE.RETURN_DATA));
                                    returnStr = new String(GZIPUtil.decompress(returnStr));
                                    if (!TextUtils.isEmpty(returnStr)) {
                                        ResponseJson responseJson = GsonUtil.fromJson(returnStr, ResponseJson.class);
                                        if (responseJson.isOk()) {
                                            OfflineEntityHelper.getInstance().deleteErrorEntity(offlineEntity);
                                            EventBus.getDefault().post(new UploadDataEvent());
                                            ToastUtils.showShort(R.string.upload_success);
                                        } else {
                                            ToastUtils.showShort(R.string.upload_fail);
                                        }
                                    } else {
                                        ToastUtils.showShort(R.string.upload_fail);
                                    }
                                } else {
                                    ToastUtils.showShort(R.string.upload_fail);
                                }
                            }
                        } else {
                            ToastUtils.showShort(R.string.upload_fail);
                        }
                        return null;
                    }

                    // Empty because convertResponse already shows the result.
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response response) {

                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response response) {
                        super.onError(response);
                        ToastUtils.showShort(R.string.upload_fail);
                    }
                });
    }
}
