// Stand-in for the Tencent COS result base (com.tencent.cos.xml.model), not served here: HTTP status, headers and object URL.
package com.tencent.cos.xml.model;

import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class CosXmlResult {
    public int httpCode;
    public String httpMessage;
    public Map<String, List<String>> headers;
    public String accessUrl;

    public void fill(Response response, String url) {
        httpCode = response.code();
        httpMessage = response.message();
        headers = response.headers().toMultimap();
        accessUrl = url;
    }
}
