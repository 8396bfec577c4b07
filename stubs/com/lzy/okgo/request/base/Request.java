// Stand-in for OkGo 3.x (com.lzy.net:okgo): request builder, executed over okhttp3; callbacks are
// delivered on the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> implements Serializable {
    protected String url;
    protected transient Object tag;
    protected final Map<String, String> headers = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    protected abstract okhttp3.Request.Builder generateRequest(okhttp3.Request.Builder builder);

    private Call newCall() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> e : headers.entrySet()) builder.header(e.getKey(), e.getValue());
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest(builder).build());
    }

    public okhttp3.Response execute() throws IOException {
        return newCall().execute();
    }

    public void execute(final Callback<T> callback) {
        OkGo.getInstance().getDelivery().post(() -> {
            callback.onStart(this);
            Call call;
            try {
                call = newCall();
            } catch (Throwable t) {
                callback.onError(Response.error(null, t));
                callback.onFinish();
                return;
            }
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failed call is never retried here; OkGo retries a timed-out call up to its
                    // retry count (3 by default) before reporting the error.
                    if (!call.isCanceled()) deliver(callback, Response.error(null, e));
                }

                @Override
                public void onResponse(Call call, okhttp3.Response raw) {
                    try {
                        if (raw.code() == 404 || raw.code() >= 500) {
                            deliver(callback, Response.error(raw, new IOException("network error! http response code is 404 or 5xx!")));
                        } else {
                            deliver(callback, Response.success(callback.convertResponse(raw), raw));
                        }
                    } catch (Throwable t) {
                        deliver(callback, Response.error(raw, t));
                    } finally {
                        raw.close();
                    }
                }
            });
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(() -> {
            if (response.isSuccessful()) callback.onSuccess(response);
            else callback.onError(response);
            callback.onFinish();
        });
    }
}
