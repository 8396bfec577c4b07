/*
 * Wraps the COS SDK for the app's object storage. It resolves object keys, builds URLs by
 * presigning and then stripping the signature, checks a remote object's MD5 against a local file,
 * and runs uploads and downloads through a TransferManager. Each operation takes its service from
 * TCosServiceFactory and its bucket from the current user's storage entity. The "ByEnv" helper
 * reuses the cached service for the user's region, while the "ByDev" helper forces the factory to
 * rebuild it first. Results arrive through SDK listeners and are handed to RxJava Consumers with
 * Observable.just(...).subscribe. Head and download add the "TCOS" prefix to keys that lack it.
 */
package com.zalderio.snowbeer.app.utils.img.tcos;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.config.LibConfig;
import com.britevel.cre.frame.utils.LoggerUtils;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.PresignedUrlRequest;
import com.tencent.cos.xml.model.object.HeadObjectRequest;
import com.tencent.cos.xml.model.object.HeadObjectResult;
import com.tencent.cos.xml.transfer.COSXMLDownloadTask;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * 腾讯云存储 控制类
 */
public class TCosUtils {

    private static final String TAG = "TCOS";
    /**
     * 本地MD5,远程MD5比对Key
     */
    private static final String HEADER_KEY_MD5 = "x-cos-meta-md5";
    /**
     * T_COS 远程对象路径前缀
     */
    private static final String PREFIX_T_COS_PATH = "TCOS";

    /**
     * 调试使用文件名称
     */
    private static String testPhotoName = "promoter_helper.pdf";

    /**
     * 获取根据服务器使用环境获取不同服务器 大区 的存储服务
     *
     * @return 存储服务
     */
    private static CosXmlService getCosServiceByEnv() {
        // Passing false returns the cached service for the user's current region, and builds it
        // only on first use.
        return TCosServiceFactory.getCosXmlService(LibApplication.getApplication(), false);
    }

    /**
     * 获取当前用户配置的服务桶名
     *
     * @return 服务桶名
     */
    private static String getBucketNameByEnv() {
        // The bucket is read fresh on every call and is not tied to the cached service. A changed
        // user entity switches buckets without rebuilding anything.
        return UserModel.getInstance().getTcosEntity().getBucket();
    }

    /**
     * 以ID Key的方式刷新不同服务器大区的CosXmlService对象
     *
     * @return 存储服务
     */
    private static CosXmlService getCosServiceByDev() {
        // Passing true discards the cached service for the region on every call and builds a new
        // one from the credentials the user model holds now. The new instance also replaces the
        // one that getCosServiceByEnv returns afterwards.
        return TCosServiceFactory.getCosXmlService(LibApplication.getApplication(), true);
    }


    /**
     * 对象HEAD请求，异步方式，比对服务器文件与本地文件的MD5
     *
     * @param objectName ： 对象在存储桶中的位置，即称对象键.
     */
    public static void headObject(final String pathName, final String objectName, final Consumer<Boolean> onNext, final Consumer onError) {

        // A key that already starts with the prefix, such as "TCOS/a.jpg", is used unchanged. A
        // key like "a.jpg" becomes "TCOS/a.jpg".
        String cosPath = objectName.startsWith(PREFIX_T_COS_PATH)
                ? objectName : createTCosPath(objectName);
        // 设置请求
        HeadObjectRequest headObjectRequest = new HeadObjectRequest(getBucketNameByEnv(), cosPath);
        // 执行请求
        getCosServiceByEnv().headObjectAsync(headObjectRequest, new CosXmlResultListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The metadata header arrives as a list of values, and only the first is used.
                // When the header is absent, the remote hash stays empty.
                HeadObjectResult headObjectResult = (HeadObjectResult) result;
                String headerMd5FileMd5 = "";
                if (headObjectResult.headers != null && headObjectResult.headers.get(HEADER_KEY_MD5) != null) {
                    headerMd5FileMd5 = headObjectResult.headers.get(HEADER_KEY_MD5).get(0);
                }
                LoggerUtils.log(TAG, "HEAD SUCCESS:"
                    + String.format("path:%s,httpCode:%d,httpMsg:%s,accessUrl:%s,cosObjectType:%s," +
                        "cosStorageClass:%s,header %s:%s"
                    , pathName
                    , headObjectResult.httpCode, headObjectResult.httpMessage
                    , headObjectResult.accessUrl, headObjectResult.cosObjectType
                    , headObjectResult.cosStorageClass, HEADER_KEY_MD5, headerMd5FileMd5));

                LoggerUtils.log(TAG, "HEAD SUCCESS CosXmlRequest:" +
                    String.format("requestURL:%s,queryParameters:%s,",
                        request.getRequestURL(), request.getQueryString().toString()));

                //判断服务器文件MD5与本地的MD5是否相同
                String localmd5 = EncryptUtils.encryptMD5File2String(pathName);
                // The local MD5 is computed from pathName inside the callback, after the HEAD
                // returns. True goes to onNext only on HTTP 200 with equal hashes. A mismatch, any
                // other status, or a failure sends false to onError, so onError means "not
                // confirmed identical" and not only a transport error.
                if (headObjectResult.httpCode == HttpURLConnection.HTTP_OK && localmd5.equals(headerMd5FileMd5)) {
                    Observable.just(true).subscribe(onNext);
                } else {
                    Observable.just(false).subscribe(onError);
                }
            }

            @Override
            public void onFail(final CosXmlRequest request, CosXmlClientException clientException
                , CosXmlServiceException serviceException) {
                // The caller gets only false. The exception details go only to the stack trace and
                // the log.
                Observable.just(false).subscribe(onError);
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    serviceException.printStackTrace();
                }
                LoggerUtils.log(TAG, "HEAD FAIL:" +
                    String.format("CosXmlClientException:%s,CosXmlClientException:%s",
                        (clientException != null ? clientException.getMessage() : "")
                        , (serviceException != null ? serviceException.getMessage() : "")
                    ));
            }
        });
    }

    /**
     * 获取 压缩 文件 URL
     */
    public static String getObjectCompress(String objectName) {
        // No extra parameter is added, so the result is exactly what getObjectUrl returns for the
        // same key.
        String url = getObjectUrl(objectName);
        return url;
    }

    /**
     * 获取 文件 URL
     */
    public static String getObjectUrl(String objectName) {
        // A value that already starts with "http" is treated as a finished URL and returned as is.
        // Unlike head and download, other keys are used as given, without the "TCOS" prefix.
        if (!TextUtils.isEmpty(objectName) && objectName.startsWith("http")) {
            return objectName;
        }
        String url = "";
        try {
            String bucket = getBucketNameByEnv();
            String method = "GET";
            PresignedUrlRequest presignedUrlRequest = new PresignedUrlRequest(bucket, objectName);
            presignedUrlRequest.setRequestMethod(method);
            // 获取预签名
            url = getCosServiceByEnv().getPresignedURL(presignedUrlRequest);
            LoggerUtils.log(TAG, "ObjectURL_TEST SIGN:" + url);
            if (url.contains("?")) {
                url = url.substring(0, url.indexOf("?"));
            }
        } catch (CosXmlClientException e) {
            // If presigning throws, url keeps its initial value, and that value is logged and
            // returned.
            e.printStackTrace();
        }
        LoggerUtils.log(TAG, "ObjectURL_TEST UN SIGN:" + url);
        return url;
    }

    /**
     * This works like getObjectUrl, except it has no "http" shortcut and it rebuilds the region's
     * service before presigning. The rebuilt service then becomes the cached one for later calls.
     */
    public static String getObjectUrlByDev(String objectName) {
        String url = "";
        try {
            String bucket = getBucketNameByEnv();
            String method = "GET";
            PresignedUrlRequest presignedUrlRequest = new PresignedUrlRequest(bucket, objectName);
            presignedUrlRequest.setRequestMethod(method);
            // 获取预签名
            url = getCosServiceByDev().getPresignedURL(presignedUrlRequest);
            LoggerUtils.log(TAG, "ObjectURL_TEST SIGN:" + url);
            if (url.contains("?")) {
                url = url.substring(0, url.indexOf("?"));
            }
        } catch (CosXmlClientException e) {
            e.printStackTrace();
        }
        LoggerUtils.log(TAG, "ObjectURL:" + url);
        return url;
    }

    /**
     * 简单上传对象
     *
     * @param pathName   文件物理路径
     * @param objectName 对象存储名称
     */
    public static void uploadObject(String pathName, String objectName) {
        // With both callbacks null, the result is shown only as a success or failure toast.
        uploadObject(pathName, objectName, null, null);
    }

    /**
     * 简单上传对象，带成功或失败回调在子线程中
     *
     * @param pathName   文件物理路径
     * @param objectName 对象存储名称
     * @param onNext     是否成功上传回调
     * @param onError    是否失败回调
     */
    public static void uploadObject(String pathName, String objectName
        , final Consumer<String> onNext, final Consumer onError) {
        // This path never attaches the MD5 metadata header.
        uploadObject(pathName, objectName, onNext, onError, false);
    }

    /**
     * 简单上传对象，带成功或失败回调在子线程中
     *
     * @param pathName   文件物理路径
     * @param objectName 对象存储名称
     * @param onNext     是否成功上传回调
     * @param onError    是否失败回调
     * @param hasMD5File 是否上传MD5值
     */
    private static void uploadObject(String pathName, String objectName
        , final Consumer<String> onNext, final Consumer onError, boolean hasMD5File) {
        CosXmlService cosXmlService = getCosServiceByEnv();

        //在公共请求头中附带本地文件的MD5
        if (hasMD5File) {
            // The local file's MD5 is stored under the "x-cos-meta-md5" metadata key in the common
            // headers of the shared service's config. The uploaded object then carries the value
            // that headObject reads back for comparison.
            List<String> headerValues = new ArrayList<>();
            String md5 = EncryptUtils.encryptMD5File2String(pathName);
            headerValues.add(md5);
            cosXmlService.getConfig().getCommonHeaders().put(HEADER_KEY_MD5, headerValues);
            LoggerUtils.log(TAG, "UPLOAD  BEFORE md5:" + md5);
        }

        // Each upload creates its own TransferManager with the default transfer config, on top of
        // the shared service.
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager cosManager = new TransferManager(cosXmlService, transferConfig);
        String bucket = getBucketNameByEnv();
        // 上传对象 objectName
        LoggerUtils.log(TAG, "UPLOAD  BEFORE:"
            + String.format("上传前文件大小%s", new File(pathName).length()));
        // The object key is used exactly as passed and is not given the "TCOS" prefix here.
        // Callers pass keys already built, for example by createTCosPath.
        COSXMLUploadTask cosxmlUploadTask = cosManager.upload(bucket, objectName, pathName, null);
        cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(final TransferState state) {
                LoggerUtils.log(TAG, "UPLOAD  TransferState:" + String.format("上传状态%s", state.toString()));
            }
        });
        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                LoggerUtils.log(TAG, "UPLOAD Progress:" + String.format("已上传%d,总共%d", complete, target));
            }
        });
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLUploadTask.COSXMLUploadTaskResult uploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;

                String headerMd5FileMd5 = "";
                // The returned MD5 header is only logged. Success does not depend on it.
                if (uploadTaskResult.headers != null && uploadTaskResult.headers.get(HEADER_KEY_MD5) != null) {
                    headerMd5FileMd5 = uploadTaskResult.headers.get(HEADER_KEY_MD5).get(0);
                }
                LoggerUtils.log(TAG, "UPLOAD SUCCESS:" +
                    String.format("httpCode:%d,httpMsg:%s,accessUrl:%s,header MD5:%s"
                        , uploadTaskResult.httpCode, uploadTaskResult.httpMessage
                        , uploadTaskResult.accessUrl, headerMd5FileMd5));

                // onNext receives the local file path, not the object key. Without a callback, a
                // success toast is shown instead.
                if (onNext != null) {
                    Observable.just(pathName).subscribe(onNext);
                } else {
                    SnowToast.showShort(R.string.save_success, true);
                }
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception
                , CosXmlServiceException serviceException) {
                if (exception != null) {
                    exception.printStackTrace();
                }
                if (serviceException != null) {
                    serviceException.printStackTrace();
                }
                LoggerUtils.log(TAG, "UPLOAD FAIL:" +
                    String.format("CosXmlClientException:%s,CosXmlClientException:%s",
                        (exception != null ? exception.getMessage() : "")
                        , (serviceException != null ? serviceException.getMessage() : "")
                    ));
                // onError also receives the local path. Without a callback, a failure toast is
                // shown.
                if (onError != null) {
                    Observable.just(pathName).subscribe(onError);
                } else {
                    SnowToast.showShort(R.string.save_fail, false);
                }
            }
        });
    }

    /**
     * This always rebuilds the region's service before uploading and never attaches the MD5
     * header. It also shows no toasts: when a callback is null, that outcome is only logged.
     */
    public static void uploadObjectByDev(String pathName, String objectName, final Consumer<String> onNext, final Consumer onError) {
        CosXmlService cosXmlService = getCosServiceByDev();

        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager cosManager = new TransferManager(cosXmlService, transferConfig);

        // Only the service is rebuilt. The bucket still comes from the current user entity, just
        // as in uploadObject.
        String bucket = getBucketNameByEnv();

        // 上传对象 objectName
        COSXMLUploadTask cosxmlUploadTask = cosManager.upload(bucket, objectName, pathName, null);
        cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(final TransferState state) {
                LoggerUtils.log(TAG, "UPLOAD DEV TransferState:" + String.format("上传状态%s", state.toString()));
            }
        });

        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                LoggerUtils.log(TAG, "UPLOAD DEV Progress:" + String.format("已上传%d,总共%d", complete, target));
            }
        });

        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLUploadTask.COSXMLUploadTaskResult uploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                LoggerUtils.log(TAG, "UPLOAD DEV SUCCESS:" +
                    String.format("httpCode:%d,httpMsg:%s,accessUrl:%s"
                        , uploadTaskResult.httpCode, uploadTaskResult.httpMessage, uploadTaskResult.accessUrl));
                if (onNext != null) {
                    Observable.just(pathName).subscribe(onNext);
                }
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception
                , CosXmlServiceException serviceException) {
                if (exception != null) {
                    exception.printStackTrace();
                }
                if (serviceException != null) {
                    serviceException.printStackTrace();
                }
                LoggerUtils.log(TAG, "UPLOAD DEV FAIL:" +
                    String.format("CosXmlClientException:%s,CosXmlClientException:%s",
                        (exception != null ? exception.getMessage() : "")
                        , (serviceException != null ? serviceException.getMessage() : "")
                    ));
                if (onError != null) {
                    Observable.just(pathName).subscribe(onError);
                }
            }
        });
    }

    /**
     * 简单下载对象
     *
     * @param objectName        ： 对象在存储桶中的位置，即对象键.
     * @param localKeptPath：下载到本地路径地址如"/storage/emulated/0/test.mp4"
     * @param onNext            成功下载对象回调
     * @param onError           下载对象失败回调
     */
    public static void downloadObjectAsync(String objectName, String localKeptPath, final Consumer<Boolean> onNext
        , final Consumer onError) {

        // An empty key or target path returns at once, without calling either consumer.
        if (TextUtils.isEmpty(objectName) || TextUtils.isEmpty(localKeptPath)) {
            return;
        }
        CosXmlService cosXmlService = getCosServiceByEnv();

        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

        String bucket = getBucketNameByEnv();
        // This uses the same prefix rule as headObject.
        String cosPath = objectName.startsWith(PREFIX_T_COS_PATH)
                ? objectName : createTCosPath(objectName);

        // The target path is split at its last "/". For example, "/storage/emulated/0/test.mp4"
        // gives the directory "/storage/emulated/0/" and the file name "test.mp4". A path with no
        // "/" gives an empty directory and uses the whole string as the name.
        int index = localKeptPath.lastIndexOf("/");
        String dirPath = localKeptPath.substring(0, index + 1);
        LoggerUtils.log(TAG, "DOWNLOAD OBJECT SAVE DIR:" + dirPath);

        String savedFileName = localKeptPath.substring(index + 1);
        LoggerUtils.log(TAG, "DOWNLOAD OBJECT SAVE NAME:" + savedFileName);

        // The SDK receives the directory and the file name separately and writes the object there
        // under that name.
        COSXMLDownloadTask cosxmlDownloadTask = transferManager.download(LibApplication.getApplication()
            , bucket, cosPath, dirPath, savedFileName);
        cosxmlDownloadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onProgress(long complete, long target) {
                LoggerUtils.log(TAG, "DOWNLOAD OBJECT Progress:"
                    + String.format("已下载%d,总共%d", complete, target));
            }
        });

        cosxmlDownloadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLDownloadTask.COSXMLDownloadTaskResult downloadTaskResult =
                    (COSXMLDownloadTask.COSXMLDownloadTaskResult) result;
                LoggerUtils.log(TAG, "DOWNLOAD OBJECT SUCCESS:" +
                    String.format("eTag:%s,httpCode:%d,httpMsg:%s,accessUrl:%s"
                        , downloadTaskResult.eTag, downloadTaskResult.httpCode
                        , downloadTaskResult.httpMessage, downloadTaskResult.accessUrl));
                // onNext gets true only after the SDK reports that the download task completed.
                Observable.just(true).subscribe(onNext);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException
                , CosXmlServiceException serviceException) {
                // As in headObject, onError receives false and no exception details.
                Observable.just(false).subscribe(onError);
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    serviceException.printStackTrace();
                }
                LoggerUtils.log(TAG, "DOWNLOAD OBJECT FAIL:" +
                    String.format("CosXmlClientException:%s,CosXmlClientException:%s",
                        (clientException != null ? clientException.getMessage() : "")
                        , (serviceException != null ? serviceException.getMessage() : "")
                    ));
            }
        });

        cosxmlDownloadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(final TransferState state) {
                LoggerUtils.log(TAG, "DOWNLOAD OBJECT TransferState:"
                    + String.format("下载状态%s", state.toString()));
            }
        });
    }

    /**
     * 获取腾讯云的 本机相册  存储路径 ;key
     *
     * @param qyPhotoPath QY 赶拍成功网点拍照 相册图片的经销商本地相册访问路径
     */
    public static String createTCosPath(String qyPhotoPath) {
        // For example, "2024/a.jpg" becomes "TCOS/2024/a.jpg". This is the same prefix that
        // headObject, downloadObjectAsync and isTCOSServiceEnable(String) check for.
        return String.format("%s/%s", PREFIX_T_COS_PATH, qyPhotoPath);
    }

    /**
     * 获取腾讯云的 本机相册  存储路径 ;key
     *
     * @param qyContractPath QY 成功网点 经销商合同图片路径
     */
    public static String createContractTCosPath(String qyContractPath) {
        // This builds keys in the same format as createTCosPath.
        return String.format("%s/%s", PREFIX_T_COS_PATH, qyContractPath);
    }

    /**
     * 腾讯云的 本机相册存储 是否可以使用
     */
    public static boolean isTCOSServiceEnable() {
        // This is a constant true, so the one-argument overload depends only on the key's prefix.
        return true;//全部启用
    }

    /**
     * 腾讯云的 本机相册存储 是否可以使用；包括url是否有效
     */
    public static boolean isTCOSServiceEnable(String objectName) {
        // A null or empty key gives false, "TCOS/a.jpg" gives true, and an "http" URL gives false.
        boolean isTCOSPath = !TextUtils.isEmpty(objectName) && objectName.startsWith(TCosUtils.PREFIX_T_COS_PATH);
        return TCosUtils.isTCOSServiceEnable() && isTCOSPath;
    }

    /**
     * 获取测试文件路径
     */
    public static String getTestFilePath() {
        // No separator is added between APP_BASE_PATH and "help", so the result is APP_BASE_PATH
        // directly followed by "help/Help/promoter_helper.pdf".
        return String.format("%s%s/%s/%s", LibConfig.APP_BASE_PATH, "help", "Help", testPhotoName);
    }

    /**
     * 获取测试文件 腾讯云存储路径
     */
    public static String getTestObjectName() {
        // This equals createTCosPath("Help/promoter_helper.pdf").
        return "TCOS/Help/promoter_helper.pdf";
    }

    /**
     * 上传本地 Help 目录下指定的帮助文档
     */
    public static void uploadLocalHelpPdf(String helperPdfName, String objectName) {
        // This uses the same directory layout as getTestFilePath, with the given file name.
        String pathName = String.format("%s%s/%s/%s", LibConfig.APP_BASE_PATH, "help", "Help", helperPdfName);
        // This calls the private overload with hasMD5File true, so a later headObject call on this
        // key can compare the stored MD5.
        uploadObject(pathName, objectName, new Consumer<String>() {
            @Override
            public void accept(@NonNull String s) throws Exception {
                SnowToast.showShort("上传成功:" + s, false);
            }
        }, new Consumer() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                SnowToast.showShort("上传失败", false);
            }
        }, true);
    }
}
