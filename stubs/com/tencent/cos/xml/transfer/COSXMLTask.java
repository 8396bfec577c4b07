// Stand-in for the Tencent COS transfer task (com.tencent.cos.xml.transfer), not served here: one HTTP request to the local
// storage stand-in, started on the main thread once the caller has set its listeners; listeners run on the HTTP thread.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Unlike the real task, this one has no pause, resume or cancel; once posted, the request runs to
 * its result or failure.
 */
public abstract class COSXMLTask {
    final CosXmlSimpleService service;
    final CosXmlRequest request;
    private CosXmlResultListener resultListener;
    CosXmlProgressListener progressListener;
    private TransferStateListener stateListener;

    COSXMLTask(CosXmlSimpleService service, String bucket, String cosPath, String method) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath, method) {
        };
        // Start runs on a later main-looper turn, so listeners set right after construction on the
        // main thread are in place before WAITING is sent.
        new Handler(Looper.getMainLooper()).post(this::start);
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) { resultListener = listener; }
    public void setCosXmlProgressListener(CosXmlProgressListener listener) { progressListener = listener; }
    public void setTransferStateListener(TransferStateListener listener) { stateListener = listener; }

    abstract RequestBody body() throws CosXmlClientException;

    abstract CosXmlResult result(Response response) throws IOException;

    private void state(TransferState state) {
        if (stateListener != null) stateListener.onStateChanged(state);
    }

    private void fail(CosXmlClientException client, CosXmlServiceException server) {
        state(TransferState.FAILED);
        if (resultListener != null) resultListener.onFail(request, client, server);
    }

    private void start() {
        state(TransferState.WAITING);
        try {
            Call call = service.newCall(request.getMethod(), request, body());
            state(TransferState.IN_PROGRESS);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    fail(new CosXmlClientException(10004, e.toString()), null);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            fail(null, new CosXmlServiceException(response.code(), response.message()));
                            return;
                        }
                        CosXmlResult result = result(response);
                        result.fill(response, call.request().url().toString());
                        state(TransferState.COMPLETED);
                        if (resultListener != null) resultListener.onSuccess(request, result);
                    } catch (IOException e) {
                        fail(new CosXmlClientException(10004, e.toString()), null);
                    } finally {
                        response.close();
                    }
                }
            });
        } catch (CosXmlClientException e) {
            fail(e, null);
        }
    }
}
