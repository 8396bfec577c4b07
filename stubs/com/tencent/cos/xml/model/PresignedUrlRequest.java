// Stand-in for the Tencent COS pre-signed URL request (com.tencent.cos.xml.model), not served here.
package com.tencent.cos.xml.model;

public class PresignedUrlRequest extends CosXmlRequest {
    public PresignedUrlRequest(String bucket, String cosPath) {
        super(bucket, cosPath, "GET");
    }

    public void setRequestMethod(String method) {
        this.method = method;
    }
}
