/*
 * Drives the AI recognition screens of an in-progress visit, and hands results to subscribers as
 * EventBus events instead of returning them. Five network methods wrap a request entity in the
 * shared AI proxy envelope from BaseAiModel, name the AI method with setData, and POST it to the
 * CRM url. Four of them get the visit's guid or terminal id from the visit that
 * CompletedVisitHelper reports as not yet complete. getVisititemBean works locally, turning the
 * terminal's visit index config into AI items with completion flags. showReportMoreDetail opens
 * either a report page or a picker.
 */
package com.zalderio.snowbeer.app.trax.model;

import android.content.Context;
import android.text.TextUtils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.VisitIndexListHelper;
import com.zalderio.snowbeer.app.entity.UrlInfo;
import com.zalderio.snowbeer.app.entity.VisitIndexListEntity;
import com.zalderio.snowbeer.app.entity.bean.VisitItemBean;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.trax.entity.ReqAppealResult;
import com.zalderio.snowbeer.app.trax.entity.ReqSubmitAppeal;
import com.zalderio.snowbeer.app.trax.entity.ReqSubmitAppealList;
import com.zalderio.snowbeer.app.trax.entity.ReqVividnessResult;
import com.zalderio.snowbeer.app.trax.entity.RespAppealInfo;
import com.zalderio.snowbeer.app.trax.entity.RespAppealProduct;
import com.zalderio.snowbeer.app.trax.entity.RespVividCheckList;
import com.zalderio.snowbeer.app.trax.entity.RespVividNessList;
import com.zalderio.snowbeer.app.trax.event.AiAppealEvent;
import com.zalderio.snowbeer.app.trax.event.AiResultEvent;
import com.zalderio.snowbeer.app.trax.event.AiVividCheckResultEvent;
import com.zalderio.snowbeer.app.trax.event.AiVividnessResultEvent;
import com.zalderio.snowbeer.app.trax.event.AppealSubmitEvent;
import com.zalderio.snowbeer.app.trax.fragment.ReportMoreDetailWeb;
import com.zalderio.snowbeer.app.trax.holder.BottomSheetReportDateDialogHolder;
import com.zalderio.snowbeer.app.trax.req.ReqAiResult;
import com.zalderio.snowbeer.app.trax.req.RespAiResult2;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds no state of its own; it uses the inherited Context, referred to as activity, for toasts,
 * navigation, request tags and callbacks.
 */
public class AiResultModel extends BaseAiModel{

    public AiResultModel(Context activity) {
        super(activity);
    }

    /**
     * With exactly one report date, the detail web page opens directly and gets that entry's url,
     * terminal name and response id as extras. Any other count, including zero, shows the
     * bottom-sheet picker built from the same list.
     */
    public void showReportMoreDetail(List<RespAiResult2.ReportDateEntity> reportDate){
        if (Lists.listSize(reportDate) == 1){
            IntentBuilder.Builder()
                    .putExtra("KEY_PARAM", reportDate.get(0).getUrl())
                    .putExtra("KEY_PARAM1", reportDate.get(0).getTerminalName())
                    .putExtra("KEY_RESPONSE_ID", reportDate.get(0).getResponseId())
                    .startParentActivity(activity, ReportMoreDetailWeb.class);
        }else {
            BottomSheetReportDateDialogHolder.createDialog(activity, reportDate, false).show();
        }
    }

    /**
     * 获取AI识别结果
     */
    public  void loadAiProductResult() {
        // Stays null when there is no incomplete visit, so the empty check below covers both that
        // case and a visit without a guid.
        String orderId = null;
        CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryNotComplete();
        if (completedVisitEntity != null) {
            orderId = completedVisitEntity.getGuid();
        }
        // Without an order id, no request is sent and no AiResultEvent is posted, so subscribers
        // hear nothing in this case.
        if(TextUtils.isEmpty(orderId)){
            SnowToast.showShort(R.string.toast_smart_report_product_load_params_null_please_retry_again,false);
            return;
        }
        // A missing response or body, or a result that is not ok, posts a null result, so subscribers
        // still get an event and can stop waiting.
        JsonCallback<ResponseJson<RespAiResult2>> callback = new JsonCallback<ResponseJson<RespAiResult2>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<RespAiResult2>> response) {
                if (response == null || response.body() == null) {
                    SnowToast.showShort(R.string.toast_smart_report_product_load_fail_please_try_again,false);
                    EventBus.getDefault().post(new AiResultEvent(null));
                } else {
                    if (response.body().isOk()) {
                        ResponseJson<RespAiResult2> responseResult = response.body();
                        EventBus.getDefault().post(new AiResultEvent(responseResult.data));
                    } else {
                        SnowToast.showShort(R.string.toast_smart_report_product_load_fail_please_try_again,false);
                        EventBus.getDefault().post(new AiResultEvent(null));
                    }
                }
            }

            // super.onError runs first, then a null result is posted, in line with the failure
            // paths of onSuccess.
            @Override
            public void onError(Response<ResponseJson<RespAiResult2>> response) {
                super.onError(response);
                EventBus.getDefault().post(new AiResultEvent(null));
            }
        };
        // The request entity carries only the visit guid. It is wrapped as the data of a
        // ResponseJson and set as the envelope's parameters.
        ReqAiResult entity = new ReqAiResult(orderId);
        // Tagging the request with the activity lets OkGo cancel it by that tag.
        PostRequest post = OkGo.<ResponseJson<RespAiResult2>>post(CrmNetworkUtils.getUrl()).tag(activity);
        // Every AI call in this class goes through this same proxy api id; the AI-side method that
        // is actually called is named by setData.
        CRMRequestHttpData<UrlInfo, Map<String, String>> crmRequestHttpData = getCRMAIRequestHttpData("crb.crbsys.appser.ai.generalProxy");
        CRMRequestHttpData<UrlInfo, Map<String, String>> data =
                crmRequestHttpData.setData("crmai.AIMobilePictureGatherApi.queryIdentifyResult").setPara(new ResponseJson<>().setData(entity));
        // The TypeToken keeps the full generic type, which erasure would otherwise lose, so the
        // callback can parse the body into ResponseJson<RespAiResult2>.
        post.upJson(data.toJson()).execute(callback.
                setType(new TypeToken<ResponseJson<RespAiResult2>>() {
                }.getType()));

    }

    /**
     * Builds the AI item list for a terminal. Config entries come from VisitIndexListHelper in the
     * order returned by ListCustomSortUtils.getAiVisitIndex, and only the four structure names
     * handled below become beans, each marked complete from the incomplete visit's saved data.
     */
    public List<VisitItemBean> getVisititemBean(TerminalEntity mTerminalEntity){
        CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryNotComplete();
        List<VisitItemBean> visitItemBeans = Lists.newArrayList();
        List<VisitIndexListEntity> visitIndexListEntities = VisitIndexListHelper.getInstance().querySalesTerminalConfig(mTerminalEntity);
        if (Lists.isNotEmpty(visitIndexListEntities)) {
            for (VisitIndexListEntity visitIndexListEntity : ListCustomSortUtils.getAiVisitIndex(visitIndexListEntities)) {
                // An entry counts as complete only when its field on the visit is non-empty and
                // its AI status is neither 1 nor 2. With no incomplete visit, every entry stays
                // false.
                boolean isComplete = false;
                // A switch on a String throws NullPointerException when the value is null, so
                // every config entry needs a struName.
                switch (visitIndexListEntity.getStruName()) {
                    case "ZTAB0001E6":
                        if (completedVisitEntity != null && (!TextUtils.isEmpty(completedVisitEntity.getJpfg())
                                || !TextUtils.isEmpty(completedVisitEntity.getBpzhjc()))) {
                            isComplete = true;
                            // Example: jpfg set with productCoverAiStatus 2 gives false. jpfg
                            // empty but bpzhjc set, with status 0, gives true.
                            if (completedVisitEntity.getProductCoverAiStatus() == 1 || completedVisitEntity.getProductCoverAiStatus() == 2) {
                                isComplete = false;
                            }
                        }
                        break;
                    case "ZSNTSDHDB":
                        if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getVividness())) {
                            isComplete = true;
                        }
                        // This status check runs apart from the field check but reaches the same
                        // result as the nested form. For example, vividness "x" with status 1 ends
                        // false, and with status 0 ends true.
                        if (completedVisitEntity != null
                                && (completedVisitEntity.getVividNessAiStatus() == 1 || completedVisitEntity.getVividNessAiStatus() == 2)) {
                            isComplete = false;
                        }
                        break;
                    case "ZTAB0001DC":
                        if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getVividManage())) {
                            isComplete = true;
                        }
                        // Same pattern as above, using vividManage and getVividCheckAiStatus.
                        if (completedVisitEntity != null
                                && (completedVisitEntity.getVividCheckAiStatus() == 1 || completedVisitEntity.getVividCheckAiStatus() == 2)) {
                            isComplete = false;
                        }
                        break;
                    case "ZTAB000192":
                        if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getPriceAndInventoryCheck())) {
                            isComplete = true;
                            // Example: priceAndInventoryCheck set with status 1 gives false, and
                            // with status 0 gives true.
                            if (completedVisitEntity.getPriceStrackAiStatus() == 1 || completedVisitEntity.getPriceStrackAiStatus() == 2) {
                                isComplete = false;
                            }
                        }
                        break;
                }

                // Repeats the switch's four names so that entries with any other struName are
                // dropped, rather than listed as incomplete.
                if(TextUtils.equals(visitIndexListEntity.getStruName(), "ZTAB000192")
                        || TextUtils.equals(visitIndexListEntity.getStruName(), "ZTAB0001DC")
                        || TextUtils.equals(visitIndexListEntity.getStruName(), "ZTAB0001E6")
                        || TextUtils.equals(visitIndexListEntity.getStruName(), "ZSNTSDHDB")) {
                    VisitItemBean visitItemBean = new VisitItemBean();
                    visitItemBean.setName(visitIndexListEntity.getDescr());
                    visitItemBean.setStruName(visitIndexListEntity.getStruName());
                    visitItemBean.setComplete(isComplete);
                    visitItemBeans.add(visitItemBean);
                }
            }
        }
        return visitItemBeans;
    }

    /**
     * 获取申诉结果
     * @param responseId
     */
    public void loadAppealResult(String responseId) {
        // An empty response id shows a toast and sends no request or event. Unlike the other
        // queries, this one needs no visit data.
        if(TextUtils.isEmpty(responseId)){
            SnowToast.showShort(R.string.txt_appeal_req_tip,false);
            return;
        }
        JsonCallback<ResponseJson<RespAppealInfo>> callback = new JsonCallback<ResponseJson<RespAppealInfo>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<RespAppealInfo>> response) {
                // A missing response or body posts a null AiAppealEvent, so subscribers are still
                // notified.
                if (response == null || response.body() == null) {
                    EventBus.getDefault().post(new AiAppealEvent(null));
                } else {
                    if (response.body().isOk()) {
                        ResponseJson<RespAppealInfo> responseResult = response.body();
                        EventBus.getDefault().post(new AiAppealEvent(responseResult.data));
                    }
                }
            }

            @Override
            public void onError(Response<ResponseJson<RespAppealInfo>> response) {
                super.onError(response);
                EventBus.getDefault().post(new AiAppealEvent(null));
            }
        };
        // Only the response id goes into the request; the envelope, tag and TypeToken follow the
        // same steps as loadAiProductResult.
        ReqAppealResult entity = new ReqAppealResult(responseId);
        PostRequest post = OkGo.<ResponseJson<RespAppealInfo>>post(CrmNetworkUtils.getUrl()).tag(activity);
        CRMRequestHttpData<UrlInfo, Map<String, String>> crmRequestHttpData = getCRMAIRequestHttpData("crb.crbsys.appser.ai.generalProxy");
        CRMRequestHttpData<UrlInfo, Map<String, String>> data =
                crmRequestHttpData.setData("crmai.AIMobilePictureGatherApi.queryAppeal").setPara(new ResponseJson<>().setData(entity));
        post.upJson(data.toJson()).execute(callback.
                setType(new TypeToken<ResponseJson<RespAppealInfo>>() {
                }.getType()));
    }

    /**
     * Sends only the products whose status was changed, together with the visit guid, the terminal
     * id as shop id, and the given shop name. An empty input list shows a toast and returns early.
     */
    public void submitAppeal(List<RespAppealProduct> productEntities,String responseId,String visitEntityName) {
        if(Lists.isEmpty(productEntities)){
            SnowToast.showShort(R.string.txt_appeal_submit_tip,false);
            return;
        }
        CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryNotComplete();
        // Empty strings, not null, are sent for visit and shop ids when there is no incomplete
        // visit.
        String visitId="";
        String terminalId="";
        if (completedVisitEntity != null) {
            visitId = completedVisitEntity.getGuid();
            terminalId = completedVisitEntity.getTerminalId();
        }
        ReqSubmitAppealList paramList = new ReqSubmitAppealList();
        paramList.setResponseId(responseId);
        paramList.setVisitId(visitId);
        paramList.setShopId(terminalId);
        paramList.setShopName(visitEntityName);
        List<ReqSubmitAppeal> param = Lists.newArrayList();
        // A product is kept when its after status is non-empty and differs from its before status.
        // Before "A" with after "B" is kept; an empty after, or an after equal to the before, is
        // skipped.
        for (RespAppealProduct productEntity : productEntities) {
            if (!TextUtils.isEmpty(productEntity.getAppealAfterStatus())
                && !TextUtils.equals(productEntity.getAppealBeforStatus(), productEntity.getAppealAfterStatus())) {
                ReqSubmitAppeal appeal = new ReqSubmitAppeal();
                appeal.setAppealAfterStatus(productEntity.getAppealAfterStatus());
                appeal.setAppealBeforStatus(productEntity.getAppealBeforStatus());
                appeal.setCrmProductNo(productEntity.getCrmProductNo());
                appeal.setProductNo(productEntity.getProductNo());
                param.add(appeal);
            }
        }
        paramList.setAppealList(param);
        // If no product changed, the same toast as for an empty list appears and no request is
        // made.
        if(Lists.isEmpty(param)){
            SnowToast.showShort(R.string.txt_appeal_submit_tip,false);
            return;
        }

        // Only an ok body has an effect here: a success toast, then AppealSubmitEvent, then
        // finish(), in that order. A body that is not ok does nothing, and errors go to
        // JsonCallback's default onError because it is not overridden.
        JsonCallback<ResponseJson<Object>> callback = new JsonCallback<ResponseJson<Object>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                if (response != null && response.body() != null) {
                    if (response.body().isOk()) {
                        SnowToast.showShort(R.string.submit_success, true);
                        EventBus.getDefault().post(new AppealSubmitEvent());

                        finish();
                    }
                }
            }
        };
        PostRequest post = OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl()).tag(activity);
        CRMRequestHttpData<UrlInfo, Map<String, String>> crmRequestHttpData = getCRMAIRequestHttpData("crb.crbsys.appser.ai.generalProxy");
        CRMRequestHttpData<UrlInfo, Map<String, String>> data =
                crmRequestHttpData.setData("crmai.AIMobilePictureGatherApi.submitAppeal").setPara(new ResponseJson<>().setData(paramList));
        post.upJson(data.toJson()).execute(callback.
                setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }

    /**
     * 获取生动化结果
     */
    public void loadAiVividnessResult() {
        // Starts as an empty string rather than the null used in loadAiProductResult;
        // TextUtils.isEmpty treats the two alike.
        String orderId = "";
        CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryNotComplete();
        if (completedVisitEntity != null) {
            orderId = completedVisitEntity.getGuid();
        }
        if(TextUtils.isEmpty(orderId)){
            SnowToast.showShort(R.string.toast_smart_report_product_load_params_null_please_retry_again,false);
            return;
        }
        // Only an ok body posts an event. A missing response or body posts nothing, while onError
        // posts a null AiVividnessResultEvent.
        JsonCallback<ResponseJson<RespVividNessList>> callback = new JsonCallback<ResponseJson<RespVividNessList>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<RespVividNessList>> response) {
                if (response != null && response.body() != null) {
                    if (response.body().isOk()) {
                        ResponseJson<RespVividNessList> responseResult = response.body();
                        EventBus.getDefault().post(new AiVividnessResultEvent(responseResult.data));
                    }
                }
            }

            @Override
            public void onError(Response<ResponseJson<RespVividNessList>> response) {
                super.onError(response);
                EventBus.getDefault().post(new AiVividnessResultEvent(null));
            }
        };
        // The visit guid is the only parameter, and queryVividStandard is named as the AI method.
        ReqVividnessResult entity = new ReqVividnessResult(orderId);
        PostRequest post = OkGo.<ResponseJson<RespVividNessList>>post(CrmNetworkUtils.getUrl()).tag(activity);
        CRMRequestHttpData<UrlInfo, Map<String, String>> crmRequestHttpData = getCRMAIRequestHttpData("crb.crbsys.appser.ai.generalProxy");
        CRMRequestHttpData<UrlInfo, Map<String, String>> data =
                crmRequestHttpData.setData("crmai.AIMobilePictureGatherApi.queryVividStandard").setPara(new ResponseJson<>().setData(entity));
        post.upJson(data.toJson()).execute(callback.
                setType(new TypeToken<ResponseJson<RespVividNessList>>() {
                }.getType()));

    }

    /**
     * 获取陈列检查结果
     */
    public  void  loadAiVividCheckResult() {
        // Same flow as loadAiVividnessResult. It differs only in the AI method name and in the
        // result and event types.
        String orderId = "";
        CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryNotComplete();
        if (completedVisitEntity != null) {
            orderId = completedVisitEntity.getGuid();
        }
        if(TextUtils.isEmpty(orderId)){
            SnowToast.showShort(R.string.toast_smart_report_product_load_params_null_please_retry_again,false);
            return;
        }
        JsonCallback<ResponseJson<RespVividCheckList>> callback = new JsonCallback<ResponseJson<RespVividCheckList>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<RespVividCheckList>> response) {
                // As in the vividness query, only an ok body posts an event, and onError posts a
                // null AiVividCheckResultEvent.
                if (response != null && response.body() != null) {
                    if (response.body().isOk()) {
                        ResponseJson<RespVividCheckList> responseResult = response.body();
                        EventBus.getDefault().post(new AiVividCheckResultEvent(responseResult.data));
                    }
                }
            }

            @Override
            public void onError(Response<ResponseJson<RespVividCheckList>> response) {
                super.onError(response);
                EventBus.getDefault().post(new AiVividCheckResultEvent(null));
            }
        };
        // ReqVividnessResult is reused as the request entity, so this query sends the same guid
        // parameter as the vividness query.
        ReqVividnessResult entity = new ReqVividnessResult(orderId);
        PostRequest post = OkGo.<ResponseJson<RespVividCheckList>>post(CrmNetworkUtils.getUrl()).tag(activity);
        CRMRequestHttpData<UrlInfo, Map<String, String>> crmRequestHttpData = getCRMAIRequestHttpData("crb.crbsys.appser.ai.generalProxy");
        CRMRequestHttpData<UrlInfo, Map<String, String>> data =
                crmRequestHttpData.setData("crmai.AIMobilePictureGatherApi.queryVividCheck").setPara(new ResponseJson<>().setData(entity));
        post.upJson(data.toJson()).execute(callback.
                setType(new TypeToken<ResponseJson<RespVividCheckList>>() {
                }.getType()));

    }

}
