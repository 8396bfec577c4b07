/*
 * Reads and submits delivery notes through the sales check service. Unlike the callback-based
 * models, each method builds its own JsonCallback, shows a loading dialog when the request starts,
 * and hands the result to an RxJava Consumer through Observable.just. The two reads pass data on
 * only for an ok reply, so their consumer may never be called, while submitDelivery reports true
 * or false from both its success and error handlers.
 */
package com.zalderio.snowbeer.app.model;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.entity.DeliveryDataEntity;
import com.zalderio.snowbeer.app.entity.DeliveryInfoEntity;
import com.zalderio.snowbeer.app.entity.DeliveryNoteEntity;
import com.zalderio.snowbeer.app.entity.DeliveryNoteListEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliveryNoteModel extends BaseDataModel {

    public DeliveryNoteModel(BaseActivity context) {
        super(context);
    }

    /**
     * Sends the app user, the date under doc_date and the goods code under tmncd; the consumer
     * runs only when the response and body exist and isOk holds, so a failed reply gives it
     * nothing.
     */
    public void getDeliveryNote(String docDate, String goodsCode, Consumer<DeliveryInfoEntity> consumer) {
        Map<String, String> params = new HashMap<>();
        params.put("appuser", Global.getAppuser());
        params.put("doc_date", docDate);
        params.put("tmncd", goodsCode);
        ((PostRequest) ((PostRequest) OkGo.post(CrmNetworkUtils.getUrl()).tag(activity))
                .upJson(new CRMRequestHttpData()
                        .setData("salesCheckService.findStockOut")
                        .setPara(new ResponseJson().setData(params)).toJson()))
                .execute(new JsonCallback<ResponseJson<DeliveryInfoEntity>>(activity) {

                    @Override
                    public void onStart(Request<ResponseJson<DeliveryInfoEntity>, ? extends Request> request) {
                        super.onStart(request);
                        // The dialog is shown after the base start handling, once per request
                        // start.
                        DeliveryNoteModel.this.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<ResponseJson<DeliveryInfoEntity>> response) {
                        if (response != null && response.body() != null && response.body().isOk()) {
                            // Observable.just with subscribe delivers the data to the consumer at
                            // once, on the thread running this handler.
                            Observable.just(response.body().data).subscribe(consumer);
                        }
                    }

                }.setType(new TypeToken<ResponseJson<DeliveryInfoEntity>>() {
                }.getType()));
    }

    /**
     * Works like getDeliveryNote, but the date goes under date and the result is a list; unlike
     * getDeliveryNote, an error can also reach the consumer.
     */
    public void getMonth(String docDate, String goodsCode, Consumer<List<DeliveryDataEntity>> consumer) {
        Map<String, String> params = new HashMap<>();
        params.put("appuser", Global.getAppuser());
        params.put("tmncd", goodsCode);
        params.put("date", docDate);
        ((PostRequest) ((PostRequest) OkGo.post(CrmNetworkUtils.getUrl()).tag(activity))
                .upJson(new CRMRequestHttpData()
                        .setData("salesCheckService.findDateProd")
                        .setPara(new ResponseJson().setData(params)).toJson()))
                .execute(new JsonCallback<ResponseJson<List<DeliveryDataEntity>>>(activity) {

                    @Override
                    public void onStart(Request<ResponseJson<List<DeliveryDataEntity>>, ? extends Request> request) {
                        super.onStart(request);
                        DeliveryNoteModel.this.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<ResponseJson<List<DeliveryDataEntity>>> response) {
                        if (response != null && response.body() != null && response.body().isOk()) {
                            Observable.just(response.body().data).subscribe(consumer);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<List<DeliveryDataEntity>>> response) {
                        super.onError(response);
                        // On error the consumer gets an empty list only when an error body was
                        // parsed; a failure with no body leaves it uncalled.
                        if (response != null && response.body() != null) {
                            List<DeliveryDataEntity> emptyList = Lists.newArrayList();
                            Observable.just(emptyList).subscribe(consumer);
                        }
                    }
                }.setType(new TypeToken<ResponseJson<List<DeliveryDataEntity>>>() {
                }.getType()));
    }

    /**
     * The consumer gets true when the server accepts the submission and false otherwise.
     */
    public void submitDelivery(DeliveryNoteListEntity params, Consumer<Boolean> consumer) {
        // Copies the note's flowNum into every line's flownum before serializing so each line
        // carries it; null or empty data is sent as it is.
        List<DeliveryNoteEntity> paramsData = params.data;
        if (paramsData != null && Lists.isNotEmpty(paramsData)) {
            for (DeliveryNoteEntity data : paramsData) {
                data.flownum = params.flowNum;
            }
            params.data = paramsData;
        }
        ((PostRequest) ((PostRequest) OkGo.post(CrmNetworkUtils.getUrl()).tag(activity))
                .upJson(new CRMRequestHttpData()
                        .setData("salesCheckService.rreceiveStockOut")
                        .setPara(new ResponseJson().setData(params)).toJson()))
                .execute(new JsonCallback<ResponseJson<Object>>(activity) {

                    @Override
                    public void onStart(Request<ResponseJson<Object>, ? extends Request> request) {
                        super.onStart(request);
                        // Uses the one-argument form with false, unlike the two reads.
                        DeliveryNoteModel.this.showLoadingDialog(false);
                    }

                    @Override
                    public void onSuccess(Response<ResponseJson<Object>> objectResponse) {
                        // Checks isSuccessful and body().isOk(); true and the success toast follow
                        // only when both hold, otherwise false is delivered.
                        if (objectResponse.isSuccessful() && objectResponse.body() != null
                                && objectResponse.body().isOk()) {
                            Observable.just(true).subscribe(consumer);
                            SnowToast.showSuccess(R.string.text_submit_success);
                        } else {
                            Observable.just(false).subscribe(consumer);
                        }
                    }

                    // Network or parse failures also give false, so the consumer hears back on the
                    // error path too.
                    @Override
                    public void onError(Response<ResponseJson<Object>> response) {
                        super.onError(response);
                        Observable.just(false).subscribe(consumer);
                    }

                });
    }

}
