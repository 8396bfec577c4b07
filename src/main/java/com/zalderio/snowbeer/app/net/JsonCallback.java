/*
 * Turns the server's wrapped JSON reply into the caller's type and handles the failure cases for a
 * screen. convertResponse reads the outer envelope, Base64-decodes RETURN_DATA, optionally
 * un-gzips it, and parses it with the Type given to setType. Error codes either sign the user out
 * or become an HttpException. onStart keeps the request so that onError and the token path can
 * report its URL and body, and onFinish closes the activity's loading dialog. setType must be
 * called before the request runs.
 */
package com.zalderio.snowbeer.app.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.event.LoginOutEvent;
import com.zalderio.snowbeer.app.manager.BuglyExceptionManager;
import com.zalderio.snowbeer.app.utils.ActivityStackManager;
import com.zalderio.snowbeer.app.utils.GZIPUtil;
import com.zalderio.snowbeer.app.utils.ReflectionUtils;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.Type;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 统一处理 返回错误Code的请求 {code :'',desc:''}
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    /**
     * True by default, so RETURN_DATA is treated as Base64 of gzip output unless
     * setDecompress(false) is called.
     */
    private boolean mDecompress = true;
    protected BaseActivity activity;
    private Request mRequest;
    /**
     * 解析数据包含数据类型的 Type
     */
    private Type type;

    public JsonCallback(BaseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        mRequest = request;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (response.isSuccessful()) {
            String result = response.body().string();
            if (result != null) {
                // An empty object in RETURN_DATA would not parse into the String type used below,
                // so it is rewritten as an empty string first.
                if (result.contains("\"RETURN_DATA\":{}")) {
                    result = result.replace("\"RETURN_DATA\":{}", "\"RETURN_DATA\":\"\"");
                }
                CRMResponseHttpData<String> res = GsonUtil.fromJson(result, new TypeToken<CRMResponseHttpData<String>>() {
                }.getType());
                if (res != null) {
                    if (res.RESPONSE.isSuccessful()) {
                        String json = null;
                        // Decodes twice: Base64 to text, then GZIPUtil.decompress on that text.
                        // Both new String calls use the platform default charset.
                        if (mDecompress) {
                            String base64str = new String(EncodeUtils.base64Decode(res.RESPONSE.RETURN_DATA));
                            byte[] bytes = GZIPUtil.decompress(base64str).getBytes("UTF-8");
                            json = new String(bytes);
                        } else {
                            json = new String(EncodeUtils.base64Decode(res.RESPONSE.RETURN_DATA));
                        }
                        return GsonUtil.fromJson(json, type);
                    } else if (TextUtils.equals(res.RESPONSE.RETURN_CODE, "S1B00000") || TextUtils.equals(res.RESPONSE.RETURN_CODE, "E0S00005")) {
                        if (res.RESPONSE.RETURN_DATA != null) {

                            String json = null;
                            if (mDecompress) {
                                String base64str = new String(EncodeUtils.base64Decode(res.RESPONSE.RETURN_DATA));
                                byte[] bytes = GZIPUtil.decompress(base64str).getBytes("UTF-8");
                                json = new String(bytes);
                            } else {
                                json = new String(EncodeUtils.base64Decode(res.RESPONSE.RETURN_DATA));
                            }
                            ResponseJson tokenData = GsonUtil.fromJson(json, ResponseJson.class);
                            if (tokenData != null && (TextUtils.equals("1112", tokenData.errcode + "")
                                    || TextUtils.equals("1113", tokenData.errcode + ""))) {
                                if (null != mRequest) {
                                    String content = null;
                                    // The request body is read by reflection from a field named
                                    // content. A missing or non-String value is reported as the
                                    // text content is null.
                                    Object fieldValue = ReflectionUtils.getFieldValue(mRequest, "content");
                                    if (fieldValue instanceof String) {
                                        content = (String) fieldValue;
                                    } else {
                                        content = "content is null";
                                    }
                                    BuglyExceptionManager.uploadNotAppserverAuthority(mRequest.getUrl(), content, response.code() + "", tokenData.msg);
                                }

                                // After sign-out no exception is thrown, so the method falls
                                // through and returns null instead of data.
                                if (null != activity)
                                    ActivityStackManager.loginOut(activity);
                            } else {
                                throw new HttpException(result);
                            }
                        } else {
                            throw new HttpException(result);
                        }
                    } else {
                        // These three codes show a token-expired toast and post LoginOutEvent, but
                        // still throw, so onError also runs.
                        if (TextUtils.equals(res.RESPONSE.RETURN_CODE, "E0MI0002")
                                || TextUtils.equals(res.RESPONSE.RETURN_CODE, "E0MI0003")
                                || TextUtils.equals(res.RESPONSE.RETURN_CODE, "E0MI0001")) {
                            ToastUtils.showShort(R.string.token_expired);
                            EventBus.getDefault().post(new LoginOutEvent());

                        }

                        throw new HttpException(result);
                    }
                }
            }
        } else {
            // A non-2xx HTTP status never reaches the envelope parsing; the exception carries only
            // the status code, e.g. HTTP 500.
            throw new IllegalStateException("HTTP " + response.code());
        }

        // Also reached when the body parses to null.
        return null;
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        if (null == response){
            return;
        }
        // A code of -1 skips both reporting and dialogs.
        if (response.code() == -1) {
            return;
        }

        String content = null;
        if (null != mRequest) {
            Object fieldValue = ReflectionUtils.getFieldValue(mRequest, "content");
            if (fieldValue instanceof String) {
                content = (String) fieldValue;
            } else {
                content = "content is null";
            }

            BuglyExceptionManager.defaultRequestError(mRequest.getUrl(), content, response.code() + "", response.getException().getMessage());
        }

        // An HttpException with an empty RETURN_DESC shows no dialog. Any other exception shows
        // the generic network-error text.
        if (response.getException() instanceof HttpException) {
            if (!TextUtils.isEmpty(((HttpException) response.getException()).RETURN_DESC)) {
                if (null != activity) {
                    DialogUtils.createDialogView(activity, ((HttpException) response.getException()).RETURN_DESC);
                }
            }
        } else {
            if (null != activity) {
                DialogUtils.createDialogView(activity, activity.getString(R.string.text_net_wrong_please_try_again));
            }
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();

        // Dismisses the activity's loading dialog; skipped when the callback was built with a null
        // activity.
        if (null != activity)
            activity.dismissLoadingDialog();
    }

    /**
     * Returns this for chaining. The Type is what convertResponse passes to GsonUtil.fromJson, so
     * it must describe the decoded RETURN_DATA, not the envelope.
     */
    public JsonCallback setType(Type type) {
        this.type = type;
        return this;
    }

    public JsonCallback setDecompress(Boolean b) {
        mDecompress = b;
        return this;
    }

}
