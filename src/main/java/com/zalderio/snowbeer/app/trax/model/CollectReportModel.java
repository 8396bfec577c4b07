/*
 * Fetches AI shelf-report data for a visit over HTTP with OkGo and hands each result back by
 * posting an EventBus event, not by returning it. A null payload in an event means failure. Two
 * request styles are used. getAiReport and getCiricleProductCoverDetails send a map of busdata,
 * appuser and intyp to "broadService.handler". The load* methods go through the AI general proxy
 * envelope from BaseAiModel's getCRMAIRequestHttpData. Every request is tagged with the activity
 * context. loadAiProductCoverDetails reads its visit id from the local database rather than taking
 * a parameter. showReportMoreDetail turns a list of report dates into navigation.
 */
package com.zalderio.snowbeer.app.trax.model;

import android.content.Context;
import android.text.TextUtils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.trax.event.AiCircleProductCoverDetailsEvent;
import com.zalderio.snowbeer.app.trax.event.AiProductCoverDetailsEvent;
import com.zalderio.snowbeer.app.trax.event.AiResultEvent;
import com.zalderio.snowbeer.app.trax.event.CollectAiReportEvent;
import com.zalderio.snowbeer.app.trax.event.CollectCircleReportEvent;
import com.zalderio.snowbeer.app.trax.fragment.ReportMoreDetailWeb;
import com.zalderio.snowbeer.app.trax.holder.BottomSheetReportDateDialogHolder;
import com.zalderio.snowbeer.app.trax.req.ReqAiReport;
import com.zalderio.snowbeer.app.trax.req.ReqAiResult;
import com.zalderio.snowbeer.app.trax.req.ReqProductCoverDetails;
import com.zalderio.snowbeer.app.trax.req.RespAiResult2;
import com.zalderio.snowbeer.app.trax.resp.RespAiReport;
import com.zalderio.snowbeer.app.trax.resp.RespCircleAiReport;
import com.zalderio.snowbeer.app.trax.resp.RespCircleProductCoverDetails;
import com.zalderio.snowbeer.app.trax.resp.RespCoverDetail;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CollectReportModel extends BaseAiModel {


    public CollectReportModel(Context activity) {
        super(activity);
    }

    /**
     * Sends visitId under the key "lv_aid" and posts one CollectCircleReportEvent for every
     * outcome. The event carries the data when the body isOk. It carries null when the body is not
     * ok, when the response or body is missing, or on a transport error. Subscribers can therefore
     * treat null as failure and always get a reply to end their loading state.
     */
    public void getAiReport(String visitId) {
        HashMap httpRequest = Maps.newHashMap();
        Map param = Maps.newHashMap();
        param.put("lv_aid", visitId);
        httpRequest.put("busdata", param);
        httpRequest.put("appuser", Global.getAppuser());
        httpRequest.put("intyp", "IF8271");

        // The request is wrapped twice: CRMRequestHttpData names the handler, and a ResponseJson
        // carries httpRequest as its data. The TypeToken passed to setType is what lets the
        // callback parse the body into the generic RespCircleAiReport.
        OkGo.<ResponseJson<RespCircleAiReport>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("broadService.handler")
                        .setPara(new ResponseJson().setData(httpRequest))
                        .toJson()
                )
                .execute(new JsonCallback<ResponseJson<RespCircleAiReport>>(activity) {
                    @Override
                    public void onSuccess(Response<ResponseJson<RespCircleAiReport>> response) {
                        super.onSuccess(response);
                        if (response != null && response.body() != null) {
                            if (response.body().isOk()) {
                                EventBus.getDefault().post(new CollectCircleReportEvent(response.body().data));
                            } else {
                                EventBus.getDefault().post(new CollectCircleReportEvent(null));
                            }
                        }else{
                            EventBus.getDefault().post(new CollectCircleReportEvent(null));
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<RespCircleAiReport>> response) {
                        super.onError(response);
                        EventBus.getDefault().post(new CollectCircleReportEvent(null));
                    }
                }.setType(new TypeToken<ResponseJson<RespCircleAiReport>>() {
                }.getType()));
    }

    /**
     * Same shape as getAiReport, but the visit id goes under "lv_visitid" with a different intyp
     * code. The result goes to AiCircleProductCoverDetailsEvent, with null posted on every failure
     * path.
     */
    public void getCiricleProductCoverDetails(String guid) {
        HashMap httpRequest = Maps.newHashMap();
        Map param = Maps.newHashMap();
        param.put("lv_visitid", guid);
        httpRequest.put("busdata", param);
        httpRequest.put("appuser", Global.getAppuser());
        httpRequest.put("intyp", "IF8277");

        OkGo.<ResponseJson<RespCircleProductCoverDetails>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("broadService.handler")
                        .setPara(new ResponseJson().setData(httpRequest))
                        .toJson()
                )
                .execute(new JsonCallback<ResponseJson<RespCircleProductCoverDetails>>(activity) {
                    @Override
                    public void onSuccess(Response<ResponseJson<RespCircleProductCoverDetails>> response) {
                        super.onSuccess(response);
                        if (response != null && response.body() != null) {
                            if (response.body().isOk()) {
                                EventBus.getDefault().post(new AiCircleProductCoverDetailsEvent(response.body().data));
                            } else {
                                EventBus.getDefault().post(new AiCircleProductCoverDetailsEvent(null));
                            }
                        }else{
                            EventBus.getDefault().post(new AiCircleProductCoverDetailsEvent(null));
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<RespCircleProductCoverDetails>> response) {
                        super.onError(response);
                        EventBus.getDefault().post(new AiCircleProductCoverDetailsEvent(null));
                    }
                }.setType(new TypeToken<ResponseJson<RespCircleProductCoverDetails>>() {
                }.getType()));
    }


    /**
     * An empty or null guid shows a toast and returns before any request, so no
     * CollectAiReportEvent is posted in that case.
     */
    public void loadAiReport(String guid) {
        if (TextUtils.isEmpty(guid)) {
            SnowToast.showShort(R.string.txt_ai_report_req_tip, false);
            return;
        }
        JsonCallback<ResponseJson<RespAiReport>> callback = new JsonCallback<ResponseJson<RespAiReport>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<RespAiReport>> response) {
                if (response != null && response.body() != null) {
                    if (response.body().isOk()) {
                        EventBus.getDefault().post(new CollectAiReportEvent(response.body().data));
                    }
                } else {
                    // A missing response or body produces a null-payload event, the same as a
                    // transport error in onError.
                    EventBus.getDefault().post(new CollectAiReportEvent(null));
                }
            }

            @Override
            public void onError(Response<ResponseJson<RespAiReport>> response) {
                super.onError(response);
                EventBus.getDefault().post(new CollectAiReportEvent(null));
            }
        };

        ReqAiReport entity = new ReqAiReport(guid);
        // Sends through the AI general proxy. getCRMAIRequestHttpData sets the api id, setData
        // names the remote method queryAnalysisReport, and ReqAiReport built from guid is the
        // parameter.
        OkGo.<ResponseJson<RespAiReport>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(getCRMAIRequestHttpData("crb.crbsys.appser.ai.generalProxy")
                        .setData("crmai.AIMobilePictureGatherApi.queryAnalysisReport")
                        .setPara(new ResponseJson().setData(entity))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<RespAiReport>>() {
                }.getType()));
    }

    /**
     * Takes the visit id from CompletedVisitHelper's not-complete visit. If there is no such
     * record or its guid is empty, it shows a toast and returns, so no request is made and no
     * event is posted.
     */
    public void loadAiProductCoverDetails() {
        String guid = null;
        CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryNotComplete();
        if (completedVisitEntity != null) {
            guid = completedVisitEntity.getGuid();
        }
        if (TextUtils.isEmpty(guid)) {
            SnowToast.showShort(R.string.toast_smart_report_product_load_params_null_please_retry_again, false);
            return;
        }
        // Each failure path (body not ok, missing response or body, transport error) shows the
        // same retry toast and posts AiProductCoverDetailsEvent(null). Subscribers only need to
        // check for null.
        JsonCallback<ResponseJson<RespCoverDetail>> callback = new JsonCallback<ResponseJson<RespCoverDetail>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<RespCoverDetail>> response) {
                if (response != null && response.body() != null) {
                    if (response.body().isOk()) {
                        EventBus.getDefault().post(new AiProductCoverDetailsEvent(response.body().data));
                    } else {
                        SnowToast.showShort(R.string.toast_product_cover_load_fail_please_try_again, false);
                        EventBus.getDefault().post(new AiProductCoverDetailsEvent(null));
                    }
                } else {
                    SnowToast.showShort(R.string.toast_product_cover_load_fail_please_try_again, false);
                    EventBus.getDefault().post(new AiProductCoverDetailsEvent(null));
                }
            }

            @Override
            public void onError(Response<ResponseJson<RespCoverDetail>> response) {
                super.onError(response);
                SnowToast.showShort(R.string.toast_product_cover_load_fail_please_try_again, false);
                EventBus.getDefault().post(new AiProductCoverDetailsEvent(null));
            }
        };

        ReqProductCoverDetails entity = new ReqProductCoverDetails(guid);
        // Uses the same proxy envelope as loadAiReport, but calls queryCoverDetail with a
        // ReqProductCoverDetails built from the looked-up guid.
        OkGo.<ResponseJson<RespCoverDetail>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(getCRMAIRequestHttpData("crb.crbsys.appser.ai.generalProxy")
                        .setData("crmai.AIMobilePictureGatherApi.queryCoverDetail")
                        .setPara(new ResponseJson().setData(entity))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<RespCoverDetail>>() {
                }.getType()));
    }

    /**
     * Loads the identify result for a caller-supplied guid. It posts AiResultEvent with the data
     * on success or null on failure, and returns early with a toast when guid is empty.
     */
    public void loadAiProductResult(String guid) {
        if (TextUtils.isEmpty(guid)) {
            SnowToast.showShort(R.string.toast_smart_report_product_load_params_null_please_retry_again, false);
            return;
        }
        JsonCallback<ResponseJson<RespAiResult2>> callback = new JsonCallback<ResponseJson<RespAiResult2>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<RespAiResult2>> response) {
                if (response != null && response.body() != null) {
                    if (response.body().isOk()) {
                        EventBus.getDefault().post(new AiResultEvent(response.body().data));
                    } else {
                        SnowToast.showShort(R.string.toast_smart_report_product_load_fail_please_try_again, false);
                        EventBus.getDefault().post(new AiResultEvent(null));
                    }
                } else {
                    SnowToast.showShort(R.string.toast_smart_report_product_load_fail_please_try_again, false);
                    EventBus.getDefault().post(new AiResultEvent(null));
                }
            }

            @Override
            public void onError(Response<ResponseJson<RespAiResult2>> response) {
                // A transport error posts the null event without the retry toast that onSuccess's
                // failure branches show.
                super.onError(response);
                EventBus.getDefault().post(new AiResultEvent(null));
            }
        };

        ReqAiResult entity = new ReqAiResult(guid);
        OkGo.<ResponseJson<RespAiResult2>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(getCRMAIRequestHttpData("crb.crbsys.appser.ai.generalProxy")
                        .setData("crmai.AIMobilePictureGatherApi.queryIdentifyResult")
                        .setPara(new ResponseJson().setData(entity))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<RespAiResult2>>() {
                }.getType()));
    }

    /**
     * With exactly one entry, opens ReportMoreDetailWeb directly, passing that entry's url,
     * terminal name and responseId, with KEY_FROM_CIRCLE set to true. With any other size, for
     * example three dates, a bottom-sheet dialog lists them so the user picks one.
     */
    public void showReportMoreDetail(List<RespAiResult2.ReportDateEntity> reportDateList) {
        if (Lists.listSize(reportDateList) == 1) {
            IntentBuilder.Builder()
                    .putExtra("KEY_PARAM", reportDateList.get(0).getUrl())
                    .putExtra("KEY_PARAM1", reportDateList.get(0).getTerminalName())
                    .putExtra("KEY_RESPONSE_ID", reportDateList.get(0).getResponseId())
                    .putExtra("KEY_FROM_CIRCLE", true)
                    .startParentActivity(activity, ReportMoreDetailWeb.class);
        } else {
            BottomSheetReportDateDialogHolder.createDialog(activity,
                    reportDateList,
                    true
                    ).show();
        }
    }
}
