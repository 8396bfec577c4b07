// Stand-in for the Tencent COS client (com.tencent.cos.xml), not served here: object requests go over HTTP (okhttp3)
// to the storage of the local backend stand-in (see CosXmlServiceConfig.endpoint); listeners run on the HTTP thread.
package com.tencent.cos.xml;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.object.HeadObjectRequest;
import com.tencent.cos.xml.model.object.HeadObjectResult;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CosXmlSimpleService {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public CosXmlServiceConfig getConfig() {
        return config;
    }

    public String getObjectUrl(String bucket, String cosPath) throws CosXmlClientException {
        if (TextUtils.isEmpty(bucket) || TextUtils.isEmpty(cosPath)) throw new CosXmlClientException(10000, "bucket and cosPath must not be empty");
        HttpUrl base = HttpUrl.parse(CosXmlServiceConfig.endpoint);
        if (base == null) throw new CosXmlClientException(10000, "bad endpoint " + CosXmlServiceConfig.endpoint);
        String key = cosPath.startsWith("/") ? cosPath.substring(1) : cosPath;
        return base.newBuilder().addPathSegment(bucket).addPathSegments(key).build().toString();
    }

    /**
     * Unlike the real client, no signature or expiry is added and the request's method is ignored,
     * so the result equals getObjectUrl for the same bucket and key.
     */
    public String getPresignedURL(CosXmlRequest request) throws CosXmlClientException {
        return getObjectUrl(request.getBucket(), request.getCosPath());
    }

    /** Starts an object request with the config's common headers. */
    public Call newCall(String method, CosXmlRequest request, RequestBody body) throws CosXmlClientException {
        String url = getObjectUrl(request.getBucket(), request.getCosPath());
        request.setRequestURL(url);
        Request.Builder b = new Request.Builder().url(url).method(method, body);
        for (Map.Entry<String, List<String>> h : config.getCommonHeaders().entrySet()) for (String v : h.getValue()) b.addHeader(h.getKey(), v);
        return HTTP.newCall(b.build());
    }

    public void headObjectAsync(final HeadObjectRequest request, final CosXmlResultListener listener) {
        try {
            newCall("HEAD", request, null).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    listener.onFail(request, new CosXmlClientException(10004, e.toString()), null);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    response.close();
                    if (!response.isSuccessful()) {
                        listener.onFail(request, null, new CosXmlServiceException(response.code(), response.message()));
                        return;
                    }
                    HeadObjectResult result = new HeadObjectResult();
                    result.fill(response, call.request().url().toString());
                    result.cosObjectType = response.header("x-cos-object-type");
                    result.cosStorageClass = response.header("x-cos-storage-class");
                    listener.onSuccess(request, result);
                }
            });
        } catch (CosXmlClientException e) {
            listener.onFail(request, e, null);
        }
    }
}
