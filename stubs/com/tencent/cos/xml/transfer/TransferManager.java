// Stand-in for the Tencent COS transfer manager (com.tencent.cos.xml.transfer), not served here: makes upload and download tasks.
package com.tencent.cos.xml.transfer;

import android.content.Context;

import com.tencent.cos.xml.CosXmlSimpleService;

public class TransferManager {
    private final CosXmlSimpleService service;

    public TransferManager(CosXmlSimpleService service, TransferConfig config) {
        this.service = service;
    }

    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        return new COSXMLUploadTask(service, bucket, cosPath, srcPath);
    }

    public COSXMLDownloadTask download(Context context, String bucket, String cosPath, String savePathDir, String savedFileName) {
        return new COSXMLDownloadTask(service, bucket, cosPath, savePathDir, savedFileName);
    }
}
