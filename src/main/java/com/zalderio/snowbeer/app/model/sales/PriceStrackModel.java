/*
 * Sends two requests. One submits a competitor agreement entity and hands the reply to the
 * caller's callback. The other asks the AI proxy for the recognition result of the visit that is
 * not yet complete. The second takes no callback: its data, or null on any failure once the
 * request has been sent, is posted as a PriceStrackAiResultEvent on the default EventBus, so
 * screens that need it must be registered subscribers.
 */
package com.zalderio.snowbeer.app.model.sales;

import android.content.Context;
import android.text.TextUtils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.entity.expensepolicy.CompetitorProtocolEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.trax.event.PriceStrackAiResultEvent;
import com.zalderio.snowbeer.app.trax.model.BaseAiModel;
import com.zalderio.snowbeer.app.trax.req.ReqAiResult;
import com.zalderio.snowbeer.app.trax.req.RespAiResult2;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

public class PriceStrackModel extends BaseAiModel {


    public PriceStrackModel(Context activity) {
        super(activity);
    }


    /**
     * 提交竞品协议
     *
     * @param protocolList
     * @param callback
     */
    public void submitCompetitorProtocal(CompetitorProtocolEntity protocolList, JsonCallback<ResponseJson<Object>> callback) {

        // A null entity shows a generic error toast and returns without sending, so the callback
        // is never called.
        if (protocolList == null) {
            SnowToast.showError(activity.getString(R.string.message_error));
            return;
        }
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("fy_competingGoodsAgreementService.competinggoodsAdd")
                        .setPara(new ResponseJson<Object>()
                                .setData(protocolList)).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }

    public void loadAiProductResult() {
        String guid = null;
        // Only the guid of the incomplete visit is sent; when no such visit exists, guid stays
        // null.
        CompletedVisitEntity completedVisit = CompletedVisitHelper.getInstance().queryNotComplete();
        if (completedVisit != null) {
            guid = completedVisit.getGuid();
        }

        // With no incomplete visit or an empty guid, a retry toast is shown and no event is
        // posted, so subscribers waiting for a result receive nothing.
        if (TextUtils.isEmpty(guid)) {
            SnowToast.showShort(R.string.toast_smart_report_product_load_params_null_please_retry_again, false);
            return;
        }


        JsonCallback<ResponseJson<RespAiResult2>> jsonCallback = new JsonCallback<ResponseJson<RespAiResult2>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<RespAiResult2>> response) {
                // A missing response or body is treated as a failure: a toast plus an event
                // carrying null.
                if (response == null || response.body() == null) {
                    SnowToast.showShort(R.string.toast_smart_report_product_load_fail_please_try_again, false);
                    EventBus.getDefault().post(new PriceStrackAiResultEvent(null));
                    return;
                }
                // A body that is not OK shows a toast and posts an event with null data.
                if (response.body().isOk()) {

                    EventBus.getDefault().post(new PriceStrackAiResultEvent(response.body().data));
                } else {
                    SnowToast.showShort(R.string.toast_smart_report_product_load_fail_please_try_again, false);
                    EventBus.getDefault().post(new PriceStrackAiResultEvent(null));
                }
            }

            @Override
            public void onError(Response<ResponseJson<RespAiResult2>> response) {
                // The base error handling runs first; the null event then tells subscribers that
                // the load has ended.
                super.onError(response);
                EventBus.getDefault().post(new PriceStrackAiResultEvent(null));
            }
        };


        ReqAiResult reqAiResult = new ReqAiResult(guid);
        // The body comes from getCRMAIRequestHttpData with the general AI proxy service. setData
        // then names the inner AI operation, and the guid request goes in para.
        OkGo.<ResponseJson<RespAiResult2>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(getCRMAIRequestHttpData("crb.crbsys.appser.ai.generalProxy")
                        .setData("crmai.AIMobilePictureGatherApi.queryIdentifyResult")
                        .setPara(new ResponseJson<>()
                                .setData(reqAiResult)).toJson())
                .execute(jsonCallback.setType(new TypeToken<ResponseJson<RespAiResult2>>() {
                }.getType()));

    }


}
