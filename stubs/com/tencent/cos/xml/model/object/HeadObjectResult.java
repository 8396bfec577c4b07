// Stand-in for the Tencent COS HEAD object result (com.tencent.cos.xml.model.object), not served here.
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.model.CosXmlResult;

public class HeadObjectResult extends CosXmlResult {
    public String cosObjectType;
    public String cosStorageClass;
}
