/*
 * Uploads queued JSON requests one at a time and chains to the next after each one. start claims
 * the static volatile isRun flag under a class lock, and startUpload takes the next txt record
 * from OfflineDataHelper. upload rebuilds the request with a fresh timestamp and posts it with
 * OkGo, and the callback's onFinish clears the flag and calls start again. The loop stops when no
 * record is returned, the network is down or the stored request is malformed. Results are written
 * back to the record as finish or failure times, and UploadDataEvent is posted after each recorded
 * success or failure.
 */
package com.zalderio.snowbeer.app.utils.offline;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.db.entity.OfflineFilesStatus;
import com.zalderio.snowbeer.app.db.helper.OfflineDataHelper;
import com.zalderio.snowbeer.app.entity.TerminalAddChangeEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.CRMResponseHttpData;
import com.zalderio.snowbeer.app.event.LoginOutEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.event.UploadDataEvent;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.GZIPUtil;
import com.zalderio.snowbeer.app.utils.OfflneUseUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.platform.bugly.BuglyExceptionManager;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.text.SimpleDateFormat;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Json数据上传单例模式
 * 保证当前没有服务上传
 * 同意上传一条
 */
public class OfflineDataModel {
    private static volatile boolean isRun = false;
    private static OfflineDataModel model = null;

    /**
     * Creates the single instance on first call and returns it afterwards.
     */
    public static OfflineDataModel getInstance() {

        if (model == null) {
            synchronized (UserModel.class) {
                model = new OfflineDataModel();
            }
        }
        return model;
    }

    /**
     * Only the caller that flips isRun from false to true runs startUpload; a concurrent or
     * repeated call while an upload is in flight returns at once.
     */
    public void start() {

        boolean claimed;
        synchronized (OfflineDataModel.class) {
            claimed = !isRun;
            isRun = true;
        }
        if (claimed) {
            startUpload();
        }
    }

    private void startUpload() {

        isRun = true;
        OfflineFilesStatus entity = OfflineDataHelper.getInstance().query(OfflineConstant.TYPE_EXT_TXT);
        if (entity == null) {
            isRun = false;
        } else {
            String param = OfflineUtils.getParam(entity);
            if (TextUtils.isEmpty(param)) {
                // A record with an empty parameter gets finish_time 666 and is not sent. The chain
                // then moves on to the next record.
                entity.setFinish_time(666);
                OfflineDataHelper.getInstance().update(entity);
                isRun = false;
                start();
            } else {
                // The loaded parameter is stored back on the entity because upload reads it from
                // there.
                entity.setParam(param);
                upload(entity);
            }
        }
    }

    private void upload(OfflineFilesStatus entity) {
        // Without a connection the flag is released but start is not called, so the chain halts
        // until something calls start again.
        if (!NetworkUtils.isConnected()) {
            isRun = false;
            return;
        }
        CRMRequestHttpData httpData = (CRMRequestHttpData) GsonUtil.fromJson(entity.getParam(), new TypeToken<CRMRequestHttpData>() {
        }.getType());
        // A request that can't be parsed, or that lacks REQUEST, BUS_DATA or BUS_PARA, gets
        // finish_time set to now and is saved. It ends the chain without being sent.
        if (httpData == null
                || httpData.REQUEST == null
                || httpData.REQUEST.getBUS_DATA() == null
                || httpData.REQUEST.getBUS_PARA() == null
        ) {
            entity.setFinish_time(OfflineTimeUtils.getInstance().getNowMillis());
            update(entity);
            isRun = false;
            return;
        }
        // The timestamp is regenerated at send time as year-month-day
        // hour:minute:second:milliseconds, with a colon before the milliseconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        httpData.REQUEST.getAPI_ATTRS().setTime_Stamp(
                TimeUtils.millis2String(
                        OfflineTimeUtils.getInstance().getNowMillis(), format));

        final String uploadData = httpData.toJsonOffline();
        // update_time is saved before the request goes out, recording when this attempt started.
        entity.setUpdate_time(OfflineTimeUtils.getInstance().getNowMillis());

        update(entity);

        OkGo.<CRMResponseHttpData<String>>post(CrmNetworkUtils.getUrl())
                .upJson(uploadData)
                .execute(new AbsCallback<CRMResponseHttpData<String>>() {

                    // Transport errors record a failure with a network error description and
                    // report the request JSON through BuglyExceptionManager.
                    @Override
                    public void onError(com.lzy.okgo.model.Response<CRMResponseHttpData<String>> response) {
                        entity.setError_desc("网络异常,请检查网络状况");
                        updateErrorConditation(entity);
                        BuglyExceptionManager.uploadVisitFailedException(
                                response.getException().getMessage(), "00000000", httpData.toJsonOffline()
                        );
                    }

                    // Left empty because all result handling happens in convertResponse.
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<CRMResponseHttpData<String>> response) {
                    }

                    // Runs after both success and error. It clears the flag before calling start
                    // so the next record can be claimed, which is what keeps the chain going.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        isRun = false;
                        start();
                    }

                    // Does all result handling itself and always returns null, so the parsed
                    // response is never passed on. A missing body or unparsable JSON counts as a
                    // failure.
                    @Override
                    public CRMResponseHttpData<String> convertResponse(Response response) throws Throwable {
                        if (response == null || response.body() == null) {
                            updateErrorConditation(entity);
                            return null;
                        }
                        String response_string = response.body().string();
                        if (response_string == null) {
                            updateErrorConditation(entity);
                            return null;
                        }
                        // An empty RETURN_DATA object is rewritten to an empty string so it fits
                        // the String type parameter; for example "RETURN_DATA":{} becomes
                        // "RETURN_DATA":"".
                        response_string = response_string.contains("\"RETURN_DATA\":{}") ? response_string.replace("\"RETURN_DATA\":{}", "\"RETURN_DATA\":\"\"") : response_string;
                        CRMResponseHttpData<String> responseData = (CRMResponseHttpData<String>) GsonUtil.fromJson(response_string, new TypeToken<CRMResponseHttpData<String>>() {
                        }.getType());
                        if (responseData == null) {
                            updateErrorConditation(entity);
                            return null;
                        } else {
                            if (responseData.RESPONSE.isSuccessful()) {
                                entity.setFinish_time(OfflineTimeUtils.getInstance().getNowMillis());
                                // For records of type "终端变更" or "终端新增" that belong to the current
                                // app user, the returned data is base64-decoded, GZIP-decompressed
                                // and parsed. A non-empty partner number is then broadcast as
                                // ON_TERMINAL_ADD_CHANGE_DOWN.
                                if (
                                        (TextUtils.equals(entity.getType(), "终端变更") || TextUtils.equals(entity.getType(), "终端新增"))
                                                && !TextUtils.isEmpty(responseData.RESPONSE.RETURN_DATA)
                                                && TextUtils.equals(entity.getUser(), Global.getAppuser())
                                ) {
                                    String decompressed = GZIPUtil.decompress(new String(EncodeUtils.base64Decode(responseData.RESPONSE.RETURN_DATA)));
                                    TerminalAddChangeEntity terminalAddChangeEntity = GsonUtil.fromJson(decompressed, TerminalAddChangeEntity.class);
                                    if (terminalAddChangeEntity != null) {
                                        TerminalAddChangeEntity.DataBean data = terminalAddChangeEntity.getData();
                                        String partnerNo = data.getEv_partner();
                                        if (!TextUtils.isEmpty(partnerNo)) {
                                            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TERMINAL_ADD_CHANGE_DOWN, partnerNo));
                                        }
                                    }
                                }
                                // The success is saved and UploadDataEvent is posted; the flag is
                                // cleared later in onFinish.
                                update(entity);
                                sendEvent();
                            } else {
                                // A rejected request keeps the server's RETURN_DESC as its error
                                // and counts as a failure before the return code is examined.
                                entity.setError_desc(responseData.RESPONSE.RETURN_DESC);
                                updateErrorConditation(entity);
                                // For these two return codes, the base64 RETURN_DATA is decoded
                                // into a ResponseJson. Only errcode 1112 or 1113 leads to a report
                                // and logout; other errcodes stay recorded failures.
                                if (TextUtils.equals(responseData.RESPONSE.RETURN_CODE, "S1B00000") || TextUtils.equals(responseData.RESPONSE.RETURN_CODE, "E0S00005")) {
                                    if (responseData.RESPONSE.RETURN_DATA != null) {
                                        String data = new String(EncodeUtils.base64Decode(responseData.RESPONSE.RETURN_DATA));
                                        ResponseJson responseJson = GsonUtil.fromJson(data, ResponseJson.class);
                                        if (responseJson != null) {
                                            if (TextUtils.equals("1112", "" + responseJson.errcode) || TextUtils.equals("1113", "" + responseJson.errcode)) {
                                                BuglyExceptionManager.uploadNotAppserverAuthority(
                                                        httpData != null ? httpData.REQUEST.getBUS_DATA() : "",
                                                        httpData != null ? httpData.toJsonOffline() : "",
                                                        responseJson.errcode + "", responseJson.msg);
                                                loginOut();
                                            }
                                        }
                                    }
                                } else if (TextUtils.equals(responseData.RESPONSE.RETURN_CODE, "E0MI0002")
                                        || TextUtils.equals(responseData.RESPONSE.RETURN_CODE, "E0MI0003")
                                        || TextUtils.equals(responseData.RESPONSE.RETURN_CODE, "E0MI0001")) {
                                    // These three return codes are reported with the request JSON
                                    // and always trigger loginOut.
                                    BuglyExceptionManager.uploadVisitFailedException(
                                            responseData.RESPONSE.RETURN_DESC, responseData.RESPONSE.RETURN_CODE, httpData.toJsonOffline()
                                    );
                                    loginOut();
                                }
                            }
                            return null;
                        }
                    }
                });
    }

    /**
     * Logout only happens when offline mode is off: a token-expired toast is shown and
     * LoginOutEvent is posted. In offline mode nothing happens.
     */
    private void loginOut() {
        if (!OfflneUseUtils.getOffline()) {
            SnowToast.showShort(R.string.token_expired, false);
            EventBus.getDefault().post(new LoginOutEvent());
        }
    }

    private void sendEvent() {
        EventBus.getDefault().post(new UploadDataEvent());
    }

    /**
     * Shared failure path: a record at 2 failures goes to 3 with failed_time set to now, and then
     * listeners get UploadDataEvent.
     */
    private void updateErrorConditation(OfflineFilesStatus entity) {
        entity.setFailed_times(entity.getFailed_times() + 1);
        entity.setFailed_time(OfflineTimeUtils.getInstance().getNowMillis());
        update(entity);
        sendEvent();
    }

    /**
     * Database errors are swallowed and only clear isRun; the caller is not told.
     */
    private void update(OfflineFilesStatus entity) {
        try {
            OfflineDataHelper.getInstance().update(entity);
        } catch (Exception e) {
            isRun = false;
        }
    }

}
