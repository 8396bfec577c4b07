// Stand-in for Tencent Cloud's credential provider type (com.tencent.qcloud.core.auth), not served here; the local storage stand-in asks no credentials.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
}
