// Stand-in for OkGo 3.x (com.lzy.net:okgo): request with a body.
package com.lzy.okgo.request.base;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    protected transient MediaType mediaType;
    protected String content;

    public BodyRequest(String url) {
        super(url);
    }

    @SuppressWarnings("unchecked")
    public R upJson(String json) {
        this.content = json;
        this.mediaType = MEDIA_TYPE_JSON;
        return (R) this;
    }

    protected RequestBody generateRequestBody() {
        if (content != null) return RequestBody.create(mediaType, content);
        // Without upJson the body is always an empty form here, since this stub keeps no params;
        // OkGo builds the form from the params added to the request.
        return new FormBody.Builder().build();
    }
}
