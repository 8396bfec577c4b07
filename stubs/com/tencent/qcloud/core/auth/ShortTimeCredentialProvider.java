// Stand-in for Tencent Cloud's key-pair credentials (com.tencent.qcloud.core.auth), not served here: holds the id, key and lifetime.
package com.tencent.qcloud.core.auth;

public class ShortTimeCredentialProvider implements QCloudCredentialProvider {
    final String secretId, secretKey;
    final long keyDuration;

    public ShortTimeCredentialProvider(String secretId, String secretKey, long keyDuration) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.keyDuration = keyDuration;
    }
}
