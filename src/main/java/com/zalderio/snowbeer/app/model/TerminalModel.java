/*
 * Builds and posts CRM requests for retail terminals: adding, changing, closing and approving
 * them, and fetching lists for approval, supervision, system messages and the home page. Each
 * request wraps a service name and a parameter object in CRMRequestHttpData JSON and posts it with
 * OkGo to CrmNetworkUtils.getUrl(), tagged with the model's activity. Most read methods give the
 * caller's JsonCallback the Gson type to parse into and leave the result to it. The add and change
 * paths share downTerminal, which, after the server returns data, either refetches the terminal
 * and stores it locally or deletes the local copy, then posts a SimpleEvent on EventBus. Closing a
 * terminal does not post at once; it queues an OfflineEntity, and several write flows end in
 * updateApply, which toasts and finishes the screen.
 */
package com.zalderio.snowbeer.app.model;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEmployeeEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.fy.TerminalAddCheckEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.UniqueKeyHelper;
import com.zalderio.snowbeer.app.entity.ApprovalEnty;
import com.zalderio.snowbeer.app.entity.CsTerapplicationEntity;
import com.zalderio.snowbeer.app.entity.NewTerminalEntity;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.SalesmanManagerEntity;
import com.zalderio.snowbeer.app.entity.TerminalAddChangeEntity;
import com.zalderio.snowbeer.app.entity.TerminalApplyEntity;
import com.zalderio.snowbeer.app.entity.bean.ApplyNewBean;
import com.zalderio.snowbeer.app.entity.bean.SystemMessageBean;
import com.zalderio.snowbeer.app.entity.bean.TerminalVisitViewBean;
import com.zalderio.snowbeer.app.entity.bean.home.HomePageBean;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.offline.OfflineEntity;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.TerminalTypeConversionUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.offline.OfflineHelper;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineUtils;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TerminalModel extends BaseModel {

    public TerminalModel(Context activity) {
        super(activity);
    }

    /**
     * Sends a terminal change to terminalMessageService.changeTerminalMessage. It first checks
     * whether the logged-in user's partner id is still among the terminal's employees. If the user
     * is missing and visit is true, it shows an error and sends nothing. The result of that check
     * is carried into downTerminal, where it decides between deleting the local record and
     * replacing it with the server copy.
     */
    public void changeTerminal2(final NewTerminalEntity body, final String submitType, final boolean visit) {
        if (body != null) {
            CsTerapplicationEntity bean = body.getCs_terapplication();
            if (bean != null) {
                // A coordinate that is exactly the text "4.9E-324" is replaced by an empty string
                // before sending; any other value, including other tiny numbers, is sent
                // unchanged.
                if (TextUtils.equals("4.9E-324", bean.getZzlatitude())) {
                    bean.setZzlatitude("");
                }
                if (TextUtils.equals("4.9E-324", bean.getZzlongitude())) {
                    bean.setZzlongitude("");
                }
            }
        }
        // Starts true and flips only on a match, so an empty employee list counts as the user
        // having been removed. Example: employees [A, B] and user partner C leaves it true;
        // employees [A, C] sets it false.
        boolean isChanger = true;
        List<TerminalEmployeeEntity> employee = body.getEtEmployeeList();
        for (TerminalEmployeeEntity employeeEntity : employee) {
            if (TextUtils.equals(employeeEntity.getEmployee(), Global.getUser().getPartner())) {
                isChanger = false;
                break;
            }
        }
        // Only a change made during a visit is blocked. Outside a visit the change is sent, and
        // downTerminal later deletes the local terminal because the user is no longer an employee.
        if (isChanger) {
            if (visit) {
                SnowToast.showError("拜访中不允许删除当前操作业务员");
                return;
            }
        }


        String json = new CRMRequestHttpData<Object, Object>()
                .setData("terminalMessageService.changeTerminalMessage")
                .setPara(new ResponseJson<Object>().setData(body))
                .toJson();

        // isChanger is reassigned in the loop, so it is not effectively final and cannot be
        // captured by the anonymous callback; this final copy is what the callback reads.
        final boolean finalIsUpdate = isChanger;
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(json)
                .execute(new JsonCallback<ResponseJson<Object>>(activity) {

                    @Override
                    public void onSuccess(Response<ResponseJson<Object>> response) {
                        // Only a successful HTTP response is handled in this override; any other
                        // response does nothing here.
                        if (response != null && response.isSuccessful()) {
                            TerminalModel.this.dismissLoadingDialog();
                            OfflineHelper.getInstance().save(activity.get());
                            if (response.body() != null && response.body().data != null) {
                                // The server data is turned into text with toString() and parsed
                                // again in downTerminal; the changed terminal's bu_partner is
                                // passed so the local copy can be found when it must be deleted.
                                downTerminal(activity, finalIsUpdate, response.body().data.toString(), false, body.getCs_terapplication().getBu_partner());
                            } else {
                                // With no data in the reply, the success event is posted and the
                                // screen is finished at once, with no local database update.
                                EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_CHANGE_NEWS_APPLY_SUCCESS));
                                updateApply(R.string.text_submit_success);
                            }
                        }
                    }
                }.putType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }

    /**
     * Parses the submit result into a DataBean and, when its ev_partner is non-empty, fetches that
     * terminal through GetTerminalModel. The fetch result is applied to the local database, and
     * SimpleEventType.ON_TYPE_CHANGE_NEWS_APPLY_SUCCESS is posted once the write completes. If
     * parsing yields null, the method posts the event and finishes the screen instead. An empty
     * ev_partner ends the method with no event, toast or finish.
     */
    private void downTerminal(WeakReference<BaseActivity> activity, boolean finalIsUpdate, String id, boolean isAdd, String partner) {
        TerminalAddChangeEntity.DataBean bean = GsonUtil.fromJson(id, TerminalAddChangeEntity.DataBean.class);
        if (bean == null) {
            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_CHANGE_NEWS_APPLY_SUCCESS));
            updateApply(R.string.text_submit_success);
            return;
        }
        String value = bean.getEv_partner();
        if (!TextUtils.isEmpty(value)) {
            GetTerminalModel model = new GetTerminalModel(activity.get());
            model.getTerminal(value, new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>() {
                @Override
                public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                    // The dialog opened in onStart is closed before any check, so it is dismissed
                    // on the error returns below as well.
                    TerminalModel.this.dismissLoadingDialog();
                    // A missing reply, a missing body or a body whose isOk() is false are all
                    // reported with the same download-error toast.
                    if (response == null || response.body() == null || !response.body().isOk()) {
                        SnowToast.showError(this.activity.get().getString(R.string.down_message_error));
                        return;
                    }
                    PageEntity<TerminalEntity> entity = response.body().data;
                    if (entity == null) {
                        SnowToast.showError(this.activity.get().getString(R.string.down_message_error));
                        return;
                    }
                    List<TerminalEntity> data = entity.getCont();
                    // The user is still an employee, so the fetched terminal is stored. Only the
                    // first entry of the returned page is saved; an empty page shows the download
                    // error and posts no event.
                    if (!finalIsUpdate) {
                        // 新增
                        if (Lists.isNotEmpty(data)) {
                            // The save runs inside an Observable passed to
                            // RxUtil.newThreadSubscribe; the success event is posted from the
                            // subscriber only after the emitter calls onNext, so listeners see the
                            // saved row.
                            RxUtil.newThreadSubscribe(Observable.create(o -> {
                                        TerminalEntity db = data.get(0);
                                        TerminalHelper.getInstance().save(db);
                                        o.onNext("");
                                    }),
                                    s -> EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_CHANGE_NEWS_APPLY_SUCCESS)));
                        } else {
                            SnowToast.showError(this.activity.get().getString(R.string.down_message_error));
                        }
                    } else {
                        // The user is no longer an employee, so the fetched page is ignored and
                        // the local terminal with the given partner is deleted; if none is found,
                        // the event is still posted.
                        RxUtil.newThreadSubscribe(Observable.create(o -> {

                                    TerminalEntity terminalEntity = TerminalHelper.getInstance().queryTerminal(partner);
                                    if (terminalEntity != null) {
                                        TerminalHelper.getInstance().delete(terminalEntity);
                                    }
                                    o.onNext("");
                                }),
                                s -> EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_CHANGE_NEWS_APPLY_SUCCESS)));
                    }
                }


                // The default error handling runs first, then the download-error toast is added.
                @Override
                public void onError(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                    super.onError(response);
                    SnowToast.showError(this.activity.get().getString(R.string.down_message_error));
                }

                // Opens the loading dialog that the start of onSuccess closes.
                @Override
                public void onStart(Request<ResponseJson<PageEntity<TerminalEntity>>, ? extends Request> request) {
                    super.onStart(request);
                    TerminalModel.this.showLoadingDialog();
                }
            });
        }

    }


    /**
     * Queues a terminal close instead of posting it. The application gets an app_guid from
     * UniqueKeyHelper, the request JSON is built as for a direct call, and it is stored as an
     * OfflineEntity of type "终端关闭". The entity carries the interface name and the terminal name
     * for display. The user then sees the close-success toast, the screen is finished and the
     * replay-close event is posted.
     */
    public void closeTerminal(final NewTerminalEntity body) {

        String uniqueKey = UniqueKeyHelper.getInstance().queryUniqueKey("终端操作");
        if (body != null) {
            CsTerapplicationEntity bean = body.getCs_terapplication();
            if (bean != null) {
                bean.setApp_guid(uniqueKey);
                if (TextUtils.equals("4.9E-324", bean.getZzlatitude())) {
                    bean.setZzlatitude("");
                }
                if (TextUtils.equals("4.9E-324", bean.getZzlongitude())) {
                    bean.setZzlongitude("");
                }
            }
        }

        String json = new CRMRequestHttpData<Object, Object>()
                .setPara(new ResponseJson<Object>().setData(body))
                .setData("terminalMessageService.closeTerminalMessageChange")
                .toJson();
        // Stored with isCompleted 0 and the current time from OfflineTimeUtils; the saved param is
        // the full request JSON, so the queued entry can be sent later without rebuilding it.
        OfflineEntity entity = new OfflineEntity("终端操作");
        entity.setType("终端关闭");
        entity.setParam(json);
        entity.setDescribe(body.getCs_terapplication().getZappname());
        entity.setIsCompleted(0);
        entity.setCreateTime(OfflineTimeUtils.getInstance().getNowMillis());
        entity.setInterfaceName("terminalMessageService.closeTerminalMessageChange");
        OfflineHelper.getInstance().save(activity, entity);
        int msg = R.string.close_terminal_submit_success;
        // updateApply finishes the screen, but the method keeps running, so the EventBus post
        // below still happens after finish.
        updateApply(msg);
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_REPLAY_CLOSE_APPLY_SUCCESS));
    }

    /**
     * Works like changeTerminal2 but calls terminalMessageService.addTerminal, shows a loading
     * dialog while posting and shows a toast on error. The same employee check blocks a submit
     * during a visit when the current user is not listed.
     */
    public void addTerminal2(final NewTerminalEntity body, final boolean visit) {
        if (body != null) {
            CsTerapplicationEntity bean = body.getCs_terapplication();
            if (bean != null) {
                if (TextUtils.equals("4.9E-324", bean.getZzlatitude())) {
                    bean.setZzlatitude("");
                }
                if (TextUtils.equals("4.9E-324", bean.getZzlongitude())) {
                    bean.setZzlongitude("");
                }
            }
        }
        boolean isChanger = true;
        List<TerminalEmployeeEntity> employee = body.getEtEmployeeList();
        for (TerminalEmployeeEntity employeeEntity : employee) {
            if (TextUtils.equals(employeeEntity.getEmployee(), Global.getUser().getPartner())) {
                isChanger = false;
                break;
            }
        }
        if (isChanger) {
            if (visit) {
                SnowToast.showError("拜访中不允许删除当前操作业务员");
                return;
            }
        }
        String json = new CRMRequestHttpData<Object, Object>()
                .setData("terminalMessageService.addTerminal")
                .setPara(new ResponseJson<Object>().setData(body))
                .toJson();
        final boolean finalIsUpdate = isChanger;
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(json)
                .execute(new JsonCallback<ResponseJson<Object>>(activity) {
                    @Override
                    public void onStart(Request<ResponseJson<Object>, ? extends Request> request) {
                        super.onStart(request);
                        TerminalModel.this.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<ResponseJson<Object>> response) {
                        if (response != null && response.isSuccessful()) {
                            TerminalModel.this.dismissLoadingDialog();
                            OfflineHelper.getInstance().save(activity.get());
                            if (response.body() != null && response.body().data != null) {
                                // An empty partner is passed because a new terminal has no local
                                // copy yet; if the user is missing from the employees,
                                // downTerminal looks up and deletes by this empty partner.
                                downTerminal(activity, finalIsUpdate, response.body().data.toString(), true, "");
                            } else {
                                EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_CHANGE_NEWS_APPLY_SUCCESS));
                                updateApply(R.string.text_submit_success);
                            }
                        }
                    }


                    @Override
                    public void onError(Response<ResponseJson<Object>> response) {
                        super.onError(response);
                        // The default error handling runs first, then a fixed upload-error text is
                        // shown.
                        SnowToast.showError("数据上传错误");
                    }
                }.putType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }


    /**
     * Asks terminalService.checkTerminalType to check a terminal from its contact person, phone,
     * address and name. The terminal id is sent under the key "partner".
     */
    public void getCheckTerminalType(String terminalId, String zzperson, String zztelphone, String zappddress, String zappname, JsonCallback<ResponseJson<TerminalAddCheckEntity>> getCallback) {
        Map<String, Object> map = Maps.newHashMap();
        map.put("appuser", Global.getAppuser());

        Map<String, String> maptwo = Maps.newHashMap();
        maptwo.put("zzperson", zzperson);
        maptwo.put("zztelphone", zztelphone);
        maptwo.put("zappddress", zappddress);
        maptwo.put("zappname", zappname);
        maptwo.put("partner", terminalId);

        // The second map is merged into the first, so the server gets one flat object with appuser
        // next to the five fields; none of the keys overlap, so appuser is kept.
        map.putAll(maptwo);
        String body = new CRMRequestHttpData()
                .setData("terminalService.checkTerminalType")
                .setPara(new ResponseJson<Object>().setData(map))
                .toJson();
        OkGo.<ResponseJson<TerminalAddCheckEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(body)
                .execute(getCallback.setType(new TypeToken<ResponseJson<TerminalAddCheckEntity>>() {
                }.getType()));
    }


    /**
     * Sends only the current appuser; the callback receives the parsed salesman-manager list.
     */
    public void getSalesmanManager(JsonCallback<ResponseJson<List<SalesmanManagerEntity>>> getCallback) {
        Map<String, String> map = Maps.newHashMap();
        map.put("appuser", Global.getAppuser());
        String body = new CRMRequestHttpData()
                .setData("terminalMessageService.getSalesmanManager")
                .setPara(new ResponseJson<Object>().setData(map))
                .toJson();
        OkGo.<ResponseJson<List<SalesmanManagerEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(body)
                .execute(getCallback.setType(new TypeToken<ResponseJson<List<SalesmanManagerEntity>>>() {
                }.getType()));
    }

    /**
     * <p>离线队列中尚未上传的该类终端申请（类型如“终端关闭”）</p>
     */
    public List<TerminalApplyEntity> getTerminalApplyEntity(String type) {
        // Each queued NewTerminalEntity is converted in the order OfflineUtils returns it; nothing
        // queued gives an empty list, never null.
        List<TerminalApplyEntity> list = Lists.newArrayList();
        for (NewTerminalEntity entity : OfflineUtils.getNotUploadData(type, NewTerminalEntity.class)) {
            list.add(TerminalTypeConversionUtils.newTerminalApplyToTerminalApply(entity));
        }
        return list;
    }

    /**
     * Requests mobileApprovalLogService.getIncrementData for the current appuser; the caller's
     * callback gets an ApplyNewBean.
     */
    public void getTerminalApplyListOfToday(JsonCallback<ResponseJson<ApplyNewBean>> getCallback) {
        Map<String, String> map = Maps.newHashMap();
        map.put("appuser", Global.getAppuser());
        String body = new CRMRequestHttpData()
                .setData("mobileApprovalLogService.getIncrementData")
                .setPara(new ResponseJson<Object>().setData(map))
                .toJson();
        OkGo.<ResponseJson<ApplyNewBean>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(body)
                .execute(getCallback.setType(new TypeToken<ResponseJson<ApplyNewBean>>() {
                }.getType()));
    }

    /**
     * Turns the filter screen's TerminalVisitViewBean into the parameter map of
     * terminalService.terminalByParamAndScreen, adding the search text and the last location from
     * UserModel. If the bean has no zorg2, an error toast is shown and the method returns without
     * posting or calling the callback.
     */
    public void getTerminalListData(String data, TerminalVisitViewBean bean,String searchString, JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>> getCallback) {
        Map<String, String> map = Maps.newHashMap();
        map.put("isList", data);
        map.put("appuser", Global.getAppuser());
        map.put("lv_desc", searchString);
        map.put("zzlongitude",UserModel.getInstance().getLongitude());
        map.put("zzlatitude",UserModel.getInstance().getLatitude());

        map.put("office", bean.getZorg1());
        if (TextUtils.isEmpty(bean.getZorg2())) {
            SnowToast.showError("业务部数据异常");
            return;
        }
        map.put("ywb", bean.getZorg2());
        map.put("zgzz", TextUtils.isEmpty(bean.getZorg3()) ? "" : bean.getZorg3());
        map.put("yd", TextUtils.isEmpty(bean.getYwdb()) ? "" : bean.getYwdb());
        map.put("jxs", TextUtils.isEmpty(bean.getJxs()) ? "" : bean.getJxs());
        map.put("lx", TextUtils.isEmpty(bean.getBflx()) ? "" : bean.getBflx());
        // "0" and empty both mean no filter and send "". "1" and "2" become "01" and "02"; any
        // other value leaves the xyzd key out of the map.
        if(TextUtils.isEmpty(bean.getXy()) || TextUtils.equals(bean.getXy(), "0")){
            map.put("xyzd", "");
        }else{
            if(TextUtils.equals(bean.getXy(), "1")){
                map.put("xyzd", "01");
            }else if(TextUtils.equals(bean.getXy(), "2")){
                map.put("xyzd", "02");
            }
        }
        // The three type levels are sent only below a non-empty parent. Example: ywx "2", zdyjlx
        // "A" and empty zdejlx send zzstore_typ1 "2", zdyjlx "A" and zdejlx "", and the zdsjlx key
        // is left out.
        if(TextUtils.isEmpty(bean.getYwx()) || TextUtils.equals(bean.getYwx(), "0")){
            map.put("zzstore_typ1", "");
            map.put("zdyjlx", "");
            map.put("zdejlx", "");
            map.put("zdsjlx", "");
        }else{
            map.put("zzstore_typ1", bean.getYwx());
            if(!TextUtils.isEmpty(bean.getZdyjlx())){
                map.put("zdyjlx", bean.getZdyjlx());
                if(!TextUtils.isEmpty(bean.getZdejlx())){
                    map.put("zdejlx", bean.getZdejlx());
                    if(!TextUtils.isEmpty(bean.getZdsjlx())){
                        map.put("zdsjlx", bean.getZdsjlx());
                    }else{
                        map.put("zdsjlx", "");
                    }
                }else{
                    map.put("zdejlx", "");
                }
            }else{
                map.put("zdyjlx", "");
                map.put("zdejlx", "");
                map.put("zdsjlx", "");
            }
        }

        // As with the other filters, "0" or empty is sent as "", and any other value is sent as
        // is.
        if(TextUtils.isEmpty(bean.getHzfs()) || TextUtils.equals(bean.getHzfs(), "0")){
            map.put("zzfld00005v", "");
        }else{
            map.put("zzfld00005v", bean.getHzfs());
        }

        if(TextUtils.isEmpty(bean.getDlwz()) || TextUtils.equals(bean.getDlwz(), "0")){
            map.put("zzfld0000cg", "");
        }else{
            map.put("zzfld0000cg", bean.getDlwz());
        }

        // A distance range is sent only when the bean shows the distance filter; a distance type
        // other than 1, 2 or 3 leaves zdfw out.
        if(bean.isShowDistance()){
            switch (bean.getDistanceType()){
                case 1:
                    map.put("zdfw", "1");
                    break;
                case 2:
                    map.put("zdfw", "2");
                    break;
                case 3:
                    map.put("zdfw", "3");
                    break;
            }
        }

        // These two keys are added only when set, so an empty value leaves them out instead of
        // sending "".
        if(!TextUtils.isEmpty(bean.getHasadvent())){
            map.put("hasadvent", bean.getHasadvent());
        }

        if(!TextUtils.isEmpty(bean.getVisitfreq())){
            map.put("visitfreq", bean.getVisitfreq());
        }


        String body = new CRMRequestHttpData()
                .setData("terminalService.terminalByParamAndScreen")
                .setPara(new ResponseJson<Object>().setData(map))
                .toJson();
        OkGo.<ResponseJson<List<SupervisionTerminalEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(body)
                .execute(getCallback.setType(new TypeToken<ResponseJson<List<SupervisionTerminalEntity>>>() {
                }.getType()));
    }
    /**
     * Overload that lists terminals near a given Baidu location through
     * terminalService.getIF8153Lst. The coordinates become strings by concatenation, for example
     * 116.4 becomes "116.4".
     */
    public void getTerminalListData(BDLocation bdLocation, JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>> getCallback) {
        Map<String, String> map = Maps.newHashMap();
        map.put("appuser", Global.getAppuser());
        map.put("zzlongitude",  bdLocation.getLongitude() + "");
        map.put("zzlatitude", bdLocation.getLatitude() + "");
        String body = new CRMRequestHttpData()
                .setData("terminalService.getIF8153Lst")
                .setPara(new ResponseJson<Object>().setData(map))
                .toJson();
        OkGo.<ResponseJson<List<SupervisionTerminalEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(body)
                .execute(getCallback.setType(new TypeToken<ResponseJson<List<SupervisionTerminalEntity>>>() {
                }.getType()));
    }

    /**
     * The caller's map is sent as the parameter object unchanged, so it must already hold every
     * key workCircleVisitMessageServiceNew.getIF8171LstNew needs, including appuser.
     */
    public void getIF8171LstNew(Map map, JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>> getCallback) {

        String body = new CRMRequestHttpData()
                .setData("workCircleVisitMessageServiceNew.getIF8171LstNew")
                .setPara(new ResponseJson<Object>().setData(map))
                .toJson();
        OkGo.<ResponseJson<List<SupervisionTerminalEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(body)
                .execute(getCallback.setType(new TypeToken<ResponseJson<List<SupervisionTerminalEntity>>>() {
                }.getType()));
    }


    /**
     * Sends an approval decision through mobileApprovalService.upTerminal. On success it posts the
     * approval event and picks the toast from the body's mode before finishing the screen.
     */
    public void terminalApproval(final NewTerminalEntity body) {
        if (body != null) {
            CsTerapplicationEntity bean = body.getCs_terapplication();
            if (bean != null) {
                if (TextUtils.equals("4.9E-324", bean.getZzlatitude())) {
                    bean.setZzlatitude("");
                }
                if (TextUtils.equals("4.9E-324", bean.getZzlongitude())) {
                    bean.setZzlongitude("");
                }
            }
        }

        String json = new CRMRequestHttpData<Object, Object>()
                .setData("mobileApprovalService.upTerminal")
                .setPara(new ResponseJson<Object>().setData(body))
                .toJson();
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(json)
                .execute(new JsonCallback<ResponseJson<Object>>(activity) {
                    @Override
                    public void onStart(Request<ResponseJson<Object>, ? extends Request> request) {
                        super.onStart(request);
                        TerminalModel.this.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<ResponseJson<Object>> response) {
                        if (response != null && response.isSuccessful()) {
                            OfflineHelper.getInstance().save(activity.get());
                            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TERMINAL_APPROVAL_SUCCESS));
                            int msg = R.string.text_submit_success;
                            // Modes "0", "1" and "2" show the pass text, "4" the reply text and
                            // "5" the invite text; any other mode, such as "3" or null, keeps the
                            // plain submit-success text.
                            if (TextUtils.equals(body.getMode(), "0") || TextUtils.equals(body.getMode(), "1") || TextUtils.equals(body.getMode(), "2")) {
                                msg = R.string.text_submit_pass_success;
                            } else if (TextUtils.equals(body.getMode(), "4")) {
                                msg = R.string.text_submit_reply;
                            } else if (TextUtils.equals(body.getMode(), "5")) {
                                msg = R.string.text_submit_invit;
                            }
                            updateApply(msg);
                        }
                    }
                });
    }

    /**
     * Shows the given string resource as a short toast and finishes the model's activity when one
     * is held; with no activity, only the toast appears.
     */
    protected void updateApply(int msg) {
        SnowToast.showShort(msg, true);
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Fetches a page of approvals from mobileApprovalService.getMobileApproval. pageNo is sent as
     * given and pageSize as its string form. The search text is sent under "imei" and the filter
     * person under "created_by".
     */
    public void getApprovalList(String pageNo, int pageSize, String submode, String state, String filterPerson, String search, final JsonCallback<ResponseJson<ApprovalEnty>> getCallback) {
        Map<String, String> param = Maps.newHashMap();
        param.put("appuser", Global.getAppuser());
        param.put("pageNo", pageNo);
        param.put("pageSize", String.valueOf(pageSize));
        // "X" asks for all modes by sending im_all "X" with no submode key; any other value is
        // sent as submode.
        if (TextUtils.equals("X",submode)) {
            param.put("im_all", "X");
        }else {
            param.put("submode", submode);
        }
        param.put("im_status", state);
        param.put("imei", search);
        param.put("created_by", filterPerson);
        String body = new CRMRequestHttpData()
                .setData("mobileApprovalService.getMobileApproval")
                .setPara(new ResponseJson<Object>().setData(param))
                .toJson();
        OkGo.<ResponseJson<ApprovalEnty>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(body)
                .execute(getCallback.putType(new TypeToken<ResponseJson<ApprovalEnty>>() {
                }.getType()));
    }


// 消息——————————————————————————————
    public void getSystemMessage(String approve, int pageNo, final JsonCallback<ResponseJson<SystemMessageBean>> getCallback) {

        // The map holds Objects, so pageNo and the fixed page size of 10 are serialized as
        // numbers, unlike the string values other requests here send.
        Map<String, Object> parmMap = new HashMap();
        parmMap.put("appuser", Global.getAppuser());
        parmMap.put("type", approve);
        parmMap.put("pageNo", pageNo);
        parmMap.put("pageSize", 10);

        String body = new CRMRequestHttpData()
                .setData("messageService.listMessage")
                .setPara(new ResponseJson<Object>().setData(parmMap))
                .toJson();

        OkGo.<ResponseJson<SystemMessageBean>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .tag(activity)
                .upJson(body)
                .tag(activity)
                .execute(getCallback.setType(new TypeToken<ResponseJson<SystemMessageBean>>() {
                }.getType()));
    }

    /*首页信息*/
    public void homePageService(String replay, final JsonCallback<ResponseJson<HomePageBean>> getCallback) {
        // The parameters are built before the check, but an empty appuser still returns without
        // posting, so the callback is never called in that case.
        Map<String, String> param = Maps.newHashMap();
        param.put("appuser", Global.getAppuser());
        param.put("org_code", Global.getOrg());
        param.put("type", replay);
        if (TextUtils.isEmpty(Global.getAppuser())) {
            return;
        }

        String body = new CRMRequestHttpData()
                .setData("homePageService.get")
                .setPara(new ResponseJson<Object>().setData(param))
                .toJson();
        OkGo.<ResponseJson<HomePageBean>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(body)
                .execute(getCallback.setType(new TypeToken<ResponseJson<HomePageBean>>() {
                }.getType()));

    }

}
