// Stand-in for okhttputils' GET builder (com.zhy.http.okhttp.builder), not served here.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    public RequestCall build() {
        return new RequestCall(request().get().build());
    }
}
