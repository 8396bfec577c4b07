// Stand-in for the Tencent COS service (com.tencent.cos.xml), not served here: the client of CosXmlSimpleService.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

public class CosXmlService extends CosXmlSimpleService {
    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        super(context, config, credentialProvider);
    }
}
