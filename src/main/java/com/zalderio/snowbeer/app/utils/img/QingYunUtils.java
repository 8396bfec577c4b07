/*
 * Wraps a QingStor bucket client: each operation first builds a Bucket from a QingYunEntity's key,
 * secret, host, protocol, zone and bucket name, then uploads, checks, signs, resizes or deletes
 * one object by name. Uploads and head checks report through RxJava Consumers and give the local
 * pathname to onError; signed links expire a fixed number of seconds after the current time.
 * createQingYunPath builds object names, and its AI and contract variants only add a prefix.
 */
package com.zalderio.snowbeer.app.utils.img;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.entity.QingYunEntity;
import com.qingstor.sdk.client.ImageProcessClient;
import com.qingstor.sdk.config.EvnContext;
import com.qingstor.sdk.exception.QSException;
import com.qingstor.sdk.request.ResponseCallBack;
import com.qingstor.sdk.service.Bucket;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;

public class QingYunUtils {

    public static final String CONTENT_TYPE = "text/plain; charset=utf-8";

    /**
     * Seconds since the epoch taken once, when the class is first loaded, so the value does not
     * advance afterwards.
     */
    public static final long SECOND_TIME = System.currentTimeMillis() / 1000;

    /**
     * A new Bucket is built on every call; path_style puts the bucket name in the request path
     * instead of the host name, and the SDK's safe OkHttp setting is turned on.
     */
    public synchronized static Bucket initBucket(QingYunEntity bean) {
        EvnContext evnContext = new EvnContext(bean.getKey(), bean.getSecret());
        evnContext.setHost(bean.getDomain());
        evnContext.setProtocol(bean.getProtocol());
        evnContext.setRequestUrlStyle("path_style");
        evnContext.setSafeOkHttp(true);
        Bucket bucket = new Bucket(evnContext, bean.getZone(), bean.getBucket());
        return bucket;
    }

    /**
     * Uploads the file at pathname under objectName; success hands pathname to onNext, so callers
     * match results by their local file rather than by object name or URL.
     */
    public static void putObject(QingYunEntity bean, String pathname, String objectName, Consumer<String> onNext, Consumer onError) {
        try {
            Bucket.PutObjectInput putObjectInput = new Bucket.PutObjectInput();
            File file = new File(pathname);
            putObjectInput.setContentType(CONTENT_TYPE);
            // File.length() gives 0 for a missing file, and that is the length declared for the
            // upload.
            putObjectInput.setContentLength(file.length());
            putObjectInput.setBodyInputFile(file);
            putObjectInput.getContentMD5();
            ResponseCallBack responseCallback = new ResponseCallBack<Bucket.PutObjectOutput>() {

                @Override
                public void onAPIResponse(Bucket.PutObjectOutput output) throws QSException {
                    // A null output ends here without calling onNext or onError, so the caller
                    // hears nothing.
                    if (output == null) {
                        return;
                    }
                    if (isCodeSuccess(output.getStatueCode().toString())) {
                     Observable.just(pathname).subscribe(onNext);
                        LogUtils.d("TAG1", "url" + getObjectUrl(bean, objectName, 1000));
                    } else {
                        LogUtils.d("TAG1", "msg===" + (output != null ? output.getMessage().toString() : ""));
                        // Failures also pass the pathname, not the status code or message, to
                        // onError.
                        Observable.just(pathname).subscribe(onError);
                    }

                }
            };
            Bucket bucket = initBucket(bean);
            // The upload runs asynchronously. A QSException while building the request is logged
            // and reported to onError with the local pathname.
            bucket.putObjectAsync(objectName, putObjectInput, responseCallback);
        } catch (QSException e) {
            //BaseException是异常基类，QSException是接口请求返回的，错误信息是json。
            //如果是http、网络错误，错误信息是普通的字符串。
            //调用异常信息的getErrorMessage() 获取异常信息。
            Log.e("TAG1", "" + e.getErrorMessage());
            Log.e("TAG1", "" + e.getMessage());
            // Reported off the calling thread, as the upload's own callbacks are, so a caller that
            // retries from onError does not recurse.
            Observable.just(pathname).observeOn(Schedulers.io()).subscribe(onError);
        }

    }

    /**
     * Signed download link for objectName, valid for expire seconds from now; for example expire
     * 1000 at epoch second 1,000,000 signs an expiry of 1,001,000. A QSException yields an empty
     * string.
     */
    public static String getObjectUrl(QingYunEntity bean, String objectName, long expire) {
        try {
            //授权 过期时间为当前秒+
            return initBucket(bean).GetObjectSignatureUrl(objectName, System.currentTimeMillis() / 1000 + expire);
        } catch (QSException e) {
            return "";
        }
    }

    /**
     * Same as the three-argument form with a fixed 72000-second (20-hour) lifetime; unlike that
     * form, this one is synchronized.
     */
    public synchronized static String getObjectUrl(QingYunEntity bean, String objectName) {
        try {
            //授权 过期时间为当前秒+
            return initBucket(bean).GetObjectSignatureUrl(objectName, System.currentTimeMillis() / 1000 + 72000);
        } catch (QSException e) {
            return "";
        }
    }

    /**
     * Returns a signed image-processing link rather than image bytes; it stays valid for 72000
     * seconds and becomes an empty string when signing fails.
     */
    public static String getObjectCompress(QingYunEntity bean, String objectName) {
        Bucket bucket = initBucket(bean);
        // 按高度 200 缩放并转为 jpeg
        ImageProcessClient imageProcessClient = new ImageProcessClient(objectName, bucket);
        ImageProcessClient.ResizeParam resizeParam = new ImageProcessClient.ResizeParam.Builder().height(200).mode(1).build();
        imageProcessClient.resize(resizeParam).format(new ImageProcessClient.FormatParam("jpeg"));
        try {
            // 获取带过期时间的图片处理请求Url，过期时间格式是unix时间戳(秒)
            return imageProcessClient.getImageProgressExpiredUrlRequest(System.currentTimeMillis() / 1000 + 72000)
                    .getExpiresRequestUrl();
        } catch (QSException e1) {
            e1.printStackTrace();
            return "";
        }
    }

    /**
     * Fire-and-forget delete: the method returns before the server answers and passes no outcome
     * back, whether the status fails or building the request throws.
     */
    public static void deleteObject(QingYunEntity bean, String objectName) {
        try {
            Bucket bucket = initBucket(bean);
            bucket.deleteObjectAsync(objectName, new ResponseCallBack<Bucket.DeleteObjectOutput>() {

                @Override
                public void onAPIResponse(Bucket.DeleteObjectOutput deleteObjectOutput) throws QSException {
                    if (deleteObjectOutput == null) {
                        return;
                    }
                    if (!isCodeSuccess(deleteObjectOutput.getStatueCode().toString())) {
                        if (deleteObjectOutput != null) {
                            deleteObjectOutput.getMessage().toString();
                        }
                    }

                }
            });
        } catch (QSException e) {

        }
    }

    /**
     * Compares the status text by prefix, so 200 and 206 pass while 304, 404 and 500 do not.
     */
    private static boolean isCodeSuccess(String codeStr) {
        return codeStr.startsWith("20");
    }

    /**
     * Object name from the phone number, the user's sales office, the day and a millisecond
     * timestamp; with mobile m, office o, type t and suffix s it gives m/o/yyyyMMdd/t/ then mo,
     * yyyyMMdd, ddHHmmssSSS, ts and .jpeg. Global.getUser() must already hold a user.
     */
    public static String createQingYunPath(String mobile, String type, String suffix) {
        // One timestamp feeds both the folder day and the file name, so the two cannot disagree
        // across midnight.
        long time = System.currentTimeMillis();
        String sales_office = Global.getUser().getSales_office();
        String dayStr = TimeUtils.millis2String(time, new SimpleDateFormat("yyyyMMdd"));
        return mobile + "/" + sales_office + "/" + dayStr + "/" + type + "/" + mobile + sales_office + dayStr + TimeUtils.millis2String(time, new SimpleDateFormat("ddHHmmssSSS")) + type + suffix + ".jpeg";

    }

    public static void putObject_Test(QingYunEntity bean, String pathname, String objectName, Consumer<String> onNext, Consumer onError) {
        putObject(bean, pathname, objectName, onNext, onError);
    }

    public static String getObjectUrl_Test(QingYunEntity bean, String objectName) {
        return getObjectUrl(bean, objectName);
    }

    /**
     * onNext gets true when the stored object has the local file's length, so the local copy can be used.
     */
    public static void headObject(QingYunEntity bean, String pathname, String objectName, Consumer<Boolean> onNext, Consumer onError) {
        // Asks the server for the object's metadata only; a QSException while building the
        // request, or a status not starting with 20, sends pathname to onError, and a null output
        // calls neither consumer.
        try {
            initBucket(bean).headObjectAsync(objectName, new Bucket.HeadObjectInput(), new ResponseCallBack<Bucket.HeadObjectOutput>() {
                @Override
                public void onAPIResponse(Bucket.HeadObjectOutput output) throws QSException {
                    if (output == null) {
                        return;
                    }
                    if (isCodeSuccess(output.getStatueCode().toString())) {
                        File file = new File(pathname);
                        Long length = output.getContentLength();
                        // False also when the local file is gone or the server sent no length; for
                        // example a local 5120-byte file against a stored 5120 gives true, against
                        // 4096 gives false.
                        Observable.just(file.exists() && length != null && file.length() == length).subscribe(onNext);
                    } else {
                        Observable.just(pathname).subscribe(onError);
                    }
                }
            });
        } catch (QSException e) {
            Observable.just(pathname).subscribe(onError);
        }
    }

    /**
     * Same name as createQingYunPath under an AI/ prefix.
     */
    public static String createAiQingYunPath(String mobile, String type, String suffix) {
        return "AI/" + createQingYunPath(mobile, type, suffix);
    }

    /**
     * Same name as createQingYunPath under a CONTRACT/ prefix.
     */
    public static String createContractQingYunPath(String mobile, String type, String suffix) {
        return "CONTRACT/" + createQingYunPath(mobile, type, suffix);
    }

}
