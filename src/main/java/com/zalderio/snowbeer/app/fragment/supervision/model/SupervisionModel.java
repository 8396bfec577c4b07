/*
 * Builds and sends the supervision screens' server calls. Each method gathers its parameters,
 * wraps them with a service name in a CRMRequestHttpData body, and posts it as JSON with OkGo to
 * the one URL from CrmNetworkUtils.getUrl(), so the service name, not the URL, picks the endpoint.
 * Calls run asynchronously: each method returns at once and the reply reaches the caller only
 * through the JsonCallback, whose target type is set from a TypeToken just before execute. Every
 * request is tagged with the inherited activity, so OkGo can cancel them together by that tag.
 */
package com.zalderio.snowbeer.app.fragment.supervision.model;

import android.content.Context;
import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.entity.ChooseOrgEntity;
import com.zalderio.snowbeer.app.entity.SupervisionLookDetilsBean;
import com.zalderio.snowbeer.app.entity.bean.TaskPerson;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.supervision.SupervisionEntity;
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
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupervisionModel extends BaseModel {

    private Map<String, String> param = Maps.newHashMap();

    public SupervisionModel(Context activity) {
        super(activity);
        // appuser goes into the instance map only when Global.getUser() returns non-null;
        // otherwise this map stays empty.
        if (Global.getUser() != null) {
            param.put("appuser", Global.getAppuser());
        }
    }

    /**
     * The two dates and ywx are sent as given, with no checks, next to appuser.
     */
    public void getSupervisionLookDetils(String start_date, String end_date,String ywx, JsonCallback<ResponseJson<SupervisionLookDetilsBean>> callback) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("appuser", Global.getAppuser());
        param.put("start_date", start_date);
        param.put("end_date", end_date);
        param.put("ywx", ywx);
        // The anonymous TypeToken subclass keeps the full generic type
        // ResponseJson<SupervisionLookDetilsBean> at runtime, which erasure would otherwise lose,
        // so the callback knows what to parse the reply into.
        OkGo.<ResponseJson<SupervisionLookDetilsBean>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("henineKenService.if8215")
                        .setPara(new ResponseJson().setData(param)) // 这里是请求参数
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<SupervisionLookDetilsBean>>() {
                }.getType()));
    }

    /**
     * One service serves two modes chosen by im_guid: a paged list, or a lookup of one item with
     * the caller's coordinates.
     */
    public void getSupervisionPlan(String im_guid, int pageNo,String latitude,String longitude,JsonCallback<ResponseJson<SupervisionEntity>> callback) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("appuser", Global.getAppuser());
        // TextUtils.isEmpty is true for both null and "", so either picks the paged mode and the
        // coordinates are not sent. Example: im_guid null and pageNo 3 give appuser, pageNo "3"
        // and pageSize "10".
        if (TextUtils.isEmpty(im_guid)) {
            param.put("pageNo", pageNo + "");
            param.put("pageSize", "10");
        }else {
            // With an im_guid, pageNo is ignored and the coordinates go out under the zzlatitude
            // and zzlongitude keys.
            param.put("im_guid", im_guid);
            param.put("zzlatitude", latitude);
            param.put("zzlongitude", longitude);
        }
        OkGo.<ResponseJson<SupervisionEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("supervisorVisitPlanService.get")
                        .setPara(new ResponseJson().setData(param)) // 这里是请求参数
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<SupervisionEntity>>() {
                }.getType()));
    }
    /**
     * Same service and branching as getSupervisionPlan, except that ywx is added only in the
     * im_guid branch; in paged mode the ywx argument is not sent.
     */
    public void getSupervisionPlan2(String im_guid, int pageNo,String latitude,String longitude,String ywx,JsonCallback<ResponseJson<SupervisionEntity>> callback) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("appuser", Global.getAppuser());
        if (TextUtils.isEmpty(im_guid)) {
            param.put("pageNo", pageNo + "");
            param.put("pageSize", "10");
        }else {
            param.put("im_guid", im_guid);
            param.put("zzlatitude", latitude);
            param.put("zzlongitude", longitude);
            param.put("ywx",ywx);
        }
        OkGo.<ResponseJson<SupervisionEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("supervisorVisitPlanService.get")
                        .setPara(new ResponseJson().setData(param)) // 这里是请求参数
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<SupervisionEntity>>() {
                }.getType()));
    }
    /**
     * Sends only appuser to userService.getOrg.
     */
    public void getOrg(JsonCallback<ResponseJson<ChooseOrgEntity>> callback) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("appuser", Global.getAppuser());
        OkGo.<ResponseJson<ChooseOrgEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("userService.getOrg")
                        .setPara(new ResponseJson().setData(param)) // 这里是请求参数
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<ChooseOrgEntity>>() {
                }.getType()));
    }

    /**
     * Unlike the map-based calls above, this sends the caller's SupervisorPlanReqEntity as the
     * parameter object and adds no appuser itself, so what the service receives is whatever the
     * caller set on the entity.
     */
    public void getSupervisorPlanPerson(SupervisorPlanReqEntity params, JsonCallback<ResponseJson<List<SupervisorPlanPersonEntity>>> callback) {
        OkGo.<ResponseJson<List<SupervisorPlanPersonEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("workCircleVisitMessageService.getDistributOrTerminalOfSupervisor")
                        .setPara(new ResponseJson().setData(params)) // 这里是请求参数
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<List<SupervisorPlanPersonEntity>>>() {
                }.getType()));
    }

    /**
     * Takes the same request entity type as getSupervisorPlanPerson but names a different service
     * and expects a list of TempleteEntity back.
     */
    public void getSupervisorTemplete(SupervisorPlanReqEntity params, JsonCallback<ResponseJson<List<TempleteEntity>>> callback) {
        OkGo.<ResponseJson<List<TempleteEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("workCircleVisitMessageService.getDistributOrTerminalOfSupervisorTemplate")
                        .setPara(new ResponseJson().setData(params)) // 这里是请求参数
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<List<TempleteEntity>>>() {
                }.getType()));
    }

    /**
     * The reply is parsed only as ResponseJson<Object>, so no typed payload comes back and the
     * callback mainly reports success or failure.
     */
    public void createSupervisorPlan(SupervisorPlanReqEntity params, JsonCallback<ResponseJson<Object>> callback) {
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("workCircleVisitMessageService.uploadSupervisorPlan")
                        .setPara(new ResponseJson().setData(params)) // 这里是请求参数
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }


    /**
     * The caller's HashMap is sent unchanged; appuser is not added here.
     */
    public void getTaskPersonalListNew(HashMap<String, String> params, JsonCallback<ResponseJson<TaskPerson>> callback) {
        OkGo.<ResponseJson<TaskPerson>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("workTaskService.getWorkTaskPersonnelNewList")
                        .setPara(new ResponseJson().setData(params)) // 这里是请求参数
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<TaskPerson>>() {
                }.getType()));
    }

    /**
     * Takes a raw Map, so the compiler checks neither key nor value types; the map is sent exactly
     * as given, with no appuser added.
     */
    public void getTerminalListData(Map param, JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>> callback) {
        OkGo.<ResponseJson<List<SupervisionTerminalEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("terminalService.terminalByParamAndScreen")
                        .setPara(new ResponseJson().setData(param)) // 这里是请求参数
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<List<SupervisionTerminalEntity>>>() {
                }.getType()));
    }

    /**
     * Same parameter handling and reply type as getTerminalListData, sent under a different
     * service name.
     */
    public void getIF8171LstNew(Map param, JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>> callback) {
        OkGo.<ResponseJson<List<SupervisionTerminalEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("workCircleVisitMessageServiceNew.getIF8171LstNew")
                        .setPara(new ResponseJson().setData(param)) // 这里是请求参数
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<List<SupervisionTerminalEntity>>>() {
                }.getType()));
    }

}
