/*
 * Sends asynchronous GET and POST requests through one shared OkHttp client and turns each reply
 * into a callback on a ResponseJsonParser. Requests run on OkHttp's worker threads, and every
 * outcome is posted through the static Handler, so the parser is called on that Handler's thread.
 * A reply counts as a success only when it is a JSON object whose retStatus.retCode is "0";
 * retData is then parsed and passed to onSuccess. Every other outcome reaches onFailure as a
 * LenzException with code 2000. The instance is a lazily built singleton, and shutDown drops
 * pending deliveries and cancels the latest call.
 */
package com.lansatec.lenzenginelibrary.net;

import android.os.Handler;
import android.text.TextUtils;

import com.lansatec.lenzenginelibrary.bean.parser.ResponseJsonParser;
import com.lansatec.lenzenginelibrary.exception.LenzException;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class LenzHttp {
    /**
     * It is created when the class is first loaded, so it binds to that thread's Looper and all
     * parser callbacks run there. If that thread has no Looper, the no-argument Handler
     * constructor throws.
     */
    private static Handler mHandler = new Handler() ;

    private OkHttpClient okHttpClient ;
    /**
     * Holds only the most recently enqueued call. Each doGet or doPost overwrites it, so shutDown
     * can cancel just that one.
     */
    private Call mCall ;

    /**
     * Runs once, from SingletonHolder. Every timeout is 30 seconds and TLS goes through
     * getSSLSocketFactory. trustAllCert is already set here, because LenzHttp finishes static
     * initialisation before getInstance can run.
     */
    private LenzHttp(){
        okHttpClient =  new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30,TimeUnit.SECONDS)
                .retryOnConnectionFailure(true) //重连战略
                .sslSocketFactory(getSSLSocketFactory())
                .build();
    }

    /**
     * The holder class loads on the first call, so the client is built lazily and only once, and
     * concurrent first calls receive the same instance.
     */
    public static LenzHttp getInstance(){
        return SingletonHolder.INSTANCE;
    }

    // Validates server certificates against the platform's default trust store
    final static X509TrustManager trustAllCert = defaultTrustManager();

    /**
     * A null KeyStore makes the factory load the system's default certificate authorities, and the
     * first X509TrustManager it offers is returned. A security error, or the absence of any X509
     * manager, becomes an IllegalStateException; because this runs during static initialisation,
     * that stops the class from loading.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No default X509TrustManager");
    }

    private static SSLSocketFactoryCompat getSSLSocketFactory() {

        // The factory is built around trustAllCert, so server certificates are checked by the
        // trust manager chosen above.
        SSLSocketFactoryCompat ssl = new SSLSocketFactoryCompat(trustAllCert);

        return ssl;

    }

    /**
     * 异步get请求
     * @param url
     * @param jsonParser
     */
    public void doGet(String url,final ResponseJsonParser jsonParser) {
        Request req = new Request.Builder()
                .url(url)
                .get()
                .build() ;

        // The call is stored before enqueueing so shutDown can cancel it. enqueue returns at once,
        // and the callbacks below fire on an OkHttp worker thread.
        mCall = okHttpClient.newCall(req) ;
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Network errors such as timeouts or unreachable hosts are moved to the Handler
                // thread and reported with code 2000 and the IOException's message.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(jsonParser != null){
                            jsonParser.onFailure(new LenzException(2000,e.getMessage()));
                        }
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) {
                // Replies with any HTTP status arrive here. handleResponse decides between success
                // and failure and does its own thread hop.
                handleResponse(response,jsonParser) ;
            }
        });
    }

    /**
     * 提交markdown格式数据,异步post请求
     * @param url
     * @param content
     * @param jsonParser
     */
    public void doPost(String url,String content,final ResponseJsonParser jsonParser){

        // The content string is encoded as UTF-8 and sent as text/x-markdown. The Date tag records
        // when the request was built.
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
        Request request = new Request.Builder()
                .tag(new Date())
                .url(url)
                .post(RequestBody.create(MEDIA_TYPE_MARKDOWN, content))
                .build();

        mCall = okHttpClient.newCall(request);
        mCall.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                handleResponse(response,jsonParser) ;
            }

            @Override
            public void onFailure(Call call, final IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(jsonParser != null){
                            jsonParser.onFailure(new LenzException(2000,e.getMessage()));
                        }

                    }
                });

            }
        });
    }

    /**
     * Runs on the OkHttp thread. Only 2xx replies are read; the body is read here, where blocking
     * is allowed, and parsed later on the Handler thread. Example:
     * {"retStatus":{"retCode":"0"},"retData":{...}} leads to onSuccess(parseObject(retData)),
     * while retCode "5" with errMsg "bad" leads to onFailure(2000, "bad").
     */
    private void handleResponse(Response response,final ResponseJsonParser jsonParser){
        if( response.isSuccessful()) {
            String strResult = null ;
            try {
                // string() reads the whole body and closes it, so this path needs no separate
                // close.
                strResult = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
                onException(e , jsonParser);
                return;
            }

            // Covers an empty body; a failed read has already reported its failure above.
            if(TextUtils.isEmpty(strResult)){
                onException(new Exception("response is empty......"), jsonParser);
                return;
            }

            final String finalStrResult = strResult;

            mHandler.post(new Runnable() {
                @Override
                public  void run() {
                    try {
                        JSONObject resp = new JSONObject(finalStrResult);
                        // If retStatus is absent, optJSONObject returns null and the next line
                        // throws. The catch below turns that, and any malformed JSON, into
                        // onFailure.
                        JSONObject retStatus = resp.optJSONObject("retStatus");
                        String retCode = retStatus.optString("retCode");
                        String errMsg = retStatus.optString("errMsg");
                        // A missing retCode comes back from optString as an empty string, so it is
                        // treated as a failure.
                        if(TextUtils.equals(retCode,"0")){
                            // retData is null when the key is absent, and parseObject receives it
                            // as it is.
                            JSONObject jObject = resp.optJSONObject("retData");
                            if(jsonParser != null){
                                jsonParser.onSuccess(jsonParser.parseObject(jObject));
                            }
                        }else{
                            if(jsonParser != null){
                                jsonParser.onFailure(new LenzException(2000,errMsg));
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onException(e, jsonParser);
                    }
                }
            });
        }else{
            // The body is closed here to release the connection, since no string() call will do it
            // on this path.
            response.close();
            onException(new Exception("isSuccessful is false"), jsonParser);
        }
    }

    /**
     * Posts onFailure with code 2000 and the exception's message to the Handler thread. Every
     * caller returns right after, so each request reports exactly one outcome.
     */
    private void onException(final Exception e,final ResponseJsonParser jsonParser){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(jsonParser != null){
                    jsonParser.onFailure(new LenzException(2000,e.getMessage()));
                }
            }
        });

        StringWriter trace = new StringWriter();
        PrintWriter pw = new PrintWriter(trace);
        e.printStackTrace(pw);
    }

    public void shutDown(){
        // The Handler is static and shared, so this drops every undelivered callback, not only
        // those for mCall. A callback that is already running is not stopped.
        mHandler.removeCallbacksAndMessages(null);

        // Cancelling an in-flight call makes OkHttp invoke onFailure, which posts a new failure
        // after the removal above. A call that was already cancelled is left in mCall.
        if(mCall != null && !mCall.isCanceled()){
            mCall.cancel();
            mCall = null;
        }
    }

    //（静态内部类方式）
    private static class SingletonHolder {
        private static final LenzHttp INSTANCE = new LenzHttp();
    }
}
