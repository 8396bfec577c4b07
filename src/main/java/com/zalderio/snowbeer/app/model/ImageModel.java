/*
 * Fetches the storage key through the OPENAPI endpoint and stores it in UserModel. Token and
 * signature are added only when the request is serialized. A reply with one of three listed return
 * codes starts a token fetch through LoginModel, and the key itself is requested again only on a
 * later call.
 */
package com.zalderio.snowbeer.app.model;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.CommunicationTokenInfo;
import com.zalderio.snowbeer.app.entity.QingYunEntity;
import com.zalderio.snowbeer.app.net.APIATTRSBean;
import com.zalderio.snowbeer.app.net.CRMResponseHttpData;
import com.zalderio.snowbeer.app.net.HttpException;
import com.zalderio.snowbeer.app.utils.ActivityStackManager;
import com.zalderio.snowbeer.app.utils.TrafficStatisticsUtils;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.LoggerUtils;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Response;

/**
 * @描述 获取青云秘钥
 */

public class ImageModel {
    /**
     * 获取青云秘钥
     */
    public static void getQingYunKey() {
        //流量达到2G时不加载网络数据
        if (TrafficStatisticsUtils.getInstance().flowReach2G()) {
            // Once flowReach2G reports true, no request is made and UserModel keeps whatever key
            // it already had.
            return;
        }
        QingYunRequest request = new QingYunRequest();
        // Only the API ID is set here; QingYunRequest.toJson adds the token and signature.
        request.REQUEST.setApiID("cre.cresys.ospCloud.getkey");

        OkGo.<QingYunEntity>post(LibApplication.getApplication().getResources().getString(R.string.OPENAPI))
                .upJson(request.toJson())
                .execute(new AbsCallback<QingYunEntity>() {
                    @Override
                    public QingYunEntity convertResponse(Response response) throws Throwable {
                        // The first print uses the body object's string form and does not read it,
                        // so body().string() below can still read the stream, which can be read
                        // only once.
                        LoggerUtils.printResult(response.body() + "");
                        if (response.isSuccessful()) {
                            String responseStr = response.body().string();
                            LoggerUtils.printResult(responseStr);
                            CRMResponseHttpData<QingYunEntity> responseData = GsonUtil.fromJson(responseStr, new TypeToken<CRMResponseHttpData<QingYunEntity>>() {
                            }.getType());
                            // A non-2xx status or unparseable text yields null, and onSuccess then
                            // stores nothing. Any return code but success goes to onError.
                            if (responseData != null) {
                                if (!responseData.RESPONSE.isSuccessful()) {
                                    throw new HttpException(responseData);
                                }
                                return responseData.RESPONSE.RETURN_DATA;
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<QingYunEntity> response) {
                        if (response != null && response.body() != null) {
                            UserModel.getInstance().setQingYunEntity(response.body());
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<QingYunEntity> response) {
                        super.onError(response);
                        // Network and parsing failures are not HttpException and stop after the
                        // base handling.
                        if (response.getException() instanceof HttpException) {
                            //token失效后自动获取token
                            if (((HttpException) response.getException()).RETURN_CODE.equals("E0MI0002") ||
                                    ((HttpException) response.getException()).RETURN_CODE.equals("E0MI0003") ||
                                    ((HttpException) response.getException()).RETURN_CODE.equals("E0MI0001")) {
                                // BaseModel casts its context to BaseActivity: the top screen (null
                                // with none open) fits, the Application does not.
                                new LoginModel(ActivityStackManager.getTheLastActvity()).getToken(new AbsCallback<com.zalderio.snowbeer.app.entity.net.CRMResponseHttpData<CommunicationTokenInfo>>() {
                                    @Override
                                    public com.zalderio.snowbeer.app.entity.net.CRMResponseHttpData<CommunicationTokenInfo> convertResponse(Response tokenResponse) throws Throwable {
                                        // The token reply is parsed without checking the HTTP
                                        // status, so an unparseable body throws from here.
                                        return GsonUtil.fromJson(tokenResponse.body().string(), new TypeToken<com.zalderio.snowbeer.app.entity.net.CRMResponseHttpData<CommunicationTokenInfo>>() {
                                        }.getType());
                                    }

                                    @Override
                                    public void onSuccess(com.lzy.okgo.model.Response<com.zalderio.snowbeer.app.entity.net.CRMResponseHttpData<CommunicationTokenInfo>> tokenResponse) {
                                        // A new token is stored only when body, RESPONSE and
                                        // RETURN_DATA are all present, together with RETURN_STAMP.
                                        if (tokenResponse.body() != null && tokenResponse.body().RESPONSE != null && tokenResponse.body().RESPONSE.RETURN_DATA != null) {
                                            UserModel.getInstance().setTokenInfo(tokenResponse.body().RESPONSE.RETURN_STAMP, tokenResponse.body().RESPONSE.RETURN_DATA);
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
    }

    /**
     * 青云请求的bean
     */
    static class Request {
        /**
         * Gson serializes these public field names as JSON keys, so renaming them changes the
         * request body.
         */
        public APIATTRSBean API_ATTRS = new APIATTRSBean();
        public QingYunKeyInfo REQUEST_DATA = new QingYunKeyInfo();

        public void setAppToken(String tocken) {
            this.API_ATTRS.setApp_Token(tocken);
        }

        public void setApiID(String apiID) {
            this.API_ATTRS.setApi_ID(apiID);
        }

        public void setApiSubID(String subID) {
            this.API_ATTRS.setApp_Sub_ID(subID);
        }

        public void setQingYunKeyInfo(QingYunKeyInfo requestData) {
            this.REQUEST_DATA = requestData;
        }
    }

    /**
     * Wraps Request under a top-level REQUEST key in the serialized JSON.
     */
    static class QingYunRequest {
        public Request REQUEST = new Request();

        public String toJson() {
            // Token and sign are set at serialization time, so the token current at send time is
            // used. The sign is computed from REQUEST_DATA and the App_key resource, so
            // REQUEST_DATA must be final before toJson is called.
            REQUEST.API_ATTRS.setApp_Token(UserModel.getInstance().getAccessToken());
            REQUEST.API_ATTRS.setSign(REQUEST.REQUEST_DATA, LibApplication.getApplication().getResources().getString(R.string.App_key));
            return GsonUtil.toJson(this);
        }
    }

    static class QingYunKeyInfo {
        /**
         * Sent as the "app" and "target" fields of the request data.
         */
        public String app = "com.zalderio.snowbeer.app";
        public String target = "QY";
    }
}
