// Stand-in for okhttputils (com.zhy.http.okhttp), not served here: request builders over a shared okhttp3 client,
// results delivered on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static volatile OkHttpUtils instance;
    private final OkHttpClient client;
    private final Handler main = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient client) {
        this.client = client != null ? client : new OkHttpClient();
    }

    public static OkHttpUtils initClient(OkHttpClient client) {
        synchronized (OkHttpUtils.class) {
            // Each call here builds a new instance and replaces the old one, unlike the library,
            // which creates the instance only on the first call and ignores later clients.
            instance = new OkHttpUtils(client);
        }
        return instance;
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) initClient(null);
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public void runOnMain(Runnable r) {
        main.post(r);
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) if (tag != null && tag.equals(call.request().tag())) call.cancel();
        for (Call call : client.dispatcher().runningCalls()) if (tag != null && tag.equals(call.request().tag())) call.cancel();
    }
}
