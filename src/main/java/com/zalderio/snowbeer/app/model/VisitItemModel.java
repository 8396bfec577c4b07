/*
 * Issues the visit-related server calls of one screen and stores visit data locally for later
 * upload. Most methods build a parameter map from the global app user and area plus their
 * arguments. They wrap it as the data of a ResponseJson inside a CRMRequestHttpData that names a
 * backend service, then POST the JSON to CrmNetworkUtils.getUrl() through OkGo, leaving parsing to
 * the caller's JsonCallback once its type is set. Submit methods instead pass their own callback,
 * which shows the model's loading dialog, toasts on success and calls finish. Offline methods
 * serialize the same request envelope into an OfflineEntity saved through OfflineHelper, and one
 * method matches recognized product ids against the local product table.
 */
package com.zalderio.snowbeer.app.model;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.db.entity.ProductEntity;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.ProductEntityHelper;
import com.zalderio.snowbeer.app.entity.ElectronicSignDetailsEntity;
import com.zalderio.snowbeer.app.entity.ElectronicSignTerminalDataEntity;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.PromotionEntity;
import com.zalderio.snowbeer.app.entity.PromotionPolicyEntity;
import com.zalderio.snowbeer.app.entity.PromotionPolicyUploadEntity;
import com.zalderio.snowbeer.app.entity.ProtocolEntity;
import com.zalderio.snowbeer.app.entity.ProtocolTerminalDataEntity;
import com.zalderio.snowbeer.app.entity.ProtocolUploadEntity;
import com.zalderio.snowbeer.app.entity.bean.ChooseAddproductStringBean;
import com.zalderio.snowbeer.app.entity.expensepolicy.TerminalDevDetailEntity;
import com.zalderio.snowbeer.app.entity.expensepolicy.TerminalDevListEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.sales.specialitem.TerminalHighAllFragment;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.OfflineEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.offline.PriceExecEntity;
import com.zalderio.snowbeer.app.trax.entity.AiResultFinalEntity;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.offline.OfflineFileUtis;
import com.zalderio.snowbeer.app.utils.offline.OfflineHelper;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.utils.platform.bugly.BuglyExceptionManager;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.britevel.cre.frame.utils.UIUtils;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Every OkGo request built here is tagged with the activity held by BaseModel, and the same
 * reference serves as the context for callbacks, offline saves and navigation.
 */
public class VisitItemModel extends BaseModel {
    /**
     * Passes the context on to BaseModel; the methods below read it back as activity.
     */
    public VisitItemModel(Context activity) {
        super(activity);
    }

    /**
     * Queues a visit submission as an offline record instead of sending it now. The record holds
     * the full request JSON plus the service name in interfaceName, and the terminal name only
     * labels it.
     */
    public void submitVisitItemToOffline(DataBean dataBean, TerminalEntity terminal) {
        String terName = "";
        // A null terminal does not stop the save: it is reported to Bugly and appended to the
        // offline log with the app user, and the record is stored with an empty description.
        if (terminal == null) {
            BuglyExceptionManager.offlineDataSave("终端实体为空", "终端拜访", "");
            OfflineFileUtis.writeLog("用户=" + Global.getAppuser() + ",对象名称=终端实体,异常描述=" + "终端实体为空" + "\n");
        } else {
            terName = terminal.getNameorg1();
        }
        // The envelope is built the same way as an online request, so the stored param is the
        // complete JSON body for createVisitService.createVisitRequest2.
        String param = new CRMRequestHttpData()
                .setPara(new ResponseJson<DataBean>().setData(dataBean))
                .setData("createVisitService.createVisitRequest2")
                .toJson();
        // The end-visit methods below use the same constructor label but set a different type on
        // their records.
        OfflineEntity offlineEntity = new OfflineEntity("终端拜访");
        offlineEntity.setType("终端拜访");
        offlineEntity.setParam(param);
        offlineEntity.setDescribe(terName);
        // Creation time comes from OfflineTimeUtils, as for every offline record created in this
        // class.
        offlineEntity.setCreateTime(OfflineTimeUtils.getInstance().getNowMillis());
        offlineEntity.setInterfaceName("createVisitService.createVisitRequest2");

        // Saving and the success toast both depend on a live activity; with a null activity the
        // call ends silently and nothing is queued.
        if (activity != null) {
            OfflineHelper.getInstance().save(activity, offlineEntity);
            SnowToast.showShort(R.string.text_submit_success, true);
        }
    }


    /**
     * 结束拜访-离线数据保存
     */
    public void submitEndVisitToOffline(CompletedVisitEntity completedVisitEntity, DataBean dataBean, String terName, DialogPlus dialog) {
        // Builds the same envelope as submitVisitItemToOffline, then saves the record, deletes the
        // local draft and dismisses the dialog, in that order; dialog must be non-null for the
        // last step.
        String param = new CRMRequestHttpData()
                .setPara(new ResponseJson<DataBean>().setData(dataBean))
                .setData("createVisitService.createVisitRequest2")
                .toJson();

        OfflineEntity offlineEntity = new OfflineEntity("终端拜访");
        offlineEntity.setType("结束拜访");
        offlineEntity.setParam(param);
        offlineEntity.setDescribe(terName);
        // isCompleted is set to 0 only on the end-visit records; the plain visit record leaves it
        // unset.
        offlineEntity.setIsCompleted(0);
        offlineEntity.setCreateTime(OfflineTimeUtils.getInstance().getNowMillis());
        offlineEntity.setInterfaceName("createVisitService.createVisitRequest2");

        OfflineHelper.getInstance().save(activity, offlineEntity);
        SnowToast.showShort(R.string.text_submit_success, true);

        //删除草稿
        CompletedVisitHelper.getInstance().delete(completedVisitEntity);
        // The dialog closes only after the record is saved and the draft deleted, so if either
        // earlier step throws, the dialog stays open.
        dialog.dismiss();
    }

    /**
     * 结束拜访-离线数据保存-退出
     */
    public void submitEndVisitToOffline2(CompletedVisitEntity completedVisitEntity, DataBean dataBean, String terName, DialogPlus dialog) {

        // Same steps as submitEndVisitToOffline, followed by finishing the activity so the user
        // leaves the visit screen once the end-visit record is queued.
        String param = new CRMRequestHttpData()
                .setPara(new ResponseJson<DataBean>().setData(dataBean))
                .setData("createVisitService.createVisitRequest2")
                .toJson();

        OfflineEntity offlineEntity = new OfflineEntity("终端拜访");
        offlineEntity.setType("结束拜访");
        offlineEntity.setParam(param);
        offlineEntity.setDescribe(terName);
        offlineEntity.setIsCompleted(0);
        offlineEntity.setCreateTime(OfflineTimeUtils.getInstance().getNowMillis());
        offlineEntity.setInterfaceName("createVisitService.createVisitRequest2");

        OfflineHelper.getInstance().save(activity, offlineEntity);
        SnowToast.showShort(R.string.text_submit_success, true);

        //删除草稿
        CompletedVisitHelper.getInstance().delete(completedVisitEntity);

        dialog.dismiss();
        // Finishing is skipped when activity is null; the save, draft deletion and dialog
        // dismissal have already happened by then.
        if (activity != null) {
            activity.finish();
        }
    }




    /**
     * 执行-终端列表
     */
    public void getPromotionExecTerminal(String terminalNo, String typeId, int pageNo, JsonCallback<ResponseJson<PromotionEntity>> callback) {
        // Pages through execution terminals ten at a time. pageNo is sent as a string, so page 3
        // goes out as "3" with pageSize "10"; terminalNo travels under the key dealer and typeId
        // under saleline.
        Map<String, String> map = Maps.newHashMap();
        map.put("appuser", Global.getAppuser());
        map.put("regioncd", Global.getArea());
        map.put("dealer", terminalNo);
        map.put("saleline", typeId);
        map.put("pageNo", pageNo + "");
        map.put("pageSize", "10");

        // Tagging with the activity lets OkGo cancel this request together with the others
        // carrying the same tag.
        PostRequest request = OkGo.<ResponseJson<PromotionEntity>>post(CrmNetworkUtils.getUrl()).tag(activity);
        CRMRequestHttpData data = new CRMRequestHttpData()
                .setData("fy_promotionexecutionservice.spapiexcutionTerminalList")
                .setPara(new ResponseJson().setData(map));
        // setType hands the callback the full generic type captured by the anonymous TypeToken
        // subclass, so the body can be parsed into the nested generic classes despite erasure.
        request.upJson(data.toJson()).execute(callback.setType(new TypeToken<ResponseJson<PromotionEntity>>() {
        }.getType()));
    }


    /**
     * 执行-政策及产品
     */
    public void getPromotionPolicy(String terminalCode, JsonCallback<ResponseJson<List<PromotionPolicyEntity>>> callback) {
        // Returns the policies and products to execute for one terminal as a list, parsed by the
        // caller's callback.
        Map<String, String> map = Maps.newHashMap();
        map.put("appuser", Global.getAppuser());
        map.put("regioncd", Global.getArea());
        map.put("terminalNo", terminalCode);

        PostRequest request = OkGo.<ResponseJson<List<PromotionPolicyEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity);
        CRMRequestHttpData data = new CRMRequestHttpData()
                .setData("fy_promotionStrategyService.spapiexcutionPolicyList")
                .setPara(new ResponseJson().setData(map));
        request.upJson(data.toJson()).execute(callback.setType(new TypeToken<ResponseJson<List<PromotionPolicyEntity>>>() {
        }.getType()));
    }

    /**
     * 上传政策及产品
     */
    public void uploadPromotionPolicy(PromotionPolicyUploadEntity data) {
        // The upload entity is sent as the para data as it is; no appuser or regioncd is added
        // here.
        PostRequest request = OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl()).tag(activity);
        CRMRequestHttpData data1 = new CRMRequestHttpData()
                .setData("fy_promotionStrategyService.spapiexcutionPolicyExcute")
                .setPara(new ResponseJson().setData(data));


        // This request supplies its own callback, so the caller receives no response object; the
        // outcome shows only as the toast, the offline save and finish.
        request.upJson(data1.toJson()).execute(new JsonCallback<ResponseJson<Object>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                SnowToast.showShort(R.string.text_submit_success, true);
                // After success OfflineHelper.save is called with only the context, a different
                // overload from the record-saving calls elsewhere in this class.
                OfflineHelper.getInstance().save(activity.get());
                finish();
            }

            @Override
            public void onStart(Request<ResponseJson<Object>, ? extends Request> request) {
                // Qualified with VisitItemModel.this so the model's own loading dialog is shown
                // when the request starts, not a same-named member of the callback.
                VisitItemModel.this.showLoadingDialog();
            }
        });
    }


    /**
     * 执行-协议列表
     */
    public void getProtocolTerminalList(String terminalNo, int pageNo, JsonCallback<ResponseJson<ProtocolTerminalDataEntity>> callback) {
        // The terminalNo argument is sent under the key description, with ten rows per page.
        Map<String, String> map = Maps.newHashMap();
        map.put("appuser", Global.getAppuser());
        map.put("regioncd", Global.getArea());
        map.put("pageNo", pageNo + "");
        map.put("pageSize", "10");
        map.put("description", terminalNo);

        PostRequest request = OkGo.<ResponseJson<ProtocolTerminalDataEntity>>post(CrmNetworkUtils.getUrl()).tag(activity);
        CRMRequestHttpData data = new CRMRequestHttpData()
                .setData("fy_thoseAgreementsService.protocolexcutionFindTerminalList")
                .setPara(new ResponseJson().setData(map));
        request.upJson(data.toJson()).execute(callback.setType(new TypeToken<ResponseJson<ProtocolTerminalDataEntity>>() {
        }.getType()));
    }

    /**
     * 提交-终端停业
     */
    public void submitTerminalCloseDown(String terminalCode, String reason, String beginTime, String endTime) {
        // The reason and both dates are passed through as the caller formatted them; no parsing or
        // ordering check happens here.
        Map<String, String> map = Maps.newHashMap();
        map.put("appuser", Global.getAppuser());
        map.put("regioncd", Global.getArea());
        map.put("terminalNo", terminalCode);
        map.put("description", reason);
        map.put("start_date", beginTime);
        map.put("end_date", endTime);

        PostRequest request = OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl()).tag(activity);
        CRMRequestHttpData data1 = new CRMRequestHttpData()
                .setData("fy_terminalService.protocolexcutionTerminalSuspendAdd")
                .setPara(new ResponseJson().setData(map));


        request.upJson(data1.toJson()).execute(new JsonCallback<ResponseJson<Object>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                // Unlike the upload callbacks for policies, protocols and signatures, success here
                // does not call OfflineHelper.save.
                SnowToast.showShort(R.string.text_submit_success, true);
                finish();
            }

            @Override
            public void onStart(Request<ResponseJson<Object>, ? extends Request> request) {
                VisitItemModel.this.showLoadingDialog();
            }
        });
    }

    /**
     * 执行-协议选择
     */
    public void getProtocolList(int type, String TmnCD, JsonCallback<ResponseJson<List<ProtocolEntity>>> callback) {
        // Unlike the flat maps elsewhere, this call goes through the generic broadService.handler:
        // the business fields sit in a nested busdata map with capitalized keys, and intyp names
        // the target API path.
        HashMap<String, String> para = Maps.newHashMap();
        para.put("RegionCD", Global.getArea());
        para.put("TmnCD", TmnCD);

        HashMap<String, Object> map = Maps.newHashMap();
        map.put("busdata", para);
        map.put("appuser", Global.getAppuser());
        map.put("intyp", "/api/TP/ProtocolExcution/ProtocolList");

        PostRequest request = OkGo.<ResponseJson<List<ProtocolEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity);
        CRMRequestHttpData data = new CRMRequestHttpData()
                .setData("broadService.handler")
                .setPara(new ResponseJson().setData(map));
        request.upJson(data.toJson()).execute(callback.setType(
                new TypeToken<ResponseJson<List<ProtocolEntity>>>() {
                }.getType()));
    }


    /**
     * 执行-协议明细
     */
    public void getProtocolContent(String id, String TmnCD, JsonCallback<ResponseJson<ProtocolUploadEntity>> callback) {
        // month is the current time from OfflineTimeUtils formatted as yyyyMM, a four-digit year
        // followed by a two-digit month, so the detail is always requested for the present month.
        Map<String, String> map = Maps.newHashMap();
        map.put("appuser", Global.getAppuser());
        map.put("regioncd", Global.getArea());
        map.put("protocolId", id);
        map.put("terminalNo", TmnCD);
        map.put("month", TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(), "yyyyMM"));

        PostRequest request = OkGo.<ResponseJson<ProtocolUploadEntity>>post(CrmNetworkUtils.getUrl()).tag(activity);
        CRMRequestHttpData data = new CRMRequestHttpData()
                .setData("fy_thoseAgreementsService.protocolexcutionInfoGet")
                .setPara(new ResponseJson().setData(map));
        request.upJson(data.toJson()).execute(callback.setType(new TypeToken<ResponseJson<ProtocolUploadEntity>>() {
        }.getType()));
    }

    /**
     * 电子签字-终端列表
     */
    public void getElectronicSignTerminalList(String month, String description, int pageNo, JsonCallback<ResponseJson<ElectronicSignTerminalDataEntity>> callback) {
        // Both the month and description filters are sent as given, with the fixed page size of
        // ten.
        Map<String, String> map = Maps.newHashMap();
        map.put("appuser", Global.getAppuser());
        map.put("regioncd", Global.getArea());
        map.put("pageNo", pageNo + "");
        map.put("pageSize", "10");
        map.put("month", month);
        map.put("description", description);

        PostRequest request = OkGo.<ResponseJson<ElectronicSignTerminalDataEntity>>post(CrmNetworkUtils.getUrl()).tag(activity);
        CRMRequestHttpData data = new CRMRequestHttpData()
                .setData("fy_electronicVisaService.electronicVisaTerminalList")
                .setPara(new ResponseJson().setData(map));
        request.upJson(data.toJson()).execute(callback.setType(new TypeToken<ResponseJson<ElectronicSignTerminalDataEntity>>() {
        }.getType()));
    }

    /**
     * 电子签字-详情
     */
    public void getElectronicSignDetails(ProtocolEntity protocolEntity, JsonCallback<ResponseJson<ElectronicSignDetailsEntity>> callback) {
        // protocolEntity must be non-null; its protocolbaseinfoid, signbillid and tmncd fields
        // become protocolId, id and terminalNo.
        Map<String, String> map = Maps.newHashMap();
        map.put("appuser", Global.getAppuser());
        map.put("regioncd", Global.getArea());
        map.put("protocolId", protocolEntity.protocolbaseinfoid);
        map.put("id", protocolEntity.signbillid);
        map.put("terminalNo", protocolEntity.tmncd);

        PostRequest request = OkGo.<ResponseJson<ElectronicSignDetailsEntity>>post(CrmNetworkUtils.getUrl()).tag(activity);
        CRMRequestHttpData data = new CRMRequestHttpData()
                .setData("fy_electronicVisaService.electronicVisaTerminalInfo")
                .setPara(new ResponseJson().setData(map));
        request.upJson(data.toJson()).execute(callback.setType(new TypeToken<ResponseJson<ElectronicSignDetailsEntity>>() {
        }.getType()));
    }

    /**
     * 电子签字-提交
     */
    public void submitElectronicDetails(ElectronicSignDetailsEntity protocolUploadEntity) {
        // Same flow as uploadPromotionPolicy: the entity as data, the loading dialog on start,
        // then a toast, the offline save and finish on success.
        PostRequest request = OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl()).tag(activity);
        CRMRequestHttpData data1 = new CRMRequestHttpData()
                .setData("fy_electronicVisaService.electronicVisaInfoUpload")
                .setPara(new ResponseJson().setData(protocolUploadEntity));
        request.upJson(data1.toJson()).execute(new JsonCallback<ResponseJson<Object>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                SnowToast.showShort(R.string.text_submit_success, true);
                OfflineHelper.getInstance().save(activity.get());
                finish();
            }

            @Override
            public void onStart(Request<ResponseJson<Object>, ? extends Request> request) {
                VisitItemModel.this.showLoadingDialog();
            }
        });
    }

    /**
     * 终端开发列表
     */
    public void getTerminalDevList(JsonCallback<ResponseJson<List<TerminalDevListEntity>>> callback) {
        // Takes no filter beyond the app user and area.
        Map<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("regioncd", Global.getArea());

        PostRequest request = OkGo.<ResponseJson<List<TerminalDevListEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity);
        CRMRequestHttpData data = new CRMRequestHttpData()
                .setData("fy_terminalService.terminalDevelopList")
                .setPara(new ResponseJson().setData(map));
        request.upJson(data.toJson()).execute(callback.setType(new TypeToken<ResponseJson<List<TerminalDevListEntity>>>() {
        }.getType()));
    }

    /**
     * 获取终端开发-详情
     *
     * @param id 开发计划ID
     */
    public void getTerminalDevDetails(String id,
                                      JsonCallback<ResponseJson<TerminalDevDetailEntity>> callback) {

        // id is the development plan id; the result is parsed as a single TerminalDevDetailEntity.
        Map<String, String> map = Maps.newHashMap();
        map.put("appuser", Global.getAppuser());
        map.put("regioncd", Global.getArea());
        map.put("id", id);

        PostRequest request = OkGo.<ResponseJson<TerminalDevDetailEntity>>post(CrmNetworkUtils.getUrl()).tag(activity);
        CRMRequestHttpData data = new CRMRequestHttpData()
                .setData("fy_terminalService.terminalDevelopInfo")
                .setPara(new ResponseJson().setData(map));
        request.upJson(data.toJson()).execute(callback.setType(new TypeToken<ResponseJson<TerminalDevDetailEntity>>() {
        }.getType()));
    }


    /**
     * 选择协议
     *
     * @param interviewId 开发计划ID
     * @param protocolId  协议ID
     */
    public void confirmNegotiatePlan(String interviewId, String protocolId, JsonCallback<ResponseJson<Object>> callback) {

        // interviewId goes out under id, pairing the plan with the chosen protocolId; the caller's
        // callback handles the reply.
        Map<String, String> map = Maps.newHashMap();
        map.put("appuser", Global.getAppuser());
        map.put("regioncd", Global.getArea());
        map.put("id", interviewId);
        map.put("protocolId", protocolId);

        PostRequest request = OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl()).tag(activity);
        CRMRequestHttpData data = new CRMRequestHttpData()
                .setData("fy_terminalService.confirmNegotiatePlan")
                .setPara(new ResponseJson().setData(map));
        request.upJson(data.toJson()).execute(callback.setType(new TypeToken<ResponseJson<Object>>() {
        }.getType()));
    }

    /**
     * 结束谈判
     *
     * @param interviewId 开发计划ID
     * @param reason      结束原因
     */
    public void submitEndNegotiations(String interviewId, String reason) {
        // Sends the plan id and the reason under the keys id and description.
        Map<String, String> map = Maps.newHashMap();
        map.put("appuser", Global.getAppuser());
        map.put("regioncd", Global.getArea());
        map.put("id", interviewId);
        map.put("description", reason);

        PostRequest request = OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl()).tag(activity);
        CRMRequestHttpData data1 = new CRMRequestHttpData()
                .setData("fy_terminalService.terminalNegotiateStop")
                .setPara(new ResponseJson().setData(map));
        // The event and finish sit in onFinish rather than onSuccess. OkGo calls onFinish after
        // both success and error, so listeners are notified and finish runs whatever the result;
        // only the toast depends on success.
        request.upJson(data1.toJson()).execute(new JsonCallback<ResponseJson<Object>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                SnowToast.showShort(R.string.text_submit_success, true);
            }

            @Override
            public void onFinish() {
                // super.onFinish runs first so the base callback's own end-of-request handling
                // happens before the event is posted.
                super.onFinish();
                EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_ADD_ARRIVE_DETAIL_END));

                finish();
            }

            @Override
            public void onStart(Request<ResponseJson<Object>, ? extends Request> request) {
                VisitItemModel.this.showLoadingDialog();
            }
        });
    }

    /**
     * 提交-终端开发详情
     */
    public void submitTerminalDevDetails(TerminalDevDetailEntity uploadEntity) {
        // On success it posts ON_ADD_ARRIVE_DETAIL before finish is called, so subscribers receive
        // the event first.
        PostRequest request = OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl()).tag(activity);
        CRMRequestHttpData data1 = new CRMRequestHttpData()
                .setData("fy_terminalService.terminalDevelopInfoUpload")
                .setPara(new ResponseJson().setData(uploadEntity));
        request.upJson(data1.toJson()).execute(new JsonCallback<ResponseJson<Object>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                SnowToast.showShort(R.string.text_submit_success, true);
                EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_ADD_ARRIVE_DETAIL));
                finish();
            }

            @Override
            public void onStart(Request<ResponseJson<Object>, ? extends Request> request) {
                VisitItemModel.this.showLoadingDialog();
            }
        });
    }

    /**
     * 执行-提交
     */
    public void submitProtocolDetails(String submitJson, ProtocolUploadEntity protocolUploadEntity) {
        // Posts protocolUploadEntity as the para data of the protocol execution service, with the
        // same success handling as uploadPromotionPolicy.
        PostRequest request = OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl()).tag(activity);
        CRMRequestHttpData data1 = new CRMRequestHttpData()
                .setData("fy_thoseAgreementsService.protocolexcutionExcution")
                .setPara(new ResponseJson().setData(protocolUploadEntity));


        request.upJson(data1.toJson()).execute(new JsonCallback<ResponseJson<Object>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                SnowToast.showShort(R.string.text_submit_success, true);
                OfflineHelper.getInstance().save(activity.get());
                finish();
            }

            @Override
            public void onStart(Request<ResponseJson<Object>, ? extends Request> request) {
                VisitItemModel.this.showLoadingDialog();
            }
        });
    }

    /**
     * 获取签字照片
     */
    public void getSignPhoto(String id, JsonCallback<ResponseJson<PhotoUploadEntity>> callback) {
        // The id argument is sent under the key phone.
        HashMap<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("regioncd", Global.getArea());
        map.put("phone", id);
        PostRequest request = OkGo.<ResponseJson<PhotoUploadEntity>>post(CrmNetworkUtils.getUrl()).tag(activity);
        CRMRequestHttpData data = new CRMRequestHttpData()
                .setData("fy_commonsService.signPhoto")
                .setPara(new ResponseJson().setData(map));
        request.upJson(data.toJson()).execute(callback.setType(new TypeToken<ResponseJson<PhotoUploadEntity>>() {
        }.getType()));
    }

    /**
     * 电子签字-获取协议列表
     */
    public void getElectronicPolicy(String month, String TmnCD, JsonCallback<ResponseJson<List<ProtocolEntity>>> callback) {
        // Returns protocols for the given month and terminal as a ProtocolEntity list, the same
        // shape as getProtocolList but through a dedicated electronic-signature service.
        HashMap<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("regioncd", Global.getArea());
        map.put("month", month);
        map.put("terminalNo", TmnCD);
        PostRequest request = OkGo.<ResponseJson<List<ProtocolEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity);
        CRMRequestHttpData data = new CRMRequestHttpData()
                .setData("fy_electronicVisaService.protocolExcutionProtocolListSignBill")
                .setPara(new ResponseJson().setData(map));
        request.upJson(data.toJson()).execute(callback.setType(new TypeToken<ResponseJson<List<ProtocolEntity>>>() {
        }.getType()));
    }

    /**
     * Sends only the app user and im_zdbh, with no region, and the caller's callback parses a list
     * of SupervisionTerminalEntity.
     */
    public void getIF8171LstNew(String im_zdbh, JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>> callback) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("appuser", Global.getAppuser());
        queryMap.put("im_zdbh", im_zdbh);

        PostRequest request = (PostRequest) OkGo.<ResponseJson<List<SupervisionTerminalEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity);
        CRMRequestHttpData data1 = new CRMRequestHttpData()
                .setData("workCircleVisitMessageServiceNew.getIF8171LstNew")
                .setPara(new ResponseJson().setData(queryMap));

        request.upJson(data1.toJson()).execute(callback.setType(new TypeToken<ResponseJson<List<SupervisionTerminalEntity>>>() {
        }.getType()));
    }

    /**
     * Looks up a terminal by code through MessageModel and, when one is found, opens
     * TerminalHighAllFragment in view-only mode for it.
     */
    public void loadTerminalInfo(String terminalCode) {
        // An empty or null code shows an error toast and returns before any request is made.
        if (TextUtils.isEmpty(terminalCode)) {
            SnowToast.showError("终端为空");
            return;
        }
        MessageModel messageModel = new MessageModel(activity);
        messageModel.getTerminal(terminalCode, new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>(activity, true) {
            @Override
            public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                // A null response, a null body or a body that is not ok falls through without any
                // message; only an ok body is examined further.
                if (response != null && response.body() != null && response.body().isOk()) {
                    PageEntity<TerminalEntity> data = response.body().data;
                    if (data == null) {
                        // A null page and an empty content list both show the same
                        // unregistered-terminal error.
                        SnowToast.showError("该终端无基础信息，请确认终端是否为未注册终端");
                    } else {
                        List<TerminalEntity> terminalEntities = data.getCont();
                        if (Lists.isNotEmpty(terminalEntities)) {
                            // Only the first terminal of the page is used; a null first entry does
                            // nothing.
                            TerminalEntity terminalEntity = terminalEntities.get(0);
                            if (terminalEntity != null) {
                                // The bundle is passed under KEY_PARAM to a parent activity that
                                // hosts TerminalHighAllFragment.
                                Bundle bundle = new Bundle();
                                bundle.putString("TYPE", "VISITITEM_TERMINALENTITY");
                                bundle.putParcelable("KEY_TERMINAL", terminalEntity);
                                //仅查看高点达成
                                bundle.putBoolean("key_is_only_view_high_point_reached", true);
                                IntentBuilder
                                        .Builder()
                                        .putExtra("KEY_PARAM", bundle)
                                        .startParentActivity(activity.get(), TerminalHighAllFragment.class);
                            }
                        } else {
                            SnowToast.showError("该终端无基础信息，请确认终端是否为未注册终端");
                        }
                    }
                }
            }
        });
    }

    /**
     * 精确匹配SKU
     *
     * @param brandCode          品牌
     * @param productType        产品类型
     * @param region             区域
     * @param terminalType       终端类型
     * @param besideBarTag       识别出的产品ID
     * @param sortBarProductList 识别出的产品描述
     * @param displayList        已有的价格执行产品
     * @return 匹配到的产品
     */
    public List<ProductEntity> loadAiProductCoverCompareResult(String brandCode, String productType, String region, String terminalType, List<String> besideBarTag, List<String> sortBarProductList, List<PriceExecEntity> displayList) {
        // Works in two stages. First it rebuilds the add-product filter state with every option
        // unchosen and runs the local product list through it. Then it splits the recognized ids
        // into locally matched and unmatched products and drops those already in displayList.
        // besideBarTag and sortBarProductList are parallel lists, and both are shortened in place.
        List<ChooseAddproductStringBean> listsChoose = new ArrayList<>();
        List<ChooseAddproductStringBean> listsChoose2 = new ArrayList<>();
        List<ChooseAddproductStringBean> listsChoose3 = new ArrayList<>();
        // Brand options come from a string array resource, and setChoose(false) on each means no
        // brand is selected when the loops below read them.
        List<String> strings = Arrays.asList(UIUtils.getStringArray(R.array.addproductString3));
        for (int i = 0; i < strings.size(); i++) {
            ChooseAddproductStringBean chooseAddproductStringBean = new ChooseAddproductStringBean();
            chooseAddproductStringBean.setNameTitle(strings.get(i));
            chooseAddproductStringBean.setChoose(false);
            listsChoose.add(chooseAddproductStringBean);
        }
        List<String> strings2 = Arrays.asList(UIUtils.getResources().getStringArray(R.array.addproductString2));
        for (int i = 0; i < strings2.size(); i++) {
            ChooseAddproductStringBean chooseAddproductStringBean = new ChooseAddproductStringBean();
            chooseAddproductStringBean.setNameTitle(strings2.get(i));
            chooseAddproductStringBean.setChoose(false);
            listsChoose2.add(chooseAddproductStringBean);
        }
        // The three spec options are fixed here; index 0, the all-spec title, is the one
        // addProductRL checks.
        listsChoose3.add(new ChooseAddproductStringBean("全部规格", false));
        listsChoose3.add(new ChooseAddproductStringBean(">=400ml", false));
        listsChoose3.add(new ChooseAddproductStringBean("<400ml", false));
        // rl collects the filtered products: the LinkedHashSet drops entries equal to one already
        // added and keeps the query order, and lists then receives them in that order.
        List<ProductEntity> lists = new ArrayList<>();
        //获取终端的产品
        LinkedHashSet<ProductEntity> rl = new LinkedHashSet<>();
        // The local product lookup is given the terminal type, product type, brand code and
        // region; its result is walked by index below and must not be null.
        List<ProductEntity> list = ProductEntityHelper.getInstance().query(terminalType, "", productType, brandCode, "", region);
        //搜索内容
        String searchValue = "";
        // With an empty searchValue, split(" ") yields one empty string. split.length is then 1,
        // so the search branch below runs, but its isEmpty check skips that token and every
        // product passes.
        String[] split = searchValue.split(" ");
        //当前选择的品牌
        String chooseProductBrand = "";
        //当前选择的第二类
        String chooseProductSecondLine = "";
        // No option was marked chosen, so both loops end with the brand and second-line strings
        // still empty.
        for (ChooseAddproductStringBean chooseAddproductStringBean : listsChoose) {
            if (chooseAddproductStringBean.isChoose()) {
                chooseProductBrand = chooseAddproductStringBean.getNameTitle();
                break;
            }
        }
        for (ChooseAddproductStringBean chooseAddproductStringBean : listsChoose2) {
            if (chooseAddproductStringBean.isChoose()) {
                chooseProductSecondLine = chooseAddproductStringBean.getNameTitle();
                break;
            }
        }
        //按品牌及搜索内容筛选所有产品
        for (int i = 0; i < list.size(); i++) {
            // Trace for each product here: brand and second line are empty, so control reaches the
            // final else, the search test passes as described above, and addProductRL decides by
            // spec.
            ProductEntity productEntity = list.get(i);
            boolean isChooseBrand = false;
            //判断是否选择品牌
            if (!TextUtils.isEmpty(chooseProductBrand)) {
                // A brand title containing the xhgnxl resource text is split on it, and its first
                // part must also appear in the description. Two hard-coded brand titles use their
                // own substring rules, and any other title is a plain contains test.
                if (chooseProductBrand.contains(UIUtils.getString(R.string.xhgnxl))) {
                    String[] split1 = chooseProductBrand.split(UIUtils.getString(R.string.xhgnxl));
                    if (productEntity.getPrdesc().contains(UIUtils.getString(R.string.xhgnxl)) && productEntity.getPrdesc().contains(split1[0])) {
                        isChooseBrand = true;
                    }
                } else if (chooseProductBrand.contains("喜力经典")) {
                    if (productEntity.getPrdesc().contains("喜力") && !productEntity.getPrdesc().contains("喜力silver")) {
                        isChooseBrand = true;
                    }
                } else if (chooseProductBrand.contains("喜力星银")) {
                    if (productEntity.getPrdesc().contains("喜力silver")) {
                        isChooseBrand = true;
                    }
                } else {
                    isChooseBrand = productEntity.getPrdesc().contains(chooseProductBrand);
                }
                // When a second line is chosen as well, a product must match both the brand and
                // the second line.
                if (!TextUtils.isEmpty(chooseProductSecondLine)) {
                    boolean chooseSecond = productEntity.getPrdesc().contains(chooseProductSecondLine);
                    if (isChooseBrand && chooseSecond) {
                        addProductRL(rl, productEntity, listsChoose3);
                    }
                } else if (isChooseBrand) {
                    addProductRL(rl, productEntity, listsChoose3);
                }
            } else if (!TextUtils.isEmpty(chooseProductSecondLine)) {
                //判断是否选择第二类
                boolean chooseSecond = productEntity.getPrdesc().contains(chooseProductSecondLine);
                if (chooseSecond) {
                    addProductRL(rl, productEntity, listsChoose3);
                }
            } else {
                // Every non-empty space-separated token must appear in the product description;
                // one missing token rejects the product.
                if (split.length >= 1) {
                    boolean isSearch = true;
                    //搜索
                    for (int j = 0; j < split.length; j++) {
                        if (!TextUtils.isEmpty(split[j]) && !productEntity.getPrdesc().contains(split[j])) {
                            isSearch = false;
                            break;
                        }
                    }
                    if (isSearch) {
                        //添加搜索到的产品
                        addProductRL(rl, productEntity, listsChoose3);
                    }
                } else {
                    addProductRL(rl, productEntity, listsChoose3);
                }
            }
        }
        //将数据添加到产品list
        lists.addAll(rl);
        // aiZZBList collects the result: first the local products whose id was recognized, then
        // the recognized ids that had no match in the filtered list.
        List<ProductEntity> aiZZBList = Lists.newArrayList();
        // A null tag list becomes empty, so nothing matches and sortBarProductList is left
        // untouched.
        if (besideBarTag == null) {
            besideBarTag = Lists.newArrayList();
        }
        for (int i = 0; i < lists.size(); i++) {
            ProductEntity productEntity = lists.get(i);
            String productId1 = productEntity.getProductid();
            // Example: tags [A, B, C] with descriptions [dA, dB, dC] and product B in lists. B's
            // index is 1, so dB is removed by position and B by value, leaving [A, C] and [dA, dC]
            // still aligned.
            if (besideBarTag.contains(productId1)) {
                aiZZBList.add(productEntity);
                // remove(int) by position must run before the tag is removed, because indexOf
                // needs the tag still present to find its slot.
                sortBarProductList.remove(besideBarTag.indexOf(productId1));
                besideBarTag.remove(productId1);
            }
        }
        // The remaining tags pair with descriptions at the same index. Continuing the example, A
        // and C are looked up locally by id, or created holding just the id, and each gets its
        // recognized description, giving [B, A, C].
        if (besideBarTag.size() > 0) {
            for (int i = 0; i < besideBarTag.size(); i++) {
                ProductEntity productEntity = ProductEntityHelper.getInstance().query(besideBarTag.get(i));
                if (productEntity == null) {
                    productEntity = new ProductEntity();
                    productEntity.setProductid(besideBarTag.get(i));
                }
                // The recognized description replaces prdesc even on a product found locally;
                // products matched in the first loop keep their own.
                productEntity.setPrdesc(sortBarProductList.get(i));
                aiZZBList.add(productEntity);
            }
        }
        // Indexes the result by product id; if two entries share an id, the later one takes the
        // slot.
        HashMap<String, ProductEntity> stringProductEntityMap = new HashMap<>();
        for (int i = 0; i < aiZZBList.size(); i++) {
            stringProductEntityMap.put(aiZZBList.get(i).getProductid(), aiZZBList.get(i));
        }
        //删除产品
        for (int i = 0; i < displayList.size(); i++) {
            PriceExecEntity productEntity = displayList.get(i);
            // A displayed price-execution row whose zzmc equals a result product id removes that
            // product, so with A already displayed the example returns [B, C]. Removal is by
            // object and drops the first entry equal to the mapped one.
            if (stringProductEntityMap.containsKey(productEntity.getZzmc())) {
                aiZZBList.remove(stringProductEntityMap.get(productEntity.getZzmc()));
            }
        }
        return aiZZBList;
    }

    /**
     * 按规格筛选添加到rl
     *
     * @param rl            筛选结果
     * @param small         产品
     * @param listsChoose3  规格选项
     */
    private void addProductRL(LinkedHashSet<ProductEntity> rl, ProductEntity small, List<ChooseAddproductStringBean> listsChoose3) {
        // zz0040 is parsed as the number compared with 400, and an empty value counts as 0; a
        // non-numeric value throws NumberFormatException out of the caller's loop.
        int i = Integer.valueOf(TextUtils.isEmpty(small.getZz0040()) ? "0" : small.getZz0040());
        // The index is fixed at 0, so only the first option's title decides. With the list built
        // in loadAiProductCoverCompareResult that title is the all-spec one, and every product is
        // added; a zz0040 of 330 would be kept only if the first title were the under-400 one.
        int chooseProductNum = 0;
        if (TextUtils.equals(listsChoose3.get(chooseProductNum).getNameTitle(), "全部规格")) {
            rl.add(small);
        } else if (TextUtils.equals(listsChoose3.get(chooseProductNum).getNameTitle(), ">=400ml")) {
            if (i >= 400) {
                rl.add(small);
            }
        } else if (TextUtils.equals(listsChoose3.get(chooseProductNum).getNameTitle(), "<400ml")) {
            if (i < 400) {
                rl.add(small);
            }
        }
    }

    /**
     * ai识别结果提交
     *
     * @param aiResultContent ai识别结果json
     * @param description     终端名称
     */
    public void submitAiResultToOffline(String aiResultContent, String description) {
        // Empty content, or JSON that parses to null, produces no record and no message.
        if (!TextUtils.isEmpty(aiResultContent)) {
            //解析
            AiResultFinalEntity aiResultFinalEntity = GsonUtil.fromJson(aiResultContent, AiResultFinalEntity.class);
            if (aiResultFinalEntity != null) {
                // The AI result's request object becomes the para data for broadService.handler,
                // the same envelope shape as an online call, and the record is labelled with the
                // given terminal name.
                String param = new CRMRequestHttpData()
                        .setData("broadService.handler")
                        .setPara(new ResponseJson<>()
                                .setData(aiResultFinalEntity.getReqSubmitAiResult()))
                        .toJson();
                OfflineEntity offlineEntity = new OfflineEntity("终端拜访");
                offlineEntity.setType("AI识别结果");
                offlineEntity.setParam(param);
                offlineEntity.setDescribe(description);
                offlineEntity.setCreateTime(OfflineTimeUtils.getInstance().getNowMillis());
                offlineEntity.setInterfaceName("broadService.handler");
                // As in submitVisitItemToOffline, the save needs a live activity, but no toast is
                // shown here.
                if (activity != null) {
                    OfflineHelper.getInstance().save(activity, offlineEntity);
                }
            }
        }
    }
}
