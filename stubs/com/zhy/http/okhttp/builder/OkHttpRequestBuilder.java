// Stand-in for okhttputils' request builder base (com.zhy.http.okhttp.builder), not served here.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Object tag;
    protected final Map<String, String> headers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T headers(Map<String, String> headers) {
        this.headers.clear();
        if (headers != null) this.headers.putAll(headers);
        return (T) this;
    }

    protected Request.Builder request() {
        if (url == null) throw new IllegalArgumentException("url can not be null.");
        Request.Builder b = new Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> h : headers.entrySet()) b.addHeader(h.getKey(), h.getValue());
        return b;
    }

    public abstract RequestCall build();
}
