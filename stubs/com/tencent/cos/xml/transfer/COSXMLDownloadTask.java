// Stand-in for the Tencent COS download task (com.tencent.cos.xml.transfer), not served here: GETs an object into a local file.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.RequestBody;
import okhttp3.Response;

public class COSXMLDownloadTask extends COSXMLTask {
    private final File file;

    COSXMLDownloadTask(CosXmlSimpleService service, String bucket, String cosPath, String saveDir, String savedFileName) {
        super(service, bucket, cosPath, "GET");
        this.file = new File(saveDir, savedFileName);
    }

    @Override
    RequestBody body() {
        return null;
    }

    @Override
    CosXmlResult result(Response response) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) dir.mkdirs();
        long target = response.body().contentLength(), done = 0;
        // Unlike the real task, no Range request resumes a partial file; FileOutputStream
        // overwrites it from the first byte.
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; done += n) {
                out.write(buf, 0, n);
                if (progressListener != null) progressListener.onProgress(done + n, target);
            }
        }
        COSXMLDownloadTaskResult result = new COSXMLDownloadTaskResult();
        result.eTag = response.header("ETag");
        return result;
    }

    public static class COSXMLDownloadTaskResult extends CosXmlResult {
        public String eTag;
    }
}
