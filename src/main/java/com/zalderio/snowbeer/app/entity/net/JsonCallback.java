/*
 * An OkGo callback that shows and hides the host activity's loading dialog, unwraps the server's
 * reply envelope on the worker thread, and retries failed requests against a new address.
 * convertResponse parses the body with RETURN_DATA as a string, base64-decodes it,
 * GZIP-decompresses it, and deserializes the result into the Type given through setType or
 * putType. Error codes become HttpException, or they start a logout. onStart keeps the Request so
 * that onError can rewrite its url and re-execute it with this same callback, at most three times.
 * The activity is held weakly, and every UI step checks it first.
 */
package com.zalderio.snowbeer.app.entity.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.event.LoginOutEvent;
import com.zalderio.snowbeer.app.utils.ActivityStackManager;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.GZIPUtil;
import com.zalderio.snowbeer.app.utils.OfflneUseUtils;
import com.zalderio.snowbeer.app.utils.ReflectionUtils;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义请求回调
 *
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    /**
     * Target type for the decoded RETURN_DATA, set through setType or putType before the reply
     * arrives; convertResponse hands it to GsonUtil to build T.
     */
    private Type type;
    // 重新请求的Request
    private Request mRequest;

    // 重新请求的个数
    private int mRequestCount = 0;

    /**
     * 是否显示加载动画
     */
    private boolean showloadingDialog = true;

    /**
     * 加载动画是否可取消
     */
    private boolean cancelableDialog = true;
    /**
     * Stays null with the no-arg constructor, which skips the loading dialog, the error toast and
     * the token-logout branch.
     */
    protected WeakReference<BaseActivity> activity;


    /**
     * With no activity, requests run with no dialog and failures show no toast.
     */
    public JsonCallback() {

    }

    public JsonCallback(BaseActivity activity) {
        this.activity = new WeakReference<>(activity);
    }
    /**
     * 是否显示加载动画
     * @param activity
     * @param showloadingDialog
     */
    public JsonCallback(BaseActivity activity,boolean showloadingDialog) {
        this.activity = new WeakReference<>(activity);
        this.showloadingDialog = showloadingDialog;
    }

    /**
     * Returns this for chaining; it must be called before onStart, which is where the flag is
     * read.
     */
    public JsonCallback<T> setCancelableDialog(boolean cancelableDialog){
        this.cancelableDialog = cancelableDialog;
        return  this;
    }


    /**
     * The request is stored before the dialog opens so that onError can re-execute it; the dialog
     * shows only if the flag is on and the activity is still alive.
     */
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        mRequest = request;
        if (showloadingDialog && activity != null && activity.get() != null)
            activity.get().showLoadingDialog(cancelableDialog);
    }

    /**
     * 主要新增的方法就是convertResponse方法, 该方法是运行在 子线程中, 根据需求, 将 服务端返回
     * 的数据格式 封装成 实体对象返回 , 这样就又给脱离了一次 json解析的过程
     *
     * @param response
     * @return
     * @throws Throwable
     */
    @Override
    public T convertResponse(Response response) throws Throwable {
        // 重写父类的方法 自定义json解析
        // response里面有 request对象 可以得到我们需要的信息 header... 等等


        if (response == null || response.body() == null)
            return null;
        // A non-2xx status reaches onError with a message such as "network error! http response
        // code is 503", which matches "503" and triggers a retry; a 500 matches only "error", so
        // it gets the generic toast and no retry.
        if (!response.isSuccessful())
            throw new IllegalStateException("network error! http response code is " + response.code());
        // OkHttp lets a body be read as a string only once, so the text is kept in json and reused
        // for any HttpException.
        String json = response.body().string();
        if (json != null) {

            // 把空对象形式的RETURN_DATA替换为空字符串
            if(json.contains("\"RETURN_DATA\":{}")){
                // Turns {"RETURN_DATA":{}} into {"RETURN_DATA":""} so Gson can map it into the
                // String-typed RETURN_DATA of the envelope below.
                json = json.replace("\"RETURN_DATA\":{}","\"RETURN_DATA\":\"\"");
            }
            // Only the envelope is parsed here; RESPONSE carries RETURN_CODE and the still-encoded
            // RETURN_DATA.
            CRMResponseHttpData<String> data = GsonUtil.fromJson(json, new TypeToken<CRMResponseHttpData<String>>() {
            }.getType());
            if (data != null) {
                if (data.RESPONSE.isSuccessful() || data.RESPONSE.isSuccessful2()) {
                    if(data.RESPONSE.RETURN_DATA == null)
                        return null;
                    // Decoding chain: base64 text to bytes, bytes to a String, GZIP-decompressed
                    // to JSON, then Gson maps that JSON to T using the stored type.
                    String da = GZIPUtil.decompress(new String(EncodeUtils.base64Decode(data.RESPONSE.RETURN_DATA)));
                    return GsonUtil.fromJson(da, type);
                } else if(TextUtils.equals(data.RESPONSE.RETURN_CODE,ResponseHttpData.ERROR_CODE)
                        || TextUtils.equals(data.RESPONSE.RETURN_CODE,ResponseHttpData.OPENAPI_CRM_EROOR_CODE)){
                    // For ERROR_CODE and OPENAPI_CRM_EROOR_CODE the payload is decoded the same
                    // way, but into ResponseJson, to look for a token errcode.
                    if(data.RESPONSE.RETURN_DATA != null){
                        String da = GZIPUtil.decompress(new String(EncodeUtils.base64Decode(data.RESPONSE.RETURN_DATA)));
                        ResponseJson t = GsonUtil.fromJson(da, ResponseJson.class);
                        // errcode is compared as text via ""+, so a numeric 1112 matches
                        // APPSERVER_TOKEN_NO_AUTHORITY.
                        if (t != null && (TextUtils.equals(ResponseHttpData.APPSERVER_TOKEN_NO_AUTHORITY,""+t.errcode)
                                || TextUtils.equals(ResponseHttpData.APPSERVER_TOKEN_ILLEGAL,""+t.errcode))){
                            // Token rejected: show a toast, clear the offline flag and log out. No
                            // exception is thrown here, so control falls through to the final
                            // return null.
                            if(activity != null) {
                                SnowToast.showShort(R.string.token_expired, false);
                                OfflneUseUtils.saveOfflne(false);
                                ActivityStackManager.loginOut(activity.get());
                            }

                        } else {
                            throw new HttpException(json);
                        }
                    } else {
                        throw new HttpException(json);
                    }
                }else if(TextUtils.equals(data.RESPONSE.RETURN_CODE, ResponseHttpData.APP_TOKEN_IS_FAIL)
                        ||TextUtils.equals(data.RESPONSE.RETURN_CODE, ResponseHttpData.APP_TOKEN_IS_FAIL_1)
                        ||TextUtils.equals(data.RESPONSE.RETURN_CODE, ResponseHttpData.APP_TOKEN_IS_EXPIRED)){
                    // Subscribers to LoginOutEvent handle the logout; the throw that follows still
                    // sends this request to onError.
                    EventBus.getDefault().post(new LoginOutEvent());
                    throw new HttpException(json);
                } else {
                    // Any other RETURN_CODE ends in onError with the whole reply JSON inside the
                    // HttpException.
                    throw new HttpException(json);
                }
            }
        }
        // Reached when the body text or the parsed envelope is null, and after the token-logout
        // branch.
        return null;
    }


    /**
     * Empty here; subclasses override it to use the converted result.
     */
    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {

    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        // desc holds the server's RETURN_DESC for HttpException and the exception message
        // otherwise; it picks both whether to retry and what the toast says.
        super.onError(response);
        /**
         * 请求重试代码
         */
        String desc = "";

        if (response != null){
            if(response.getException() instanceof  HttpException){
                HttpException httpException = (HttpException) response.getException();
                desc = httpException.RETURN_DESC;
            }else {
                desc = response.getException().getMessage();
            }

            // Retries only for transport-like substrings; "error" is left out here, though the
            // toast check below includes it.
            if(desc != null && (desc.contains("timeout") || desc.contains("timed out") || desc.contains("connect") || desc.contains("host")||desc.contains("403")|| desc.contains("404") || desc.contains("503")|| desc.contains("fail") || desc.contains("Fail")|| desc.contains("SSL") || desc.contains("Read error") || desc.contains("Only") )){

                // With no connectivity there is no address switch and no retry, only the toast.
                if(NetworkUtils.isConnected()){

                 // setCanConnectAddress runs on a new thread; the onNext after it triggers the
                 // Consumer, which re-sends the request.
                 RxUtil.newThreadSubscribe(Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> e) throws Exception {
                        CrmNetworkUtils.setCanConnectAddress();
                        if(e != null)
                          e.onNext("");
                    }
                  }),new Consumer<String>(){
                    @Override
                    public void accept(String s) throws Exception {
                        // 切换到可用地址后，最多重新发起该请求3次

                        try {
                            // The counter belongs to this callback instance and is not reset, so
                            // three retries is the total across its life. A fourth qualifying
                            // failure shows only the toast.
                            if(mRequest != null && mRequestCount < 3) {
                                mRequestCount++;
                                // The request's url field is overwritten by reflection with the
                                // newly chosen address. Executing with this same callback runs
                                // onStart and onError again for the retry.
                                ReflectionUtils.setFieldValue(mRequest, "url", CrmNetworkUtils.getUrl());
                                mRequest.execute(JsonCallback.this);
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }


                    }
                  });
                }
            }
        }

        // Empty or technical descriptions become the localized "network wrong" text; a business
        // RETURN_DESC without these words is shown as is.
        if (TextUtils.isEmpty(desc) || desc.contains("timeout") || desc.contains("timed out") || desc.contains("connect") || desc.contains("host")||desc.contains("403")|| desc.contains("404") || desc.contains("503")|| desc.contains("fail") || desc.contains("Fail")|| desc.contains("SSL") || desc.contains("Read error")  || desc.contains("error") || desc.contains("Only")) {
            if(activity != null && activity.get() != null)
                desc = activity.get().getString(R.string.text_net_wrong_please_try_again);
        }
        // The toast shows even while a retry is pending.
        if(activity != null)
            SnowToast.showShort(desc, false);
    }

    /**
     * Runs after success or error, so the dialog opened in onStart is closed either way.
     */
    @Override
    public void onFinish() {
        super.onFinish();
        if (activity != null && activity.get() != null)
            activity.get().dismissLoadingDialog();
    }

    /**
     * Closes the host activity if it is still alive.
     */
    public void finish() {
        if (activity != null && activity.get() != null)
            activity.get().finish();
    }

    /**
     * Same effect as putType but returns the raw type, which callers holding a raw JsonCallback
     * can chain.
     */
    @SuppressWarnings("unchecked")
    public JsonCallback setType(Type type) {
        this.type = type;
        return this;
    }

    /**
     * Same as setType, but keeps the generic T on the returned callback.
     */
    public JsonCallback<T> putType(Type type) {
        this.type = type;
        return this;
    }
}
