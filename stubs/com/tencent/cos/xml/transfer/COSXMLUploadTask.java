// Stand-in for the Tencent COS upload task (com.tencent.cos.xml.transfer), not served here: PUTs a local file.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

public class COSXMLUploadTask extends COSXMLTask {
    private final File file;

    COSXMLUploadTask(CosXmlSimpleService service, String bucket, String cosPath, String srcPath) {
        super(service, bucket, cosPath, "PUT");
        this.file = srcPath == null ? null : new File(srcPath);
    }

    @Override
    RequestBody body() throws CosXmlClientException {
        if (file == null || !file.isFile()) throw new CosXmlClientException(10000, "upload file does not exist: " + file);
        if (progressListener != null) progressListener.onProgress(0, file.length());
        return RequestBody.create(MediaType.parse("application/octet-stream"), file);
    }

    @Override
    CosXmlResult result(Response response) {
        // Unlike the real task, progress comes only twice, 0 before the PUT and the full length
        // after success, with nothing in between.
        if (progressListener != null) progressListener.onProgress(file.length(), file.length());
        COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
        result.eTag = response.header("ETag");
        return result;
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String eTag;
    }
}
