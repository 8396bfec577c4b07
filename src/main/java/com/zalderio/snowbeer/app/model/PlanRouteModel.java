/*
 * Builds the JSON requests for visit plans, routes, terminals and organisations, and posts each
 * one to the single CRM URL with the calling activity as the request tag. Every request wraps a
 * service name and a parameter map or bean in CRMRequestHttpData, and hands a Gson type to the
 * JsonCallback so the generic reply can be parsed. Most methods pass the reply straight to the
 * caller's callback. createTempModel(entity), createVisitTempModel and addVisitRouteTerm handle
 * the reply here instead. The two upload methods then chain into getVisitPlan(String), which saves
 * the returned plans into the local tables, posts EventBus events and finishes the screen.
 */
package com.zalderio.snowbeer.app.model;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanTermsEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteTermEntity;
import com.zalderio.snowbeer.app.db.helper.VisitPlanHelper;
import com.zalderio.snowbeer.app.db.helper.VisitPlanTermsHelper;
import com.zalderio.snowbeer.app.entity.ChooseOrgEntity;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.PlanAndTermEntity;
import com.zalderio.snowbeer.app.entity.RouteTerminalHandleEntity;
import com.zalderio.snowbeer.app.entity.VisitTerminalEntity;
import com.zalderio.snowbeer.app.entity.VisitrouteAndTermEntity;
import com.zalderio.snowbeer.app.entity.bean.RouteAddDelBean;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.HomeVisitItemRefreshEvent;
import com.zalderio.snowbeer.app.event.PlanCreateEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.offline.OfflineEntity;
import com.zalderio.snowbeer.app.offline.TempPlanEntity;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.offline.OfflineHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PlanRouteModel extends BaseModel {
    /**
     * Shared parameter map. It holds appuser from construction, but getVisitRoutes and the two
     * String-keyed getVisitPlan overloads replace it with a fresh map on every call. Any code
     * reading this field later sees whatever the last of those calls left.
     */
    private Map<String, String> param = Maps.newHashMap();

    /**
     * The appuser is added only when a user is logged in, so a model built before login starts
     * with an empty map.
     */
    public PlanRouteModel(BaseActivity baseActivity) {
        super(baseActivity);
        if (Global.getUser() != null) {
            param.put("appuser", Global.getAppuser());
        }
    }

    /**
     * Uploads a temporary plan and waits for the server to accept it. Only then does it refetch
     * all plans through getVisitPlan("PLAN_CREATE"), so the local tables are rebuilt from the
     * server's copy rather than from the entity sent.
     */
    public void createTempModel(TempPlanEntity entity) {
        OkGo.post(CrmNetworkUtils.getUrl()).tag(activity).upJson(new CRMRequestHttpData()
                .setData("planService.uploadPlanList")
                .setPara(new ResponseJson().setData(entity)).toJson())
                .execute(new JsonCallback<ResponseJson<Object>>(activity) {

                    @Override
                    public void onStart(Request<ResponseJson<Object>, ? extends Request> request) {
                        super.onStart(request);
                        // Both the activity reference and the screen it yields are checked, so no
                        // dialog is shown once the screen is gone.
                        if (activity != null && activity.get() != null) {
                            activity.get().showLoadingDialog(false);
                        }
                    }

                    @Override
                    public void onSuccess(Response<ResponseJson<Object>> response) {
                        // The refresh is chained only when HTTP succeeded, a body came back and
                        // that body reports ok. On any other outcome no refresh runs and nothing
                        // here finishes the screen.
                        if (response.isSuccessful() && response.body() != null && response.body().isOk()) {
                            getVisitPlan("PLAN_CREATE");
                        }
                    }
                }.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }

    /**
     * Requests one page of managed visit plans, with a fixed page size of 5. For example, nowPage
     * 3 asks for plans 11 to 15.
     */
    public void getVisitPlan(int nowPage, String str, JsonCallback<ResponseJson<List<VisitPlanEntity>>> callback) {

        HashMap<String, String> param = new HashMap<>();
        param.put("appuser", Global.getAppuser());
        param.put("pageNo", "" + nowPage);
        param.put("pageSize", "5");
        // The value "0" is sent as an empty i_org_station rather than as "0". Any other string,
        // null included, goes through the else-less branch as given.
        if (!TextUtils.equals(str, "0")) {
            param.put("i_org_station", str);
        } else {
            param.put("i_org_station", "");
        }

        // The TypeToken is set on the caller's callback so the list element type survives erasure
        // when the reply is parsed.
        OkGo.post(CrmNetworkUtils.getUrl()).tag(activity).upJson(new CRMRequestHttpData()
                .setData("visitPlanTermsService.getManageVisitPlan")
                .setPara(new ResponseJson().setData(param)).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<List<VisitPlanEntity>>>() {
                }.getType()));
    }


    //新建路线
    public void onCreateRoute(RouteAddDelBean bean, JsonCallback<ResponseJson<Object>> callback) {
        // The route bean goes under busdata beside appuser. onDelRoute uses the same shape and
        // differs only in the service name.
        HashMap<String, Object> param = new HashMap<>();
        param.put("appuser", Global.getAppuser());
        param.put("busdata", bean);

        OkGo.post(CrmNetworkUtils.getUrl()).tag(activity).upJson(new CRMRequestHttpData()
                .setData("terminaltypesService.createLine")
                .setPara(new ResponseJson().setData(param)).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }

    //删除路线
    public void onDelRoute(RouteAddDelBean delBean, JsonCallback<ResponseJson<Object>> callback) {

        // Same map layout as onCreateRoute, so one RouteAddDelBean type serves both creating and
        // deleting a line.
        HashMap<String, Object> param = new HashMap<>();
        param.put("appuser", Global.getAppuser());
        param.put("busdata", delBean);
        OkGo.post(CrmNetworkUtils.getUrl()).tag(activity).upJson(new CRMRequestHttpData()
                .setData("terminaltypesService.deleteLine")
                .setPara(new ResponseJson().setData(param)).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }

    //获取所有路线和终端
    public void getVisitRoutes(JsonCallback<ResponseJson<VisitrouteAndTermEntity>> callback) {
        // Replaces the shared field instead of using a local map, so the field is left holding
        // only appuser.
        param = new HashMap<>();
        param.put("appuser", Global.getAppuser());
        OkGo.post(CrmNetworkUtils.getUrl()).tag(activity).upJson(new CRMRequestHttpData()
                .setData("visitroutesService.getVisitrouteAndTerm")
                .setPara(new ResponseJson().setData(param)).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<VisitrouteAndTermEntity>>() {
                }.getType()));
    }

    @Override
    public void chooseType(JsonCallback<ResponseJson<ChooseOrgEntity>> callback) {
        // Fetches the user's organisation choices. The activity tag is set twice on this request;
        // both calls use the same object.
        HashMap<String, String> param = new HashMap<>();
        param.put("appuser", Global.getAppuser());
        OkGo.post(CrmNetworkUtils.getUrl()).tag(activity).upJson(new CRMRequestHttpData()
                .setData("userService.getOrg")
                .setPara(new ResponseJson().setData(param)).toJson())
                .tag(activity).execute(callback.setType(new TypeToken<ResponseJson<ChooseOrgEntity>>() {
        }.getType()));
    }

    /**
     * Sends the same upload and follows the same success path as createTempModel(TempPlanEntity).
     * A successful reply likewise triggers getVisitPlan("PLAN_CREATE").
     */
    public void createVisitTempModel(TempPlanEntity entity) {
        OkGo.post(CrmNetworkUtils.getUrl()).tag(activity).upJson(new CRMRequestHttpData()
                .setData("planService.uploadPlanList")
                .setPara(new ResponseJson().setData(entity)).toJson())
                .execute(new JsonCallback<ResponseJson<Object>>(activity) {

                    @Override
                    public void onStart(Request<ResponseJson<Object>, ? extends Request> request) {
                        super.onStart(request);
                        if (activity != null && activity.get() != null) {
                            activity.get().showLoadingDialog(false);
                        }
                    }

                    @Override
                    public void onSuccess(Response<ResponseJson<Object>> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().isOk()) {
                            getVisitPlan("PLAN_CREATE");

                        }
                    }
                }.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }

    /**
     * Queues the terminal upload for later instead of sending it now. It also writes matching
     * plan-terminal rows into the local table at once, so the screen can show the change before
     * syncing. entity must be non-null, since its description, guid and objectid are read
     * unconditionally.
     */
    public void submitVisitTerminalToOffline(VisitTerminalEntity bean, VisitPlanEntity entity) {
        CRMRequestHttpData crmRequestHttpData = new CRMRequestHttpData();
        // The full request JSON is built now and stored as text, so the offline queue can replay
        // it later without this model.
        String param = crmRequestHttpData.setPara(new ResponseJson().setData(bean)).setData("planService.uploadPlanTerminal").toJson();
        OfflineEntity entity1 = new OfflineEntity("添加终端行项目");
        entity1.setType("添加终端行项目");
        entity1.setParam(param);
        entity1.setDescribe(entity.getDescription());
        // A completed flag of 0 marks the queued entry as not yet sent.
        entity1.setIsCompleted(0);
        entity1.setInterfaceName("planService.uploadPlanTerminal");
        OfflineHelper.getInstance().save(activity, entity1);

        List<VisitPlanTermsEntity> list = Lists.newArrayList();

        // A null bean or one with no terminal ids adds no rows. An empty list is still saved, and
        // the event and finish below still run.
        if (bean != null && Lists.isNotEmpty(bean.getTerminalIds())) {
            for (String s : bean.getTerminalIds()) {
                VisitPlanTermsEntity visitPlanTermsEntity = new VisitPlanTermsEntity();
                // Each row points back to the plan in two ways: objectid takes the plan's guid and
                // zzobjectid7 takes the plan's objectid. frequency is fixed at "1" and zzvisit3 at
                // "0".
                visitPlanTermsEntity.setObjectid(entity.getGuid());
                visitPlanTermsEntity.setAppuser(Global.getAppuser());
                visitPlanTermsEntity.setZzfrequency("1");
                visitPlanTermsEntity.setZzpartner1(s);
                visitPlanTermsEntity.setZzvisit3("0");
                visitPlanTermsEntity.setZzobjectid7(entity.getObjectid());
                list.add(visitPlanTermsEntity);
            }
        }

        VisitPlanTermsHelper.getInstance().save(list);
        // PLAN_ADD is posted so listeners refresh from the local table just written. Closing the
        // screen then completes the flow with no server reply.
        EventBus.getDefault().post(new PlanCreateEvent(null, "PLAN_ADD"));
        activity.finish();
    }

    /**
     * Pulls all plans and plan-terminal rows for the user and writes them into the local tables.
     * str chooses which events follow. "PLAN_CREATE" and "PLAN_ADD" each post events and finish
     * the screen. Any other value only saves and shows the toast.
     */
    public void getVisitPlan(String str) {

        param = new HashMap<>();
        param.put("appuser", Global.getAppuser());
        OkGo.post(CrmNetworkUtils.getUrl()).tag(activity).upJson(new CRMRequestHttpData()
                .setData("visitingService.getPlanAndTerm")
                .setPara(new ResponseJson().setData(param)).toJson())
                .tag(activity).execute(new JsonCallback<ResponseJson<PlanAndTermEntity>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<PlanAndTermEntity>> response) {
                // When the body is missing or not ok, nothing is saved, no toast appears and the
                // screen stays open.
                if (response != null && response.body() != null && response.body().isOk()) {
                    PlanAndTermEntity planAndTermEntity = response.body().data; // 计划和行多条
                    // Plans are saved before their terminal rows, and both saves are synchronous.
                    // The data is therefore in the tables before any event below tells listeners
                    // to reload.
                    VisitPlanHelper.getInstance().saveEntitySync(planAndTermEntity.getVisitplans());
                    VisitPlanTermsHelper.getInstance().saveEntitySync(planAndTermEntity.getVisitplan_terms());
                    SnowToast.showSuccess("计划创建成功");

                    if (TextUtils.equals("PLAN_CREATE", str)) {
                        EventBus.getDefault().post(new PlanCreateEvent(null, "PLAN_CREATE"));
                        // Creation also notifies the visit-plan view and sends a home refresh
                        // event marked complete and successful, beyond the PlanCreateEvent that an
                        // add sends.
                        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_VISIT_PLAN));
                        HomeVisitItemRefreshEvent event = new HomeVisitItemRefreshEvent();
                        event.isComplete = true;
                        event.isSuccess = true;
                        EventBus.getDefault().post(event);
                        finish();

                    } else if (TextUtils.equals("PLAN_ADD", str)) {
                        EventBus.getDefault().post(new PlanCreateEvent(null, "PLAN_ADD"));
                        finish();
                    }
                }
            }

            @Override
            public void onStart(Request<ResponseJson<PlanAndTermEntity>, ? extends Request> request) {
                super.onStart(request);
                if (activity != null && activity.get() != null) {
                    activity.get().showLoadingDialog(false);
                }
            }
        }.setType(new TypeToken<ResponseJson<PlanAndTermEntity>>() {
        }.getType()));
    }

    /**
     * Sends a route-terminal change and handles the reply here. The toast tells the user to sync
     * by hand because nothing here updates the local tables.
     */
    public void addVisitRouteTerm(String nowBeenHanderString, RouteTerminalHandleEntity entity) {

        OkGo.post(CrmNetworkUtils.getUrl()).tag(activity).upJson(new CRMRequestHttpData()
                .setData("visitingService.updateDelPlan")
                .setPara(new ResponseJson().setData(entity)).toJson())
                .execute(new JsonCallback<ResponseJson<Object>>(activity) {
                    @Override
                    public void onStart(Request<ResponseJson<Object>, ? extends Request> request) {
                        super.onStart(request);
                        PlanRouteModel.this.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<ResponseJson<Object>> response) {
                        // Success here depends only on a non-null response with a successful HTTP
                        // status. The body's ok flag is not read, unlike the upload handlers
                        // above.
                        if (response != null && response.isSuccessful()) {
                            SnowToast.showSuccess("修改成功,请手动同步数据");
                            finish();
                        }
                    }
                }.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }

    /**
     * Requests one page of terminals for the given organisation, which is sent as appuser2. No
     * page size is set here.
     */
    public void getTerminalDate(String orgId, int pageNum,
                                JsonCallback<ResponseJson<PageEntity<TerminalEntity>>> callback) {
        HashMap<String, String> param = new HashMap<>();
        param.put("appuser", Global.getAppuser());
        param.put("appuser2", orgId);
        param.put("pageNo", pageNum + "");
        OkGo.post(CrmNetworkUtils.getUrl()).tag(activity).upJson(new CRMRequestHttpData()
                .setData("baseDataService.getTerminal")
                .setPara(new ResponseJson().setData(param)).toJson())
                .execute(callback.setType(
                        new TypeToken<ResponseJson<PageEntity<TerminalEntity>>>() {
                        }.getType()));
    }

    /**
     * The same service as getVisitRoutes(callback), but it adds id as appuser2 to query on behalf
     * of another user. Like that overload, it replaces the shared param field.
     */
    public void getVisitRoutes(String id, JsonCallback<ResponseJson<VisitrouteAndTermEntity>> callback) {
        param = new HashMap<>();
        param.put("appuser", Global.getAppuser());
        param.put("appuser2", id);
        OkGo.post(CrmNetworkUtils.getUrl()).tag(activity).upJson(new CRMRequestHttpData()
                .setData("visitroutesService.getVisitrouteAndTerm")
                .setPara(new ResponseJson().setData(param)).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<VisitrouteAndTermEntity>>() {
                }.getType()));
    }

    /**
     * Fetches plans and terms for the user given as appuser2 and leaves the reply to the caller.
     * Unlike getVisitPlan(String), nothing is saved locally here.
     */
    public void getVisitPlan(String id, JsonCallback<ResponseJson<PlanAndTermEntity>> callback) {
        param = new HashMap<>();
        param.put("appuser", Global.getAppuser());
        param.put("appuser2", id);
        OkGo.post(CrmNetworkUtils.getUrl()).tag(activity).upJson(new CRMRequestHttpData()
                .setData("visitingService.getPlanAndTerm")
                .setPara(new ResponseJson().setData(param)).toJson())
                .tag(activity).execute(callback.setType(new TypeToken<ResponseJson<PlanAndTermEntity>>() {
        }.getType()));
    }

    /**
     * Same upload as createTempModel(TempPlanEntity) without the loading dialog or the chained
     * refresh. The caller decides what a successful reply means.
     */
    public void createTempModel(TempPlanEntity entity, JsonCallback<ResponseJson<Object>> callback) {
        OkGo.post(CrmNetworkUtils.getUrl()).tag(activity).upJson(new CRMRequestHttpData()
                .setData("planService.uploadPlanList")
                .setPara(new ResponseJson().setData(entity)).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }

    /**
     * Same service and payload as addVisitRouteTerm, but the caller's callback handles the reply.
     */
    public void routeTerminalAddDelete(RouteTerminalHandleEntity entity, JsonCallback<ResponseJson<Object>> callback) {
        OkGo.post(CrmNetworkUtils.getUrl()).tag(activity).upJson(new CRMRequestHttpData()
                .setData("visitingService.updateDelPlan")
                .setPara(new ResponseJson().setData(entity)).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }

    /**
     * Builds a fresh map on each call, so the shared param field is never touched. appuser is
     * always present.
     */
    private HashMap<String, String> userParam(String id) {
        HashMap<String, String> param = new HashMap<>();
        param.put("appuser", Global.getAppuser());
        // A null or empty id leaves appuser2 out entirely. For example, userParam("") yields only
        // appuser, while userParam("42") adds appuser2 = "42".
        if (!TextUtils.isEmpty(id)) {
            param.put("appuser2", id);
        }
        return param;
    }

    //路线和终端关系
    public void getRouteTerm(String id, JsonCallback<ResponseJson<List<VisitRouteTermEntity>>> callback) {
        OkGo.post(CrmNetworkUtils.getUrl()).tag(activity).upJson(new CRMRequestHttpData()
                .setData("visitingService.getVisitrouteTerms")
                .setPara(new ResponseJson().setData(userParam(id))).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<List<VisitRouteTermEntity>>>() {
                }.getType()));
    }

    //拜访路线
    public void getVisitRouteList(String id, JsonCallback<ResponseJson<List<VisitRouteEntity>>> callback) {
        OkGo.post(CrmNetworkUtils.getUrl()).tag(activity).upJson(new CRMRequestHttpData()
                .setData("visitroutesService.get")
                .setPara(new ResponseJson().setData(userParam(id))).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<List<VisitRouteEntity>>>() {
                }.getType()));
    }

    //计划和终端关系
    public void getVisitPlanTerms(String id, JsonCallback<ResponseJson<List<VisitPlanTermsEntity>>> callback) {
        OkGo.post(CrmNetworkUtils.getUrl()).tag(activity).upJson(new CRMRequestHttpData()
                .setData("visitPlanTermsService.get")
                .setPara(new ResponseJson().setData(userParam(id))).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<List<VisitPlanTermsEntity>>>() {
                }.getType()));
    }

}
