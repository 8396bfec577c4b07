// Stand-in for okhttputils' form/multipart POST builder (com.zhy.http.okhttp.builder), not served here.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Object[]> files = new ArrayList<>();

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new Object[]{name, filename, file});
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        this.params.clear();
        if (params != null) this.params.putAll(params);
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            // A null value is sent as an empty string here, unlike okhttputils, which hands null
            // to OkHttp, where building the body fails.
            for (Map.Entry<String, String> p : params.entrySet()) form.add(p.getKey(), p.getValue() == null ? "" : p.getValue());
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> p : params.entrySet()) multi.addFormDataPart(p.getKey(), p.getValue() == null ? "" : p.getValue());
            for (Object[] f : files) {
                String type = URLConnection.guessContentTypeFromName((String) f[1]);
                multi.addFormDataPart((String) f[0], (String) f[1],
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), (File) f[2]));
            }
            body = multi.build();
        }
        return new RequestCall(request().post(body).build());
    }
}
