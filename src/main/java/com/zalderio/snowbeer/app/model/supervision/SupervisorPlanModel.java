/*
 * Sends the supervision plan requests to the CRM backend. Each method posts JSON to the single URL
 * from CrmNetworkUtils.getUrl(), naming a server service method such as
 * supervisorPlanService.getSupervisorPlan and wrapping its parameters in a ResponseJson. Every
 * request is tagged with the activity held by BaseModel, so OkGo can cancel requests by that tag.
 * Most methods give the caller's JsonCallback a Gson TypeToken type so the reply parses into the
 * matching entity. getDealerStock instead supplies its own callback and writes the returned stock
 * list to the local database.
 */
package com.zalderio.snowbeer.app.model.supervision;

import android.content.Context;

import com.zalderio.snowbeer.app.db.helper.DealerInStockDownEntityHelper;
import com.zalderio.snowbeer.app.entity.DealerInStockDownEntity;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.SupervisionDealerVisitEntity;
import com.zalderio.snowbeer.app.entity.TaskPersonalEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.supervision.SupervisorPlanEntity;
import com.zalderio.snowbeer.app.entity.supervision.SupervisorPlanPersonEntity;
import com.zalderio.snowbeer.app.entity.supervision.SupervisorPlanReqEntity;
import com.zalderio.snowbeer.app.entity.supervision.TempleteEntity;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every method returns void, and results arrive later in a callback instead of to the caller.
 */
public class SupervisorPlanModel extends BaseModel {

    public SupervisorPlanModel(Context activity) {
        super(activity);
    }
    //方案人员
    public void getSupervisorPlanPerson(SupervisorPlanReqEntity param, JsonCallback<ResponseJson<List<SupervisorPlanPersonEntity>>> callback) {
        // The anonymous TypeToken subclass keeps the full List<SupervisorPlanPersonEntity> type
        // past erasure, so the callback can parse the data field into entities rather than raw
        // maps. The same pattern repeats in every method below.
        OkGo.<ResponseJson<List<SupervisorPlanPersonEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData().setData("supervisorPlanService.getSupervisorPlanPerson")
                        .setPara(new ResponseJson<>().setData(param))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<List<SupervisorPlanPersonEntity>>>() {
                }.getType()));
    }
    //获取模板信息
    public void getSupervisorTemplete(SupervisorPlanReqEntity param, JsonCallback<ResponseJson<List<TempleteEntity>>> callback) {
        // Uses the same request shape and the same SupervisorPlanReqEntity as the person query;
        // only the service name and the parsed TempleteEntity list differ.
        OkGo.<ResponseJson<List<TempleteEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData().setData("supervisorPlanService.getSupervisorTemplete")
                        .setPara(new ResponseJson<>().setData(param))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<List<TempleteEntity>>>() {
                }.getType()));
    }
    //获取计划信息
    public void getSupervisorPlan(SupervisorPlanReqEntity param, JsonCallback<ResponseJson<List<SupervisorPlanEntity>>> callback) {
        // Plan records come back as a list, so an empty result reaches the callback as a list
        // rather than as a failure, provided the server sends an empty array.
        OkGo.<ResponseJson<List<SupervisorPlanEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData().setData("supervisorPlanService.getSupervisorPlan")
                        .setPara(new ResponseJson<>().setData(param))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<List<SupervisorPlanEntity>>>() {
                }.getType()));
    }
    //创建巡访计划
    public void createSupervisorPlan(SupervisorPlanReqEntity param, JsonCallback<ResponseJson<Object>> callback) {
        // The creation reply is parsed as ResponseJson<Object>, so the caller can read only the
        // status and an untyped data payload.
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData().setData("supervisorPlanService.createSupervisorPlan")
                        .setPara(new ResponseJson<>().setData(param))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }

    public void getTaskPersonalList(JsonCallback<ResponseJson<TaskPersonalEntity>> callback) {
        // Unlike the plan queries, this sends only the current app user, read from Global at call
        // time.
        Map<String, String> param = Maps.newHashMap();
        param.put("appuser", Global.getAppuser());

        OkGo.<ResponseJson<TaskPersonalEntity>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData().setData("workTaskService.getWorkTaskPersonnelList")
                        .setPara(new ResponseJson<>().setData(param))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<TaskPersonalEntity>>() {
                }.getType()));
    }

    /**
     * Overrides the dealer list query from BaseModel and sends the current app user to
     * dealersInspectorService.dealersList.
     */
    @Override
    public void getCheckDealerList(JsonCallback<ResponseJson<SupervisionDealerVisitEntity>> callback) {
        HashMap<String, String> tempParam = new HashMap<>();
        tempParam.put("appuser", Global.getAppuser());
        OkGo.<ResponseJson<SupervisionDealerVisitEntity>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData().setData("dealersInspectorService.dealersList")
                        .setPara(new ResponseJson<>().setData(tempParam))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<SupervisionDealerVisitEntity>>() {
                }.getType()));
    }

    public void getDealerStock(String otcd, String type) {
        HashMap<String, String> tempParam = new HashMap<>();
        // The dealer code goes to the server under the key dtcd, even though the argument is named
        // otcd.
        tempParam.put("dtcd", otcd);
        tempParam.put("appuser", Global.getAppuser());

        // There is no caller callback here, so results reach the rest of the app only through the
        // local database.
        OkGo.<ResponseJson<List<DealerInStockDownEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData().setData("dealerService.dealerRepertoryList")
                        .setPara(new ResponseJson<>().setData(tempParam))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<List<DealerInStockDownEntity>>>(activity) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<DealerInStockDownEntity>>> response) {
                        // A null response or a non-ok body is dropped without any effect, which
                        // leaves the stored stock as it was.
                        if (response != null && response.body() != null && response.body().isOk()) {
                            List<DealerInStockDownEntity> entities = response.body().data;
                            // Each entity is stamped with the caller's type before the list and
                            // the same type are passed to saveEntity. For example, calling with
                            // type "1" marks every returned row "1".
                            for (DealerInStockDownEntity entity : entities) {
                                entity.setType(type);
                            }
                            DealerInStockDownEntityHelper.getInstance().saveEntity(entities, type);
                        }
                    }
                }.setType(new TypeToken<ResponseJson<List<DealerInStockDownEntity>>>() {
                }.getType()));
    }

    /**
     * The caller's map is forwarded unchanged, and nothing, not even appuser, is added here.
     */
    public void getIF8169LstNew(Map<String, Object> map, JsonCallback<ResponseJson<List<DistributorsEntity>>> callback) {
        OkGo.<ResponseJson<List<DistributorsEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData().setData("workCircleVisitMessageServiceNew.getIF8169LstNew")
                        .setPara(new ResponseJson<>().setData(map))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<List<DistributorsEntity>>>() {
                }.getType()));
    }
}
