// Stand-in for the Tencent COS request base (com.tencent.cos.xml.model), not served here: bucket, object key and method.
package com.tencent.cos.xml.model;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CosXmlRequest {
    private final String bucket, cosPath;
    protected String method;
    private String requestURL;
    /**
     * Entries put here are never added to the URL this stub builds.
     */
    private final Map<String, String> queryString = new LinkedHashMap<>();

    protected CosXmlRequest(String bucket, String cosPath, String method) {
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.method = method;
    }

    public String getBucket() { return bucket; }
    public String getCosPath() { return cosPath; }
    public String getMethod() { return method; }
    public Map<String, String> getQueryString() { return queryString; }
    public String getRequestURL() { return requestURL; }
    public void setRequestURL(String requestURL) { this.requestURL = requestURL; }
}
